/*
 * Confirmation handler that hands group ownership to the chosen member. On confirm it sends the
 * group id and the member's uid to GroupApi.translateGroupOwner. The reply passes through
 * HttpResultTransformer.handle_result, then through a GroupRoleUpdater built from the same
 * request. On success it shows "转让成功" and routes to "/home/kit/".
 */
package app.group.action;

import androidx.appcompat.widget.ApiServiceFactory;
import schedulers.RxSchedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.alibaba.android.arouter.launcher.ARouter;

import app.api.GroupApi;
import exception.ApiException;
import app.chat.action.GroupRoleUpdater;
import request.GroupSetupOwnerRequest;

import com.lanbevan.group.vm.GroupTranslateOwnerViewModel;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.inner.GroupMemberExtra;
import com.selmetix.kit.common.ConfirmDialog;

public final class TransferOwnerAction implements ConfirmDialog.ConfirmDialogListener {

    public final GroupTranslateOwnerViewModel viewModel;

    public final GroupMemberExtra member;

    public TransferOwnerAction(GroupTranslateOwnerViewModel viewModel, GroupMemberExtra member) {
        this.viewModel = viewModel;
        this.member = member;
    }

    @Override
    public void onConfirm() {
        GroupSetupOwnerRequest request = new GroupSetupOwnerRequest();
        request.setGroupId(viewModel.groupId);
        request.setUserId(member.getUid());
        // compose comes before flatMap, so GroupRoleUpdater only receives what handle_result lets
        // through. Work runs and is disposed on RxSchedulers.io, and results arrive on the main
        // thread, where the view model calls below run.
        ApiServiceFactory.create(GroupApi.class)
                .translateGroupOwner(request)
                .compose(HttpResultTransformer.handle_result())
                .flatMap(new GroupRoleUpdater(request))
                .subscribeOn(RxSchedulers.io)
                .unsubscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer() {

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        viewModel.addDisposable(d);
                    }

                    @Override
                    public void onNext(Object result) {
                        viewModel.showError("转让成功");
                        // Navigation goes through ARouter to the "/home/kit/" route; nothing here
                        // closes the current screen directly.
                        ARouter.getInstance().build("/home/kit/").navigation();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors that are not ApiException are dropped without a message.
                        if (e instanceof ApiException) {
                            viewModel.showToast(((ApiException) e).getDisplayMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onCancel() {

    }
}
