/*
 * Tracks whether the mass-send message list is scrolled to its end and stores the result in the
 * screen view model's sendingCount: 0 when the last item is visible, 1 otherwise.
 */
package app.groupmessage;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.message.ui.KitMassSendMessageActivity;
import com.lanbevan.message.vm.MassMessageViewModel;

public final class MassSendScrollListener extends RecyclerView.OnScrollListener {
    public final KitMassSendMessageActivity activity;

    public MassSendScrollListener(KitMassSendMessageActivity kitMassSendMessageActivity) {
        this.activity = kitMassSendMessageActivity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        // Example: with 20 items, a last visible position of 19 sets 0 and 15 sets 1. An empty
        // list gives -1 on both sides, so it sets 0. The cast requires a LinearLayoutManager.
        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() == recyclerView.getLayoutManager().getItemCount() - 1) {
            int i3 = KitMassSendMessageActivity.DEFAULT_INDEX;
            ((MassMessageViewModel) this.activity.viewModel).sendingCount.set(0);
            return;
        }
        int i4 = KitMassSendMessageActivity.DEFAULT_INDEX;
        ((MassMessageViewModel) this.activity.viewModel).sendingCount.set(1);
    }
}
