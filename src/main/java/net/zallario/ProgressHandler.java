/*
 * Delivers upload progress to a listener on the main thread: an INFO message carries a
 * ProgressData whose current and total go to onProgress. The listener is held weakly, so once it
 * has been collected its progress messages are dropped without error.
 */
package net.zallario;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

import listener.ProgressListener;
import progress.ProgressData;
import task.TaskProgressListener;

public final class ProgressHandler extends Handler {

    static final int INFO = 1;
    public final WeakReference<ProgressListener> listenerRef;

    public ProgressHandler(TaskProgressListener progressCallback) {
        super(Looper.getMainLooper());
        listenerRef = new WeakReference<>(progressCallback);
    }

    @Override
    public final void handleMessage(Message inputMessage) {
        ProgressListener listener = listenerRef.get();

        switch (inputMessage.what) {
            case INFO:
                if (listener != null) {
                    ProgressData data = (ProgressData) inputMessage.obj;
                    listener.onProgress(data.current, data.total);
                }
                break;
            default:
                // Other message codes get the default Handler behaviour.
                super.handleMessage(inputMessage);
                break;
        }
    }
}
