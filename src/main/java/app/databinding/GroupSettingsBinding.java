/*
 * Binds nine switches, a tip text and an upgrade text to a GroupManagerViewModel. Each switch's
 * checked state follows one ObservableBoolean of the model and gets one checked-change listener
 * from it, and the two texts get click listeners. Each ObservableBoolean is registered in its own
 * slot, 0 to 8. When one changes, onFieldChange routes the slot to a handler that sets that
 * switch's bit in dirtyFlags; setVariable and invalidateAll set the two shared bits.
 * executeBindings takes and clears the bits and touches only the switches and listeners whose
 * masks they hit.
 */
package app.databinding;

import app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.lanbevan.group.vm.GroupManagerViewModel;

public final class GroupSettingsBinding extends GroupManagerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit layout: 0x1 verify, 0x2 mention, 0x4 notify, 0x8 pin, 0x10 atAll, 0x20 invite, 0x40
     * enable, 0x80 save, 0x100 history, 0x200 view model replaced, 0x400 full refresh. The
     * constructor's invalidateAll replaces the starting -1 with 0x400.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final SwitchCompat switchAtAll;
    @NonNull
    public final SwitchCompat switchEnable;
    @NonNull
    public final SwitchCompat switchHistory;
    @NonNull
    public final SwitchCompat switchInvite;
    @NonNull
    public final SwitchCompat switchMention;
    @NonNull
    public final SwitchCompat switchNotify;
    @NonNull
    public final SwitchCompat switchPin;
    @NonNull
    public final SwitchCompat switchSave;
    @NonNull
    public final SwitchCompat switchVerify;
    /**
     * Although named like the switches, this is a TextView that only takes a click listener.
     */
    @NonNull
    public final TextView switchUpgrade;
    @NonNull
    public final TextView topTipsView;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbar, 12);
    }

    public GroupSettingsBinding(@NonNull final View v, @Nullable final DataBindingComponent db) {
        // mapBindings fills 13 slots: 0 root layout, 1 enable, 2 invite, 3 mention, 4 atAll, 5
        // verify, 6 history, 7 notify, 8 save, 9 top tips, 10 pin, 11 upgrade, 12 toolbar. These
        // view slots are unrelated to the registration slots used in executeBindings.
        this(v, db, ViewDataBinding.mapBindings(db, v, 13, null, GroupSettingsBinding.sViewsWithIds));
    }

    // The views are mapped before the superclass constructor runs.
    private GroupSettingsBinding(final View v, final DataBindingComponent db, final Object[] bindings) {
        super(db, v, (Toolbar) bindings[12]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.switchAtAll = (SwitchCompat) bindings[4];
        this.switchAtAll.setTag(null);
        this.switchEnable = (SwitchCompat) bindings[1];
        this.switchEnable.setTag(null);
        this.switchHistory = (SwitchCompat) bindings[6];
        this.switchHistory.setTag(null);
        this.switchInvite = (SwitchCompat) bindings[2];
        this.switchInvite.setTag(null);
        this.switchMention = (SwitchCompat) bindings[3];
        this.switchMention.setTag(null);
        this.switchNotify = (SwitchCompat) bindings[7];
        this.switchNotify.setTag(null);
        this.switchPin = (SwitchCompat) bindings[10];
        this.switchPin.setTag(null);
        this.switchSave = (SwitchCompat) bindings[8];
        this.switchSave.setTag(null);
        this.switchUpgrade = (TextView) bindings[11];
        this.switchUpgrade.setTag(null);
        this.switchVerify = (SwitchCompat) bindings[5];
        this.switchVerify.setTag(null);
        this.topTipsView = (TextView) bindings[9];
        this.topTipsView.setTag(null);
        this.setRootTag(v);
        // Schedules the first full bind, with bit 0x400.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed under the lock, so a change that arrives mid-pass sets new
        // bits and causes another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final GroupManagerViewModel vm = this.viewModel;
        CompoundButton.OnCheckedChangeListener enableListener;
        CompoundButton.OnCheckedChangeListener notifyListener;
        View.OnClickListener topTipsClickListener;
        CompoundButton.OnCheckedChangeListener saveListener;
        View.OnClickListener upgradeClickListener;
        CompoundButton.OnCheckedChangeListener pinListener;
        CompoundButton.OnCheckedChangeListener verifyListener;
        boolean historyChecked;
        boolean saveChecked;
        CompoundButton.OnCheckedChangeListener mentionListener;
        CompoundButton.OnCheckedChangeListener inviteListener;
        boolean verifyChecked;
        boolean mentionChecked;
        boolean notifyChecked;
        boolean atAllChecked;
        boolean inviteChecked;
        boolean enableChecked;
        CompoundButton.OnCheckedChangeListener historyListener;
        CompoundButton.OnCheckedChangeListener atAllListener;
        boolean pinChecked;
        // 0x7FF is the union of all eleven bits. When none is set, every local keeps a null or
        // false default and no view is touched.
        if ((dirtyFlags & 0x7FFL) != 0L) {
            // Listeners are plain fields and are not observed, so they are re-read only for the
            // view model bit 0x200 or the refresh bit 0x400. With a null view model they are all
            // null, and the apply block below removes every listener.
            if ((dirtyFlags & 0x600L) != 0x0L && vm != null) {
                enableListener = vm.enableListener;
                notifyListener = vm.notifyListener;
                historyListener = vm.historyListener;
                topTipsClickListener = vm.topTipsClickListener;
                saveListener = vm.saveListener;
                upgradeClickListener = vm.upgradeClickListener;
                atAllListener = vm.atAllListener;
                pinListener = vm.pinListener;
                verifyListener = vm.verifyListener;
                mentionListener = vm.mentionListener;
                inviteListener = vm.inviteListener;
            } else {
                inviteListener = null;
                enableListener = null;
                notifyListener = null;
                topTipsClickListener = null;
                saveListener = null;
                pinListener = null;
                verifyListener = null;
                mentionListener = null;
                historyListener = null;
                upgradeClickListener = null;
                atAllListener = null;
            }
            // Each checked value uses its own bit plus 0x600. For example, a verifyChecked change
            // gives flags 0x1: 0x1&0x601 re-reads verify here, and every other mask gives 0. Only
            // switchVerify is then updated below, and the listeners are not re-applied.
            if ((dirtyFlags & 0x601L) != 0x0L) {
                ObservableBoolean verify = null;
                if (vm != null) {
                    verify = vm.verifyChecked;
                }
                // Registration slot 0 watches verifyChecked. Slots 1 to 8 below follow the order
                // mention, notify, pin, atAll, invite, enable, save, history, and onFieldChange
                // uses the same numbering. Passing null unregisters whatever the slot watched
                // before.
                this.updateRegistration(0, verify);
                if (verify != null) {
                    verifyChecked = verify.get();
                }
                else {
                    // A missing ObservableBoolean binds as unchecked.
                    verifyChecked = false;
                }
            }
            else {
                verifyChecked = false;
            }
            if ((dirtyFlags & 0x602L) != 0x0L) {
                ObservableBoolean mention = null;
                if (vm != null) {
                    mention = vm.mentionChecked;
                }
                this.updateRegistration(1, mention);
                if (mention != null) {
                    mentionChecked = mention.get();
                }
                else {
                    mentionChecked = false;
                }
            }
            else {
                mentionChecked = false;
            }
            if ((dirtyFlags & 0x604L) != 0x0L) {
                ObservableBoolean notify = null;
                if (vm != null) {
                    notify = vm.notifyChecked;
                }
                this.updateRegistration(2, notify);
                if (notify != null) {
                    notifyChecked = notify.get();
                }
                else {
                    notifyChecked = false;
                }
            }
            else {
                notifyChecked = false;
            }
            if ((dirtyFlags & 0x608L) != 0x0L) {
                ObservableBoolean pin = null;
                if (vm != null) {
                    pin = vm.pinChecked;
                }
                this.updateRegistration(3, pin);
                if (pin != null) {
                    pinChecked = pin.get();
                }
                else {
                    pinChecked = false;
                }
            }
            else {
                pinChecked = false;
            }
            if ((dirtyFlags & 0x610L) != 0x0L) {
                ObservableBoolean atAll = null;
                if (vm != null) {
                    atAll = vm.atAllChecked;
                }
                this.updateRegistration(4, atAll);
                if (atAll != null) {
                    atAllChecked = atAll.get();
                }
                else {
                    atAllChecked = false;
                }
            }
            else {
                atAllChecked = false;
            }
            if ((dirtyFlags & 0x620L) != 0x0L) {
                ObservableBoolean invite = null;
                if (vm != null) {
                    invite = vm.inviteChecked;
                }
                this.updateRegistration(5, invite);
                if (invite != null) {
                    inviteChecked = invite.get();
                }
                else {
                    inviteChecked = false;
                }
            }
            else {
                inviteChecked = false;
            }
            if ((dirtyFlags & 0x640L) != 0x0L) {
                ObservableBoolean enable = null;
                if (vm != null) {
                    enable = vm.enableChecked;
                }
                this.updateRegistration(6, enable);
                if (enable != null) {
                    enableChecked = enable.get();
                }
                else {
                    enableChecked = false;
                }
            }
            else {
                enableChecked = false;
            }
            if ((dirtyFlags & 0x680L) != 0x0L) {
                ObservableBoolean save = null;
                if (vm != null) {
                    save = vm.saveChecked;
                }
                this.updateRegistration(7, save);
                if (save != null) {
                    saveChecked = save.get();
                }
                else {
                    saveChecked = false;
                }
            }
            else {
                saveChecked = false;
            }
            if ((dirtyFlags & 0x700L) != 0x0L) {
                ObservableBoolean history = null;
                if (vm != null) {
                    history = vm.historyChecked;
                }
                this.updateRegistration(8, history);
                if (history != null) {
                    historyChecked = history.get();
                }
                else {
                    historyChecked = false;
                }
            }
            else {
                historyChecked = false;
            }
        } else {
            // Nothing is dirty, so only defaults are set, and every apply step below is skipped by
            // its mask.
            enableChecked = false;
            inviteListener = null;
            mentionListener = null;
            enableListener = null;
            notifyListener = null;
            topTipsClickListener = null;
            saveListener = null;
            pinListener = null;
            verifyListener = null;
            pinChecked = false;
            atAllListener = null;
            upgradeClickListener = null;
            historyListener = null;
            atAllChecked = false;
            mentionChecked = false;
            inviteChecked = false;
            verifyChecked = false;
            historyChecked = false;
            notifyChecked = false;
            saveChecked = false;
        }
        // Mask 0x640 is enable's bit 0x40 plus 0x600. switchEnable receives its checked value
        // before its listener is attached below. The other switches get their listeners first, so
        // on a pass that sets both, a changed value for one of them reaches the newly attached
        // listener.
        if ((dirtyFlags & 0x640L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchEnable, enableChecked);
        }
        if ((dirtyFlags & 0x600L) != 0x0L) {
            // The null third argument attaches no inverse-binding listener, so the binding itself
            // never writes a switch's state back into its ObservableBoolean.
            CompoundButtonBindingAdapter.setListeners(this.switchEnable, enableListener, null);
            CompoundButtonBindingAdapter.setListeners(this.switchPin, pinListener, null);
            // The upgrade and top-tips texts take the model's click listeners; with a null view
            // model their listeners are cleared.
            this.switchUpgrade.setOnClickListener(upgradeClickListener);
            CompoundButtonBindingAdapter.setListeners(this.switchInvite, inviteListener, null);
            CompoundButtonBindingAdapter.setListeners(this.switchMention, mentionListener, null);
            CompoundButtonBindingAdapter.setListeners(this.switchAtAll, atAllListener, null);
            CompoundButtonBindingAdapter.setListeners(this.switchVerify, verifyListener, null);
            CompoundButtonBindingAdapter.setListeners(this.switchHistory, historyListener, null);
            CompoundButtonBindingAdapter.setListeners(this.switchNotify, notifyListener, null);
            CompoundButtonBindingAdapter.setListeners(this.switchSave, saveListener, null);
            this.topTipsView.setOnClickListener(topTipsClickListener);
        }
        if ((dirtyFlags & 0x608L) != 0x0L) {
            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the value differs
            // from the switch's current state, so rebinding an unchanged value does not fire the
            // listener.
            CompoundButtonBindingAdapter.setChecked(this.switchPin, pinChecked);
        }
        if ((dirtyFlags & 0x620L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchInvite, inviteChecked);
        }
        if ((dirtyFlags & 0x602L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchMention, mentionChecked);
        }
        if ((dirtyFlags & 0x610L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchAtAll, atAllChecked);
        }
        if ((dirtyFlags & 0x601L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchVerify, verifyChecked);
        }
        if ((dirtyFlags & 0x700L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchHistory, historyChecked);
        }
        if ((dirtyFlags & 0x604L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchNotify, notifyChecked);
        }
        if ((dirtyFlags & 0x680L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchSave, saveChecked);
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
            // 1024 is 0x400, a bit inside every mask in executeBindings, so the next pass re-reads
            // and re-applies all values and listeners.
            this.dirtyFlags = 1024L;
        }
        this.requestRebind();
    }

    /**
     * Handles slot 6 (enableChecked). fieldId 0, the whole-value change an ObservableBoolean
     * reports, sets bit 0x40. Returning true lets the framework request a rebind; any other id is
     * ignored.
     */
    public final boolean onEnableCheckedChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Slot 0 sets bit 0x1 inline, slots 1 to 8 each call the handler for their field, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                return this.onMentionCheckedChanged(fieldId);
            }
            case 2: {
                return this.onNotifyCheckedChanged(fieldId);
            }
            case 3: {
                return this.onPinCheckedChanged(fieldId);
            }
            case 4: {
                return this.onAtAllCheckedChanged(fieldId);
            }
            case 5: {
                return this.onInviteCheckedChanged(fieldId);
            }
            case 6: {
                return this.onEnableCheckedChanged(fieldId);
            }
            case 7: {
                return this.onSaveCheckedChanged(fieldId);
            }
            case 8: {
                return this.onHistoryCheckedChanged(fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Handles slot 1 (mentionChecked): fieldId 0 sets bit 0x2.
     */
    public final boolean onMentionCheckedChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object value) {
        // Only variable id 44 is handled. Bit 0x200 lies in every mask, so a new view model
        // re-reads all checked values and re-applies all listeners.
        if (44 == variableId) {
            this.viewModel = (GroupManagerViewModel) value;
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(44);
            super.requestRebind();
            return true;
        }
        return false;
    }

    /**
     * Handles slot 5 (inviteChecked): fieldId 0 sets bit 0x20.
     */
    public final boolean onInviteCheckedChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 4 (atAllChecked): fieldId 0 sets bit 0x10.
     */
    public final boolean onAtAllCheckedChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 2 (notifyChecked): fieldId 0 sets bit 0x4.
     */
    public final boolean onNotifyCheckedChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 7 (saveChecked): fieldId 0 sets bit 0x80.
     */
    public final boolean onSaveCheckedChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 3 (pinChecked): fieldId 0 sets bit 0x8.
     */
    public final boolean onPinCheckedChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 8 (historyChecked): fieldId 0 sets bit 0x100.
     */
    public final boolean onHistoryCheckedChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }
}
