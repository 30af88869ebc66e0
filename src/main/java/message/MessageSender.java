package message;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * Hands work events to their receiver on one background thread (in order).
 */
public final class MessageSender {

    /** A target that handles work events. */
    public interface Receiver {
        void onEvent(Object payload, int what);
    }

    private static Handler handler;

    private MessageSender() {
    }

    /**
     * Created lazily under the class lock, so every caller shares one thread and events run in
     * send order. The thread is never quit.
     */
    private static synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("work-events");
            thread.start();
            handler = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    Object[] args = (Object[]) msg.obj;
                    // Events whose target is not a Receiver are dropped silently. So is the empty
                    // message from sendDelayedMessage, whose obj is null.
                    if (args != null && args[0] instanceof Receiver) {
                        ((Receiver) args[0]).onEvent(args[1], msg.what);
                    }
                }
            };
        }
        return handler;
    }

    /** Sends event what with its payload to target (when target is a Receiver). */
    public static void send(Context context, int what, Object target, Object payload) {
        // context is not used.
        Message message = handler().obtainMessage(what, new Object[]{target, payload});
        handler().sendMessage(message);
    }

    public static void sendMessage(Context context, int what, Object target, Object payload) {
        send(context, what, target, payload);
    }

    /** Sends an empty event after delay milliseconds. */
    public static void sendDelayedMessage(Context context, long delay) {
        // This sends what 0 with no target, so it reaches no receiver.
        handler().sendEmptyMessageDelayed(0, delay);
    }
}
