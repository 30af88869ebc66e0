/*
 * Binds the moments main screen to a MomentMainViewModel: the user's avatar, name and background
 * header, the moment list with its layout selector, and a comment input bar with a send button.
 * Five observables on the view model (user, inputVisible, sendEnabled, commentText and moments)
 * are registered as local fields 0 to 4, and each change sets its own dirty bit. Setting the view
 * model sets bit 32 and full invalidation sets bit 64. The comment box is two-way: typed text
 * flows back into commentText through commentInputChangeListener and is also handed to
 * textChangeCallback, while executeBindings pushes commentText into the box.
 */
package app.databinding;

import com.lanbevan.R;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.lanbevan.moment.vm.MomentMainViewModel;
import com.lanbevan.moment.vm.MomentItemLayoutSelector;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.entity.UserEntity;

import ui.binding.ImageBindings;
import ui.listener.TextChangeAdapter;
import recycler.HeaderBindingAdapter;
import recycler.RecyclerBindingAdapter;

public final class MomentMainBinding2 extends MomentMainBinding implements TextChangeAdapter.TextChangeHandler {

    /**
     * Five views found by id instead of by tag fill slots 10 to 14 of the 15-slot array.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * The inverse half of the comment binding: it copies the box's current text into
     * viewModel.commentText and does nothing when the view model or field is null. The write marks
     * bit 8 again, and TextViewBindingAdapter.setText leaves the box alone when the text already
     * matches, so the round trip ends there.
     */
    public final InverseBindingListener commentInputChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(MomentMainBinding2.this.commentInput);
            MomentMainViewModel momentMainViewModel = MomentMainBinding2.this.viewModel;
            if ((momentMainViewModel == null ? 0 : 1) != 0) {
                ObservableField<String> observableField = momentMainViewModel.commentText;
                if ((observableField == null ? 0 : 1) != 0) {
                    observableField.set(textString);
                }
            }
        }
    };
    /**
     * Dirty bits: 1 is user, 2 is inputVisible, 4 is sendEnabled, 8 is commentText, 16 is moments,
     * 32 means the view model was set, and 64 means full invalidation. The value starts at -1,
     * which sets them all before the first bind.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final TextView nameText;
    /**
     * Built with this binding as its handler and id 1, and installed on the comment box as the
     * after-text-changed callback.
     */
    @Nullable
    public final TextChangeAdapter textChangeCallback;

    static {
        viewsWithIds.put(R.id.app_bar, 10);
        viewsWithIds.put(R.id.toolbar_layout, 11);
        viewsWithIds.put(R.id.moment_tip, 12);
        viewsWithIds.put(R.id.detail_toolbar, 13);
        viewsWithIds.put(R.id.kit_moment_swipe_refresh, 14);
    }

    public MomentMainBinding2(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, null, viewsWithIds));
    }

    private MomentMainBinding2(View view, DataBindingComponent dataBindingComponent, Object[] everything) {
        // The base class gets the app bar, toolbar, list, input, button, avatar, post image, input
        // layout, swipe layout and header layout from these slots. A change in the layout's view
        // order must keep these indices in step.
        super(dataBindingComponent, view, (AppBarLayout) everything[10], (Toolbar) everything[13], (RecyclerView) everything[6],
                (AppCompatEditText) everything[8], (Button) everything[9], (ImageView) everything[3], (ImageView) everything[5],
                (LinearLayout) everything[7], (SwipeRefreshLayout) everything[14], (ConstraintLayout) everything[1]);
        this.recyclerView.setTag(null);
        this.commentInput.setTag(null);
        this.sendButton.setTag(null);
        this.avatarImage.setTag(null);
        this.postImage.setTag(null);
        this.inputLayout.setTag(null);
        this.headerLayout.setTag(null);
        ((CoordinatorLayout) everything[0]).setTag(null);
        this.backgroundImage = (ImageView) everything[2];
        this.backgroundImage.setTag(null);
        this.nameText = (TextView) everything[4];
        this.nameText.setTag(null);
        setRootTag(view);
        // Created before invalidateAll, because the first bind, driven by bit 64, hands it to
        // setTextWatcher.
        this.textChangeCallback = new TextChangeAdapter(this, 1);
        invalidateAll();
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
            // Only bit 64 is set, but every mask below (0x61, 0x60, 0x62, 0x64, 0x68, 0x70, 0x40)
            // includes it. A full invalidation therefore rebinds all views, and it is the only
            // path that installs the text watcher.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int mLocalFieldId, Object object, int i2) {
        // Field ids follow the updateRegistration calls: 0 is user, 1 is inputVisible, 2 is
        // sendEnabled, 3 is commentText and 4 is moments. Any other id, or a change id other than
        // 0, returns false.
        if (mLocalFieldId != 0) {
            if (mLocalFieldId == 1) {
                return onVisibleChanged(i2);
            }
            if (mLocalFieldId != 2) {
                if (mLocalFieldId == 3) {
                    return onTextFieldChanged(i2);
                }
                if (mLocalFieldId != 4) {
                    return false;
                }
                return onListChanged(i2);
            }
            return onEnabledChanged(i2);
        } else if (i2 != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
    }

    /**
     * Marks bit 8 so the next bind writes commentText into the box.
     */
    public final boolean onTextFieldChanged(int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * List edits mark bit 16, which re-runs setItems on the recycler.
     */
    public final boolean onListChanged(int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Marks bit 2 so the input bar's visibility is recomputed.
     */
    public final boolean onVisibleChanged(int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Marks bit 4 so the send button's enabled state is recomputed.
     */
    public final boolean onEnabledChanged(int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * The id is ignored, and the Editable goes to the view model's inputWatcher.afterTextChanged.
     * Nothing happens when the view model or the watcher is null.
     */
    @Override
    public final void onTextChanged(int i2, Editable editable) {
        MomentMainViewModel momentMainViewModel = this.viewModel;
        if ((momentMainViewModel == null ? 0 : 1) != 0) {
            TextWatcher textWatcher = momentMainViewModel.inputWatcher;
            if ((textWatcher == null ? 0 : 1) != 0) {
                textWatcher.afterTextChanged(editable);
            }
        }
    }

    @Override
    public final boolean setVariable(int i2, @Nullable Object obj) {
        // 74 is the only variable id accepted; any other id returns false.
        if (74 != i2) {
            return false;
        }
        this.viewModel = (MomentMainViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MomentMainViewModel momentMainViewModel = this.viewModel;
        String name;
        String avatar;
        int inputVisibility;
        String commentText;
        ObservableArrayList moments;
        String background;
        MomentItemLayoutSelector layoutSelector;
        View.OnClickListener backgroundClickListener;
        View.OnClickListener postClickListener;
        View.OnClickListener sendClickListener;
        boolean sendEnabled;
        // 0x7f covers bits 1 to 64. If none is set, all locals stay null, false or 0 and no view
        // is touched.
        if ((dirty & 0x7fL) != 0L) {
            // User data is re-read for bits 1, 32 or 64, and field 0 is re-registered on the
            // current view model's user field. A null user gives a null name, avatar and
            // background.
            if ((dirty & 0x61L) != 0L) {
                ObservableField<UserEntity> userField = momentMainViewModel != null ? momentMainViewModel.user : null;
                updateRegistration(0, userField);
                UserEntity userEntity = userField != null ? userField.get() : null;
                if (userEntity != null) {
                    name = userEntity.getName();
                    background = userEntity.getBackground();
                    avatar = userEntity.getAvatar();
                } else {
                    avatar = null;
                    name = null;
                    background = null;
                }
            } else {
                avatar = null;
                name = null;
                background = null;
            }
            // Click listeners change only with the view model itself or full invalidation (bits 32
            // and 64).
            if ((dirty & 0x60L) != 0L && momentMainViewModel != null) {
                sendClickListener = momentMainViewModel.sendClickListener;
                postClickListener = momentMainViewModel.postClickListener;
                backgroundClickListener = momentMainViewModel.backgroundClickListener;
            } else {
                sendClickListener = null;
                postClickListener = null;
                backgroundClickListener = null;
            }
            long visibilityDirty = dirty & 0x62L;
            if (visibilityDirty != 0L) {
                ObservableBoolean inputVisible = momentMainViewModel != null ? momentMainViewModel.inputVisible : null;
                updateRegistration(1, inputVisible);
                boolean visible = inputVisible != null ? inputVisible.get() : false;
                if (visibilityDirty != 0L) {
                    dirty |= visible ? 256L : 128L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so inputVisible false hides the input bar
                // and frees its space. With no view model there is no observable, and visible
                // defaults to false.
                inputVisibility = visible ? 0 : 8;
            } else {
                inputVisibility = 0;
            }
            if ((dirty & 0x64L) != 0L) {
                ObservableBoolean sendEnabledField = momentMainViewModel != null ? momentMainViewModel.sendEnabled : null;
                updateRegistration(2, sendEnabledField);
                // A missing view model or field leaves the send button disabled.
                sendEnabled = sendEnabledField != null ? sendEnabledField.get() : false;
            } else {
                sendEnabled = false;
            }
            if ((dirty & 0x70L) != 0L) {
                if (momentMainViewModel != null) {
                    layoutSelector = momentMainViewModel.layoutSelector;
                    moments = momentMainViewModel.moments;
                } else {
                    layoutSelector = null;
                    moments = null;
                }
                // Registering moments as field 4 makes list edits mark bit 16 and rebind the list;
                // the layout selector is read alongside it but is not observed.
                updateRegistration(4, moments);
            } else {
                layoutSelector = null;
                moments = null;
            }
            if ((dirty & 0x68L) != 0L) {
                ObservableField<String> commentField = momentMainViewModel != null ? momentMainViewModel.commentText : null;
                updateRegistration(3, commentField);
                commentText = commentField != null ? commentField.get() : null;
            } else {
                commentText = null;
            }
        } else {
            commentText = null;
            avatar = null;
            name = null;
            sendEnabled = false;
            sendClickListener = null;
            postClickListener = null;
            inputVisibility = 0;
            backgroundClickListener = null;
            layoutSelector = null;
            moments = null;
            background = null;
        }
        // fromSelector is called again each time bits 16, 32 or 64 are set, and the current list
        // is passed as the items.
        if ((dirty & 0x70L) != 0L) {
            RecyclerBindingAdapter.setItems(this.recyclerView, HeaderBindingAdapter.fromSelector(layoutSelector), moments);
        }
        if ((dirty & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(this.commentInput, commentText);
        }
        if ((dirty & 0x40L) != 0L) {
            // Runs only on full invalidation, so the watcher and the inverse listener are attached
            // once per invalidateAll rather than on every text change.
            TextViewBindingAdapter.setTextWatcher(this.commentInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, this.textChangeCallback, this.commentInputChangeListener);
        }
        if ((dirty & 0x64L) != 0L) {
            this.sendButton.setEnabled(sendEnabled);
        }
        if ((dirty & 0x60L) != 0L) {
            this.sendButton.setOnClickListener(sendClickListener);
            this.postImage.setOnClickListener(postClickListener);
            this.headerLayout.setOnClickListener(backgroundClickListener);
        }
        if ((dirty & 0x61L) != 0L) {
            ImageBindings.loadCircleAvatar(this.avatarImage, avatar);
            ImageView imageView = this.backgroundImage;
            // The background URL is the client's plate URL prefix joined with the user's
            // background path. The default moment background mipmap shows while loading and on
            // error.
            Glide.with(imageView.getContext()).load(WindClient.getInstance().getPlateUrl() + background)
                    .apply(new RequestOptions().error(R.mipmap.ic_moment_background_default)
                    .placeholder(R.mipmap.ic_moment_background_default)).into(imageView);
            this.nameText.setText(name);
        }
        if ((dirty & 0x62L) != 0L) {
            this.inputLayout.setVisibility(inputVisibility);
        }
    }
}
