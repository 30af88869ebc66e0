/*
 * Contacts screen with a title bar, an add button and a three-tab pager: friends, friend groups
 * and the routed group list. initView builds the fragments and a tab strip whose titles, indicator
 * line and click listeners come from an anonymous TabOwner, and a page-change listener keeps the
 * strip in step with swipes. initData subscribes to LiveEventBus topics that expand the top view
 * or raise the new-friend and group-request badges held in the view model. The add button's popup
 * menu shows those badges. openScan asks for the camera before routing to the scanner.
 */
package com.lanbevan.user.ui.fragment;

import app.main.res.R;

import app.databinding.ContactsBindingBase;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.ui.widget.KitPagerTitleView;
import com.lanbevan.user.vm.ContactsViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.WindFragment;

import widget.PopupMenu;
import widget.PopupMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;


import indicator.MagicIndicatorPageListener;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import pub.devrel.easypermissions.EasyPermissions;

import app.track.UserSession;

import router.ARouterHelper;

import pager.TabFragmentAdapter;

import statusbar.StatusBarConfig;

import util.AccountFormatter;

@Route(
   path = "/contact/fragment"
)
public class ContactsFragment extends WindFragment implements View.OnClickListener, ContactsViewModel.ScanListener {

  private Observer<String> newFriendObserver;

  @Override
  public final int getLayoutId() {
    return R.layout.fragment_contacts;
  }

