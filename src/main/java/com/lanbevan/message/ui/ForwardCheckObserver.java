/*
 * Receives the messages chosen for a batch forward and checks whether any of them may not be
 * forwarded. The messages are loaded off the main thread and delivered here on the main thread. On
 * success it walks the list in order. The first card, red packet, transfer or chat-record message,
 * or any audio message unless the super-user type stored in MMKV is 1, clears the activity's
 * canForward flag, shows a toast naming the blocked kind and ends the scan. Either way it then
 * posts a ForwardPopTask built from this observer, which holds the selected ids and the mode, to
 * the UI thread. onError does nothing, so a failed load posts no task.
 */
package com.lanbevan.message.ui;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;
import com.selmetix.imlib.db.entity.MessageEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.SingleObserver;

import app.message.MessageType;

import forward.ForwardMode;

import io.reactivex.disposables.Disposable;

public final class ForwardCheckObserver implements SingleObserver {

    /**
     * The selected message ids exactly as onBatchAction received them.
     */
    public final ArrayList list;

    public final ForwardMode mode;

    public final KitGroupMessageActivity activity;

    public ForwardCheckObserver(KitGroupMessageActivity activity, ArrayList list, ForwardMode mode) {
        this.activity = activity;
        this.list = list;
        this.mode = mode;
    }

    @Override
    public final void onSubscribe(Disposable d) {

    }

    @Override
    public final void onSuccess(Object result) {
        // Safe only because onBatchAction subscribes this observer to a Single of a list of
        // MessageEntity.
        List<MessageEntity> messages = (List<MessageEntity>) result;
        for (MessageEntity mdb : messages) {
            if (mdb.getMessageType() == MessageType.Card) {
                activity.canForward = false;
                ToastUtils.showShort("不允许转发名片");
                break;
            } else if (mdb.getMessageType() == MessageType.Audio && MMKV.mmkvWithID("MMKV_SUPER_USER").decodeInt("type") != 1) {
                activity.canForward = false;
                ToastUtils.showShort("不允许转发语音消息");
                break;
            } else if (mdb.getMessageType() == MessageType.RedPackSystem || mdb.getMessageType() == MessageType.GroupFixRedPack || mdb.getMessageType() == MessageType.GroupRandomRedPack || mdb.getMessageType() == MessageType.UserRedPack || mdb.getMessageType() == MessageType.GroupRedPackGetFinish || mdb.getMessageType() == MessageType.GroupRedPackOutTime || mdb.getMessageType() == MessageType.GroupRedPackWasGet || mdb.getMessageType() == MessageType.UserRedPackOutTime || mdb.getMessageType() == MessageType.UserRedPackWasGet) {
                activity.canForward = false;
                ToastUtils.showShort("不允许转发红包");
                break;
            } else if (mdb.getMessageType() == MessageType.Transfer) {
                activity.canForward = false;
                ToastUtils.showShort("不允许转发转账");
                break;
            } else if (mdb.getMessageType() == MessageType.ZipMessage) {
                activity.canForward = false;
                ToastUtils.showShort("不允许转发聊天记录");
                break;
            }

        }

        // onBatchAction reset canForward to true before loading, so the task sees false only if
        // this scan hit a blocked message.
        activity.runOnUiThread(new ForwardPopTask(this));
    }

    @Override
    public final void onError(Throwable e) {

    }
}
