/*
 * Runs leaving a group once the user confirms the dialog. It takes the group id from
 * GroupProfileViewModel and calls quitGroup on UserApi. HttpResultTransformer unwraps the reply,
 * which is then flat-mapped through a GroupDeleter for that id, and the result goes to
 * QuitGroupObserver. Cancelling does nothing.
 */
package app.group.action;

import androidx.appcompat.widget.ApiServiceFactory;
import schedulers.RxSchedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;


import com.lanbevan.group.vm.GroupProfileViewModel;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.common.ConfirmDialog;

import app.api.UserApi;
import app.chat.action.GroupDeleter;

public final class QuitGroupConfirm implements ConfirmDialog.ConfirmDialogListener {
    public final GroupProfileViewModel viewModel;

    public QuitGroupConfirm(GroupProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onConfirm() {
        long groupId = viewModel.groupId;
        QuitGroupObserver quitGroupObserver = new QuitGroupObserver(viewModel);
        // Work is subscribed and disposed on the io scheduler, and observeOn moves delivery to the
        // main thread, where the observer shows toasts and navigates.
        ApiServiceFactory.create(UserApi.class)
                .quitGroup(groupId)
                .compose(HttpResultTransformer.handle_result())
                .flatMap(new GroupDeleter(groupId))
                .subscribeOn(RxSchedulers.io)
                .unsubscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(quitGroupObserver);
    }

    @Override
    public void onCancel() {

    }
}
