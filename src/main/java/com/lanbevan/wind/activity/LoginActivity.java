/*
 * The login screen: a ViewPager2 whose pages are the account tab and, depending on the register
 * config, a phone tab. initView builds the coloured agreement line, wires the two tab buttons and
 * the back arrow to pager positions, and keeps the tab selection and the arrow's fade in step with
 * the selected page. initData fetches the register config, and LoginTypeObserver receives the
 * activity and sets up the pager from the reply. Until that reply arrives, the tab and arrow
 * handlers act on a pager that has no pages yet.
 */
package com.lanbevan.wind.activity;

import app.wind.res.R;

import app.databinding.LoginPagerBinding;
import app.login.ui.HideAnimationListener;
import app.login.ui.LoginTypeObserver;
import app.login.ui.ShowAnimationListener;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.wind.vm.LoginByAccountViewModel;
import com.lanbevan.wind.vm.LoginViewModel;
import com.lanbevan.wind.vm.ProtocolClickHandler;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 登录页: a pager with the account tab and, when the register config asks for phone checks, the
 * phone tab. The register config decides the page count (LoginTypeObserver).
 */
@Route(path = "/wind/login")
public class LoginActivity extends BaseActivity<LoginPagerBinding, LoginViewModel> {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public final int getVariableId() {
        return 61;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar, false);
    }

    @Override
    public final void initView() {
        // The agreement line; its link part is coloured and opens the agreement screen.
        String head = "登录即表示同意";
        String link = "《用户协议与隐私政策》";
        SpannableStringBuilder agreement = new SpannableStringBuilder(head + link);
        // The span covers only the link text. The head has 7 characters and the link 11, so the
        // colour runs from index 7 to 18, and SPAN_EXCLUSIVE_EXCLUSIVE keeps it from growing if
        // text is inserted at either edge.
        agreement.setSpan(new ForegroundColorSpan(Color.parseColor("#3F7CFF")), head.length(), head.length() + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewModel.agreement.set(agreement);
        ((app.databinding.LoginBinding) binding).messageText.setOnClickListener(new ProtocolClickHandler());

        // The arrow starts hidden because the pager opens on the account page, where the arrow has
        // no use.
        binding.backIcon.setVisibility(View.GONE);
        binding.tabOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.pager.setCurrentItem(0);
            }
        });
        binding.tabTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.pager.setCurrentItem(1);
            }
        });
        // The back arrow shows on the phone page and takes the user back to the account page.
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.pager.setCurrentItem(0);
            }
        });
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Both tabs are set on every page change, so exactly one of positions 0 and 1 is
                // marked selected.
                binding.tabOne.setSelected(position == 0);
                binding.tabTwo.setSelected(position == 1);
                // Selecting position 0 fades the arrow out (alpha 1 to 0), and any other position
                // fades it in (0 to 1), over 200 ms. Each listener receives the activity so it can
                // change the arrow once the fade is done.
                Animation animation = position == 0 ? new AlphaAnimation(1f, 0f) : new AlphaAnimation(0f, 1f);
                animation.setDuration(200);
                animation.setAnimationListener(position == 0 ? new HideAnimationListener(LoginActivity.this) : new ShowAnimationListener(LoginActivity.this));
                binding.backIcon.startAnimation(animation);
            }
        });
    }

    /**
     * The request runs on the IO scheduler, and its reply is handled on the main thread because
     * the observer changes views.
     */
    @Override
    public final void initData() {
        // The pager gets its adapter once the register config is known.
        LoginByAccountViewModel.apiService().getRegisterConfig()
                .compose(HttpResultTransformer.handle_result())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginTypeObserver(this));
    }
}
