/*
 * Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (com.github.li-xiaojun:XPopup, not served
 * here): the options of one popup, with the member names the app's sources use.
 */
package com.lxj.xpopup.core;

public class PopupInfo {
    /** Obfuscated name kept by the app's sources: whether the popup has a shadow (isHasShadowBg). */
    public Boolean h = Boolean.TRUE;
    public Boolean hasShadowBg = Boolean.TRUE;
    public Boolean dismissOnTouchOutside = Boolean.TRUE;
    public Boolean dismissOnBackPressed = Boolean.TRUE;
    public Boolean autoDismiss = Boolean.TRUE;
    public Boolean autoOpenSoftInput = Boolean.FALSE;

    public PopupInfo() {
    }

    boolean shadow() {
        return !Boolean.FALSE.equals(h) && !Boolean.FALSE.equals(hasShadowBg);
    }
}
