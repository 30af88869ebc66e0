/*
 * Binds a search layout to a SearchViewModel in both directions: the query field fills the search
 * input, and edits in the input are written back to the query through
 * mboundView1androidTextAttrChanged. The result list and its layout mapper feed the recycler view,
 * and the clear button takes the view model's listener. Changes set bits in mDirtyFlags (1 query,
 * 2 items, 4 view model, 8 full invalidation), and executeBindings reruns only the matching
 * updates.
 */
package app.databinding;

import app.main.res.R;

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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.common.vm.SearchViewModel;
import com.lanbevan.common.vm.SearchLayoutMapper;
import recycler.HeaderBindingAdapter;
import recycler.RecyclerBindingAdapter;

public final class SearchBinding extends SearchActivityBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Writes the edited search text back into the view model's query
    public final InverseBindingListener mboundView1androidTextAttrChanged;
    // Bit set of bindings waiting to be executed
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                return onResultsChanged(i2);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        if (90 != i) {
            return false;
        }
        this.mViewModel = (SearchViewModel) obj;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
        return true;
    }

    public SearchBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // 5 slots: the root, the input, the clear button and the recycler view by tag, plus the
        // toolbar by id.
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private SearchBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (EditText) bindings[1], (ImageView) bindings[2], (Toolbar) bindings[4], (RecyclerView) bindings[3]);
        // The listener reads mViewModel each time it fires, so after a view-model swap, edits go
        // to the new query; with no view model or no query, the edit is dropped.
        this.mboundView1androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(SearchBinding.this.searchInput);
                SearchViewModel searchViewModel = SearchBinding.this.mViewModel;
                if (searchViewModel != null) {
                    ObservableField<String> query = searchViewModel.query;
                    if (query != null) {
                        query.set(textString);
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        this.searchInput.setTag(null);
        this.clearButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask and is the only bit that installs the text watcher.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        String str;
        ObservableArrayList observableList;
        SearchLayoutMapper layoutMapper;
        View.OnClickListener onClickListener;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchViewModel searchViewModel = this.mViewModel;
        // 15 covers all bits; when none is set, everything defaults to null.
        if ((j & 15) != 0) {
            // Mask 13 registers slot 0 on the current query field again; a null view model or
            // field gives null text.
            if ((j & 13) != 0) {
                ObservableField<String> observableField = searchViewModel != null ? searchViewModel.query : null;
                updateRegistration(0, observableField);
                if (observableField != null) {
                    str = observableField.get();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            // Mask 14: the list is observed in slot 1, so list changes trigger a rebind, while the
            // layout mapper is a plain field read alongside it.
            if ((j & 14) != 0) {
                if (searchViewModel != null) {
                    observableList = searchViewModel.items;
                    layoutMapper = searchViewModel.layoutMapper;
                } else {
                    observableList = null;
                    layoutMapper = null;
                }
                updateRegistration(1, observableList);
            } else {
                observableList = null;
                layoutMapper = null;
            }
            // Mask 12: the clear listener is a plain field and is refreshed only when the view
            // model changes or on a full invalidation.
            onClickListener = (j & 12) != 0 && searchViewModel != null ? searchViewModel.clearQueryListener : null;
        } else {
            onClickListener = null;
            str = null;
            observableList = null;
            layoutMapper = null;
        }
        if ((13 & j) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, str);
        }
        if ((j & 8) != 0) {
            // The watcher is attached only under bit 8, so it is added once per full invalidation
            // and not on each view-model swap; it works after a swap because the listener looks up
            // the view model when it fires.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.mboundView1androidTextAttrChanged);
        }
        if ((j & 12) != 0) {
            this.clearButton.setOnClickListener(onClickListener);
        }
        if ((j & 14) != 0) {
            // Example: adding a result to items sets bit 2, so j is 2. 2 & 14 is nonzero while 2 &
            // 13 and 2 & 12 are zero, so only the recycler view is bound again, with
            // HeaderBindingAdapter.of(layoutMapper) and the current list.
            RecyclerBindingAdapter.setAdapter(this.recyclerView, HeaderBindingAdapter.of(layoutMapper), observableList);
        }
    }

    /**
     * Marks the item list in slot 1 dirty with bit 2, only for property id 0.
     */
    public final boolean onResultsChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
}
