/*
 * One selectable friend group in a pick list. It holds the group entity and a selected flag for
 * the layout. A tap hands the entity to FriendGroupSetViewModel.selectAndQuit.
 */
package app.user.binding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.lanbevan.user.vm.FriendGroupSetViewModel;
import com.selmetix.imlib.db.entity.FriendGroupEntity;

import base.BaseItemViewModel;

public final class FriendGroupSetItem extends BaseItemViewModel {

    /**
     * Starts false and is then set from the constructor; the tap handler does not change it.
     */
    public final ObservableBoolean selected = new ObservableBoolean(false);
    public final ObservableField<FriendGroupEntity> entity = new ObservableField<>();

    public FriendGroupSetItem(FriendGroupSetViewModel viewModel, FriendGroupEntity entity, boolean selected) {
        super(viewModel);
        this.selected.set(selected);
        this.entity.set(entity);
    }

    public final View.OnClickListener selectClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The cast holds because the constructor only accepts a FriendGroupSetViewModel.
            FriendGroupSetViewModel viewModel = (FriendGroupSetViewModel) FriendGroupSetItem.this.viewModel;
            viewModel.selectAndQuit(FriendGroupSetItem.this.entity.get());
        }
    };
}
