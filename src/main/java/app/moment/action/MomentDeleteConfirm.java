/*
 * Deletes a whole moment once the user confirms, using the activity's MomentMainViewModel and the
 * moment held by the item.
 */
package app.moment.action;

import com.lanbevan.moment.MomentMainActivity;
import app.moment.MomentRequests;
import com.lanbevan.moment.vm.MomentDeleteObserver;
import com.lanbevan.moment.vm.MomentMainViewModel;
import com.selmetix.kit.common.ConfirmDialog;

import app.moment.item.MomentMainItem;
import moment.model.Moment;

public final class MomentDeleteConfirm implements ConfirmDialog.ConfirmDialogListener {
    public final MomentMainItem momentItem;
    public final MomentMainActivity activity;

    public MomentDeleteConfirm(MomentMainActivity activity, MomentMainItem momentItem) {
        this.activity = activity;
        this.momentItem = momentItem;
    }

    @Override
    public void onConfirm() {
        MomentMainViewModel viewModel = activity.viewModel;
        Moment moment = momentItem.moment.get();
        // If the item no longer holds a moment, confirming does nothing and no request is made.
        if (moment != null) {
            // The observer is given the same view model and item that the dialog was opened for.
            MomentRequests.deleteMoment(moment.getMoment().getId(), new MomentDeleteObserver(viewModel, momentItem));
        }
    }

    @Override
    public void onCancel() {

    }
}
