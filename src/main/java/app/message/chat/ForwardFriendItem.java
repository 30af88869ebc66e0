/*
 * Row model for one friend on the forward-target list. A click asks the hosting activity for a
 * confirm dialog. The dialog title names the friend by alias or name. Its message gives the
 * forward mode (merged when the activity's forwardType is ZIP, one by one otherwise) and the
 * number of selected message ids. ForwardFriendCallback gets the activity and friend for the
 * confirm step. getIndexLetter and compareTo supply the section letter and sort order, and both
 * prefer the alias over the stored Latin form over the name.
 */
package app.message.chat;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.lanbevan.message.ui.ForwardFriendMessageActivity;
import com.lanbevan.message.vm.ForwardFriendMessageViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;

import app.groupmessage.ForwardFriendCallback;
import storage.AppStorage;
import forward.ForwardMode;
import item.BaseFriendItemViewModel;

public final class ForwardFriendItem extends BaseFriendItemViewModel<ForwardFriendMessageViewModel> implements Comparable {

	/**
	 * Holds the friend this row shows; it is set once in the constructor and read by the click
	 * handler, getIndexLetter and compareTo.
	 */
	public final ObservableField<FriendExtra> friendExtra = new ObservableField();
	public final View.OnClickListener forwardClickListener = new View.OnClickListener() {
		@Override
		public final void onClick(View view) {
			ForwardFriendMessageViewModel forwardFriendMessageViewModel = (ForwardFriendMessageViewModel) ForwardFriendItem.this.viewModel;
			FriendExtra friendExtra = ForwardFriendItem.this.friendExtra.get();
			ForwardFriendMessageViewModel.ForwardFriendView forwardFriendView = forwardFriendMessageViewModel.view;
			// With no view attached to the view model the click does nothing; otherwise the view
			// is cast to ForwardFriendMessageActivity, so any other view type would throw
			// ClassCastException.
			if (forwardFriendView != null) {
				ForwardFriendMessageActivity forwardFriendMessageActivity = (ForwardFriendMessageActivity) forwardFriendView;
				String str = "转发给：" + friendExtra.getShowAliasOrName();
				StringBuilder sb = new StringBuilder();
				if (forwardFriendMessageActivity.forwardType == ForwardMode.ZIP) {
					sb.append(String.format("[合并转发] 共%s条消息", new Object[]{Integer.valueOf(forwardFriendMessageActivity.messageIds.size())}));
				} else {
					sb.append(String.format("[逐条转发] 共%s条消息", new Object[]{Integer.valueOf(forwardFriendMessageActivity.messageIds.size())}));
				}
				forwardFriendMessageActivity.showConfirmDialog(str, sb.toString(), "完成", false, new ForwardFriendCallback(forwardFriendMessageActivity, friendExtra));
			}
		}
	};

	public ForwardFriendItem(ForwardFriendMessageViewModel forwardFriendMessageViewModel, FriendExtra friendExtra2) {
		super(forwardFriendMessageViewModel);
		this.friendExtra.set(friendExtra2);
	}

	@Override
	public final String getIndexLetter() {
		String str;
		// getLatin() is uppercased only when it is non-empty; otherwise the name is used.
		String upperCase = TextUtils.isEmpty(this.friendExtra.get().getLatin()) ? "" : this.friendExtra.get().getLatin().toUpperCase();
		// A non-empty alias overrides whatever this step picks; without an alias, the first letter
		// of getLatin is used, e.g. latin "li" gives "L".
		if (TextUtils.isEmpty(this.friendExtra.get().getLatin())) {
			str = this.friendExtra.get().getName().toUpperCase();
			upperCase = AppStorage.toLatin(str.substring(0, 1));
		} else {
			upperCase = upperCase.substring(0, 1);
		}
		if (!TextUtils.isEmpty(this.friendExtra.get().getAlias())) {
			str = this.friendExtra.get().getAlias().toUpperCase();
			upperCase = AppStorage.toLatin(str.substring(0, 1));
		}
		char charAt = upperCase.charAt(0);
		// Any value whose first character is outside A–Z, such as a digit, falls into the '#'
		// section.
		return (charAt < 'A' || charAt > 'Z') ? "#" : upperCase;
	}

	@Override
	public final int compareTo(Object obj) {
		ForwardFriendItem forwardFriendItem = (ForwardFriendItem) obj;
		// Rows that share a section letter compare as equal, so full names are compared only
		// across different letters; '#' rows sort after all lettered ones.
		if (getIndexLetter().equals(forwardFriendItem.getIndexLetter())) {
			return 0;
		}
		if (getIndexLetter().equals("#")) {
			return 1;
		}
		if (forwardFriendItem.getIndexLetter().equals("#")) {
			return -1;
		}
		// The sort key is the alias converted by AppStorage.toLatin if present, else the Latin
		// form, else the converted name, all uppercased.
		String upperCase = TextUtils.isEmpty(this.friendExtra.get().getLatin()) ? "" : this.friendExtra.get().getLatin().toUpperCase();
		if (TextUtils.isEmpty(this.friendExtra.get().getLatin())) {
			upperCase = AppStorage.toLatin(this.friendExtra.get().getName()).toUpperCase();
		}
		if (!TextUtils.isEmpty(this.friendExtra.get().getAlias())) {
			upperCase = AppStorage.toLatin(this.friendExtra.get().getAlias()).toUpperCase();
		}
		String upperCase2 = TextUtils.isEmpty(forwardFriendItem.friendExtra.get().getLatin()) ? "" : forwardFriendItem.friendExtra.get().getLatin().toUpperCase();
		if (TextUtils.isEmpty(forwardFriendItem.friendExtra.get().getLatin())) {
			upperCase2 = AppStorage.toLatin(forwardFriendItem.friendExtra.get().getName()).toUpperCase();
		}
		if (!TextUtils.isEmpty(forwardFriendItem.friendExtra.get().getAlias())) {
			upperCase2 = AppStorage.toLatin(forwardFriendItem.friendExtra.get().getAlias()).toUpperCase();
		}
		return upperCase.compareTo(upperCase2);
	}
}
