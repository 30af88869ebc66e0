/*
 * List row for the merged-message detail screen. It is either a date header (itemType 1, only
 * dateTitle set, listeners null) or a message row (itemType 2). A message row holds its
 * MessageExtra and two click handlers: the image handler opens the gallery. The video handler
 * parses the content as VideoContent and launches SimplePlayActivity with the video url, mute
 * false and TRANSITION true.
 */
package app.message.chat;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsActivityLifecycleImpl;
import com.blankj.utilcode.util.UtilsBridge;
import com.google.gson.Gson;
import com.lanbevan.message.vm.ZipMessageDetailViewModel;
import com.lanbevan.videoplayer.SimplePlayActivity;
import com.selmetix.imlib.db.entity.MessageExtra;

import app.message.VideoContent;
import base.BaseItemViewModel;

import java.util.Iterator;

public final class ZipMessageItem extends BaseItemViewModel<ZipMessageDetailViewModel> {

	/**
	 * 1 for date headers and 2 for message rows, fixed by which constructor ran.
	 */
	public final int itemType;
	public final ObservableField<MessageExtra> messageExtra = new ObservableField();
	public final ObservableField<String> dateTitle = new ObservableField();
	public View.OnClickListener videoClickListener;
	public ImageGalleryClickListener imageClickListener;

	public ZipMessageItem(ZipMessageDetailViewModel viewModel, String str) {
		super(viewModel);
		this.dateTitle.set(str);
		this.itemType = 1;
	}

	public ZipMessageItem(ZipMessageDetailViewModel viewModel, MessageExtra messageExtra2) {
		super(viewModel);
		this.messageExtra.set(messageExtra2);
		this.itemType = 2;
		this.videoClickListener = new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				ZipMessageDetailViewModel detailViewModel = (ZipMessageDetailViewModel) ZipMessageItem.this.viewModel;
				// The content is parsed per click from the captured constructor argument, not from
				// the observable field.
				String videoPath = new Gson().fromJson(messageExtra2.getContent(), VideoContent.class).getVideoPath();
				Intent intent = new Intent(detailViewModel.getApplication(), SimplePlayActivity.class);
				intent.putExtra("video_url", videoPath);
				intent.putExtra("mute", false);
				intent.putExtra("TRANSITION", true);
				// Start from the top alive activity while the app is in the foreground, else from the application
				UtilsActivityLifecycleImpl lifecycle = UtilsActivityLifecycleImpl.INSTANCE;
				ContextWrapper context = null;
				if (!lifecycle.mIsBackground) {
					// Takes the first activity in the tracked list that is still alive; if none
					// is, the application context is used below.
					Iterator iterator = lifecycle.getActivityList().iterator();
					while (iterator.hasNext()) {
						Activity activity = (Activity) iterator.next();
						if (UtilsBridge.isActivityAlive(activity)) {
							context = activity;
							break;
						}
					}
				}
				if (context == null) {
					context = Utils.getApp();
				}
				// Launches only if some activity resolves the intent; otherwise it logs an error
				// and the click has no effect.
				if (Utils.getApp().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
					// Starting an activity from a non-Activity context needs
					// FLAG_ACTIVITY_NEW_TASK, or Android throws.
					if (!(context instanceof Activity)) {
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					}
					context.startActivity(intent);
				} else {
					Log.e("ActivityUtils", "intent is unavailable");
				}
			}
		};
		this.imageClickListener = new ImageGalleryClickListener(messageExtra2);
	}
}
