package scanner;

import android.hardware.Camera;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * Turns the torch on once the scan view's camera previews (posted with a delay when it is not
 * open yet).
 */
public final class OpenFlashlightRunnable implements Runnable {
    public final ZXingView scanView;

    public OpenFlashlightRunnable(ZXingView scanView) {
        this.scanView = scanView;
    }

    @Override
    public void run() {
        // On devices without the flash feature the torch is never requested.
        if (scanView.b.c() && scanView.getContext().getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
            Camera camera = scanView.b.a;
            // TorchController also ignores a null camera.
            TorchController.setTorch(true, camera);
        }
    }
}
