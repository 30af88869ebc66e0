/*
 * Implements MessageDao on a Room database for the message table. Writes go through a REPLACE
 * insert adapter, an update adapter keyed by id, and cached DELETE or UPDATE statements, each run
 * inside its own transaction. Reads map cursor rows into MessageEntity, MessageExtra or the two
 * search-count beans, looking columns up by name or by position. The constructor builds every
 * adapter and cached statement once, and methods borrow and return them. Completable and Single
 * methods run their SQL only when subscribed, while the plain methods run at once on the calling
 * thread.
 */
package com.selmetix.imlib.db.dao;

import io.reactivex.internal.operators.completable.CompletableFromCallable;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.inner.GroupMessageSearchCountBean;
import com.selmetix.imlib.db.inner.UserMessageSearchCountBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Most readers find columns by name, so each SQL string and its getColumnIndexOrThrow calls must
 * name the same columns. Renaming a column in one place only makes the lookup throw
 * IllegalArgumentException when the query runs. Most reads scoped to a conversation also add
 * message_state!=-1, which keeps state -1 rows out of history, paging and search results.
 */
@SuppressWarnings("unchecked")
public final class MessageDao_Impl implements MessageDao {
  /**
   * Every adapter, cached statement and ad hoc compiled statement runs against this database. It
   * also supplies the beginTransaction, setTransactionSuccessful and endTransaction calls that
   * wrap every write.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insertMessage, insertMessages, insertOrUpdateMessage and insertOrUpdateMessages. Its
   * SQL is INSERT OR REPLACE, so all four overwrite a conflicting row instead of failing.
   */
  private final EntityInsertionAdapter<MessageEntity> __insertionAdapterOfMessageEntity;

  /**
   * Used only by updateMessage. It finds the target row by its id column, so an entity whose id is
   * not in the table changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<MessageEntity> __updateAdapterOfMessageEntity;

  /**
   * Backs clearAllMessage. Its SQL deletes every row of one login, the same rows deleteAllMessage
   * removes, but the two methods keep separate cached statements and never contend for one.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAllMessage;

  /**
   * Backs clearNoteMessage. The placeholder order is login_id, room_id, is_group, and only rows at
   * message_state -1 are deleted.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearNoteMessage;

  /**
   * Backs the blocking deleteAllMessage. It binds a single slot, the login id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMessage;

  /**
   * Shared by the Completable deleteMessage(roomId, isGroup, loginId) and the blocking
   * deleteMessageHistory, which therefore remove exactly the same rows.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessage;

  /**
   * Backs the four-argument Completable deleteMessage that also matches fromId. Its slots are
   * is_group, room_id, login_id, fromId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessage_1;

  /**
   * Shared by deleteMessageRx and the blocking deleteMessage that takes a messageId. Both bind
   * is_group, room_id, message_id, login_id in that order.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessage_2;

  /**
   * Backs initMessageStatusRx. The statement has no placeholders and touches every login's rows.
   */
  private final SharedSQLiteStatement __preparedStmtOfInitMessageStatusRx;

