/*
 * Data binding adapters that map a message's state to its send-status views. State 0 shows the
 * progress spinner and hides the status icon. Any other state hides the spinner and shows an icon
 * for send error, read or unread.
 */
package app.binding;

import chat.client.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.BindingAdapter;

import com.selmetix.imlib.db.entity.MessageExtra;

/**
 * 消息状态绑定
 */
public final class MessageStatusBindingAdapters {

    // 状态 0 为发送中，2 为发送失败
    @BindingAdapter("setMessageErrorVisibility")
    public static void updateMessageErrorIcon(ImageView ivSendError, MessageExtra messageExtra) {
        if (messageExtra.getState() == 0) {
            ivSendError.setVisibility(View.GONE);
            return;
        }

        ivSendError.setVisibility(View.VISIBLE);
        // State 2 takes precedence over the read flag. Every other non-zero state shows read or
        // unread according to isRead().
        if (messageExtra.getState() == 2) {
            ivSendError.setImageResource(R.mipmap.ic_message_send_error);
        } else if (messageExtra.isRead()) {
            ivSendError.setImageResource(R.mipmap.ic_message_send_read);
        } else {
            ivSendError.setImageResource(R.mipmap.ic_message_send_unread);
        }
    }

    @BindingAdapter("setMessageSending")
    public static void updateMessageSending(ProgressBar progressBar, MessageExtra messageExtra) {
        // Mirrors the early return above, so spinner and status icon are never both shown for the
        // same state.
        if (messageExtra.getState() == 0) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }
}
