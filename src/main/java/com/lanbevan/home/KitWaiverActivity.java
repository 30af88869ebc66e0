/*
 * Activity reached through the router path on the class annotation. It shows the waiver layout,
 * gets its view model from the lifecycle provider and sets up the toolbar from the binding.
 */
package com.lanbevan.home;

import SUG.gEWjtvVRcmaHQa.BnbYLoYTPlYJ.R;

import app.databinding.KitWaiverBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.home.vm.KitWaiverViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

@Route(path = "/v19/wind/waiver")
public class KitWaiverActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.kit_activity_waiver;
    }

    @Override
    public int getVariableId() {
        return 114;
    }


    @Override
    public BaseViewModel createViewModel() {
        // The provider ties the KitWaiverViewModel to this activity, so the same instance is
        // returned across configuration changes.
        return ViewModelProviders.of(this).get(KitWaiverViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is used only after super.onCreate has run, and its toolbar is passed to
        // initToolbar with true.
        initToolbar(((KitWaiverBinding) binding).toolbar, true);
    }
}