  @Override
  public final void initView() {
    // Styling is applied only when StatusBarConfig reports support; otherwise the bar is left as
    // it is. init runs last, after the font, color, system-window fitting and title view are set.
    if (StatusBarConfig.isSupported()) {
      StatusBarConfig statusBarConfig = StatusBarConfig.with(this);
      statusBarConfig.statusBarDarkFont(true);
      statusBarConfig.barParams.statusBarColor = Color.WHITE;
      statusBarConfig.setFitsSystemWindows(true);
      statusBarConfig.setTitleView(((ContactsBindingBase) binding).titleBar).init();
    }

    ((ContactsBindingBase) binding).addButton.setOnClickListener(this);
    ((ContactsViewModel) viewModel).scanListener = this;
    // The order matters: index 0 is friends, 1 is groups and 2 is the routed group list. These
    // match tabTitles, and each title view is built with its own index.
    ArrayList<Fragment> fragments = new ArrayList<>();
    // 好友 Fragment
    fragments.add(new FriendFragment());

    // 好友分组 Fragment
    fragments.add(new FriendGroupFragment());

    // 群聊列表 Fragment
    fragments.add((Fragment) ARouterHelper.getInstance().build("/group/list").navigation());

    // The three titles set getCount, so a new fragment needs a matching title here. The spaces
    // around each title are part of the text shown.
    String[] tabTitles = new String[] {" 好友 ", " 分组 ", " 群组 "};

    CommonNavigator commonNavigator = new CommonNavigator(getActivity());
    // Sets the point across the strip, 0.35 of its width, that a scrolled-to title is brought to.
    commonNavigator.setScrollPivotX(0.35F);
    commonNavigator.setAdapter(new TabOwner(this) {
      @Override
      public final int getCount() {
        // Equivalent to tabTitles.length, which is 3.
        return Arrays.asList(tabTitles).size();
      }

      @Override
      public final IPagerIndicator getIndicator(Context context) {
        // The line is as wide as each title's content (MODE_WRAP_CONTENT), 3 dp high with 3 dp
        // rounded corners, and uses the active tab text color.
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setColors(getResources().getColor(R.color.kitColorContactViewPagerTabTextActive));
        linePagerIndicator.setLineHeight(UserSession.dpToPx(context, 3));
        linePagerIndicator.setRoundRadius(UserSession.dpToPx(context, 3));
        linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        return linePagerIndicator;
      }

      @Override
      public final KitPagerTitleView getTitleView(Context context, int index) {
        KitPagerTitleView simplePagerTitleView = new KitPagerTitleView(context);
        simplePagerTitleView.setText(tabTitles[index]);
        simplePagerTitleView.setNormalColor(getResources().getColor(R.color.kitColorContactViewPagerTabTextNormal));
        simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.kitColorContactViewPagerTabTextActive));
        simplePagerTitleView.setTextSize(16);
        // Inside the anonymous class, this is the adapter: a TabOwner that keeps the fragment. It
        // is passed to the click listener together with the title's index.
        simplePagerTitleView.setOnClickListener(new TabSwitchClickListener(this, index));
        return simplePagerTitleView;
      }
    });
    ((ContactsBindingBase) binding).magicIndicator.setNavigator(commonNavigator);
    ((ContactsBindingBase) binding).viewPager.addOnPageChangeListener(new MagicIndicatorPageListener(((ContactsBindingBase) binding).magicIndicator));

    ((ContactsBindingBase) binding).viewPager.setAdapter(new TabFragmentAdapter(getChildFragmentManager(), fragments));
    ((ContactsBindingBase) binding).viewPager.setOffscreenPageLimit(fragments.size());
  }

  @Override
  public final int getVariableId() {
    return 129;
  }

  @Override
  public final BaseViewModel createViewModel() {
    return ViewModelProviders.of(this).get(ContactsViewModel.class);
  }

  @Override
  public final void initData() {
    // This observer is bound to the fragment's lifecycle, so it needs no manual removal. Each
    // value sets the top view's expanded state.
    LiveEventBus.get("ui_contacts_top_expand", Boolean.class).observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean expand) {
        ((ContactsBindingBase) binding).topExpandView.setExpanded(expand, false);
      }
    });

    // Kept in a field because observeForever ignores the lifecycle, and onDestroy needs this same
    // instance to remove it. Any payload just sets the badge to true.
    newFriendObserver = new Observer<String>() {
      @Override
      public void onChanged(String s) {
        ((ContactsViewModel) viewModel).hasNewFriendBadge.set(true);
      }
    };
    LiveEventBus.get("new_friend", String.class).observeForever(newFriendObserver);

    // A group join request only raises the badge; the string payload is ignored.
    LiveEventBus.get("group_join_request", String.class).observe(this, new Observer<String>() {
      @Override
      public void onChanged(String s) {
        ((ContactsViewModel) viewModel).hasGroupRequestBadge.set(true);
      }
    });
  }

  @Override
  public final void onClick(View addBtn) {
    PopupMenu popupMenu = new PopupMenu(getActivity());
    List<PopupMenuItem> popupMenuItems = new ArrayList<>();
    // Badge flags are read when the menu opens, so an event that arrives while the menu is showing
    // does not change it.
    popupMenuItems.add(new PopupMenuItem(R.mipmap.ic_user_contact_new_friend_notice, "新的好友", ((ContactsViewModel) viewModel).hasNewFriendBadge.get()));
    popupMenuItems.add(new PopupMenuItem(R.mipmap.ic_user_contact_new_group_member_join_notice, "群通知", ((ContactsViewModel) viewModel).hasGroupRequestBadge.get()));
    popupMenuItems.add(new PopupMenuItem(R.mipmap.ic_user_contact_block_list, "黑名单"));
    popupMenu.popWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    popupMenu.popHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    popupMenu.showIcon = true;
    popupMenu.dimBackground = true;
    popupMenu.needAnimationStyle = true;
    popupMenu.animationStyle = R.style.TRM_ANIM_STYLE;
    popupMenu.menuItems.addAll(popupMenuItems);
    // Item clicks go to a ContactsMenuClickListener built with this fragment.
    popupMenu.adapter.itemClickListener = new ContactsMenuClickListener(this);
    // The menu drops below the add button, shifted by -dp(90) horizontally and -10 vertically.
    popupMenu.showAsDropDown(addBtn, -AccountFormatter.dp(90), -10);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroy() {
    // The null check and the reset make a repeated onDestroy harmless.
    if (newFriendObserver != null) {
      LiveEventBus.get("new_friend", String.class).removeObserver(newFriendObserver);
      newFriendObserver = null;
    }
    super.onDestroy();
  }

  /**
   * EasyPermissions calls this method again after the camera request with code 1120 is granted. On
   * that second pass the permission is held, so it goes straight to the scanner route.
   */
  @Override
  @AfterPermissionGranted(1120)
  public void openScan() {
    String[] perms = {Manifest.permission.CAMERA};
    if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
      EasyPermissions.requestPermissions(this, "扫一扫需要相机权限", 1120, perms);
    } else {
      ARouterHelper.getInstance().build("/v22/scan/qr/code").navigation();
    }
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Passes the results to EasyPermissions with this fragment as the receiver, which lets it
    // re-run openScan after a grant.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  /** The tab strip's adapter; it keeps the fragment whose pager its titles switch. */
  public abstract static class TabOwner extends CommonNavigatorAdapter {
    public final WindFragment fragment;

    public TabOwner(WindFragment fragment) {
      this.fragment = fragment;
    }
  }
}
