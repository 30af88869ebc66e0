/*
 * Declares the Room queries on the message table, and most of them are scoped by login_id, room_id
 * and is_group. Methods that return Completable or Single run only when subscribed, while the
 * others run as soon as they are called. Rows with message_state -1 are the ones that
 * getNoteMessage and clearNoteMessage read and delete, and the joined reads exclude them. The
 * MessageExtra queries LEFT JOIN user on the sender and friend_relation on the same login, which
 * adds the sender's name, avatar and alias to each message.
 */
package com.selmetix.imlib.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.inner.GroupMessageSearchCountBean;
import com.selmetix.imlib.db.inner.UserMessageSearchCountBean;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

@Dao
public interface MessageDao {
    /**
     * This query has no filter, so it returns rows from every login, including rows with state -1.
     */
    @Query("SELECT * from message")
    Single<List<MessageEntity>> getAllMessageRxSingle();

    /**
     * This delete and deleteAllMessage run the same SQL, one deferred and one synchronous.
     */
    @Query("DELETE from message where message.login_id=:loginId")
    Completable clearAllMessage(long loginId);

    @Query("DELETE from message WHERE  message.login_id=:loginId")
    void deleteAllMessage(long loginId);

    /**
     * Every row in state 0 is set to state 2, across all logins.
     */
    @Query("UPDATE message set message_state=2 where message_state=0")
    Completable initMessageStatusRx();

    /**
     * The deleteMessage overloads are told apart only by parameter types: this one clears the
     * whole chat, the String version removes one message, and the four-long version removes one
     * sender's messages.
     */
    @Query("DELETE from message WHERE message.is_group=:isGroup and message.room_id=:roomId and message.login_id=:loginId")
    Completable deleteMessage(long roomId, boolean isGroup, long loginId);

    @Query("DELETE from message WHERE message.is_group=:isGroup and message.room_id=:roomId and message.message_id=:messageId and message.login_id=:loginId")
    void deleteMessage(long roomId, boolean isGroup, String messageId, long loginId);

    @Query("DELETE from message WHERE message.is_group=:isGroup and message.room_id=:roomId and message.message_id=:messageId and message.login_id=:loginId")
    Completable deleteMessageRx(long roomId, boolean isGroup, String messageId, long loginId);

    /**
     * Room expands the array into one placeholder per element.
     */
    @Query("DELETE from message WHERE message.is_group=:isGroup and message.room_id=:roomId and message.login_id=:loginId and message.message_id in (:messageArray)")
    Completable deleteMessages(long roomId, boolean isGroup, String[] messageArray, long loginId);

    @Query("DELETE from message WHERE message.is_group=:isGroup and message.room_id=:roomId and message.login_id=:loginId and message.fromId=:userId")
    Completable deleteMessage(long roomId, boolean isGroup, long loginId, long userId);

    @Query("DELETE from message WHERE message.is_group=:isGroup and message.room_id=:roomId and message.login_id=:loginId")
    void deleteMessageHistory(long roomId, boolean isGroup, long loginId);

    /**
     * The parameter order here (isGroup, loginId, roomId) differs from the other deletes, so
     * callers must match it carefully.
     */
    @Query("DELETE FROM message WHERE message.message_state=-1 AND message.login_id=:loginId AND message.room_id=:roomId and is_group=:isGroup")
    Completable clearNoteMessage(boolean isGroup, long loginId, long roomId);

    /**
     * With REPLACE, a conflicting row is deleted and the new row is inserted in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessages(List<MessageEntity> messageList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertOrUpdateMessages(List<MessageEntity> messageList);

    /**
     * Returns the rowid of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertMessage(MessageEntity messageEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertOrUpdateMessage(MessageEntity messageEntity);

    /**
     * This update is matched on message_id alone, with no login or room filter, and it returns the
     * number of rows changed.
     */
    @Query("UPDATE message SET message_state= :messageState WHERE message_id = :messageId")
    int updateMessageState(String messageId, int messageState);

    @Query("UPDATE message SET message_state=:messageState WHERE message_id in (:messageIds) ")
    void updateMessagesState(String[] messageIds, int messageState);

    /**
     * The LEFT JOINs keep a message even when no user or friend_relation row exists; the joined
     * columns are then NULL. user.avatar is selected twice.
     */
    @Query("SELECT message.*,user.uid,user.avatar,user.name_in_latin,user.avatar,friend_relation.alias,user.name FROM message Left JOIN user ON message.fromId=user.uid Left JOIN friend_relation on user.uid=friend_relation.uid and friend_relation.login_id=:loginId WHERE message_id = :messageId and message.login_id=:loginId and message.is_group=:isGroup and message.message_state!=-1 and message.room_id=:roomId")
    Single<MessageExtra> getMessageByIdRx(String messageId, long loginId, boolean isGroup, long roomId);

