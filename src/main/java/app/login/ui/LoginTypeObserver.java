/*
 * Builds the login pager once the registration configuration arrives. With phone checking enabled
 * it shows the second tab and two pages; otherwise it shows one page and hides the tab. On error
 * it falls back to a single account page. Every callback, onSubscribe included, hides the loading
 * indicator.
 */
package app.login.ui;

import app.chat.RegisterConfig;
import app.api.result.DeleteCommentResult;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lanbevan.wind.activity.LoginActivity;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

import router.ARouterHelper;

public final class LoginTypeObserver implements Observer {

    public final LoginActivity activity;

    public LoginTypeObserver(LoginActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

        activity.hideLoading();
    }

    @Override
    public void onNext(@NonNull Object t) {

        activity.hideLoading();

        // The item must be a DeleteCommentResult wrapping a RegisterConfig, or these casts throw
        // ClassCastException.
        RegisterConfig registerConfig = (RegisterConfig) ((DeleteCommentResult) t).get();
        int pageSize = 1;
        // Only the value 1 enables the phone page; a 0 or a 2 keeps pageSize at 1, so only
        // position 0, the account page, is shown.
        if (registerConfig.getEnableCheckPhone() == 1) {
            pageSize = 2;
        }

        if(registerConfig.getEnableCheckPhone() ==1){
            activity.binding.tabTwo.setVisibility(View.VISIBLE);
        }else {
            activity.binding.tabTwo.setVisibility(View.GONE);
        }

        LoginPagerAdapter pagerAdapter = new LoginPagerAdapter(activity, pageSize);
        activity.binding.pager.setAdapter(pagerAdapter);

    }

    @Override
    public void onError(@NonNull Throwable e) {

        activity.hideLoading();

        activity.binding.tabTwo.setVisibility(View.GONE);

        SingleTabPagerAdapter pagerAdapter = new SingleTabPagerAdapter(activity);
        activity.binding.pager.setAdapter(pagerAdapter);
    }

    @Override
    public void onComplete() {

        activity.hideLoading();
    }
    /**
     * One-page adapter used after an error; with a count of 1 only position 0 is requested, so it
     * always yields the account login page.
     */
    public static final class SingleTabPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {

        public SingleTabPagerAdapter(LoginActivity activity) {

            super(activity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {

            final int ACCOUNT = 0;
            String path = position == ACCOUNT ? "/wind/login/account" : "/wind/login/phone";
            return (Fragment) ARouterHelper.getInstance().build(path).navigation();
        }

        @Override
        public int getItemCount() {

            return 1;
        }
    }
}
