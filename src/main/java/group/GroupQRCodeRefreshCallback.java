/*
 * When the user confirms the refresh dialog, asks the group API for a new QR code for the view
 * model's group. The HTTP result goes through HttpResultTransformer, then GroupQrCodeLogMapper's
 * follow-up stream is chained with flatMap. Cancelling does nothing.
 */
package group;

import androidx.appcompat.widget.ApiServiceFactory;
import schedulers.RxSchedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.api.GroupApi;
import app.group.action.GroupQrCodeLogMapper;
import app.group.action.GroupQrRefreshObserver;

import com.lanbevan.group.ui.GroupQRCodeActivity;
import com.lanbevan.group.vm.GroupQRCodeViewModel;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.common.ConfirmDialog;

import io.reactivex.schedulers.Schedulers;

public final class GroupQRCodeRefreshCallback implements ConfirmDialog.ConfirmDialogListener {
    public final GroupQRCodeActivity activity;

    public GroupQRCodeRefreshCallback(GroupQRCodeActivity groupQRCodeActivity) {
        activity = groupQRCodeActivity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        GroupQRCodeActivity activity = this.activity;
        int i = GroupQRCodeActivity.DEFAULT_FLAG;
        GroupQRCodeViewModel viewModel = (GroupQRCodeViewModel) activity.viewModel;
        viewModel.getClass();
        // The request and the log mapping run on a background scheduler, and results are delivered
        // on the main thread to GroupQrRefreshObserver.
        ApiServiceFactory.create(GroupApi.class)
                .refreshGroupQRCode(String.valueOf(viewModel.groupId))
                .compose(HttpResultTransformer.handleResult()).flatMap(new GroupQrCodeLogMapper(viewModel))
                .subscribeOn(RxSchedulers.io).unsubscribeOn(RxSchedulers.io).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GroupQrRefreshObserver(viewModel));
    }
}
