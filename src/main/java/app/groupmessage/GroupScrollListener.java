/*
 * Scroll listener for the group message list that drives two view-model actions. onScrolled
 * records whether the last move was upward and sets the unread marker from the last visible row.
 * onScrollStateChanged reads that flag when scrolling stops, so the two methods share
 * activity.pendingSend.
 */
package app.groupmessage;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.message.ui.KitGroupMessageActivity;
import com.lanbevan.message.vm.GMessageViewModel;

public final class GroupScrollListener extends RecyclerView.OnScrollListener {

    public final KitGroupMessageActivity activity;

    public GroupScrollListener(KitGroupMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Older messages are only requested once scrolling has settled, not on every frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            // Loading needs the top row to be fully visible and the last scroll to have been
            // upward. This keeps a settle at the top after scrolling down from loading again.
            if (firstCompletelyVisibleItemPosition == 0 && activity.pendingSend) {
                ((GMessageViewModel) activity.viewModel).loadOlderMessages();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A negative dy means the list moved toward older messages.
        activity.pendingSend = dy < 0;
        int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        int totalItemCount = recyclerView.getLayoutManager().getItemCount();
        // With 50 items, a last visible position of 49 clears the marker to 0; any lower position
        // sets it to 1.
        if (lastVisibleItem == totalItemCount - 1) {
            ((GMessageViewModel) activity.viewModel).unreadCount.set(0);
        } else {
            ((GMessageViewModel) activity.viewModel).unreadCount.set(1);
        }
    }
}
