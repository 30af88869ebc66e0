/*
 * Handles the response to a submitted security answer in the forgot-password flow. On success it
 * opens the new-password screen with the account, the selected question's id and the entered
 * answer, all taken from the view model, and then closes this screen. The response payload is not
 * read.
 */
package app.wind.account;

import router.ArouterUtils;

import com.lanbevan.wind.vm.ForgetPasswordInputAnswerViewModel;

import app.api.result.DeleteCommentResult;

import exception.ApiException;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public final class ForgetPasswordAnswerObserver implements Observer<DeleteCommentResult<Object>> {
    public final ForgetPasswordInputAnswerViewModel viewModel;

    public ForgetPasswordAnswerObserver(ForgetPasswordInputAnswerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public final void onNext(DeleteCommentResult<Object> result) {

        ArouterUtils.build("/wind/login/forget/password/input/new/password")
                .withString("account", viewModel.account)
                .withInt("questionId", viewModel.question.get().getQuestionId())
                .withString("answer", viewModel.answer.get())
                .navigation();

        viewModel.closeScreen();
    }

    @Override
    public final void onError(Throwable e) {
        // Only an ApiException produces feedback, as a toast of its display message; any other
        // error is dropped silently.
        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            String msg = exception.getDisplayMessage();
            viewModel.showToast(msg);
        }
    }

    @Override
    public final void onComplete() {

    }
}
