/*
 * The second step of the forgotten-password flow. It receives the account check result and the
 * account name as route extras and injects them before the base onCreate runs. initData then hands
 * the account, the whole response and the first question to ForgetPasswordInputAnswerViewModel.
 */
package com.lanbevan.wind.activity;

import app.wind.res.R;

import app.databinding.ForgetPasswordAnswerBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.wind.api.response.ApiForgetPasswordCheckAccountResponse;
import com.lanbevan.wind.vm.ForgetPasswordInputAnswerViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import router.ARouterHelper;

/**
 * 忘记密码, step 2: answer one of the account's security questions. The first question is chosen
 * at the start.
 */
@Route(path = "/wind/login/forget/password/input/answer")
public class ForgetPasswordInputAnswerActivity extends BaseActivity<ForgetPasswordAnswerBinding, ForgetPasswordInputAnswerViewModel> {

    @Autowired
    public ApiForgetPasswordCheckAccountResponse response;

    @Autowired
    public String account;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_forget_password_input_answer;
    }

    @Override
    public final int getVariableId() {
        return 19;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(ForgetPasswordInputAnswerViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate so that the fields are already filled when
        // anything in the base class reads them.
        ARouterHelper.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar, true);
    }

    @Override
    public final void initData() {
        viewModel.account = account;
        viewModel.accountResponse.set(response);
        // Each check guards a separate case: a null response, a null list or an empty list all
        // leave question unset. For example, with two questions the first one is shown.
        if (response != null && response.getResponses() != null && !response.getResponses().isEmpty()) {
            viewModel.question.set(response.getResponses().get(0));
        }
    }
}
