/*
 * Extends PopupInfo with boxed Boolean popup options set to non-null defaults. The final fields
 * hold the same value in every instance. Only the two dismiss options, touchPoint (null by
 * default) and isDarkStatusBar can change after construction.
 */
package app.popup;

import android.graphics.PointF;

public final class PopupConfig extends com.lxj.xpopup.core.PopupInfo
{
    public Boolean       isDismissOnBackPressed  = true;
    public Boolean       isDismissOnTouchOutside = true;
    public final Boolean isHasShadowBg           = true;
    public final Boolean isEnableDrag            = true;
    public final Boolean isAutoOpenSoftInput     = false;
    public PointF        touchPoint              = null;
    public final Boolean isAutoFocusEditText     = false;
    public Boolean       isDarkStatusBar         = true;
    public final Boolean isDestroyOnDismiss      = false;
    public final Boolean isForceNavigationBar    = true;
    public final Boolean isViewMode              = true;
    public final Boolean isLightStatusBar        = true;
}
