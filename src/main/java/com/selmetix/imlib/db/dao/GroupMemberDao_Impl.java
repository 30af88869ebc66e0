/*
 * Stores and reads rows of the group_member table through Room, using the one RoomDatabase passed
 * to the constructor. Writes go through two insert adapters, one that replaces on conflict and one
 * that ignores, or through five reusable UPDATE and DELETE statements, and each write runs in its
 * own transaction. Reads bind their parameters into pooled queries and map each cursor row to a
 * GroupMemberEntity. The joined queries instead map to a GroupMemberExtra that adds columns from
 * the user and friend_relation tables. Blocking methods run at once on the calling thread, the Rx
 * ones wait for a subscription, and the Observable ones run again whenever a watched table
 * changes.
 */
package com.selmetix.imlib.db.dao;

import io.reactivex.internal.operators.completable.CompletableFromCallable;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selmetix.imlib.db.entity.GroupMemberEntity;
import com.selmetix.imlib.db.inner.GroupMemberExtra;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupMemberDao_Impl implements GroupMemberDao {
  // Database that every adapter, shared statement and query here runs against; transactions begin
  // and end on it.
  private final RoomDatabase __db;

  // Insert adapter whose SQL uses INSERT OR REPLACE, so a row that clashes with an existing key or
  // unique constraint replaces the stored row. It is used by the single-entity insertGroupMembers
  // and by insertOrUpdateIgnoreRx.
  private final EntityInsertionAdapter<GroupMemberEntity> __insertionAdapterOfGroupMemberEntity;

  // Insert adapter with the same column binding but INSERT OR IGNORE, so a clashing row is skipped
  // and the stored one is kept. It is used by the list overload of insertGroupMembers and by
  // insertGroupMembersRx.
  private final EntityInsertionAdapter<GroupMemberEntity> __insertionAdapterOfGroupMemberEntity_1;

  // Compiled DELETE for one member of one group under one login; it is acquired and released
  // around each call to deleteGroupMember.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupMember;

  // DELETE of every member of a group under one login, shared by calls to deleteGroupMembers.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupMembers;

  // UPDATE of the mute flag and its end value for one member, limited to one login.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupMemberForbid;

  // UPDATE of the same two columns matched only on group and user, so it changes that pair's rows
  // for every login_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupMemberForbidSpeak;

  // UPDATE of group_role for one member under one login.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupMemberRole;

  // Creates every adapter and statement up front against the given database. Each one only
  // supplies its SQL here; SharedSQLiteStatement compiles that SQL when it is first acquired, not
  // in this constructor.
  public GroupMemberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupMemberEntity = new EntityInsertionAdapter<GroupMemberEntity>(__db) {
      @Override
      public String createQuery() {
        // The nine placeholders follow the column list in order. nullif(?, 0) turns an id of 0
        // into NULL, so an entity without an assigned id is not stored under the key 0, while any
        // other id is written as given and can therefore replace the row holding that key.
        return "INSERT OR REPLACE INTO `group_member` (`_id`,`group_id`,`user_id`,`group_alias`,`group_role`,`forbidSpeak`,`forbidSpeakEnd`,`level`,`login_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupMemberEntity value) {
        // Index 1 feeds the nullif above, so binding 0 here puts NULL in the row.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGid());
        stmt.bindLong(3, value.getUid());
        // A null alias is bound with bindNull; the string binder is only used when there is a
        // value.
        if (value.getGroupAlias() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupAlias());
        }
        stmt.bindLong(5, value.getGroupRole());
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0, which matches the != 0
        // test used when the flag is read back.
        _tmp = value.isForbidSpeak() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getForbidSpeakEnd());
        stmt.bindLong(8, value.getLevel());
        // login_id scopes the row to the account that stored it; many of the reads and writes
        // below filter on it, so the same group and user can exist once per login.
        stmt.bindLong(9, value.getLoginId());
      }
    };
    this.__insertionAdapterOfGroupMemberEntity_1 = new EntityInsertionAdapter<GroupMemberEntity>(__db) {
      @Override
      public String createQuery() {
        // Same columns and nullif handling as the REPLACE adapter, and only the conflict clause
        // differs. When a row clashes, the stored values stay unchanged, including alias, role and
        // mute state.
        return "INSERT OR IGNORE INTO `group_member` (`_id`,`group_id`,`user_id`,`group_alias`,`group_role`,`forbidSpeak`,`forbidSpeakEnd`,`level`,`login_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupMemberEntity value) {
        // Binding is identical to the REPLACE adapter, so a change to the column list has to be
        // made in both adapters and their SQL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGid());
        stmt.bindLong(3, value.getUid());
        if (value.getGroupAlias() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupAlias());
        }
        stmt.bindLong(5, value.getGroupRole());
        final int _tmp;
        _tmp = value.isForbidSpeak() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getForbidSpeakEnd());
        stmt.bindLong(8, value.getLevel());
        stmt.bindLong(9, value.getLoginId());
      }
    };
    this.__preparedStmtOfDeleteGroupMember = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are group, user and login in that order, which is the order
        // deleteGroupMember binds them.
        final String _query = "DELETE from group_member where group_member.group_id=? and group_member.user_id=? and group_member.login_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGroupMembers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes a whole group's member list for one login and leaves the rows that other logins
        // keep for the same group.
        final String _query = "DELETE from group_member where group_member.group_id=? and group_member.login_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupMemberForbid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET values come before the WHERE keys, so the forbid flag and its end are bound at 1
        // and 2 and the keys at 3 to 5.
        final String _query = "UPDATE group_member set forbidSpeak = ?,forbidSpeakEnd=? where group_id=? and user_id=? and login_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupMemberForbidSpeak = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no login_id condition. For example, group 7 with user 3 is updated in every
        // login's copy of that row.
        final String _query = "UPDATE group_member SET forbidSpeak=?,forbidSpeakEnd=? where group_id=? and user_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupMemberRole = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The role comes first at index 1 because it belongs to the SET clause, followed by group,
        // user and login.
        final String _query = "UPDATE group_member set group_role = ? where group_id=? and user_id=? and login_id=?";
        return _query;
      }
    };
  }

  // Writes one entity with the REPLACE adapter inside a transaction. If the insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the write back before the
  // exception reaches the caller.
  @Override
  public void insertGroupMembers(final GroupMemberEntity mData) {
    // Room throws here if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupMemberEntity.insert(mData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The list overload uses the IGNORE adapter, unlike the single-entity overload, so it adds new
  // members without overwriting stored ones. The whole list is one transaction, so a failure
  // part-way through leaves none of it written.
  @Override
  public void insertGroupMembers(final List<GroupMemberEntity> mData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list runs no insert and commits an empty transaction.
      __insertionAdapterOfGroupMemberEntity_1.insert(mData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a Completable that does nothing until it is subscribed. Each subscription inserts the
  // list again with the IGNORE adapter in one transaction, and a thrown exception reaches the
  // subscriber as onError.
  @Override
  public Completable insertGroupMembersRx(final List<GroupMemberEntity> mData) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The work runs on whichever thread subscribes, so the caller chooses the scheduler with
        // subscribeOn.
        __db.beginTransaction();
        try {
          __insertionAdapterOfGroupMemberEntity_1.insert(mData);
          __db.setTransactionSuccessful();
          // Callable<Void> needs a return value, and null is the only possible one.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Runs the REPLACE adapter, so rows that clash are overwritten by the given ones. In every other
  // respect it behaves like insertGroupMembersRx: the work waits for a subscription and runs as
  // one transaction per subscription.
  @Override
  public Completable insertOrUpdateIgnoreRx(final List<GroupMemberEntity> mData) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGroupMemberEntity.insert(mData);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Acquires the shared statement, binds group, user and login, and runs it in a transaction. The
  // count of removed rows from executeUpdateDelete is discarded, so deleting a member that is not
  // stored does nothing and raises no error.
  @Override
  public void deleteGroupMember(long gid, long uid, long loginId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement, or a new one while another caller holds the
    // cached one. Either way it has to reach release in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupMember.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, gid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uid);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, loginId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs after endTransaction in the finally block, so the statement is handed back
      // whether or not the delete threw.
      __preparedStmtOfDeleteGroupMember.release(_stmt);
    }
  }

  // Deletes all rows of a group for one login with a single statement; zero matching rows is not
  // an error.
  @Override
  public void deleteGroupMembers(long gid, long loginId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupMembers.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, gid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, loginId);
    __db.beginTransaction();
    try {
      // One statement removes every matching row, so the transaction commits them all together or
      // none.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroupMembers.release(_stmt);
    }
  }

  // Sets forbidSpeak and forbidSpeakEnd on one member under one login. The parameter order differs
  // from the placeholder order, so the indexes are set explicitly: flag 1, end 2, group 3, user 4,
  // login 5.
  @Override
  public void updateGroupMemberForbid(long gid, long uid, boolean forbidSpeak, long forbidSpeakEnd,
      long loginId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupMemberForbid.acquire();
    int _argIndex = 1;
    final int _tmp;
    // true binds 1 and false binds 0, the same encoding the insert adapters use.
    _tmp = forbidSpeak ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, forbidSpeakEnd);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, gid);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, uid);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, loginId);
    __db.beginTransaction();
    try {
      // If no row matches, zero rows are updated and the call still succeeds; no row is inserted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupMemberForbid.release(_stmt);
    }
  }

  // Performs the same update as updateGroupMemberForbid without the login condition, so every
  // stored copy of that member in that group changes, whichever login stored it.
  @Override
  public void updateGroupMemberForbidSpeak(long gid, long uid, boolean forbidSpeak,
      long forbidSpeakEnd) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupMemberForbidSpeak.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = forbidSpeak ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, forbidSpeakEnd);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, gid);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, uid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupMemberForbidSpeak.release(_stmt);
    }
  }

  // Writes a new group_role for one member under one login. The role is bound first because it
  // belongs to the SET clause.
  @Override
  public void updateGroupMemberRole(long gid, long uid, int role, long loginId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupMemberRole.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, role);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, gid);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, uid);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, loginId);
    __db.beginTransaction();
    try {
      // If no member matches, nothing changes and no error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupMemberRole.release(_stmt);
    }
  }

  // Reads one member synchronously by group and user, with no login filter. It returns null when
  // no row matches; when several logins hold that pair, it uses whichever row the cursor returns
  // first.
  @Override
  public GroupMemberEntity getGroupMember(long gid, long uid) {
    final String _sql = "SELECT * from group_member where group_id=? and user_id = ?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for two arguments; release in the
    // finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so SELECT * works whatever the table's column
      // order. A missing column throws instead of reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfGroupAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "group_alias");
      final int _cursorIndexOfGroupRole = CursorUtil.getColumnIndexOrThrow(_cursor, "group_role");
      final int _cursorIndexOfForbidSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "forbidSpeak");
      final int _cursorIndexOfForbidSpeakEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "forbidSpeakEnd");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
      final GroupMemberEntity _result;
      // Only the first row is mapped; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new GroupMemberEntity();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setGid(_cursor.getLong(_cursorIndexOfGid));
        _result.setUid(_cursor.getLong(_cursorIndexOfUid));
        final String _tmpGroupAlias;
        // The isNull check keeps a NULL alias as null in the entity.
        if (_cursor.isNull(_cursorIndexOfGroupAlias)) {
          _tmpGroupAlias = null;
        } else {
          _tmpGroupAlias = _cursor.getString(_cursorIndexOfGroupAlias);
        }
        _result.setGroupAlias(_tmpGroupAlias);
        _result.setGroupRole(_cursor.getInt(_cursorIndexOfGroupRole));
        final boolean _tmpForbidSpeak;
        // Any non-zero stored value reads back as true, so the 1 written by the adapters becomes
        // true.
        _tmpForbidSpeak = _cursor.getInt(_cursorIndexOfForbidSpeak) != 0;
        _result.setForbidSpeak(_tmpForbidSpeak);
        _result.setForbidSpeakEnd(_cursor.getLong(_cursorIndexOfForbidSpeakEnd));
        _result.setLevel(_cursor.getLong(_cursorIndexOfLevel));
        _result.setLoginId(_cursor.getLong(_cursorIndexOfLoginId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both calls run in the finally block, so the cursor closes and the pooled query goes back
      // even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same lookup as getGroupMember, returned as an Observable. RxRoom runs the callable on
  // subscription and again whenever group_member is invalidated, so subscribers see fresh data
  // after writes. When no row matches, the null result is not emitted rather than causing an
  // error.
  @Override
  public Observable<GroupMemberEntity> getGroupMemberRx(long gid, long uid) {
    final String _sql = "SELECT * from group_member where group_id=? and user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    // Only group_member is watched, so changes to other tables do not cause a new query.
    return RxRoom.createObservable(__db, false, new String[]{"group_member"}, new Callable<GroupMemberEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public GroupMemberEntity call() throws Exception {
        // The callable closes only the cursor it opened; the shared query stays bound for the next
        // re-run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfGroupAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "group_alias");
          final int _cursorIndexOfGroupRole = CursorUtil.getColumnIndexOrThrow(_cursor, "group_role");
          final int _cursorIndexOfForbidSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "forbidSpeak");
          final int _cursorIndexOfForbidSpeakEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "forbidSpeakEnd");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
          final GroupMemberEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new GroupMemberEntity();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setGid(_cursor.getLong(_cursorIndexOfGid));
            _result.setUid(_cursor.getLong(_cursorIndexOfUid));
            final String _tmpGroupAlias;
            if (_cursor.isNull(_cursorIndexOfGroupAlias)) {
              _tmpGroupAlias = null;
            } else {
              _tmpGroupAlias = _cursor.getString(_cursorIndexOfGroupAlias);
            }
            _result.setGroupAlias(_tmpGroupAlias);
            _result.setGroupRole(_cursor.getInt(_cursorIndexOfGroupRole));
            final boolean _tmpForbidSpeak;
            _tmpForbidSpeak = _cursor.getInt(_cursorIndexOfForbidSpeak) != 0;
            _result.setForbidSpeak(_tmpForbidSpeak);
            _result.setForbidSpeakEnd(_cursor.getLong(_cursorIndexOfForbidSpeakEnd));
            _result.setLevel(_cursor.getLong(_cursorIndexOfLevel));
            _result.setLoginId(_cursor.getLong(_cursorIndexOfLoginId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Like getGroupMemberRx with an added login_id condition, so only the rows stored for that login
  // are considered. It re-runs on any change to group_member and emits nothing while no row
  // matches.
  @Override
  public Observable<GroupMemberEntity> getGroupMemberObservableRx(long gid, long uid,
      long loginId) {
    final String _sql = "SELECT * from group_member where group_id=? and user_id = ? and login_id=?";
    // Three arguments: group, user and login, matching the three placeholders in order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, loginId);
    return RxRoom.createObservable(__db, false, new String[]{"group_member"}, new Callable<GroupMemberEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public GroupMemberEntity call() throws Exception {
        // Runs on each table invalidation, which reads the whole row again and builds a new entity
        // object each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfGroupAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "group_alias");
          final int _cursorIndexOfGroupRole = CursorUtil.getColumnIndexOrThrow(_cursor, "group_role");
          final int _cursorIndexOfForbidSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "forbidSpeak");
          final int _cursorIndexOfForbidSpeakEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "forbidSpeakEnd");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
          final GroupMemberEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new GroupMemberEntity();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setGid(_cursor.getLong(_cursorIndexOfGid));
            _result.setUid(_cursor.getLong(_cursorIndexOfUid));
            final String _tmpGroupAlias;
            if (_cursor.isNull(_cursorIndexOfGroupAlias)) {
              _tmpGroupAlias = null;
            } else {
              _tmpGroupAlias = _cursor.getString(_cursorIndexOfGroupAlias);
            }
            _result.setGroupAlias(_tmpGroupAlias);
            _result.setGroupRole(_cursor.getInt(_cursorIndexOfGroupRole));
            final boolean _tmpForbidSpeak;
            _tmpForbidSpeak = _cursor.getInt(_cursorIndexOfForbidSpeak) != 0;
            _result.setForbidSpeak(_tmpForbidSpeak);
            _result.setForbidSpeakEnd(_cursor.getLong(_cursorIndexOfForbidSpeakEnd));
            _result.setLevel(_cursor.getLong(_cursorIndexOfLevel));
            _result.setLoginId(_cursor.getLong(_cursorIndexOfLoginId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // One-shot read of one member by group, user and login. The Single emits the entity, or fails
  // with EmptyResultSetException when no row matches, so callers handle that error instead of a
  // null.
  @Override
  public Single<GroupMemberEntity> getGroupMemberSingleRx(long gid, long uid, long loginId) {
    final String _sql = "SELECT * from group_member where group_id=? and user_id = ? and login_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, loginId);
    // createSingle watches no tables; the query runs once per subscription.
    return RxRoom.createSingle(new Callable<GroupMemberEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public GroupMemberEntity call() throws Exception {
        // The query is bound once when this method is called, so every subscription to the
        // returned Single reads the same group, user and login.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfGroupAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "group_alias");
          final int _cursorIndexOfGroupRole = CursorUtil.getColumnIndexOrThrow(_cursor, "group_role");
          final int _cursorIndexOfForbidSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "forbidSpeak");
          final int _cursorIndexOfForbidSpeakEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "forbidSpeakEnd");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
          final GroupMemberEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new GroupMemberEntity();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setGid(_cursor.getLong(_cursorIndexOfGid));
            _result.setUid(_cursor.getLong(_cursorIndexOfUid));
            final String _tmpGroupAlias;
            if (_cursor.isNull(_cursorIndexOfGroupAlias)) {
              _tmpGroupAlias = null;
            } else {
              _tmpGroupAlias = _cursor.getString(_cursorIndexOfGroupAlias);
            }
            _result.setGroupAlias(_tmpGroupAlias);
            _result.setGroupRole(_cursor.getInt(_cursorIndexOfGroupRole));
            final boolean _tmpForbidSpeak;
            _tmpForbidSpeak = _cursor.getInt(_cursorIndexOfForbidSpeak) != 0;
            _result.setForbidSpeak(_tmpForbidSpeak);
            _result.setForbidSpeakEnd(_cursor.getLong(_cursorIndexOfForbidSpeakEnd));
            _result.setLevel(_cursor.getLong(_cursorIndexOfLevel));
            _result.setLoginId(_cursor.getLong(_cursorIndexOfLoginId));
          } else {
            _result = null;
          }
          // A Single cannot emit null, so the empty case becomes an exception that carries the SQL
          // text.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Lists every member row of a group across all logins, since there is no login condition. The
  // Single emits an empty list when nothing matches and does not fail in that case.
  @Override
  public Single<List<GroupMemberEntity>> getGroupMembersRx(long gid) {
    final String _sql = "SELECT * from group_member where group_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    return RxRoom.createSingle(new Callable<List<GroupMemberEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<GroupMemberEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfGroupAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "group_alias");
          final int _cursorIndexOfGroupRole = CursorUtil.getColumnIndexOrThrow(_cursor, "group_role");
          final int _cursorIndexOfForbidSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "forbidSpeak");
          final int _cursorIndexOfForbidSpeakEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "forbidSpeakEnd");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
          // The list is sized from the cursor's row count; for an empty group that count is 0 and
          // the loop below never runs.
          final List<GroupMemberEntity> _result = new ArrayList<GroupMemberEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so it visits each row once, in whatever order
          // SQLite returns them because there is no ORDER BY.
          while(_cursor.moveToNext()) {
            final GroupMemberEntity _item;
            _item = new GroupMemberEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setGid(_cursor.getLong(_cursorIndexOfGid));
            _item.setUid(_cursor.getLong(_cursorIndexOfUid));
            final String _tmpGroupAlias;
            if (_cursor.isNull(_cursorIndexOfGroupAlias)) {
              _tmpGroupAlias = null;
            } else {
              _tmpGroupAlias = _cursor.getString(_cursorIndexOfGroupAlias);
            }
            _item.setGroupAlias(_tmpGroupAlias);
            _item.setGroupRole(_cursor.getInt(_cursorIndexOfGroupRole));
            final boolean _tmpForbidSpeak;
            _tmpForbidSpeak = _cursor.getInt(_cursorIndexOfForbidSpeak) != 0;
            _item.setForbidSpeak(_tmpForbidSpeak);
            _item.setForbidSpeakEnd(_cursor.getLong(_cursorIndexOfForbidSpeakEnd));
            _item.setLevel(_cursor.getLong(_cursorIndexOfLevel));
            _item.setLoginId(_cursor.getLong(_cursorIndexOfLoginId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Reads every member of a group under one login, each joined with its user row and with the
  // login's own friend_relation row for that user. It returns a list of GroupMemberExtra in
  // SQLite's order, and an empty list means no members.
  @Override
  public List<GroupMemberExtra> getGroupMemberExtras(long gid, long loginId) {
    // The LEFT JOINs keep members that have no user or friend_relation row. The friend_relation
    // join also requires its login_id to equal the first argument, so relation, alias and mute
    // come from the viewing login's own friend data.
    final String _sql = "SELECT group_member.group_id,group_member.group_alias,group_member.group_role,group_member.forbidSpeak,group_member.user_id,group_member.group_id,group_member.forbidSpeakEnd,group_member.level,user.name,user.name_in_latin,user.avatar,friend_relation.relation,friend_relation.alias,friend_relation.alias_desc,user.sex,user.age,user.signature,friend_relation.mute" + " from group_member LEFT JOIN user on group_member.user_id=user.uid LEFT JOIN friend_relation on friend_relation.uid=user.uid and friend_relation.login_id=? where group_member.group_id=? and group_member.login_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // loginId is bound twice, at 1 for the join condition and at 3 for the member filter; the
    // group is at 2.
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, loginId);
    __db.assertNotSuspendingTransaction();
    // Unlike the SELECT * queries, this result is read by position with no name lookup.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are read by their position in the SELECT list, so reordering that list means
      // renumbering every getter below.
      final List<GroupMemberExtra> _result = new ArrayList<GroupMemberExtra>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMemberExtra _item;
        _item = new GroupMemberExtra();
        // Index 0 is group_member.group_id, read as an int.
        _item.setGid(_cursor.getInt(0));
        final String _tmpGroupAlias;
        if (_cursor.isNull(1)) {
          _tmpGroupAlias = null;
        } else {
          _tmpGroupAlias = _cursor.getString(1);
        }
        _item.setGroupAlias(_tmpGroupAlias);
        _item.setGroupRole(_cursor.getInt(2));
        // Index 3 is forbidSpeak, and any non-zero value reads as true.
        _item.setForbidSpeak(_cursor.getInt(3) != 0);
        _item.setUid(_cursor.getLong(4));
        _item.setGid(_cursor.getInt(0));
        _item.setForbidSpeakEnd(_cursor.getLong(6));
        _item.setLevel(_cursor.getLong(7));
        final String _tmpName;
        // Strings from the user table, at indexes 8 to 10 and 16, are NULL when the member has no
        // user row, and the isNull checks map them to null.
        if (_cursor.isNull(8)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(8);
        }
        _item.setName(_tmpName);
        final String _tmpLatin;
        if (_cursor.isNull(9)) {
          _tmpLatin = null;
        } else {
          _tmpLatin = _cursor.getString(9);
        }
        _item.setLatin(_tmpLatin);
        final String _tmpAvatar;
        if (_cursor.isNull(10)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(10);
        }
        _item.setAvatar(_tmpAvatar);
        // Index 11 is friend_relation.relation, from the join on the viewing login.
        _item.setRelation(_cursor.getInt(11));
        final String _tmpAlias;
        if (_cursor.isNull(12)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(12);
        }
        _item.setAlias(_tmpAlias);
        final String _tmpAliasDesc;
        if (_cursor.isNull(13)) {
          _tmpAliasDesc = null;
        } else {
          _tmpAliasDesc = _cursor.getString(13);
        }
        _item.setAliasDesc(_tmpAliasDesc);
        _item.setSex(_cursor.getInt(14));
        _item.setAge(_cursor.getInt(15));
        final String _tmpSignature;
        if (_cursor.isNull(16)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _cursor.getString(16);
        }
        _item.setSignature(_tmpSignature);
        // Index 17 is friend_relation.mute, turned into a boolean by the non-zero test.
        _item.setMute(_cursor.getInt(17) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same join and mapping as getGroupMemberExtras, but ordered by group_role ascending, so lower
  // role numbers come first. Members with equal roles have no defined order among themselves.
  @Override
  public List<GroupMemberExtra> getGroupMembers(long gid, long loginId) {
    // Apart from the ORDER BY on group_member.group_role, the SQL is the same as in
    // getGroupMemberExtras, and so are the bindings and column positions.
    final String _sql = "SELECT group_member.group_id,group_member.group_alias,group_member.group_role,group_member.forbidSpeak,group_member.user_id,group_member.group_id,group_member.forbidSpeakEnd,group_member.level,user.name,user.name_in_latin,user.avatar,friend_relation.relation,friend_relation.alias,friend_relation.alias_desc,user.sex,user.age,user.signature,friend_relation.mute" + " from group_member LEFT JOIN user on group_member.user_id=user.uid LEFT JOIN friend_relation on friend_relation.uid=user.uid and friend_relation.login_id=? where group_member.group_id=? and group_member.login_id=? order by group_member.group_role";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, loginId);
    __db.assertNotSuspendingTransaction();
    // The cursor is read on the calling thread, and the list is complete once the method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GroupMemberExtra> _result = new ArrayList<GroupMemberExtra>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMemberExtra _item;
        _item = new GroupMemberExtra();
        _item.setGid(_cursor.getInt(0));
        final String _tmpGroupAlias;
        if (_cursor.isNull(1)) {
          _tmpGroupAlias = null;
        } else {
          _tmpGroupAlias = _cursor.getString(1);
        }
        _item.setGroupAlias(_tmpGroupAlias);
        _item.setGroupRole(_cursor.getInt(2));
        _item.setForbidSpeak(_cursor.getInt(3) != 0);
        _item.setUid(_cursor.getLong(4));
        _item.setGid(_cursor.getInt(0));
        _item.setForbidSpeakEnd(_cursor.getLong(6));
        _item.setLevel(_cursor.getLong(7));
        final String _tmpName;
        if (_cursor.isNull(8)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(8);
        }
        _item.setName(_tmpName);
        final String _tmpLatin;
        if (_cursor.isNull(9)) {
          _tmpLatin = null;
        } else {
          _tmpLatin = _cursor.getString(9);
        }
        _item.setLatin(_tmpLatin);
        final String _tmpAvatar;
        if (_cursor.isNull(10)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(10);
        }
        _item.setAvatar(_tmpAvatar);
        _item.setRelation(_cursor.getInt(11));
        final String _tmpAlias;
        if (_cursor.isNull(12)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(12);
        }
        _item.setAlias(_tmpAlias);
        final String _tmpAliasDesc;
        if (_cursor.isNull(13)) {
          _tmpAliasDesc = null;
        } else {
          _tmpAliasDesc = _cursor.getString(13);
        }
        _item.setAliasDesc(_tmpAliasDesc);
        _item.setSex(_cursor.getInt(14));
        _item.setAge(_cursor.getInt(15));
        final String _tmpSignature;
        if (_cursor.isNull(16)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _cursor.getString(16);
        }
        _item.setSignature(_tmpSignature);
        _item.setMute(_cursor.getInt(17) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Members of a group under one login except the given user, ordered by role ascending. Example:
  // group 5 with users 1, 2 and 3, queried with uid 2, yields the rows for users 1 and 3.
  @Override
  public List<GroupMemberExtra> getGroupMemberExtrasNotContains(long gid, long uid, long loginId) {
    final String _sql = "SELECT group_member.group_id,group_member.group_alias,group_member.group_role,group_member.forbidSpeak,group_member.user_id,group_member.group_id,group_member.forbidSpeakEnd,group_member.level,user.name,user.name_in_latin,user.avatar,friend_relation.relation,friend_relation.alias,friend_relation.alias_desc,user.sex,user.age,user.signature,friend_relation.mute" + " from group_member LEFT JOIN user on group_member.user_id=user.uid LEFT JOIN friend_relation on friend_relation.uid=user.uid and friend_relation.login_id=? where group_member.group_id=? and group_member.user_id!=? and group_member.login_id=? order by group_member.group_role asc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Four arguments: the login for the join, the group, the excluded user, then the login again
    // for the member filter.
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 4;
    _statement.bindLong(_argIndex, loginId);
    __db.assertNotSuspendingTransaction();
    // If the excluded user is the only member, the cursor is empty and an empty list is returned.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GroupMemberExtra> _result = new ArrayList<GroupMemberExtra>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMemberExtra _item;
        _item = new GroupMemberExtra();
        _item.setGid(_cursor.getInt(0));
        final String _tmpGroupAlias;
        if (_cursor.isNull(1)) {
          _tmpGroupAlias = null;
        } else {
          _tmpGroupAlias = _cursor.getString(1);
        }
        _item.setGroupAlias(_tmpGroupAlias);
        _item.setGroupRole(_cursor.getInt(2));
        _item.setForbidSpeak(_cursor.getInt(3) != 0);
        _item.setUid(_cursor.getLong(4));
        _item.setGid(_cursor.getInt(0));
        _item.setForbidSpeakEnd(_cursor.getLong(6));
        _item.setLevel(_cursor.getLong(7));
        final String _tmpName;
        if (_cursor.isNull(8)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(8);
        }
        _item.setName(_tmpName);
        final String _tmpLatin;
        if (_cursor.isNull(9)) {
          _tmpLatin = null;
        } else {
          _tmpLatin = _cursor.getString(9);
        }
        _item.setLatin(_tmpLatin);
        final String _tmpAvatar;
        if (_cursor.isNull(10)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(10);
        }
        _item.setAvatar(_tmpAvatar);
        _item.setRelation(_cursor.getInt(11));
        final String _tmpAlias;
        if (_cursor.isNull(12)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(12);
        }
        _item.setAlias(_tmpAlias);
        final String _tmpAliasDesc;
        if (_cursor.isNull(13)) {
          _tmpAliasDesc = null;
        } else {
          _tmpAliasDesc = _cursor.getString(13);
        }
        _item.setAliasDesc(_tmpAliasDesc);
        _item.setSex(_cursor.getInt(14));
        _item.setAge(_cursor.getInt(15));
        final String _tmpSignature;
        if (_cursor.isNull(16)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _cursor.getString(16);
        }
        _item.setSignature(_tmpSignature);
        _item.setMute(_cursor.getInt(17) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Members whose group_role is exactly 2, for one group and login, sorted by role and then by
  // user.name_in_latin. The role value is fixed in the SQL and is not a parameter.
  @Override
  public List<GroupMemberExtra> getGroupMemberAdmins(long gid, long loginId) {
    // With group_role fixed at 2, every row has the same role, so the order is in effect by
    // name_in_latin. Members with no user row have NULL there, which SQLite sorts first in
    // ascending order.
    final String _sql = "SELECT group_member.group_id,group_member.group_alias,group_member.group_role,group_member.forbidSpeak,group_member.user_id,group_member.group_id,group_member.forbidSpeakEnd,group_member.level,user.name,user.name_in_latin,user.avatar,friend_relation.relation,friend_relation.alias,friend_relation.alias_desc,user.sex,user.age,user.signature,friend_relation.mute" + " from group_member LEFT JOIN user on group_member.user_id=user.uid LEFT JOIN friend_relation on friend_relation.uid=user.uid and friend_relation.login_id=? where group_member.group_id=? and group_member.login_id=? and group_member.group_role=2 order by group_member.group_role ,user.name_in_latin";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, loginId);
    __db.assertNotSuspendingTransaction();
    // Three arguments, as in getGroupMemberExtras: login, group, login.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GroupMemberExtra> _result = new ArrayList<GroupMemberExtra>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMemberExtra _item;
        _item = new GroupMemberExtra();
        _item.setGid(_cursor.getInt(0));
        final String _tmpGroupAlias;
        if (_cursor.isNull(1)) {
          _tmpGroupAlias = null;
        } else {
          _tmpGroupAlias = _cursor.getString(1);
        }
        _item.setGroupAlias(_tmpGroupAlias);
        _item.setGroupRole(_cursor.getInt(2));
        _item.setForbidSpeak(_cursor.getInt(3) != 0);
        _item.setUid(_cursor.getLong(4));
        _item.setGid(_cursor.getInt(0));
        _item.setForbidSpeakEnd(_cursor.getLong(6));
        _item.setLevel(_cursor.getLong(7));
        final String _tmpName;
        if (_cursor.isNull(8)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(8);
        }
        _item.setName(_tmpName);
        final String _tmpLatin;
        if (_cursor.isNull(9)) {
          _tmpLatin = null;
        } else {
          _tmpLatin = _cursor.getString(9);
        }
        _item.setLatin(_tmpLatin);
        final String _tmpAvatar;
        if (_cursor.isNull(10)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(10);
        }
        _item.setAvatar(_tmpAvatar);
        _item.setRelation(_cursor.getInt(11));
        final String _tmpAlias;
        if (_cursor.isNull(12)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(12);
        }
        _item.setAlias(_tmpAlias);
        final String _tmpAliasDesc;
        if (_cursor.isNull(13)) {
          _tmpAliasDesc = null;
        } else {
          _tmpAliasDesc = _cursor.getString(13);
        }
        _item.setAliasDesc(_tmpAliasDesc);
        _item.setSex(_cursor.getInt(14));
        _item.setAge(_cursor.getInt(15));
        final String _tmpSignature;
        if (_cursor.isNull(16)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _cursor.getString(16);
        }
        _item.setSignature(_tmpSignature);
        _item.setMute(_cursor.getInt(17) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Members of one group under one login whose mute flag equals banned and whose role equals role,
  // sorted by forbidSpeakEnd ascending. For example, banned=true with role=3 returns muted members
  // with role 3, earliest end value first.
  @Override
  public List<GroupMemberExtra> getGroupMemberBannedExtras(long gid, boolean banned, int role,
      long loginId) {
    // Five placeholders: login for the join, group, login, the flag and the role, in that order.
    final String _sql = "SELECT group_member.group_id,group_member.group_alias,group_member.group_role,group_member.forbidSpeak,group_member.user_id,group_member.group_id,group_member.forbidSpeakEnd,group_member.level,user.name,user.name_in_latin,user.avatar,friend_relation.relation,friend_relation.alias,friend_relation.alias_desc,user.sex,user.age,user.signature,friend_relation.mute" + " from group_member LEFT JOIN user on group_member.user_id=user.uid LEFT JOIN friend_relation on friend_relation.uid=user.uid and friend_relation.login_id=? where group_member.group_id=? and group_member.login_id=? and group_member.forbidSpeak=? and group_member.group_role=? order by group_member.forbidSpeakEnd";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 4;
    // banned is encoded as 1 or 0 to match how the flag is stored, so the equality test finds the
    // stored rows.
    final int _tmp;
    _tmp = banned ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    _statement.bindLong(_argIndex, role);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GroupMemberExtra> _result = new ArrayList<GroupMemberExtra>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMemberExtra _item;
        _item = new GroupMemberExtra();
        _item.setGid(_cursor.getInt(0));
        final String _tmpGroupAlias;
        if (_cursor.isNull(1)) {
          _tmpGroupAlias = null;
        } else {
          _tmpGroupAlias = _cursor.getString(1);
        }
        _item.setGroupAlias(_tmpGroupAlias);
        _item.setGroupRole(_cursor.getInt(2));
        _item.setForbidSpeak(_cursor.getInt(3) != 0);
        _item.setUid(_cursor.getLong(4));
        _item.setGid(_cursor.getInt(0));
        _item.setForbidSpeakEnd(_cursor.getLong(6));
        _item.setLevel(_cursor.getLong(7));
        final String _tmpName;
        if (_cursor.isNull(8)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(8);
        }
        _item.setName(_tmpName);
        final String _tmpLatin;
        if (_cursor.isNull(9)) {
          _tmpLatin = null;
        } else {
          _tmpLatin = _cursor.getString(9);
        }
        _item.setLatin(_tmpLatin);
        final String _tmpAvatar;
        if (_cursor.isNull(10)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(10);
        }
        _item.setAvatar(_tmpAvatar);
        _item.setRelation(_cursor.getInt(11));
        final String _tmpAlias;
        if (_cursor.isNull(12)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(12);
        }
        _item.setAlias(_tmpAlias);
        final String _tmpAliasDesc;
        if (_cursor.isNull(13)) {
          _tmpAliasDesc = null;
        } else {
          _tmpAliasDesc = _cursor.getString(13);
        }
        _item.setAliasDesc(_tmpAliasDesc);
        _item.setSex(_cursor.getInt(14));
        _item.setAge(_cursor.getInt(15));
        final String _tmpSignature;
        if (_cursor.isNull(16)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _cursor.getString(16);
        }
        _item.setSignature(_tmpSignature);
        _item.setMute(_cursor.getInt(17) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Members whose role number is strictly greater than role and below 4, sorted by role and then
  // latin name, capped at limit rows. Example: role=1 with limit=20 returns at most 20 members
  // with role 2 or 3; role=3 returns none, since no integer lies between 3 and 4.
  @Override
  public List<GroupMemberExtra> getGroupMemberBelow(long gid, long loginId, int role, int limit) {
    // Placeholders are login for the join, group, login, the lower role bound, then the LIMIT. In
    // SQLite a negative LIMIT means no cap.
    final String _sql = "SELECT group_member.group_id,group_member.group_alias,group_member.group_role,group_member.forbidSpeak,group_member.user_id,group_member.group_id,group_member.forbidSpeakEnd,group_member.level ,user.name,user.name_in_latin,user.avatar,friend_relation.relation,friend_relation.alias,friend_relation.alias_desc,user.sex,user.age,user.signature,friend_relation.mute" + " from group_member LEFT JOIN user on group_member.user_id=user.uid LEFT JOIN friend_relation on friend_relation.uid=user.uid and friend_relation.login_id=? where group_member.group_id=? and group_member.login_id=? and group_member.group_role>? and group_member.group_role<4 order by group_member.group_role ,user.name_in_latin limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, role);
    _argIndex = 5;
    // limit feeds the LIMIT clause, so 0 returns an empty list.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GroupMemberExtra> _result = new ArrayList<GroupMemberExtra>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMemberExtra _item;
        _item = new GroupMemberExtra();
        _item.setGid(_cursor.getInt(0));
        final String _tmpGroupAlias;
        if (_cursor.isNull(1)) {
          _tmpGroupAlias = null;
        } else {
          _tmpGroupAlias = _cursor.getString(1);
        }
        _item.setGroupAlias(_tmpGroupAlias);
        _item.setGroupRole(_cursor.getInt(2));
        _item.setForbidSpeak(_cursor.getInt(3) != 0);
        _item.setUid(_cursor.getLong(4));
        _item.setGid(_cursor.getInt(0));
        _item.setForbidSpeakEnd(_cursor.getLong(6));
        _item.setLevel(_cursor.getLong(7));
        final String _tmpName;
        if (_cursor.isNull(8)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(8);
        }
        _item.setName(_tmpName);
        final String _tmpLatin;
        if (_cursor.isNull(9)) {
          _tmpLatin = null;
        } else {
          _tmpLatin = _cursor.getString(9);
        }
        _item.setLatin(_tmpLatin);
        final String _tmpAvatar;
        if (_cursor.isNull(10)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(10);
        }
        _item.setAvatar(_tmpAvatar);
        _item.setRelation(_cursor.getInt(11));
        final String _tmpAlias;
        if (_cursor.isNull(12)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(12);
        }
        _item.setAlias(_tmpAlias);
        final String _tmpAliasDesc;
        if (_cursor.isNull(13)) {
          _tmpAliasDesc = null;
        } else {
          _tmpAliasDesc = _cursor.getString(13);
        }
        _item.setAliasDesc(_tmpAliasDesc);
        _item.setSex(_cursor.getInt(14));
        _item.setAge(_cursor.getInt(15));
        final String _tmpSignature;
        if (_cursor.isNull(16)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _cursor.getString(16);
        }
        _item.setSignature(_tmpSignature);
        _item.setMute(_cursor.getInt(17) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Members with group_role at most role, sorted by role and then latin name, capped at limit.
  // Example: role=2 with limit=10 returns up to ten members whose role is 2 or lower, lowest role
  // first.
  @Override
  public List<GroupMemberExtra> getGroupMemberManagers(long gid, long loginId, int role, int limit) {
    // This select list names friend_relation.alias_desc twice, at positions 13 and 14. Every later
    // column therefore sits one place further along than in the other joined queries: sex 15, age
    // 16, signature 17, mute 18.
    final String _sql = "SELECT group_member.group_id,group_member.group_alias,group_member.group_role,group_member.forbidSpeak,group_member.user_id,group_member.group_id,group_member.forbidSpeakEnd,group_member.level,user.name,user.name_in_latin,user.avatar,friend_relation.relation,friend_relation.alias,friend_relation.alias_desc,friend_relation.alias_desc,user.sex,user.age,user.signature,friend_relation.mute" + " from group_member LEFT JOIN user on group_member.user_id=user.uid LEFT JOIN friend_relation on friend_relation.uid=user.uid and friend_relation.login_id=? where group_member.group_id=? and group_member.login_id=? and group_member.group_role<=? order by group_member.group_role ,user.name_in_latin limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, role);
    _argIndex = 5;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // Same argument layout as getGroupMemberBelow, but the role bound is inclusive and there is no
    // upper role limit.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GroupMemberExtra> _result = new ArrayList<GroupMemberExtra>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMemberExtra _item;
        _item = new GroupMemberExtra();
        _item.setGid(_cursor.getInt(0));
        final String _tmpGroupAlias;
        if (_cursor.isNull(1)) {
          _tmpGroupAlias = null;
        } else {
          _tmpGroupAlias = _cursor.getString(1);
        }
        _item.setGroupAlias(_tmpGroupAlias);
        _item.setGroupRole(_cursor.getInt(2));
        _item.setForbidSpeak(_cursor.getInt(3) != 0);
        _item.setUid(_cursor.getLong(4));
        _item.setGid(_cursor.getInt(0));
        _item.setForbidSpeakEnd(_cursor.getLong(6));
        _item.setLevel(_cursor.getLong(7));
        final String _tmpName;
        if (_cursor.isNull(8)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(8);
        }
        _item.setName(_tmpName);
        final String _tmpLatin;
        if (_cursor.isNull(9)) {
          _tmpLatin = null;
        } else {
          _tmpLatin = _cursor.getString(9);
        }
        _item.setLatin(_tmpLatin);
        final String _tmpAvatar;
        if (_cursor.isNull(10)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(10);
        }
        _item.setAvatar(_tmpAvatar);
        _item.setRelation(_cursor.getInt(11));
        final String _tmpAlias;
        if (_cursor.isNull(12)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(12);
        }
        _item.setAlias(_tmpAlias);
        final String _tmpAliasDesc;
        if (_cursor.isNull(13)) {
          _tmpAliasDesc = null;
        } else {
          _tmpAliasDesc = _cursor.getString(13);
        }
        _item.setAliasDesc(_tmpAliasDesc);
        final String _tmpAliasDesc1;
        if (_cursor.isNull(13)) {
          _tmpAliasDesc1 = null;
        } else {
          _tmpAliasDesc1 = _cursor.getString(13);
        }
        _item.setAliasDesc(_tmpAliasDesc1);
        // Indexes 15 to 18 follow this query's own select list, which is one column wider than the
        // others.
        _item.setSex(_cursor.getInt(15));
        _item.setAge(_cursor.getInt(16));
        final String _tmpSignature;
        if (_cursor.isNull(17)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _cursor.getString(17);
        }
        _item.setSignature(_tmpSignature);
        _item.setMute(_cursor.getInt(18) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the number of member rows for a group under one login, and emits again each time
  // group_member changes. COUNT(*) always yields one row, so an empty group emits 0.
  @Override
  public Observable<Integer> getGroupMemberCountRx(long gid, long loginId) {
    final String _sql = "SELECT COUNT(*) from group_member where group_id=? and login_id=?";
    // Two arguments: group then login.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, loginId);
    return RxRoom.createObservable(__db, false, new String[]{"group_member"}, new Callable<Integer>() {
      @Override
      protected void finalize() {
        // Held until the callable is collected, because every re-run after a table change reuses
        // the same bound query.
        _statement.release();
      }

      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Observes one member's joined view by group, user and login. Unlike the other Observables it
  // also watches user and friend_relation, so a change of name, avatar or friend alias triggers a
  // fresh emission. When no row matches, nothing is emitted.
  @Override
  public Observable<GroupMemberExtra> getGroupMemberExtraRx(long gid, long uid, long loginId) {
    final String _sql = "SELECT group_member.group_id,group_member.group_alias,group_member.group_role,group_member.forbidSpeak,group_member.user_id,group_member.group_id,group_member.forbidSpeakEnd,group_member.level,user.name,user.name_in_latin,user.avatar,friend_relation.relation,friend_relation.alias,friend_relation.alias_desc,user.sex,user.age,user.signature,friend_relation.mute" + " from group_member LEFT JOIN user on group_member.user_id=user.uid LEFT JOIN friend_relation on friend_relation.uid=user.uid and friend_relation.login_id=? where group_member.group_id=? and group_member.user_id=? and group_member.login_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 4;
    _statement.bindLong(_argIndex, loginId);
    // All three tables of the join are listed, since a change in any of them can alter the result.
    return RxRoom.createObservable(__db, false, new String[]{"group_member","user","friend_relation"}, new Callable<GroupMemberExtra>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public GroupMemberExtra call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final GroupMemberExtra _result;
          // Only the first row is mapped; the group, user and login conditions are expected to
          // select one member.
          if(_cursor.moveToFirst()) {
            _result = new GroupMemberExtra();
            _result.setGid(_cursor.getInt(0));
            final String _tmpGroupAlias;
            if (_cursor.isNull(1)) {
              _tmpGroupAlias = null;
            } else {
              _tmpGroupAlias = _cursor.getString(1);
            }
            _result.setGroupAlias(_tmpGroupAlias);
            _result.setGroupRole(_cursor.getInt(2));
            _result.setForbidSpeak(_cursor.getInt(3) != 0);
            _result.setUid(_cursor.getLong(4));
            _result.setGid(_cursor.getInt(0));
            _result.setForbidSpeakEnd(_cursor.getLong(6));
            _result.setLevel(_cursor.getLong(7));
            final String _tmpName;
            if (_cursor.isNull(8)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(8);
            }
            _result.setName(_tmpName);
            final String _tmpLatin;
            if (_cursor.isNull(9)) {
              _tmpLatin = null;
            } else {
              _tmpLatin = _cursor.getString(9);
            }
            _result.setLatin(_tmpLatin);
            final String _tmpAvatar;
            if (_cursor.isNull(10)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(10);
            }
            _result.setAvatar(_tmpAvatar);
            _result.setRelation(_cursor.getInt(11));
            final String _tmpAlias;
            if (_cursor.isNull(12)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(12);
            }
            _result.setAlias(_tmpAlias);
            final String _tmpAliasDesc;
            if (_cursor.isNull(13)) {
              _tmpAliasDesc = null;
            } else {
              _tmpAliasDesc = _cursor.getString(13);
            }
            _result.setAliasDesc(_tmpAliasDesc);
            _result.setSex(_cursor.getInt(14));
            _result.setAge(_cursor.getInt(15));
            final String _tmpSignature;
            if (_cursor.isNull(16)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getString(16);
            }
            _result.setSignature(_tmpSignature);
            _result.setMute(_cursor.getInt(17) != 0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Blocking form of getGroupMemberExtraRx: it maps the first matching row, or returns null when
  // that member is not stored for that login.
  @Override
  public GroupMemberExtra getGroupMemberExtra(long gid, long uid, long loginId) {
    final String _sql = "SELECT group_member.group_id,group_member.group_alias,group_member.group_role,group_member.forbidSpeak,group_member.user_id,group_member.group_id,group_member.forbidSpeakEnd,group_member.level,user.name,user.name_in_latin,user.avatar,friend_relation.relation,friend_relation.alias,friend_relation.alias_desc,user.sex,user.age,user.signature,friend_relation.mute" + " from group_member LEFT JOIN user on group_member.user_id=user.uid LEFT JOIN friend_relation on friend_relation.uid=user.uid and friend_relation.login_id=? where group_member.group_id=? and group_member.user_id=? and group_member.login_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 4;
    _statement.bindLong(_argIndex, loginId);
    // Checked before querying, as in the other blocking reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final GroupMemberExtra _result;
      // An empty cursor leads to the null branch below instead of an exception.
      if(_cursor.moveToFirst()) {
        _result = new GroupMemberExtra();
        _result.setGid(_cursor.getInt(0));
        final String _tmpGroupAlias;
        if (_cursor.isNull(1)) {
          _tmpGroupAlias = null;
        } else {
          _tmpGroupAlias = _cursor.getString(1);
        }
        _result.setGroupAlias(_tmpGroupAlias);
        _result.setGroupRole(_cursor.getInt(2));
        _result.setForbidSpeak(_cursor.getInt(3) != 0);
        _result.setUid(_cursor.getLong(4));
        _result.setGid(_cursor.getInt(0));
        _result.setForbidSpeakEnd(_cursor.getLong(6));
        _result.setLevel(_cursor.getLong(7));
        final String _tmpName;
        if (_cursor.isNull(8)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(8);
        }
        _result.setName(_tmpName);
        final String _tmpLatin;
        if (_cursor.isNull(9)) {
          _tmpLatin = null;
        } else {
          _tmpLatin = _cursor.getString(9);
        }
        _result.setLatin(_tmpLatin);
        final String _tmpAvatar;
        if (_cursor.isNull(10)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(10);
        }
        _result.setAvatar(_tmpAvatar);
        _result.setRelation(_cursor.getInt(11));
        final String _tmpAlias;
        if (_cursor.isNull(12)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(12);
        }
        _result.setAlias(_tmpAlias);
        final String _tmpAliasDesc;
        if (_cursor.isNull(13)) {
          _tmpAliasDesc = null;
        } else {
          _tmpAliasDesc = _cursor.getString(13);
        }
        _result.setAliasDesc(_tmpAliasDesc);
        _result.setSex(_cursor.getInt(14));
        _result.setAge(_cursor.getInt(15));
        final String _tmpSignature;
        if (_cursor.isNull(16)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _cursor.getString(16);
        }
        _result.setSignature(_tmpSignature);
        _result.setMute(_cursor.getInt(17) != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no Room type converters are needed: every column maps to a
  // primitive or a String, and booleans are converted inline as 0 or 1.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
