/*
 * Two-way binds an alias edit and a confirm edit to the view model's newAlias and confirmAlias
 * observables, and gives the submit text view the view model's click listener. Changes collect as
 * bits in dirtyFlags, set by observable callbacks, setVariable and invalidateAll. executeBindings
 * takes and clears them under the lock and refreshes only the views whose mask overlaps. Two
 * inverse listeners carry typed text back into the observables.
 */
package app.databinding;

import app.client.resources.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.user.vm.UserAliasChangeViewModel;

public final class UserAliasChangeBindingImpl extends UserAliasChangeBinding {

    /**
     * Routes the toolbar, located by its id instead of a binding tag, to index 4 of the mapped
     * array.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 4);
    }

    public UserAliasChangeBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: the root at 0, the submit view, alias edit and confirm edit at 1 to 3, and
        // the toolbar at 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    private UserAliasChangeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Only the toolbar goes to the base constructor. The submit view and both edits are final
        // fields of this class, so each is assigned below.
        super(bindingComponent, view, (Toolbar) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.submitView = (TextView) bindings[1];
        this.submitView.setTag(null);
        this.aliasEdit = (EditText) bindings[2];
        this.aliasEdit.setTag(null);
        this.confirmEdit = (EditText) bindings[3];
        this.confirmEdit.setTag(null);
        this.setRootTag(view);
        // Queues the first full bind once every view field above is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 3 alone is enough: the 0xc, 0xd, 0xe and 0x8 masks all contain it, so the first
            // pass sets the click listener, both texts and the watchers.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 93 is accepted; any other id returns false, so the caller knows the
        // variable was not taken.
        boolean variableSet = true;
        // binding variable id of the view model
        if (93 == variableId) {
            this.viewModel = (UserAliasChangeViewModel) variable;
            synchronized (this) {
                // Bit 2 lies in 0xc, 0xd and 0xe, so a new view model refreshes every view.
                this.dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(93);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 watches newAlias and slot 1 watches confirmAlias, as registered in
        // executeBindings; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNewAlias(fieldId);
            case 1:
                return onChangeViewModelConfirmAlias(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNewAlias(int fieldId) {
        // Only field id 0 marks a change; other ids leave the mask untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelConfirmAlias(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the mask under the lock means bits set during this pass trigger
            // a later rebind rather than vanish.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> viewModelNewAlias = null;
        UserAliasChangeViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelConfirmAlias = null;
        String viewModelNewAliasGet = null;
        String viewModelConfirmAliasGet = null;
        View.OnClickListener viewModelSubmitClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc is bits 2 and 3, so the click listener is rebound only for a new view model or a
            // full invalidation, never for typing.
            if ((dirtyFlags & 0xcL) != 0) {

                // read viewModel.submitClickListener
                viewModelSubmitClickListener = ((viewModel != null) ? viewModel.submitClickListener : null);
            }
            // 0xd is bits 0, 2 and 3. For a mask of 0x1 (newAlias changed), 0x1 & 0xd is 1, so
            // only the alias text is reread, while 0x1 & 0xe is 0.
            if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.newAlias
                viewModelNewAlias = ((viewModel != null) ? viewModel.newAlias : null);

                // Moves slot 0 to the current observable; a null view model passes null and drops
                // the old listener.
                updateRegistration(0, viewModelNewAlias);

                // read viewModel.newAlias.get()
                viewModelNewAliasGet = ((viewModelNewAlias != null) ? viewModelNewAlias.get() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                // read viewModel.confirmAlias
                viewModelConfirmAlias = ((viewModel != null) ? viewModel.confirmAlias : null);

                updateRegistration(1, viewModelConfirmAlias);

                // read viewModel.confirmAlias.get()
                viewModelConfirmAliasGet = ((viewModelConfirmAlias != null) ? viewModelConfirmAlias.get() : null);
            }
        }
        // A null view model yields a null listener, which removes any earlier click handler from
        // the submit view.
        if ((dirtyFlags & 0xcL) != 0) {
            this.submitView.setOnClickListener(viewModelSubmitClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.aliasEdit, viewModelNewAliasGet);
        }
        // The watchers go on only during passes carrying bit 3.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.aliasEdit, null, null, null, newAliasListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmEdit, null, null, null, confirmAliasListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.confirmEdit, viewModelConfirmAliasGet);
        }
    }

    /**
     * This field is declared after the constructor, but as a field initializer it is assigned
     * before the constructor body runs. It copies the alias edit's text into viewModel.newAlias
     * and does nothing while either is null; the resulting field change sets bit 0.
     */
    public final InverseBindingListener newAliasListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(aliasEdit);
            UserAliasChangeViewModel currentViewModel = viewModel;
            if (currentViewModel != null) {
                ObservableField<String> viewModelNewAlias = currentViewModel.newAlias;
                if (viewModelNewAlias != null) {
                    viewModelNewAlias.set(text);
                }
            }
        }
    };
    /**
     * The same path from the confirm edit into viewModel.confirmAlias.
     */
    public final InverseBindingListener confirmAliasListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(confirmEdit);
            UserAliasChangeViewModel currentViewModel = viewModel;
            if (currentViewModel != null) {
                ObservableField<String> viewModelConfirmAlias = currentViewModel.confirmAlias;
                if (viewModelConfirmAlias != null) {
                    viewModelConfirmAlias.set(text);
                }
            }
        }
    };
    // bit 0: new alias, bit 1: confirm alias, bit 2: view model, bit 3: initial bind
    public long dirtyFlags = -1;
    @NonNull
    public final TextView submitView;
    @NonNull
    public final EditText aliasEdit;
    @NonNull
    public final EditText confirmEdit;

}
