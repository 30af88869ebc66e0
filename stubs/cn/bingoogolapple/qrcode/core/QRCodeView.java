/*
 * Stand-in for BGA QRCode's cn.bingoogolapple.qrcode.core.QRCodeView (bga-qrcode-zxing, not served
 * here), with the member names the app's sources use: a camera, b preview, c scan box, d delegate,
 * e_4 "spotting" flag, f_4 the running decode task; g() starts the camera, i() stops it. Each
 * one-shot preview frame (setOneShotPreviewCallback(this)) is decoded by processData (ZXing in
 * ZXingView) and the text goes to the delegate's N(String).
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout implements Camera.PreviewCallback {

    /** Result delegate (obfuscated name of BGA's QRCodeView.Delegate). */
    public interface b_2 {
        void N(String result);
    }

    public Camera a;
    public CameraPreview b;
    public View c;
    public b_2 d;
    public boolean e_4;
    public AsyncTask f_4;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        b = new CameraPreview(context);
        addView(b, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        c = new View(context);
        c.setBackgroundColor(Color.argb(0x33, 0x01, 0x89, 0xFF));
        int box = (int) (220 * context.getResources().getDisplayMetrics().density);
        LayoutParams boxParams = new LayoutParams(box, box);
        boxParams.addRule(CENTER_IN_PARENT);
        addView(c, boxParams);
    }

    public void setDelegate(b_2 delegate) {
        d = delegate;
    }

    /** Starts the back camera (does nothing when it is already open or none can be opened). */
    public void g() {
        if (a != null) {
            return;
        }
        try {
            a = Camera.open();
        } catch (RuntimeException e) {
            a = null;
        }
        if (a != null) {
            b.setCamera(a);
        }
    }

    /** Stops decoding and releases the camera. */
    public void i() {
        e_4 = false;
        if (f_4 != null) {
            f_4.cancel(true);
            f_4 = null;
        }
        if (a != null) {
            b.stopCameraPreview();
            b.setCamera(null);
            a.release();
            a = null;
        }
    }

    /** Decodes one preview frame (NV21); null when nothing was found. */
    protected abstract String processData(byte[] data, int width, int height);

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!e_4) {
            return;
        }
        Camera.Size size;
        try {
            size = camera.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            return;
        }
        String result = processData(data, size.width, size.height);
        if (result != null && d != null) {
            e_4 = false;
            d.N(result);
        } else if (e_4 && a != null) {
            a.setOneShotPreviewCallback(this);
        }
    }
}
