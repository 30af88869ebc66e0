/*
 * Renders a revoked chat message: a line naming who revoked it, an optional tip view and the time
 * in the inherited hint view. The presenter's time and extra are observed as slots 0 and 1. Their
 * changes and setVariable raise dirty bits 1, 2 and 4, and invalidateAll sets 8. executeBindings
 * rebuilds only the parts whose bits are set. The revoke line and the tip visibility both depend
 * on the extra's sender id and on the message decoded from its JSON content.
 */
package app.databinding;

import android.text.TextUtils;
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
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.inner.FriendExtra;

import app.binding.MessageBindingAdapters2;
import app.message.chat.ChatItemPresenter;
import app.message.MessageType;
import app.track.UserSession;

public final class RevokedMessageBinding extends HintTextBinding2 {
    public long dirtyFlags = -1L;

    @NonNull
    public final TextView revokeText;
    @NonNull
    public final TextView tipText;

    public RevokedMessageBinding(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Four slots: the root layout at 0, the hint view passed to the superclass at 1, the
        // revoke text at 2 and the tip text at 3.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    // Takes the views already mapped from the layout.
    private RevokedMessageBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (TextView) mapBindings[1]);

        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.revokeText = (TextView) mapBindings[2];
        this.revokeText.setTag(null);
        this.tipText = (TextView) mapBindings[3];
        this.tipText.setTag(null);
        this.hintView.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are taken and reset atomically, so a change during this pass is kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChatItemPresenter value = mItem;
        long time = 0L;
        View.OnClickListener tipTextClickListener = null;
        MessageEntity messageExtra = null;
        ObservableLong time2;
        ObservableField<MessageExtra> extra;
        if ((0xF & dirtyFlags) != 0L) {
            // tipClickListener is not observable, so it is reapplied only for a new item or full
            // invalidation (0xC).
            if ((dirtyFlags & 0xC) != 0L && value != null) {
                tipTextClickListener = value.tipClickListener;
            }
            if ((dirtyFlags & 0xD) != 0L) {
                time2 = value != null ? value.time : null;
                updateRegistration(0, time2);
                if (time2 != null) {
                    time = time2.get();
                }
            }
            if ((dirtyFlags & 0xE) != 0L) {
                extra = value != null ? value.extra : null;
                updateRegistration(1, extra);
                if (extra != null) {
                    // This value drives both the revoke line and the tip below; it stays null when
                    // the item has no extra.
                    messageExtra = (MessageExtra) extra.get();
                }
            }
        }
        // This block dereferences messageExtra and the parsed content directly, so it runs only
        // when the item's extra is set.
        if ((0xE & dirtyFlags) != 0L && messageExtra != null) {
            StringBuilder sb;
            FriendExtra user;

            // The revoked message's own content is stored as JSON.
            MessageEntity revokedMessage = (MessageExtra) (new Gson()).fromJson(messageExtra.getContent(), MessageExtra.class);

            // When the revoking sender is the current user, the line is a fixed text; a comma is
            // appended only if the decoded message is text sent by the current user.
            if (messageExtra.getFromId() == UserSession.getCurrentUserId()) {
                revokeText.setText("你撤回了一条消息");
                if (revokedMessage.getMessageType() == MessageType.Text && revokedMessage.getFromId() == UserSession.getCurrentUserId()) {
                    revokeText.append("，");
                }
            } else {
                sb = new StringBuilder();
                // Another sender's line prefers the friend's alias and falls back to the name;
                // with no friend record the text names no one.
                user = UserDaoImpl.getFriend(messageExtra.getFromId());
                // For example, a friend with an empty or null alias shows the name, while a
                // non-empty alias wins over the name.
                if (user != null) {
                    if (TextUtils.isEmpty(user.getAlias())) {
                        sb.append(user.getName());
                    } else {
                        sb.append(user.getAlias());
                    }
                }
                // The fixed suffix is added whether or not a sender name was found.
                revokeText.setText(sb.append("撤回了一条消息").toString());
            }

            // The content is decoded again here; the tip is visible only for a text message whose
            // decoded sender is the current user, otherwise GONE removes it from the layout.
            MessageEntity tipMessage = (MessageExtra) (new Gson()).fromJson(messageExtra.getContent(), MessageExtra.class);
            if (tipMessage.getMessageType() == MessageType.Text && tipMessage.getFromId() == UserSession.getCurrentUserId()) {
                tipText.setVisibility(View.VISIBLE);
            } else {
                tipText.setVisibility(View.GONE);
            }
        }
        if ((dirtyFlags & 0xC) != 0L) {
            // Runs on bits 4 and 8 only; a null item sets a null listener.
            this.tipText.setOnClickListener(tipTextClickListener);
        }
        if ((dirtyFlags & 0xD) != 0L) {
            // time is 0 when there is no item or time field.
            MessageBindingAdapters2.setMessageTime(this.hintView, time);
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
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    /**
     * Handles slot 1, the extra field; leftIndex 0 sets bit 2, which reruns the revoke text and
     * tip logic on the next pass.
     */
    public final boolean onExtraChanged(final int leftIndex) {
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
                return this.onExtraChanged(leftIndex);
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only variable id 100 is accepted; any other id returns false without touching state.
        if (100 == n) {
            this.mItem = (ChatItemPresenter) o;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(100);
            super.requestRebind();
        } else {
            b = false;
        }
        return b;
    }
}
