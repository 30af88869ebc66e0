/*
 * Saves a push token together with its type in the MMKV store "mmkv-push". The type is stored as
 * its int value and turned back into a PushType with getEnumType on read.
 */
package com.selmetix.imlib.db.manager;

import com.tencent.mmkv.MMKV;

import app.push3.PushType;

public class WindPushManager {
    public static final String PUSH  = "mmkv-push";
    public static final String TOKEN = "token";
    public static final String TYPE  = "type";

    public static String getToken() {
        return MMKV.mmkvWithID(PUSH).decodeString(TOKEN);
    }

    public static PushType getTokenType() {
        return PushType.getEnumType(MMKV.mmkvWithID(PUSH).decodeInt(TYPE));
    }

    /**
     * Token and type are written as two separate keys in the same store; type must be non-null
     * because getTypeValue is called on it.
     */
    public static void saveToken(String token, PushType type) {
        MMKV mmkv = MMKV.mmkvWithID(PUSH);
        mmkv.encode(TOKEN, token);
        mmkv.encode(TYPE, type.getTypeValue());
    }
}
