/*
 * Me tab screen. It styles the status bar over its toolbar and registers itself as the MeViewModel
 * host. It also handles the result of a selection screen: when request 12423 returns OK, the
 * chosen integer list is logged and forwarded to the mass-message route.
 */
package com.lanbevan.home.ui.fragment;

import app.main.res.R;

import app.databinding.MeBinding;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelProviders;

import com.lanbevan.home.vm.MeViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.WindFragment;

import java.util.ArrayList;

import log.Logger;

import router.ARouterHelper;

import statusbar.StatusBarConfig;

/**
 * Tab-我的
 */
public class MeFragment extends WindFragment implements MeViewModel.MeHost {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView() {
        if (StatusBarConfig.isSupported()) {
            StatusBarConfig statusBar = StatusBarConfig.with(this);
            statusBar.statusBarDarkFont(true);
            statusBar.params.color = -1;
            statusBar.keyboardEnable(true);
            statusBar.titleBar(((MeBinding) binding).toolbar).init();
        }

        ((MeViewModel) viewModel).host = this;
    }

    @Override
    public int getVariableId() {
        return 67;
    }

    @Override
    public BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(MeViewModel.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match. A canceled or unrelated result goes only
        // to the superclass.
        if (requestCode == 12423 && Activity.RESULT_OK == resultCode) {
            // The list is read from the "data" extra and passed on under the same key. The code
            // requires data to be non-null whenever the result is OK.
            ArrayList<Integer> checked = data.getIntegerArrayListExtra("data");
            Logger.debug("选择的是" + checked);
            ARouterHelper.getInstance();
            ARouterHelper.build("/message/mass/").withIntegerArrayList("data", checked).navigation();
        }
    }
}
