/*
 * Binds one custom emoticon cell: an image path from the view model's observable emotion entity is
 * loaded by Glide, center-cropped, into the single ImageView. The view model's send and delete
 * listeners become that view's click and long-click handlers. Changes only set bits in mDirtyFlags
 * and request a rebind, and executeBindings consumes them. Bit 1 marks a change in the emotion
 * field, bit 2 a new view model and bit 4 a full refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.message.chat.EmotionItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.entity.CustomEmotionEntity;

public final class CustomEmotionBinding extends SimpleViewBinding {

    /**
     * Starts all-ones; invalidateAll in the constructor sets it to 4 before the first bind.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView imageView;

    public CustomEmotionBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        // One slot only: the root view is itself the ImageView.
        Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
        imageView = (ImageView) mapBindings[0];
        imageView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock so bits set during binding survive for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmotionItem viewModel = this.viewModel;
        long priorDS = dirtyFlags & 7;
        View.OnClickListener priorViewModelSendClick = null;
        View.OnLongClickListener priorViewModelDeleteClick = null;
        String emotionGetImagePath = null;
        if (priorDS != 0) {

            // Listeners are re-read only for a new view model or a full refresh, not when only the
            // emotion field changed.
            if ((dirtyFlags & 6) != 0) {
                if (viewModel != null) {
                    priorViewModelSendClick = viewModel.sendClick;
                    priorViewModelDeleteClick = viewModel.deleteClick;
                }

            }

            ObservableField<CustomEmotionEntity> emotion = null;
            CustomEmotionEntity emotionEntity = null;
            if (viewModel != null) {
                emotion = viewModel.emotion;
            }
            // Registers the emotion field under local id 0, the only id onFieldChange accepts.
            updateRegistration(0, emotion);


            if (emotion != null) {
                emotionEntity = emotion.get();
            }


            if (emotionEntity != null) {
                emotionGetImagePath = emotionEntity.getImagePath();
            }
        }
        if ((dirtyFlags & 6) != 0) {
            this.imageView.setOnClickListener(priorViewModelSendClick);
            this.imageView.setOnLongClickListener(priorViewModelDeleteClick);
        }
        // The image is reloaded on every pass because any of the three bits can change the path;
        // the URL is the client's base URL followed by the entity's image path.
        if (priorDS != 0) {
            ImageView target = this.imageView;
            Glide.with(target).asBitmap().load(WindClient.getInstance().getPlateUrl() + emotionGetImagePath).apply(new RequestOptions().centerCrop()).into(target);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Property id 0 is what ObservableField reports when its value is set; only that marks bit
        // 1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only variable id 10; the cast throws ClassCastException if the argument is not
        // an EmotionItem.
        if (10 == variableId) {
            this.viewModel = (EmotionItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
