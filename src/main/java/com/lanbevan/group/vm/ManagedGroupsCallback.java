/*
 * Fills section 1 of GroupListViewModel.groups with each list the observed stream emits, then asks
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

public final class ManagedGroupsCallback implements Observer {
    public final GroupListViewModel viewModel;

    public ManagedGroupsCallback(GroupListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void onComplete() {
    }

    public final void onError(Throwable e) {
    }

    public final void onNext(Object obj) {
        // Example: an empty emission gives a title ending in "(0)" and clears the section.
        List managed = (List) obj;
        ((GroupSection) this.viewModel.groups.get(1)).title = "我管理的群组(" + managed.size() + ")";
        ((GroupSection) this.viewModel.groups.get(1)).items.clear();
        ((GroupSection) this.viewModel.groups.get(1)).items.addAll(managed);
        if (this.viewModel.callback != null) {
            ((GroupListFragment) this.viewModel.callback).adapter.notifyDataSetChanged();
        }
    }

    public final void onSubscribe(Disposable d) {
        this.viewModel.addDisposable(d);
    }
}
