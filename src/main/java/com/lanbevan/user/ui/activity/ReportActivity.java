/*
 * Sets up the report screen's toolbar and gives the view model a target type and target id taken
 * from the launching intent.
 */
package com.lanbevan.user.ui.activity;

import com.lanbevan.app.R;

import app.databinding.ReportBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.ReportViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

/**
 * Report a user ("uid" extra, or a group with "groupId").
 */
@Route(path = "/v35/report/")
public class ReportActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public final int getVariableId() {
        return 83;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(ReportViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((ReportBinding) binding).toolbar, true);
    }

    @Override
    public void initData() {
        ReportViewModel vm = (ReportViewModel) viewModel;
        // A group id takes precedence: any nonzero groupId gives type 2 with that id, and
        // otherwise the uid extra is used with type 1. For example, no groupId and uid 42 give
        // type 1 and targetId 42; with neither extra, targetId is 0 with type 1.
        long groupId = getIntent().getLongExtra("groupId", 0L);
        vm.type = groupId != 0 ? 2 : 1;
        vm.targetId = groupId != 0 ? groupId : getIntent().getLongExtra("uid", 0L);
    }
}
