package com.selmetix.imlib.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.selmetix.imlib.db.entity.CustomEmotionEntity;

import java.util.List;

import ri.a_2;
import ri.j_2;

/**
 * Room DAO for custom emotions. Every query is limited to a single login_id.
 */
@SuppressWarnings("unused")
@Dao
public interface CustomEmotionDao {

  /***************************** insertion ***********************************/

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  a_2 saveCustomEmotion(CustomEmotionEntity customEmotion);

  /**
   * REPLACE strategy: a row that conflicts on a key is replaced by the new one.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  a_2 saveCustomEmotions(List<CustomEmotionEntity> customEmotion);

  /***************************** query ***********************************/
  @Query("SELECT * FROM custom_emotion where login_id=:loginId")
  List<CustomEmotionEntity> getCustomEmotions(long loginId);

  @Query("SELECT * FROM custom_emotion where login_id=:loginId")
  j_2<List<CustomEmotionEntity>> getCustomEmotionsRx(long loginId);

  /******************************* delete ********************************/

  @Query("DELETE FROM custom_emotion WHERE custom_emotion_id=:customEmotionId and login_id=:loginId")
  a_2 deleteCustomEmotion(long customEmotionId, long loginId);

  /**
   * Deletes this login's emotions whose path is not in the paths array. An empty array is expanded
   * to "NOT IN ()" by the generated code.
   */
  @Query("DELETE  FROM custom_emotion WHERE custom_emotion_path NOT IN (:paths) and login_id=:loginId")
  a_2 deleteNotIn(String[] paths, long loginId);
}
