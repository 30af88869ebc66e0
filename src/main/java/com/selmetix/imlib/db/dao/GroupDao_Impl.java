/*
 * Keeps a local record of chat groups and of each login's membership in them, stored in the
 * wind_group and wind_group_relation tables through Room on SQLite. The constructor prepares one
 * insert adapter and a set of reusable single-statement writers, and each write method then binds
 * its arguments, runs inside a database transaction and hands the statement back. Read methods
 * join each relation row to its group row and copy a fixed list of twenty columns, by position,
 * into GroupExtra objects. Blocking methods run on the caller's thread; the Completable, Single
 * and Observable methods do no work until subscribed. The Observable ones re-run their query
 * whenever either table changes.
 */
package com.selmetix.imlib.db.dao;

import io.reactivex.internal.operators.completable.CompletableFromCallable;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selmetix.imlib.db.entity.GroupEntity;
import com.selmetix.imlib.db.inner.GroupExtra;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Implements GroupDao over one RoomDatabase; every field is final and set once in the constructor,
 * so an instance can be shared for as long as that database is open.
 */
public final class GroupDao_Impl implements GroupDao {
  /**
   * Database that every query, transaction and prepared statement in this class runs against and
   * is bound to.
   */
  private final RoomDatabase __db;

  /**
   * Binds a GroupEntity's seventeen fields to the insert statement in column order; used for both
   * single and list inserts.
   */
  private final EntityInsertionAdapter<GroupEntity> __insertionAdapterOfGroupEntity;

