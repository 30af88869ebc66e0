/*
 * Forwards message reads, writes and state changes to the database's messageDao, one blocking call
 * per method with no logging. Lookups, deletes, content updates and read marking add the current
 * user id from UserSession. Inserts, updateMessage and the success and error setters pass only
 * message data or uuids. Methods that take a list copy the uuids into a String[] in list order
 * before the single DAO call. The batch setters send the same state codes as their single-message
 * counterparts.
 */
package com.selmetix.imlib.db.dao.impl;

import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.MessageExtra;

import java.util.List;

import app.track.UserSession;

public class MessageDaoImpl {

    public static void insertMessages(List<MessageEntity> messageEntities) {
        WindClient.getInstance().getDatabase().messageDao().insertMessages(messageEntities);
    }

    /**
     * Returns the long from the DAO insert unchanged.
     */
    public static long insertMessage(MessageEntity messageEntity) {
        return WindClient.getInstance().getDatabase().messageDao().insertMessage(messageEntity);
    }

    /**
     * Arguments keep the caller's uuid, sessionId, isGroup order. This returns the MessageExtra
     * view, while getMessageEntity returns the bare entity.
     */
    public static MessageExtra getMessage(String uuid, long sessionId, boolean isGroup) {
        return WindClient.getInstance().getDatabase().messageDao().getMessageById(uuid, sessionId, isGroup, UserSession.getCurrentUserId());
    }

    public static MessageEntity getMessageEntity(String uuid, long sessionId, boolean isGroup) {
        return WindClient.getInstance().getDatabase().messageDao().getMessageEntityById(uuid, sessionId, isGroup, UserSession.getCurrentUserId());
    }
    public static void updateMessage(MessageEntity messageEntity) {
        WindClient.getInstance().getDatabase().messageDao().updateMessage(messageEntity);
    }

    public static void updateMessageContent(String uuid, String content) {
        WindClient.getInstance().getDatabase().messageDao().updateMessageContent(uuid, content, UserSession.getCurrentUserId());
    }

    /**
     * The caller passes isGroup before sessionId, but the DAO takes sessionId first.
     * deleteMessageHistory does the same, so keep this swap when editing either side.
     */
    public static void deleteMessage(boolean isGroup, long sessionId, String uuid) {
        WindClient.getInstance().getDatabase().messageDao().deleteMessage(sessionId, isGroup, uuid, UserSession.getCurrentUserId());
    }

    // State 1 marks a message as sent
    public static void setMessageSuccess(String messageUuid) {
        WindClient.getInstance().getDatabase().messageDao().updateMessageState(messageUuid, 1);
    }
    // State 2 marks a message as failed
    public static void setMessageError(String messageUuid) {
        WindClient.getInstance().getDatabase().messageDao().updateMessageState(messageUuid, 2);
    }

    public static void setMessagesSuccess(List<String> messageUuids) {
        // For uuids u1, u2 the array is {u1, u2}. An empty list gives an empty array, and a null
        // list throws before the DAO is reached.
        String[] arr = new String[messageUuids.size()];
        for (int i = 0; i < messageUuids.size(); i++) {
            String messageUuid = messageUuids.get(i);
            arr[i] = messageUuid;
        }
        WindClient.getInstance().getDatabase().messageDao().updateMessagesState(arr, 1);
    }

    public static void setMessagesError(List<String> messageUuids) {
        // Same copy as setMessagesSuccess, sent with the error state code instead.
        String[] arr = new String[messageUuids.size()];
        for (int i = 0; i < messageUuids.size(); i++) {
            String messageUuid = messageUuids.get(i);
            arr[i] = messageUuid;
        }
        WindClient.getInstance().getDatabase().messageDao().updateMessagesState(arr, 2);
    }

    public static void deleteMessageHistory(boolean isGroup, long sessionId) {
        WindClient.getInstance().getDatabase().messageDao().deleteMessageHistory(sessionId, isGroup, UserSession.getCurrentUserId());
    }

    /**
     * The read value is fixed to true, and uid is passed as given alongside the current user id.
     */
    public static void updateMessageReaded(List<String> messageUuids, long uid) {
        String[] arr = new String[messageUuids.size()];
        for (int i = 0; i < messageUuids.size(); i++) {
            String messageUuid = messageUuids.get(i);
            arr[i] = messageUuid;
        }
        WindClient.getInstance().getDatabase().messageDao().updateMessageReaded(true, arr, uid, UserSession.getCurrentUserId());
    }

    /**
     * Passes only the current user id, with no session or group argument.
     */
    public static void deleteAllMessageHistory() {
        WindClient.getInstance().getDatabase().messageDao().deleteAllMessage(UserSession.getCurrentUserId());
    }
}
