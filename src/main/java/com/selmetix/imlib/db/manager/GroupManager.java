/*
 * Stores a per-room flag for whether the group announcement is shown, in an MMKV store whose id
 * ends with the user id. The key joins GROUP_POST_SHOW_KEY with the room id, so room 42 uses
 * "group_post_show42"; rooms never written read as false.
 */
package com.selmetix.imlib.db.manager;

import com.tencent.mmkv.MMKV;

import app.track.UserSession;

public class GroupManager {

    public static final String GROUP_POST_SHOW_KEY = "group_post_show";
    /**
     * Evaluated once, when the class is initialized, using the user id returned at that moment.
     */
    public static final String GROUP_MANAGER_MMKV  = "group_manager_" + UserSession.getUserId();

    public static void announcementDismiss(long roomId) {
        MMKV.mmkvWithID(GROUP_MANAGER_MMKV).encode(GROUP_POST_SHOW_KEY + roomId, false);
    }

    public static void announcementShow(long roomId) {
        MMKV.mmkvWithID(GROUP_MANAGER_MMKV).encode(GROUP_POST_SHOW_KEY + roomId, true);
    }

    public static boolean isAnnouncementShow(long roomId) {
        return MMKV.mmkvWithID(GROUP_MANAGER_MMKV).decodeBool(GROUP_POST_SHOW_KEY + roomId, false);
    }
}
