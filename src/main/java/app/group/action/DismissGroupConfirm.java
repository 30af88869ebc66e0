/*
 * Runs the group dismissal once the user confirms a dialog. It reads the group id from the shared
 * GroupProfileViewModel and calls dismissGroup on UserApi. HttpResultTransformer unwraps the
 * reply, then a RoomDeleter built for the same id is chained before DismissGroupObserver gets the
 * result. Cancelling does nothing.
 */
package app.group.action;

import androidx.appcompat.widget.ApiServiceFactory;
import schedulers.RxSchedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;


import com.lanbevan.group.vm.GroupProfileViewModel;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.common.ConfirmDialog;

import app.api.UserApi;
import app.chat.action.RoomDeleter;

public final class DismissGroupConfirm implements ConfirmDialog.ConfirmDialogListener {
    public final GroupProfileViewModel viewModel;

    public DismissGroupConfirm(GroupProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onConfirm() {
        long groupId = viewModel.groupId;
        DismissGroupObserver dismissGroupObserver = new DismissGroupObserver(viewModel);
        // The request and the chained deleter are subscribed on the io scheduler, and observeOn
        // delivers results on the main thread, where the observer shows messages and navigates.
        ApiServiceFactory.create(UserApi.class)
                .dismissGroup(groupId)
                .compose(HttpResultTransformer.handle_result())
                .flatMap(new RoomDeleter(groupId))
                .subscribeOn(RxSchedulers.io)
                .unsubscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dismissGroupObserver);
    }

    @Override
    public void onCancel() {

    }
}
