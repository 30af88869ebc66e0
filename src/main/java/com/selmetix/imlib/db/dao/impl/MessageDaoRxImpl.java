/*
 * Static helpers that reach the message DAO through WindClient's database and return RxJava
 * Completable or Single handles. Most calls add the id from UserSession.getUserId() as their last
 * DAO argument. Because that id is an ordinary argument, it is read when the helper runs, not when
 * the result is subscribed. Some helpers reshape their input before the DAO call: id lists are
 * copied into String arrays, and search text is wrapped in %. Three list queries reverse the DAO's
 * order before emitting.
 */
package com.selmetix.imlib.db.dao.impl;

import log.Logger;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.inner.GroupMessageSearchCountBean;
import com.selmetix.imlib.db.inner.UserMessageSearchCountBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.message.MessageType;

import io.reactivex.Completable;
import io.reactivex.Single;

import app.track.UserSession;

import io.reactivex.functions.Function;

public class MessageDaoRxImpl {
    /**
     * The DAO receives (roomId, isGroup, userId), which is not the order of this signature, so
     * check argument order when editing call sites.
     */
    public static Completable deleteMessage(boolean isGroup, long roomId) {
        // Every method here first makes the same Logger.debug call with a fixed string; keep it when
        // adding new methods so all entry points behave alike.
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().messageDao().deleteMessage(roomId, isGroup, UserSession.getUserId());
    }

