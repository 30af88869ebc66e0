/*
 * Backs the security question screen. The submit listener requires a non-empty newAnswer and
 * builds a ChangeSecurityAnswerRequest whose shape depends on the loaded question response. It
 * sends the request through UserApi.updateUserSafetyQuestion and unwraps the HTTP result on the io
 * scheduler. A SafetyQuestionObserver then receives the outcome on the main thread.
 */
package com.lanbevan.user.vm;

import androidx.appcompat.widget.ApiServiceFactory;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.user.binding.SafetyQuestionObserver;

import com.selmetix.imlib.api.response.ApiSafetyQuestionResponse;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import schedulers.RxSchedulers;

import app.api.UserApi;

import app.api.request.ChangeSecurityAnswerRequest;

public class UserSafetyQuestionViewModel extends BaseViewModel {
    public UserSafetyQuestionViewModel(Application application) {
        super(application);
    }

    //回答
    public final ObservableField<String> answer = new ObservableField<>("");
    //新的问题回答
    public final ObservableField<String> newAnswer = new ObservableField<>("");
    /**
     * Starts at 0 until a question is chosen. Flag 1 sends it as the new question id, flag 2 as
     * the question id itself.
     */
    public final ObservableInt newQuestionId = new ObservableInt(0);
    //问题
    public final ObservableField<ApiSafetyQuestionResponse> questionResponse = new ObservableField<>();

    public final View.OnClickListener submitClickListener = view -> {
        // Only newAnswer is checked; answer may still be empty in the flag 1 case.
        if(TextUtils.isEmpty(newAnswer.get())){
            showToast("请输入答案");
            return;
        }
        ChangeSecurityAnswerRequest body = new ChangeSecurityAnswerRequest();
        // questionResponse must be set before submit, since it is read without a null check. When
        // its flag is true, the request is flag 1: the current answer with the first listed
        // question's id, plus the new answer and new question id. That response list must then
        // have at least one entry.
        if(questionResponse.get().isFlag()){
            body.setAnswer(answer.get());
            body.setFlag(1);
            body.setQuestionId(questionResponse.get().getResponses().get(0).getQuestionId());
            body.setNewAnswer(newAnswer.get());
            body.setNewQuestionId(newQuestionId.get());
        }else{
            // In the false case the request is flag 2: newAnswer and newQuestionId go in as the
            // answer and question, and the "new" fields are sent as empty and 0.
            body.setAnswer(newAnswer.get());
            body.setFlag(2);
            body.setQuestionId(newQuestionId.get());
            body.setNewAnswer("");
            body.setNewQuestionId(0);
        }
        SafetyQuestionObserver observer = new SafetyQuestionObserver(this);
        ApiServiceFactory.create(UserApi.class)
                .updateUserSafetyQuestion(body)
                .compose(HttpResultTransformer.handle_result())
                .subscribeOn(RxSchedulers.io)
                .unsubscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    };

}
