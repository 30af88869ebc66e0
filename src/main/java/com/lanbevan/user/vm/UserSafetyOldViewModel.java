package com.lanbevan.user.vm;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selmetix.imlib.api.response.ApiSafetyQuestionResponse;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import java.util.Collections;

/**
 * Before changing the security question: shows the current question and takes its answer, which
 * the next screen sends with the new question (the server checks it).
 */
public class UserSafetyOldViewModel extends BaseViewModel {

    public final ObservableField<ApiSafetyQuestionResponse> currentQuestion = new ObservableField<>();
    public final ObservableField<String> answer = new ObservableField<>("");

    /**
     * An empty answer stops here with an error. Spaces alone count as an answer and go on exactly
     * as typed.
     */
    public final View.OnClickListener firstActionClick = v -> {
        if (TextUtils.isEmpty(answer.get())) {
            showError("请输入答案");
            return;
        }
        ARouter.getInstance().build("/user/safety/question/").withString("answer", answer.get()).navigation();
        // Closed after navigating, so going back from the question screen skips this one.
        finishView();
    };
    public final View.OnClickListener secondActionClick = v -> finishView();

    public UserSafetyOldViewModel(@NonNull Application application) {
        super(application);
    }

    /** Shows the user's own question, first of getQuestions() (where the binding reads it). */
    public void showQuestion(ApiSafetyQuestionResponse response) {
        // Needs at least one entry in getResponses(). An empty list throws here.
        ApiSafetyQuestionResponse.ResponsesBean mine = response.getResponses().get(0);
        ApiSafetyQuestionResponse.QuestionsBean question = new ApiSafetyQuestionResponse.QuestionsBean();
        question.setId(mine.getQuestionId());
        question.setQuestion(mine.getQuestion());
        // Replaces any questions the reply held with this single entry. The list is unmodifiable,
        // so adding to it later throws.
        response.setQuestions(Collections.singletonList(question));
        currentQuestion.set(response);
    }
}
