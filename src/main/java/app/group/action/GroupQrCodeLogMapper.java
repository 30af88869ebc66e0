/*
 * Maps a group id to an Observable of its join QR bitmap. It builds a join_group app link for the
 * id, logs it at debug level, and renders it with QrCodeGenerator at the size_qr_code dimension.
 */
package app.group.action;

import android.graphics.Bitmap;

import com.lanbevan.group.vm.GroupQRCodeViewModel;

import app.base.res.R;
import applink.AppLinkHelper;
import app.user.binding.QrCodeGenerator;
import log.Logger;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class GroupQrCodeLogMapper implements Function<String, Observable<Bitmap>> {
    public final GroupQRCodeViewModel viewModel;

    public GroupQrCodeLogMapper(GroupQRCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Observable<Bitmap> apply(String groupId) throws Exception {
        AppLinkHelper appLinkHelper = AppLinkHelper.getInstance();
        String appLink = appLinkHelper.createLink("join_group", groupId);
        Logger.debug(appLink);
        // getDimension returns pixels as a float, which the cast truncates, so 240.7 becomes 240.
        return Observable.just(QrCodeGenerator.generate((int) viewModel.getApplication()
                .getResources()
                .getDimension(R.dimen.size_qr_code), appLink)
        );
    }
}
