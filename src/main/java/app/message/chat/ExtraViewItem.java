/*
 * Item model for one entry of the message extras grid. A click passes the entry's viewType to the
 * view model's listener, after a storage permission check for the types that need it. The content
 * and selectedType observables let the row binding show text and highlight state.
 */
package app.message.chat;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.lanbevan.message.ui.fragment.KitMessageExtraViewFragment;
import com.lanbevan.message.vm.MessageExtraViewModel;

import base.BaseItemViewModel;
import permission.PermissionRequester;
import permission.PermissionUtils;

public final class ExtraViewItem extends BaseItemViewModel<MessageExtraViewModel> {
    public final ObservableField<String> content = new ObservableField<>();
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Types 1 and 5 need storage permissions on Android 6.0 and later
            if ((ExtraViewItem.this.viewType != 1 && ExtraViewItem.this.viewType != 5) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.checkSelfPermission(v.getContext()) == PackageManager.PERMISSION_GRANTED) {
                // The listener is cast to the fragment type, so any non-null listener must be that
                // fragment. A null listener makes the click do nothing.
                MessageExtraViewModel viewModel = (MessageExtraViewModel) ExtraViewItem.this.viewModel;
                int viewType = ExtraViewItem.this.viewType;
                MessageExtraViewModel.OnExtraItemClickListener listener = viewModel.listener;
                if (listener != null) {
                    ((KitMessageExtraViewFragment) listener).onExtraItemClick(viewType);
                }
            } else {
                // When permission is missing, the click only requests read and write storage
                // access and does not forward the type, so the user has to click again after
                // granting.
                PermissionRequester.requestPermissions((Activity) v.getContext(), new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
            }
        }
    };
    public final ObservableInt selectedType = new ObservableInt();
    /**
     * Set by whoever creates the item, after construction. Until then it is 0, which is not one of
     * the permission-gated types.
     */
    public int viewType;

    public ExtraViewItem(MessageExtraViewModel viewModel) {
        super(viewModel);
    }
}
