/*
 * Binds a system tip row to a GroupMessageItem. It shows text parsed from the message extra, with
 * its final two characters colored, and a time, and forwards clicks on the row to the view model.
 * mDirtyFlags holds bit 0x1 for extra, 0x2 for time, 0x4 for a new view model and 0x8 for full
 * invalidation. executeBindings takes and clears those bits and updates only the views whose masks
 * match.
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

import app.binding.MessageBindingAdapters2;
import app.message.RedPackSystemMessageBody;
import app.message.chat.GroupMessageItem;
import com.google.gson.Gson;
import com.selmetix.imlib.db.entity.MessageExtra;

public final class MessageTipBinding extends BaseMessageTipBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tipText;

    public MessageTipBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three views are tagged for binding and no views are looked up by id, hence the null id
        // map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private MessageTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the base class; slots 0 and 2 are kept here as rootLayout and tipText.
        super(bindingComponent, root, (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipText = (TextView) bindings[2];
        this.tipText.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings, so the first pass fills every
                // view.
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
        // Only variable id 36 is accepted; it stores the GroupMessageItem, sets bit 0x4 and
        // schedules a rebind.
        if (36 == variableId) {
            this.viewModel = (GroupMessageItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelTime(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTime(int fieldId) {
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
        // Taking and clearing the bits under the lock keeps changes made during binding for the
        // next pass. For example, a time change alone gives 0x2: 0x2 & 0xe updates textView, while
        // 0x2 & 0xd is zero, so tipText is not re-parsed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener viewModelSelectClick = null;
        GroupMessageItem viewModel = this.viewModel;
        ObservableField<MessageExtra> viewModelExtra = null;
        long viewModelTime1 = 0;
        MessageExtra localExtra = null;
        ObservableLong viewModelTime2 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelExtra = viewModel.extra;
                    }
                    // Re-registering slot 0 each pass follows a replaced view model to its new
                    // extra field.
                    updateRegistration(0, viewModelExtra);


                    if (viewModelExtra != null) {
                        localExtra = viewModelExtra.get();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {


                // selectClick is read only on a new view model or full invalidation, since it is
                // not observable.
                if (viewModel != null) {
                    viewModelSelectClick = viewModel.selectClick;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        viewModelTime2 = viewModel.time;
                    }
                    updateRegistration(1, viewModelTime2);


                    if (viewModelTime2 != null) {
                        viewModelTime1 = viewModelTime2.get();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.rootLayout.setOnClickListener(viewModelSelectClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextView tipText = this.tipText;
            // A new builder each pass means old spans and text never carry over between messages.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (localExtra != null) {
                // The extra's content string is parsed as JSON into a RedPackSystemMessageBody
                // with a fresh Gson, and only that body's own content is shown, not the raw JSON.
                builder.append(((RedPackSystemMessageBody) new Gson().fromJson(localExtra.getContent(), RedPackSystemMessageBody.class)).getContent());
                // the last two characters are highlighted
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F83540")), builder.length() - 2,
                        builder.length(), 34);
            }
            // setText runs even when localExtra is null, so the tip is set to empty text rather
            // than keeping text from a previous binding.
            tipText.setText(builder);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // textView shows viewModel.time and is refreshed on bit 0x2 or on a new view model or
            // full invalidation.
            MessageBindingAdapters2.setMessageTime(this.textView, viewModelTime1);
        }
    }
    // pending rebind flags, one bit per observed value
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
