/*
 * Fills section 2 of GroupListViewModel.groups with each list the observed stream emits, then asks
 * the GroupListFragment adapter to redraw. Every emission replaces that section's items and its
 * title, a fixed label followed by the count in parentheses. Errors and completion are ignored,
 * and the subscription is registered with the view model so it can be disposed.
 */
package com.lanbevan.group.vm;

import com.lanbevan.group.GroupListFragment;

import java.util.List;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import section.GroupSection;

public final class JoinedGroupsCallback implements Observer {
    public final GroupListViewModel viewModel;

    public JoinedGroupsCallback(GroupListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void onComplete() {
    }

    public final void onError(Throwable e) {
    }

    public final void onNext(Object obj) {
        // Example: an emission of five groups gives a title ending in "(5)" and a section holding
        // exactly those five.
        List joined = (List) obj;
        ((GroupSection) this.viewModel.groups.get(2)).title = "我加入的群组(" + joined.size() + ")";
        ((GroupSection) this.viewModel.groups.get(2)).items.clear();
        ((GroupSection) this.viewModel.groups.get(2)).items.addAll(joined);
        if (this.viewModel.callback != null) {
            ((GroupListFragment) this.viewModel.callback).adapter.notifyDataSetChanged();
        }
    }

    public final void onSubscribe(Disposable d) {
        this.viewModel.addDisposable(d);
    }
}
