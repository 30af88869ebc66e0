/*
 * Reacts to a dialog being cancelled by calling loadSitePost on the activity's view model, which
 * must be a HomeViewModel or the cast fails.
 */
package home.listeners;

import android.content.DialogInterface;

import com.lanbevan.home.HomeActivity;
import com.lanbevan.home.vm.HomeViewModel;

public final class HomeCancelListener implements DialogInterface.OnCancelListener {

    public HomeCancelListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ((HomeViewModel) activity.viewModel).loadSitePost();
    }

    public final HomeActivity activity;
}
