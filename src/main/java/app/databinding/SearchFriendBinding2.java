/*
 * Binds a SearchFriendViewModel to a search edit text, a RecyclerView and a toolbar. The keyword
 * is two-way between the edit text and viewModel.keyword. The list is pushed into the RecyclerView
 * through RecyclerBindingAdapter.setItems with the view model's itemBinding. Changes set
 * dirtyFlags bits: 0x1 for the items list, 0x2 for keyword, 0x4 for the view model and 0x8 for a
 * full pass. executeBindings applies only the branches whose mask matches.
 */
package app.databinding;

import SUG.gEWjtvVRcmaHQa.BnbYLoYTPlYJ.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.user.binding.SearchFriendItem;

import com.lanbevan.user.vm.SearchFriendViewModel;

import recycler.ObservableValue;
import recycler.RecyclerBindingAdapter;

public final class SearchFriendBinding2 extends SearchFriendBindingBase {

    /**
     * The only entry maps the toolbar to slot 3; the other slots come from binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * -1 marks everything stale until the constructor's invalidateAll sets 0x8.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public SearchFriendBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Array layout: 0 is the root LinearLayout, 1 the search edit, 2 the RecyclerView and 3
        // the toolbar.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Views are mapped once before the base constructor runs
    private SearchFriendBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // This base constructor takes root first and bindingComponent last, and its views are in
        // edit, toolbar, list order.
        super(root,
                (AppCompatEditText) bindings[1],
                (Toolbar) bindings[3],
                (RecyclerView) bindings[2], bindingComponent);
        this.searchEdit.setTag(null);
        this.recyclerView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The first pass is scheduled here, after all tags are cleared and the root is tagged.
        invalidateAll();
    }

    /**
     * Copies and clears the bits under the lock, reads values, then writes views per mask.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableArrayList<SearchFriendItem> viewModelItems = null;
        ObservableValue<SearchFriendItem> viewModelItemBinding = null;
        String localKeyword = null;
        ObservableField<String> viewModelKeyword = null;
        SearchFriendViewModel viewModel = this.viewModel;

        // 0xd is items (0x1), the view model or a full pass. itemBinding is read together with the
        // list but never registered, so a new itemBinding is applied only when one of those bits
        // is set.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Slot 0 listens on the list itself, so additions and removals reach onFieldChange
                // as localFieldId 0.
                updateRegistration(0, viewModelItems);
        }
        // 0xe is keyword (0x2), the view model or a full pass; slot 1 follows keyword.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.keyword
                    viewModelKeyword = viewModel.keyword;
                }
                updateRegistration(1, viewModelKeyword);

                if (viewModelKeyword != null) {
                    // read viewModel.keyword.get()
                    localKeyword = viewModelKeyword.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // setText skips the write when the text already matches, so echoing typed text does
            // not loop.
            TextViewBindingAdapter.setText(this.searchEdit, localKeyword);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Installed only on a full pass, with the inverse listener as its sole hook.
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, editTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no view model, both arguments are null.
            RecyclerBindingAdapter.setItems(this.recyclerView, viewModelItemBinding, viewModelItems);
        }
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

    /**
     * Assigns 0x8, matched by every mask, so one pass covers all views and installs the text
     * listener.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Only change id 0 sets the keyword bit; other ids return false without a rebind.
     */
    public final boolean onChangeViewModelKeyword(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is the items list and slot 1 is keyword; returning true makes the base class schedule
     * a rebind.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldChangeFlags) {
        switch (localFieldId) {
            case 0: {
                // A list change is reported with id 0, which sets the items bit and re-runs
                // setItems.
                if (fieldChangeFlags == 0) {
                    synchronized (this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                return onChangeViewModelKeyword(fieldChangeFlags);
            }
        }
        return false;
    }

    /**
     * Copies the edit text into viewModel.keyword; nothing is written when the view model or
     * keyword is null.
     */
    public final InverseBindingListener editTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.keyword.get()
            //         is viewModel.keyword.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEdit);
            // viewModel.keyword
            ObservableField<String> viewModelKeyword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.keyword != null
            boolean viewModelKeywordJavaLangObjectNull = false;
            // viewModel
            SearchFriendViewModel viewModel = SearchFriendBinding2.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelKeyword = viewModel.keyword;

                viewModelKeywordJavaLangObjectNull = (viewModelKeyword) != (null);
                if (viewModelKeywordJavaLangObjectNull) {

                    // Setting keyword fires slot 1, and the following pass writes the same text
                    // back.
                    viewModelKeyword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * 84 is the only variable id accepted; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (84 == variableId) {
            this.viewModel = (SearchFriendViewModel) variable;
            synchronized (this) {
                // 0x4 is in both partial masks, so a new view model re-reads the list, itemBinding
                // and keyword, and moves both slots to the new observables.
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(84);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
