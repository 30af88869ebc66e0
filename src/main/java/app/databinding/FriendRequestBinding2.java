/*
 * Keeps an avatar, title, subtitle, editable name, gender label, group label and three clickable
 * rows in step with a FriendRequestViewModel through Android data binding. setVariable stores the
 * view model and onFieldChange records which observable field changed; both only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later snapshots and clears those bits and
 * pushes just the affected values into the views. Each observable read there is registered under a
 * slot number that matches the localFieldId cases in onFieldChange. Text typed into nameInput
 * flows back through nameChangeListener into the view model's name field.
 */
package app.databinding;

import imac.wind.app.R;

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
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.user.vm.FriendRequestViewModel;
import com.selmetix.imlib.db.entity.FriendGroupEntity;

import ui.binding.ImageBindings;

/**
 * Extends FriendRequestBinding, whose constructor receives avatarImage, nameText and the toolbar;
 * this class adds the remaining views and all of the binding logic.
 */
public final class FriendRequestBinding2 extends FriendRequestBinding  {

    /**
     * Puts the toolbar, located by its view id, into slot 10 of the array built by mapBindings;
     * slots 0 to 9 are the tagged views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
    }
    // Writes the edited text back into the view model
    public final InverseBindingListener nameChangeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Runs when the watcher installed on nameInput during a full rebind reports a text
            // change, and reads the current text as a String.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FriendRequestBinding2.this.nameInput);
            FriendRequestViewModel viewModel = FriendRequestBinding2.this.viewModel;
            // With no view model, or a null name field, the typed text is dropped rather than
            // stored.
            if (viewModel != null) {
                ObservableField<String> viewModelName = viewModel.name;
                if (viewModelName != null) {
                    viewModelName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pending work as bits: 0x1 subtitle, 0x2 title, 0x4 name, 0x8 gender, 0x10 group and 0x20
     * friendAvatar match observable slots 0 to 5, 0x40 means setVariable replaced the view model,
     * and 0x80 means a full rebind. It starts at -1 so every bit reads as dirty until the
     * constructor's invalidateAll resets it to 0x80. Always read and written under
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final TextView genderText;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final LinearLayout groupLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout aliasLayout;
    @NonNull
    public final TextView groupText;

    public FriendRequestBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree under root and fills an 11-slot array whose indexes the
        // private constructor relies on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FriendRequestBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 10 go to the superclass as avatarImage, nameText and the toolbar; the
        // this.avatarImage and this.nameText used below are those same views.
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (Toolbar) bindings[10]
            );
        // Clearing each bound view's tag removes the binding marker mapBindings used to find it;
        // slot 0, the root LinearLayout, is cleared without being kept in a field.
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.remarkText = (TextView) bindings[1];
        this.remarkText.setTag(null);
        this.genderText = (TextView) bindings[4];
        this.genderText.setTag(null);
        this.nameInput = (EditText) bindings[5];
        this.nameInput.setTag(null);
        this.groupLayout = (LinearLayout) bindings[6];
        this.groupLayout.setTag(null);
        this.subtitleText = (TextView) bindings[7];
        this.subtitleText.setTag(null);
        this.aliasLayout = (LinearLayout) bindings[8];
        this.aliasLayout.setTag(null);
        this.groupText = (TextView) bindings[9];
        this.groupText.setTag(null);
        // setRootTag links root to this binding; invalidateAll then schedules the first complete
        // bind, which is also the pass that installs the text watcher on nameInput.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing, so earlier bits are replaced by 0x80; that single
                // bit lies in every mask tested in executeBindings, so every view is refreshed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work; the flags are cleared only
            // when it takes its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Only variable id 31 is handled; any other id returns false so the caller knows it was
        // not taken. The object must be a FriendRequestViewModel or the cast throws. Bit 0x40
        // appears in every field mask, so the next pass re-reads all six observables and the three
        // click listeners.
        if (31 == variableId) {
            this.viewModel = (FriendRequestViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            // Informs property-change callbacks registered on this binding that property 31
            // changed, then asks for a rebind.
            notifyPropertyChanged(31);
            super.requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId is the slot number given to updateRegistration in executeBindings: 0
        // subtitle, 1 title, 2 name, 3 gender, 4 group, 5 friendAvatar. Only fieldId 0 marks a
        // slot dirty; any other fieldId, or an unknown slot, returns false and sets no bit.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                            changed = true;
                    }
                }
                return changed;
            case 1 :
                return onTitleChanged(fieldId);
            case 2 :
                return onNameChanged(fieldId);
            case 3 :
                return onGenderChanged(fieldId);
            case 4 :
                return onGroupChanged(fieldId);
            case 5 :
                return onFriendAvatarChanged(fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x2 so the next pass re-reads title into nameText; returns true only for fieldId 0.
     */
    public final boolean onTitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x4 so name is re-sent to nameInput, including when the change came from
     * nameChangeListener writing typed text back.
     */
    public final boolean onNameChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x8, which re-reads gender and rewrites genderText.
     */
    public final boolean onGenderChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x10, which re-reads group and rewrites groupText.
     */
    public final boolean onGroupChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x20, which re-reads friendAvatar and reloads avatarImage.
     */
    public final boolean onFriendAvatarChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so a change arriving while views are
        // being updated sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once; a null view model leaves every value below at null, 0 or false.
        FriendRequestViewModel viewModel = this.viewModel;
        String viewModelSubtitleGet;
        String viewModelTitleGet;
        View.OnClickListener viewModelGroupClick;
        View.OnClickListener viewModelRemarkClick;
        View.OnClickListener viewModelAliasClick;
        String viewModelNameGet;
        FriendGroupEntity viewModelGroupGet;
        String viewModelFriendAvatarGet;
        int viewModelGenderGet;

