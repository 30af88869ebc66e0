/*
 * Reads and writes app-wide settings as key-value pairs in the MMKV store named by COMM_KEY, and
 * each method opens that store by id on every call. Read defaults differ: push and strong push
 * count as enabled until written, while ear audio and auto play count as off. Only putPushEnable
 * does more than write: after storing it posts the new value on the LiveEventBus channel
 * "push_enable", so observers act on a value that is already persisted.
 */
package com.selmetix.imlib.db.manager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

public class CommSettingManager {

    public static final String PUSH_KEY          = "push";
    public static final String COMM_KEY          = "comm_setting";
    public static final String MESSAGE_BACKGROUND = "message_background";
    public static final String AUTO_PLAY         = "auto_play";
    public static final String STRONG_PUSH       = "strong_push";
    public static final String AUDIO_EARS        = "audio_ears";

    public static boolean getAudioEars() {
        return MMKV.mmkvWithID(COMM_KEY).decodeBool(AUDIO_EARS, false);
    }

    /**
     * Passes no default, so for a missing key it returns whatever MMKV's decodeString yields in
     * that case.
     */
    public static String getMessageBackground() {
        return MMKV.mmkvWithID(COMM_KEY).decodeString(MESSAGE_BACKGROUND);
    }

    public static boolean getPushEnable() {
        return MMKV.mmkvWithID(COMM_KEY).decodeBool(PUSH_KEY, true);
    }

    public static boolean getStrongPushEnable() {
        return MMKV.mmkvWithID(COMM_KEY).decodeBool(STRONG_PUSH, true);
    }

    public static boolean getVideoPlayAuto() {
        return MMKV.mmkvWithID(COMM_KEY).decodeBool(AUTO_PLAY, false);
    }

    public static void putMessageBackground(String path) {
        MMKV.mmkvWithID(COMM_KEY).encode(MESSAGE_BACKGROUND, path);
    }

    public static void putPushEnable(boolean enable) {
        MMKV.mmkvWithID(COMM_KEY).encode(PUSH_KEY, enable);
        // Posted after the encode call, so a listener that reads getPushEnable on receipt sees the
        // new value.
        LiveEventBus.get("push_enable", Boolean.class).post(enable);
    }

    /**
     * Writes the AUTO_PLAY key, the same key getVideoPlayAuto reads.
     */
    public static void putVideoPlayInGSM(boolean in) {
        MMKV.mmkvWithID(COMM_KEY).encode(AUTO_PLAY, in);
    }

    public static void setAudioEars(boolean ears) {
        MMKV.mmkvWithID(COMM_KEY).encode(AUDIO_EARS, ears);
    }

    /**
     * Unlike the other setters, this returns the boolean result of MMKV's encode call.
     */
    public static boolean setStrongPushEnable(boolean enable) {
        return MMKV.mmkvWithID(COMM_KEY).encode(STRONG_PUSH, enable);
    }
}
