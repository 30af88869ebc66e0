/*
 * Holds the views of an audio-record panel for ImageAndTextBinding: a background image, a record
 * button image and a tips text. No data is bound to them. The dirty-flag cycle is kept only so the
 * binding can report and clear a pending pass, and executeBindings applies nothing.
 */
package app.databinding;

import app.main.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.message.vm.MessageAudioRecordViewModel;

public final class MessageAudioRecordBinding extends ImageAndTextBinding {
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags;

    public MessageAudioRecordBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: the root LinearLayout at 0, and the three untagged views located by id
        // through viewIdIndex at 1 to 3.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, MessageAudioRecordBinding.viewIdIndex));
    }

    private MessageAudioRecordBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[3], (ImageView) bindings[2], (TextView) bindings[1]);
        dirtyFlags = -1L;

        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    static {
        viewIdIndex.put(R.id.tv_message_audio_record_tips, 1);
        viewIdIndex.put(R.id.ic_message_audio_record_btn, 2);
        viewIdIndex.put(R.id.ic_audio_bg, 3);
    }

    @Override
    public final void executeBindings() {
        // With no bound expressions, a pass only clears the mask that invalidateAll set, after
        // which hasPendingBindings returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // After construction this is the only place any bit is set.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // Returns true for id 123 so the caller treats the variable as handled; other ids return
        // false.
        if (123 == variableId) {
            // The view model is accepted but not bound to any view
            MessageAudioRecordViewModel viewModel = (MessageAudioRecordViewModel) variable;
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // Nothing is registered with updateRegistration, so no observable changes are expected
        // here.
        return false;
    }
}
