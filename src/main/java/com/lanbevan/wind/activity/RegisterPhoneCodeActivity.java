/*
 * Verification-code step of registration. The builder from the route extras is injected into a
 * field, and initData hands it to the view model. onCreate then sets up the toolbar, applies the
 * optional alternate styling and calls init. init connects the code input widget to the view
 * model's content listener.
 */
package com.lanbevan.wind.activity;

import app.wind.res.R;

import app.databinding.RegisterPhoneCodeBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.wind.vm.RegisterPhoneCodeViewModel;
import com.selmetix.imlib.api.request.ApiRegisterAccountRequest;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import router.ARouterHelper;

@Route(path = "/wind/kit/register/phone/code") //注册安卓验证码页
public class RegisterPhoneCodeActivity extends BaseActivity<RegisterPhoneCodeBinding, RegisterPhoneCodeViewModel> {

    /**
     * Filled by the matching injector from the "builder" extra. It is null when the launching
     * intent carries none, and initData passes it to the view model unchanged.
     */
    @Autowired
    public ApiRegisterAccountRequest.ApiRegisterAccountRequestBuilder builder;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_register_phone_code;
    }

    @Override
    public final void initData() {
        viewModel.builder = builder;
    }

    @Override
    public final int getVariableId() {
        return 128;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(RegisterPhoneCodeViewModel.class);
    }


    public final void init() {
        // Input from the code widget is routed to the view model's contentListener. Without this
        // call, typed digits would not reach the view model.
        binding.codeInputView.setOnWindCodeInputContentListener(viewModel.contentListener);

        SharedPreferences sp1 = getSharedPreferences("login_btn_color", Context.MODE_PRIVATE);
        boolean isblue=sp1.getBoolean("defalt_color",true);


        if (!isblue) {
            binding.submitButton.setBackgroundResource(R.drawable.defalt_btn_video);

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // inject runs before super.onCreate, so builder is already set if the base class calls
        // initData during creation.
        ARouterHelper.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar, true);
        SharedPreferences sp1 = getSharedPreferences("login_btn_color", Context.MODE_PRIVATE);
        boolean isblue=sp1.getBoolean("defalt_color",true);
        // With a stored false flag, the submit button and input container get the alternate
        // styling. init repeats the button change, so both paths leave the same drawable.
        if (!isblue) {
            binding.submitButton.setBackgroundResource(R.drawable.defalt_btn_video);

            binding.inputContainer.setBackgroundColor(Color.parseColor("#6229ED"));

        }

        init();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
