/*
 * Binds a MassMessageViewModel to a message screen with a message list, a text input, a send
 * button and a voice icon. The input is two-way: the view model's inputText is pushed into the
 * edit text, and inputTextListener writes user edits back into it. sendingCount, messages and
 * inputText are registered as slots 0, 1 and 2 and raise dirty bits 1, 2 and 4. A new view model
 * raises 8 and invalidateAll raises 16. executeBindings then updates only the views tied to the
 * raised bits.
 */
package app.databinding;

import app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbevan.message.vm.MassMessageViewModel;
import com.selmetix.kit.ui.widget.inputkeyboard.KitMessageExtraFrameLayout;
import com.selmetix.kit.ui.widget.inputkeyboard.KitMessageRootLinearLayout;

import app.binding.MessageBindingAdapters;
import binding.ItemBinder;
import recycler.HeaderBindingAdapter;
import recycler.RecyclerBindingAdapter;

public final class MessageInputBinding extends MassMessageBinding {
    /**
     * Maps the ids of untagged views to slots 5 to 13 of the array that mapBindings fills; slots 0
     * to 4 come from the layout's tagged views, for 14 in all.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap;
    /**
     * Inverse half of the two-way text binding: each text change reads the edit text and stores it
     * in viewModel.inputText, doing nothing when the view model or the field is null.
     */
    public final InverseBindingListener inputTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(MessageInputBinding.this.inputEdit);
            MassMessageViewModel viewModel = MessageInputBinding.this.viewModel;
            int i = 1;
            if ((viewModel != null ? 1 : 0) != 0) {
                ObservableField<String> observableFiled = viewModel.inputText;
                if ((observableFiled == null ? 0 : i) != 0) {
                    observableFiled.set(text);
                }
            }
        }
    };
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 16, which every
     * mask below includes, so the first pass runs all bindings.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ImageView bottomVoiceIcon;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIndexMap = sparseArray;
        sparseArray.put(R.id.toolbar, 5);
        viewIndexMap.put(R.id.message_bottom_voice, 6);
        viewIndexMap.put(R.id.message_bottom_emotion, 7);
        viewIndexMap.put(R.id.anchor, 8);
        viewIndexMap.put(R.id.message_bottom_extra, 9);
        viewIndexMap.put(R.id.message_bottom_camera, 10);
        viewIndexMap.put(R.id.message_bottom_gallery, 11);
        viewIndexMap.put(R.id.message_single_extra_parent, 12);
        viewIndexMap.put(R.id.message_single_extra_fragment_parent, 13);
    }

    public MessageInputBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewIndexMap));
    }

    // Takes the views already mapped from the layout.
    private MessageInputBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view, (ImageView) mapBindings[7], (ImageView) mapBindings[9], (ImageView) mapBindings[11],
                (ImageView) mapBindings[4], (ImageView) mapBindings[6], (AppCompatEditText) mapBindings[3],
                (KitMessageRootLinearLayout) mapBindings[0], (RecyclerView) mapBindings[1], (ViewPager2) mapBindings[13],
                (KitMessageExtraFrameLayout) mapBindings[12], (Toolbar) mapBindings[5]);
        this.bottomVoiceIcon = (ImageView) mapBindings[2];
        this.bottomVoiceIcon.setTag(null);
        this.sendButton.setTag(null);
        this.inputEdit.setTag(null);
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MassMessageViewModel viewModel = this.viewModel;
        ObservableArrayList observableList = null;
        ItemBinder itemBinder = null;
        int floatStatus = 0;
        View.OnClickListener clickListener = null;
        View.OnClickListener sendMsgListener = null;
        String ss = null;
        // 31 covers all five bits. Each inner mask is its own bit plus 8 and 16, so a new view
        // model or full invalidation re-reads every input, while a sendingCount change (flags 1)
        // re-reads only that count.
        if ((dirtyFlags & 31L) != 0L) {
            if ((dirtyFlags & 25L) != 0L) {
                ObservableInt observableInteger = viewModel != null ? viewModel.sendingCount : null;
                updateRegistration(0, observableInteger);
                if (observableInteger != null) {
                    floatStatus = observableInteger.get();
                }
            }
            if ((dirtyFlags & 26L) != 0L) {
                if (viewModel != null) {
                    // adapterConfig is not observed, so a replaced one is picked up only when this
                    // block next runs, on a list change, a new view model or invalidation.
                    observableList = viewModel.messages;
                    itemBinder = viewModel.adapterConfig;
                }
                updateRegistration(1, observableList);
            }
            if ((dirtyFlags & 24L) != 0L && viewModel != null) {
                clickListener = viewModel.scrollListener;
                sendMsgListener = viewModel.sendListener;
            }
            if ((dirtyFlags & 28L) != 0L) {
                ObservableField<String> observableString = viewModel != null ? viewModel.inputText : null;
                updateRegistration(2, observableString);
                if (observableString != null) {
                    ss = observableString.get();
                }
            }
        }

        if ((dirtyFlags & 24L) != 0L) {
            this.bottomVoiceIcon.setOnClickListener(clickListener);
            this.sendButton.setOnClickListener(sendMsgListener);
        }
        if ((dirtyFlags & 25L) != 0L) {
            MessageBindingAdapters.setBottomFloatStatus(this.bottomVoiceIcon, floatStatus, false);
        }
        if ((dirtyFlags & 28L) != 0L) {
            // Pushes inputText into the edit text; user edits travel back through
            // inputTextListener, which sets inputText and so raises bit 4 again.
            TextViewBindingAdapter.setText(this.inputEdit, ss);
        }
        if ((dirtyFlags & 16L) != 0L) {
            // Bit 16 alone is set only by invalidateAll, so the text watcher is attached once per
            // full invalidation instead of on each change.
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, this.inputTextListener);
        }
        if ((dirtyFlags & 26L) != 0L) {
            // Runs on list notifications (bit 2) as well as on a new view model, handing the
            // recycler view an adapter from HeaderBindingAdapter.of(itemBinder) together with the
            // current list.
            RecyclerBindingAdapter.setAdapter(this.recyclerView, HeaderBindingAdapter.of(itemBinder), observableList);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    /**
     * Handles slot 1, the messages list; leftIndex 0 sets bit 2 and asks for a rebind.
     */
    public final boolean onListChanged(final int leftIndex) {
        switch (leftIndex) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Dispatches by registration slot: slot 0 (sendingCount) sets bit 1 here, while slots 1 and 2
     * go to the list and string handlers.
     */
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int leftIndex) {
        boolean b = false;
        switch (n) {
            case 0: {
                if (leftIndex == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    b = true;
                }
                return b;
            }
            case 1: {
                return this.onListChanged(leftIndex);
            }
            case 2: {
                return this.onStringChanged(leftIndex);
            }
            default:
                return false;
        }
    }

    /**
     * Handles slot 2, inputText; leftIndex 0 sets bit 4, which refreshes the edit text on the next
     * pass.
     */
    public final boolean onStringChanged(final int leftIndex) {
        switch (leftIndex) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only variable id 66 is accepted; it stores the view model, raises bit 8, notifies
        // property listeners and schedules a rebind, while any other id returns false.
        if (66 == n) {
            this.viewModel = (MassMessageViewModel) o;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            notifyPropertyChanged(66);
            super.requestRebind();
        } else {
            b = false;
        }
        return b;
    }
}
