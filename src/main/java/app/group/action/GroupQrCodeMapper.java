/*
 * Turns a DeleteCommentResult whose value is a group id into an Observable of that group's join QR
 * bitmap. The bitmap is built from a join_group app link and rendered at the size_qr_code
 * dimension, and the link is not logged.
 */
package app.group.action;

import android.graphics.Bitmap;

import com.lanbevan.group.vm.GroupQRCodeViewModel;

import app.base.res.R;
import applink.AppLinkHelper;
import app.user.binding.QrCodeGenerator;
import app.api.result.DeleteCommentResult;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class GroupQrCodeMapper implements Function<DeleteCommentResult<String>, Observable<Bitmap>> {
    public final GroupQRCodeViewModel viewModel;

    public GroupQrCodeMapper(GroupQRCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Observable<Bitmap> apply(DeleteCommentResult<String> incomingResult) throws Exception {
        String groupId = incomingResult.get();
        AppLinkHelper appLinkHelper = AppLinkHelper.getInstance();
        String appLink = appLinkHelper.createLink("join_group", groupId);
        // The bitmap is generated inside apply before just wraps it, so the work runs on whichever
        // thread calls the mapper.
        return Observable.just(QrCodeGenerator.generate((int) viewModel.getApplication()
                .getResources()
                .getDimension(R.dimen.size_qr_code), appLink)
        );
    }
}
