/*
 * Data binding adapters that set an ImageView's image or visibility from a chat message. Most of
 * them parse the message's JSON content with Gson, each creating its own Gson instance, and they
 * share no state. A card message yields a circular avatar. File messages, and replies that quote a
 * file message, get an icon chosen by file suffix. Red packet messages get a clicked or normal
 * background. A separate adapter drives the floating scroll-to-bottom button from an integer
 * status and the multi-select flag.
 */
package app.binding;

import chat.client.app.R;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.google.gson.Gson;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.entity.MessageTypeFileModel;

import app.message.CardMessageBody;
import app.message.FileMessageBody;
import app.message.GroupRedPackMessageBody;
import app.message.MessageType;
import app.message.RedPackBody;
import app.message.ReplyMessageBody;

import ui.binding.ImageBindings;

/**
 * 消息体绑定
 */
public final class MessageBindingAdapters {

    /**
     * The content JSON is parsed as a CardMessageBody, and its avatar field becomes the circular
     * image source; no exception handling surrounds this parse.
     */
    @BindingAdapter("cardMessageAvatar")
    public static void loadCardMessageAvatar(ImageView ivAvatar, MessageExtra messageExtra) {
        Gson gson = new Gson();
        CardMessageBody cardMessageBody = gson.fromJson(messageExtra.getContent(), CardMessageBody.class);

        ImageBindings.loadCircleAvatar(ivAvatar, cardMessageBody.getAvatar());
    }

    @BindingAdapter("setFileMessageIcon")
    public static void setFileMessageIcon(ImageView ivFileIcon, MessageExtra messageExtra) {
        // Starts hidden, so any path that finds no file body leaves the icon invisible.
        ivFileIcon.setVisibility(View.GONE);
        // An empty body is the fallback for every branch that does not replace it, so the suffix
        // switch below still runs for non-file messages; anything it throws is caught there.
        FileMessageBody fileMessageBody = new FileMessageBody();
        if (MessageType.File == messageExtra.getMessageType()) {
            Gson gson = new Gson();
            fileMessageBody = gson.fromJson(messageExtra.getContent(), FileMessageBody.class);
            ivFileIcon.setVisibility(View.VISIBLE);
        } else if (MessageType.Reply == messageExtra.getMessageType()) {
            Gson gson = new Gson();
            ReplyMessageBody replyMessageBody = gson.fromJson(messageExtra.getContent(),
                    ReplyMessageBody.class);
            // A null reply body, for example from null content, leaves the icon hidden and skips
            // the suffix switch entirely.
            if (replyMessageBody == null) return;
            MessageTypeFileModel messageTypeFileModel = null;
            // The reply body carries the quoted message's content as a nested JSON string, which
            // is parsed a second time as a MessageTypeFileModel. A null model or a parse failure
            // lands in the catch below, hides the icon, and keeps the empty default body.
            try {
                messageTypeFileModel = gson.fromJson(replyMessageBody.getReplyMessageContent(),
                        MessageTypeFileModel.class);
                fileMessageBody = messageTypeFileModel.getBody();
                // A null body here means the quoted message is not a file, so the icon stays
                // hidden and no image is set.
                if (fileMessageBody == null) {
                    ivFileIcon.setVisibility(View.GONE);
                    return;
                }
                ivFileIcon.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                ivFileIcon.setVisibility(View.GONE);
            }
        } else {
            ivFileIcon.setVisibility(View.GONE);
        }

        // The suffix is lower-cased before matching, so "PDF" selects the pdf icon. An unlisted
        // suffix such as "mp3" gets the default icon. The image is set even when the view is
        // currently GONE.
        try {
            switch (fileMessageBody.getSuffixes().toLowerCase()) {
                case "txt":
                    ivFileIcon.setImageResource(R.mipmap.ic_file_message_icon_txt);
                    break;
                case "apk":
                    ivFileIcon.setImageResource(R.mipmap.ic_file_message_icon_apk);
                    break;
                case "doc":
                case "docx":
                case "wps":
                    ivFileIcon.setImageResource(R.mipmap.ic_file_message_icon_word);
                    break;
                case "xls":
                case "xlsx":
                    ivFileIcon.setImageResource(R.mipmap.ic_file_message_icon_excel);
                    break;
                case "ppt":
                    ivFileIcon.setImageResource(R.mipmap.ic_file_message_icon_ppt);
                    break;
                case "pdf":
                    ivFileIcon.setImageResource(R.mipmap.ic_file_message_icon_pdf);
                    break;
                case "zip":
                case "7z":
                case "rar":
                    ivFileIcon.setImageResource(R.mipmap.ic_file_message_icon_zip);
                    break;
                case "mp4":
                case "avi":
                case "mkv":
                    ivFileIcon.setImageResource(R.mipmap.ic_file_message_icon_video);
                    break;
                default:
                    ivFileIcon.setImageResource(R.mipmap.ic_file_message_icon_default);
                    break;
            }
        } catch (Exception e) {
            // On failure the exception is only printed, and the view keeps whatever image it had
            // before.
            e.printStackTrace();
        }
    }

    /**
     * 底部悬浮按钮：多选或状态为 0 时隐藏，1 为回到底部，2 为有新消息
     */
    @BindingAdapter(requireAll = false, value = {"imageBottomFloatStatus", "imageIsMultiSelect"})
    public static void setBottomFloatStatus(ImageView view,
                                            int bottomFloatStatus,
                                            boolean isMultiSelect) {
        // Multi-select wins over the status: status 2 with multi-select on still hides the button.
        // With requireAll = false, an unbound attribute arrives as the Java default, 0 or false.
        if (isMultiSelect) {
            view.setVisibility(View.GONE);
            return;
        }
        if (bottomFloatStatus == 0) {
            view.setVisibility(View.GONE);
            return;
        } else {
            view.setVisibility(View.VISIBLE);
        }
        // Any status other than 0, 1 or 2 (e.g. 3) leaves the button visible with its previous
        // image.
        if (bottomFloatStatus == 1) {
            view.setImageResource(R.mipmap.ic_message_to_bottom);
        } else if (bottomFloatStatus == 2) {
            view.setImageResource(R.mipmap.ic_message_to_bottom_new_msg);
        }
    }

    /**
     * Parses the group red packet body; its click flag picks the clicked or normal drawable. A
     * parse failure is only printed and leaves the image unchanged.
     */
    @BindingAdapter("setGroupMessageRedPackBackground")
    public static void setGroupRedPackBackground(ImageView view, MessageExtra messageExtra) {
        try {
            Gson gson = new Gson();
            GroupRedPackMessageBody groupRedPackMessageBody = gson.fromJson(messageExtra.getContent(), GroupRedPackMessageBody.class);
            if (groupRedPackMessageBody.isClick()) {
                view.setImageResource(R.mipmap.ic_message_user_redpack_click);
            } else {
                view.setImageResource(R.mipmap.ic_message_user_redpack_normal);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same logic and drawables as the group adapter, but the content is read as a RedPackBody.
     */
    @BindingAdapter("setUserMessageRedPackBackground")
    public static void setUserRedPackBackground(ImageView view, MessageExtra messageExtra) {
        try {
            Gson gson = new Gson();
            RedPackBody redPackBody = gson.fromJson(messageExtra.getContent(), RedPackBody.class);
            if (redPackBody.isClick()) {
                view.setImageResource(R.mipmap.ic_message_user_redpack_click);
            } else {
                view.setImageResource(R.mipmap.ic_message_user_redpack_normal);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
