/*
 * Shows an in-app reminder toast when a group message event arrives. The message and its group are
 * loaded from the local database, and a one-line preview is built from the sender's alias or name
 * plus the text or a placeholder for the message type. Text messages with mentions are rebuilt
 * piece by piece, resolving each mentioned member's display name, and get a highlighted prefix
 * when the current user or everyone is mentioned. Only one reminder toast is kept at a time, in
 * the shared ToastHolder.toast field, and it appears in a custom view at the top of the screen.
 */
package com.selmetix.im;

import wind.im.app.R;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import ch.NoopClickListener;
import app.ui.ToastHolder;

import com.google.gson.Gson;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl;
import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.inner.GroupExtra;
import com.selmetix.imlib.db.inner.GroupMemberExtra;
import com.selmetix.imlib.protocol.event.GroupMessageForwardEvent;

import java.util.List;

import app.context.AppContextHolder;

import app.track.UserSession;

import app.message.MessageType;
import app.message.TextMessageBody;

import mention.GroupMemberNameUtil;

import ui.binding.ImageBindings;

public final class MessageRemindObserver implements Observer {
    @Override
    public final void onChanged(Object msg) {
        // The observer assumes every posted value is a GroupMessageForwardEvent; any other type
        // fails this cast.
        GroupMessageForwardEvent event = (GroupMessageForwardEvent) msg;
        // Double-checked creation makes sure an AppContextHolder instance exists, created at most
        // once under the class lock even when events arrive on several threads.
        if (AppContextHolder.instance == null) {
            synchronized (AppContextHolder.class) {
                if (AppContextHolder.instance == null) {
                    AppContextHolder.instance = new AppContextHolder();
                }
            }
        }
        long groupId = event.getGroupId();
        MessageExtra messageExtra = MessageDaoImpl.getMessage(event.getMessageId(), groupId, true);
        GroupExtra groupExtra = GroupDaoImpl.getGroupEntity(groupId);
        String avatar = groupExtra.getAvatar();
        String name = groupExtra.getName();

        SpannableStringBuilder content = new SpannableStringBuilder();
        // A null or empty alias falls back to the sender's name, and either one is followed by a
        // colon.
        if (TextUtils.isEmpty(messageExtra.getAlias())) {
            content.append(messageExtra.getName() + ":");
        } else {
            content.append(messageExtra.getAlias() + ":");
        }

        if (messageExtra.getMessageType() == MessageType.Text) {
            TextMessageBody textMessageBody = new Gson().fromJson(messageExtra.getContent(), TextMessageBody.class);
            List<TextMessageBody.AtMention> atMentions = textMessageBody.getAt();
            if (atMentions.isEmpty()) {
                content.append(textMessageBody.getContent());
            } else {
                // Mention indexes are positions in the raw text. Each mention copies the text from
                // the previous index up to its own and then adds its label, so indexes must be
                // ascending and within the text or substring throws. Example: sender Ann, text "hi
                // there", one mention of the current user at index 3 that resolves to Bo gives
                // "Ann:hi @Bo ", then the prefix, then "there", ending as "[@我] Ann:hi @Bo there".
                int startIndex = 0;
                boolean hasAtMe = false;
                for (TextMessageBody.AtMention atMention : atMentions) {
                    content.append(textMessageBody.getContent().substring(startIndex, atMention.getIndex()));
                    // User ID -1 gets a fixed label without any member lookup.
                    if (atMention.getUserId() == -1) {
                        content.append("@所有人" + " ");
                    } else {
                        GroupMemberExtra groupMemberExtra = GroupMemberDaoImpl.getGroupMemberExtra(messageExtra.getRoomId(), atMention.getUserId());
                        // Members missing from the local table fall back to the user name carried
                        // in the mention itself.
                        if (groupMemberExtra != null) {
                            content.append("@" + GroupMemberNameUtil.getDisplayName(groupMemberExtra) + " ");
                        } else {
                            content.append("@" + atMention.getUserName() + " ");
                        }
                    }
                    // A -1 mention also counts as mentioning the current user.
                    if (atMention.getUserId() == UserSession.getUserId() || atMention.getUserId() == -1) {
                        // The "[@我]" prefix is added only once, however often the user is mentioned
                        if (!hasAtMe) {
                            hasAtMe = true;
                            // Inserting at 0 puts the prefix ahead of the sender name and shifts
                            // all text already built.
                            content.insert(0, "[@我] ");
                        }
                    }
                    startIndex = atMention.getIndex();
                }
                content.append(textMessageBody.getContent().substring(startIndex));
                if (hasAtMe) {
                    // The color span starts at 0 because the prefix is always first, and it covers
                    // the bracketed prefix but not its trailing space.
                    content.setSpan(new ForegroundColorSpan(AppContextHolder.getApplication().getResources().getColor(R.color.colorPrimary)), 0, "[@我]".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        } else if (messageExtra.getMessageType() == MessageType.Image) {
            // Non-text types get a bracketed placeholder, and the three red packet types share
            // one. Any other type leaves only the sender label.
            content.append("[图片]");
        } else if (messageExtra.getMessageType() == MessageType.File) {
            content.append("[文件]");
        } else if (messageExtra.getMessageType() == MessageType.Video) {
            content.append("[视频]");
        } else if (messageExtra.getMessageType() == MessageType.Audio) {
            content.append("[语音]");
        } else if (messageExtra.getMessageType() == MessageType.Card) {
            content.append("[名片]");
        } else if (messageExtra.getMessageType() == MessageType.Transfer) {
            content.append("[转账]");
        } else if (messageExtra.getMessageType() == MessageType.UserRedPack || messageExtra.getMessageType() == MessageType.GroupFixRedPack || messageExtra.getMessageType() == MessageType.GroupRandomRedPack) {
            content.append("[红包]");
        }

        Context context = WindClient.getApplication();
        // Any earlier reminder is cancelled and replaced, so a new message hides the previous
        // toast rather than queueing behind it.
        if (ToastHolder.toast == null) {
            ToastHolder.toast = new Toast(context);
        } else {
            ToastHolder.toast.cancel();
            ToastHolder.toast = null;
            ToastHolder.toast = new Toast(context);
        }

        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewToast = inflate.inflate(R.layout.kit_toast_message_notice_layout, null);

        ((TextView) viewToast.findViewById(R.id.toast_title)).setText(name);
        ((TextView) viewToast.findViewById(R.id.toast_content)).setText(content);
        viewToast.setOnClickListener(new NoopClickListener());
        ImageBindings.loadCircleAvatar(viewToast.findViewById(R.id.toast_avatar), avatar);
        viewToast.setBackground(context.getDrawable(R.mipmap.ic_kit_message_notice_bg));

        ToastHolder.toast.setGravity(Gravity.TOP, 0, 0);
        ToastHolder.toast.setView(viewToast);
        ToastHolder.toast.setDuration(Toast.LENGTH_LONG);
        ToastHolder.toast.show();
    }
}
