/*
 * Turns a UserEntity into a QR bitmap as an RxJava map step, setting the view model's user and
 * title along the way. It also offers static helpers that encode arbitrary content and save a
 * rendered view as a PNG file.
 */
package app.user.binding;

import android.graphics.Bitmap;

import com.lanbevan.user.vm.UserQRCodeViewModel;
import com.selmetix.imlib.db.entity.UserEntity;

import app.main.res.R;
import io.reactivex.functions.Function;
import log.Logger;
import applink.AppLinkHelper;
import qrcode.QrCodeEncoder;
import app.track.UserSession;

public final class QrCodeGenerator implements Function<UserEntity, Bitmap> {
    public final UserQRCodeViewModel viewModel;

    public QrCodeGenerator(final UserQRCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Bitmap apply(UserEntity userEntity) throws Exception {
        // These fields are set on whatever thread runs the map, before encoding starts.
        viewModel.user.set(userEntity);
        viewModel.title.set(userEntity.getAccount());
        // The link encodes the uid of the current session, not the uid of the passed entity.
        final String content = AppLinkHelper.getInstance().buildLink("user_profile", String.valueOf(UserSession.getCurrentUid()));
        Logger.log(content);
        // The side length is a dimension resource in pixels truncated to int, so 240.6 becomes
        // 240.
        return QrCodeEncoder.encode((int) viewModel.getApplication().getResources().getDimension(R.dimen.size_qr_code), content);
    }

    /**
     * Encodes the content into a square QR bitmap of the given size in pixels.
     */
    public static Bitmap generate(int size, String content) {
        return QrCodeEncoder.encode(size, content);
    }

    public static Bitmap createQrCode(int size, String content) {
        return generate(size, content);
    }

    /**
     * Draws the view as it is shown into a PNG in the app's pictures folder and returns the file.
     */
    public static java.io.File saveView(android.content.Context context, android.view.View view) throws java.io.IOException {
        // Bitmap.createBitmap rejects zero sizes, so a view not yet laid out is drawn into a 1×1
        // bitmap instead of failing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        // getExternalFilesDir returns null when shared storage is unavailable, and internal
        // storage is used then.
        java.io.File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        // The millisecond timestamp keeps repeated saves from overwriting each other.
        java.io.File file = new java.io.File(dir, "qr_" + System.currentTimeMillis() + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            // PNG is lossless, so quality 100 has no effect; try-with-resources closes the stream
            // even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
