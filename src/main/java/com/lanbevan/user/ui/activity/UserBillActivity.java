/*
 * Builds a three-tab bill screen: a MagicIndicator strip with titles from TITLES, and a ViewPager2
 * that creates one routed bill fragment per tab, passing the position as its type. Title taps go
 * through UserBillTabClickListener, built with the adapter and the tab index. The nested
 * IndicatorPageCallback feeds pager events back to the strip and is also used by RedPackActivity.
 */
package com.lanbevan.user.ui.activity;

import com.lanbevan.app.R;

import app.databinding.TabHeaderBinding;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanbevan.user.vm.UserBillViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Bills in tabs: all, red packets received, red packets sent (UserBillTabFragment with "type" 0, 1, 2).
 */
@Route(path = "/user/wallet/bill")
public class UserBillActivity extends BaseActivity {

    /**
     * Order fixes each tab's type: positions 0, 1 and 2 are passed as the type argument, so
     * reordering the titles without the fragment's handling would mislabel tabs. The length sets
     * both the strip's and the pager's counts.
     */
    public static final String[] TITLES = {"全部", "收到的红包", "发出的红包"};

    /** The tab strip's titles; a tap switches the pager. */
    public static final class TabAdapter extends CommonNavigatorAdapter {
        /**
         * Holds the owning activity; the adapter itself, not the activity, is what each click
         * listener receives.
         */
        public final UserBillActivity activity;

        public TabAdapter(UserBillActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            // Titles use opaque ARGB colours, a lighter one when unselected and a darker one when
            // selected.
            SimplePagerTitleView title = new SimplePagerTitleView(context);
            title.setText(TITLES[index]);
            title.setNormalColor(0xFF757575);
            title.setSelectedColor(0xFF212121);
            // Each title gets its own listener carrying its index, so a tap can target that page.
            title.setOnClickListener(new UserBillTabClickListener(this, index));
            return title;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // The underline's width follows the title content, drawn in a single opaque colour.
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            indicator.setColors(0xFF1E88E5);
            return indicator;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.user_pay_activity_bill;
    }

    @Override
    public final int getVariableId() {
        return 96;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(UserBillViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((TabHeaderBinding) binding).toolbar, true);
    }

    @Override
    public void initData() {
        TabHeaderBinding b = (TabHeaderBinding) binding;
        // The strip and the pager are set up independently. Only the page-change callback
        // registered at the end ties pager movement back to the strip.
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new TabAdapter(this));
        b.magicIndicator.setNavigator(navigator);
        b.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The pager position becomes the fragment's int type argument directly; for
                // example, the third tab is built with type 2.
                return (Fragment) ARouter.getInstance().build("/user/wallet/bill/tab").withInt("type", position).navigation();
            }

            @Override
            public int getItemCount() {
                return TITLES.length;
            }
        });
        // Without this registration the pager would still swipe, but the strip would not follow
        // it.
        b.viewPager.registerOnPageChangeCallback(new IndicatorPageCallback(b.magicIndicator));
    }

    /** Moves a tab indicator with a ViewPager2. */
    public static final class IndicatorPageCallback extends ViewPager2.OnPageChangeCallback {
        /**
         * The strip that receives every pager event unchanged.
         */
        public final MagicIndicator indicator;

        public IndicatorPageCallback(MagicIndicator indicator) {
            this.indicator = indicator;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Called repeatedly while scrolling, with positionOffset in [0, 1). For example,
            // position 1 with offset 0.5 puts the underline halfway between the second and third
            // titles.
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // Highlights the title at the newly selected position.
            indicator.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Passes the idle, dragging and settling states, so the strip knows when a scroll
            // starts and ends.
            indicator.onPageScrollStateChanged(state);
        }
    }
}
