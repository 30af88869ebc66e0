/*
 * Holds the contacts screen's bindable state: two badge flags and a set of click handlers that
 * open friend, group, search, history and blank-user screens. Scanning is handed to a ScanListener
 * that the host assigns, so a scan tap does nothing until one is set. The new-friend and
 * group-request handlers each clear their own badge and post false on the
 * "bottom_badge_contact_refresh" event before navigating. This keeps the local flag and the bottom
 * tab badge in step.
 */
package com.lanbevan.user.vm;

import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

public class ContactsViewModel extends BaseViewModel {

    /**
     * 添加好友
     */
    public final ObservableBoolean hasNewFriendBadge = new ObservableBoolean(false);
    /**
     * 群请求
     */
    public final ObservableBoolean hasGroupRequestBadge = new ObservableBoolean(false);

    /**
     * Assigned by the host screen; while it is null, scanListener2 ignores taps.
     */
    public ScanListener scanListener;

    /**
     * 搜索账号
     */
    public final SearchAccountClick searchAccountListener = new SearchAccountClick();

    /**
     * 创建群组
     */
    public final CreateGroupClick createGroupListener = new CreateGroupClick();

    /**
     * 扫一扫
     */
    public final View.OnClickListener scanListener2 = v -> {
        if ( null != scanListener ) {
            scanListener.openScan();
        }
    };

    /**
     * 新的朋友
     */
    public final View.OnClickListener newFriendListener = v -> {
        hasNewFriendBadge.set(false);
        // Posting false tells the bottom tab badge to refresh as well as the local flag.
        LiveEventBus.get("bottom_badge_contact_refresh", Boolean.class).post(false);
        ARouter.getInstance().build("/new/friend/list").navigation();
    };

    /**
     * Follows the same steps as newFriendListener for group requests: clear the local badge, post
     * the refresh event, then open the request list.
     */
    public final View.OnClickListener groupRequestListener = v -> {
        hasGroupRequestBadge.set(false);
        LiveEventBus.get("bottom_badge_contact_refresh", Boolean.class).post(false);
        ARouter.getInstance().build("/v32/group/member/request").navigation();
    };

    /**
     * 搜索好友
     */
    public final SearchFriendListClick searchFriendListListener = new SearchFriendListClick();

    public final ClientHistoryClick clientHistoryListener = new ClientHistoryClick();

    public final BlankUserListClick blankUserListListener = new BlankUserListClick();

    /**
     * 暂不支持的功能
     */
    public final View.OnClickListener toastUnsupportedListener = v -> showToast("暂不支持此功能");

    public ContactsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public final void onDestroy() {

    }

    /**
     * The host implements this to open its scanner, and the view model only forwards the tap.
     */
    public interface ScanListener {
        void openScan();
    }
}
