/*
 * Puts each QR bitmap from the stream into UserQRCodeViewModel.qrCode and registers its
 * subscription with the view model.
 */
package app.user.binding;

import android.graphics.Bitmap;
import android.util.Log;

import com.lanbevan.user.vm.UserQRCodeViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class QrCodeBitmapObserver implements Observer<Bitmap> {
    public final UserQRCodeViewModel viewModel;

    public QrCodeBitmapObserver(final UserQRCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Bitmap bitmap) {
        viewModel.qrCode.set(bitmap);
    }

    @Override
    public void onError(Throwable e) {
        // On failure the error is printed and logged under tag "ERR"; qrCode keeps whatever it
        // held before.
        e.printStackTrace();
        Log.e("ERR", e.toString());
    }

    @Override
    public void onComplete() {

    }
}
