/*
 * Concrete binding that two-way binds the search field to the view model's keyword and wires two
 * clickable views to its listeners. setVariable and keyword changes set dirty bits, and
 * executeBindings updates only the views tied to those bits. Typing flows back through
 * mboundView2androidTextAttrChanged into the keyword, which flags another pass.
 */
package app.databinding;

import app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.user.vm.SearchUserViewModel;

public final class SearchUserBinding2 extends SearchUserBinding {
    @Nullable
    public static final SparseIntArray idToIndexMap = new SparseIntArray();

    static {
        // Only the toolbar and one other view are found by id; slots 1 to 3 are filled by
        // mapBindings from the views' binding tags.
        idToIndexMap.put(R.id.toolbar, 4);
        idToIndexMap.put(R.id.kit_contacts_search_me_id, 5);
    }

    /**
     * Bit 1 marks a keyword change, bit 2 a new view model and bit 4 a full rebind; the initial -1
     * is replaced with 4 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final ImageView clearIcon;

    public SearchUserBinding2(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, idToIndexMap));
    }

    private SearchUserBinding2(View view, DataBindingComponent bindingComponent, Object[] page) {
        super(bindingComponent, view, (AppCompatEditText) page[2], (TextView) page[5], (Toolbar) page[4]);
        this.mSearchInput.setTag(null);
        ((LinearLayout) page[0]).setTag(null);
        this.confirmText = (TextView) page[1];
        this.confirmText.setTag(null);
        this.clearIcon = (ImageView) page[3];
        this.clearIcon.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object page) {
        boolean variableSet = true;
        if (129 == variableId) {
            // Storing the model sets bit 2, so the next pass re-reads the keyword and both click
            // listeners; the rebind request schedules that pass.
            this.mViewModel = (SearchUserViewModel) page;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(129);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelKeyword((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelKeyword(ObservableField<String> viewModelKeyword, int fieldId) {
        // Field id 0 is what ObservableField.set reports for a new value, so the keyword text is
        // flagged with bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes arriving during the pass
            // mark a new pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelKeywordGet = null;
        com.lanbevan.user.vm.SearchUserQrClickListener viewModelQrClick = null;
        View.OnClickListener viewModelSearchClick = null;
        SearchUserViewModel viewModel = this.mViewModel;
        // Mask 7 is any bit, 6 is model or full rebind. Example: a keyword change leaves flags at
        // 1, so 7&1 reads the keyword but 6&1 is 0 and the click listeners are not re-read.
        if ((7 & dirtyFlags) != 0) {
            if ((6 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelQrClick = viewModel.qrClick;
                }
                if (viewModel != null) {
                    viewModelSearchClick = viewModel.searchClick;
                }
            }
            ObservableField<String> viewModelKeyword = null;
            if (viewModel != null) {
                viewModelKeyword = viewModel.keyword;
            }
            // Re-registering moves the listener to the current model's keyword, or drops it when
            // the model or keyword is null.
            updateRegistration(0, viewModelKeyword);
            if (viewModelKeyword != null) {
                viewModelKeywordGet = viewModelKeyword.get();
            }
        }
        if ((7 & dirtyFlags) != 0) {
            // setText leaves the field alone when the text is unchanged, so text coming back from
            // typing does not loop.
            TextViewBindingAdapter.setText(this.mSearchInput, viewModelKeywordGet);
        }
        if ((4 & dirtyFlags) != 0) {
            // Only a full rebind, bit 4, attaches the text watcher, so it is installed once per
            // full rebind rather than on every keyword or model change.
            TextViewBindingAdapter.setTextWatcher(this.mSearchInput, null, null, null, this.mboundView2androidTextAttrChanged);
        }
        if ((6 & dirtyFlags) != 0) {
            this.confirmText.setOnClickListener(viewModelSearchClick);
            this.clearIcon.setOnClickListener(viewModelQrClick);
        }
    }

    /**
     * On each text change, copies the field's text into the keyword when a view model and keyword
     * exist, which flags bit 1 through onChangeViewModelKeyword.
     */
    public final InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mboundView2androidTextGet = TextViewBindingAdapter.getTextString(mSearchInput);

            SearchUserViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelKeyword = viewModel.keyword;
                if (viewModelKeyword != null) {
                    viewModelKeyword.set(mboundView2androidTextGet);
                }
            }
        }
    };
}
