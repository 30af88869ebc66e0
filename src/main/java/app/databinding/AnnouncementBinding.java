/*
 * Binds an announcement screen's view model to a checkbox, an edit field, an action text and an
 * action layout, keeping a bit mask of which inputs changed since the last pass. Changes arrive
 * three ways: setVariable swaps the view model, onFieldChange reacts to one of four observables
 * registered in executeBindings, and invalidateAll forces everything; each sets a bit and requests
 * a rebind. executeBindings then takes and clears the mask under the lock, re-reads only the
 * observables whose bits are set, and pushes those values into the views. Text typed into the edit
 * field flows back through contentTextAttrChanged into the view model's content, making the field
 * two-way.
 */
package app.databinding;

import app.main.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.group.vm.GroupAnnouncementViewModel;
import com.selmetix.kit.ui.widget.WindCheckBox;

public final class AnnouncementBinding extends GroupAnnouncementBinding {
    /**
     * Bits: 0x1 editable, 0x2 hint, 0x4 checked, 0x8 content, 0x10 view model replaced, 0x20 full
     * invalidation. It is read and written only while holding this object's lock.
     */
    public long dirtyFlags;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final LinearLayout actionLayout;
    /**
     * Inverse side of the two-way text binding: on each text change it copies the field's current
     * text into viewModel.content, doing nothing when the view model or that field is null.
     */
    public final InverseBindingListener contentTextAttrChanged;
    @Nullable
    public static final SparseIntArray viewIds;
    public AnnouncementBinding(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // mapBindings walks the view tree once and fills six slots; the private constructor then
        // casts each slot to its widget type.
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 6, null, AnnouncementBinding.viewIds));
    }
    private AnnouncementBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] mapBindings) {
        // Slots 4, 2 and 5 go to the base class as checkbox, edit field and toolbar; slot 0 is the
        // root layout, slots 1 and 3 are kept here.
        super(dataBindingComponent, view, (WindCheckBox)mapBindings[4], (AppCompatEditText)mapBindings[2], (Toolbar)mapBindings[5]);
        this.dirtyFlags = -1L;
        this.contentTextAttrChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(AnnouncementBinding.this.announcementEdit);
                final GroupAnnouncementViewModel viewModel = AnnouncementBinding.this.viewModel;
                boolean available = false;
                if (viewModel != null) {
                    available = true;
                }
                if (available) {
                    final ObservableField<String> content = viewModel.content;
                    available = (content != null);
                    if (available) {
                        content.set(textString);
                    }
                }
            }
        };
        // Clears the binding tags that mapBindings used to locate these views.
        this.agreeCheckBox.setTag(null);
        this.announcementEdit.setTag(null);
        ((ConstraintLayout)mapBindings[0]).setTag(null);
        this.actionText = (TextView)mapBindings[1];
        this.actionText.setTag(null);
        (this.actionLayout = (LinearLayout)mapBindings[3]).setTag(null);
        this.setRootTag(view);
        // Overwrites the -1 set above with the single full-invalidation bit 0x20 and schedules the
        // first executeBindings.
        this.invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the mask in one locked step means a change flagged while the
            // views update lands in the next pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final GroupAnnouncementViewModel viewModel = this.viewModel;
        View.OnClickListener textClickListener = null;
        View.OnClickListener layoutClickListener = null;
        boolean editable = false;
        int visibility = 0;
        String content = null;
        boolean checked = false;
        String hint = null;
        // Each inner mask pairs one input's bit with 0x10 and 0x20, so a new view model or full
        // invalidation re-reads every observable. Example: content changing alone sets 0x8, so
        // only the 0x38 blocks run and just the edit field's text is rewritten.
        if ((dirtyFlags & 0x3FL) != 0x0L) {
            if ((dirtyFlags & 0x31L) != 0x0L) {
                ObservableBoolean observableBoolean = null;
                if (viewModel != null) {
                    observableBoolean = viewModel.editable;
                }
                // Local id 0 ties later changes of editable to case 0 of onFieldChange; ids 1 to 3
                // below do the same for hint, checked and content.
                this.updateRegistration(0, observableBoolean);
                if (observableBoolean != null) {
                    editable = observableBoolean.get();
                }
                if ((dirtyFlags & 0x31L) != 0x0L) {
                    long n;
                    if (editable) {
                        n = 128L;
                    }
                    else {
                        n = 64L;
                    }
                    dirtyFlags |= n;
                }
                // When not editable, visibility becomes 8 (View.GONE) and both action views are
                // hidden; otherwise it stays 0 (View.VISIBLE).
                if (!editable) {
                    visibility = 8;
                }
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                ObservableField<String> observableField = null;
                if (viewModel != null) {
                    observableField = viewModel.hint;
                }
                this.updateRegistration(1, observableField);
                if (observableField != null) {
                    hint = observableField.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                ObservableBoolean observableBoolean2 = null;
                if (viewModel != null) {
                    observableBoolean2 = viewModel.checked;
                }
                this.updateRegistration(2, observableBoolean2);
                if (observableBoolean2 != null) {
                    checked = observableBoolean2.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0x0L) {
                ObservableField<String> observableField2 = null;
                if (viewModel != null) {
                    observableField2 = viewModel.content;
                }
                this.updateRegistration(3, observableField2);
                if (observableField2 != null) {
                    content = observableField2.get();
                }
            }
            // The two listeners are plain fields rather than observables, so they are refreshed
            // only when the view model is set or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0x0L && viewModel != null) {
                textClickListener = viewModel.actionTextClickListener;
                layoutClickListener = viewModel.actionLayoutClickListener;
            }
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            this.agreeCheckBox.setChecked(checked);
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            this.announcementEdit.setEnabled(editable);
            this.actionText.setVisibility(visibility);
            this.actionLayout.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            this.announcementEdit.setHint(hint);
        }
        if ((dirtyFlags & 0x38L) != 0x0L) {
            TextViewBindingAdapter.setText(this.announcementEdit, content);
        }
        // The watcher is attached only when bit 0x20 is set, that is after invalidateAll; since
        // the listener reads viewModel at change time, a later setVariable needs no new watcher.
        if ((dirtyFlags & 0x20L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.announcementEdit, null, null, null, this.contentTextAttrChanged);
        }
        if ((dirtyFlags & 0x30L) != 0x0L) {
            this.actionText.setOnClickListener(textClickListener);
            this.actionLayout.setOnClickListener(layoutClickListener);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the local id given to updateRegistration: 0 editable, 1 hint, 2 checked, 3 content.
        // Each case sets that input's bit only when the field id is 0 and returns true; other
        // field ids or unknown n return false and leave the mask alone.
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                return this.markInputDirty(n2);
            }
            case 2: {
                return this.markCheckedDirty(n2);
            }
            case 1: {
                return this.markTitleDirty(n2);
            }
            case 0: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return false;
            }
        }
    }
    public final boolean markCheckedDirty(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    public final boolean markInputDirty(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    public final boolean markTitleDirty(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        if (39 != n) {
            b = false;
        }
        else {
            this.viewModel = (GroupAnnouncementViewModel)o;
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(39);
            super.requestRebind();
        }
        return b;
    }
    static {
        (viewIds = new SparseIntArray()).put(R.id.toolbar, 5);
    }
}
