package app.databinding;

import app.core.res.R;

import android.graphics.Color;
import android.text.TextUtils;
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ui.binding.ImageBindings;
import app.message.chat.ChatRoomItemViewModel;

import com.selmetix.imlib.db.entity.RoomExtra;
import com.selmetix.kit.ui.widget.WindNoPaddingTextView;
import com.selmetix.kit.ui.widget.WindSwipeMenuLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Binds one chat room row to a ChatRoomItemViewModel. All row content comes from the observable
 * roomInfo, and the three click listeners are plain view model fields.
 */
public final class ChatRoomItemBinding extends InfoItemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Both content containers have ids but no expressions, so they are mapped by id into slots
        // 12 and 13.
        sViewsWithIds.put(R.id.message_chat_room_item_left_content, 12);
        sViewsWithIds.put(R.id.message_chat_room_item_right_content, 13);
    }
    @NonNull
    public final android.widget.ImageView pinIcon;
    @NonNull
    public final android.widget.ImageView muteIcon;
    @NonNull
    public final TextView unreadBadge;
    @NonNull
    public final TextView typeLabel;
    @NonNull
    public final TextView topLabel;
    @NonNull
    public final TextView actionView;

    public ChatRoomItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 14 slots: 0 to 11 are tagged views and 12 to 13 are the containers found by id.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ChatRoomItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The slot order passed to the superclass must match the layout's tags, or the casts fail.
        super(bindingComponent, root, (ImageView) bindings[4], (ConstraintLayout) bindings[2], (WindNoPaddingTextView) bindings[7], (WindNoPaddingTextView) bindings[5], (TextView) bindings[8]);
        LinearLayout leftContent = (LinearLayout) bindings[12];
        LinearLayout rightContent = (LinearLayout) bindings[13];
        ((com.selmetix.kit.ui.widget.WindSwipeMenuLayout) bindings[0]).setTag(null);
        this.typeLabel = (TextView) bindings[1];
        this.typeLabel.setTag(null);
        this.topLabel = (TextView) bindings[10];
        this.topLabel.setTag(null);
        this.actionView = (TextView) bindings[11];
        this.actionView.setTag(null);
        this.pinIcon = (android.widget.ImageView) bindings[3];
        this.pinIcon.setTag(null);
        this.muteIcon = (android.widget.ImageView) bindings[6];
        this.muteIcon.setTag(null);
        this.unreadBadge = (TextView) bindings[9];
        this.unreadBadge.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because both masks tested later, 0x7 and 0x6, contain it.
                mDirtyFlags = 0x4L;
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
        // 128 is the id of the view model variable
        if (128 == variableId) {
            this.viewModel = (ChatRoomItemViewModel) variable;
            synchronized(this) {
                // 0x2 is in both 0x7 and 0x6, so a new view model rereads roomInfo and the
                // listeners.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(128);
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
                // Slot 0 is the roomInfo registration made in executeBindings; no other field is
                // observed.
                return onViewModelRoomInfo((ObservableField<com.selmetix.imlib.db.entity.RoomExtra>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelRoomInfo(ObservableField<RoomExtra> ViewModelRoomInfo, int fieldId) {
        // field id 0 stands for all properties of the field
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are read and cleared under one lock so a change during the pass is kept for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelRemoveListener = null;
        ChatRoomItemViewModel viewModel = this.viewModel;
        boolean viewModelRoomInfoIsTop = false;
        java.lang.String viewModelRoomInfoOperation = null;
        java.lang.String viewModelRoomInfoAvatar = null;
        boolean viewModelRoomInfoIsMute = false;
        ObservableField<RoomExtra> viewModelRoomInfoField = null;
        com.selmetix.imlib.db.entity.RoomExtra viewModelRoomInfo = null;
        android.view.View.OnClickListener viewModelToggleTopListener = null;
        int viewModelRoomInfoIsMuteViewVISIBLEViewGONE = 0;
        boolean RoomEntityuserType = false;
        java.lang.String viewModelRoomInfoMessageShow = null;
        int RoomEntityuserTypeViewGONEViewVISIBLE = 0;
        long viewModelRoomInfoTime = 0;
        java.lang.String viewModelRoomInfoName = null;
        java.lang.String viewModelRoomInfoUserTypeText = null;
        android.view.View.OnClickListener viewModelOpenListener = null;
        android.view.View.OnClickListener viewModelDetailListener = null;
        int viewModelRoomInfoIsTopViewVISIBLEViewGONE = 0;
        int viewModelRoomInfoUnreadNum = 0;

        // 0x7 is roomInfo, the view model or invalidateAll; a roomInfo change alone (0x1) does not
        // reread the listeners.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.roomInfo
                    viewModelRoomInfoField = viewModel.roomInfo;
                }
                // A null field is still registered, which drops the listener on a replaced view
                // model's roomInfo.
                updateRegistration(0, viewModelRoomInfoField);

                if (viewModelRoomInfoField != null) {
                    // read viewModel.roomInfo.get()
                    viewModelRoomInfo = viewModelRoomInfoField.get();
                }

                // When roomInfo is null, every value stays at its initial default: false flags,
                // null strings, time 0 and unread count 0.
                if (viewModelRoomInfo != null) {
                    // read viewModel.roomInfo.name
                    viewModelRoomInfoName = viewModelRoomInfo.getName();
                    // read viewModel.roomInfo.avatar
                    viewModelRoomInfoAvatar = viewModelRoomInfo.getAvatar();
                    // read viewModel.roomInfo.messageShow
                    viewModelRoomInfoMessageShow = viewModelRoomInfo.getMessageShow();
                    // read viewModel.roomInfo.isGroup
                    RoomEntityuserType = viewModelRoomInfo.isGroup();
                    // read viewModel.roomInfo.isTop
                    viewModelRoomInfoIsTop = viewModelRoomInfo.isTop();
                    // read viewModel.roomInfo.time
                    viewModelRoomInfoTime = viewModelRoomInfo.getTime();
                    // read viewModel.roomInfo.isMute
                    viewModelRoomInfoIsMute = viewModelRoomInfo.isMute();
                    // read viewModel.roomInfo.unreadNum
                    viewModelRoomInfoUnreadNum = viewModelRoomInfo.getUnreadNum();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(RoomEntityuserType) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelRoomInfoIsTop) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelRoomInfoIsMute) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read viewModel.roomInfo.isTop ? "取消置顶" : "置顶"
                viewModelRoomInfoOperation = ((viewModelRoomInfoIsTop) ? ("取消置顶") : ("置顶"));
                // read viewModel.roomInfo.isGroup ? "群组信息" : "个人信息"
                viewModelRoomInfoUserTypeText = ((RoomEntityuserType) ? ("群组信息") : ("个人信息"));
                // read viewModel.roomInfo.isGroup ? View.GONE : View.VISIBLE
                RoomEntityuserTypeViewGONEViewVISIBLE = ((RoomEntityuserType) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.roomInfo.isTop ? View.VISIBLE : View.GONE
                viewModelRoomInfoIsTopViewVISIBLEViewGONE = ((viewModelRoomInfoIsTop) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.roomInfo.isMute ? View.VISIBLE : View.GONE
                viewModelRoomInfoIsMuteViewVISIBLEViewGONE = ((viewModelRoomInfoIsMute) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x6 covers only a new view model or invalidateAll, because the listeners are not
        // observable.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toggleTopListener
                    viewModelToggleTopListener = viewModel.toggleTopListener;
                    // read viewModel.removeListener
                    viewModelRemoveListener = viewModel.removeListener;
                    // read viewModel.openListener
                    viewModelOpenListener = viewModel.openListener;
                    viewModelDetailListener = viewModel.detailListener;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.typeLabel.setVisibility(RoomEntityuserTypeViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeLabel, viewModelRoomInfoUserTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topLabel, viewModelRoomInfoOperation);
            this.pinIcon.setVisibility(viewModelRoomInfoIsTopViewVISIBLEViewGONE);
            this.muteIcon.setVisibility(viewModelRoomInfoIsMuteViewVISIBLEViewGONE);
            // The badge is hidden at 0. Above 99 it shows "99+" at 8sp, 10 to 99 show the number
            // at 10sp, and anything else shows the number at 12sp. For example, 150 gives "99+",
            // 42 gives "42" at 10sp and 7 gives "7" at 12sp.
            if ( 0 == viewModelRoomInfoUnreadNum) {
                this.unreadBadge.setVisibility(View.GONE);
            }else {
                this.unreadBadge.setVisibility(View.VISIBLE);

                    if ( 99 < viewModelRoomInfoUnreadNum) {
                        this.unreadBadge.setText("99+");
                        this.unreadBadge.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 8);
                    }else {
                        this.unreadBadge.setText(java.lang.String.valueOf(viewModelRoomInfoUnreadNum));
                        if ( 9 < viewModelRoomInfoUnreadNum) {
                            this.unreadBadge.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 10);
                        }else {
                            this.unreadBadge.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 12);
                        }
                    }
            }
            // Muted rooms get the grey dot background and all others get red. This is set even
            // when the badge is hidden.
            this.unreadBadge.setBackgroundResource(viewModelRoomInfo.isMute() ? R.drawable.message_shape_chat_room_grey_dot_bg
                    : R.drawable.message_shape_chat_room_red_dot_bg);
            ImageBindings.loadCircleAvatar(this.avatarView, viewModelRoomInfoAvatar);
            // Pinned rooms get the #EFF0F2 background and all others get #FFFFFF.
            this.rootLayout.setBackgroundColor(android.graphics.Color.parseColor(viewModelRoomInfo.isTop()?"#EFF0F2":"#FFFFFF"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelRoomInfoMessageShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelRoomInfoName);
            // the alias wins over the name
            if (!android.text.TextUtils.isEmpty(viewModelRoomInfo.getAlias())) {
                this.titleText.setText(viewModelRoomInfo.getAlias());
            } else if (!android.text.TextUtils.isEmpty(viewModelRoomInfo.getName())) {
                this.titleText.setText(viewModelRoomInfo.getName());
            } else {
                // With no alias and no name the text is set to empty, so text from an earlier bind
                // of this view does not remain.
                this.titleText.setText("");
            }
            // today: AM/PM time; one or two days back: a word; else the date
            Calendar now = Calendar.getInstance();
            now.setTimeInMillis(System.currentTimeMillis());
            Calendar messageTime = Calendar.getInstance();
            messageTime.setTimeInMillis(viewModelRoomInfoTime);
            if (now.get(Calendar.DAY_OF_YEAR) == messageTime.get(Calendar.DAY_OF_YEAR)) {
                // The prefix is chosen from HOUR_OF_DAY, but "hh" prints the 12-hour clock, so
                // 13:05 comes out as 01:05 after the afternoon prefix.
                if (messageTime.get(Calendar.HOUR_OF_DAY) >= 12) {
                    this.badgeText.setText(new SimpleDateFormat("下午 hh:mm").format(new Date(viewModelRoomInfoTime)));
                } else {
                    this.badgeText.setText(new SimpleDateFormat("上午 hh:mm").format(new Date(viewModelRoomInfoTime)));
                }
            } else if (now.get(Calendar.DAY_OF_YEAR) - messageTime.get(Calendar.DAY_OF_YEAR) == 1) {
                this.badgeText.setText("昨天");
            } else if (now.get(Calendar.DAY_OF_YEAR) - messageTime.get(Calendar.DAY_OF_YEAR) == 2) {
                this.badgeText.setText("前天");
            } else {
                this.badgeText.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(viewModelRoomInfoTime)));
            }
        }
        // Listeners are rebound only under 0x6, because they are not observable.
        if ((dirtyFlags & 0x6L) != 0) {

            this.topLabel.setOnClickListener(viewModelToggleTopListener);
            this.actionView.setOnClickListener(viewModelRemoveListener);
            this.rootLayout.setOnClickListener(viewModelOpenListener);
            this.typeLabel.setOnClickListener(viewModelDetailListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.roomInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all (invalidateAll)
    flag mapping end*/
}
