/*
 * Loads older messages when the user message list is pulled back to its top, and tracks whether
 * the list is at its bottom. onScrolled records in the activity's pendingRefresh whether the
 * latest movement had a negative dy. It also sets the view model's unreadCount to 0 at the end of
 * the list and 1 elsewhere. onScrollStateChanged reads pendingRefresh on the next state change and
 * asks the view model for older messages when item 0 is fully visible.
 */
package app.groupmessage;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.message.ui.KitUserMessageActivity;
import com.lanbevan.message.vm.UserMessageViewModel;

public final class UserMessageScrollListener extends RecyclerView.OnScrollListener {
    public final KitUserMessageActivity activity;

    public UserMessageScrollListener(KitUserMessageActivity kitUserMessageActivity) {
        this.activity = kitUserMessageActivity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // Both conditions must hold: item 0 fully visible and the most recent movement toward the
        // start.
        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0) {
            KitUserMessageActivity kitUserMessageActivity = this.activity;
            if (kitUserMessageActivity.pendingRefresh) {
                ((UserMessageViewModel) kitUserMessageActivity.viewModel).loadOlderMessages();
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        // A dy of zero also clears the flag, just like a downward scroll.
        this.activity.pendingRefresh = i2 < 0;
        // Example: with 30 items, a last visible position of 29 sets 0 and anything lower sets 1.
        // An empty list compares -1 with -1 and sets 0.
        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() == recyclerView.getLayoutManager().getItemCount() - 1) {
            ((UserMessageViewModel) this.activity.viewModel).unreadCount.set(0);
            return;
        }
        ((UserMessageViewModel) this.activity.viewModel).unreadCount.set(1);
    }
}
