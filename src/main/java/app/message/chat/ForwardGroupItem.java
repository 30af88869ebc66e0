/*
 * Row model for one group on the forward-target list. A click only acts when the view model has a
 * view, which is cast to ForwardGroupMessageActivity. That activity is asked for a confirm dialog
 * titled with the group name. The dialog message gives the forward mode and the count of the
 * activity's message ids. ForwardGroupCallback gets the activity and group for the confirm step.
 */
package app.message.chat;

import android.view.View;

import androidx.databinding.ObservableField;

import com.lanbevan.message.ui.ForwardGroupMessageActivity;
import com.lanbevan.message.vm.ForwardGroupMessageViewModel;
import com.selmetix.imlib.db.inner.GroupExtra;

import app.groupmessage.ForwardGroupCallback;
import forward.ForwardMode;
import base.BaseItemViewModel;

public final class ForwardGroupItem extends BaseItemViewModel<ForwardGroupMessageViewModel> {

	/**
	 * Set once in the constructor; the click handler reads it at click time.
	 */
	public final ObservableField<GroupExtra> groupExtra = new ObservableField();
	public final View.OnClickListener forwardClickListener = new View.OnClickListener() {
		@Override
		public final void onClick(View view) {
			ForwardGroupMessageViewModel forwardGroupMessageViewModel = (ForwardGroupMessageViewModel) ForwardGroupItem.this.viewModel;
			GroupExtra groupExtra = ForwardGroupItem.this.groupExtra.get();
			ForwardGroupMessageViewModel.ForwardGroupView forwardGroupView = forwardGroupMessageViewModel.view;
			if (forwardGroupView != null) {
				ForwardGroupMessageActivity forwardGroupMessageActivity = (ForwardGroupMessageActivity) forwardGroupView;
				String str = "转发给：" + groupExtra.getName();
				StringBuilder sb = new StringBuilder();
				// Only ForwardMode.ZIP yields the merged label; any other mode shows the
				// one-by-one label, with the same message count.
				if (forwardGroupMessageActivity.forwardType == ForwardMode.ZIP) {
					sb.append(String.format("[合并转发] 共%s条消息", new Object[]{Integer.valueOf(forwardGroupMessageActivity.messageIds.size())}));
				} else {
					sb.append(String.format("[逐条转发] 共%s条消息", new Object[]{Integer.valueOf(forwardGroupMessageActivity.messageIds.size())}));
				}
				forwardGroupMessageActivity.showConfirmDialog(str, sb.toString(), "完成", false, new ForwardGroupCallback(forwardGroupMessageActivity, groupExtra));
			}
		}
	};

	public ForwardGroupItem(ForwardGroupMessageViewModel forwardGroupMessageViewModel, GroupExtra groupExtra2) {
		super(forwardGroupMessageViewModel);
		this.groupExtra.set(groupExtra2);
	}
}
