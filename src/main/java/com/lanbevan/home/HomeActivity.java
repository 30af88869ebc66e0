package com.lanbevan.home;

import androidx.appcompat.widget.ApiServiceFactory;
import SUG.gEWjtvVRcmaHQa.BnbYLoYTPlYJ.R;

import androidx.fragment.app.Fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.ViewModelProviders;

import app.api.SystemApi;
import app.databinding.MainTabBinding;
import app.event.PushHelper;
import chat.SiteAnnouncementResponse;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.lanbevan.home.ui.fragment.DiscoverFragment;
import com.lanbevan.home.ui.fragment.MeFragment;
import com.lanbevan.home.vm.CheckUpdateObserver;
import com.lanbevan.home.vm.HomeViewModel;
import com.lanbevan.home.vm.SitePostLoadTask;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.dao.impl.RoomDaoRxImpl;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;


import home.listeners.HomeBadgeObserver;

import adapter.MainPagerAdapter;


import listener.DialogCloseListener;
import listener.ImageClickListener;
import listener.ImageCloseListener;

import bean.MenuItemConfig;
import bean.SitePostImage;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import util.CommonUtils;

import java.net.URLDecoder;
import java.util.List;

@Route(path = "/home/kit/")
public class HomeActivity extends BaseActivity
        implements BottomNavigationView.OnNavigationItemSelectedListener, HomeViewModel.HomeHost {

    public static final int DEFAULT_INDEX = 0;
    public final SparseArray<TextView> badgeViews = new SparseArray<>();
    public AppCompatDialog dialog;
    public SiteAnnouncementResponse sitePost;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public int getVariableId() {
        return 60;
    }

    @Override
    public BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(HomeViewModel.class);
    }

    @Override
    public void beforeBind() {
        LiveEventBus.get("bottom_badge_contact_refresh", Boolean.class)
                .observe(this, aBoolean -> badgeViews.get(10002)
                        .setVisibility(aBoolean ? View.VISIBLE : View.GONE));

        LiveEventBus.get("room_clear", String.class)
                .observe(this, roomIds -> updateBadgeCount(0));

        LiveEventBus.get("group_join_request", String.class)
                .observe(this, groupID -> badgeViews.get(10002)
                        .setVisibility(View.VISIBLE));

        LiveEventBus.get("site_post_marquee_click", String.class)
                .observe(this, msg -> {
                    SiteAnnouncementResponse sPost = sitePost;
                    if (sPost == null) {
                        return;
                    }

                    showSitePostDialog(sPost, false);
                });
    }

    @Override
    public void initData() {
        HomeViewModel vm = (HomeViewModel) viewModel;
        vm.host = this;
        CheckUpdateObserver updateObserver = new CheckUpdateObserver(vm);
        Observable checkUpdate = ApiServiceFactory.create(SystemApi.class).checkUpdate()
                .compose(HttpResultTransformer.handle_result());
        checkUpdate.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateObserver);
    }

    public void updateTabIcons() {
        MenuItem item;
        item = ((MainTabBinding) binding).bottomNavigation.getMenu().findItem(10001);
        if (item != null) {
            item.setIcon(R.mipmap.ic_kit_home_tab_message);
        }
        item = ((MainTabBinding) binding).bottomNavigation.getMenu().findItem(10002);
        if (item != null) {
            item.setIcon(R.mipmap.ic_kit_home_tab_contacts);
        }
        item = ((MainTabBinding) binding).bottomNavigation.getMenu().findItem(10003);
        if (item != null) {
            item.setIcon(R.mipmap.ic_kit_home_tab_discover);
        }
        item = ((MainTabBinding) binding).bottomNavigation.getMenu().findItem(10004);
        if (item != null) {
            item.setIcon(R.mipmap.ic_kit_home_tab_me);
        }
        item = ((MainTabBinding) binding).bottomNavigation.getMenu().findItem(10005);
        if (item != null) {
            item.setIcon(R.mipmap.ic_kit_home_tab_custom_webview);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        Gson gson = new Gson();
        String menu = URLDecoder.decode("%5b%7b%22type%22%3a1%2c%22name%22%3a%22%e6%b6%88%e6%81%af%22%7d%2c%7b%22type%22%3a2%2c%22name%22%3a%22%e9%80%9a%e8%ae%af%e5%bd%95%22%7d%2c%7b%22type%22%3a3%2c%22name%22%3a%22%e5%8f%91%e7%8e%b0%22%7d%2c%7b%22type%22%3a4%2c%22name%22%3a%22%e6%88%91%e7%9a%84%22%7d%5d");
        TypeToken menuType = new MenuTypeToken();
        List<MenuItemConfig> itemConfigs = gson.fromJson(menu, menuType.getType());
        // 底部菜单项 id: 10001 消息, 10002 通讯录, 10003 发现, 10004 我的, 10005 自定义网页
        for (int i = 0; i < itemConfigs.size(); i++) {
            MenuItemConfig itemConfig = itemConfigs.get(i);
            if (itemConfig.getType() == 1) {
                mainPagerAdapter.fragments.add((Fragment) ARouter.getInstance().build("/message/room").navigation());
                ((MainTabBinding) binding).bottomNavigation.getMenu().add(Menu.NONE, 10001, i, itemConfig.getName())
                        .setIcon(R.mipmap.ic_kit_home_tab_message);
            } else if (itemConfig.getType() == 2) {
                mainPagerAdapter.fragments.add((Fragment) ARouter.getInstance().build("/contact/fragment").navigation());
                ((MainTabBinding) binding).bottomNavigation.getMenu().add(Menu.NONE, 10002, i, itemConfig.getName())
                        .setIcon(R.mipmap.ic_kit_home_tab_contacts);
            } else if (itemConfig.getType() == 3) {
                mainPagerAdapter.fragments.add(new DiscoverFragment());
                ((MainTabBinding) binding).bottomNavigation.getMenu().add(Menu.NONE, 10003, i, itemConfig.getName())
                        .setIcon(R.mipmap.ic_kit_home_tab_discover);
            } else if (itemConfig.getType() == 4) {
                mainPagerAdapter.fragments.add(new MeFragment());
                ((MainTabBinding) binding).bottomNavigation.getMenu().add(Menu.NONE, 10004, i, itemConfig.getName()).setIcon(R.mipmap.ic_kit_home_tab_me);
            } else if (itemConfig.getType() == 5) {
                mainPagerAdapter.fragments.add((Fragment) ARouter.getInstance().build("/home/custom/web").navigation());
                ((MainTabBinding) binding).bottomNavigation.getMenu().add(Menu.NONE, 10005, i, itemConfig.getName())
                        .setIcon(R.mipmap.ic_kit_home_tab_custom_webview);
            }
        }

        ((MainTabBinding) binding).viewPager.setAdapter(mainPagerAdapter);
        ((MainTabBinding) binding).viewPager.setOffscreenPageLimit(5);
        updateTabIcons();

        MenuItem item = ((MainTabBinding) binding).bottomNavigation.getMenu().getItem(DEFAULT_INDEX);
        if (item.getItemId() == 10001) {
            item.setIcon(R.mipmap.ic_kit_home_tab_message_active);
        } else if (item.getItemId() == 10002) {
            item.setIcon(R.mipmap.ic_kit_home_tab_contacts_active);
        } else if (item.getItemId() == 10003) {
            item.setIcon(R.mipmap.ic_kit_home_tab_discover_active);
        } else if (item.getItemId() == 10004) {
            item.setIcon(R.mipmap.ic_kit_home_tab_me_active);
        } else if (item.getItemId() == 10005) {
            item.setIcon(R.mipmap.ic_kit_home_tab_custom_webview_active);
        }
        ((MainTabBinding) binding).viewPager.setCurrentItem(DEFAULT_INDEX, false);
        ((MainTabBinding) binding).bottomNavigation.setItemIconTintList(null);
        ((MainTabBinding) binding).bottomNavigation.setOnNavigationItemSelectedListener(this);

        BottomNavigationMenuView bottomNavigationMenuView = ((BottomNavigationMenuView) ((MainTabBinding) binding).bottomNavigation.getChildAt(0));

        for (int i = 0; i < bottomNavigationMenuView.getChildCount(); i++) {
            View iconView = bottomNavigationMenuView.getChildAt(i).findViewById(R.id.navigation_bar_item_icon_view);
            ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // 根据自己的需求设置宽高
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, displayMetrics);
            iconView.setLayoutParams(layoutParams);
        }


        // 获取menuView
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) ((MainTabBinding) binding).bottomNavigation.getChildAt(0);
        LayoutInflater inflater = LayoutInflater.from(this);
        // 为每个 menu item 添加角标 view，并按 item id 记录角标 TextView
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View badge = inflater.inflate(R.layout.kit_home_bottom_item_badge, menuView, false);
            BottomNavigationItemView item1 = (BottomNavigationItemView) menuView.getChildAt(i);
            item1.addView(badge);
            badgeViews.put(((MainTabBinding) binding).bottomNavigation.getMenu().getItem(i).getItemId(),
                    badge.findViewById(R.id.kit_home_bottom_item_badge_count));
        }
        // 设置badge消息数量
        RoomDaoRxImpl.getRoomUnreadNum()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HomeBadgeObserver(this));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        updateTabIcons();
        Menu menu = ((MainTabBinding) binding).bottomNavigation.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == item.getItemId()) {
                ((MainTabBinding) binding).viewPager.setCurrentItem(i, false);
            }
        }
        if (item.getItemId() == 10001) {
            item.setIcon(R.mipmap.ic_kit_home_tab_message_active);
        } else if (item.getItemId() == 10002) {
            item.setIcon(R.mipmap.ic_kit_home_tab_contacts_active);
        } else if (item.getItemId() == 10003) {
            item.setIcon(R.mipmap.ic_kit_home_tab_discover_active);
        } else if (item.getItemId() == 10004) {
            item.setIcon(R.mipmap.ic_kit_home_tab_me_active);
        } else if (item.getItemId() == 10005) {
            item.setIcon(R.mipmap.ic_kit_home_tab_custom_webview_active);
        }
        return true;
    }

    public void updateBadgeCount(int count) {
        TextView tv = badgeViews.get(10001);
        if (tv == null) {
            return;
        }

        if (count == 0) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            if (count > 99) {
                tv.setText("99+");
            } else {
                tv.setText(String.valueOf(count));
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (PushHelper.activities.size() != 1) {
            PushHelper.getInstance().finishActivitiesExcept(this.getClass().getSimpleName());
        }
        moveTaskToBack(false);
    }


    public void showSitePostDialog(SiteAnnouncementResponse post, boolean needLoadNext) {
        AppCompatDialog dialog = new AppCompatDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (post.getType() == 1) {
            dialog.setContentView(R.layout.kit_home_dialog_site_post);
            dialog.show();

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(CommonUtils.dp2px(this, 268f), ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogWindow.setGravity(Gravity.CENTER);
            }

            View dialogView = dialog.getWindow().getDecorView();
            TextView tv = dialogView.findViewById(R.id.kit_dialog_site_post_content);
            tv.setText(post.getContent());
            tv.setMovementMethod(new ScrollingMovementMethod());
            Button button = dialogView.findViewById(R.id.kit_dialog_site_post_close);
            button.setOnClickListener(new DialogCloseListener(dialog));
        } else {
            try {
                SitePostImage image = new Gson().fromJson(post.getImage(), SitePostImage.class);
                dialog.setContentView(R.layout.kit_home_dialog_site_post_image);
                dialog.show();

                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setGravity(Gravity.CENTER);
                }

                View dialogView = dialog.getWindow().getDecorView();
                ImageView img = dialogView.findViewById(R.id.kit_home_dialog_site_post_image_content);
                ViewGroup.LayoutParams params = img.getLayoutParams();
                params.height = CommonUtils.dp2px(this, 400f);
                params.width = CommonUtils.dp2px(this, 225f);
                img.setLayoutParams(params);
                Glide.with((Context) this)
                        .load(WindClient.getInstance().getPlateUrl() + image.getPath())
                        .into(img);

                ImageView button = dialogView.findViewById(R.id.kit_home_dialog_site_post_image_close);
                button.setOnClickListener(new ImageCloseListener(dialog));

                img.setOnClickListener(new ImageClickListener(this, post));
            } catch (Exception e) {
                e.printStackTrace();
                dialog = null;
            }
        }

        this.dialog = dialog;
        if (needLoadNext && dialog != null) {
            dialog.setOnDismissListener(d -> {
                HomeViewModel vm = (HomeViewModel) viewModel;
                CommonUtils.execute(new SitePostLoadTask(vm));
            });
        }
    }

    public static void playBounceAnimation(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "ScaleX", 1, 1.4f, 0.9f, 1.15f, 0.95f, 1.02f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "ScaleY", 1, 1.4f, 0.9f, 1.15f, 0.95f, 1.02f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.play(scaleX).with(scaleY);
        set.setDuration(800);
        set.setTarget(view);
        if (set.isRunning()) {
            return;
        }
        set.start();
    }
}
