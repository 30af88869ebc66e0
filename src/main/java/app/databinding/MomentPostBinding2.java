/*
 * Binds the post-a-moment screen: a MomentPostViewModel supplies the picked images for a
 * RecyclerView, the text content for the edit field and a send listener for the description view.
 * Text flows both ways: executeBindings writes viewModel.content into the edit field, and the
 * inverse listener writes typed text back into content. setVariable and the observable callbacks
 * only set dirty bits. executeBindings snapshots those bits and touches only the views each bit
 * covers.
 */
package app.databinding;

import im.client.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.moment.vm.MomentPostViewModel;

import app.moment.item.MomentPostItem;
import recycler.ObservableValue;
import recycler.RecyclerBindingAdapter;

public final class MomentPostBinding2 extends MomentPostBinding  {

    /**
     * Gives the untagged toolbar slot 4 in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sIdMap;
    
    static {
        sIdMap = new SparseIntArray();
        sIdMap.put(R.id.toolbar, 4);
    }

    // Writes the edited text back into viewModel.content
    public final InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Fired by the watcher installed in executeBindings; the text is copied into content
            // only when both viewModel and content are non-null, otherwise the edit is not stored.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            // viewModel
            MomentPostViewModel viewModel = MomentPostBinding2.this.viewModel;
            // viewModel.content
            ObservableField<String> viewModelContent = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelContent = viewModel.content;
                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {




                    // Setting content raises onChangeViewModelContent (bit 0x2), and the rebind
                    // writes the same text back; TextViewBindingAdapter.setText leaves the field
                    // alone when the text is unchanged, so typing does not loop.
                    viewModelContent.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 postImages changed, 0x2 content changed, 0x4 view model replaced, 0x8 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final TextView tvDescription;

    public MomentPostBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: the root at 0, the description at 1, the edit field at 2 and the list at 3
        // from tags, and the toolbar at 4 from sIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sIdMap));
    }

    private MomentPostBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes its views in this order, with the component last.
        super(root, (AppCompatEditText) bindings[2], (Toolbar) bindings[4], (RecyclerView) bindings[3], bindingComponent);
        this.recyclerView.setTag(null);
        this.searchInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.tvDescription = (TextView) bindings[1];
        this.tvDescription.setTag(null);
        setRootTag(root);
        // Starts at full rebind, so the first pass binds everything and installs the text watcher.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 76 is accepted; any other id returns false.
        if (76 == variableId) {
            this.viewModel = (MomentPostViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(76);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is postImages and slot 1 is content, matching the updateRegistration calls below.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPostImages((ObservableList<?>) object, fieldId);
            case 1 :
                return onChangeViewModelContent(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPostImages(ObservableList<?> ViewModelPostImages, int fieldId) {
        // Only fieldId 0 sets the bit; others return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelContent(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes made during the pass schedule another
            // one.
            mDirtyFlags = 0;
        }
        ObservableArrayList<MomentPostItem> viewModelPostImages = null;
        ObservableValue<MomentPostItem> viewModelImageItems = null;
        ObservableField<String> viewModelContent = null;
        View.OnClickListener viewModelSendClickListener = null;
        String viewModelContentGet = null;
        MomentPostViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers an image-list change, a new view model or a full rebind; only postImages
            // is registered, so imageItems is re-read only alongside it.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.postImages
                    viewModelPostImages = viewModel.postImages;
                    // read viewModel.imageItems
                    viewModelImageItems = viewModel.imageItems;
                }
                // Registering null when there is no view model unhooks the previous list.
                updateRegistration(0, viewModelPostImages);
            }


            // Example: typing changes content, giving flags 0x2; 0x2 & 0xe is nonzero, so the text
            // is re-set, while 0x2 & 0xd and 0x2 & 0xc are zero, so the list and listener are
            // untouched.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    updateRegistration(1, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
            }


            if ((dirtyFlags & 0xcL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.sendClickListener
                        viewModelSendClickListener = viewModel.sendClickListener;
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The item source and the list go to the adapter together; both are null when
            // viewModel is null.
            RecyclerBindingAdapter.bindItems(this.recyclerView, viewModelImageItems, viewModelPostImages);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.searchInput, viewModelContentGet);
        }
        // The watcher is installed only on a full rebind, bit 0x8, since it reads viewModel at
        // call time.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The send action is wired to the description view; a null viewModel clears it.
            this.tvDescription.setOnClickListener(viewModelSendClickListener);
        }
    }
}
