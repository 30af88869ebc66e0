/*
 * Personal-info step of registration. initData reads a built request from the injected builder to
 * prefill sex, name and avatar in the view model. When no avatar is set, it runs
 * RegisterUserInfoAvatarObserver through Tasks. It also registers this activity as the listener,
 * applies optional alternate styling and wires the phone row, the info row and the name field. An
 * avatar URL returned under request 1325 replaces the view model's avatar.
 */
package com.lanbevan.wind.activity;

import app.wind.res.R;

import async.Tasks;

import app.databinding.RegisterUserInfoBinding;
import app.wind.account.RegisterUserInfoAvatarObserver;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.wind.vm.RegisterUserInfoViewModel;
import com.selmetix.imlib.api.request.ApiRegisterAccountRequest;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import router.ARouterHelper;

import app.login.ui.PhoneNextClickListener;
import app.login.ui.UserInfoBackClickListener;

/**
 * 注册android填写个人信息
 */
@Route(path = "/wind/kit/register/user/info")
public class RegisterUserInfoActivity extends BaseActivity<RegisterUserInfoBinding, RegisterUserInfoViewModel> implements RegisterUserInfoViewModel.RegisterUserInfoListener {

    @Autowired
    public ApiRegisterAccountRequest.ApiRegisterAccountRequestBuilder builder;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_register_user_info;
    }

    @Override
    public final void initData() {
        viewModel.builder = builder;
        // The request is built only to read its current values; the view model keeps the builder
        // itself.
        ApiRegisterAccountRequest request = builder.build();
        // sex 2 is shown as female, anything else as male
        viewModel.sex.set(request.getSex() == 2 ? "\u5973" : "\u7537");
        // An empty or null name is stored as an empty string, so the bound field never holds null.
        if (TextUtils.isEmpty(request.getName())) {
            viewModel.name.set("");
        } else {
            viewModel.name.set(request.getName());
        }
        // With no stored avatar, the view model is handed to RegisterUserInfoAvatarObserver
        // through Tasks. Otherwise the existing URL is shown directly.
        if (TextUtils.isEmpty(request.getAvatar())) {
            Tasks.execute(new RegisterUserInfoAvatarObserver(viewModel));
        } else {
            viewModel.avatar.set(request.getAvatar());
        }
        this.viewModel.listener = this;

        SharedPreferences sp = getSharedPreferences("login_btn_color", Context.MODE_PRIVATE);
        boolean isblue=sp.getBoolean("defalt_color",true);


        // Only a stored false changes the email background, submit button and divider. isblue is
        // false inside this branch, so circle_purple is the drawable chosen.
        if (!isblue) {

            binding.emailLayout.setBackgroundResource(isblue?R.drawable.circle_blue:R.drawable.circle_purple);
            binding.submitButton.setBackgroundResource(R.drawable.defalt_btn_video);
            binding.divider.setBackgroundColor(Color.parseColor("#6229ED"));


        }
        // Both row listeners receive the colour flag, whichever value it has.
        binding.phoneLayout.setOnClickListener(new PhoneNextClickListener(this,isblue));
        binding.infoLayout.setOnClickListener(new UserInfoBackClickListener(this,isblue));


        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is ignored, so clearing the field keeps the last non-empty name. For
                // example, typing "Ann" and then deleting it character by character leaves name as
                // "A".
                if (!TextUtils.isEmpty(binding.inputEdit.getText().toString())){
                    viewModel.name.set(binding.inputEdit.getText().toString());
                }
            }
        });



    }

    @Override
    public final int getVariableId() {
        return 82;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(RegisterUserInfoViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection before super.onCreate sets builder ahead of initData if the base class calls
        // it during creation.
        ARouterHelper.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1325 is the avatar picker request; the chosen URL is read from the "avatar" extra.
        if (requestCode == 1325 && resultCode == RESULT_OK) {
            // getStringExtra yields null when the result carries no "avatar" extra, and that value
            // is set as is.
            String avatar = data.getStringExtra("avatar");
            viewModel.avatar.set(avatar);
        }
    }
    public static final int DEFAULT_VALUE = 0;
}
