/*
 * Stand-in for XPopup's com.lxj.xpopup.util.XPermission (not served here): only the callback
 * interface the app implements (a_2.a() runs once the permission is granted).
 */
package com.lxj.xpopup.util;

public final class XPermission {
    private XPermission() {
    }

    /** Permission callback. */
    public interface a_2 {
        /** Granted. */
        void a();
    }
}
