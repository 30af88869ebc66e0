/*
 * Persists a login's membership settings for each group in the wind_group_relation table through a
 * Room database, covering insert-or-replace, deletes, and updates of the mute and top flags. The
 * constructor builds one insertion adapter and three reusable statements on the shared database.
 * Each operation binds its arguments by position, runs them in a transaction, and releases any
 * shared statement in finally. The Rx methods put the same work in a Callable inside a
 * CompletableFromCallable, so nothing reaches the database until the Completable is subscribed,
 * and it then runs on the subscribing thread.
 */
package com.selmetix.imlib.db.dao;

import io.reactivex.internal.operators.completable.CompletableFromCallable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selmetix.imlib.db.entity.GroupRelationEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;

public final class GroupRelationDao_Impl implements GroupRelationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GroupRelationEntity> __insertionAdapterOfGroupRelationEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupRelation;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupProfileMuteRx;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupProfileTop;

  public GroupRelationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupRelationEntity = new EntityInsertionAdapter<GroupRelationEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a fresh rowid: id 0 inserts a new
        // row, while a nonzero id that conflicts with an existing row replaces that row.
        return "INSERT OR REPLACE INTO `wind_group_relation` (`_id`,`gid`,`role`,`mute`,`top`,`top_time`,`login_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupRelationEntity value) {
        // The bind indexes 1 to 7 must follow the column order in the INSERT text, so adding a
        // column means changing both places.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGid());
        stmt.bindLong(3, value.getRole());
        final int _tmp;
        // Booleans are stored as integers, with true as 1 and false as 0.
        _tmp = value.isMute() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isTop() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getTopTime());
        stmt.bindLong(7, value.getLoginId());
      }
    };
    // A SharedSQLiteStatement compiles its SQL once and reuses it, and acquire and release hand it
    // between callers.
    this.__preparedStmtOfDeleteGroupRelation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from wind_group_relation where wind_group_relation.gid=? and wind_group_relation.login_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupProfileMuteRx = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE wind_group_relation set mute = ? where wind_group_relation.gid=?  and login_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupProfileTop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE wind_group_relation set top = ?,top_time=? where wind_group_relation.gid=?  and login_id=?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteGroupRelation(long gid, long loginId) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement must be released in finally, or later calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupRelation.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, gid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, loginId);
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroupRelation.release(_stmt);
    }
  }

  @Override
  public Completable deleteGroupRelationNotInRx(long[] gids, long loginId) {
    Callable<Void> callable = new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The SQL is built with one placeholder per gid, so gids {3, 7} give "not in (?,?) and
        // login_id=?", with loginId bound at index 3.
        _stringBuilder.append("DELETE FROM wind_group_relation where wind_group_relation.gid not in (");
        final int _inputSize = gids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")  and wind_group_relation.login_id=");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // This statement is compiled for each call because its text depends on the array length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (long _item : gids) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex ++;
        }
        // loginId always takes the slot after the last gid placeholder.
        _argIndex = 1 + _inputSize;
        _stmt.bindLong(_argIndex, loginId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    };
    // The Callable runs only on subscription, and it runs again on each subscription.
    return new CompletableFromCallable(callable);
  }

  @Override
  public Completable insertGroupRelationProfileRx(GroupRelationEntity entity) {
    Callable<Void> callable = new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGroupRelationEntity.insert(entity);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    };
    return new CompletableFromCallable(callable);
  }

  @Override
  public Completable insertGroupRelationProfilesRx(List<GroupRelationEntity> entity) {
    Callable<Void> callable = new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction, so one failing row rolls back every row
          // in the list.
          __insertionAdapterOfGroupRelationEntity.insert(entity);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    };
    return new CompletableFromCallable(callable);
  }

  @Override
  public Completable updateGroupProfileMuteRx(long gid, boolean mute, long loginId) {
    Callable<Void> callable = new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupProfileMuteRx.acquire();
        int _argIndex = 1;
        final int _tmp;
        // mute is bound first because the SET placeholder comes before the two WHERE placeholders.
        _tmp = mute ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, gid);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, loginId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateGroupProfileMuteRx.release(_stmt);
        }
        return null;
      }
    };
    return new CompletableFromCallable(callable);
  }

  @Override
  public void updateGroupProfileTop(long gid, boolean top, long topTime, long loginId) {
    __db.assertNotSuspendingTransaction();
    // The bind order is top, topTime, gid, then loginId, which matches the placeholder order in
    // the UPDATE.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupProfileTop.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = top ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, topTime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, gid);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, loginId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupProfileTop.release(_stmt);
    }
  }
}
