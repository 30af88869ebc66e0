/*
 * Implements CustomEmotionDao on a RoomDatabase. The writes share one insertion adapter and one
 * reusable delete statement, both built in the constructor. Each write returns a Completable whose
 * callable opens a transaction, runs the statement, marks success and ends the transaction in a
 * finally. Nothing touches the database before subscription, and an exception rolls the write
 * back. The two reads bind login_id to a pooled query and copy each cursor row into a new
 * CustomEmotionEntity, column by column.
 */
package com.selmetix.imlib.db.dao;

import io.reactivex.internal.operators.completable.CompletableFromCallable;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selmetix.imlib.db.entity.CustomEmotionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Observable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomEmotionDao_Impl implements CustomEmotionDao {
  // Database handed in by the caller; every statement and transaction here goes through it.
  private final RoomDatabase __db;

  // Built once and reused by both save methods.
  private final EntityInsertionAdapter<CustomEmotionEntity> __insertionAdapterOfCustomEmotionEntity;

  // One compiled DELETE shared across calls; acquire hands it out and release returns it so it can
  // be bound again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCustomEmotion;

  public CustomEmotionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomEmotionEntity = new EntityInsertionAdapter<CustomEmotionEntity>(__db) {
      @Override
      public String createQuery() {
        // The seven placeholders follow this column order, and bind() fills them by index 1 to 7.
        // nullif(?, 0) stores NULL instead of an id of 0, which lets SQLite assign the key when
        // _id is the integer primary key, while a nonzero id replaces the row with that id.
        return "INSERT OR REPLACE INTO `custom_emotion` (`_id`,`custom_emotion_id`,`custom_emotion_path`,`custom_emotion_height`,`custom_emotion_width`,`custom_emotion_original`,`login_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomEmotionEntity value) {
        stmt.bindLong(1, value.getId());
        // A null custom emotion id or image path is bound as SQL NULL; the int and long fields are
        // bound as they are.
        if (value.getCustomEmotionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCustomEmotionId());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImagePath());
        }
        stmt.bindLong(4, value.getHeight());
        stmt.bindLong(5, value.getWidth());
        stmt.bindLong(6, value.getOriginal());
        stmt.bindLong(7, value.getLoginId());
      }
    };
    this.__preparedStmtOfDeleteCustomEmotion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM custom_emotion WHERE custom_emotion_id=? and login_id=?";
        return _query;
      }
    };
  }

  @Override
  public Completable saveCustomEmotion(final CustomEmotionEntity customEmotion) {
    // The work is deferred: nothing runs until the returned Completable is subscribed.
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCustomEmotionEntity.insert(customEmotion);
          // An exception from insert skips this mark, so endTransaction rolls the write back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable saveCustomEmotions(final List<CustomEmotionEntity> customEmotion) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The list is inserted row by row inside this one transaction, so a failure on any row
          // undoes all of them.
          __insertionAdapterOfCustomEmotionEntity.insert(customEmotion);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteCustomEmotion(final long customEmotionId, final long loginId) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Arguments are bound before the transaction begins; the release in the finally returns
        // the statement even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCustomEmotion.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, customEmotionId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, loginId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteCustomEmotion.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteNotIn(final String[] paths, final long loginId) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The SQL is built at call time because the placeholder count depends on paths.length; for
        // two paths it reads "... NOT IN (?,?) and login_id=?".
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE  FROM custom_emotion WHERE custom_emotion_path NOT IN (");
        final int _inputSize = paths.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and login_id=");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Paths take indexes 1 to n in array order; a null entry is bound as NULL, and under SQL
        // NOT IN rules that NULL stops any row matching no other path from being deleted.
        for (String _item : paths) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        // loginId comes right after the paths: index 3 with two paths, index 1 with an empty
        // array, where the list becomes "NOT IN ()", which SQLite treats as true, so every row of
        // that login is removed.
        _argIndex = 1 + _inputSize;
        _stmt.bindLong(_argIndex, loginId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public List<CustomEmotionEntity> getCustomEmotions(final long loginId) {
    // Runs on the calling thread and returns the whole list at once.
    final String _sql = "SELECT * FROM custom_emotion where login_id=?";
    // Pooled query with one argument; the release in the finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    // Room's guard against running this blocking read inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query; a missing column throws instead of
      // reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCustomEmotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_emotion_id");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_emotion_path");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_emotion_height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_emotion_width");
      final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_emotion_original");
      final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
      // Sized from the row count; no matching rows give an empty list, never null.
      final List<CustomEmotionEntity> _result = new ArrayList<CustomEmotionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomEmotionEntity _item;
        _item = new CustomEmotionEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Long _tmpCustomEmotionId;
        // Only custom_emotion_id and the path are checked for NULL, matching the nullable fields
        // written in bind().
        if (_cursor.isNull(_cursorIndexOfCustomEmotionId)) {
          _tmpCustomEmotionId = null;
        } else {
          _tmpCustomEmotionId = _cursor.getLong(_cursorIndexOfCustomEmotionId);
        }
        _item.setCustomEmotionId(_tmpCustomEmotionId);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final int _tmpOriginal;
        _tmpOriginal = _cursor.getInt(_cursorIndexOfOriginal);
        _item.setOriginal(_tmpOriginal);
        final long _tmpLoginId;
        _tmpLoginId = _cursor.getLong(_cursorIndexOfLoginId);
        _item.setLoginId(_tmpLoginId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<List<CustomEmotionEntity>> getCustomEmotionsRx(final long loginId) {
    final String _sql = "SELECT * FROM custom_emotion where login_id=?";
    // Bound once here and reused by every re-run of the query below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    // RxRoom runs the callable on subscription and again after each change to the custom_emotion
    // table, emitting a fresh list each time.
    return RxRoom.createObservable(__db, false, new String[]{"custom_emotion"}, new Callable<List<CustomEmotionEntity>>() {
      @Override
      public List<CustomEmotionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCustomEmotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_emotion_id");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_emotion_path");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_emotion_height");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_emotion_width");
          final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_emotion_original");
          final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
          final List<CustomEmotionEntity> _result = new ArrayList<CustomEmotionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CustomEmotionEntity _item;
            _item = new CustomEmotionEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Long _tmpCustomEmotionId;
            if (_cursor.isNull(_cursorIndexOfCustomEmotionId)) {
              _tmpCustomEmotionId = null;
            } else {
              _tmpCustomEmotionId = _cursor.getLong(_cursorIndexOfCustomEmotionId);
            }
            _item.setCustomEmotionId(_tmpCustomEmotionId);
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            _item.setImagePath(_tmpImagePath);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            _item.setHeight(_tmpHeight);
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            _item.setWidth(_tmpWidth);
            final int _tmpOriginal;
            _tmpOriginal = _cursor.getInt(_cursorIndexOfOriginal);
            _item.setOriginal(_tmpOriginal);
            final long _tmpLoginId;
            _tmpLoginId = _cursor.getLong(_cursorIndexOfLoginId);
            _item.setLoginId(_tmpLoginId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the query object stays alive for later runs.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed; every field maps straight to an integer or text column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
