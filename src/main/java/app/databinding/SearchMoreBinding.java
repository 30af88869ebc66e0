/*
 * Binds a search screen to a SearchMoreViewModel. The keyword string is bound two-way to the
 * search input, the clear button gets the view model's listener, and the result items reach a
 * RecyclerView through a header adapter built from the layout mapper. The dirty bits are 1 for the
 * keyword (slot 0), 2 for the items (slot 1), 4 for a new view model and 8 for a full rebind.
 * Typing runs searchInputTextAttrChanged, which sets viewModel.keyword. That set returns through
 * onFieldChange as bit 1, and the next pass writes the keyword back into the input; setText leaves
 * the input alone when the text already matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import com.lanbevan.common.vm.SearchMoreViewModel;
import com.lanbevan.common.vm.SearchMoreLayoutMapper;
import recycler.HeaderBindingAdapter;
import recycler.RecyclerBindingAdapter;

public final class SearchMoreBinding extends SearchMoreBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Inverse half of the keyword binding. It copies the input text into viewModel.keyword and
     * does nothing when the view model or the field is null.
     */
    public final InverseBindingListener searchInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String searchInputText = TextViewBindingAdapter.getTextString(searchInput);
            SearchMoreViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelKeyword = viewModel.keyword;
                if (viewModelKeyword != null) {
                    viewModelKeyword.set(searchInputText);
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor narrows it to 8.
     */
    public long mDirtyFlags = -1L;

    static {
        // The toolbar is placed at index 4 with no binding.
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    public SearchMoreBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Requests five slots: 0 is the root, 1 the search input, 2 the clear button, 3 the list
        // and 4 the toolbar.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings so they can be handed to the base binding.
    private SearchMoreBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (EditText) bindings[1], (ImageView) bindings[2], (Toolbar) bindings[4],
                (RecyclerView) bindings[3]);
        this.searchInput.setTag(null);
        this.clearButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask (0xf, 0xc, 0xe, 0xd and 0x8 itself), so everything is bound,
            // including the text watcher.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 89 is accepted and stored in mViewModel; other ids return false.
        if (89 == variableId) {
            this.mViewModel = (SearchMoreViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(89);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the keyword field. Bit 1 reruns the text branch (0xd), so a value set from
            // code or by the inverse listener reaches the input.
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                return onChangeViewModelItems(fieldId);
            }
        }
        return false;
    }

    /**
     * Slot 1 is the item list. Bit 2 reruns the adapter branch, whose mask is 0xe.
     */
    public final boolean onChangeViewModelItems(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener viewModelClearKeywordListener = null;
        String viewModelKeywordGet = null;
        SearchMoreLayoutMapper viewModelLayoutMapper = null;
        SearchMoreViewModel viewModel = mViewModel;
        ObservableField<String> viewModelKeyword = null;
        ObservableArrayList viewModelItems = null;

        // 0xf covers all four bits; with none set, no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {
            // The clear listener is not observable, so only a new view model or a full rebind
            // (0xc) reapplies it.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.clearKeywordListener
                    viewModelClearKeywordListener = viewModel.clearKeywordListener;
                }
            }
            // The mapper and the items are read together for setAdapter, but only the items are
            // registered. A new mapper is therefore applied only on bit 2, 4 or 8.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.layoutMapper
                    viewModelLayoutMapper = viewModel.layoutMapper;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                updateRegistration(1, viewModelItems);
            }
            // 0xd is the keyword bit (1) plus the view model bit (4) and the full bit (8).
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.keyword
                    viewModelKeyword = viewModel.keyword;
                }
                updateRegistration(0, viewModelKeyword);

                if (viewModelKeyword != null) {
                    // read viewModel.keyword.get()
                    viewModelKeywordGet = viewModelKeyword.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null view model or keyword field sets null text.
            TextViewBindingAdapter.setText(this.searchInput, viewModelKeywordGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher is the same object on every pass, so it is attached only on a full
            // rebind (bit 8).
            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, searchInputTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.clearButton.setOnClickListener(viewModelClearKeywordListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The header adapter is built from the current mapper, which is null when there is no
            // view model.
            RecyclerBindingAdapter.setAdapter(this.recyclerView, HeaderBindingAdapter.of(viewModelLayoutMapper), viewModelItems);
        }
    }
}