  /**
   * Backs updateMessageContent. It matches on message_id and login_id but not on room or group.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageContent;

  /**
   * Backs updateMessageState. It matches on message_id alone, so every row with that message_id
   * changes, whatever its login or room.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageState;

  /**
   * Creates each adapter and cached statement once. Room compiles the SQL of each on its first
   * acquire and hands the compiled statement out again on later acquires while it is free.
   */
  public MessageDao_Impl(RoomDatabase database) {
    this.__db = database;
    // The insert adapter binds 14 slots. Their order must stay in step with the column list in
    // createQuery.
    this.__insertionAdapterOfMessageEntity = new EntityInsertionAdapter<MessageEntity>(database) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity with id 0 is written without an
        // explicit id, and any other id is stored as given. OR REPLACE deletes any row that
        // conflicts on a unique or primary key before inserting. Re-inserting an entity with id 7
        // therefore overwrites row 7 rather than failing.
        return "INSERT OR REPLACE INTO `message` (`id`,`message_id`,`message_type`,`message_state`,`has_read`,`message_time`,`message_content`,`message_show`,`is_group`,`fromId`,`toId`,`room_id`,`reply_message_id`,`login_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        // Slot 1 carries the raw id; the nullif in the SQL, not this bind, handles the 0 case.
        stmt.bindLong(1, value.getId());
        // Nullable String fields bind NULL explicitly, so a missing message_id, content, show text
        // or reply id is stored as SQL NULL.
        if (value.getMessageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessageId());
        }
        // Type and state are stored as their int values with no mapping. Queries elsewhere compare
        // state against literals such as -1, 0 and 2.
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getState());
        // Booleans are stored as 1 or 0. Every reader below turns any non-zero integer back into
        // true.
        final int _tmp;
        _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // message_time is a long and is the main sort key of most history queries below.
        stmt.bindLong(6, value.getTime());
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getMessageShow() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessageShow());
        }
        final int _tmp_1;
        _tmp_1 = value.isGroup() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        // fromId, toId and room_id are the join keys for the user and group lookups in the read
        // queries.
        stmt.bindLong(10, value.getFromId());
        stmt.bindLong(11, value.getToId());
        stmt.bindLong(12, value.getRoomId());
        if (value.getReplyMessageId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReplyMessageId());
        }
        // login_id is bound last. Nearly every query and delete in this class scopes its rows by
        // it.
        stmt.bindLong(14, value.getLoginId());
      }
    };
    // The update adapter binds 15 slots: 14 column values followed by the id used in the WHERE
    // clause.
    this.__updateAdapterOfMessageEntity = new EntityDeletionOrUpdateAdapter<MessageEntity>(database) {
      @Override
      public String createQuery() {
        // Slot 1 rewrites id with its own value and slot 15 selects the row by that same id. OR
        // ABORT makes a constraint violation stop the statement and throw instead of replacing
        // another row.
        return "UPDATE OR ABORT `message` SET `id` = ?,`message_id` = ?,`message_type` = ?,`message_state` = ?,`has_read` = ?,`message_time` = ?,`message_content` = ?,`message_show` = ?,`is_group` = ?,`fromId` = ?,`toId` = ?,`room_id` = ?,`reply_message_id` = ?,`login_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        // Slots 1 to 14 mirror the insert adapter's binding exactly. A column added to the entity
        // must be added to both bind methods in matching positions.
        stmt.bindLong(1, value.getId());
        if (value.getMessageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessageId());
        }
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getState());
        final int _tmp;
        _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getTime());
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getMessageShow() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessageShow());
        }
        final int _tmp_1;
        _tmp_1 = value.isGroup() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getFromId());
        stmt.bindLong(11, value.getToId());
        stmt.bindLong(12, value.getRoomId());
        if (value.getReplyMessageId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReplyMessageId());
        }
        stmt.bindLong(14, value.getLoginId());
        // Slot 15 feeds WHERE id = ?. For an entity with id 7, the row whose id is 7 gets all 14
        // columns overwritten, including id with the same 7.
        stmt.bindLong(15, value.getId());
      }
    };
    // SharedSQLiteStatement compiles createQuery once and reuses the result. When the cached copy
    // is already in use, acquire returns a freshly compiled one instead.
    this.__preparedStmtOfClearAllMessage = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes every message stored under one login, with no room, group or state condition.
        final String _query = "DELETE from message where message.login_id=?";
        return _query;
      }
    };
    // Removes only state -1 rows for one conversation of one login.
    this.__preparedStmtOfClearNoteMessage = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The slot order is login_id, room_id, is_group. clearNoteMessage binds in that order even
        // though its parameters arrive as isGroup, roomId, loginId.
        final String _query = "DELETE FROM message WHERE message.message_state=-1 AND message.login_id=? AND message.room_id=? and is_group=?";
        return _query;
      }
    };
    // Has the same effect as the clearAllMessage statement but is cached separately for the
    // blocking deleteAllMessage.
    this.__preparedStmtOfDeleteAllMessage = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The doubled space before message.login_id does not change the statement.
        final String _query = "DELETE from message WHERE  message.login_id=?";
        return _query;
      }
    };
    // Deletes a whole conversation, identified by is_group plus room_id, for one login.
    this.__preparedStmtOfDeleteMessage = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The slot order is is_group, room_id, login_id, which is the order both callers bind.
        final String _query = "DELETE from message WHERE message.is_group=? and message.room_id=? and message.login_id=?";
        return _query;
      }
    };
    // Deletes only the messages from one sender within a conversation.
    this.__preparedStmtOfDeleteMessage_1 = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The fourth slot, fromId, receives the userId argument of the four-argument
        // deleteMessage.
        final String _query = "DELETE from message WHERE message.is_group=? and message.room_id=? and message.login_id=? and message.fromId=?";
        return _query;
      }
    };
    // Deletes a single message, identified by message_id, inside one conversation and login.
    this.__preparedStmtOfDeleteMessage_2 = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // message_id sits in slot 3, between room_id and login_id.
        final String _query = "DELETE from message WHERE message.is_group=? and message.room_id=? and message.message_id=? and message.login_id=?";
        return _query;
      }
    };
    // Moves every row at state 0 to state 2 in one statement.
    this.__preparedStmtOfInitMessageStatusRx = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // There is no WHERE on login, room or group, so the change covers the whole table.
        final String _query = "UPDATE message set message_state=2 where message_state=0";
        return _query;
      }
    };
    // Replaces only message_content. message_show and the other columns keep their values.
    this.__preparedStmtOfUpdateMessageContent = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The slot order is content, message_id, login_id, which differs from the parameter order
        // of updateMessageContent.
        final String _query = "UPDATE message set message_content=? WHERE message_id=? and login_id=?";
        return _query;
      }
    };
    // Sets message_state for every row with a given message_id.
    this.__preparedStmtOfUpdateMessageState = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Slot 1 is the new state and slot 2 the message_id. No login or room condition applies.
        final String _query = "UPDATE message SET message_state= ? WHERE message_id = ?";
        return _query;
      }
    };
  }

  /**
   * Room asks each DAO for the type converters it needs. This one needs none because every column
   * maps to a primitive, boolean or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Deferred whole-login delete: nothing happens until the Completable is subscribed, and each
   * subscription runs the delete again.
   */
  @Override
  public Completable clearAllMessage(final long loginId) {
    // CompletableFromCallable runs call() on each subscribe. An exception thrown inside reaches
    // the subscriber as onError, and a null return just signals completion.
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // acquire borrows the cached compiled statement. The release in the finally block returns
        // it even when the delete throws; without it the cached copy would stay marked in use.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllMessage.acquire();
        // Slot numbering starts at 1, as in SQLite's bind API.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, loginId);
        // The single statement is wrapped in a transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded, so the Completable completes the same way
          // whether zero or many rows went.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // endTransaction commits or rolls back first, and the statement is released only after
          // the transaction is closed.
          __db.endTransaction();
          __preparedStmtOfClearAllMessage.release(_stmt);
        }
      }
    });
  }

  /**
   * Deferred delete of the conversation's state -1 rows, the same rows getNoteMessage reads.
   */
  @Override
  public Completable clearNoteMessage(final boolean isGroup, final long roomId, final long loginId) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The cached statement is bound fresh on every subscription, so earlier subscriptions
        // leave no stale values behind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearNoteMessage.acquire();
        int _argIndex = 1;
        // loginId goes into slot 1 although it is the last parameter, because the SQL names
        // login_id first.
        _stmt.bindLong(_argIndex, loginId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, roomId);
        _argIndex = 3;
        final int _tmp;
        _tmp = isGroup ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // The write runs inside its own transaction, which rolls back if the delete throws.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearNoteMessage.release(_stmt);
        }
      }
    });
  }

  /**
   * Blocking twin of clearAllMessage with the same SQL. It deletes immediately on the calling
   * thread and returns after the commit.
   */
  @Override
  public void deleteAllMessage(final long loginId) {
    // Room's guard against a blocking call made while a suspending transaction is active on this
    // thread. Every blocking method in this class calls it before touching the database.
    __db.assertNotSuspendingTransaction();
    // This method borrows its own cached statement, so it never waits on the one clearAllMessage
    // uses.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMessage.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, loginId);
    // A failure inside the try leaves setTransactionSuccessful uncalled, so endTransaction undoes
    // the delete.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The finally block always closes the transaction and returns the statement, even when the
      // delete throws.
      __db.endTransaction();
      __preparedStmtOfDeleteAllMessage.release(_stmt);
    }
  }

  /**
   * Deferred delete of every message in one conversation for one login. deleteMessageHistory
   * removes the same rows immediately.
   */
  @Override
  public Completable deleteMessage(final long roomId, final boolean isGroup, final long loginId) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The borrowed statement is shared with deleteMessageHistory. If both run at once, the
        // second acquire receives a separately compiled copy.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessage.acquire();
        // Slot 1 holds the group flag as 1 or 0, slot 2 the room id and slot 3 the login id,
        // matching the SQL.
        int _argIndex = 1;
        final int _tmp;
        _tmp = isGroup ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, roomId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, loginId);
        // Each subscription gets its own transaction around the single delete.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteMessage.release(_stmt);
        }
      }
    });
  }

  /**
   * Blocking form of the conversation delete. It uses the same cached statement and bind order as
   * the Completable deleteMessage(roomId, isGroup, loginId).
   */
  @Override
  public void deleteMessageHistory(final long roomId, final boolean isGroup, final long loginId) {
    __db.assertNotSuspendingTransaction();
    // Acquiring the shared statement here while a subscriber of deleteMessage holds it gives this
    // call a fresh compiled copy, so neither waits on the other.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessage.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isGroup ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, roomId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, loginId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessage.release(_stmt);
    }
  }

  /**
   * Deferred delete of one message by message_id inside a conversation. With several rows sharing
   * that message_id in the conversation, all are deleted.
   */
  @Override
  public Completable deleteMessageRx(final long roomId, final boolean isGroup,
      final String messageId, final long loginId) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Shares its cached statement with the blocking deleteMessage that takes a messageId.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessage_2.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = isGroup ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, roomId);
        _argIndex = 3;
        // A null messageId binds NULL, and message_id = NULL is never true in SQL, so the delete
        // then matches no row.
        if (messageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, messageId);
        }
        // login_id is slot 4, after message_id, following the SQL's column order.
        _argIndex = 4;
        _stmt.bindLong(_argIndex, loginId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteMessage_2.release(_stmt);
        }
      }
    });
  }

  /**
   * Deferred delete of several messages by id in one conversation. The SQL is rebuilt on each
   * subscription because the number of placeholders depends on the array.
   */
  @Override
  public Completable deleteMessages(final long roomId, final boolean isGroup,
      final String[] messageArray, final long loginId) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The query text is assembled piece by piece so that one placeholder per id can be
        // inserted into the IN list.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE from message WHERE message.is_group=");
        _stringBuilder.append("?");
        _stringBuilder.append(" and");
        _stringBuilder.append(" message.room_id=");
        _stringBuilder.append("?");
        _stringBuilder.append(" and");
        _stringBuilder.append(" message.login_id=");
        _stringBuilder.append("?");
        _stringBuilder.append(" and");
        _stringBuilder.append(" message.message_id in (");
        // messageArray is read when the Completable runs, not when it is created. A null array
        // throws NullPointerException at this point, which reaches the subscriber through onError.
        final int _inputSize = messageArray.length;
        // appendPlaceholders writes one ? per id, separated by commas. With 3 ids the clause ends
        // message_id in (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // With two ids the full text is DELETE from message WHERE message.is_group=? and
        // message.room_id=? and message.login_id=? and message.message_id in (?,?).
        final String _sql = _stringBuilder.toString();
        // compileStatement builds a new statement for this exact text. No cached
        // SharedSQLiteStatement is involved, so nothing is released afterwards.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        final int _tmp;
        _tmp = isGroup ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, roomId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, loginId);
        // The three fixed slots come first, so the ids start at slot 4. With 3 ids they occupy
        // slots 4, 5 and 6.
        _argIndex = 4;
        // A null entry binds NULL, which no message_id equals, so it deletes nothing; the other
        // ids still apply.
        for (String _item : messageArray) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        // All listed ids go in one statement inside one transaction, so either every matching row
        // is deleted or none is.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // There is no release step here because the statement was compiled for this call only.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Reads every row of the table with no login, room, group or state filter. Rows come back in
   * SQLite's order, since the query has no ORDER BY.
   */
  @Override
  public Single<List<MessageEntity>> getAllMessageRxSingle() {
    // SELECT * makes the result columns follow the table definition, and the by-name lookups below
    // depend on those names.
    final String _sql = "SELECT * from message";
    // acquire borrows a pooled query object with 0 bind slots. Because it is released only in
    // finalize below, the same bound query can serve repeated subscriptions of the Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle runs call() on each subscription and emits the list it returns, or the
    // thrown exception as an error.
    return RxRoom.createSingle(new Callable<List<MessageEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<MessageEntity> call() throws Exception {
        // DBUtil.query runs the statement with no cancellation signal and, with maybeCopy false,
        // hands back the live cursor, which the finally block closes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once before the loop. getColumnIndexOrThrow throws
          // IllegalArgumentException if a named column is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "message_state");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "has_read");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "message_content");
          final int _cursorIndexOfMessageShow = CursorUtil.getColumnIndexOrThrow(_cursor, "message_show");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
          final int _cursorIndexOfReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_message_id");
          final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
          // The list is sized to the cursor's row count, so adding the rows never grows the
          // backing array; an empty table yields an empty list rather than an error.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          // moveToNext starts before the first row and returns false past the last one, so every
          // row is visited once.
          while(_cursor.moveToNext()) {
            final MessageEntity _item;
            _item = new MessageEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpMessageId;
            // isNull is checked before getString, so a SQL NULL is stored in the entity as null.
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            _item.setMessageId(_tmpMessageId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item.setState(_tmpState);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            // Any non-zero has_read value maps to true, so a stored 2 would also read as true.
            _tmpIsRead = _tmp != 0;
            _item.setRead(_tmpIsRead);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final String _tmpMessageShow;
            if (_cursor.isNull(_cursorIndexOfMessageShow)) {
              _tmpMessageShow = null;
            } else {
              _tmpMessageShow = _cursor.getString(_cursorIndexOfMessageShow);
            }
            _item.setMessageShow(_tmpMessageShow);
            final boolean _tmpIsGroup;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp_1 != 0;
            _item.setGroup(_tmpIsGroup);
            final long _tmpFromId;
            _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
            _item.setFromId(_tmpFromId);
            final long _tmpToId;
            _tmpToId = _cursor.getLong(_cursorIndexOfToId);
            _item.setToId(_tmpToId);
            final long _tmpRoomId;
            _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
            _item.setRoomId(_tmpRoomId);
            final String _tmpReplyMessageId;
            if (_cursor.isNull(_cursorIndexOfReplyMessageId)) {
              _tmpReplyMessageId = null;
            } else {
              _tmpReplyMessageId = _cursor.getString(_cursorIndexOfReplyMessageId);
            }
            _item.setReplyMessageId(_tmpReplyMessageId);
            final long _tmpLoginId;
            _tmpLoginId = _cursor.getLong(_cursorIndexOfLoginId);
            _item.setLoginId(_tmpLoginId);
            _result.add(_item);
          }
          // The list is returned even when empty, so the Single always emits a value for this
          // query.
          return _result;
        } finally {
          // The cursor closes even when mapping throws, while the pooled query stays alive for
          // later subscriptions.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Reads one conversation's visible messages of the given messageType, oldest first by
   * message_time with ties broken by id, each joined with its sender's profile data.
   */
  @Override
  public Single<List<MessageExtra>> getImageMessageRx(final long roomId, final int messageType,
      final long loginId, final boolean isGroup) {
    // friend_relation is joined on the sender's uid and the current login_id, so an alias comes
    // only from this login's relations. The LEFT JOINs keep messages whose sender has no user or
    // relation row, and those columns then read as NULL.
    final String _sql = "SELECT message.*,user.uid, user.avatar,user.name_in_latin,user.avatar,friend_relation.alias,user.name FROM message Left JOIN user ON message.fromId=user.uid Left JOIN friend_relation on user.uid=friend_relation.uid and friend_relation.login_id=? WHERE room_id=? and message.login_id=? and message.is_group=? and message.message_type=? and message.message_state!=-1 order by message.message_time asc,message.id asc";
    // The query takes five slots: the join's login_id, room_id, message.login_id, is_group and
    // message_type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // loginId is bound twice, in slot 1 for the friend_relation join and in slot 3 for
    // message.login_id.
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, roomId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 4;
    final int _tmp;
    _tmp = isGroup ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    _statement.bindLong(_argIndex, messageType);
    // Binding happens when this method is called. Every later subscription reruns the same bound
    // query against the current table contents.
    return RxRoom.createSingle(new Callable<List<MessageExtra>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<MessageExtra> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "message_state");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "has_read");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "message_content");
          final int _cursorIndexOfMessageShow = CursorUtil.getColumnIndexOrThrow(_cursor, "message_show");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
          final int _cursorIndexOfReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_message_id");
          final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
          // uid comes from the LEFT JOIN with user. When no user row matches it is NULL, and
          // getLong reads it as 0.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          // avatar, name_in_latin, alias and name are the joined profile columns that a plain
          // MessageEntity lacks.
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfNameInLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "name_in_latin");
          // user.avatar appears twice in the SELECT list, and both lookups ask for the name
          // avatar. They get the same index, so the second setAvatar stores the same value again.
          final int _cursorIndexOfAvatar_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Rows are added in the order the ORDER BY produced, oldest first here.
          final List<MessageExtra> _result = new ArrayList<MessageExtra>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageExtra _item;
            _item = new MessageExtra();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            _item.setMessageId(_tmpMessageId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item.setState(_tmpState);
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            _item.setRead(_tmpIsRead);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final String _tmpMessageShow;
            if (_cursor.isNull(_cursorIndexOfMessageShow)) {
              _tmpMessageShow = null;
            } else {
              _tmpMessageShow = _cursor.getString(_cursorIndexOfMessageShow);
            }
            _item.setMessageShow(_tmpMessageShow);
            final boolean _tmpIsGroup;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp_2 != 0;
            _item.setGroup(_tmpIsGroup);
            final long _tmpFromId;
            _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
            _item.setFromId(_tmpFromId);
            final long _tmpToId;
            _tmpToId = _cursor.getLong(_cursorIndexOfToId);
            _item.setToId(_tmpToId);
            final long _tmpRoomId;
            _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
            _item.setRoomId(_tmpRoomId);
            final String _tmpReplyMessageId;
            if (_cursor.isNull(_cursorIndexOfReplyMessageId)) {
              _tmpReplyMessageId = null;
            } else {
              _tmpReplyMessageId = _cursor.getString(_cursorIndexOfReplyMessageId);
            }
            _item.setReplyMessageId(_tmpReplyMessageId);
            final long _tmpLoginId;
            _tmpLoginId = _cursor.getLong(_cursorIndexOfLoginId);
            _item.setLoginId(_tmpLoginId);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            // A sender missing from the user table leaves uid at 0 and the profile strings below
            // at null.
            _item.setUid(_tmpUid);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            // The first avatar assignment is overwritten by the same value a few lines later.
            _item.setAvatar(_tmpAvatar);
            final String _tmpLatin;
            if (_cursor.isNull(_cursorIndexOfNameInLatin)) {
              _tmpLatin = null;
            } else {
              _tmpLatin = _cursor.getString(_cursorIndexOfNameInLatin);
            }
            _item.setLatin(_tmpLatin);
            final String _tmpAvatar_1;
            if (_cursor.isNull(_cursorIndexOfAvatar_1)) {
              _tmpAvatar_1 = null;
            } else {
              _tmpAvatar_1 = _cursor.getString(_cursorIndexOfAvatar_1);
            }
            // The final setAvatar value is what the item keeps.
            _item.setAvatar(_tmpAvatar_1);
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            _item.setAlias(_tmpAlias);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Pages backwards through a conversation. It takes visible rows whose id is at most
   * endMessageDBId, newest message_time first with id breaking ties, and returns no more than 50.
   */
  @Override
  public Single<List<MessageExtra>> getLastMessageOffsetRx(final long roomId, final boolean isGroup,
      final int endMessageDBId, final long loginId) {
    // With endMessageDBId 120, only rows with id 1 to 120 qualify, and of those the 50 latest by
    // message_time come back. Because the bound applies to id while ordering uses time, paging is
    // stable only while id and time increase together.
    final String _sql = "SELECT message.*,user.uid,user.avatar,user.name_in_latin,user.avatar,friend_relation.alias,user.name FROM message Left JOIN user ON message.fromId=user.uid  Left JOIN friend_relation on user.uid=friend_relation.uid and friend_relation.login_id=? where message.room_id=? and message.login_id= ? and is_group=? and message.message_state!=-1 and message.id<=? order by message_time desc ,message.id desc limit 50";
    // The five slots are the join's login_id, room_id, message.login_id, is_group and
    // endMessageDBId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, roomId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 4;
    final int _tmp;
    _tmp = isGroup ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    // The bound is inclusive (<=), so the row whose id equals endMessageDBId is returned again if
    // it is still visible.
    _statement.bindLong(_argIndex, endMessageDBId);
    return RxRoom.createSingle(new Callable<List<MessageExtra>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<MessageExtra> call() throws Exception {
        // Each subscription opens its own cursor over the bound query and closes it in the finally
        // block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "message_state");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "has_read");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "message_content");
          final int _cursorIndexOfMessageShow = CursorUtil.getColumnIndexOrThrow(_cursor, "message_show");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
          final int _cursorIndexOfReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_message_id");
          final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfNameInLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "name_in_latin");
          final int _cursorIndexOfAvatar_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<MessageExtra> _result = new ArrayList<MessageExtra>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageExtra _item;
            _item = new MessageExtra();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            _item.setMessageId(_tmpMessageId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item.setState(_tmpState);
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            _item.setRead(_tmpIsRead);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final String _tmpMessageShow;
            if (_cursor.isNull(_cursorIndexOfMessageShow)) {
              _tmpMessageShow = null;
            } else {
              _tmpMessageShow = _cursor.getString(_cursorIndexOfMessageShow);
            }
            _item.setMessageShow(_tmpMessageShow);
            final boolean _tmpIsGroup;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp_2 != 0;
            _item.setGroup(_tmpIsGroup);
            final long _tmpFromId;
            _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
            _item.setFromId(_tmpFromId);
            final long _tmpToId;
            _tmpToId = _cursor.getLong(_cursorIndexOfToId);
            _item.setToId(_tmpToId);
            final long _tmpRoomId;
            _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
            _item.setRoomId(_tmpRoomId);
            final String _tmpReplyMessageId;
            if (_cursor.isNull(_cursorIndexOfReplyMessageId)) {
              _tmpReplyMessageId = null;
            } else {
              _tmpReplyMessageId = _cursor.getString(_cursorIndexOfReplyMessageId);
            }
            _item.setReplyMessageId(_tmpReplyMessageId);
            final long _tmpLoginId;
            _tmpLoginId = _cursor.getLong(_cursorIndexOfLoginId);
            _item.setLoginId(_tmpLoginId);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _item.setAvatar(_tmpAvatar);
            final String _tmpLatin;
            if (_cursor.isNull(_cursorIndexOfNameInLatin)) {
              _tmpLatin = null;
            } else {
              _tmpLatin = _cursor.getString(_cursorIndexOfNameInLatin);
            }
            _item.setLatin(_tmpLatin);
            final String _tmpAvatar_1;
            if (_cursor.isNull(_cursorIndexOfAvatar_1)) {
              _tmpAvatar_1 = null;
            } else {
              _tmpAvatar_1 = _cursor.getString(_cursorIndexOfAvatar_1);
            }
            _item.setAvatar(_tmpAvatar_1);
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            _item.setAlias(_tmpAlias);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * First page of a conversation: the 50 newest visible messages with sender profile data. It is
   * the same query as getLastMessageOffsetRx without the id bound.
   */
  @Override
  public Single<List<MessageExtra>> getLastMessageRx(final long roomId, final boolean isGroup,
      final long loginId) {
    // LIMIT 50 caps the page size. A conversation with 30 visible rows returns all 30, and one
    // with 200 returns the newest 50.
    final String _sql = "SELECT message.*,user.uid,user.avatar,user.name_in_latin,user.avatar,friend_relation.alias,user.name FROM message Left JOIN user ON message.fromId=user.uid  Left JOIN friend_relation on user.uid=friend_relation.uid and friend_relation.login_id=? where message.room_id=? and message.login_id= ? and is_group=? and message.message_state!=-1 order by message_time desc ,message.id desc limit 50";
    // The query takes four slots: the join's login_id, room_id, message.login_id and is_group.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, roomId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 4;
    final int _tmp;
    _tmp = isGroup ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createSingle(new Callable<List<MessageExtra>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<MessageExtra> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "message_state");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "has_read");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "message_content");
          final int _cursorIndexOfMessageShow = CursorUtil.getColumnIndexOrThrow(_cursor, "message_show");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
          final int _cursorIndexOfReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_message_id");
          final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfNameInLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "name_in_latin");
          final int _cursorIndexOfAvatar_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<MessageExtra> _result = new ArrayList<MessageExtra>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageExtra _item;
            _item = new MessageExtra();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            _item.setMessageId(_tmpMessageId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item.setState(_tmpState);
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            _item.setRead(_tmpIsRead);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final String _tmpMessageShow;
            if (_cursor.isNull(_cursorIndexOfMessageShow)) {
              _tmpMessageShow = null;
            } else {
              _tmpMessageShow = _cursor.getString(_cursorIndexOfMessageShow);
            }
            _item.setMessageShow(_tmpMessageShow);
            final boolean _tmpIsGroup;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp_2 != 0;
            _item.setGroup(_tmpIsGroup);
            final long _tmpFromId;
            _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
            _item.setFromId(_tmpFromId);
            final long _tmpToId;
            _tmpToId = _cursor.getLong(_cursorIndexOfToId);
            _item.setToId(_tmpToId);
            final long _tmpRoomId;
            _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
            _item.setRoomId(_tmpRoomId);
            final String _tmpReplyMessageId;
            if (_cursor.isNull(_cursorIndexOfReplyMessageId)) {
              _tmpReplyMessageId = null;
            } else {
              _tmpReplyMessageId = _cursor.getString(_cursorIndexOfReplyMessageId);
            }
            _item.setReplyMessageId(_tmpReplyMessageId);
            final long _tmpLoginId;
            _tmpLoginId = _cursor.getLong(_cursorIndexOfLoginId);
            _item.setLoginId(_tmpLoginId);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _item.setAvatar(_tmpAvatar);
            final String _tmpLatin;
            if (_cursor.isNull(_cursorIndexOfNameInLatin)) {
              _tmpLatin = null;
            } else {
              _tmpLatin = _cursor.getString(_cursorIndexOfNameInLatin);
            }
            _item.setLatin(_tmpLatin);
            final String _tmpAvatar_1;
            if (_cursor.isNull(_cursorIndexOfAvatar_1)) {
              _tmpAvatar_1 = null;
            } else {
              _tmpAvatar_1 = _cursor.getString(_cursorIndexOfAvatar_1);
            }
            _item.setAvatar(_tmpAvatar_1);
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            _item.setAlias(_tmpAlias);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Blocking single-message lookup with sender profile data. It returns null when no row matches,
   * whereas getMessageByIdRx fails with EmptyResultSetException in that case.
   */
  @Override
  public MessageExtra getMessageById(final String messageId, final long roomId,
      final boolean isGroup, final long loginId) {
    // reply_message_id is selected again after message.*. Both lookups of that name resolve to the
    // same index, so setReplyMessageId runs twice with one value.
    final String _sql = "SELECT message.*,user.uid,reply_message_id, user.avatar,user.name_in_latin,user.avatar,friend_relation.alias,user.name FROM message Left JOIN user ON message.fromId=user.uid Left JOIN friend_relation on user.uid=friend_relation.uid and friend_relation.login_id=? WHERE message_id = ? and message.login_id=? and message.is_group=? and message.message_state!=-1 and message.room_id=?";
    // This query object is released in the finally block below, because nothing outlives this call
    // the way the Rx callables do.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Slot 1 is the join's login_id and slot 3 the message's login_id; both receive loginId.
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 2;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 4;
    final int _tmp;
    _tmp = isGroup ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    _statement.bindLong(_argIndex, roomId);
    // The suspending-transaction check runs after binding and before the query executes.
    __db.assertNotSuspendingTransaction();
    // The query runs at once on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "message_state");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "has_read");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "message_content");
      final int _cursorIndexOfMessageShow = CursorUtil.getColumnIndexOrThrow(_cursor, "message_show");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final int _cursorIndexOfReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_message_id");
      final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      // This index comes from the same name as the earlier reply_message_id lookup and so points
      // at the same column.
      final int _cursorIndexOfReplyMessageId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_message_id");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfNameInLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "name_in_latin");
      final int _cursorIndexOfAvatar_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final MessageExtra _result;
      // Only the first row is mapped. If several visible rows share this message_id in the
      // conversation, the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new MessageExtra();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        _result.setMessageId(_tmpMessageId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result.setState(_tmpState);
        final boolean _tmpIsRead;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_1 != 0;
        _result.setRead(_tmpIsRead);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmpMessageShow;
        if (_cursor.isNull(_cursorIndexOfMessageShow)) {
          _tmpMessageShow = null;
        } else {
          _tmpMessageShow = _cursor.getString(_cursorIndexOfMessageShow);
        }
        _result.setMessageShow(_tmpMessageShow);
        final boolean _tmpIsGroup;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroup);
        _tmpIsGroup = _tmp_2 != 0;
        _result.setGroup(_tmpIsGroup);
        final long _tmpFromId;
        _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
        _result.setFromId(_tmpFromId);
        final long _tmpToId;
        _tmpToId = _cursor.getLong(_cursorIndexOfToId);
        _result.setToId(_tmpToId);
        final long _tmpRoomId;
        _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
        _result.setRoomId(_tmpRoomId);
        final String _tmpReplyMessageId;
        if (_cursor.isNull(_cursorIndexOfReplyMessageId)) {
          _tmpReplyMessageId = null;
        } else {
          _tmpReplyMessageId = _cursor.getString(_cursorIndexOfReplyMessageId);
        }
        _result.setReplyMessageId(_tmpReplyMessageId);
        final long _tmpLoginId;
        _tmpLoginId = _cursor.getLong(_cursorIndexOfLoginId);
        _result.setLoginId(_tmpLoginId);
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpReplyMessageId_1;
        if (_cursor.isNull(_cursorIndexOfReplyMessageId_1)) {
          _tmpReplyMessageId_1 = null;
        } else {
          _tmpReplyMessageId_1 = _cursor.getString(_cursorIndexOfReplyMessageId_1);
        }
        // This second assignment repeats the value set a few lines earlier.
        _result.setReplyMessageId(_tmpReplyMessageId_1);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _result.setAvatar(_tmpAvatar);
        final String _tmpLatin;
        if (_cursor.isNull(_cursorIndexOfNameInLatin)) {
          _tmpLatin = null;
        } else {
          _tmpLatin = _cursor.getString(_cursorIndexOfNameInLatin);
        }
        _result.setLatin(_tmpLatin);
        final String _tmpAvatar_1;
        if (_cursor.isNull(_cursorIndexOfAvatar_1)) {
          _tmpAvatar_1 = null;
        } else {
          _tmpAvatar_1 = _cursor.getString(_cursorIndexOfAvatar_1);
        }
        _result.setAvatar(_tmpAvatar_1);
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        _result.setAlias(_tmpAlias);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
      } else {
        // An empty result gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor closes before the pooled query is released, so the query is returned only once
      // nothing reads from it.
      _cursor.close();
      // Releasing here is safe to do at once because the cursor is already closed and no Single
      // holds the query.
      _statement.release();
    }
  }

  /**
   * Rx form of getMessageById. It builds the same query without the repeated reply_message_id
   * column and emits the first matching row.
   */
  @Override
  public Single<MessageExtra> getMessageByIdRx(final String messageId, final long roomId,
      final boolean isGroup, final long loginId) {
    // The filter is message_id, the login of both message and relation, is_group, room_id, and a
    // state other than -1.
    final String _sql = "SELECT message.*,user.uid,user.avatar,user.name_in_latin,user.avatar,friend_relation.alias,user.name FROM message Left JOIN user ON message.fromId=user.uid Left JOIN friend_relation on user.uid=friend_relation.uid and friend_relation.login_id=? WHERE message_id = ? and message.login_id=? and message.is_group=? and message.message_state!=-1 and message.room_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 2;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 4;
    final int _tmp;
    _tmp = isGroup ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    _statement.bindLong(_argIndex, roomId);
    // The bound query is reused on every subscription until finalize releases it.
    return RxRoom.createSingle(new Callable<MessageExtra>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public MessageExtra call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "message_state");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "has_read");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "message_content");
          final int _cursorIndexOfMessageShow = CursorUtil.getColumnIndexOrThrow(_cursor, "message_show");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
          final int _cursorIndexOfReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_message_id");
          final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfNameInLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "name_in_latin");
          final int _cursorIndexOfAvatar_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final MessageExtra _result;
          // Only the first matching row is mapped into the result.
          if(_cursor.moveToFirst()) {
            _result = new MessageExtra();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            _result.setMessageId(_tmpMessageId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _result.setType(_tmpType);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _result.setState(_tmpState);
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            _result.setRead(_tmpIsRead);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _result.setTime(_tmpTime);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _result.setContent(_tmpContent);
            final String _tmpMessageShow;
            if (_cursor.isNull(_cursorIndexOfMessageShow)) {
              _tmpMessageShow = null;
            } else {
              _tmpMessageShow = _cursor.getString(_cursorIndexOfMessageShow);
            }
            _result.setMessageShow(_tmpMessageShow);
            final boolean _tmpIsGroup;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp_2 != 0;
            _result.setGroup(_tmpIsGroup);
            final long _tmpFromId;
            _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
            _result.setFromId(_tmpFromId);
            final long _tmpToId;
            _tmpToId = _cursor.getLong(_cursorIndexOfToId);
            _result.setToId(_tmpToId);
            final long _tmpRoomId;
            _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
            _result.setRoomId(_tmpRoomId);
            final String _tmpReplyMessageId;
            if (_cursor.isNull(_cursorIndexOfReplyMessageId)) {
              _tmpReplyMessageId = null;
            } else {
              _tmpReplyMessageId = _cursor.getString(_cursorIndexOfReplyMessageId);
            }
            _result.setReplyMessageId(_tmpReplyMessageId);
            final long _tmpLoginId;
            _tmpLoginId = _cursor.getLong(_cursorIndexOfLoginId);
            _result.setLoginId(_tmpLoginId);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _result.setUid(_tmpUid);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _result.setAvatar(_tmpAvatar);
            final String _tmpLatin;
            if (_cursor.isNull(_cursorIndexOfNameInLatin)) {
              _tmpLatin = null;
            } else {
              _tmpLatin = _cursor.getString(_cursorIndexOfNameInLatin);
            }
            _result.setLatin(_tmpLatin);
            final String _tmpAvatar_1;
            if (_cursor.isNull(_cursorIndexOfAvatar_1)) {
              _tmpAvatar_1 = null;
            } else {
              _tmpAvatar_1 = _cursor.getString(_cursorIndexOfAvatar_1);
            }
            _result.setAvatar(_tmpAvatar_1);
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            _result.setAlias(_tmpAlias);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty result becomes an EmptyResultSetException
          // carrying the SQL text, delivered to the subscriber through onError.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns plain entities for the given message ids under one login, with no room, group or state
   * filter. The query has no ORDER BY, so rows arrive in SQLite's order.
   */
  @Override
  public Single<List<MessageEntity>> getMessageByIdRxAsc(final String[] messageArray,
      final long loginId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The double space before FROM does not change the query.
    _stringBuilder.append("SELECT message.*  FROM message WHERE message_id in (");
    // The array's length fixes the number of placeholders. A null array throws
    // NullPointerException here, at call time rather than at subscription.
    final int _inputSize = messageArray.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and message.login_id=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Ids fill slots 1 to n and login_id takes slot n+1. With 2 ids, argCount is 3 and loginId
    // goes into slot 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The ids are bound when this method is called, so changing the array afterwards does not
    // change what a later subscription queries.
    for (String _item : messageArray) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // This recomputes n+1 explicitly, the slot right after the last id, rather than relying on
    // where the loop's counter stopped.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, loginId);
    // The callable closes its cursor after each run. The query object itself is released only by
    // finalize.
    return RxRoom.createSingle(new Callable<List<MessageEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<MessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "message_state");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "has_read");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "message_content");
          final int _cursorIndexOfMessageShow = CursorUtil.getColumnIndexOrThrow(_cursor, "message_show");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
          final int _cursorIndexOfReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_message_id");
          final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageEntity _item_1;
            _item_1 = new MessageEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            _item_1.setMessageId(_tmpMessageId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item_1.setType(_tmpType);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item_1.setState(_tmpState);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            _item_1.setRead(_tmpIsRead);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item_1.setTime(_tmpTime);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item_1.setContent(_tmpContent);
            final String _tmpMessageShow;
            if (_cursor.isNull(_cursorIndexOfMessageShow)) {
              _tmpMessageShow = null;
            } else {
              _tmpMessageShow = _cursor.getString(_cursorIndexOfMessageShow);
            }
            _item_1.setMessageShow(_tmpMessageShow);
            final boolean _tmpIsGroup;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp_1 != 0;
            _item_1.setGroup(_tmpIsGroup);
            final long _tmpFromId;
            _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
            _item_1.setFromId(_tmpFromId);
            final long _tmpToId;
            _tmpToId = _cursor.getLong(_cursorIndexOfToId);
            _item_1.setToId(_tmpToId);
            final long _tmpRoomId;
            _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
            _item_1.setRoomId(_tmpRoomId);
            final String _tmpReplyMessageId;
            if (_cursor.isNull(_cursorIndexOfReplyMessageId)) {
              _tmpReplyMessageId = null;
            } else {
              _tmpReplyMessageId = _cursor.getString(_cursorIndexOfReplyMessageId);
            }
            _item_1.setReplyMessageId(_tmpReplyMessageId);
            final long _tmpLoginId;
            _tmpLoginId = _cursor.getLong(_cursorIndexOfLoginId);
            _item_1.setLoginId(_tmpLoginId);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Blocking, entity-only lookup of one visible message. It has no joins and returns null when
   * nothing matches.
   */
  @Override
  public MessageEntity getMessageEntityById(final String messageId, final long roomId,
      final boolean isGroup, final long loginId) {
    // The slot order is message_id, login_id, is_group, room_id, which differs from the parameter
    // order messageId, roomId, isGroup, loginId.
    final String _sql = "SELECT * from message WHERE message_id = ? and message.login_id=? and message.is_group=? and message.room_id=? and message.message_state!=-1";
    // The query takes four slots, one per condition in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 3;
    final int _tmp;
    _tmp = isGroup ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    _statement.bindLong(_argIndex, roomId);
    // The suspending-transaction guard runs before the query, as in the other blocking methods.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "message_state");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "has_read");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "message_content");
      final int _cursorIndexOfMessageShow = CursorUtil.getColumnIndexOrThrow(_cursor, "message_show");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final int _cursorIndexOfReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_message_id");
      final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
      // Only the first matching row is used; an empty cursor leaves the result null.
      final MessageEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new MessageEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        _result.setMessageId(_tmpMessageId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result.setState(_tmpState);
        final boolean _tmpIsRead;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_1 != 0;
        _result.setRead(_tmpIsRead);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmpMessageShow;
        if (_cursor.isNull(_cursorIndexOfMessageShow)) {
          _tmpMessageShow = null;
        } else {
          _tmpMessageShow = _cursor.getString(_cursorIndexOfMessageShow);
        }
        _result.setMessageShow(_tmpMessageShow);
        final boolean _tmpIsGroup;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroup);
        _tmpIsGroup = _tmp_2 != 0;
        _result.setGroup(_tmpIsGroup);
        final long _tmpFromId;
        _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
        _result.setFromId(_tmpFromId);
        final long _tmpToId;
        _tmpToId = _cursor.getLong(_cursorIndexOfToId);
        _result.setToId(_tmpToId);
        final long _tmpRoomId;
        _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
        _result.setRoomId(_tmpRoomId);
        final String _tmpReplyMessageId;
        if (_cursor.isNull(_cursorIndexOfReplyMessageId)) {
          _tmpReplyMessageId = null;
        } else {
          _tmpReplyMessageId = _cursor.getString(_cursorIndexOfReplyMessageId);
        }
        _result.setReplyMessageId(_tmpReplyMessageId);
        final long _tmpLoginId;
        _tmpLoginId = _cursor.getLong(_cursorIndexOfLoginId);
        _result.setLoginId(_tmpLoginId);
      } else {
        // No row means null here, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released together, since this method owns both
      // for its whole run.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Visible messages for a set of ids, newest first.
   */
  @Override
  public Single<List<MessageExtra>> getMessageExtraByIdRx(final String[] messageArray,
      final long loginId) {
    // The query is filtered only by login and visibility, not by room or group, so matching ids
    // from any conversation are returned with their sender's profile data.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT message.*,user.uid,user.avatar,user.name_in_latin,user.avatar,friend_relation.alias,user.name FROM message Left JOIN user ON message.fromId=user.uid Left JOIN friend_relation on user.uid=friend_relation.uid and friend_relation.login_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE message_id in (");
    // The IN list holds one placeholder per array entry. A null array throws NullPointerException
    // when this method is called.
    final int _inputSize = messageArray.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and message.login_id=");
    _stringBuilder.append("?");
    // The sort key is message_time descending, with id breaking ties.
    _stringBuilder.append("  and message.message_state!=-1 order by message_time desc ,message.id desc");
    final String _sql = _stringBuilder.toString();
    // The query takes two fixed slots plus one per id: the join's login_id first, then the ids,
    // then message.login_id last.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 2;
    // Each id is bound as text, and a null entry binds NULL, which matches no message_id.
    for (String _item : messageArray) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Example: 4 ids occupy indexes 2 to 5, so login_id goes to index 6.
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, loginId);
    // All binding is done before the Single exists, and every subscription reruns the same bound
    // query.
    return RxRoom.createSingle(new Callable<List<MessageExtra>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<MessageExtra> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "message_state");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "has_read");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "message_content");
          final int _cursorIndexOfMessageShow = CursorUtil.getColumnIndexOrThrow(_cursor, "message_show");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
          final int _cursorIndexOfReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_message_id");
          final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfNameInLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "name_in_latin");
          final int _cursorIndexOfAvatar_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<MessageExtra> _result = new ArrayList<MessageExtra>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageExtra _item_1;
            _item_1 = new MessageExtra();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            _item_1.setMessageId(_tmpMessageId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item_1.setType(_tmpType);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item_1.setState(_tmpState);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            _item_1.setRead(_tmpIsRead);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item_1.setTime(_tmpTime);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item_1.setContent(_tmpContent);
            final String _tmpMessageShow;
            if (_cursor.isNull(_cursorIndexOfMessageShow)) {
              _tmpMessageShow = null;
            } else {
              _tmpMessageShow = _cursor.getString(_cursorIndexOfMessageShow);
            }
            _item_1.setMessageShow(_tmpMessageShow);
            final boolean _tmpIsGroup;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp_1 != 0;
            _item_1.setGroup(_tmpIsGroup);
            final long _tmpFromId;
            _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
            _item_1.setFromId(_tmpFromId);
            final long _tmpToId;
            _tmpToId = _cursor.getLong(_cursorIndexOfToId);
            _item_1.setToId(_tmpToId);
            final long _tmpRoomId;
            _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
            _item_1.setRoomId(_tmpRoomId);
            final String _tmpReplyMessageId;
            if (_cursor.isNull(_cursorIndexOfReplyMessageId)) {
              _tmpReplyMessageId = null;
            } else {
              _tmpReplyMessageId = _cursor.getString(_cursorIndexOfReplyMessageId);
            }
            _item_1.setReplyMessageId(_tmpReplyMessageId);
            final long _tmpLoginId;
            _tmpLoginId = _cursor.getLong(_cursorIndexOfLoginId);
            _item_1.setLoginId(_tmpLoginId);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _item_1.setUid(_tmpUid);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _item_1.setAvatar(_tmpAvatar);
            final String _tmpLatin;
            if (_cursor.isNull(_cursorIndexOfNameInLatin)) {
              _tmpLatin = null;
            } else {
              _tmpLatin = _cursor.getString(_cursorIndexOfNameInLatin);
            }
            _item_1.setLatin(_tmpLatin);
            final String _tmpAvatar_1;
            if (_cursor.isNull(_cursorIndexOfAvatar_1)) {
              _tmpAvatar_1 = null;
            } else {
              _tmpAvatar_1 = _cursor.getString(_cursorIndexOfAvatar_1);
            }
            _item_1.setAvatar(_tmpAvatar_1);
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            _item_1.setAlias(_tmpAlias);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.setName(_tmpName);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Same lookup as getMessageExtraByIdRx, but in ascending order by id, with message_time only
   * deciding between rows of equal id.
   */
  @Override
  public Single<List<MessageExtra>> getMessageExtraByIdRxAsc(final String[] messageArray,
      final long loginId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT message.*,user.uid,user.avatar,user.name_in_latin,user.avatar,friend_relation.alias,user.name FROM message Left JOIN user ON message.fromId=user.uid Left JOIN friend_relation on user.uid=friend_relation.uid and friend_relation.login_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE message_id in (");
    final int _inputSize = messageArray.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and message.login_id=");
    _stringBuilder.append("?");
    // id comes first in the ORDER BY, so rows follow the id column, and message_time decides the
    // order only when ids are equal.
    _stringBuilder.append(" and message.message_state!=-1 order by message.id asc, message_time asc");
    final String _sql = _stringBuilder.toString();
    // The slot layout is the same as getMessageExtraByIdRx: join login_id, then the ids, then
    // message.login_id.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 2;
    for (String _item : messageArray) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, loginId);
    return RxRoom.createSingle(new Callable<List<MessageExtra>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<MessageExtra> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "message_state");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "has_read");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "message_content");
          final int _cursorIndexOfMessageShow = CursorUtil.getColumnIndexOrThrow(_cursor, "message_show");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
          final int _cursorIndexOfReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_message_id");
          final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfNameInLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "name_in_latin");
          final int _cursorIndexOfAvatar_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<MessageExtra> _result = new ArrayList<MessageExtra>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageExtra _item_1;
            _item_1 = new MessageExtra();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            _item_1.setMessageId(_tmpMessageId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item_1.setType(_tmpType);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item_1.setState(_tmpState);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            _item_1.setRead(_tmpIsRead);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item_1.setTime(_tmpTime);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item_1.setContent(_tmpContent);
            final String _tmpMessageShow;
            if (_cursor.isNull(_cursorIndexOfMessageShow)) {
              _tmpMessageShow = null;
            } else {
              _tmpMessageShow = _cursor.getString(_cursorIndexOfMessageShow);
            }
            _item_1.setMessageShow(_tmpMessageShow);
            final boolean _tmpIsGroup;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp_1 != 0;
            _item_1.setGroup(_tmpIsGroup);
            final long _tmpFromId;
            _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
            _item_1.setFromId(_tmpFromId);
            final long _tmpToId;
            _tmpToId = _cursor.getLong(_cursorIndexOfToId);
            _item_1.setToId(_tmpToId);
            final long _tmpRoomId;
            _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
            _item_1.setRoomId(_tmpRoomId);
            final String _tmpReplyMessageId;
            if (_cursor.isNull(_cursorIndexOfReplyMessageId)) {
              _tmpReplyMessageId = null;
            } else {
              _tmpReplyMessageId = _cursor.getString(_cursorIndexOfReplyMessageId);
            }
            _item_1.setReplyMessageId(_tmpReplyMessageId);
            final long _tmpLoginId;
            _tmpLoginId = _cursor.getLong(_cursorIndexOfLoginId);
            _item_1.setLoginId(_tmpLoginId);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _item_1.setUid(_tmpUid);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _item_1.setAvatar(_tmpAvatar);
            final String _tmpLatin;
            if (_cursor.isNull(_cursorIndexOfNameInLatin)) {
              _tmpLatin = null;
            } else {
              _tmpLatin = _cursor.getString(_cursorIndexOfNameInLatin);
            }
            _item_1.setLatin(_tmpLatin);
            final String _tmpAvatar_1;
            if (_cursor.isNull(_cursorIndexOfAvatar_1)) {
              _tmpAvatar_1 = null;
            } else {
              _tmpAvatar_1 = _cursor.getString(_cursorIndexOfAvatar_1);
            }
            _item_1.setAvatar(_tmpAvatar_1);
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            _item_1.setAlias(_tmpAlias);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.setName(_tmpName);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Fetches several visible messages of one conversation by their ids, with sender profile data.
   * The query has no ORDER BY.
   */
  @Override
  public Single<List<MessageExtra>> getMessagesById(final String[] messageArray, final long roomId,
      final boolean isGroup, final long loginId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // reply_message_id is selected again after message.*, and the mapper below reads it twice
    // through one index.
    _stringBuilder.append("SELECT message.*,user.uid,reply_message_id, user.avatar,user.name_in_latin,user.avatar,friend_relation.alias,user.name FROM message Left JOIN user ON message.fromId=user.uid Left JOIN friend_relation on user.uid=friend_relation.uid and friend_relation.login_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE message_id in (");
    final int _inputSize = messageArray.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The space before the closing parenthesis is harmless, so with 2 ids the clause reads
    // message_id in (?,? ).
    _stringBuilder.append(" ) and message.login_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and message.is_group=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and message.message_state!=-1 and message.room_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // The query takes 4 + n slots. With 3 ids, slot 1 is the join's login_id, slots 2 to 4 the
    // ids, slot 5 message.login_id, slot 6 is_group and slot 7 room_id.
    final int _argCount = 4 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 2;
    for (String _item : messageArray) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // 2 + n is the first slot after the ids, which is message.login_id.
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, loginId);
    // 2 + n + 1 follows, holding is_group as 1 or 0.
    _argIndex = 2 + _inputSize + 1;
    final int _tmp;
    _tmp = isGroup ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // 5 + n - 1 equals 4 + n, the last slot, which holds room_id. With 3 ids that is slot 7.
    _argIndex = 5 + _inputSize - 1;
    _statement.bindLong(_argIndex, roomId);
    return RxRoom.createSingle(new Callable<List<MessageExtra>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<MessageExtra> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "message_state");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "has_read");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "message_content");
          final int _cursorIndexOfMessageShow = CursorUtil.getColumnIndexOrThrow(_cursor, "message_show");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
          final int _cursorIndexOfReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_message_id");
          final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          // This index comes from the same name as the earlier reply_message_id lookup, so both
          // point at one column.
          final int _cursorIndexOfReplyMessageId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_message_id");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfNameInLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "name_in_latin");
          final int _cursorIndexOfAvatar_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<MessageExtra> _result = new ArrayList<MessageExtra>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageExtra _item_1;
            _item_1 = new MessageExtra();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            _item_1.setMessageId(_tmpMessageId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item_1.setType(_tmpType);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item_1.setState(_tmpState);
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            _item_1.setRead(_tmpIsRead);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item_1.setTime(_tmpTime);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item_1.setContent(_tmpContent);
            final String _tmpMessageShow;
            if (_cursor.isNull(_cursorIndexOfMessageShow)) {
              _tmpMessageShow = null;
            } else {
              _tmpMessageShow = _cursor.getString(_cursorIndexOfMessageShow);
            }
            _item_1.setMessageShow(_tmpMessageShow);
            final boolean _tmpIsGroup;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp_2 != 0;
            _item_1.setGroup(_tmpIsGroup);
            final long _tmpFromId;
            _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
            _item_1.setFromId(_tmpFromId);
            final long _tmpToId;
            _tmpToId = _cursor.getLong(_cursorIndexOfToId);
            _item_1.setToId(_tmpToId);
            final long _tmpRoomId;
            _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
            _item_1.setRoomId(_tmpRoomId);
            final String _tmpReplyMessageId;
            if (_cursor.isNull(_cursorIndexOfReplyMessageId)) {
              _tmpReplyMessageId = null;
            } else {
              _tmpReplyMessageId = _cursor.getString(_cursorIndexOfReplyMessageId);
            }
            _item_1.setReplyMessageId(_tmpReplyMessageId);
            final long _tmpLoginId;
            _tmpLoginId = _cursor.getLong(_cursorIndexOfLoginId);
            _item_1.setLoginId(_tmpLoginId);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _item_1.setUid(_tmpUid);
            final String _tmpReplyMessageId_1;
            if (_cursor.isNull(_cursorIndexOfReplyMessageId_1)) {
              _tmpReplyMessageId_1 = null;
            } else {
              _tmpReplyMessageId_1 = _cursor.getString(_cursorIndexOfReplyMessageId_1);
            }
            // The second setReplyMessageId stores the value already set.
            _item_1.setReplyMessageId(_tmpReplyMessageId_1);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _item_1.setAvatar(_tmpAvatar);
            final String _tmpLatin;
            if (_cursor.isNull(_cursorIndexOfNameInLatin)) {
              _tmpLatin = null;
            } else {
              _tmpLatin = _cursor.getString(_cursorIndexOfNameInLatin);
            }
            _item_1.setLatin(_tmpLatin);
            final String _tmpAvatar_1;
            if (_cursor.isNull(_cursorIndexOfAvatar_1)) {
              _tmpAvatar_1 = null;
            } else {
              _tmpAvatar_1 = _cursor.getString(_cursorIndexOfAvatar_1);
            }
            _item_1.setAvatar(_tmpAvatar_1);
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            _item_1.setAlias(_tmpAlias);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.setName(_tmpName);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Pages forwards. It returns every visible row of the conversation whose id is at least
   * newMessageDBId, newest first, with no LIMIT.
   */
  @Override
  public Single<List<MessageExtra>> getNewMessageOffsetRx(final long roomId, final boolean isGroup,
      final int newMessageDBId, final long loginId) {
    // There is no LIMIT here. A newMessageDBId of 1 returns the whole visible conversation, and
    // one above every id returns an empty list.
    final String _sql = "SELECT message.*,user.uid,user.avatar,user.name_in_latin,user.avatar,friend_relation.alias,user.name FROM message Left JOIN user ON message.fromId=user.uid  Left JOIN friend_relation on user.uid=friend_relation.uid and friend_relation.login_id=? where message.room_id=? and message.login_id= ? and is_group=? and message.message_state!=-1 and message.id>=? order by message_time desc ,message.id desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, roomId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 4;
    final int _tmp;
    _tmp = isGroup ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    // The bound is inclusive (>=), so the row carrying newMessageDBId itself is included if it is
    // still visible.
    _statement.bindLong(_argIndex, newMessageDBId);
    return RxRoom.createSingle(new Callable<List<MessageExtra>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<MessageExtra> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "message_state");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "has_read");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "message_content");
          final int _cursorIndexOfMessageShow = CursorUtil.getColumnIndexOrThrow(_cursor, "message_show");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
          final int _cursorIndexOfReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_message_id");
          final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfNameInLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "name_in_latin");
          final int _cursorIndexOfAvatar_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<MessageExtra> _result = new ArrayList<MessageExtra>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageExtra _item;
            _item = new MessageExtra();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            _item.setMessageId(_tmpMessageId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item.setState(_tmpState);
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            _item.setRead(_tmpIsRead);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final String _tmpMessageShow;
            if (_cursor.isNull(_cursorIndexOfMessageShow)) {
              _tmpMessageShow = null;
            } else {
              _tmpMessageShow = _cursor.getString(_cursorIndexOfMessageShow);
            }
            _item.setMessageShow(_tmpMessageShow);
            final boolean _tmpIsGroup;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp_2 != 0;
            _item.setGroup(_tmpIsGroup);
            final long _tmpFromId;
            _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
            _item.setFromId(_tmpFromId);
            final long _tmpToId;
            _tmpToId = _cursor.getLong(_cursorIndexOfToId);
            _item.setToId(_tmpToId);
            final long _tmpRoomId;
            _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
            _item.setRoomId(_tmpRoomId);
            final String _tmpReplyMessageId;
            if (_cursor.isNull(_cursorIndexOfReplyMessageId)) {
              _tmpReplyMessageId = null;
            } else {
              _tmpReplyMessageId = _cursor.getString(_cursorIndexOfReplyMessageId);
            }
            _item.setReplyMessageId(_tmpReplyMessageId);
            final long _tmpLoginId;
            _tmpLoginId = _cursor.getLong(_cursorIndexOfLoginId);
            _item.setLoginId(_tmpLoginId);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _item.setAvatar(_tmpAvatar);
            final String _tmpLatin;
            if (_cursor.isNull(_cursorIndexOfNameInLatin)) {
              _tmpLatin = null;
            } else {
              _tmpLatin = _cursor.getString(_cursorIndexOfNameInLatin);
            }
            _item.setLatin(_tmpLatin);
            final String _tmpAvatar_1;
            if (_cursor.isNull(_cursorIndexOfAvatar_1)) {
              _tmpAvatar_1 = null;
            } else {
              _tmpAvatar_1 = _cursor.getString(_cursorIndexOfAvatar_1);
            }
            _item.setAvatar(_tmpAvatar_1);
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            _item.setAlias(_tmpAlias);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Reads the conversation's state -1 row. It fails with EmptyResultSetException when there is
   * none and keeps only the first when there are several.
   */
  @Override
  public Single<MessageEntity> getNoteMessage(final boolean isGroup, final long roomId,
      final long loginId) {
    // == is SQLite's alias for =. This is the one conversation query that selects only state -1
    // rather than excluding it.
    final String _sql = "SELECT * from message WHERE message.login_id=? and message.is_group=? and message.room_id=? and message.message_state==-1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // The three slots are login_id, is_group and room_id, in SQL order rather than the parameter
    // order isGroup, roomId, loginId.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 2;
    final int _tmp;
    _tmp = isGroup ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, roomId);
    return RxRoom.createSingle(new Callable<MessageEntity>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public MessageEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "message_state");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "has_read");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "message_content");
          final int _cursorIndexOfMessageShow = CursorUtil.getColumnIndexOrThrow(_cursor, "message_show");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
          final int _cursorIndexOfReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_message_id");
          final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
          final MessageEntity _result;
          // moveToFirst picks a single row, so several state -1 rows in one conversation still
          // yield one entity.
          if(_cursor.moveToFirst()) {
            _result = new MessageEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            _result.setMessageId(_tmpMessageId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _result.setType(_tmpType);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _result.setState(_tmpState);
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            _result.setRead(_tmpIsRead);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _result.setTime(_tmpTime);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _result.setContent(_tmpContent);
            final String _tmpMessageShow;
            if (_cursor.isNull(_cursorIndexOfMessageShow)) {
              _tmpMessageShow = null;
            } else {
              _tmpMessageShow = _cursor.getString(_cursorIndexOfMessageShow);
            }
            _result.setMessageShow(_tmpMessageShow);
            final boolean _tmpIsGroup;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp_2 != 0;
            _result.setGroup(_tmpIsGroup);
            final long _tmpFromId;
            _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
            _result.setFromId(_tmpFromId);
            final long _tmpToId;
            _tmpToId = _cursor.getLong(_cursorIndexOfToId);
            _result.setToId(_tmpToId);
            final long _tmpRoomId;
            _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
            _result.setRoomId(_tmpRoomId);
            final String _tmpReplyMessageId;
            if (_cursor.isNull(_cursorIndexOfReplyMessageId)) {
              _tmpReplyMessageId = null;
            } else {
              _tmpReplyMessageId = _cursor.getString(_cursorIndexOfReplyMessageId);
            }
            _result.setReplyMessageId(_tmpReplyMessageId);
            final long _tmpLoginId;
            _tmpLoginId = _cursor.getLong(_cursorIndexOfLoginId);
            _result.setLoginId(_tmpLoginId);
          } else {
            _result = null;
          }
          // An empty result cannot be emitted by a Single, so the query text goes into the
          // EmptyResultSetException instead.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Deferred bulk state change: on subscription, every row at message_state 0 moves to 2, across
   * all logins and conversations.
   */
  @Override
  public Completable initMessageStatusRx() {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // There are no bind calls because the statement has no placeholders.
        final SupportSQLiteStatement _stmt = __preparedStmtOfInitMessageStatusRx.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfInitMessageStatusRx.release(_stmt);
        }
      }
    });
  }

  /**
   * Blocking insert of one entity inside its own transaction. It returns the row id SQLite
   * assigned.
   */
  @Override
  public long insertMessage(final MessageEntity messageEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR REPLACE, inserting an existing id first deletes the old row and returns the row id
      // of the newly written one.
      long _result = __insertionAdapterOfMessageEntity.insertAndReturnId(messageEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking insert of a list in one transaction. A failure on any entity rolls back every entity
   * in the list.
   */
  @Override
  public void insertMessages(final List<MessageEntity> messageEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement, rebinding it for each entity in list order. An
      // empty list commits with nothing inserted.
      __insertionAdapterOfMessageEntity.insert(messageEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deferred REPLACE of one entity. The update part comes from the insert adapter's OR REPLACE
   * rule; no UPDATE statement runs.
   */
  @Override
  public Completable insertOrUpdateMessage(final MessageEntity entity) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The callable opens its own transaction, so each subscription commits or rolls back on
        // its own.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessageEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deferred REPLACE of a list. All entities commit together or none do, and each subscription
   * repeats the whole insert.
   */
  @Override
  public Completable insertOrUpdateMessages(final List<MessageEntity> entities) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessageEntity.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Counts messages matching a LIKE pattern per group conversation of one login, with the group's
   * name and avatar.
   */
  @Override
  public Single<List<GroupMessageSearchCountBean>> searchGroupMessageCountRx(final String content,
      final long loginId) {
    // message is comma-joined to wind_group_relation and matched in WHERE on room_id = gid, so
    // only groups with a relation row for this login count. wind_group is LEFT JOINed, so name and
    // avatar can be null. message.id is a bare column in a grouped query, so SQLite takes it from
    // one of the group's rows. No state filter applies.
    final String _sql = "SELECT wind_group.name,wind_group.avatar,message.is_group AS isGroup,message.room_id AS roomId,COUNT(*) AS messageCount,message.id as messageDBId FROM message,wind_group_relation LEFT JOIN wind_group ON message.room_id=wind_group.gid   WHERE message_show LIKE ? AND message.room_id=wind_group_relation.gid AND message.is_group=1 AND wind_group_relation.login_id=? AND message.login_id=? GROUP BY room_id,is_group";
    // The three slots are the LIKE pattern, wind_group_relation.login_id and message.login_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // content is bound as given, so any % or _ wildcards must already be in it. A null pattern
    // makes LIKE yield NULL and no rows match.
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, loginId);
    return RxRoom.createSingle(new Callable<List<GroupMessageSearchCountBean>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<GroupMessageSearchCountBean> call() throws Exception {
        // Each subscription runs the grouped query afresh and emits one bean per matching group.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are read by position because the SELECT list fixes their order: name, avatar,
          // isGroup, roomId, messageCount, messageDBId. Reordering that list shifts every index
          // below.
          final List<GroupMessageSearchCountBean> _result = new ArrayList<GroupMessageSearchCountBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupMessageSearchCountBean _item;
            _item = new GroupMessageSearchCountBean();
            final String _tmpName;
            if (_cursor.isNull(0)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(0);
            }
            _item.setName(_tmpName);
            final String _tmpAvatar;
            if (_cursor.isNull(1)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(1);
            }
            _item.setAvatar(_tmpAvatar);
            final boolean _tmpIsGroup;
            final int _tmp;
            // isGroup is always 1 here because the WHERE clause requires is_group=1.
            _tmp = _cursor.getInt(2);
            _tmpIsGroup = _tmp != 0;
            _item.setGroup(_tmpIsGroup);
            final long _tmpRoomId;
            // roomId is the group's gid, which is the conversation key used by the other queries.
            _tmpRoomId = _cursor.getLong(3);
            _item.setRoomId(_tmpRoomId);
            final int _tmpMessageCount;
            _tmpMessageCount = _cursor.getInt(4);
            _item.setMessageCount(_tmpMessageCount);
            final int _tmpMessageDBId;
            // messageDBId is one message row id from the group, usable as a paging bound for
            // getLastMessageOffsetRx.
            _tmpMessageDBId = _cursor.getInt(5);
            _item.setMessageDBId(_tmpMessageDBId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Single<List<MessageExtra>> searchMessageRx(final String content, final boolean isGroup,
      final long roomId, final long loginId) {
    // Placeholder order is login_id, content, login_id, room_id, is_group, which differs from the
    // order of the method parameters.
    final String _sql = "SELECT message.*,user.uid,user.avatar,user.name_in_latin,user.avatar,friend_relation.alias,user.name FROM message Left JOIN user ON message.fromId=user.uid Left JOIN friend_relation on user.uid=friend_relation.uid and friend_relation.login_id=? WHERE message_show LIKE ? and message.login_id=?  and message.message_state!=-1 and room_id=? and is_group=? order by message_time desc ,message.id desc";
    // Searches one conversation's visible messages whose message_show matches the caller's LIKE
    // pattern, newest first, with sender profile data.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 2;
    // A null content binds NULL. LIKE NULL is never true, so the Single then emits an empty list.
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, roomId);
    _argIndex = 5;
    final int _tmp;
    _tmp = isGroup ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The same bound query is rerun on each subscription and released only when the callable is
    // finalized.
    return RxRoom.createSingle(new Callable<List<MessageExtra>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<MessageExtra> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "message_state");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "has_read");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "message_content");
          final int _cursorIndexOfMessageShow = CursorUtil.getColumnIndexOrThrow(_cursor, "message_show");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
          final int _cursorIndexOfReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_message_id");
          final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfNameInLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "name_in_latin");
          final int _cursorIndexOfAvatar_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<MessageExtra> _result = new ArrayList<MessageExtra>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageExtra _item;
            _item = new MessageExtra();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            _item.setMessageId(_tmpMessageId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item.setState(_tmpState);
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            _item.setRead(_tmpIsRead);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final String _tmpMessageShow;
            if (_cursor.isNull(_cursorIndexOfMessageShow)) {
              _tmpMessageShow = null;
            } else {
              _tmpMessageShow = _cursor.getString(_cursorIndexOfMessageShow);
            }
            _item.setMessageShow(_tmpMessageShow);
            final boolean _tmpIsGroup;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp_2 != 0;
            _item.setGroup(_tmpIsGroup);
            final long _tmpFromId;
            _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
            _item.setFromId(_tmpFromId);
            final long _tmpToId;
            _tmpToId = _cursor.getLong(_cursorIndexOfToId);
            _item.setToId(_tmpToId);
            final long _tmpRoomId;
            _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
            _item.setRoomId(_tmpRoomId);
            final String _tmpReplyMessageId;
            if (_cursor.isNull(_cursorIndexOfReplyMessageId)) {
              _tmpReplyMessageId = null;
            } else {
              _tmpReplyMessageId = _cursor.getString(_cursorIndexOfReplyMessageId);
            }
            _item.setReplyMessageId(_tmpReplyMessageId);
            final long _tmpLoginId;
            _tmpLoginId = _cursor.getLong(_cursorIndexOfLoginId);
            _item.setLoginId(_tmpLoginId);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _item.setAvatar(_tmpAvatar);
            final String _tmpLatin;
            if (_cursor.isNull(_cursorIndexOfNameInLatin)) {
              _tmpLatin = null;
            } else {
              _tmpLatin = _cursor.getString(_cursorIndexOfNameInLatin);
            }
            _item.setLatin(_tmpLatin);
            final String _tmpAvatar_1;
            if (_cursor.isNull(_cursorIndexOfAvatar_1)) {
              _tmpAvatar_1 = null;
            } else {
              _tmpAvatar_1 = _cursor.getString(_cursorIndexOfAvatar_1);
            }
            _item.setAvatar(_tmpAvatar_1);
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            _item.setAlias(_tmpAlias);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * One-to-one counterpart of searchGroupMessageCountRx. It counts matching is_group=0 messages
   * per conversation whose room_id is a friend uid of this login with a relation value other than
   * 1.
   */
  @Override
  public Single<List<UserMessageSearchCountBean>> searchUserMessageCountRx(final String content,
      final long loginId) {
    // user is LEFT JOINed on room_id, so name and avatar describe the conversation partner and may
    // be null. alias comes from the friend_relation row the WHERE clause matched. As in the group
    // search, messageDBId is taken from one row of each group.
    final String _sql = "SELECT user.name,friend_relation.alias,user.avatar,message.is_group AS isGroup,message.room_id AS roomId,COUNT(*) AS messageCount,message.id as messageDBId FROM message,friend_relation LEFT JOIN user ON message.room_id=user.uid WHERE message_show LIKE ? AND message.room_id=friend_relation.uid AND friend_relation.relation !=1 AND message.is_group=0 and friend_relation.login_id=? and message.login_id=? GROUP BY room_id,is_group";
    // The slots are the LIKE pattern, friend_relation.login_id and message.login_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, loginId);
    return RxRoom.createSingle(new Callable<List<UserMessageSearchCountBean>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<UserMessageSearchCountBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions follow the SELECT list: name, alias, avatar, isGroup, roomId, messageCount,
          // messageDBId.
          final List<UserMessageSearchCountBean> _result = new ArrayList<UserMessageSearchCountBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserMessageSearchCountBean _item;
            _item = new UserMessageSearchCountBean();
            final String _tmpName;
            if (_cursor.isNull(0)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(0);
            }
            _item.setName(_tmpName);
            final String _tmpAlias;
            if (_cursor.isNull(1)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(1);
            }
            _item.setAlias(_tmpAlias);
            final String _tmpAvatar;
            if (_cursor.isNull(2)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(2);
            }
            _item.setAvatar(_tmpAvatar);
            final boolean _tmpIsGroup;
            final int _tmp;
            // isGroup always reads false here because the WHERE clause requires is_group=0.
            _tmp = _cursor.getInt(3);
            _tmpIsGroup = _tmp != 0;
            _item.setGroup(_tmpIsGroup);
            final long _tmpRoomId;
            // roomId here is the partner's uid, matching how one-to-one conversations are keyed in
            // this table.
            _tmpRoomId = _cursor.getLong(4);
            _item.setRoomId(_tmpRoomId);
            final int _tmpMessageCount;
            _tmpMessageCount = _cursor.getInt(5);
            _item.setMessageCount(_tmpMessageCount);
            final int _tmpMessageDBId;
            // The seventh column, index 6, holds the row id chosen by SQLite for the group.
            _tmpMessageDBId = _cursor.getInt(6);
            _item.setMessageDBId(_tmpMessageDBId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Blocking full-row update by id, inside its own transaction.
   */
  @Override
  public void updateMessage(final MessageEntity messageEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows changed, but that count is not passed back. An entity whose
      // id matches no row changes nothing and raises no error.
      __updateAdapterOfMessageEntity.handle(messageEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking replacement of message_content for one message_id under one login.
   */
  @Override
  public void updateMessageContent(final String messageId, final String content,
      final long loginId) {
    __db.assertNotSuspendingTransaction();
    // It borrows the cached statement and returns it in the finally block, so repeated calls reuse
    // one compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageContent.acquire();
    int _argIndex = 1;
    // content goes into slot 1 and messageId into slot 2, reversing the parameter order. A null
    // content stores SQL NULL.
    if (content == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, content);
    }
    _argIndex = 2;
    if (messageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messageId);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, loginId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMessageContent.release(_stmt);
    }
  }

  /**
   * Blocking bulk set of has_read for the given ids in one room and login. There is no is_group
   * condition, so any row with that room_id and login matches.
   */
  @Override
  public void updateMessageReaded(final boolean isRead, final String[] messageArray,
      final long roomId, final long loginId) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call because the IN list length follows the array.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE message set has_read=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE");
    _stringBuilder.append(" room_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and");
    _stringBuilder.append(" login_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and");
    _stringBuilder.append(" message_id IN(");
    // A null array throws NullPointerException here, before any database work begins.
    final int _inputSize = messageArray.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // A new statement is compiled for this call's placeholder count instead of using a cached one.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isRead ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, roomId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, loginId);
    // The ids start at slot 4 after has_read, room_id and login_id. Five ids use slots 4 to 8.
    _argIndex = 4;
    for (String _item : messageArray) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking state change for every row with the given message_id. It returns the number of rows
   * changed.
   */
  @Override
  public int updateMessageState(final String messageId, final int state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageState.acquire();
    int _argIndex = 1;
    // The state value is bound unchanged into slot 1.
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    // A null messageId binds NULL, which matches no row, so the method returns 0.
    if (messageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messageId);
    }
    __db.beginTransaction();
    try {
      // The count is read inside the transaction and returned after commit. It is 0 when no row
      // has that id and can exceed 1 when the id occurs under several logins or rooms.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMessageState.release(_stmt);
    }
  }

  /**
   * Blocking state change for several message ids at once, with no login or room condition.
   */
  @Override
  public void updateMessagesState(final String[] messageArray, final int state) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE message SET message_state=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE message_id in (");
    // The IN list gets one placeholder per array entry.
    final int _inputSize = messageArray.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh for this placeholder count and is not cached.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // The state takes slot 1 and the ids follow from slot 2. Three ids use slots 2, 3 and 4.
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    for (String _item : messageArray) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deferred delete of one sender's messages in a conversation, matching fromId against userId for
   * one login.
   */
  @Override
  public Completable deleteMessage(final long roomId, final boolean isGroup, final long userId,
      final long loginId) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Borrows the statement dedicated to this four-condition delete and returns it in the
        // finally block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessage_1.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = isGroup ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, roomId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, loginId);
        _argIndex = 4;
        // userId fills the fourth slot, the fromId condition. The slot order is is_group, room_id,
        // login_id, fromId.
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteMessage_1.release(_stmt);
        }
      }
    });
  }

  /**
   * Blocking twin of deleteMessageRx. It deletes every row with that message_id in the
   * conversation, immediately on the calling thread.
   */
  @Override
  public void deleteMessage(final long roomId, final boolean isGroup, final String messageId,
      final long loginId) {
    __db.assertNotSuspendingTransaction();
    // Uses the same cached statement as deleteMessageRx. If both run at once, the second acquire
    // gets its own compiled copy.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessage_2.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isGroup ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, roomId);
    _argIndex = 3;
    if (messageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messageId);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, loginId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessage_2.release(_stmt);
    }
  }

  /**
   * Rx lookup of plain entities for several ids under one login. It has the same conditions as
   * getMessageByIdRxAsc: no room, group or state filter and no ORDER BY.
   */
  @Override
  public Single<List<MessageEntity>> getMessageByIdRx(final String[] messageArray,
      final long loginId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The statement has a single space before FROM and otherwise matches getMessageByIdRxAsc.
    _stringBuilder.append("SELECT message.* FROM message WHERE message_id in (");
    final int _inputSize = messageArray.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and message.login_id=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The query takes one slot per id plus the trailing login_id. Four ids use slots 1 to 4, and
    // login_id goes into slot 5.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : messageArray) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, loginId);
    // The callable maps every matching row, and an empty match emits an empty list rather than an
    // error.
    return RxRoom.createSingle(new Callable<List<MessageEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<MessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "message_state");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "has_read");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "message_content");
          final int _cursorIndexOfMessageShow = CursorUtil.getColumnIndexOrThrow(_cursor, "message_show");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
          final int _cursorIndexOfReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_message_id");
          final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageEntity _item_1;
            _item_1 = new MessageEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            _item_1.setMessageId(_tmpMessageId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item_1.setType(_tmpType);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item_1.setState(_tmpState);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            _item_1.setRead(_tmpIsRead);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item_1.setTime(_tmpTime);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item_1.setContent(_tmpContent);
            final String _tmpMessageShow;
            if (_cursor.isNull(_cursorIndexOfMessageShow)) {
              _tmpMessageShow = null;
            } else {
              _tmpMessageShow = _cursor.getString(_cursorIndexOfMessageShow);
            }
            _item_1.setMessageShow(_tmpMessageShow);
            final boolean _tmpIsGroup;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp_1 != 0;
            _item_1.setGroup(_tmpIsGroup);
            final long _tmpFromId;
            _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
            _item_1.setFromId(_tmpFromId);
            final long _tmpToId;
            _tmpToId = _cursor.getLong(_cursorIndexOfToId);
            _item_1.setToId(_tmpToId);
            final long _tmpRoomId;
            _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
            _item_1.setRoomId(_tmpRoomId);
            final String _tmpReplyMessageId;
            if (_cursor.isNull(_cursorIndexOfReplyMessageId)) {
              _tmpReplyMessageId = null;
            } else {
              _tmpReplyMessageId = _cursor.getString(_cursorIndexOfReplyMessageId);
            }
            _item_1.setReplyMessageId(_tmpReplyMessageId);
            final long _tmpLoginId;
            _tmpLoginId = _cursor.getLong(_cursorIndexOfLoginId);
            _item_1.setLoginId(_tmpLoginId);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
