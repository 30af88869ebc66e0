/*
 * Binds a ZipMessageItem to a row by reading the item's observable MessageExtra and writing its
 * content, avatar, name and time into four views held by ContactItemBinding. setVariable stores
 * the model and onFieldChange reacts when the MessageExtra field is replaced. Both only set dirty
 * bits and request a rebind. executeBindings later takes a snapshot of those bits and pushes the
 * values through the binding adapters.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import ui.binding.ImageBindings;
import ui.binding.NameBindings;
import app.binding.MessageBindingAdapters2;
import app.message.chat.ZipMessageItem;

import com.selmetix.imlib.db.entity.MessageExtra;

public final class MessageZipDetailItemBinding extends ContactItemBinding {

    /**
     * Only the two audio views are mapped by id; the other entries of the seven-slot bindings
     * array are found through the binding tags on their views.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.message_zip_message_detail_item_audio_parent, 5);
        viewIdMap.put(R.id.message_zip_message_detail_item_audio_anim, 6);
    }

    @NonNull
    public final TextView contentText;

    /**
     * Bit 0x1 means the MessageExtra field changed, 0x2 means a new model was set, and 0x4 is a
     * full rebind from invalidateAll. All bits stay set until the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public MessageZipDetailItemBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(view, bindingComponent, mapBindings(bindingComponent, view, 7, null, viewIdMap));
    }

    // Receives the views of the layout, resolved once by the public constructor.
    private MessageZipDetailItemBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view,
                (ImageView)bindings[1], (TextView)bindings[2],
                (TextView)bindings[4]);
        ImageView audioAnim = (ImageView)bindings[6];
        LinearLayout audioParent = (LinearLayout)bindings[5];
        ConstraintLayout root = (ConstraintLayout)bindings[0];
        // The tags used to locate each view are cleared once the view is resolved.
        root.setTag(null);
        this.contentText = (TextView)bindings[3];
        this.contentText.setTag(null);
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        this.descView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (118 == variableId) {
            // A null model is accepted; executeBindings then writes null, or 0 for the time, to
            // all four views.
            this.mModel = (ZipMessageItem) variable;
            synchronized(this) {
                    // Only bit 0x2 is raised, but the 0x7 mask in executeBindings covers it, so
                    // every bound view is rewritten.
                    dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(118);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 is the model's messageExtra field as registered in executeBindings, so the
            // unchecked cast matches what was registered.
            return onChangeModelMessageExtra((ObservableField<MessageExtra>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMessageExtra(ObservableField<MessageExtra> modelMessageExtra, int fieldId) {
        // fieldId 0 is the whole-value notification that ObservableField.set sends; returning true
        // makes ViewDataBinding schedule a rebind, and other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock so that changes arriving while views are
        // written set fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults apply when any link in model, messageExtra or its value is null: null
        // strings and a time of 0.
        String modelMessageExtraContent = null;
        ZipMessageItem model = mModel;
        long modelMessageExtraTime = 0;
        MessageExtra modelMessageExtraGet = null;
        String modelMessageExtraAvatar = null;
        ObservableField<MessageExtra> modelMessageExtra = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.messageExtra
                    modelMessageExtra = model.messageExtra;
                }
                // Moves the slot 0 listener to the current field, or drops it when the field is
                // null, so a set on a previous model's field no longer marks this binding dirty.
                updateRegistration(0, modelMessageExtra);

                if (modelMessageExtra != null) {
                    // read model.messageExtra.get()
                    modelMessageExtraGet = modelMessageExtra.get();
                }

                if (modelMessageExtraGet != null) {
                    // read model.messageExtra.get().content
                    modelMessageExtraContent = modelMessageExtraGet.getContent();
                    // read model.messageExtra.get().time
                    modelMessageExtraTime = modelMessageExtraGet.getTime();
                    // read model.messageExtra.get().avatar
                    modelMessageExtraAvatar = modelMessageExtraGet.getAvatar();
                }
        }
        // Example: a set() on messageExtra raises 0x1, and 0x1 & 0x7 is non-zero, so all four
        // adapters run with the new content, avatar, value and time.
        if ((dirtyFlags & 0x7L) != 0) {

            // The content string goes to setAudioDuration rather than being set as plain text.
            MessageBindingAdapters2.setAudioDuration(this.contentText, modelMessageExtraContent);
            ImageBindings.loadCircleAvatar(this.avatarView, modelMessageExtraAvatar);
            // The whole MessageExtra, possibly null, is handed to the name adapter.
            NameBindings.setMessageName(this.nameView, modelMessageExtraGet);
            MessageBindingAdapters2.setBottomTime(this.descView, modelMessageExtraTime);
        }
    }
}
