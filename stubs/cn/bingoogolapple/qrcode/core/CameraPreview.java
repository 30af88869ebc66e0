/*
 * Stand-in for BGA QRCode's cn.bingoogolapple.qrcode.core.CameraPreview (bga-qrcode-zxing, not
 * served here): the SurfaceView that shows the camera preview. a = the camera, c() = previewing.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public Camera a;
    private boolean previewing;
    private boolean surfaceCreated;

    public CameraPreview(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public void setCamera(Camera camera) {
        a = camera;
        if (surfaceCreated) {
            startCameraPreview();
        }
    }

    /** Whether the camera is open and previewing. */
    public boolean c() {
        return a != null && previewing;
    }

    public void startCameraPreview() {
        if (a == null) {
            return;
        }
        try {
            a.setPreviewDisplay(getHolder());
            a.startPreview();
            previewing = true;
        } catch (Exception e) {
            previewing = false;
        }
    }

    public void stopCameraPreview() {
        if (a != null) {
            try {
                a.stopPreview();
            } catch (Exception ignored) {
                // already stopped
            }
        }
        previewing = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceCreated = true;
        startCameraPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceCreated = false;
        stopCameraPreview();
    }
}
