/*
 * The app's own helper that R8 placed in utilcode's package: a() is the app's name (as in the QR
 * tips "安全聊天，请使用" + name). Not part of AndroidUtilCode.
 */
package com.blankj.utilcode.util;

public final class a_2 {

    private a_2() {
    }

    public static String a() {
        return AppUtils.getAppName();
    }
}