    /**
     * The newest message comes first, and message.id breaks ties between equal timestamps.
     */
    @Query("SELECT message.*,user.uid,user.avatar,user.name_in_latin,user.avatar,friend_relation.alias,user.name FROM message Left JOIN user ON message.fromId=user.uid Left JOIN friend_relation on user.uid=friend_relation.uid and friend_relation.login_id=:loginId WHERE message_id in (:messageArray) and message.login_id=:loginId  and message.message_state!=-1 order by message_time desc ,message.id desc")
    Single<List<MessageExtra>> getMessageExtraByIdRx(String[] messageArray, long loginId);

    /**
     * This sorts by id first and by time only second, unlike the descending version.
     */
    @Query("SELECT message.*,user.uid,user.avatar,user.name_in_latin,user.avatar,friend_relation.alias,user.name FROM message Left JOIN user ON message.fromId=user.uid Left JOIN friend_relation on user.uid=friend_relation.uid and friend_relation.login_id=:loginId WHERE message_id in (:messageArray) and message.login_id=:loginId and message.message_state!=-1 order by message.id asc, message_time asc")
    Single<List<MessageExtra>> getMessageExtraByIdRxAsc(String[] messageArray, long loginId);

    @Query("SELECT message.* FROM message WHERE message_id in (:messageArray) and message.login_id=:loginId")
    Single<List<MessageEntity>> getMessageByIdRx(String[] messageArray, long loginId);

    /**
     * The SQL is the same as the query above, with no ORDER BY and no state filter, so rows come
     * back in whatever order SQLite yields.
     */
    @Query("SELECT message.*  FROM message WHERE message_id in (:messageArray) and message.login_id=:loginId")
    Single<List<MessageEntity>> getMessageByIdRxAsc(String[] messageArray, long loginId);

    /**
     * Unlike getMessageByIdRx, this query also selects reply_message_id, and it returns null when
     * no row matches.
     */
    @Query("SELECT message.*,user.uid,reply_message_id, user.avatar,user.name_in_latin,user.avatar,friend_relation.alias,user.name FROM message Left JOIN user ON message.fromId=user.uid Left JOIN friend_relation on user.uid=friend_relation.uid and friend_relation.login_id=:loginId WHERE message_id = :messageId and message.login_id=:loginId and message.is_group=:isGroup and message.message_state!=-1 and message.room_id=:roomId")
    MessageExtra getMessageById(String messageId, long loginId, boolean isGroup, long roomId);

    @Query("SELECT message.*,user.uid,reply_message_id, user.avatar,user.name_in_latin,user.avatar,friend_relation.alias,user.name FROM message Left JOIN user ON message.fromId=user.uid Left JOIN friend_relation on user.uid=friend_relation.uid and friend_relation.login_id=:loginId WHERE message_id in (:messageIds ) and message.login_id=:loginId and message.is_group=:isGroup and message.message_state!=-1 and message.room_id=:roomId ")
    Single<List<MessageExtra>> getMessagesById(String[] messageIds, long loginId, boolean isGroup, long roomId);

    @Query("SELECT * from message WHERE message_id = :messageId and message.login_id=:loginId and message.is_group=:isGroup and message.room_id=:roomId and message.message_state!=-1")
    MessageEntity getMessageEntityById(String messageId, long loginId, boolean isGroup, long roomId);

    /**
     * The message type comes from the caller, so this can list any single type in oldest-first
     * order.
     */
    @Query("SELECT message.*,user.uid, user.avatar,user.name_in_latin,user.avatar,friend_relation.alias,user.name FROM message Left JOIN user ON message.fromId=user.uid Left JOIN friend_relation on user.uid=friend_relation.uid and friend_relation.login_id=:loginId WHERE room_id=:roomId and message.login_id=:loginId and message.is_group=:isGroup and message.message_type=:messageType and message.message_state!=-1 order by message.message_time asc,message.id asc")
    Single<List<MessageExtra>> getImageMessageRx(long roomId, int messageType, long loginId, boolean isGroup);

    /**
     * There is no LIMIT, so every message from messageDbId onward is returned, newest first.
     */
    @Query("SELECT message.*,user.uid,user.avatar,user.name_in_latin,user.avatar,friend_relation.alias,user.name FROM message Left JOIN user ON message.fromId=user.uid  Left JOIN friend_relation on user.uid=friend_relation.uid and friend_relation.login_id=:loginId where message.room_id=:roomId and message.login_id= :loginId and is_group=:isGroup and message.message_state!=-1 and message.id>=:messageDbId order by message_time desc ,message.id desc ")
    Single<List<MessageExtra>> getNewMessageOffsetRx(long roomId, boolean isGroup, int messageDbId, long loginId);

