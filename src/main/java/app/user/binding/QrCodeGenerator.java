package app.user.binding;

import android.graphics.Bitmap;

import com.lanbevan.user.vm.UserQRCodeViewModel;
import com.selmetix.imlib.db.entity.UserEntity;

import app.main.res.R;
import io.reactivex.functions.Function;
import logging.Logger;
import qrcode.AppLinkHelper;
import qrcode.QrCodeEncoder;
import app.track.UserSession;

/**
 * Mapping step that fills the user and title fields, then encodes a user_profile link for the
 * current session uid into a QR bitmap.
 */
public final class QrCodeGenerator implements Function<UserEntity, Bitmap> {
    public final UserQRCodeViewModel viewModel;

    public QrCodeGenerator(final UserQRCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Bitmap apply(UserEntity userEntity) throws Exception {
        // These observable fields are set from whatever thread runs apply, before the bitmap is
        // encoded.
        viewModel.user.set(userEntity);
        viewModel.title.set(userEntity.getAccount());
        final String content = AppLinkHelper.getInstance().buildLink("user_profile", String.valueOf(UserSession.getCurrentUid()));
        Logger.log(content);
        // Bitmap size is the size_qr_code dimension converted to pixels, with the fraction
        // dropped.
        return QrCodeEncoder.encode((int) viewModel.getApplication().getResources().getDimension(R.dimen.size_qr_code), content);
    }
}
