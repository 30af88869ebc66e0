/*
 * Delivers a generated group QR bitmap into GroupQRCodeViewModel. The subscription is handed to
 * the view model on subscribe, and each emitted bitmap replaces qrBitmap. Errors are only printed
 * and logged, so the previous bitmap stays in place.
 */
package app.group.action;

import android.graphics.Bitmap;
import android.util.Log;

import com.lanbevan.group.vm.GroupQRCodeViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class GroupQrBitmapObserver implements Observer<Bitmap> {
    public final GroupQRCodeViewModel viewModel;

    public GroupQrBitmapObserver(GroupQRCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Bitmap bitmap) {
        viewModel.qrBitmap.set(bitmap);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        Log.e("ERR", e.toString());
    }

    @Override
    public void onComplete() {

    }
}
