/*
 * Room database with ten entity tables at schema version 8 and seven abstract accessors for the
 * data-access interfaces. It also holds the migration steps from version 1 up to 8. Each step but
 * the last only adds columns with ALTER TABLE. The 7→8 step also adds message_show and then
 * refills it for stored messages: it reads them all, computes each display text with
 * MessageShowHelper and writes them back on an IO thread.
 */
package com.selmetix.imlib.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.selmetix.imlib.db.dao.CustomEmotionDao;
import com.selmetix.imlib.db.dao.GroupDao;
import com.selmetix.imlib.db.dao.GroupMemberDao;
import com.selmetix.imlib.db.dao.GroupRelationDao;
import com.selmetix.imlib.db.dao.MessageDao;
import com.selmetix.imlib.db.dao.RoomDao;
import com.selmetix.imlib.db.dao.UserDao;
import com.selmetix.imlib.db.dao.impl.MessageDaoRxImpl;
import com.selmetix.imlib.db.entity.CustomEmotionEntity;
import com.selmetix.imlib.db.entity.FriendGroupEntity;
import com.selmetix.imlib.db.entity.FriendRelationEntity;
import com.selmetix.imlib.db.entity.FriendRequestEntity;
import com.selmetix.imlib.db.entity.GroupEntity;
import com.selmetix.imlib.db.entity.GroupMemberEntity;
import com.selmetix.imlib.db.entity.GroupRelationEntity;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.RoomEntity;
import com.selmetix.imlib.db.entity.UserEntity;

import helper.MessageShowHelper;

import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import io.reactivex.functions.Function;

import log.Logger;

/**
 * Raising this version calls for a new Migration step ending at the new value, like those below;
 * exportSchema = false keeps Room from writing the schema out to a file.
 */
@Database(
    entities = {
        CustomEmotionEntity.class,
        FriendGroupEntity.class,
        FriendRelationEntity.class,
        FriendRequestEntity.class,
        GroupMemberEntity.class,
        MessageEntity.class,
        RoomEntity.class,
        UserEntity.class,
        GroupEntity.class,
        GroupRelationEntity.class

    },
    version = 8, exportSchema = false)
public abstract class WindDatabase extends RoomDatabase {


  public abstract CustomEmotionDao customEmotionDao();

  public abstract MessageDao messageDao();

  public abstract RoomDao roomDao();

  public abstract UserDao userDao();

  public abstract GroupDao groupDao();

  public abstract GroupRelationDao groupRelationDao();

  public abstract GroupMemberDao groupMemberDao();

  // Each Migration names the version it starts from and the one it ends at; chained, the seven
  // steps take a version-1 database to version 8 one version at a time.
  public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // The new column is nullable, so rows that already exist get NULL.
      database.execSQL("ALTER TABLE custom_emotion " + " ADD COLUMN custom_emotion_id INTEGER");
    }
  };

  public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE friend_relation " + " ADD COLUMN alias_desc TEXT");
    }
  };
  public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE friend_relation " + " ADD COLUMN alias_in_latin TEXT");
    }
  };
  public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // SQLite only accepts a new NOT NULL column that has a non-null default, so existing rooms
      // start with unread_num and mute both 0.
      database.execSQL(
          "ALTER TABLE room " + " ADD COLUMN unread_num INTEGER NOT NULL DEFAULT 0");
      database.execSQL(
          "ALTER TABLE room " + " ADD COLUMN mute INTEGER NOT NULL DEFAULT 0");
    }
  };
  public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // Same rule as above: existing groups get rejectMemberQuit = 0.
      database.execSQL(
          "ALTER TABLE wind_group " + " ADD COLUMN rejectMemberQuit INTEGER NOT NULL DEFAULT 0");
    }
  };
  public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // Nullable with no default, so existing users get NULL.
      database.execSQL(
          "ALTER TABLE user " + " ADD COLUMN background TEXT ");
    }
  };

  public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // Added before the backfill below, which sets messageShow on every stored message.
      database.execSQL(
          "ALTER TABLE message " + " ADD COLUMN message_show TEXT ");

      //更新messageShow
      Single allMessages = MessageDaoRxImpl.getAllMessageRxSingle();
      Single<List<MessageEntity>> messagesWithShow = ((Single<List<MessageEntity>>) allMessages).map(
          new Function<List<MessageEntity>, List<MessageEntity>>() {
            @Override
            public List<MessageEntity> apply(List<MessageEntity> messageEntities) throws Exception {
              // Each entity is changed in place and the same list is returned, so the list written
              // back is exactly the one read.
              for (MessageEntity messageEntity : messageEntities){
                messageEntity.setMessageShow(MessageShowHelper.getMessageShow(messageEntity));
              }
              return messageEntities;
            }
          });
      // The whole list goes to a single insertOrUpdateMessagesRx call, and the step completes when
      // that write completes.
      io.reactivex.Completable saveMessages = messagesWithShow.flatMapCompletable(
          new Function<List<MessageEntity>, io.reactivex.CompletableSource>() {
            @Override
            public io.reactivex.CompletableSource apply(List<MessageEntity> messageEntities) throws Exception {
              return MessageDaoRxImpl.insertOrUpdateMessagesRx(messageEntities);
            }
          });
      // The same scheduler is passed to both subscribeOn and observeOn.
      Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
      // Subscribed without blocking, so migrate returns before the backfill finishes. A failure is
      // only logged and does not fail the migration.
      saveMessages.subscribeOn(scheduler).observeOn(scheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(new io.reactivex.CompletableObserver() {
            // The Disposable is not kept, so nothing here can cancel the backfill once it starts.
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onComplete() {
              // Logged under the tag "DB".
              Logger.i("DB", "数据库更新成功");
            }

            @Override
            public void onError(Throwable e) {
              // The failure is logged with the exception's string form appended.
              Logger.e("DB", "数据库更新失败: " + e);
            }
          });


    }
  };





}