  /**
   * Each SharedSQLiteStatement field below holds one fixed SQL text and lends out a compiled
   * statement through acquire(); callers must release() it so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroup;

  private final SharedSQLiteStatement __preparedStmtOfUpdateForbidAddingFriends;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupAllowInviteFriend;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupAllowShowQRCode;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupAnnouncement;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupHideGroupMemberList;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupHideGroupMemberListAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupHideGroupMemberNumber;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupJoinRule;

  /**
   * The only writer here that targets wind_group_relation rather than wind_group, since it changes
   * one login's role in a group.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupMineRole;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupMute;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupRejectMemberJoin;

  /**
   * Builds only the statement holders; SharedSQLiteStatement compiles its SQL lazily on first
   * acquire, so a database problem with a query shows up at first use, not here.
   */
  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupEntity = new EntityInsertionAdapter<GroupEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes with a key or unique constraint be replaced
        // rather than raise an error. nullif(?, 0) turns an id of 0 into NULL, so a fresh entity
        // with id 0 lets the table's key rule supply the value instead of storing 0.
        return "INSERT OR REPLACE INTO `wind_group` (`_id`,`gid`,`avatar`,`name`,`forbid_speak`,`announcement`,`announcement_top`,`create_time`,`version`,`forbidAddingFriends`,`hideGroupMemberList`,`hideGroupMemberListAll`,`allowInviteFromNormalMember`,`hideMemberNameWithNumber`,`allowShowQRCode`,`verifyJoinRequest`,`rejectMemberQuit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions 1 to 17 must follow the column list in createQuery one for one;
      // adding a column means changing both in step.
      @Override
      public void bind(SupportSQLiteStatement stmt, GroupEntity value) {
        // The id is bound as given; only the SQL nullif above treats 0 as "no id yet".
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGid());
        // Nullable strings are bound as SQL NULL instead of calling bindString with null, which
        // the statement API does not accept.
        if (value.getAvatar() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatar());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // Each boolean is stored as 1 or 0; the read methods turn any non-zero value back into
        // true.
        final int _tmp;
        _tmp = value.isForbidSpeak() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getAnnouncement() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAnnouncement());
        }
        final int _tmp_1;
        _tmp_1 = value.isAnnouncementTop() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // createTime and version are stored as plain integers with no conversion.
        stmt.bindLong(8, value.getCreateTime());
        stmt.bindLong(9, value.getVersion());
        final int _tmp_2;
        _tmp_2 = value.isForbidAddingFriends() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isHideGroupMemberList() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isHideGroupMemberListAll() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isAllowInviteFromNormalMember() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isHideMemberNameWithNumber() ? 1 : 0;
        stmt.bindLong(14, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isAllowShowQRCode() ? 1 : 0;
        stmt.bindLong(15, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isVerifyJoinRequest() ? 1 : 0;
        stmt.bindLong(16, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isRejectMemberQuit() ? 1 : 0;
        stmt.bindLong(17, _tmp_9);
      }
    };
    // Deletes by gid from wind_group only; this statement names no other table.
    this.__preparedStmtOfDeleteGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from wind_group where wind_group.gid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateForbidAddingFriends = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE wind_group set forbidAddingFriends=? where wind_group.gid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupAllowInviteFriend = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE wind_group set allowInviteFromNormalMember=? where wind_group.gid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupAllowShowQRCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE wind_group set allowShowQRCode=? where wind_group.gid=?";
        return _query;
      }
    };
    // Changes two columns together, the announcement text and its top flag, so they cannot drift
    // apart within one update.
    this.__preparedStmtOfUpdateGroupAnnouncement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE wind_group set announcement=?,announcement_top=? where gid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupHideGroupMemberList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE wind_group set hideGroupMemberList=? where wind_group.gid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupHideGroupMemberListAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE wind_group set hideGroupMemberListAll=? where wind_group.gid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupHideGroupMemberNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE wind_group set hideMemberNameWithNumber=? where wind_group.gid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupJoinRule = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE wind_group set verifyJoinRequest=? where gid=?";
        return _query;
      }
    };
    // Matches on both gid and login_id so that only the given login's membership row for that
    // group changes.
    this.__preparedStmtOfUpdateGroupMineRole = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE wind_group_relation set role=? where gid=? and login_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupMute = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE wind_group set forbid_speak=? where gid=?";
        return _query;
      }
    };
    // Writes the rejectMemberQuit column, the same column the insert binds at position 17.
    this.__preparedStmtOfUpdateGroupRejectMemberJoin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE wind_group set rejectMemberQuit=? where gid=?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one group row synchronously on the calling thread.
   */
  @Override
  public void insertGroupProfile(GroupEntity entity) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws before any work is done.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the write atomic; if insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deferred form of the single insert: nothing happens until subscription, and each subscription
   * repeats the insert on whatever scheduler the subscriber chooses. An exception inside call
   * reaches the subscriber as onError.
   */
  @Override
  public Completable insertGroupProfileRx(final GroupEntity entity) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGroupEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Inserts a whole list in one transaction, so either every entity is stored or, if one bind or
   * insert fails, none are. An empty list commits an empty transaction.
   */
  @Override
  public Completable insertGroupProfileRx(final List<GroupEntity> entity) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter walks the list and reuses one compiled statement for every entity.
          __insertionAdapterOfGroupEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Removes the group row for gid; if no row matches, nothing changes and no error is raised,
   * since the affected-row count is dropped.
   */
  @Override
  public void deleteGroup(long gid) {
    __db.assertNotSuspendingTransaction();
    // Bindings are applied to the borrowed statement before the transaction starts; they stay in
    // place until release clears them.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroup.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, gid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in the finally block, so the statement is returned even
      // when the delete throws.
      __preparedStmtOfDeleteGroup.release(_stmt);
    }
  }

  /**
   * Updates the announcement text and its top flag for one gid in a single statement.
   */
  @Override
  public void updateGroupAnnouncement(long gid, String announcement, boolean announcementTop) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupAnnouncement.acquire();
    int _argIndex = 1;
    // A null announcement clears the column to NULL, which getGroupEntity later reads back as a
    // null string.
    if (announcement == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, announcement);
    }
    // Argument order follows the placeholders in the SQL: text, then the top flag as 1 or 0, then
    // gid.
    _argIndex = 2;
    final int _tmp;
    _tmp = announcementTop ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, gid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupAnnouncement.release(_stmt);
    }
  }

  /**
   * Sets forbid_speak to 1 or 0 for the group; a gid with no row leaves the table unchanged.
   */
  @Override
  public void updateGroupMute(long gid, boolean forbidSpeak) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupMute.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = forbidSpeak ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, gid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupMute.release(_stmt);
    }
  }

  /**
   * Changes the role in wind_group_relation for the row matching both gid and loginId.
   */
  @Override
  public void updateGroupMineRole(long gid, int role, long loginId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupMineRole.acquire();
    int _argIndex = 1;
    // Placeholder order in the SQL is role, gid, login_id, so role is bound first even though it
    // is the second parameter.
    _stmt.bindLong(_argIndex, role);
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
      __preparedStmtOfUpdateGroupMineRole.release(_stmt);
    }
  }

  /**
   * Returns every group the login belongs to, one element per relation row, in whatever order
   * SQLite yields since the query has no ORDER BY. An empty list, never null, comes back when the
   * login has no rows.
   */
  @Override
  public List<GroupExtra> getGroupEntities(long loginId) {
    // The LEFT JOIN starts from wind_group_relation, so a relation row with no matching wind_group
    // row still appears, with NULL in all wind_group columns.
    final String _sql = "SELECT wind_group.gid,wind_group.avatar,wind_group.name,wind_group.forbid_speak,wind_group.announcement,wind_group.announcement_top,wind_group.create_time,wind_group.version,wind_group.hideGroupMemberList,wind_group.hideGroupMemberListAll,wind_group.allowInviteFromNormalMember,wind_group.hideMemberNameWithNumber,wind_group.allowShowQRCode,wind_group.verifyJoinRequest,wind_group.forbidAddingFriends,wind_group_relation.top,wind_group_relation.mute,wind_group_relation.role,wind_group_relation.top_time,rejectMemberQuit from wind_group_relation LEFT JOIN wind_group on wind_group.gid = wind_group_relation.gid where wind_group_relation.login_id=?";
    // Borrows a pooled query object sized for one argument; it is returned by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly with no cancellation signal; the false flag leaves the cursor
    // unwrapped.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list up front, so for example a login with 12 groups gets a list that
      // never resizes while being filled.
      final List<GroupExtra> _result = new ArrayList<GroupExtra>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupExtra _item;
        _item = new GroupExtra();
        final long _tmpGid;
        // Columns are read by position 0 to 19, matching the SELECT list; reordering or adding a
        // selected column shifts every index after it.
        _tmpGid = _cursor.getLong(0);
        _item.setGid(_tmpGid);
        final String _tmpAvatar;
        // String columns are checked for NULL first, which also covers the all-NULL group columns
        // of an unmatched LEFT JOIN row.
        if (_cursor.isNull(1)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(1);
        }
        _item.setAvatar(_tmpAvatar);
        final String _tmpName;
        if (_cursor.isNull(2)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(2);
        }
        _item.setName(_tmpName);
        final boolean _tmpForbidSpeak;
        // Flags use getInt and test for non-zero, undoing the 1 or 0 encoding used when writing; a
        // stored 2 would also read as true.
        _tmpForbidSpeak = _cursor.getInt(3) != 0;
        _item.setForbidSpeak(_tmpForbidSpeak);
        final String _tmpAnnouncement;
        if (_cursor.isNull(4)) {
          _tmpAnnouncement = null;
        } else {
          _tmpAnnouncement = _cursor.getString(4);
        }
        _item.setAnnouncement(_tmpAnnouncement);
        final boolean _tmpAnnouncementTop;
        _tmpAnnouncementTop = _cursor.getInt(5) != 0;
        _item.setAnnouncementTop(_tmpAnnouncementTop);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(6);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpVersion;
        // version is read as an int even though the insert binds it with bindLong.
        _tmpVersion = _cursor.getInt(7);
        _item.setVersion(_tmpVersion);
        final boolean _tmpHideGroupMemberList;
        _tmpHideGroupMemberList = _cursor.getInt(8) != 0;
        _item.setHideGroupMemberList(_tmpHideGroupMemberList);
        final boolean _tmpHideGroupMemberListAll;
        _tmpHideGroupMemberListAll = _cursor.getInt(9) != 0;
        _item.setHideGroupMemberListAll(_tmpHideGroupMemberListAll);
        final boolean _tmpAllowInviteFromNormalMember;
        _tmpAllowInviteFromNormalMember = _cursor.getInt(10) != 0;
        _item.setAllowInviteFromNormalMember(_tmpAllowInviteFromNormalMember);
        final boolean _tmpHideMemberNameWithNumber;
        _tmpHideMemberNameWithNumber = _cursor.getInt(11) != 0;
        _item.setHideMemberNameWithNumber(_tmpHideMemberNameWithNumber);
        final boolean _tmpAllowShowQRCode;
        _tmpAllowShowQRCode = _cursor.getInt(12) != 0;
        _item.setAllowShowQRCode(_tmpAllowShowQRCode);
        final boolean _tmpVerifyJoinRequest;
        _tmpVerifyJoinRequest = _cursor.getInt(13) != 0;
        _item.setVerifyJoinRequest(_tmpVerifyJoinRequest);
        final boolean _tmpForbidAddingFriends;
        _tmpForbidAddingFriends = _cursor.getInt(14) != 0;
        _item.setForbidAddingFriends(_tmpForbidAddingFriends);
        final boolean _tmpTop;
        // Indexes 15 to 18 come from wind_group_relation and describe this login's own settings
        // for the group, not the group itself.
        _tmpTop = _cursor.getInt(15) != 0;
        _item.setTop(_tmpTop);
        final boolean _tmpMute;
        _tmpMute = _cursor.getInt(16) != 0;
        _item.setMute(_tmpMute);
        final int _tmpRole;
        _tmpRole = _cursor.getInt(17);
        _item.setRole(_tmpRole);
        final long _tmpTopTime;
        _tmpTopTime = _cursor.getLong(18);
        _item.setTopTime(_tmpTopTime);
        final boolean _tmpRejectMemberQuit;
        _tmpRejectMemberQuit = _cursor.getInt(19) != 0;
        _item.setRejectMemberQuit(_tmpRejectMemberQuit);
        _result.add(_item);
      }
      // The list is fully built before the cursor closes, so callers never see a live cursor.
      return _result;
    } finally {
      // The cursor closes before the query object is released, and both happen even if mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one login's membership in one group; returns null when there is no relation row for
   * that pair.
   */
  @Override
  public GroupExtra getGroupEntity(long gid, long loginId) {
    // Same column list and join as getGroupEntities, with an extra filter on the relation's gid.
    final String _sql = "SELECT wind_group.gid,wind_group.avatar,wind_group.name,wind_group.forbid_speak,wind_group.announcement,wind_group.announcement_top,wind_group.create_time,wind_group.version,wind_group.hideGroupMemberList,wind_group.hideGroupMemberListAll,wind_group.allowInviteFromNormalMember,wind_group.hideMemberNameWithNumber,wind_group.allowShowQRCode,wind_group.verifyJoinRequest,wind_group.forbidAddingFriends,wind_group_relation.top,wind_group_relation.mute,wind_group_relation.role,wind_group_relation.top_time,rejectMemberQuit from wind_group_relation LEFT JOIN wind_group on wind_group.gid = wind_group_relation.gid where wind_group_relation.login_id=? and wind_group_relation.gid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 2;
    // loginId goes to placeholder 1 and gid to placeholder 2, the reverse of the parameter order,
    // because login_id comes first in the WHERE clause.
    _statement.bindLong(_argIndex, gid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final GroupExtra _result;
      // Only the first row is read; if duplicate relation rows exist for the pair, the rest are
      // ignored.
      if(_cursor.moveToFirst()) {
        final GroupExtra _item;
        _item = new GroupExtra();
        final long _tmpGid;
        _tmpGid = _cursor.getLong(0);
        _item.setGid(_tmpGid);
        final String _tmpAvatar;
        if (_cursor.isNull(1)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(1);
        }
        _item.setAvatar(_tmpAvatar);
        final String _tmpName;
        if (_cursor.isNull(2)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(2);
        }
        _item.setName(_tmpName);
        final boolean _tmpForbidSpeak;
        _tmpForbidSpeak = _cursor.getInt(3) != 0;
        _item.setForbidSpeak(_tmpForbidSpeak);
        final String _tmpAnnouncement;
        if (_cursor.isNull(4)) {
          _tmpAnnouncement = null;
        } else {
          _tmpAnnouncement = _cursor.getString(4);
        }
        _item.setAnnouncement(_tmpAnnouncement);
        final boolean _tmpAnnouncementTop;
        _tmpAnnouncementTop = _cursor.getInt(5) != 0;
        _item.setAnnouncementTop(_tmpAnnouncementTop);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(6);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(7);
        _item.setVersion(_tmpVersion);
        final boolean _tmpHideGroupMemberList;
        _tmpHideGroupMemberList = _cursor.getInt(8) != 0;
        _item.setHideGroupMemberList(_tmpHideGroupMemberList);
        final boolean _tmpHideGroupMemberListAll;
        _tmpHideGroupMemberListAll = _cursor.getInt(9) != 0;
        _item.setHideGroupMemberListAll(_tmpHideGroupMemberListAll);
        final boolean _tmpAllowInviteFromNormalMember;
        _tmpAllowInviteFromNormalMember = _cursor.getInt(10) != 0;
        _item.setAllowInviteFromNormalMember(_tmpAllowInviteFromNormalMember);
        final boolean _tmpHideMemberNameWithNumber;
        _tmpHideMemberNameWithNumber = _cursor.getInt(11) != 0;
        _item.setHideMemberNameWithNumber(_tmpHideMemberNameWithNumber);
        final boolean _tmpAllowShowQRCode;
        _tmpAllowShowQRCode = _cursor.getInt(12) != 0;
        _item.setAllowShowQRCode(_tmpAllowShowQRCode);
        final boolean _tmpVerifyJoinRequest;
        _tmpVerifyJoinRequest = _cursor.getInt(13) != 0;
        _item.setVerifyJoinRequest(_tmpVerifyJoinRequest);
        final boolean _tmpForbidAddingFriends;
        _tmpForbidAddingFriends = _cursor.getInt(14) != 0;
        _item.setForbidAddingFriends(_tmpForbidAddingFriends);
        final boolean _tmpTop;
        _tmpTop = _cursor.getInt(15) != 0;
        _item.setTop(_tmpTop);
        final boolean _tmpMute;
        _tmpMute = _cursor.getInt(16) != 0;
        _item.setMute(_tmpMute);
        final int _tmpRole;
        _tmpRole = _cursor.getInt(17);
        _item.setRole(_tmpRole);
        final long _tmpTopTime;
        _tmpTopTime = _cursor.getLong(18);
        _item.setTopTime(_tmpTopTime);
        final boolean _tmpRejectMemberQuit;
        _tmpRejectMemberQuit = _cursor.getInt(19) != 0;
        _item.setRejectMemberQuit(_tmpRejectMemberQuit);
        _result = _item;
      } else {
        // No matching row gives null rather than an empty GroupExtra.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable version of getGroupEntity that runs the query once on subscription and again
   * whenever Room reports a change to either joined table.
   */
  @Override
  public Observable<GroupExtra> getGroupEntityRx(long gid, long loginId) {
    final String _sql = "SELECT wind_group.gid,wind_group.avatar,wind_group.name,wind_group.forbid_speak,wind_group.announcement,wind_group.announcement_top,wind_group.create_time,wind_group.version,wind_group.hideGroupMemberList,wind_group.hideGroupMemberListAll,wind_group.allowInviteFromNormalMember,wind_group.hideMemberNameWithNumber,wind_group.allowShowQRCode,wind_group.verifyJoinRequest,wind_group.forbidAddingFriends,wind_group_relation.top,wind_group_relation.mute,wind_group_relation.role,wind_group_relation.top_time,rejectMemberQuit from wind_group_relation LEFT JOIN wind_group on wind_group.gid = wind_group_relation.gid where wind_group_relation.login_id=? and wind_group_relation.gid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, gid);
    // Both table names are listed because a change to the group row or to the membership row can
    // alter the joined result.
    return RxRoom.createObservable(__db, false, new String[]{"wind_group_relation","wind_group"}, new Callable<GroupExtra>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public GroupExtra call() throws Exception {
        // Each emission opens a new cursor on the same bound query; the bindings are fixed once,
        // when this method is called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final GroupExtra _result;
          if(_cursor.moveToFirst()) {
            _result = new GroupExtra();
            final long _tmpGid;
            _tmpGid = _cursor.getLong(0);
            _result.setGid(_tmpGid);
            final String _tmpAvatar;
            if (_cursor.isNull(1)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(1);
            }
            _result.setAvatar(_tmpAvatar);
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            _result.setName(_tmpName);
            final boolean _tmpForbidSpeak;
            _tmpForbidSpeak = _cursor.getInt(3) != 0;
            _result.setForbidSpeak(_tmpForbidSpeak);
            final String _tmpAnnouncement;
            if (_cursor.isNull(4)) {
              _tmpAnnouncement = null;
            } else {
              _tmpAnnouncement = _cursor.getString(4);
            }
            _result.setAnnouncement(_tmpAnnouncement);
            final boolean _tmpAnnouncementTop;
            _tmpAnnouncementTop = _cursor.getInt(5) != 0;
            _result.setAnnouncementTop(_tmpAnnouncementTop);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(6);
            _result.setCreateTime(_tmpCreateTime);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(7);
            _result.setVersion(_tmpVersion);
            final boolean _tmpHideGroupMemberList;
            _tmpHideGroupMemberList = _cursor.getInt(8) != 0;
            _result.setHideGroupMemberList(_tmpHideGroupMemberList);
            final boolean _tmpHideGroupMemberListAll;
            _tmpHideGroupMemberListAll = _cursor.getInt(9) != 0;
            _result.setHideGroupMemberListAll(_tmpHideGroupMemberListAll);
            final boolean _tmpAllowInviteFromNormalMember;
            _tmpAllowInviteFromNormalMember = _cursor.getInt(10) != 0;
            _result.setAllowInviteFromNormalMember(_tmpAllowInviteFromNormalMember);
            final boolean _tmpHideMemberNameWithNumber;
            _tmpHideMemberNameWithNumber = _cursor.getInt(11) != 0;
            _result.setHideMemberNameWithNumber(_tmpHideMemberNameWithNumber);
            final boolean _tmpAllowShowQRCode;
            _tmpAllowShowQRCode = _cursor.getInt(12) != 0;
            _result.setAllowShowQRCode(_tmpAllowShowQRCode);
            final boolean _tmpVerifyJoinRequest;
            _tmpVerifyJoinRequest = _cursor.getInt(13) != 0;
            _result.setVerifyJoinRequest(_tmpVerifyJoinRequest);
            final boolean _tmpForbidAddingFriends;
            _tmpForbidAddingFriends = _cursor.getInt(14) != 0;
            _result.setForbidAddingFriends(_tmpForbidAddingFriends);
            final boolean _tmpTop;
            _tmpTop = _cursor.getInt(15) != 0;
            _result.setTop(_tmpTop);
            final boolean _tmpMute;
            _tmpMute = _cursor.getInt(16) != 0;
            _result.setMute(_tmpMute);
            final int _tmpRole;
            _tmpRole = _cursor.getInt(17);
            _result.setRole(_tmpRole);
            final long _tmpTopTime;
            _tmpTopTime = _cursor.getLong(18);
            _result.setTopTime(_tmpTopTime);
            final boolean _tmpRejectMemberQuit;
            _tmpRejectMemberQuit = _cursor.getInt(19) != 0;
            _result.setRejectMemberQuit(_tmpRejectMemberQuit);
          } else {
            _result = null;
          }
          // When no row matches, call returns null instead of a GroupExtra.
          return _result;
        } finally {
          // Only the cursor is closed here; the query object must outlive this call for later
          // re-runs.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Finds this login's groups whose name matches a LIKE pattern, as a Single that queries once on
   * subscription and does not watch for later table changes.
   */
  @Override
  public Single<List<GroupExtra>> getGroupRxByKeyWord(String name, long loginId) {
    // The name is used as the LIKE pattern exactly as given, so the caller must add % or _
    // wildcards; without them only names equal to the text match, which SQLite's default LIKE
    // compares case-insensitively for ASCII letters.
    final String _sql = "SELECT wind_group.gid,wind_group.avatar,wind_group.name,wind_group.forbid_speak,wind_group.announcement,wind_group.announcement_top,wind_group.create_time,wind_group.version,wind_group.hideGroupMemberList,wind_group.hideGroupMemberListAll,wind_group.allowInviteFromNormalMember,wind_group.hideMemberNameWithNumber,wind_group.allowShowQRCode,wind_group.verifyJoinRequest,wind_group.forbidAddingFriends,wind_group_relation.top,wind_group_relation.mute,wind_group_relation.role,wind_group_relation.top_time,rejectMemberQuit from wind_group_relation LEFT JOIN wind_group on wind_group.gid = wind_group_relation.gid where wind_group_relation.login_id=? and wind_group.name like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 2;
    // A null name binds NULL, and LIKE NULL is never true, so the result is an empty list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Wraps the callable in a Single; the empty list case emits an empty list rather than an
    // error.
    return RxRoom.createSingle(new Callable<List<GroupExtra>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<GroupExtra> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<GroupExtra> _result = new ArrayList<GroupExtra>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupExtra _item;
            _item = new GroupExtra();
            // Same positional mapping as getGroupEntities; a row whose wind_group side is missing
            // cannot match the name filter, so every row here has a group.
            final long _tmpGid;
            _tmpGid = _cursor.getLong(0);
            _item.setGid(_tmpGid);
            final String _tmpAvatar;
            if (_cursor.isNull(1)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(1);
            }
            _item.setAvatar(_tmpAvatar);
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            _item.setName(_tmpName);
            final boolean _tmpForbidSpeak;
            _tmpForbidSpeak = _cursor.getInt(3) != 0;
            _item.setForbidSpeak(_tmpForbidSpeak);
            final String _tmpAnnouncement;
            if (_cursor.isNull(4)) {
              _tmpAnnouncement = null;
            } else {
              _tmpAnnouncement = _cursor.getString(4);
            }
            _item.setAnnouncement(_tmpAnnouncement);
            final boolean _tmpAnnouncementTop;
            _tmpAnnouncementTop = _cursor.getInt(5) != 0;
            _item.setAnnouncementTop(_tmpAnnouncementTop);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(6);
            _item.setCreateTime(_tmpCreateTime);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(7);
            _item.setVersion(_tmpVersion);
            final boolean _tmpHideGroupMemberList;
            _tmpHideGroupMemberList = _cursor.getInt(8) != 0;
            _item.setHideGroupMemberList(_tmpHideGroupMemberList);
            final boolean _tmpHideGroupMemberListAll;
            _tmpHideGroupMemberListAll = _cursor.getInt(9) != 0;
            _item.setHideGroupMemberListAll(_tmpHideGroupMemberListAll);
            final boolean _tmpAllowInviteFromNormalMember;
            _tmpAllowInviteFromNormalMember = _cursor.getInt(10) != 0;
            _item.setAllowInviteFromNormalMember(_tmpAllowInviteFromNormalMember);
            final boolean _tmpHideMemberNameWithNumber;
            _tmpHideMemberNameWithNumber = _cursor.getInt(11) != 0;
            _item.setHideMemberNameWithNumber(_tmpHideMemberNameWithNumber);
            final boolean _tmpAllowShowQRCode;
            _tmpAllowShowQRCode = _cursor.getInt(12) != 0;
            _item.setAllowShowQRCode(_tmpAllowShowQRCode);
            final boolean _tmpVerifyJoinRequest;
            _tmpVerifyJoinRequest = _cursor.getInt(13) != 0;
            _item.setVerifyJoinRequest(_tmpVerifyJoinRequest);
            final boolean _tmpForbidAddingFriends;
            _tmpForbidAddingFriends = _cursor.getInt(14) != 0;
            _item.setForbidAddingFriends(_tmpForbidAddingFriends);
            final boolean _tmpTop;
            _tmpTop = _cursor.getInt(15) != 0;
            _item.setTop(_tmpTop);
            final boolean _tmpMute;
            _tmpMute = _cursor.getInt(16) != 0;
            _item.setMute(_tmpMute);
            final int _tmpRole;
            _tmpRole = _cursor.getInt(17);
            _item.setRole(_tmpRole);
            final long _tmpTopTime;
            _tmpTopTime = _cursor.getLong(18);
            _item.setTopTime(_tmpTopTime);
            final boolean _tmpRejectMemberQuit;
            _tmpRejectMemberQuit = _cursor.getInt(19) != 0;
            _item.setRejectMemberQuit(_tmpRejectMemberQuit);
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
   * Lists this login's groups where its relation role equals the given value, and re-emits the
   * full list whenever either table changes.
   */
  @Override
  public Observable<List<GroupExtra>> getGroupsByRoleRx(int role, long loginId) {
    final String _sql = "SELECT wind_group.gid,wind_group.avatar,wind_group.name,wind_group.forbid_speak,wind_group.announcement,wind_group.announcement_top,wind_group.create_time,wind_group.version,wind_group.hideGroupMemberList,wind_group.hideGroupMemberListAll,wind_group.allowInviteFromNormalMember,wind_group.hideMemberNameWithNumber,wind_group.allowShowQRCode,wind_group.verifyJoinRequest,wind_group.forbidAddingFriends,wind_group_relation.top,wind_group_relation.mute,wind_group_relation.role,wind_group_relation.top_time,rejectMemberQuit from wind_group_relation LEFT JOIN wind_group on wind_group.gid = wind_group_relation.gid where wind_group_relation.login_id=? and wind_group_relation.role=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    _argIndex = 2;
    // role binds to placeholder 2 after loginId, matching the WHERE clause order rather than the
    // parameter order.
    _statement.bindLong(_argIndex, role);
    // Re-running on changes to wind_group_relation means a call to updateGroupMineRole makes a
    // group enter or leave this list on the next emission.
    return RxRoom.createObservable(__db, false, new String[]{"wind_group_relation","wind_group"}, new Callable<List<GroupExtra>>() {
      @Override
      public void finalize() {
        // Released only at finalize because every re-run reuses the same bound query object.
        _statement.release();
      }

      @Override
      public List<GroupExtra> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A fresh list is built on every emission, so earlier emitted lists are not changed
          // later.
          final List<GroupExtra> _result = new ArrayList<GroupExtra>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupExtra _item;
            _item = new GroupExtra();
            final long _tmpGid;
            _tmpGid = _cursor.getLong(0);
            _item.setGid(_tmpGid);
            final String _tmpAvatar;
            if (_cursor.isNull(1)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(1);
            }
            _item.setAvatar(_tmpAvatar);
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            _item.setName(_tmpName);
            final boolean _tmpForbidSpeak;
            _tmpForbidSpeak = _cursor.getInt(3) != 0;
            _item.setForbidSpeak(_tmpForbidSpeak);
            final String _tmpAnnouncement;
            if (_cursor.isNull(4)) {
              _tmpAnnouncement = null;
            } else {
              _tmpAnnouncement = _cursor.getString(4);
            }
            _item.setAnnouncement(_tmpAnnouncement);
            final boolean _tmpAnnouncementTop;
            _tmpAnnouncementTop = _cursor.getInt(5) != 0;
            _item.setAnnouncementTop(_tmpAnnouncementTop);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(6);
            _item.setCreateTime(_tmpCreateTime);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(7);
            _item.setVersion(_tmpVersion);
            final boolean _tmpHideGroupMemberList;
            _tmpHideGroupMemberList = _cursor.getInt(8) != 0;
            _item.setHideGroupMemberList(_tmpHideGroupMemberList);
            final boolean _tmpHideGroupMemberListAll;
            _tmpHideGroupMemberListAll = _cursor.getInt(9) != 0;
            _item.setHideGroupMemberListAll(_tmpHideGroupMemberListAll);
            final boolean _tmpAllowInviteFromNormalMember;
            _tmpAllowInviteFromNormalMember = _cursor.getInt(10) != 0;
            _item.setAllowInviteFromNormalMember(_tmpAllowInviteFromNormalMember);
            final boolean _tmpHideMemberNameWithNumber;
            _tmpHideMemberNameWithNumber = _cursor.getInt(11) != 0;
            _item.setHideMemberNameWithNumber(_tmpHideMemberNameWithNumber);
            final boolean _tmpAllowShowQRCode;
            _tmpAllowShowQRCode = _cursor.getInt(12) != 0;
            _item.setAllowShowQRCode(_tmpAllowShowQRCode);
            final boolean _tmpVerifyJoinRequest;
            _tmpVerifyJoinRequest = _cursor.getInt(13) != 0;
            _item.setVerifyJoinRequest(_tmpVerifyJoinRequest);
            final boolean _tmpForbidAddingFriends;
            _tmpForbidAddingFriends = _cursor.getInt(14) != 0;
            _item.setForbidAddingFriends(_tmpForbidAddingFriends);
            final boolean _tmpTop;
            _tmpTop = _cursor.getInt(15) != 0;
            _item.setTop(_tmpTop);
            final boolean _tmpMute;
            _tmpMute = _cursor.getInt(16) != 0;
            _item.setMute(_tmpMute);
            final int _tmpRole;
            _tmpRole = _cursor.getInt(17);
            _item.setRole(_tmpRole);
            final long _tmpTopTime;
            _tmpTopTime = _cursor.getLong(18);
            _item.setTopTime(_tmpTopTime);
            final boolean _tmpRejectMemberQuit;
            _tmpRejectMemberQuit = _cursor.getInt(19) != 0;
            _item.setRejectMemberQuit(_tmpRejectMemberQuit);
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
   * Deferred update of verifyJoinRequest for one gid; nothing runs until a subscriber subscribes.
   */
  @Override
  public Completable updateGroupJoinRule(final long gid, final boolean verifyJoinRequest) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is borrowed inside call, not when the Completable is built, so an
        // unsubscribed Completable holds no statement; each subscription borrows and binds again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupJoinRule.acquire();
        int _argIndex = 1;
        final int _tmp;
        // The captured boolean is fixed when the method is called; later subscriptions write the
        // same value.
        _tmp = verifyJoinRequest ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, gid);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateGroupJoinRule.release(_stmt);
        }
      }
    });
  }

  /**
   * Sets allowInviteFromNormalMember to 1 or 0 for the group, synchronously and in its own
   * transaction.
   */
  @Override
  public void updateGroupAllowInviteFriend(long gid, boolean allowInviteFromNormalMember) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupAllowInviteFriend.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = allowInviteFromNormalMember ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, gid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupAllowInviteFriend.release(_stmt);
    }
  }

  /**
   * Writes the hideMemberNameWithNumber column, bound as 1 or 0, for the given gid.
   */
  @Override
  public void updateGroupHideGroupMemberNumber(long gid, boolean hideMemberNameWithNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupHideGroupMemberNumber.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = hideMemberNameWithNumber ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, gid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupHideGroupMemberNumber.release(_stmt);
    }
  }

  /**
   * Deferred write of the rejectMemberQuit column; the same statement is borrowed, bound, run and
   * released on each subscription.
   */
  @Override
  public Completable updateGroupRejectMemberJoin(final long gid, final boolean rejectMemberQuit) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupRejectMemberJoin.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = rejectMemberQuit ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, gid);
        // A failed update skips setTransactionSuccessful, so endTransaction rolls back and the
        // exception reaches the subscriber as onError.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateGroupRejectMemberJoin.release(_stmt);
        }
      }
    });
  }

  /**
   * Sets hideGroupMemberList for one gid; the separate hideGroupMemberListAll flag has its own
   * method and is left untouched.
   */
  @Override
  public void updateGroupHideGroupMemberList(long gid, boolean hideGroupMemberList) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupHideGroupMemberList.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = hideGroupMemberList ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, gid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupHideGroupMemberList.release(_stmt);
    }
  }

  /**
   * Sets allowShowQRCode to 1 or 0; a missing gid changes no row and raises no error.
   */
  @Override
  public void updateGroupAllowShowQRCode(long gid, boolean allowShowQRCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupAllowShowQRCode.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = allowShowQRCode ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, gid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupAllowShowQRCode.release(_stmt);
    }
  }

  /**
   * Sets forbidAddingFriends for the group, following the same borrow, bind, transact and release
   * sequence as the other synchronous updates.
   */
  @Override
  public void updateForbidAddingFriends(long gid, boolean forbidAddingFriends) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateForbidAddingFriends.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = forbidAddingFriends ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, gid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateForbidAddingFriends.release(_stmt);
    }
  }

  /**
   * Sets hideGroupMemberListAll independently of hideGroupMemberList, so the two flags can hold
   * different values.
   */
  @Override
  public void updateGroupHideGroupMemberListAll(long gid, boolean hideGroupMemberListAll) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupHideGroupMemberListAll.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = hideGroupMemberListAll ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, gid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupHideGroupMemberListAll.release(_stmt);
    }
  }

  /**
   * Empty because every column maps straight to a long, int, boolean or String, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
