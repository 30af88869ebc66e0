package com.lanbevan.moment;

import app.main.res.R;

import app.databinding.MomentInfoBindingBase;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.moment.MomentRequests;
import app.moment.item.MomentInfoItem;
import app.moment.item.MomentInfoLoadObserver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.moment.vm.MomentInfoViewModel;
import com.selmetix.kit.common.BaseActivity;

import recycler.ObservableValue;
import recycler.RecyclerBindingAdapter;

/**
 * One moment's detail ("momentId"): the moment, then its comments.
 */
@Route(path = "/moment/info/")
public class MomentInfoActivity extends BaseActivity<MomentInfoBindingBase, MomentInfoViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.kit_moment_activity_info;
    }

    @Override
    public int getVariableId() {
        return 72;
    }

    @Override
    public MomentInfoViewModel createViewModel() {
        return ViewModelProviders.of(this).get(MomentInfoViewModel.class);
    }

    @Override
    public void initView() {
        initToolbar(binding.toolbar, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ObservableValue<MomentInfoItem> rows = ObservableValue.of(71, R.layout.kit_moment_info_image_0);
        RecyclerBindingAdapter.setAdapter(binding.recyclerView, rows, viewModel.comments);
    }

    @Override
    public void initData() {
        long momentId = getIntent().getLongExtra("momentId", 0L);
        MomentRequests.getMoment(momentId, new MomentInfoLoadObserver(viewModel));
    }
}
