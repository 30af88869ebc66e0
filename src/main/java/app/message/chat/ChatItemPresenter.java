/*
 * Presenter for one row of a one-to-one chat, built from the chat's view model, the row's message
 * and a last-read time. Most click listeners first check the view model's shared select mode.
 * While it is on, they only toggle the row's selected flag. Otherwise they parse the current
 * message content with Gson and do one of these: open a routed page, call the view model's message
 * listener, start an audio download, or show the option pop. Many extra fields point to the same
 * listener objects, so row layouts can bind them under different names.
 */
package app.message.chat;

import app.main.res.R;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;

import app.message.AudioMessageBody;
import app.message.CardMessageBody;
import app.message.FileMessageBody;
import app.message.ImageMessageBody;
import app.message.MessageType;
import app.message.RedPackBody;
import app.message.ReplyMessageBody;
import app.message.TextMessageBody;
import app.message.VideoContent;
import app.message.ZipBody;
import com.google.gson.Gson;
import com.lanbevan.message.ui.KitUserMessageActivity;
import com.lanbevan.message.ui.pop.MessageBottomPop;
import com.lanbevan.message.vm.MessageViewModel;
import com.lanbevan.message.vm.UserMessageViewModel;
import com.selmetix.imlib.connect.http.HttpFileTransfer;
import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.entity.MessageTypeAudioModel;
import com.selmetix.imlib.db.entity.MessageTypeFileModel;
import com.selmetix.imlib.db.entity.MessageTypeVideoModel;
import router.ArouterUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class ChatItemPresenter extends MessageExtraItem<UserMessageViewModel> {

    public ChatItemPresenter(UserMessageViewModel viewModel, MessageExtra message, long lastReadTime) {
        super(viewModel, message, lastReadTime);
    }

    /** Select mode of the chat, under the names the row bindings read. */
    public final ObservableBoolean multiSelect = viewModel.selectMode;
    /**
     * Field initializers run after the superclass constructor returns and in declaration order, so
     * these read viewModel as that constructor left it. Both names hold the same ObservableBoolean
     * object, so every binding sees a change made through either one.
     */
    public final ObservableBoolean selectMode = viewModel.selectMode;

    public ObservableBoolean getSelectMode() {
        return viewModel.selectMode;
    }

    /** In select mode a row click toggles the row's check. */
    public final View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            toggleSelect();
        }
    };
    /**
     * Each alias copies the reference, so all five names share one listener object. Because
     * initializers run in declaration order, an alias must stay below the field it copies.
     */
    public final View.OnClickListener selectClick = itemClick;
    public final View.OnClickListener clickListener = itemClick;
    public final View.OnClickListener itemClickListener = itemClick;
    public final View.OnClickListener clickItemEvent = itemClick;

    public ObservableBoolean getMultiSelectMode() {
        return viewModel.selectMode;
    }

    public ObservableBoolean selectMode() {
        return viewModel.selectMode;
    }

    public ObservableBoolean showTime() {
        return timeVisible;
    }

    public ObservableBoolean getMultiSelect() {
        return viewModel.selectMode;
    }

    public ObservableBoolean getReadLabelVisible() {
        return this.viewModel.readLabelVisible;
    }

    /**
     * The selected flag changes only while select mode is on; outside it the call does nothing.
     * Example: with select mode on, selected goes false to true, and a second call sets it back to
     * false.
     */
    public void toggleSelect() {
        if (viewModel.selectMode.get()) {
            selected.set(!selected.get());
        }
    }

    /**
     * Finds the animation view inside the clicked layout and reads the current message. It turns
     * the content into an AudioMessageBody and starts the download; AudioDownloadObserver then
     * plays the file with kind as its position. It returns quietly when the view or the message is
     * missing.
     */
    public void playAudio(View audioLayout, int kind, boolean isReply) {
        ImageView imageView = audioLayout.findViewById(R.id.message_user_item_audio_anim);
        if (imageView == null) return;
        // The image must hold an AnimationDrawable, otherwise this cast throws ClassCastException.
        AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
        MessageExtra message = extra.get();
        if (message == null) return;
        AudioMessageBody audioMessageBody = new AudioMessageBody();
        // A reply stores the quoted message as JSON inside the reply body, so the content is
        // parsed twice: first as a ReplyMessageBody, then its quoted content as an audio model
        // whose body is used.
        if (isReply) {
            ReplyMessageBody replyMessageBody = new Gson().fromJson(message.getContent(), ReplyMessageBody.class);
            MessageTypeAudioModel audioModel = new Gson().fromJson(replyMessageBody.getReplyMessageContent(), MessageTypeAudioModel.class);
            audioMessageBody = audioModel.getBody();
        } else {
            audioMessageBody = new Gson().fromJson(message.getContent(), AudioMessageBody.class);
        }

        HttpFileTransfer.downLoadAudio(audioMessageBody, new AudioDownloadObserver(this, kind, drawable));
    }


    public final View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (viewModel.selectMode.get()) {
                toggleSelect();
                return;
            }
            // The image path comes from the current message content, and the gallery is opened
            // with isGroup false for the view model's room.
            ArouterUtils
                    .postcard("/message/image/gallery")
                    .withString("nowImageUrl", new Gson().fromJson(extra.get().getContent(), ImageMessageBody.class).getImagePath())
                    .withBoolean("isGroup", false)
                    .withLong("roomId", viewModel.roomId.get())
                    .navigation();
        }
    };

    public final View.OnClickListener cardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (viewModel.selectMode.get()) {
                toggleSelect();
                return;
            }

            MessageExtra extra1 = extra.get();
            // Only Card messages open a profile, using the user id from the card body in the
            // content.
            if (extra1.getMessageType() == MessageType.Card) {
                MessageEntity msg = this.handleMessageAction();
                if (msg == null) {
                    return;
                }
                router.ArouterUtils.build("/v9/user/profile")
                        .withLong("uid", this.getCardBody(msg).getUserId())
                        .navigation();
            }
        }

        // Returns the current message as a MessageEntity; the null check in onClick tests this
        // value.
        private MessageEntity handleMessageAction() {
            MessageExtra extra1 = extra.get();
            return extra1;
        }

        private CardMessageBody getCardBody(MessageEntity msg) {
            return new Gson().fromJson(msg.getContent(), CardMessageBody.class);
        }
    };

    public final View.OnClickListener replyAudioPlayListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MessageExtra extra1 = extra.get();
            if (extra1 == null) {
                return;
            }
            // Plays the quoted audio of a reply. No select-mode check runs in this listener, so
            // the click plays while rows are being selected too.
            playAudio(v, 1, true);
        }
    };

    public final View.OnClickListener audioPlayListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (viewModel.selectMode.get()) {
                toggleSelect();
                return;
            }
            playAudio(v, 1, false);
        }
    };

    public final View.OnClickListener zipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (viewModel.selectMode.get()) {
                toggleSelect();
                return;
            }
            MessageEntity messageExtra = extra.get();
            if (messageExtra == null) {
                return;
            }
            // The content is read as a ZipBody whose message ids go to the detail page. A failure
            // while parsing or routing is caught and printed, so the click then does nothing.
            try {
                ZipBody zipBody = new Gson().fromJson(messageExtra.getContent(), ZipBody.class);
                router.ArouterUtils.build("/message/zip/detail")
                        .withStringArrayList("messageIds", zipBody.getMessageIds())
                        .navigation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public final View.OnClickListener replyVideoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MessageExtra messageExtra = extra.get();
            if (messageExtra == null) return;
            // Unwraps the quoted message the same way as for reply audio and hands its video path
            // to the message listener. Nothing happens when no listener is set.
            ReplyMessageBody replyMessageBody = new Gson().fromJson(messageExtra.getContent(), ReplyMessageBody.class);
            MessageTypeVideoModel videoModel = new Gson().fromJson(replyMessageBody.getReplyMessageContent(), MessageTypeVideoModel.class);
            String videoPath = videoModel.getBody().getVideoPath();
            MessageViewModel.MessageListener listener = viewModel.messageListener;
            if (listener != null) {
                listener.onVideoClick(v, videoPath);
            }
        }
    };

    public final View.OnClickListener videoPlayListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (viewModel.selectMode.get()) {
                toggleSelect();
                return;
            }
            VideoContent videoBody = new Gson().fromJson(extra.get().getContent(), VideoContent.class);
            String videoPath = videoBody.getVideoPath();
            MessageViewModel.MessageListener listener = viewModel.messageListener;
            if (listener != null) {
                listener.onVideoClick(v, videoPath);
            }
        }
    };

    public final View.OnClickListener profileClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (viewModel.selectMode.get()) {
                toggleSelect();
                return;
            }
            ArouterUtils.postcard("/v9/user/profile")
                    .withLong("uid", extra.get().getFromId())
                    .navigation();
        }
    };
    /**
     * Builds the pop options from the message type and shows them through the chat activity.
     * Example: a Text message this user sent 60 s ago gets Copy, Reply, Forward, Delete, Withdraw,
     * MultiSelect in that order. A Transfer message gets Reply and Delete only.
     */
    public final View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press, so in select mode it neither opens the pop
            // nor reaches the click listener.
            if (viewModel.selectMode.get()) {
                return true;
            }

            MessageEntity msg = extra.get();
            // Without a message view no pop is shown, but the press is still consumed. messageView
            // must be a KitUserMessageActivity, or the cast below throws ClassCastException.
            if (msg != null && viewModel.messageView != null) {
                ArrayList<MessageBottomPop.Option> options = new ArrayList<>();
                if (MessageType.Text == msg.getMessageType()) {
                    options.add(MessageBottomPop.Option.Copy);
                }
                if (MessageType.Video == msg.getMessageType()) {
                    options.add(MessageBottomPop.Option.VideoMutePlay);
                }
                if (MessageType.Audio == msg.getMessageType()) {
                    options.add(MessageBottomPop.Option.AudioSpeaker);
                    options.add(MessageBottomPop.Option.AudioEar);
                }
                if (MessageType.GroupRandomRedPack != msg.getMessageType()
                        && MessageType.GroupFixRedPack != msg.getMessageType()
                        && MessageType.File != msg.getMessageType()
                        && MessageType.Card != msg.getMessageType()) {
                    options.add(MessageBottomPop.Option.Reply);
                }
                if (MessageType.Card != msg.getMessageType()
                        && MessageType.UserRedPack != msg.getMessageType()
                        && MessageType.Transfer != msg.getMessageType()) {
                    options.add(MessageBottomPop.Option.Forward);
                }
                if (msg.getMessageType() == MessageType.Image) {
                    options.add(MessageBottomPop.Option.Collect);
                }
                // Delete is offered for every message type.
                options.add(MessageBottomPop.Option.Delete);
                // A UserRedPack or Transfer message gets neither Withdraw nor MultiSelect.
                if (MessageType.UserRedPack != msg.getMessageType() && MessageType.Transfer != msg.getMessageType()) {
                    // 发出两分钟内的消息可以撤回
                    if (msg.isSend() && System.currentTimeMillis() - msg.getTime() <= 120000L) {
                        options.add(MessageBottomPop.Option.Withdraw);
                    }
                    options.add(MessageBottomPop.Option.MultiSelect);
                }
                ((KitUserMessageActivity) viewModel.messageView).showMessagePop(v, ChatItemPresenter.this, options);
            }
            return true;
        }
    };
    public final View.OnClickListener textClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (viewModel.selectMode.get()) {
                toggleSelect();
                return;
            }
            try {
                // The content is itself parsed as a whole MessageExtra. Only when that nested
                // message is Text is its own content parsed as a TextMessageBody and passed to the
                // listener. A parse failure or a null current message is caught and printed, so
                // the click does nothing.
                MessageEntity msg = new Gson().fromJson(extra.get().getContent(), MessageExtra.class);
                if (msg.getMessageType() == MessageType.Text) {
                    TextMessageBody textBody = new Gson().fromJson(msg.getContent(), TextMessageBody.class);
                    MessageViewModel.MessageListener listener = viewModel.messageListener;
                    if (listener != null) {
                        listener.onTextClick(textBody);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public final View.OnClickListener transferClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (viewModel.selectMode.get()) {
                toggleSelect();
                return;
            }
            // The current message is read four times, so all values come from whatever extra
            // holds at this moment.
            ArouterUtils.postcard("/message/user/transfer/info")
                    .withLong("userId", extra.get().getToId())
                    .withLong("fromId", extra.get().getFromId())
                    .withLong("time", extra.get().getTime())
                    .withString("data", extra.get().getContent())
                    .navigation();
        }
    };


    public final View.OnClickListener resendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (viewModel.selectMode.get()) {
                toggleSelect();
                return;
            }
            viewModel.resendMessage(extra.get());
        }
    };


    public final View.OnClickListener fileClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (viewModel.selectMode.get()) {
                toggleSelect();
                return;
            }
            // Opens the file page with the url, name and size from the FileMessageBody.
            // replyFileClickListener below sends the same three values taken from the quoted
            // message.
            FileMessageBody fileBody = new Gson().fromJson(extra.get().getContent(), FileMessageBody.class);
            ArouterUtils.postcard("/v20/file/content")
                    .withString("url", fileBody.getFilePath())
                    .withString("name", fileBody.getName())
                    .withLong("size", fileBody.getSize())
                    .navigation();
        }
    };
    public final View.OnClickListener replyFileClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (viewModel.selectMode.get()) {
                toggleSelect();
                return;
            }
            MessageEntity messageExtra = extra.get();
            if (messageExtra == null) return;
            ReplyMessageBody replyMessageBody = new Gson().fromJson(messageExtra.getContent(), ReplyMessageBody.class);
            MessageTypeFileModel fileModel = new Gson().fromJson(replyMessageBody.getReplyMessageContent(), MessageTypeFileModel.class);
            ArouterUtils.postcard("/v20/file/content")
                    .withString("url", fileModel.getBody().getFilePath())
                    .withString("name", fileModel.getBody().getName())
                    .withLong("size", fileModel.getBody().getSize())
                    .navigation();
        }
    };

    public final View.OnClickListener redPackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (viewModel.selectMode.get()) {
                toggleSelect();
                return;
            }
            // The pack is marked clicked in the stored message first, then in the in-memory
            // message, so both agree before the page opens.
            RedPackBody redPackBody = new Gson().fromJson(extra.get().getContent(), RedPackBody.class);
            redPackBody.setClick(true);
            MessageDaoImpl.updateMessageContent(extra.get().getMessageId(), redPackBody.toJson());
            MessageExtra temp = extra.get();
            temp.setContent(redPackBody.toJson());
            // ObservableField.set notifies only when the new value is a different reference, so
            // setting the same object again would stay silent. Passing through null forces change
            // notifications, and the row rebinds with the updated content.
            extra.set(null);
            extra.set(temp);

            router.ArouterUtils.build("/message/user/red/pack")
                    .withLong("redPackId", redPackBody.getUserRedPackId())
                    .navigation();
        }
    };


    public final View.OnClickListener doubleTapListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (viewModel.selectMode.get()) {
                toggleSelect();
                return;
            }
            // lastClickTime lives on the view model, so every row using that view model shares it.
            // Example: clicks at 1000 ms and 1500 ms differ by 500, which is under 1000, so
            // readLabelVisible flips and the time resets to 0. A click at 1800 ms then counts as a
            // new first click. The first click of each pair has already called onSingleTap.
            long now = System.currentTimeMillis();
            // 一秒内的第二次点击算作双击
            if (now - viewModel.lastClickTime < 1000L) {
                ObservableBoolean readLabelVisible = viewModel.readLabelVisible;
                readLabelVisible.set(!readLabelVisible.get());
                viewModel.lastClickTime = 0L;
            } else {
                viewModel.lastClickTime = now;
                MessageViewModel.MessageListener listener = viewModel.messageListener;
                if (listener != null) {
                    listener.onSingleTap();
                }
            }
        }
    };

    /** Listeners under the names the row bindings read. */
    public final View.OnClickListener resendClick = resendClickListener;
    /**
     * Like the select aliases, each name shares its listener object and must stay below the field
     * it copies.
     */
    public final View.OnClickListener contentClick = textClickListener;
    public final View.OnClickListener textClick = textClickListener;
    public final View.OnClickListener tipClickListener = textClickListener;
    public final View.OnClickListener imageClick = imageClickListener;
    public final View.OnClickListener avatarClick = profileClickListener;
    public final View.OnLongClickListener contentLongClick = itemLongClickListener;
    public final View.OnLongClickListener messageLongClick = itemLongClickListener;
    public final View.OnLongClickListener itemLongClick = itemLongClickListener;
    public final View.OnLongClickListener contentLongClickListener = itemLongClickListener;
    public final View.OnLongClickListener clickCardLongEvent = itemLongClickListener;
    /**
     * contentClickListener is the audio listener, while contentClick and clickContentEvent are the
     * text listener; clickStatusEvent is the resend listener.
     */
    public final View.OnClickListener contentClickListener = audioPlayListener;
    public final View.OnClickListener clickContentEvent = textClickListener;
    public final View.OnClickListener avatarClickListener = profileClickListener;
    public final View.OnClickListener clickUserEvent = profileClickListener;
    public final View.OnClickListener clickImageEvent = imageClickListener;
    public final View.OnClickListener clickCardEvent = cardClickListener;
    public final View.OnClickListener clickDoubleEvent = doubleTapListener;
    public final View.OnClickListener clickStatusEvent = resendClickListener;
    public final View.OnClickListener audioPlayClick = audioPlayListener;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatItemPresenter that = (ChatItemPresenter) o;
        // Two presenters are equal when their current messages have the same login id and message
        // id, read at call time. hashCode uses the same two values, so the two methods agree. Both
        // require extra to hold a message.
        return extra.get().getLoginId() == that.extra.get().getLoginId() &&
                Objects.equals(extra.get().getMessageId(), that.extra.get().getMessageId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(extra.get().getMessageId(), extra.get().getLoginId());
    }
}
