/*
 * Receives a refreshed group QR bitmap and stores it in GroupQRCodeViewModel.qrBitmap. On
 * subscribe the disposable goes to the view model, and each value overwrites the field. A failure
 * is only printed and logged, so the bitmap already shown stays.
 */
package app.group.action;

import android.graphics.Bitmap;
import android.util.Log;

import com.lanbevan.group.vm.GroupQRCodeViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class GroupQrRefreshObserver implements Observer<Bitmap> {
    public final GroupQRCodeViewModel viewModel;

    public GroupQrRefreshObserver(GroupQRCodeViewModel viewModel) {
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