        // 0xff covers every bit, so this block is skipped only when nothing is dirty; each inner
        // test pairs one field's own bit with 0xc0, the view-model and full-rebind bits.
        if ((dirtyFlags & 0xffL) != 0L) {
            // Example: a subtitle change leaves 0x1, so 0x1 & 0xc1 re-reads the subtitle, while
            // 0x1 & 0xc2 = 0 leaves the title value null; the title view is not touched because
            // its setter below tests the same mask.
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableField<String> viewModelSubtitle;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.subtitle;
                } else {
                    viewModelSubtitle = null;
                }
                // Re-registers slot 0 on the current subtitle field so its later changes reach
                // onFieldChange case 0; a null field leaves the slot with nothing to observe.
                updateRegistration(0, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                } else {
                    viewModelSubtitleGet = null;
                }
            } else {
                viewModelSubtitleGet = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                ObservableField<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                } else {
                    viewModelTitle = null;
                }
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }
            // The click listeners are plain fields, not observables, so they are re-read only when
            // the view model is replaced or everything is invalidated; swapping a listener inside
            // the same view model does not reach the views until one of those happens.
            if ((dirtyFlags & 0xc0L) != 0L && viewModel != null) {
                viewModelGroupClick = viewModel.groupClick;
                viewModelRemarkClick = viewModel.remarkClick;
                viewModelAliasClick = viewModel.aliasClick;
            } else {
                viewModelAliasClick = null;
                viewModelGroupClick = null;
                viewModelRemarkClick = null;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                ObservableField<String> viewModelName;
                if (viewModel != null) {
                    viewModelName = viewModel.name;
                } else {
                    viewModelName = null;
                }
                updateRegistration(2, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                } else {
                    viewModelNameGet = null;
                }
            } else {
                viewModelNameGet = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                ObservableInt viewModelGender;
                if (viewModel != null) {
                    viewModelGender = viewModel.gender;
                } else {
                    viewModelGender = null;
                }
                // Slot 3; gender falls back to 0 when there is no view model or gender field.
                updateRegistration(3, viewModelGender);
                if (viewModelGender != null) {
                    viewModelGenderGet = viewModelGender.get();
                } else {
                    viewModelGenderGet = 0;
                }
            } else {
                viewModelGenderGet = 0;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                ObservableField<FriendGroupEntity> viewModelGroup;
                if (viewModel != null) {
                    viewModelGroup = viewModel.group;
                } else {
                    viewModelGroup = null;
                }
                // Slot 4; with no view model or field the group is null and the default label is
                // chosen below.
                updateRegistration(4, viewModelGroup);
                if (viewModelGroup != null) {
                    viewModelGroupGet = viewModelGroup.get();
                } else {
                    viewModelGroupGet = null;
                }
            } else {
                viewModelGroupGet = null;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                ObservableField<String> viewModelFriendAvatar;
                if (viewModel != null) {
                    viewModelFriendAvatar = viewModel.friendAvatar;
                } else {
                    viewModelFriendAvatar = null;
                }
                // Slot 5; registered like the others so an avatar change sets 0x20 through
                // onFieldChange.
                updateRegistration(5, viewModelFriendAvatar);
                if (viewModelFriendAvatar != null) {
                    viewModelFriendAvatarGet = viewModelFriendAvatar.get();
                } else {
                    viewModelFriendAvatarGet = null;
                }
            } else {
                viewModelFriendAvatarGet = null;
            }
        } else {
            // Nothing was dirty, so the locals get defaults only to satisfy definite assignment;
            // every mask below is a subset of 0xff, so no view is updated.
            viewModelFriendAvatarGet = null;
            viewModelSubtitleGet = null;
            viewModelTitleGet = null;
            viewModelAliasClick = null;
            viewModelGroupClick = null;
            viewModelNameGet = null;
            viewModelGroupGet = null;
            viewModelGenderGet = 0;
            viewModelRemarkClick = null;
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0L) {
            // loadCircleAvatar receives null here when there is no view model or avatar field.
            ImageBindings.loadCircleAvatar(this.avatarImage, viewModelFriendAvatarGet);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            // A missing view model yields null listeners, which clears the click handlers set on
            // an earlier pass.
            this.remarkText.setOnClickListener(viewModelRemarkClick);
            this.groupLayout.setOnClickListener(viewModelGroupClick);
            this.aliasLayout.setOnClickListener(viewModelAliasClick);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            // Value 1 picks the first fixed label; any other value, including the 0 used when no
            // view model is set, picks the second, so gender 2 also shows the second label.
            this.genderText.setText(viewModelGenderGet == 1 ? "\u7537" : "\u5973");
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelNameGet);
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            // Tested against 0x80 alone, so the watcher is attached only on a full rebind and not
            // each time the view model changes; its last argument makes nameChangeListener run on
            // every text change.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.nameChangeListener);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            TextView groupText = this.groupText;
            // Without a group the default label is shown
            if (viewModelGroupGet == null) {
                groupText.setText("\u6211\u7684\u597d\u53cb");
            } else {
                // Otherwise the entity's getName() is shown as it is, null included.
                groupText.setText(viewModelGroupGet.getName());
            }
        }
    }
}
