/*
 * Binds a message history search screen to a SearchHistoryMessageViewModel. The search box both
 * shows viewModel.keyword and writes typed text back into it. A clear icon gets the view model's
 * listener, a text view shows a line built from the placeholder, and a RecyclerView receives the
 * messages list with its item binding. Changes to the list, placeholder and keyword arrive through
 * registration slots 0 to 2 and set bits in mDirtyFlags; executeBindings then applies only the
 * blocks whose masks match.
 */
package app.databinding;

import app.client.res.R;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.common.vm.SearchHistoryMessageViewModel;
import recycler.ObservableValue;
import recycler.RecyclerBindingAdapter;
import app.search.ui.MessageSearchItem;

public final class SearchHistoryMessageBinding2 extends SearchHistoryMessageBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar is found by id and lands in slot 5 of the six-slot array that mapBindings
        // fills.
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    @NonNull
    public final TextView mboundView3;
    /**
     * This is the write-back half of the keyword binding. Each edit in searchInput reads the text
     * and stores it in viewModel.keyword, which in turn fires slot 2 and a rebind of the keyword
     * text.
     */
    public final InverseBindingListener searchInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
        // Inverse of viewModel.keyword.get()
        //         is viewModel.keyword.set((java.lang.String) callbackArg_0)
        java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
        // localize variables for thread safety
        // viewModel
        SearchHistoryMessageViewModel viewModel = SearchHistoryMessageBinding2.this.mViewModel;
        // viewModel.keyword != null
        boolean viewModelKeywordJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.keyword
        ObservableField<java.lang.String> viewModelKeyword = null;


        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // If there is no view model, or its keyword field is null, the typed text is dropped.
        if (viewModelJavaLangObjectNull) {


            // viewModel.keyword
            viewModelKeyword = viewModel.keyword;

            // viewModel.keyword != null
            viewModelKeywordJavaLangObjectNull = (viewModelKeyword) != (null);
        }
        if (viewModelKeywordJavaLangObjectNull) {


            viewModelKeyword.set(((java.lang.String) (callbackArg_0)));
        }
        }
    };
    /**
     * Bits are 0x1 messages list, 0x2 placeholder, 0x4 keyword, 0x8 new view model and 0x10 full
     * invalidation.
     */
    public long mDirtyFlags = -1L;

    public SearchHistoryMessageBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // the views are mapped once and handed on here
    private SearchHistoryMessageBinding2(View root, DataBindingComponent bindingComponent, Object[] os) {

        // The superclass receives the search input, clear image, toolbar and result list from
        // slots 1, 2, 5 and 4. The root layout in slot 0 is only untagged, and slot 3 is the
        // placeholder text view kept here.
        super(bindingComponent, root,
                (EditText) os[1],
                (ImageView) os[2],
                (Toolbar) os[5],
                (RecyclerView) os[4]);

        searchInput.setTag(null);
        clearImage.setTag(null);
        ((LinearLayout) os[0]).setTag(null);
        mboundView3 = (TextView) os[3];
        mboundView3.setTag(null);
        resultList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 85 is accepted. Bit 0x8 is in the masks for the list, placeholder,
        // clear listener and keyword, so each of these is reread from the new view model.
        if (85 == variableId) {
            this.mViewModel = (SearchHistoryMessageViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(85);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateRegistration calls: 0 messages, 1 placeholder, 2 keyword. Only
        // field id 0 sets a bit.
        switch (localFieldId) {
            case 0:
                // viewModel.messages
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeViewModelPlaceholder(fieldId);
            case 2:
                return onChangeViewModelKeyword(fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelPlaceholder(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelKeyword(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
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
        ObservableArrayList<MessageSearchItem> viewModelMessages = null;
        ObservableValue<MessageSearchItem> viewModelItemBinding = null;
        java.lang.String viewModelKeywordGet = null;
        android.view.View.OnClickListener viewModelClearKeywordListener = null;
        java.lang.String viewModelPlaceholderGet = null;
        ObservableField<java.lang.String> viewModelPlaceholder = null;
        ObservableArrayList<MessageSearchItem> viewModelMessages1 = null;
        ObservableField<java.lang.String> viewModelKeyword = null;
        SearchHistoryMessageViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 covers a list change, a new view model or a full invalidation. For
            // example, with flags 0x1 the list and itemBinding are both reread and passed together
            // to setItems, while the placeholder, listener and keyword blocks are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel
                    viewModel = this.mViewModel;


                if (viewModel != null) {
                    // read viewModel.messages
                    viewModelMessages1 = viewModel.messages;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                updateRegistration(0, viewModelMessages1);


                    // read viewModel.messages
                    viewModelMessages = viewModelMessages1;
            }
            if (((dirtyFlags & 0x1aL) != 0)) {

                    // read viewModel
                    viewModel = this.mViewModel;
                    // read viewModel.placeholder
                    viewModelPlaceholder = (viewModel != null) ? viewModel.placeholder : null;
                updateRegistration(1, viewModelPlaceholder);


                if (viewModelPlaceholder != null) {
                    // read viewModel.placeholder.get()
                    viewModelPlaceholderGet = viewModelPlaceholder.get();
                }
            }
            // The clear listener is a plain field, so it is reread only when bit 0x8 or 0x10 is
            // set.
            if (((dirtyFlags & 0x18L) != 0)) {

                    // read viewModel
                    viewModel = this.mViewModel;


                if (viewModel != null) {
                    // read viewModel.clearKeywordListener
                    viewModelClearKeywordListener = viewModel.clearKeywordListener;
                }
            }
            if (((dirtyFlags & 0x1cL) != 0)) {

                    // read viewModel
                    viewModel = this.mViewModel;
                    // read viewModel.keyword
                    viewModelKeyword = (viewModel != null) ? viewModel.keyword : null;
                updateRegistration(2, viewModelKeyword);


                if (viewModelKeyword != null) {
                    // read viewModel.keyword.get()
                    viewModelKeywordGet = viewModelKeyword.get();
                }
            }
        }
        // For example, typing sets keyword, so flags are 0x4 and this pass only writes the keyword
        // back into searchInput.
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.searchInput, viewModelKeywordGet);
        }
        // Bit 0x10 comes only from invalidateAll, so the watcher is attached at construction and
        // is not re-attached when the view model changes. It still follows the view model because
        // the listener reads mViewModel on each edit.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchInputListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.clearImage.setOnClickListener(viewModelClearKeywordListener);
        }
        // If the placeholder is empty or null, setText is skipped, and the text the view already
        // holds stays on screen.
        if ((dirtyFlags & 0x1aL) != 0) {

            // the text is only set when there is a search term
            if (!TextUtils.isEmpty(viewModelPlaceholderGet)) {
                this.mboundView3.setText("\u201d" + viewModelPlaceholderGet + "\u201d\u7684\u8bb0\u5f55");
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            RecyclerBindingAdapter.setItems(this.resultList, viewModelItemBinding, viewModelMessages);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is in every mask, so one full invalidation rebinds all views and attaches
            // the text watcher.
            mDirtyFlags = 0x10L;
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
}
