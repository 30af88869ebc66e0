/*
 * Receives a single text message result, registers its subscription with the view model, and
 * forwards the message to the view model's action listener as a reply click.
 */
package com.lanbevan.message.vm;

import app.message.TextMessageBody;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class MessageSubscriber implements SingleObserver<Object> {
    public final MessageViewModel viewModel;

    public MessageSubscriber(MessageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Errors are dropped, and no callback is made.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSubscribe(Disposable d) {
        this.viewModel.addDisposable(d);
    }

    @Override
    public void onSuccess(Object t) {
        TextMessageBody message = (TextMessageBody) t;
        MessageViewModel.MessageActionListener actionListener = this.viewModel.actionListener;
        // If no listener is set, the message is discarded.
        if (actionListener != null) {
            actionListener.onReplyClick(message);
        }
    }
}
