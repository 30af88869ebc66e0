/*
 * Watches the request that sends a comment and feeds its outcome back into one moment row. The
 * subscription is handed to the row's view model, and the reply then updates that view model's
 * fields.
 */
package item;

import app.moment.item.MomentMainItem;

import exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import moment.model.Moment;

/**
 * Result of sending a comment: the row takes the refreshed moment and the input bar closes.
 */
public final class MomentCommentObserver implements Observer<Moment> {

    public final MomentMainItem item;

    public MomentCommentObserver(MomentMainItem item) {
        this.item = item;
    }

    @Override
    public void onSubscribe(Disposable d) {
        item.viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Moment moment) {
        item.moment.set(moment);
        // The text is cleared before the bar is hidden, so the input starts empty the next time it
        // opens.
        item.viewModel.commentText.set("");
        item.viewModel.inputVisible.set(false);
    }

    @Override
    public void onError(Throwable e) {
        // Errors that are not ApiException are dropped without any message, and the text and input
        // bar stay as they were, so the comment can be sent again.
        if (e instanceof ApiException) {
            item.viewModel.showError(((ApiException) e).getDisplayMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
