/*
 * Maintains wind_group_relation, the per-login rows that decide which groups GroupDao's reads
 * return and that hold each login's mute, top and top_time.
 */
package com.selmetix.imlib.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.selmetix.imlib.db.entity.GroupRelationEntity;

import java.util.List;

import io.reactivex.Completable;

@Dao
public interface GroupRelationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertGroupRelationProfilesRx(List<GroupRelationEntity> groupRelationEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertGroupRelationProfileRx(GroupRelationEntity groupRelationEntity);


    /**
     * Prunes this login's relations to the given set: with gids {1,2} and stored gids 1, 2 and 3,
     * only 3 is deleted. An empty array gives NOT IN (), which SQLite treats as true, so every
     * relation of this login is removed.
     */
    @Query("DELETE FROM wind_group_relation where wind_group_relation.gid not in (:gids)  and wind_group_relation.login_id=:loginId")
    Completable deleteGroupRelationNotInRx(long[] gids, long loginId);


    @Query("UPDATE wind_group_relation set mute = :mute where wind_group_relation.gid=:gid  and login_id=:loginId")
    Completable updateGroupProfileMuteRx(long gid, boolean mute,long loginId);

    @Query("DELETE from wind_group_relation where wind_group_relation.gid=:gid and wind_group_relation.login_id=:loginId")
    void deleteGroupRelation(long gid,long loginId);


    @Query("UPDATE wind_group_relation set top = :top2,top_time=:time where wind_group_relation.gid=:gid  and login_id=:loginId")
    void updateGroupProfileTop(long gid, boolean top2,long time,long loginId);

}
