/*
 * Generic text-input screen reached through the route "/v10/input/comm". Title, hint, content and
 * tips come in as intent extras and are passed to a KitCommInputViewModel. The activity registers
 * itself as that view model's InputCallback.
 */
package com.selmetix.kit.ui;

import app.wind.res.R;

import android.os.Bundle;

import app.databinding.KitCommInputBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;
import com.selmetix.kit.vm.KitCommInputViewModel;

import router.ARouterHelper;

@Route(path = "/v10/input/comm")
public class KitInputActivity extends BaseActivity<KitCommInputBinding, KitCommInputViewModel> implements KitCommInputViewModel.InputCallback {

    @Autowired
    public String title;

    @Autowired
    public String hint;

    @Autowired
    public String content;

    @Autowired
    public String tips;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the four fields already hold the extras when
        // the base class starts its own setup.
        ARouterHelper.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar, true);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.kit_activity_input_comm;
    }

    @Override
    public final void initData() {
        // Sets this activity as the view model's callback, so InputCallback calls arrive here.
        viewModel.callback = this;
    }

    @Override
    public final int getVariableId() {
        return 8;
    }

    @Override
    public final KitCommInputViewModel createViewModel() {
        // The fields are passed as injected; any whose extra was absent is still null.
        return new KitCommInputViewModel(getApplication(), title, hint, content, tips);
    }
}
