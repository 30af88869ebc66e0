/*
 * Builds one mass-send request from a list of friends and a message body, then returns the API
 * call's stream with I/O and main-thread scheduling applied.
 */
package com.lanbevan.message.vm;

import com.selmetix.imlib.db.inner.FriendExtra;

import app.message.MessageBody;

import java.util.ArrayList;
import java.util.List;

import app.api.MessageApi;
import app.api.request.SendMessageRequest;
import io.reactivex.functions.Function;

public final class MassMessageSendFunction implements Function {

    public final MessageApi api;
    public final MessageBody message;

    public MassMessageSendFunction(MessageApi api, MessageBody message) {
        this.api = api;
        this.message = message;
    }

    @Override
    public Object apply(Object o) throws Exception {
        List<FriendExtra> users = (List<FriendExtra>) o;
        ArrayList<Long> userIds = new ArrayList<>();
        // User ids keep the list's order and any duplicates; an empty list gives an empty id list.
        for (FriendExtra user : users) {
            userIds.add(user.getUid());
        }

        SendMessageRequest request = new SendMessageRequest();
        request.setBody(message.toJson());
        request.setMessageType(message.getMessageType().getType());
        request.setUserIds(userIds);

        // The call is not subscribed here. It runs when the caller subscribes, on the io
        // scheduler, and delivers results on the main thread.
        return api.sendMassMessage(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
