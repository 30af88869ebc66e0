/*
 * Fills a user profile screen from a UserProfileViewModel. An observable FriendExtra supplies
 * avatar, name, account, sex, age, signature and alias, an observable remark and online flag fill
 * their own texts, and listeners read from the view model go on the buttons, avatar, name and
 * account views. The three observables sit at local slots 0 to 2, and their changes and
 * setVariable set bits in mDirtyFlags that executeBindings takes under the lock to refresh only
 * the matching views. The relation read from FriendExtra decides whether friend-only views show
 * and what the main button says.
 */
package app.databinding;

import com.lanbevan.wind.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.user.vm.UserProfileViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;

import ui.binding.ImageBindings;
import ui.binding.NameBindings;
import util.AccountFormatter;

public final class UserProfileBindingImpl extends UserProfileBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression get slots 14 to 17; of these only the toolbar
        // in slot 14 is passed on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.kit_user_profile_parent1, 15);
        sViewsWithIds.put(R.id.kit_user_profile_parent2, 16);
        sViewsWithIds.put(R.id.kit_user_profile_sign, 17);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.friendExtra
        flag 1 (0x2L): viewModel.remark
        flag 2 (0x4L): viewModel.online
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): relation is not a friend
        flag 6 (0x40L): relation is a friend
        flag 7 (0x80L): viewModel.online.get() is false
        flag 8 (0x100L): viewModel.online.get() is true
    flag mapping end*/
    // views
    @NonNull
    public final LinearLayout friendInfoLayout;
    @NonNull
    public final TextView tvOnlineState;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView tvCallButton;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final TextView tvUserAge;
    @NonNull
    public final TextView tvSign;
    @NonNull
    public final LinearLayout aliasLayout;
    @NonNull
    public final TextView tvAlias;

    public UserProfileBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eighteen slots: 0 to 13 are the root and bound views, 14 to 17 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private UserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[13]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (Toolbar) bindings[14]
            );
        // Clears each bound view's tag used while mapping; the root layout in slot 0 is not kept
        // in a field.
        this.saveButton.setTag(null);
        this.avatarView.setTag(null);
        this.nameText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.friendInfoLayout = (LinearLayout) bindings[10];
        this.friendInfoLayout.setTag(null);
        this.tvOnlineState = (TextView) bindings[11];
        this.tvOnlineState.setTag(null);
        this.tvRemark = (TextView) bindings[12];
        this.tvRemark.setTag(null);
        this.tvAccount = (TextView) bindings[3];
        this.tvAccount.setTag(null);
        this.tvCallButton = (TextView) bindings[4];
        this.tvCallButton.setTag(null);
        this.tvSex = (TextView) bindings[5];
        this.tvSex.setTag(null);
        this.tvUserAge = (TextView) bindings[6];
        this.tvUserAge.setTag(null);
        this.tvSign = (TextView) bindings[7];
        this.tvSign.setTag(null);
        this.aliasLayout = (LinearLayout) bindings[8];
        this.aliasLayout.setTag(null);
        this.tvAlias = (TextView) bindings[9];
        this.tvAlias.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a change flagged mid-pass
        // waits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserProfileViewModel viewModel = this.viewModel;
        int viewModelRelation = 0;
        String viewModelOnlineString = null;
        View.OnClickListener viewModelRelationClick;
        View.OnLongClickListener viewModelNicknameLongClick;
        View.OnClickListener viewModelAvatarClick;
        FriendExtra viewModelFriendExtraGet;
        int viewModelAge;
        int friendVisibility;
        String viewModelRemarkGet;
        int viewModelSex;
        String viewModelAvatar;
        String viewModelAliasDesc;
        String viewModelSignature;
        View.OnLongClickListener viewModelRemarkLongClick;

        // 0x1f covers the three observed fields, the view model bit 0x8 and the invalidate bit
        // 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Listeners are plain fields, refreshed only for a new view model or an invalidate.
            // Otherwise they stay null here and are not applied, since the apply step uses the
            // same 0x18 mask.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewModelRemarkLongClick = viewModel.remarkLongClick;
                viewModelRelationClick = viewModel.relationClick;
                viewModelNicknameLongClick = viewModel.nameLongClick;
                viewModelAvatarClick = viewModel.avatarClick;
            } else {
                viewModelRemarkLongClick = null;
                viewModelRelationClick = null;
                viewModelAvatarClick = null;
                viewModelNicknameLongClick = null;
            }
            // 0x19 means friendExtra changed, a new view model, or an invalidate.
            long friendExtraFlags = dirtyFlags & 0x19L;
            if (friendExtraFlags != 0) {
                ObservableField<FriendExtra> viewModelFriendExtra = null;
                if (viewModel != null) {
                    // read viewModel.friendExtra
                    viewModelFriendExtra = viewModel.friendExtra;
                }
                // Slot 0 follows the current friendExtra observable, and null drops the previous
                // registration.
                updateRegistration(0, viewModelFriendExtra);

                if (viewModelFriendExtra != null) {
                    // read viewModel.friendExtra.get()
                    viewModelFriendExtraGet = viewModelFriendExtra.get();
                } else {
                    viewModelFriendExtraGet = null;
                }

                if (viewModelFriendExtraGet != null) {
                    viewModelSex = viewModelFriendExtraGet.getSex();
                    viewModelAge = viewModelFriendExtraGet.getAge();
                    viewModelAvatar = viewModelFriendExtraGet.getAvatar();
                    viewModelAliasDesc = viewModelFriendExtraGet.getAliasDesc();
                    viewModelRelation = viewModelFriendExtraGet.getRelation();
                    viewModelSignature = viewModelFriendExtraGet.getSignature();
                } else {
                    viewModelAvatar = null;
                    viewModelAliasDesc = null;
                    viewModelSignature = null;
                    viewModelSex = 0;
                    viewModelAge = 0;
                }
                // relation 2 marks an existing friend
                boolean isFriend = viewModelRelation == 2;
                if (friendExtraFlags != 0) {
                    dirtyFlags |= isFriend ? 0x40L : 0x20L;
                }
                // Example: relation 2 gives VISIBLE for friendInfoLayout, tvCallButton and
                // aliasLayout. Any other value, or no FriendExtra (relation then stays at its
                // initial 0), gives GONE.
                friendVisibility = isFriend ? View.VISIBLE : View.GONE;
            } else {
                viewModelFriendExtraGet = null;
                viewModelAvatar = null;
                viewModelAliasDesc = null;
                viewModelSignature = null;
                // These defaults are never applied, because the view updates that use them run
                // only under 0x19, which is unset in this branch.
                friendVisibility = 0;
                viewModelSex = 0;
                viewModelAge = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> viewModelRemark = null;
                if (viewModel != null) {
                    // read viewModel.remark
                    viewModelRemark = viewModel.remark;
                }
                // Slot 1 follows the current remark observable, and null drops the previous
                // registration.
                updateRegistration(1, viewModelRemark);

                if (viewModelRemark != null) {
                    // read viewModel.remark.get()
                    viewModelRemarkGet = viewModelRemark.get();
                } else {
                    viewModelRemarkGet = null;
                }
            } else {
                viewModelRemarkGet = null;
            }
            long onlineFlags = dirtyFlags & 0x1cL;
            if (onlineFlags != 0) {
                ObservableBoolean viewModelOnline = null;
                if (viewModel != null) {
                    // read viewModel.online
                    viewModelOnline = viewModel.online;
                }
                updateRegistration(2, viewModelOnline);

                boolean viewModelOnlineGet = false;
                if (viewModelOnline != null) {
                    // read viewModel.online.get()
                    viewModelOnlineGet = viewModelOnline.get();
                }
                if (onlineFlags != 0) {
                    dirtyFlags |= viewModelOnlineGet ? 0x100L : 0x80L;
                }
                // Chooses between two fixed strings, and a missing online observable counts as
                // false.
                viewModelOnlineString = viewModelOnlineGet ? "\u5728\u7ebf" : "\u79bb\u7ebf";
            }
        } else {
            // None of the low five bits is set, so none of the view blocks below runs and these
            // values go unused.
            viewModelOnlineString = null;
            viewModelRelationClick = null;
            viewModelAvatarClick = null;
            viewModelRemarkLongClick = null;
            viewModelAvatar = null;
            viewModelFriendExtraGet = null;
            viewModelSignature = null;
            viewModelAliasDesc = null;
            viewModelRemarkGet = null;
            viewModelSex = 0;
            friendVisibility = 0;
            viewModelAge = 0;
            viewModelNicknameLongClick = null;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.saveButton.setOnClickListener(viewModelRelationClick);
            this.avatarView.setOnClickListener(viewModelAvatarClick);
            this.nameText.setOnLongClickListener(viewModelNicknameLongClick);
            this.tvAccount.setOnLongClickListener(viewModelRemarkLongClick);
            this.tvCallButton.setOnClickListener(viewModelRelationClick);
        }
        // Relation 2 selects one fixed label. Otherwise, when relation is not -1 and
        // isShowAddingFriends() is true, 100 selects a second label and any other value a third.
        // Every remaining case hides the button, and with no FriendExtra the button is left as it
        // was.
        if ((dirtyFlags & 0x19L) != 0) {
            AppCompatButton chatButton = this.saveButton;
            if (viewModelFriendExtraGet != null) {
                if (viewModelFriendExtraGet.getRelation() == 2) {
                    chatButton.setText("\u53d1\u6d88\u606f");
                } else if (viewModelFriendExtraGet.getRelation() != -1 && viewModelFriendExtraGet.isShowAddingFriends()) {
                    if (viewModelFriendExtraGet.getRelation() == 100) {
                        chatButton.setText("\u901a\u8fc7\u9a8c\u8bc1");
                    } else {
                        chatButton.setText("\u52a0\u4e3a\u597d\u53cb");
                    }
                } else {
                    chatButton.setVisibility(View.GONE);
                }
            }
            // Avatar and name are reloaded with null when FriendExtra is absent.
            ImageBindings.loadCircleAvatar(this.avatarView, viewModelAvatar);
            NameBindings.setFriendName(this.nameText, viewModelFriendExtraGet);
            this.friendInfoLayout.setVisibility(friendVisibility);
            if (viewModelFriendExtraGet != null) {
                // The account line is a fixed prefix plus AccountFormatter.getAccount's result,
                // and it is set only when a FriendExtra exists.
                this.tvAccount.setText("\u8d26\u53f7\uff1a" + AccountFormatter.getAccount(viewModelFriendExtraGet));
            }
            this.tvCallButton.setVisibility(friendVisibility);
            // Sex 1 picks the first fixed string, and every other value, including the 0 used when
            // FriendExtra is absent, picks the second. Age shows as a decimal number, so a missing
            // FriendExtra shows 0.
            this.tvSex.setText(viewModelSex == 1 ? "\u7537" : "\u5973");
            this.tvUserAge.setText(String.valueOf(viewModelAge));
            TextViewBindingAdapter.setText(this.tvSign, viewModelSignature);
            this.aliasLayout.setVisibility(friendVisibility);
            TextViewBindingAdapter.setText(this.tvAlias, viewModelAliasDesc);
        }
        // The online text refreshes when online changed (0x4), on a new view model, or on an
        // invalidate.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.tvOnlineState, viewModelOnlineString);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.tvRemark, viewModelRemarkGet);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough for a full pass because every mask in executeBindings
                // includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Slot 1, remark: marks 0x2 to reset tvRemark.
     */
    public final boolean onRemarkChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is friendExtra (bit 0x1), 1 remark (0x2), 2 online (0x4). Only field id 0, the id
        // reported when an observable's value is set, counts, and true lets the base class
        // schedule a rebind.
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
                return onRemarkChanged(fieldId);
            case 2 :
                return onOnlineChanged(fieldId);
        }
        return false;
    }

    /**
     * Slot 2, online: marks 0x4 to redo the online-state text.
     */
    public final boolean onOnlineChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // 129 is this layout's id for viewModel; other ids are refused with false.
        if (129 == variableId) {
            this.viewModel = (UserProfileViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(129);
            super.requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
