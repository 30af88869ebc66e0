/*
 * The app's own debug-log helper that R8 placed in utilcode's package (b_2.a(msg) logs msg).
 * Not part of AndroidUtilCode.
 */
package com.blankj.utilcode.util;

import android.util.Log;

public final class b_2 {

    private b_2() {
    }

    public static void a(Object message) {
        Log.d("Wind", String.valueOf(message));
    }
}
