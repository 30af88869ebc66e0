/*
 * Data-access contract for the custom_emotion table; every statement is limited to one login_id.
 * Inserts replace a conflicting row, writes and deletes return Completables that run on
 * subscription, and reads come as a plain list or as an Observable.
 */
package com.selmetix.imlib.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.selmetix.imlib.db.entity.CustomEmotionEntity;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;

@SuppressWarnings("unused")
@Dao
public interface CustomEmotionDao {

  /***************************** insertion ***********************************/

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  Completable saveCustomEmotion(CustomEmotionEntity customEmotion);

  /**
   * Same replace rule, applied to each entity of the list.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  Completable saveCustomEmotions(List<CustomEmotionEntity> customEmotion);

  /***************************** query ***********************************/
  @Query("SELECT * FROM custom_emotion where login_id=:loginId")
  List<CustomEmotionEntity> getCustomEmotions(long loginId);

  /**
   * Same query as getCustomEmotions, but the Observable emits the list again after changes to
   * custom_emotion.
   */
  @Query("SELECT * FROM custom_emotion where login_id=:loginId")
  Observable<List<CustomEmotionEntity>> getCustomEmotionsRx(long loginId);

  /******************************* delete ********************************/

  @Query("DELETE FROM custom_emotion WHERE custom_emotion_id=:customEmotionId and login_id=:loginId")
  Completable deleteCustomEmotion(long customEmotionId, long loginId);

  /**
   * Keeps only this login's rows whose path is in paths; for example paths {"a","b"} deletes every
   * other row of that login.
   */
  @Query("DELETE  FROM custom_emotion WHERE custom_emotion_path NOT IN (:paths) and login_id=:loginId")
  Completable deleteNotIn(String[] paths, long loginId);
}
