/*
 * Asks the user to answer their current security question. initData fetches the question data
 * through UserApi. When the response flag is false, it routes to the question-choosing screen and
 * closes itself; otherwise the view model shows the question. A failed load shows an error, and
 * the subscription is registered with the view model through addDisposable.
 */
package com.lanbevan.user.ui.activity;

import androidx.appcompat.widget.ApiServiceFactory;
import com.lanbevan.app.R;

import app.api.UserApi;
import app.databinding.UserSafetyOldBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanbevan.user.vm.UserSafetyOldViewModel;
import com.selmetix.imlib.api.response.ApiSafetyQuestionResponse;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Answer the current security question before choosing a new one; with none set yet it goes
 * straight to the question screen.
 */
@Route(path = "/user/safety/old/question/")
public class UserSafetyOldQuestionActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_user_saftey_old_question;
    }

    @Override
    public final int getVariableId() {
        return 108;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(UserSafetyOldViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((UserSafetyOldBinding) binding).mToolbar, true);
    }

    @Override
    public void initData() {
        UserSafetyOldViewModel vm = (UserSafetyOldViewModel) viewModel;
        vm.addDisposable(ApiServiceFactory.create(UserApi.class)
                .getSafetyQuestion()
                .compose(HttpResultTransformer.<ApiSafetyQuestionResponse>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A false flag means there is no question to answer, so the user goes straight
                    // to choosing one. finish() keeps this screen off the back stack, and return
                    // skips showQuestion for that response.
                    if (!response.isFlag()) {
                        ARouter.getInstance().build("/user/safety/question/").navigation();
                        finish();
                        return;
                    }
                    vm.showQuestion(response);
                }, e -> showError("加载失败")));
    }
}
