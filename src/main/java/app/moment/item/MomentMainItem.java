/*
 * View model for one moment row: it holds the moment and its parsed image paths, and exposes
 * listeners that the layout binds. Likes go through MomentRequests with a
 * MomentMainRefreshObserver that writes the returned moment back into this row. Deleting a moment
 * or a comment shows a confirmation dialog through the hosting activity, and replies go to the
 * parent view model's replyTo. Image, profile and detail taps open other screens. Listeners that
 * need the activity do nothing when the view model has no callback.
 */
package app.moment.item;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbevan.moment.MomentMainActivity;
import com.lanbevan.moment.vm.MomentMainViewModel;
import com.lanbevan.moment.widget.CommentListView;
import com.lanbevan.moment.widget.liked.ShineButton;
import com.selmetix.kit.ui.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

import app.moment.MomentRequests;
import app.moment.action.DeleteMomentCommentConfirm;
import app.moment.action.MomentDeleteConfirm;
import app.track.UserSession;
import app.res.main.R;
import base.BaseItemViewModel;
import log.Logger;
import moment.model.Moment;
import router.ArouterUtils;

public final class MomentMainItem extends BaseItemViewModel<MomentMainViewModel> {

    public final ObservableField<Moment> moment = new ObservableField<>();
    public final ObservableArrayList<String> imageList = new ObservableArrayList<>();

    public final View.OnClickListener likeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The icon is looked up inside the clicked view, so this listener must be bound to a
            // view that contains the like icon.
            ShineButton likeIcon = v.findViewById(R.id.kit_moment_main_item_like_icon);
            boolean liked = !likeIcon.checked;
            // The icon is toggled at once, without waiting for the request.
            likeIcon.setChecked(liked, true);

            // Only the moment id is sent, not the new checked state; the moment the request emits
            // replaces this row's moment.
            MomentRequests.likeMoment(moment.get().getMoment().getId(),
                    new MomentMainRefreshObserver(MomentMainItem.this));
        }
    };

    public final View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MomentMainViewModel.Callback callback =viewModel.callback;
            if(null != callback) {
                // The callback is cast to MomentMainActivity, so any other callback implementation
                // would throw ClassCastException here.
                MomentMainActivity activity = ((MomentMainActivity) callback);
                activity.showConfirm("", "确定要删除本条动态吗？",
                        "确定", true, new MomentDeleteConfirm(activity, MomentMainItem.this));
            }
        }
    };

    public final View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passes 0L as the reply target where replyListener passes the tapped comment's id.
            viewModel.replyTo(MomentMainItem.this, 0L);
        }
    };


    public final View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tapped image's path is read from the view's tag under R.id.momentId, so the
            // binding must set that tag.
            final String path = (String) view.getTag(R.id.momentId);
            final ArrayList<String> imagePaths = new ArrayList<>();
            int pos = 0;
            // Copies imageList into a plain ArrayList for the Intent and finds the tapped path's
            // index. With duplicates the last match wins, and with no match the pager starts at 0.
            // For example, list [a, b, a] with a tapped gives pos 2.
            for (int i = 0; i < imageList.size(); i++) {
                imagePaths.add(imageList.get(i));
                if(imageList.get(i).equals(path)) {
                    pos = i;
                }
            }

            Logger.debug(imagePaths.toString());
            MomentMainViewModel.Callback callback =viewModel.callback;
            if(null != callback) {
                MomentMainActivity activity = ((MomentMainActivity) callback);

                Intent intent = new Intent(activity, ImagePagerActivity.class);
                // The pager receives the start index under "position" and the paths under
                // "imageList".
                intent.putExtra("position", pos);
                intent.putExtra("imageList", imagePaths);
                activity.startActivity(intent);
            }
        }
    };

    public final View.OnClickListener profileClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Routes to the author's profile, passing the moment's userId as "uid".
            ArouterUtils.build("/v9/user/profile")
                    .withLong("uid", moment.get().getMoment().getUserId())
                    .navigation();
        }
    };

    /** A tap on the row opens the moment's detail with its comments. */
    public final View.OnClickListener infoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ArouterUtils.build("/moment/info/")
                    .withLong("momentId", moment.get().getMoment().getId())
                    .navigation();
        }
    };

    public final CommentListView.ItemLongClickListener commentListener = new CommentListView.ItemLongClickListener() {
        @Override
        public void onItemLongClick(int position, Moment.MomentComment comment) {
            // Only the signed-in user's own comments can be deleted.
            MomentMainViewModel.Callback callback = viewModel.callback;
            if (null != callback && comment.getUserId() == UserSession.getCurrentUserId()) {
                MomentMainActivity activity = ((MomentMainActivity) callback);
                // The confirm action gets this row and the comment's id, so it can act on this
                // row's moment.
                activity.showConfirm("", "确定要删除这条评论吗？",
                        "确定", true, new DeleteMomentCommentConfirm(activity, MomentMainItem.this, comment.getId()));
            }
        }
    };

    public final CommentListView.ItemClickListener replyListener = new CommentListView.ItemClickListener() {
        @Override
        public void onItemClick(int position, Moment.MomentComment comment) {
            // Replying to a comment passes its id as the target.
            viewModel.replyTo(MomentMainItem.this, comment.getId());
        }
    };

    static class ImageListTypeToken extends TypeToken<List<String>> {}

    public MomentMainItem(MomentMainViewModel viewModel, Moment item) {
        super(viewModel);

        moment.set(item);

        // imageList is filled only here; later moment.set calls from the observers do not re-parse
        // it.
        try {
            String imagePathsJson = item.getMoment().getImage();
            //图片路径以 JSON 字符串数组保存
            imageList.addAll(new Gson().fromJson(imagePathsJson, new ImageListTypeToken().getType()));
        } catch (Exception e) {
            // Unparseable or null image JSON is logged with the raw value and leaves imageList
            // empty; the row still shows the moment.
            Logger.error(e, item.getMoment().getImage());
        }
    }
}
