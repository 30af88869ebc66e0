package scanner;

import android.os.AsyncTask;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * Decodes the QR code of a picture picked from the gallery off the main thread and hands the text
 * (or null) to the scan view's delegate.
 */
public final class DecodeImageTask extends AsyncTask<Void, Void, String> {
    public final ZXingView scanView;
    public final String path;

    public DecodeImageTask(ZXingView scanView, String path) {
        this.scanView = scanView;
        this.path = path;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Runs on a worker thread, keeping the decode of a large picture off the main thread.
        return ZXingView.decodeFile(path);
    }

    @Override
    protected void onPostExecute(String result) {
        // onPostExecute runs on the main thread. A null result, when nothing decodes, is passed on
        // as it is.
        scanView.f_4 = null;
        if (scanView.d != null) {
            scanView.d.N(result);
        }
    }
}