    /**
     * The 50 newest rows with id at or below messageDbId are returned; for example, messageDbId
     * 100 gives up to 50 rows with id at most 100, newest first.
     */
    @Query("SELECT message.*,user.uid,user.avatar,user.name_in_latin,user.avatar,friend_relation.alias,user.name FROM message Left JOIN user ON message.fromId=user.uid  Left JOIN friend_relation on user.uid=friend_relation.uid and friend_relation.login_id=:loginId where message.room_id=:roomId and message.login_id= :loginId and is_group=:isGroup and message.message_state!=-1 and message.id<=:messageDbId order by message_time desc ,message.id desc limit 50")
    Single<List<MessageExtra>> getLastMessageOffsetRx(long roomId, boolean isGroup, int messageDbId, long loginId);

    /**
     * This is the first page of the chat, the 50 newest visible messages.
     */
    @Query("SELECT message.*,user.uid,user.avatar,user.name_in_latin,user.avatar,friend_relation.alias,user.name FROM message Left JOIN user ON message.fromId=user.uid  Left JOIN friend_relation on user.uid=friend_relation.uid and friend_relation.login_id=:loginId where message.room_id=:roomId and message.login_id= :loginId and is_group=:isGroup and message.message_state!=-1 order by message_time desc ,message.id desc limit 50")
    Single<List<MessageExtra>> getLastMessageRx(long roomId, boolean isGroup, long loginId);

    /**
     * As a Single, it ends in an error rather than a value when the chat has no -1 row.
     */
    @Query("SELECT * from message WHERE message.login_id=:loginId and message.is_group=:isGroup and message.room_id=:roomId and message.message_state==-1")
    Single<MessageEntity> getNoteMessage(boolean isGroup, long loginId, long roomId);

    /**
     * The content update is scoped by login and message_id, but not by room.
     */
    @Query("UPDATE message set message_content=:body WHERE message_id=:messageId and login_id=:loginId")
    void updateMessageContent(String body, String messageId, long loginId);

    @Query("UPDATE message set has_read=:isRead WHERE room_id=:roomId and login_id=:loginId and message_id IN(:messages)")
    void updateMessageReaded(boolean isRead, String[] messages, long roomId, long loginId);

    /**
     * Room matches the row to update by the entity's primary key.
     */
    @Update
    void updateMessage(MessageEntity messageModel);

    /**
     * keyword goes to LIKE exactly as given, so the caller must add the wildcards, for example
     * "%hi%". The count is per room, and because messageDBId is a bare column in the GROUP BY,
     * SQLite takes it from any one row of that room.
     */
    @Query("SELECT user.name,friend_relation.alias,user.avatar,message.is_group AS isGroup,message.room_id AS roomId,COUNT(*) AS messageCount,message.id as messageDBId FROM message,friend_relation LEFT JOIN user ON message.room_id=user.uid WHERE message_show LIKE :keyword AND message.room_id=friend_relation.uid AND friend_relation.relation !=1 AND message.is_group=0 and friend_relation.login_id=:loginId and message.login_id=:loginId GROUP BY room_id,is_group")
    Single<List<UserMessageSearchCountBean>> searchUserMessageCountRx(String keyword, long loginId);

    /**
     * This is the group form of the count: it comma-joins wind_group_relation for the login and
     * left-joins wind_group for the name and avatar.
     */
    @Query("SELECT wind_group.name,wind_group.avatar,message.is_group AS isGroup,message.room_id AS roomId,COUNT(*) AS messageCount,message.id as messageDBId FROM message,wind_group_relation LEFT JOIN wind_group ON message.room_id=wind_group.gid   WHERE message_show LIKE :keyword AND message.room_id=wind_group_relation.gid AND message.is_group=1 AND wind_group_relation.login_id=:loginId AND message.login_id=:loginId GROUP BY room_id,is_group")
    Single<List<GroupMessageSearchCountBean>> searchGroupMessageCountRx(String keyword, long loginId);

    /**
     * The search is limited to one chat, with matches returned newest first.
     */
    @Query("SELECT message.*,user.uid,user.avatar,user.name_in_latin,user.avatar,friend_relation.alias,user.name FROM message Left JOIN user ON message.fromId=user.uid Left JOIN friend_relation on user.uid=friend_relation.uid and friend_relation.login_id=:loginId WHERE message_show LIKE :keyword and message.login_id=:loginId  and message.message_state!=-1 and room_id=:roomId and is_group=:isGroup order by message_time desc ,message.id desc")
    Single<List<MessageExtra>> searchMessageRx(String keyword, boolean isGroup, long roomId, long loginId);
}
