/*
 * Turns the server's list of join requests into rows. The list comes from each response's
 * getIncludeNull(), read through DeleteCommentResult, and replaces requests with one new
 * JoinRequestItem per FriendRequest. ApiException failures are shown as a toast.
 */
package app.group.action;

import com.lanbevan.group.vm.GroupMemberRequestViewModel;

import app.chat.FriendRequest;
import exception.ApiException;
import app.api.result.DeleteCommentResult;

import java.util.List;

public final class JoinRequestsObserver implements io.reactivex.Observer {

    public final GroupMemberRequestViewModel viewModel;

    public JoinRequestsObserver(GroupMemberRequestViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Object response) {
        List<FriendRequest> data = (List<FriendRequest>) ((DeleteCommentResult) response).getIncludeNull();
        // A null list leaves the current rows untouched, while an empty list clears them.
        if (data != null) {
            viewModel.requests.clear();
            for (FriendRequest request : data) {
                viewModel.requests.add(new JoinRequestItem(viewModel, request));
            }
        }

    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            String msg = ((ApiException) e).getDisplayMessage();
            viewModel.showToast(msg);
        }
    }

    @Override
    public void onComplete() {

    }
}
