/*
 * Phone-number login screen at /wind/login/phone that ties LoginByPhoneViewModel to its layout.
 * When the stored defalt_color preference is explicitly false, it swaps the backgrounds of the
 * login button and the hint view.
 */
package com.lanbevan.wind.fragment;

import app.wind.client.R;

import app.databinding.LoginByPhoneBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.wind.vm.LoginByPhoneViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.WindFragment;

@Route(path = "/wind/login/phone")
public class LoginByPhoneFragment extends WindFragment {

    @Override
    public final int  getVariableId() {
        return 63;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(LoginByPhoneViewModel.class);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.login_fragment_login_by_phone;
    }


    /**
     * The super call runs before binding is used. A missing defalt_color entry reads as true and
     * leaves both default backgrounds in place.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SharedPreferences defalt_color = getActivity().getSharedPreferences("login_btn_color", Context.MODE_PRIVATE);
        //false=自定义
        boolean isDefalt = defalt_color.getBoolean("defalt_color", true);
        if (!isDefalt){
            ((LoginByPhoneBinding) binding).loginButton.setBackgroundResource(R.drawable.defalt_btn_video);
            ((LoginByPhoneBinding) binding).hintView.setBackgroundResource(R.drawable.circle_purple_alpha);
        }
    }
}
