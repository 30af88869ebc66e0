/*
 * Stand-in for AndroidUtilCode's ToastUtils; a(text) is the obfuscated showShort(text).
 */
package com.blankj.utilcode.util;

import toast.ToastUtils2;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void a(CharSequence text) {
        ToastUtils2.show(text);
    }

    public static void showShort(CharSequence text) {
        ToastUtils2.show(text);
    }
}
