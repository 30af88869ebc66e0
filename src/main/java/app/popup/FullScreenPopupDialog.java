/*
 * Shows an XPopup popup view as the whole content of a transparent, edge-to-edge dialog. Callers
 * assign popupView before the first show. onCreate then clears the window's background and
 * padding, sets system bar flags from the popup's PopupConfig, and installs popupView at the
 * window's height. On devices matched by isSpecialDevice, and only in portrait, onCreate lifts the
 * decor view by the navigation bar height and dispatchTouchEvent moves each touch down by the same
 * amount.
 */
package app.popup;

import app.R;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

import app.ui.WindowFlags;
import app.util.RomCompat;
import app.util.ScreenUtil;

public final class FullScreenPopupDialog extends Dialog
{
    /**
     * If this is still null when onCreate runs, the window is left unstyled and no content view is
     * set.
     */
    public BasePopupView popupView;

    public FullScreenPopupDialog(@NonNull Context context)
    {
        super(context, R.style._XPopup_TransparentDialog);
    }

    /**
     * True only for the ROM named first in RomCompat.ROM_NAMES, on Android 8.0 or 8.1 (API 26 or
     * 27), with a model containing "Y", "y" or "V1809A". It is re-evaluated on every touch.
     */
    public static boolean isSpecialDevice()
    {
        String model   = android.os.Build.MODEL;
        boolean isSamPling =
                model.contains("Y") || model.contains("y") || model
                        .contains("V1809A");
        return RomCompat.ROM_NAMES[0]
                .equals(RomCompat.getRom().name) &&
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                        || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) &&
                isSamPling;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // Adds the navigation bar height to Y and keeps X; with a 48 px bar, a touch at y=500
        // arrives at y=548.
        if(isSpecialDevice() && getContext().getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT)
        {
            event.setLocation(event.getX(), event.getY() + ScreenUtil.getNavigationBarHeight());
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Stops before any window change if the window, popupView or its config is missing.
        if(getWindow() == null || popupView == null)
            return;
        PopupConfig config = popupView.a;
        if(config == null)
            return;
        getWindow().setBackgroundDrawable(null);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        int rootViewVisibilityFlag;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                             WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                                         | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Translucent status or navigation flags would block the transparent status bar color set
        // next, so both are cleared and written back.
        lp.flags &= ~(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                      | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        getWindow().setAttributes(lp);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        rootViewVisibilityFlag = WindowFlags.value;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Only when isViewMode is false, this hides the decor child named navigationBarBackground
        // and hides the navigation bar itself in sticky immersive mode.
        if(!popupView.a.isViewMode)
        {
            // hide navigationBar bg
            ViewGroup decorViewGroup = (ViewGroup) getWindow().getDecorView();
            int       count          = decorViewGroup.getChildCount();
            for(int i = 0; i < count; i++)
            {
                final View  child         = decorViewGroup.getChildAt(i);
                final int   id            = child.getId();
                String      idResourceName = "";
                // Children without an id keep the empty name. An id that getResourceEntryName
                // cannot resolve throws, and the catch leaves it a non-match.
                if( id != View.NO_ID )
                    try
                    {
                        idResourceName =
                                getContext().getResources().getResourceEntryName(id);
                    }
                    catch( Exception ignored )
                    {

                    }
                if("navigationBarBackground".equals(idResourceName))
                {
                    child.setVisibility(View.INVISIBLE);
                }
            }
            decorViewGroup.setSystemUiVisibility( decorViewGroup.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        // hide status bar
        if(!popupView.a.isForceNavigationBar)
        {
            // Reached when isForceNavigationBar is false; FULLSCREEN hides the status bar and is
            // ORed onto the flags already set.
            ViewGroup decorViewGroup = (ViewGroup) getWindow().getDecorView();
            getWindow().getDecorView().setSystemUiVisibility(
                    decorViewGroup.getSystemUiVisibility() |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        else
        {
            rootViewVisibilityFlag = WindowFlags.value;
        }
        rootViewVisibilityFlag = WindowFlags.value;
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                              ViewGroup.LayoutParams.MATCH_PARENT);

        boolean isPortrait = getContext().getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT;
        if(isSpecialDevice() && isPortrait)
        {
            // Uses the larger of the usable and real screen heights, so 2200 and 2340 give 2340,
            // then moves the decor view up by the navigation bar height.
            getWindow().setLayout(ScreenUtil.getScreenWidth(getContext()),
                                  Math.max(ScreenUtil.getScreenHeight(getContext()),
                                           ScreenUtil.getRealScreenHeight(getContext())));
            getWindow().getDecorView().setTranslationY(-ScreenUtil.getNavigationBarHeight());
        }

        ViewGroup.LayoutParams params = popupView.getLayoutParams();
        // The popup height copies the window's, which is MATCH_PARENT (-1) by default or the
        // explicit pixel height on special devices.
        params.height = getWindow().getAttributes().height;
        setContentView(popupView, params);
    }
}
