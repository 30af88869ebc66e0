/*
 * Stand-in for XPopup's com.lxj.xpopup.core.ImageViewerPopupView (not served here): a full-screen
 * viewer of a list of images (D, the image urls or files) at a position.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    /** The images shown (urls, paths or files). */
    public List<Object> D = new ArrayList<>();
    public int position;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    public int getRealPosition() {
        return D.isEmpty() ? 0 : Math.max(0, Math.min(position, D.size() - 1));
    }

    @Override
    protected int getContentWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Only the image at the clamped position is shown and nothing swipes here, unlike XPopup's
     * viewer, which pages through every item of D.
     */
    @Override
    protected View createContentView() {
        ImageView image = new ImageView(getContext());
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (!D.isEmpty()) {
            Glide.with(image).load(D.get(getRealPosition())).into(image);
        }
        image.setOnClickListener(v -> dismiss());
        return image;
    }

    @Override
    protected int getContentGravity() {
        return Gravity.CENTER;
    }
}