    /**
     * This overload takes a long msgId and passes it between isGroup and the user id.
     * deleteMessageRx further down takes a String id instead.
     */
    public static Completable deleteMessage(boolean isGroup, long roomId, long msgId) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().messageDao().deleteMessage(roomId, isGroup, msgId, UserSession.getUserId());
    }

    /**
     * Unlike the delete methods, getNoteMessage takes isGroup before roomId, the same order as
     * this signature.
     */
    public static Single<MessageEntity> getMessageNote(boolean isGroup, long roomId) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().messageDao().getNoteMessage(isGroup, roomId, UserSession.getUserId());
    }

    public static Completable insertOrUpdateMessageRx(MessageEntity messageEntity) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().messageDao().insertOrUpdateMessage(messageEntity);
    }

    public static Completable insertOrUpdateMessagesRx(List<MessageEntity> messages) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().messageDao().insertOrUpdateMessages(messages);
    }

    public static Single<List<MessageExtra>> getNewMessageRx(long roomId, boolean isGroup, int offset) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        // The list is reversed before emission. For example, a DAO result [m3, m2, m1] reaches
        // subscribers as [m1, m2, m3].
        return WindClient.getInstance().getDatabase().messageDao().getNewMessageOffsetRx(roomId, isGroup, offset, UserSession.getUserId()).map(
                MessageDaoRxImpl::reverseListUnchecked);
    }

    // Reverses the list in place and hands the same instance back.
    private static List reverseListUnchecked(List messageEntities) throws Exception {
        Collections.reverse(messageEntities);
        return messageEntities;
    }

    public static Single<List<MessageExtra>> getLastMessageOffsetRx(long roomId, boolean isGroup, int offset) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        // This lambda does the same as reverseListUnchecked. The cast to Function gives map its
        // generic types explicitly.
        return WindClient.getInstance().getDatabase().messageDao().getLastMessageOffsetRx(roomId, isGroup, offset, UserSession.getUserId()).map(
                (Function<List<MessageExtra>, List<MessageExtra>>) messageEntities -> {
                    Collections.reverse(messageEntities);
                    return messageEntities;
                });
    }

    public static Single<List<MessageExtra>> getLastMessageRx(long roomId, boolean isGroup) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        // Like getNewMessageRx, this emits the DAO's list in reverse order.
        return WindClient.getInstance().getDatabase().messageDao().getLastMessageRx(roomId, isGroup, UserSession.getUserId()).map(
                MessageDaoRxImpl::reverseListUnchecked);
    }

    public static Single<List<MessageEntity>> getAllMessageRxSingle() {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        // No user id is passed here, so this call is not scoped to the session user.
        return WindClient.getInstance().getDatabase().messageDao().getAllMessageRxSingle();
    }

    public static Single<MessageExtra> getMessageRx(String msgId, long roomId, boolean isGroup) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().messageDao().getMessageByIdRx(msgId, roomId, isGroup, UserSession.getUserId());
    }

    public static Single<List<MessageExtra>> getMessagesRx(List<String> msgIds, long roomId, boolean isGroup) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        // The list is copied element by element into an array of the same size, and an empty list
        // gives an empty array. A null list throws at size() before any Single exists, so the
        // caller gets the exception directly rather than through onError.
        String[] msgIdArray = new String[msgIds.size()];
        for (int i = 0; i < msgIds.size(); ++i) {
            msgIdArray[i] = msgIds.get(i);
        }
        return WindClient.getInstance().getDatabase().messageDao().getMessagesById(msgIdArray, roomId, isGroup, UserSession.getUserId());
    }

    /**
     * This overload emits MessageEntity rather than MessageExtra and passes no room or group
     * filter, only the ids and the user id.
     */
    public static Single<List<MessageEntity>> getMessageRx(List<String> msgIds) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        String[] msgIdArray = new String[msgIds.size()];
        for (int i = 0; i < msgIds.size(); ++i) {
            msgIdArray[i] = msgIds.get(i);
        }
        return WindClient.getInstance().getDatabase().messageDao().getMessageByIdRx(msgIdArray, UserSession.getUserId());
    }

    public static Single<List<MessageExtra>> getMessageExtraRx(ArrayList<String> msgIds) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        String[] msgIdArray = new String[msgIds.size()];
        for (int i = 0; i < msgIds.size(); ++i) {
            msgIdArray[i] = msgIds.get(i);
        }
        return WindClient.getInstance().getDatabase().messageDao().getMessageExtraByIdRx(msgIdArray,UserSession.getUserId());
    }

    /**
     * This builds the same id array as getMessageExtraRx but calls the DAO's Asc query.
     */
    public static Single<List<MessageExtra>> getMessageExtraRxAsc(ArrayList<String> msgIds) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        String[] msgIdArray = new String[msgIds.size()];
        for (int i = 0; i < msgIds.size(); ++i) {
            msgIdArray[i] = msgIds.get(i);
        }
        return WindClient.getInstance().getDatabase().messageDao().getMessageExtraByIdRxAsc(msgIdArray, UserSession.getUserId());
    }

    /**
     * This builds the same id array as getMessageRx(List) but calls getMessageByIdRxAsc.
     */
    public static Single<List<MessageEntity>> getMessageRxAsc(ArrayList<String> msgIds) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        String[] msgIdArray = new String[msgIds.size()];
        for (int i = 0; i < msgIds.size(); ++i) {
            msgIdArray[i] = msgIds.get(i);
        }
        return WindClient.getInstance().getDatabase().messageDao().getMessageByIdRxAsc(msgIdArray,UserSession.getUserId());
    }

    public static Completable deleteMessageArrayRx(boolean isGroup, long roomId, List<String> msgIds) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        String[] messageIds = new String[msgIds.size()];
        for (int i = 0; i < msgIds.size(); ++i) {
            messageIds[i] = msgIds.get(i);
        }
        // The String ids go to deleteMessages together with roomId, isGroup and the user id.
        // Removing a single id goes through deleteMessageRx below.
        return WindClient.getInstance().getDatabase().messageDao().deleteMessages(roomId, isGroup, messageIds, UserSession.getUserId());
    }

    public static Single<List<MessageExtra>> searchMessageRx(String content, boolean isGroup, long roomId) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        // The text is wrapped in % on both sides, so "hi" becomes "%hi%". A null content becomes
        // the literal "%null%" through string concatenation.
        return WindClient.getInstance().getDatabase().messageDao().searchMessageRx("%" + content + "%", isGroup, roomId, UserSession.getUserId());
    }

    public static Single<List<GroupMessageSearchCountBean>> searchGroupMessageCount(String content) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        // The same % wrapping is applied, with no room argument, and the Single emits per-group
        // count beans.
        return WindClient.getInstance().getDatabase().messageDao().searchGroupMessageCountRx("%" + content + "%", UserSession.getUserId());
    }

    public static Single<List<UserMessageSearchCountBean>> searchUserMessageCount(String content) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().messageDao().searchUserMessageCountRx("%" + content + "%",  UserSession.getUserId());
    }

    public static Single<List<MessageExtra>> getImageMessageRx(long roomId, boolean isGroup) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        // The image type value from MessageType goes between roomId and the user id, and isGroup
        // is passed last, unlike the other calls here.
        return WindClient.getInstance().getDatabase().messageDao().getImageMessageRx(roomId, MessageType.Image.getType(), UserSession.getUserId(), isGroup);
    }

    public static Completable deleteMessageRx(boolean isGroup, long roomId, String msgId) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().messageDao().deleteMessageRx(roomId, isGroup, msgId, UserSession.getUserId());
    }

    public static Completable initMessageStatusRx() {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        // Like getAllMessageRxSingle, this passes no user id.
        return WindClient.getInstance().getDatabase().messageDao().initMessageStatusRx();
    }

    public static Completable clearAllMessage() {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().messageDao().clearAllMessage(UserSession.getUserId());
    }

    public static Completable clearNoteMessage(boolean isGroup, long roomId) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().messageDao().clearNoteMessage(isGroup, roomId, UserSession.getUserId());
    }
}
