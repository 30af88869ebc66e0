/*
 * Reports removal of a member from the group member list. On a response it shows "移除成功" through
 * showError and calls loadMembers to rebuild the list. ApiException errors are shown as a toast
 * and others are printed.
 */
package app.group.action;

import com.lanbevan.group.vm.GroupMemberListViewModel;

import exception.ApiException;

public final class RemoveMemberObserver implements io.reactivex.Observer {

    public final GroupMemberListViewModel viewModel;

    public RemoveMemberObserver(GroupMemberListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Object value) {
        viewModel.showError("移除成功");
        // The list is rebuilt through loadMembers instead of removing a single row here.
        viewModel.loadMembers();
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
