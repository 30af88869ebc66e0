/*
 * Deletes one comment on a moment after the user confirms. The activity supplies
 * MomentMainViewModel and the item supplies the moment id.
 * MomentRequests.deleteCommentAndFetchMoment gets both ids plus a MomentMainItemObserver bound to
 * that view model and item.
 */
package app.moment.action;

import com.lanbevan.moment.MomentMainActivity;
import app.moment.MomentRequests;
import com.lanbevan.moment.vm.MomentMainViewModel;
import com.selmetix.kit.common.ConfirmDialog;

import app.moment.item.MomentMainItem;
import app.moment.item.MomentMainItemObserver;

public final class DeleteMomentCommentConfirm implements ConfirmDialog.ConfirmDialogListener {
    public final MomentMainItem momentItem;
    public final MomentMainActivity activity;
    public final long commentId;

    public DeleteMomentCommentConfirm(MomentMainActivity activity, MomentMainItem momentItem, long commentId) {
        this.activity = activity;
        this.momentItem = momentItem;
        this.commentId = commentId;
    }

    @Override
    public void onConfirm() {
        MomentMainViewModel viewModel = activity.viewModel;
        // The moment is read at confirm time rather than at construction, so the id is the one the
        // item holds when the user taps confirm.
        long momentId = momentItem.moment.get().getMoment().getId();
        MomentMainItemObserver observer = new MomentMainItemObserver(viewModel, momentItem);
        MomentRequests.deleteCommentAndFetchMoment(momentId, commentId, observer);
    }

    @Override
    public void onCancel() {

    }
}
