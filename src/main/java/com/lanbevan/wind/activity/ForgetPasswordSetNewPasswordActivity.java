/*
 * The last step of the forgotten-password flow. It receives the account, the chosen question id
 * and the answer as route extras and injects them before the base onCreate runs. initData copies
 * them into ForgetPasswordSetNewPasswordViewModel, which sends them with the new password.
 */
package com.lanbevan.wind.activity;

import app.wind.res.R;

import app.databinding.ForgetPasswordSetNewPasswordBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.wind.vm.ForgetPasswordSetNewPasswordViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import router.ARouterHelper;

/**
 * 忘记密码, step 3: the new password, sent with the account, question and answer of the earlier
 * steps.
 */
@Route(path = "/wind/login/forget/password/input/new/password")
public class ForgetPasswordSetNewPasswordActivity extends BaseActivity<ForgetPasswordSetNewPasswordBinding, ForgetPasswordSetNewPasswordViewModel> {

    @Autowired
    public String account;

    @Autowired
    public int questionId;

    @Autowired
    public String answer;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_forget_password_set_password;
    }

    @Override
    public final int getVariableId() {
        return 20;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(ForgetPasswordSetNewPasswordViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The injection must precede super.onCreate, or initData could copy empty fields into the
        // view model.
        ARouterHelper.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar, true);
    }

    @Override
    public final void initData() {
        // The view model keeps its own copies, so these values reach the request even though the
        // activity fields are not read again.
        viewModel.account = account;
        viewModel.questionId = questionId;
        viewModel.answer = answer;
    }
}
