/*
 * Keeps one boolean per id in the MMKV store "at_group", keyed by the id's decimal string;
 * setRoomAit writes true, cancelRoomAit writes false, and isAit reads it with false for ids never
 * written.
 */
package com.selmetix.imlib.db.manager;

import com.tencent.mmkv.MMKV;

/**
 * 群@标记
 */

public class AtRoomManager {

    public static void cancelRoomAit(long toId) {
        MMKV.mmkvWithID("at_group").encode(String.valueOf(toId), false);
    }

    public static boolean isAit(long toId) {
        return MMKV.mmkvWithID("at_group").decodeBool(String.valueOf(toId), false);
    }

    public static void setRoomAit(long toId) {
        MMKV.mmkvWithID("at_group").encode(String.valueOf(toId), true);
    }
}
