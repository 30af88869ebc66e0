/*
 * ViewPager2 adapter for the login pages, with a page count fixed by the caller; each page is a
 * Fragment obtained from a router path.
 */
package app.login.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lanbevan.wind.activity.LoginActivity;

import router.ARouterHelper;

public final class LoginPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {

    public final int itemCount;

    public LoginPagerAdapter(LoginActivity activity, int itemCount) {

        super(activity);
        this.itemCount = itemCount;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // Position 0 is the account login page; any other position, such as 1 when itemCount is 2,
        // is the phone login page.
        String path = position == 0 ? "/wind/login/account" : "/wind/login/phone";
        return (Fragment) ARouterHelper.getInstance().build(path).navigation();
    }

    @Override
    public int getItemCount() {

        return itemCount;
    }
}
