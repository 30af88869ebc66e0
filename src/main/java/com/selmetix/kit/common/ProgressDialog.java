/*
 * Centred loading popup built on the XPopup library. It cannot be dismissed by an outside tap or
 * Back, so it closes only when dismissed in code, and it spins an image while optionally showing a
 * message. getImplLayoutId picks the layout from the field x, and updateView applies the message
 * and the spin once the views have been found in i().
 */
package com.selmetix.kit.common;

import app.kit.res.R;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;

import app.popup.PopupConfig;

public class ProgressDialog extends CenterPopupView {


    public final RotateAnimation spinAnimation;
    public TextView titleView;
    public ImageView progressImage;
    public String message;

    public ProgressDialog(Context context) {
        super(context);
        this.a = new PopupConfig();
        PopupInfo tmp = this.a;
        tmp.dismissOnTouchOutside = tmp.dismissOnBackPressed = Boolean.FALSE;

        // One full turn about the image centre every 600 ms at constant speed, repeating without
        // end.
        spinAnimation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setDuration(600);
        spinAnimation.setFillAfter(true);
        spinAnimation.setRepeatMode(Animation.RESTART);
        spinAnimation.setInterpolator(new LinearInterpolator());
        spinAnimation.setRepeatCount(Animation.INFINITE);
    }

    @Override
    public int getImplLayoutId() {
        // 0 selects the library's default loading layout; BaseActivity and WindFragment set x to
        // the kit's progress layout.
        return x == 0 ? R.layout._xpopup_center_impl_loading : x;
    }

    @Override
    public final void i() {
        super.i();
        titleView = findViewById(R.id.tv_title);
        progressImage = findViewById(R.id.iv_progress);

        updateView();
    }

    public final void updateView() {
        // Both must be present. A message set before the title view is found is applied on the
        // later call from i(), and a null message leaves the title as the layout defines it.
        if (message != null && titleView != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(message);
        }

        if (progressImage != null) {
            progressImage.startAnimation(spinAnimation);
        }

    }
}
