/*
 * Puts a fixed "我的好友" group at the front of a list of friend groups, then returns that same list,
 * now changed. The group has id 0, nid 0 and the current login id.
 */
package com.lanbevan.user.vm;

import io.reactivex.functions.Function;
import com.selmetix.imlib.db.entity.FriendGroupEntity;

import java.util.List;

import app.track.UserSession;


public final class UserFriendGroupMapper implements Function {
    @Override
    public Object apply(Object o) throws Exception {
        List<FriendGroupEntity> friendGroupEntities = (List<FriendGroupEntity>) o;
        // add(0, …) needs a mutable list. An empty input comes back holding only this entry.
        friendGroupEntities.add(0, FriendGroupEntity.FriendGroupEntityBuilder.aFriendGroupEntity()
                .withLoginId(UserSession.getLoginId())
                .withId(0)
                .withNid(0L)
                .withName("我的好友")
                .build());
        return friendGroupEntities;
    }
}
