/*
 * Shows one tab of the bill list, a wallet bill query filtered by tabType and rendered in a
 * RecyclerView. initView sends the first query and wires the list, the refresh layout and the view
 * model callback. onRefresh sends the same query again, handled by a different observer. tabType
 * is filled by router injection in onCreate, so it has to be set before initView builds the query.
 */
package com.lanbevan.user.ui.fragment;

import app.shared.resources.R;

import app.databinding.UserBillTabBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.user.binding.BillTabObserver;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.UserBillTabObserver;
import com.lanbevan.user.vm.UserBillTabViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.WindFragment;

import java.util.Arrays;

import app.wallet.WalletRequests;

import adapter.MessageListAdapter;

import bill.BillQuery;

import router.ARouterHelper;

import decoration.BillItemDecoration;

/**
 * 账单详情tab
 */
@Route(path = "/user/wallet/bill/tab")
public class UserBillTabFragment extends WindFragment implements SwipeRefreshLayout.OnRefreshListener, UserBillTabViewModel.UserBillTabCallback {

    /**
     * Chooses the bill types queried: 0 sends types 1 to 16, 1 sends 4 and 6, and 2 sends 3 and 5.
     * Any other value leaves the query's bill types unset.
     */
    @Autowired
    public int tabType;

    public UserBillTabFragment() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.user_pay_fragment_bill_tab;
    }

    @Override
    public final void initView() {
        UserBillTabViewModel viewModel = (UserBillTabViewModel) this.viewModel;
        int type = this.tabType;
        BillQuery query = new BillQuery();
        // One first page of up to 100000 bills is requested, so the list does no paging.
        query.setSize(100000);
        query.setPage(0);
        if (type == 0) {
            query.setBillTypes(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16));
        } else if (type == 1) {
            query.setBillTypes(Arrays.asList(4, 6));
        } else if (type == 2) {
            query.setBillTypes(Arrays.asList(3, 5));
        }
        // The first load reports through BillTabObserver, while refreshes use UserBillTabObserver,
        // both bound to the same view model.
        WalletRequests.queryBills(query, new BillTabObserver(viewModel));
        ((UserBillTabViewModel) this.viewModel).callback = this;
        ((UserBillTabBinding) binding).refreshLayout.setOnRefreshListener(this);
        MessageListAdapter listAdapter = new MessageListAdapter<>();
        // Stable ids let the RecyclerView keep item views across data changes.
        listAdapter.setHasStableIds(true);
        ((UserBillTabBinding) binding).recyclerView.getItemAnimator().setAddDuration(0);
        ((UserBillTabBinding) binding).recyclerView.getItemAnimator().setChangeDuration(0);
        ((UserBillTabBinding) binding).recyclerView.getItemAnimator().setMoveDuration(0);
        ((UserBillTabBinding) binding).recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) ((UserBillTabBinding) binding).recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((UserBillTabBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((UserBillTabBinding) binding).recyclerView.addItemDecoration(new BillItemDecoration(getActivity(), ((UserBillTabViewModel) this.viewModel).items));
        ((UserBillTabBinding) binding).recyclerView.setAdapter(listAdapter);
    }

    @Override
    public final int getVariableId() {
        return 95;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(UserBillTabViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills tabType from the fragment arguments, and it must run before initView
        // reads the field.
        ARouterHelper.getInstance().inject(this);
    }

    @Override
    public final void onRefresh() {
        // This builds the same query as initView for the current tabType; keep the two in step
        // when bill types change.
        UserBillTabViewModel viewModel = (UserBillTabViewModel) this.viewModel;
        int type = this.tabType;
        BillQuery query = new BillQuery();
        query.setSize(100000);
        query.setPage(0);
        if (type == 0) {
            query.setBillTypes(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16));
        } else if (type == 1) {
            query.setBillTypes(Arrays.asList(4, 6));
        } else if (type == 2) {
            query.setBillTypes(Arrays.asList(3, 5));
        }
        WalletRequests.queryBills(query, new UserBillTabObserver(viewModel));
    }

}
