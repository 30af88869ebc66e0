/*
 * Routed screen showing a list. The base activity uses the layout id, the view-model factory and
 * the binding variable id returned by these overrides. initData gives the recycler view a linear
 * layout manager and a new binding adapter, and onCreate sets up the toolbar.
 */
package com.lanbevan.user.ui.activity;

import recycler.RecyclerBindingAdapter;
import com.lanbevan.app.R;

import app.databinding.BlankUserBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.BlankUserViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;
import com.selmetix.kit.ui.widget.KitLinearLayoutManager;


@Route(path = "/user/blank/user/list")
public class BlankUserActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_user_blank_user_list;
    }

    @Override
    public final void initData() {
        ((BlankUserBinding) binding).recyclerView.setLayoutManager(new KitLinearLayoutManager(this));
        RecyclerView.Adapter<RecyclerView.ViewHolder> instance = new RecyclerBindingAdapter<>();
        // Stable ids let RecyclerView keep item views matched to items across updates; this only
        // holds if the adapter reports a consistent id for each item.
        instance.setHasStableIds(true);
        ((BlankUserBinding) binding).recyclerView.setAdapter(instance);
    }

    @Override
    public final int getVariableId() {
        return 2;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // ViewModelProviders scopes the view model to this activity, so the same instance is
        // returned after a configuration change.
        return ViewModelProviders.of(this).get(BlankUserViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((BlankUserBinding) binding).toolbar, true);
    }
}
