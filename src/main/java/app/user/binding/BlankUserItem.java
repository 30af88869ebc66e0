/*
 * Wraps one FriendExtra as a bindable row in a BlankUserViewModel's blankUsers list, and lets the
 * row's button ask that view model to take the user off the list. Equality goes by the wrapped
 * FriendExtra, so the list observers can tell whether a friend is already shown. The click handler
 * casts the parent view model, so the item must be built with a BlankUserViewModel, which the
 * constructor requires.
 */
package app.user.binding;

import android.view.View;

import androidx.databinding.ObservableField;

import com.lanbevan.user.vm.BlankUserViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;

import java.util.Objects;

import base.BaseItemViewModel;

public final class BlankUserItem extends BaseItemViewModel {

    public final ObservableField<FriendExtra> friendExtra = new ObservableField<>();

    public BlankUserItem(BlankUserViewModel viewModel, FriendExtra friendExtra) {
        super(viewModel);
        this.friendExtra.set(friendExtra);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || BlankUserItem.class != o.getClass()) return false;
        BlankUserItem that = (BlankUserItem) o;
        FriendExtra extra1 = that.friendExtra.get();
        FriendExtra extra2 = friendExtra.get();
        // An item whose FriendExtra is null is unequal to every item but itself, so a lookup such
        // as contains() cannot match it by value.
        if (extra1 == null || extra2 == null) {
            return false;
        }
        return extra2.equals(extra1);
    }

    @Override
    public int hashCode() {
        FriendExtra extra1 = friendExtra.get();
        if (extra1 != null) {
            return Objects.hash(extra1);
        }
        return Objects.hash(friendExtra);
    }

    public final View.OnClickListener addClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            ((BlankUserViewModel) viewModel).removeFromBlankList(BlankUserItem.this);
        }
    };
}
