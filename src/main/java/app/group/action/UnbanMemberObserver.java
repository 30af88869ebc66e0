/*
 * Handles the reply to an unban request for one BannedMemberItem. A response shows "操作成功" through
 * showError and removes exactly that item from bannedMembers. ApiException errors are shown as a
 * toast and others are printed.
 */
package app.group.action;

import com.lanbevan.group.vm.GroupMemberBannedListViewModel;

import exception.ApiException;

public final class UnbanMemberObserver implements io.reactivex.Observer {

    public final GroupMemberBannedListViewModel viewModel;

    public final BannedMemberItem item;

    public UnbanMemberObserver(GroupMemberBannedListViewModel viewModel, BannedMemberItem item) {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Object value) {
        viewModel.showError("操作成功");
        // The item reference handed in by the row identifies which entry to drop.
        viewModel.bannedMembers.remove(item);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {

            String msg = ((ApiException) e).getDisplayMessage();
            viewModel.showToast(msg);
        } else {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
