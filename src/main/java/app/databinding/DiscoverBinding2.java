/*
 * Drives the discover screen from a DiscoverViewModel: a title string, two booleans that switch
 * visibility, and an item list with its adapter value that feeds a RecyclerView. executeBindings
 * registers each of the four observables in its own slot. onFieldChange turns a change in a slot
 * into one dirty bit, and the next executeBindings pass recomputes only the views whose masks
 * include that bit. Replacing the view model (bit 16) or a full rebind (bit 32) reaches every
 * mask, so either one refreshes all bound views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.home.DiscoverItemViewModel;
import recycler.ObservableValue;
import recycler.RecyclerBindingAdapter;
import com.lanbevan.home.vm.DiscoverViewModel;

/**
 * Binds the discover screen. Bits: 1 title, 2 showList, 4 items, 8 showWeb, 16 view model replaced,
 * 32 full rebind.
 */
public final class DiscoverBinding2 extends DiscoverBinding {

    /**
     * The toolbar and the open-another icon have ids but no bindings; they are placed at indices 7
     * and 8 of the mapBindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 32.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.kit_webview_open_another, 8);
    }

    public DiscoverBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Requests nine slots, indices 0 to 8. Index 0 is the root layout, which is not passed to
        // the base class.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings so they can be handed to the base binding.
    private DiscoverBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[8],
                (ImageView) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[3], (Toolbar) bindings[7],
                (LinearLayout) bindings[6]);
        super.searchIcon.setTag(null);
        super.scanIcon.setTag(null);
        super.moreIcon.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        super.discoverList.setTag(null);
        super.emptyText.setTag(null);
        super.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 alone satisfies every mask in executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38), so
            // this pass binds every view.
            mDirtyFlags = 32L;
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
        // Only id 13 is taken as the view model; other ids return false and leave the flags
        // untouched.
        if (13 == variableId) {
            this.viewModel = (DiscoverViewModel) variable;
            synchronized (this) {
                // Bit 16 is part of every mask, so a new view model rereads all four observables
                // and rebinds all views.
                mDirtyFlags |= 16L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 title, 1 showList, 2 items, 3 showWeb, matching the updateRegistration calls in
        // executeBindings.
        switch (localFieldId) {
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
                return onChangeViewModelShowList(fieldId);
            }
            case 2: {
                return onChangeViewModelItems(fieldId);
            }
            case 3: {
                return onChangeViewModelShowWeb(fieldId);
            }
        }
        return false;
    }

    /**
     * Handles slot 1 (showList). Bit 2 reruns only the icon visibility branch, whose mask is 0x32.
     */
    public final boolean onChangeViewModelShowList(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 2 (items). Bit 4 reruns only the adapter branch, whose mask is 0x34.
     */
    public final boolean onChangeViewModelItems(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 3 (showWeb). Bit 8 reruns only the content layout visibility, whose mask is
     * 0x38.
     */
    public final boolean onChangeViewModelShowWeb(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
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
        String viewModelTitleGet = null;
        ObservableValue<DiscoverItemViewModel> viewModelAdapter = null;
        ObservableBoolean viewModelShowList = null;
        int viewModelShowListGetBoolean0ViewGONEViewVISIBLE = 0;
        boolean viewModelShowWebGet = false;
        ObservableBoolean viewModelShowWeb = null;
        ObservableArrayList viewModelItems = null;
        boolean viewModelShowListGet = false;
        int viewModelShowWebGetViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelTitle = null;
        DiscoverViewModel viewModel = this.viewModel;

        // 0x3f covers all six bits; with none set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is the title bit (1) plus the view model bit (16) and the full bit (32).
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Moves the slot 0 listener to the current title field, or drops it when there is
                // no view model.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // A true showList hides the three toolbar icons. True gives View.GONE, while false or
            // a null field gives View.VISIBLE.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showList
                    viewModelShowList = viewModel.showList;
                }
                updateRegistration(1, viewModelShowList);

                if (viewModelShowList != null) {
                    // read viewModel.showList.get()
                    viewModelShowListGet = viewModelShowList.get();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelShowListGet) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // read viewModelShowListGet ? View.GONE : View.VISIBLE
                viewModelShowListGetBoolean0ViewGONEViewVISIBLE = ((viewModelShowListGet) ? (View.GONE) : (View.VISIBLE));
            }
            // The adapter value and the items are read together because setAdapter needs both.
            // Only items is registered, so a new adapter value is applied only when bit 4, 16 or
            // 32 is raised.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                updateRegistration(2, viewModelItems);
            }
            // showWeb works the opposite way to showList. True gives View.VISIBLE, while false or
            // a null field gives View.GONE.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showWeb
                    viewModelShowWeb = viewModel.showWeb;
                }
                updateRegistration(3, viewModelShowWeb);

                if (viewModelShowWeb != null) {
                    // read viewModel.showWeb.get()
                    viewModelShowWebGet = viewModelShowWeb.get();
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModelShowWebGet) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // read viewModelShowWebGet ? View.VISIBLE : View.GONE
                viewModelShowWebGetViewVISIBLEViewGONE = ((viewModelShowWebGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // All three icons share one visibility value, so they always appear or disappear
            // together.
            this.searchIcon.setVisibility(viewModelShowListGetBoolean0ViewGONEViewVISIBLE);
            this.scanIcon.setVisibility(viewModelShowListGetBoolean0ViewGONEViewVISIBLE);
            this.moreIcon.setVisibility(viewModelShowListGetBoolean0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Both arguments are null when there is no view model.
            RecyclerBindingAdapter.setAdapter(this.discoverList, viewModelAdapter, viewModelItems);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The title string is shown as the empty-state text; a null title field sets null text.
            TextViewBindingAdapter.setText(this.emptyText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Shows the content layout only while showWeb is true.
            this.contentLayout.setVisibility(viewModelShowWebGetViewVISIBLEViewGONE);
        }
    }
}
