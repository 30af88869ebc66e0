/*
 * Stand-in for AndroidUtilCode's ToastUtils.
 */
package com.blankj.utilcode.util;

import toast.ToastUtils2;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        ToastUtils2.show(text);
    }
}
