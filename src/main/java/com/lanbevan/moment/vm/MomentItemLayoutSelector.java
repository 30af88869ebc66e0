/*
 * Chooses the row layout for each item in the main list. A moment with a video uses the video
 * layout. Otherwise the layout depends on its image count, with a separate layout for each count
 * from one to nine and the plain item layout for any other count. Every branch binds the item
 * under the same variable id.
 */
package com.lanbevan.moment.vm;

import app.main.res.R;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.moment.item.MomentMainItem;
import binding.LayoutSelector;
import recycler.ObservableValue;

public final class MomentItemLayoutSelector implements LayoutSelector<MomentMainItem> {
    @Override
    public void select(@NonNull ObservableValue observableVall, MomentMainItem item) {
        // The video check runs first, so a moment with both a video and images still gets the
        // video layout; a null or empty video string counts as no video.
        if (!TextUtils.isEmpty(item.moment.get().getMoment().getVideo())) {
            observableVall.variableId = 73;
            observableVall.layoutId = R.layout.kit_moment_main_item_video_1;
            return;
        }

        // Counts outside one to nine reach the default, e.g. a moment with no images, or with
        // twelve, gets the plain item layout.
        switch (item.imageList.size()) {
            case 1:
                observableVall.variableId = 73;
                observableVall.layoutId = R.layout.kit_moment_main_item_image_1;
                break;
            case 2:
                observableVall.variableId = 73;
                observableVall.layoutId = R.layout.kit_moment_main_item_image_2;
                break;
            case 3:
                observableVall.variableId = 73;
                observableVall.layoutId = R.layout.kit_moment_main_item_image_3;
                break;
            case 4:
                observableVall.variableId = 73;
                observableVall.layoutId = R.layout.kit_moment_main_item_image_4;
                break;
            case 5:
                observableVall.variableId = 73;
                observableVall.layoutId = R.layout.kit_moment_main_item_image_5;
                break;
            case 6:
                observableVall.variableId = 73;
                observableVall.layoutId = R.layout.kit_moment_main_item_image_6;
                break;
            case 7:
                observableVall.variableId = 73;
                observableVall.layoutId = R.layout.kit_moment_main_item_image_7;
                break;
            case 8:
                observableVall.variableId = 73;
                observableVall.layoutId = R.layout.kit_moment_main_item_image_8;
                break;
            case 9:
                observableVall.variableId = 73;
                observableVall.layoutId = R.layout.kit_moment_main_item_image_9;
                break;
            default:
                observableVall.variableId = 73;
                observableVall.layoutId = R.layout.kit_moment_main_item;
                break;
        }
    }
}
