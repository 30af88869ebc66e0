/*
 * Holds two maps from numeric id to a Boolean flag, one for users and one for groups; both stay
 * null until their setters are called.
 */
package com.selmetix.imlib.bean.event;

import java.util.Map;

/**
 * 对象Map类型数据
 */
public final class EventTargetMaps {
    Map<Long, Boolean> userMap;
    Map<Long, Boolean> groupMap;

    public Map<Long, Boolean> getGroupMap() {
        return groupMap;
    }

    public Map<Long, Boolean> getUserMap() {
        return userMap;
    }

    public void setGroupMap(Map<Long, Boolean> groupMap) {
        this.groupMap = groupMap;
    }

    public void setUserMap(Map<Long, Boolean> userMap) {
        this.userMap = userMap;
    }
}
