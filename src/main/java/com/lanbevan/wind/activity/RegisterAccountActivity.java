/*
 * The account registration screen at its ARouter route. It inflates the register layout, takes
 * RegisterAccountViewModel and sets up the toolbar. initView gives the view model an agreement
 * line whose link part is coloured, and attaches ProtocolClickHandler to the bound view that shows
 * that line.
 */
package com.lanbevan.wind.activity;

import app.wind.res.R;

import app.databinding.RegisterAccountBinding;
import app.databinding.RegisterAccountBindingImpl;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.wind.vm.ProtocolClickHandler;
import com.lanbevan.wind.vm.RegisterAccountViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

/**
 * 注册: account name and password. The check and the next step are in RegisterAccountViewModel and
 * RegisterAccountObserver.
 */
@Route(path = "/wind/kit/register/account")
public class RegisterAccountActivity extends BaseActivity<RegisterAccountBinding, RegisterAccountViewModel> {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_register_account;
    }

    @Override
    public final int getVariableId() {
        return 128;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(RegisterAccountViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar, true);
    }

    @Override
    public final void initView() {
        String head = "我已阅读并同意";
        String link = "《用户协议与隐私政策》";
        SpannableStringBuilder agreement = new SpannableStringBuilder(head + link);
        // The head has 7 characters and the link 11, so the colour spans indexes 7 to 18, leaving
        // "我已阅读并同意" in the default colour.
        agreement.setSpan(new ForegroundColorSpan(Color.parseColor("#3F7CFF")), head.length(), head.length() + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The line goes into an observable field, so the layout that binds it updates without the
        // activity touching the view's text.
        viewModel.agreement.set(agreement);
        ((RegisterAccountBindingImpl) binding).mboundView1.setOnClickListener(new ProtocolClickHandler());
    }
}
