/*
 * Screen for choosing a security question. initData copies an optional "answer" extra into the
 * view model, then fetches the questions through UserApi and hands the response to showQuestions.
 * showQuestions fills a spinner with the question texts and keeps the view model's newQuestionId
 * in step with the selection. A failed load shows an error, and the request's Disposable is added
 * to the view model.
 */
package com.lanbevan.user.ui.activity;

import androidx.appcompat.widget.ApiServiceFactory;
import com.lanbevan.app.R;

import app.api.UserApi;
import app.databinding.UserSafetyQuestionBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.UserSafetyQuestionViewModel;
import com.selmetix.imlib.api.response.ApiSafetyQuestionResponse;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Choose a security question and its answer. When one is already set, "answer" (from the
 * previous screen) is the current answer, which the server checks.
 */
@Route(path = "/user/safety/question/")
public class UserSafetyQuestionActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_user_saftey_question;
    }

    @Override
    public final int getVariableId() {
        return 108;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(UserSafetyQuestionViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((UserSafetyQuestionBinding) binding).toolbar, true);
    }

    @Override
    public void initData() {
        UserSafetyQuestionViewModel vm = (UserSafetyQuestionViewModel) viewModel;
        String answer = getIntent().getStringExtra("answer");
        // Only a present extra overwrites the view model's answer; without one, whatever answer it
        // already holds is kept.
        if (answer != null) {
            vm.answer.set(answer);
        }
        vm.addDisposable(ApiServiceFactory.create(UserApi.class)
                .getSafetyQuestion()
                .compose(HttpResultTransformer.<ApiSafetyQuestionResponse>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showQuestions, e -> showError("加载失败")));
    }

    /** Fills the question list; the chosen one becomes newQuestionId. */
    public void showQuestions(ApiSafetyQuestionResponse response) {
        UserSafetyQuestionViewModel vm = (UserSafetyQuestionViewModel) viewModel;
        vm.questionResponse.set(response);
        // The texts are built in the same order as questions, so a spinner position is also an
        // index into questions.
        List<ApiSafetyQuestionResponse.QuestionsBean> questions = response.getQuestions();
        List<String> texts = new ArrayList<>();
        for (ApiSafetyQuestionResponse.QuestionsBean q : questions) {
            texts.add(q.getQuestion());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, texts);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ((UserSafetyQuestionBinding) binding).spinner.setAdapter(adapter);
        ((UserSafetyQuestionBinding) binding).spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes questions directly, which holds because the adapter was built
                // from that same list in order; for example, choosing the third entry sets
                // newQuestionId to questions.get(2).getId().
                vm.newQuestionId.set(questions.get(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The first question is set up front so newQuestionId holds a real id even if the user
        // never touches the spinner. The guard avoids get(0) on an empty list, which would throw,
        // and leaves newQuestionId unchanged in that case.
        if (!questions.isEmpty()) {
            vm.newQuestionId.set(questions.get(0).getId());
        }
    }
}
