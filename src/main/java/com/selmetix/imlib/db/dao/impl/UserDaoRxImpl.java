/*
 * Static pass-through from callers to the Room user DAO of the database held by the WindClient
 * singleton, covering user rows, friend relation rows and friend lookups. Each method logs a debug
 * marker and returns the DAO's RxJava Completable or Single unchanged, so the caller subscribes
 * and chooses the threads. Methods that are scoped to an account read UserSession.getLoginId()
 * when they are called, not when the result is subscribed to, so a Single built before a login
 * switch still queries the earlier account.
 */
package com.selmetix.imlib.db.dao.impl;

import router.ArouterUtils;

import log.LogUtils;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.entity.FriendRelationEntity;
import com.selmetix.imlib.db.entity.UserEntity;
import com.selmetix.imlib.db.inner.FriendExtra;

import java.util.List;

import app.track.UserSession;

import io.reactivex.Completable;
import io.reactivex.Single;

public class UserDaoRxImpl {
    public static Completable insertUserRx(UserEntity userEntity) {
        LogUtils.d("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().userDao().insertUserRx(userEntity);
    }

    public static Completable insertUsersRx(List<UserEntity> userEntityList) {
        LogUtils.d("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().userDao().insertUserRx(userEntityList);
    }

    public static Completable insertFriendRelationRx(FriendRelationEntity friendRelationEntity) {
        LogUtils.d("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().userDao().insertFriendRx(friendRelationEntity);
    }

    public static Completable insertFriendRelationsRx(List<FriendRelationEntity> friendRelationEntities) {
        LogUtils.d("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().userDao().insertFriendsRx(friendRelationEntities);
    }

    /**
     * The DAO call updates the logged-in account's friend relation row for this uid, not the user
     * row.
     */
    public static Completable updateUserBlank(long uid, int blank) {
        LogUtils.d("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().userDao().updateFriendRelationRx(uid, blank, UserSession.getLoginId());
    }

    public static Single<List<FriendExtra>> getBlankUserList() {
        LogUtils.d("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().userDao().getBlankUserRx(UserSession.getLoginId());
    }

    public static Single<List<FriendExtra>> getFriendRxByKeyWord(String kw) {
        LogUtils.d("=====-=-=-===-==--=-=-=-=--====");
        // kw is wrapped in % on both sides, the SQL LIKE wildcard, so for example "li" is passed
        // to the DAO as "%li%".
        return WindClient.getInstance().getDatabase().userDao().getFriendRxByKeyWord(ArouterUtils.concat("%", kw, "%"), 2, UserSession.getLoginId());
    }

}
