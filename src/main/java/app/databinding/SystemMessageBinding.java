/*
 * Binds a system message row to a ChatItemPresenter: executeBindings shows the message time in the
 * title, sets the root's click listener and fills the content text. messageTime and message are
 * registered under local ids 0 and 1 and set bits 0x1 and 0x2. A new presenter sets 0x4 and
 * invalidateAll sets 0x8, and each mask tested also contains 0x4 and 0x8. The content is the
 * message's JSON content read as a RedPackSystemMessageBody, with its last two characters tinted.
 */
package app.databinding;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.MessageExtra;
import app.message.RedPackSystemMessageBody;
import app.message.chat.ChatItemPresenter;
import app.binding.MessageBindingAdapters2;

public final class SystemMessageBinding extends TitleItemBinding2 {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView contentText;

    /**
     * mapBindings gets three slots and no id map, so all three views must carry binding tags in
     * the layout: slot 0 is the root, 1 the title and 2 the content.
     */
    public SystemMessageBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    /**
     * The title view is handed to the superclass, which holds it as titleText; the binding tags
     * are then cleared, and invalidateAll schedules the first full bind.
     */
    private SystemMessageBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view
            , (TextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets only bit 0x8, which every mask in executeBindings includes, so the next pass reads and
     * writes everything.
     */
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

    /**
     * Accepts only variable id 100, cast to ChatItemPresenter. Bit 0x4 forces time, message and
     * listener to be reread, and a null presenter yields time 0, no listener and cleared content.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (100 == variableId) {
            this.mViewModel = (ChatItemPresenter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(100);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Local id 0 is messageTime (bit 0x1) and 1 is message (bit 0x2), matching the
     * updateRegistration calls. Only fieldId 0 counts as a change, and other local ids return
     * false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                boolean handled = false;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        handled = true;
                    }
                }
                return handled;
            }
            case 1 : {
                return onMessage(fieldId);
            }
        }
        return false;
    }
    public final boolean onMessage(int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatItemPresenter viewModel = this.mViewModel;
        long messageTimeGet;
        MessageEntity messageGet;
        View.OnClickListener viewModelDoubleTapListener;
        // 0xd covers time, model or full invalidate, and 0xe covers message, model or full
        // invalidate. 0xc covers only model or full invalidate, because the listener is a plain
        // field. Defaults set in else branches are never written, since each write below is
        // guarded by the same mask.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableLong messageTime = null;
                if (viewModel != null) {
                    // read viewModel.messageTime
                    messageTime = viewModel.messageTime;
                }
                // Points id 0 at the current presenter's messageTime, or unregisters it when there
                // is none, so an earlier presenter's time no longer marks this row dirty.
                updateRegistration(0, messageTime);

                if (messageTime != null) {
                    // read viewModel.messageTime.get()
                    messageTimeGet = messageTime.get();
                } else {
                    messageTimeGet = 0;
                }
            } else {
                messageTimeGet = 0;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<MessageExtra> message = null;
                if (viewModel != null) {
                    // read viewModel.message
                    message = viewModel.message;
                }
                updateRegistration(1, message);

                if (message != null) {
                    // read viewModel.message.get()
                    messageGet = message.get();
                } else {
                    messageGet = null;
                }
            } else {
                messageGet = null;
            }
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel.doubleTapListener
                viewModelDoubleTapListener = viewModel.doubleTapListener;
            } else {
                viewModelDoubleTapListener = null;
            }
        } else {
            messageTimeGet = 0;
            viewModelDoubleTapListener = null;
            messageGet = null;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // Set even when null, so a row without a presenter loses its previous click handler.
            this.rootLayout.setOnClickListener(viewModelDoubleTapListener);
        }
        // A missing message clears the text instead of keeping content from an earlier bind.
        if ((dirtyFlags & 0xeL) != 0 && messageGet == null) {
            this.contentText.setText(null);
        } else if ((dirtyFlags & 0xeL) != 0) {
            TextView contentText = this.contentText;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Each pass parses the stored content string as JSON into a RedPackSystemMessageBody
            // and appends only that body's content.
            builder.append(((RedPackSystemMessageBody) new Gson().fromJson(messageGet.getContent(), RedPackSystemMessageBody.class)).getContent());
            // Tint the last two characters
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F83540")), builder.length() - 2,
                    builder.length(), 34);
            contentText.setText(builder);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no presenter or no messageTime, 0 is passed as the time.
            MessageBindingAdapters2.setMessageTime(this.titleText, messageTimeGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
