/*
 * On click, parses the announcement's image field as JSON into a SitePostImage. It then closes the
 * home screen's dialog if one is open and routes to the web view path with the image's URL as the
 * data extra.
 */
package listener;

import android.text.TextUtils;
import android.view.View;

import bean.SitePostImage;

import chat.SiteAnnouncementResponse;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.lanbevan.home.HomeActivity;

/**
 * Opens the link of an image announcement in the in-app browser and closes the dialog.
 */
public final class ImageClickListener implements View.OnClickListener {

    public final HomeActivity activity;
    public final SiteAnnouncementResponse post;

    public ImageClickListener(HomeActivity activity, SiteAnnouncementResponse post) {
        this.activity = activity;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        SitePostImage image = new Gson().fromJson(post.getImage(), SitePostImage.class);
        // A null parse result, such as from a null image string, or an empty URL ends the click
        // with nothing done and the dialog still open.
        if (image == null || TextUtils.isEmpty(image.getUrl())) {
            return;
        }
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        ARouter.getInstance().build("/home/web/view")
                .withString("data", image.getUrl())
                .navigation(activity);
    }
}
