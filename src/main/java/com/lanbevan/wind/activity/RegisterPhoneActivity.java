/*
 * Hosts the phone-number step of registration. On creation it gives the toolbar a back arrow and
 * may swap in alternate styling based on a stored colour flag. initData registers this activity as
 * the view model's listener. focusPhoneField moves the cursor back to the phone input. The home
 * item closes the step.
 */
package com.lanbevan.wind.activity;

import app.wind.res.R;

import app.databinding.RegisterPhoneBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.wind.vm.RegisterPhoneViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import router.ARouterHelper;

/**
 * Phone-number step of registration. It takes the request builder of the earlier steps from the
 * route extras and passes it on.
 */
@Route(path = "/wind/kit/register/phone") //注册andriud页面
public class RegisterPhoneActivity extends BaseActivity<RegisterPhoneBinding, RegisterPhoneViewModel> implements RegisterPhoneViewModel.RegisterPhoneListener {


    @Override
    public final int getLayoutId() {
        return R.layout.activity_register_phone;
    }

    @Override
    public final void initData() {
        // The builder of the earlier steps comes in the "builder" extra; the phone is added to it.
        viewModel.builder = getIntent().getParcelableExtra("builder");
        // The view model holds this activity as its RegisterPhoneListener, so any callback it
        // makes reaches this screen only after initData has set the field.
        viewModel.listener = this;
    }

    @Override
    public final int getVariableId() {
        return 128;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(RegisterPhoneViewModel.class);
    }

    /**
     * Moves focus to the phone input. When isError is false, the layout's error text is first set
     * to an empty string. When it is true, any error already shown stays visible. Both focusable
     * flags are switched on before requestFocus, because a view that is not focusable does not
     * take focus.
     */
    public final void focusPhoneField(boolean isError) {
        if (!isError) {
            binding.inputLayout.setError("");
        }
        binding.inputLayout.getEditText().setFocusable(true);
        binding.inputLayout.getEditText().setFocusableInTouchMode(true);
        binding.inputLayout.getEditText().requestFocus();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Extras are injected before super.onCreate. Binding is read only after super.onCreate
        // returns, which the toolbar and styling code below relies on.
        ARouterHelper.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar, true);
        // The flag defaults to true when the preference file or key is absent, so a fresh install
        // keeps the layout's own styling. Only a stored false swaps in the alternate button
        // drawable and a fixed divider colour.
        SharedPreferences sp1 = getSharedPreferences("login_btn_color", Context.MODE_PRIVATE);
        boolean isblue=sp1.getBoolean("defalt_color",true);


        if (!isblue) {
            binding.nextButton.setBackgroundResource(R.drawable.defalt_btn_video);
            binding.divider.setBackgroundColor(Color.parseColor("#6229ED"));

        }


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home. It closes this step and returns
        // true, so the base handling is skipped.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
