package com.lanbevan.wind.activity;

import app.wind.res.R;

import app.databinding.RegisterInviteBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.wind.vm.RegisterInviteViewModel;
import com.selmetix.imlib.api.request.ApiRegisterAccountRequest;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import router.ARouterHelper;

/**
 * 注册: invite code. "phone" says whether the phone step follows, "ignore" is the visibility of
 * the skip button (GONE when the server requires a valid invite code).
 */
@Route(path = "/wind/kit/register/invite")
public class RegisterInviteActivity extends BaseActivity<RegisterInviteBinding, RegisterInviteViewModel> {

    @Autowired
    public ApiRegisterAccountRequest.ApiRegisterAccountRequestBuilder builder;

    @Autowired
    public boolean phone;

    @Autowired
    public int ignore;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_register_invite;
    }

    @Override
    public final int getVariableId() {
        return 81;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(RegisterInviteViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The extras must be in place before initData hands them to the view model.
        ARouterHelper.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar, true);
    }

    @Override
    public final void initData() {
        // Null when no builder was passed.
        viewModel.builder = builder;
        viewModel.phone = phone;
        // ignore is used directly as a visibility constant. A missing extra gives 0, which is
        // View.VISIBLE, so the skip button shows.
        binding.cancelButton.setVisibility(ignore);
    }
}
