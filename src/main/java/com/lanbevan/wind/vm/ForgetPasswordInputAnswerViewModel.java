/*
 * Backs the forget-password step where the user answers a security question. The account, the
 * check-account response and the chosen question are set from outside, and the answer is bound
 * from the view. Submitting builds an answer request from those values and sends it off the main
 * thread. ForgetPasswordAnswerObserver, which is given this view model, handles the result. The
 * contact button shows the contact information held in the stored check-account response.
 */
package com.lanbevan.wind.vm;

import app.wind.account.ForgetPasswordAnswerObserver;

import android.app.Application;
import android.view.View;

import androidx.appcompat.widget.ApiServiceFactory;
import androidx.databinding.ObservableField;

import api.ApiService;

import com.lanbevan.wind.api.response.ApiForgetPasswordCheckAccountResponse;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.ConfirmDialog;

import forget.ForgetPasswordAnswerRequest;

import io.reactivex.Scheduler;

import schedulers.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ForgetPasswordInputAnswerViewModel extends BaseViewModel {

    /**
     * Account being recovered; it is copied into each answer request as is.
     */
    public String account;

    /**
     * Holds the check-account result. The contact button calls get() on it directly, so it must be
     * set before that button is clicked.
     */
    public final ObservableField<ApiForgetPasswordCheckAccountResponse> accountResponse=new ObservableField<>();

    public final ObservableField<ApiForgetPasswordCheckAccountResponse.ResponsesBean> question=new ObservableField<>();

    public final ObservableField<String> answer=new ObservableField<>();

    public ForgetPasswordInputAnswerViewModel(Application application) {
        super(application);
    }

    public final View.OnClickListener submitClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ApiForgetPasswordCheckAccountResponse.ResponsesBean responsesBean=question.get();
            // With no question chosen, the click does nothing: no request is sent and no message
            // is shown.
            if (responsesBean!=null)
            {
                ForgetPasswordAnswerRequest request=new ForgetPasswordAnswerRequest();
                request.setAccount(account);
                request.setAnswer(answer.get());
                request.setQuestionId(responsesBean.getQuestionId());
                // The observer is given this view model, so it can act on it when the answer check
                // returns.
                ForgetPasswordAnswerObserver observer=new ForgetPasswordAnswerObserver(ForgetPasswordInputAnswerViewModel.this);

                Scheduler ioScheduler = RxSchedulers.io;
                // handle_result is applied to the raw response first. The work subscribes and
                // unsubscribes on the io scheduler and delivers on the Android main thread, so the
                // observer runs where views can be touched.
                ApiServiceFactory.create(ApiService.class).checkAnswer(request)
                        .compose(HttpResultTransformer.handle_result())
                        .subscribeOn(ioScheduler).unsubscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            }
        }
    };


    public final View.OnClickListener contactClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // The message reads "Contact administrator:" followed by the stored contact
            // information, and the single button reads "OK". Both dialog callbacks are empty, so
            // closing the dialog does nothing more.
            showConfirm("","联系管理员："+accountResponse.get().getSecretProtectionContactInformation(), "确定", false, new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {

                }
            });

        }
    };


}
