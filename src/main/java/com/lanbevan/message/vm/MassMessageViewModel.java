/*
 * Backs the mass-send screen by keeping the rows shown, the input text and the friend groups every
 * message goes to. sendMessage builds a local record in state 0 and appends a row for it. Then, on
 * an io thread, it runs ContentLoader to upload any media, loads the friends in friendGroupIds and
 * sends the body through MassMessageSendFunction. Results come back on the main thread, where each
 * result sets state 1 and an error sets state 2, and updateMessage then refreshes the matching row
 * by message id. Every scroll path casts the callback registered through setCallback to
 * KitMassSendMessageActivity.
 */
package com.lanbevan.message.vm;

import app.message.chat.MassMessageItemViewModel;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.ApiServiceFactory;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import api.RedPackApi;
import app.api.MessageApi;
import base.AbstractRequest;
import app.databinding.MassMessageBinding;
import log.Logger;
import app.message.MessageBody;
import app.message.TextMessageBody;
import app.message.VideoContent;
import app.message.chat.VideoInfoMapper;
import app.message.chat.ServiceLocator;
import app.api.result.DeleteCommentResult;
import app.track.UserSession;
import app.groupmessage.MassSendScrollRunnable;

import com.lanbevan.message.ui.KitMassSendMessageActivity;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class MassMessageViewModel extends BaseViewModel {
    /**
     * Holds MassMessageItemViewModel rows in send order; updateMessage casts every element to that
     * type.
     */
    public final ObservableArrayList messages = new ObservableArrayList();
    public final ObservableField<String> inputText = new ObservableField<>("");
    /**
     * Only read here: a finished send schedules the scroll to the end only while this is 0.
     */
    public final ObservableInt sendingCount = new ObservableInt(0);
    public final ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Passed to the friend lookup when each send reaches that step, which is after any upload.
     */
    public final ArrayList<Integer> friendGroupIds = new ArrayList<>();
    public final ServiceLocator adapterConfig = new ServiceLocator(6);
    public final View.OnClickListener sendListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            MassMessageViewModel massMessageViewModel = MassMessageViewModel.this;
            String str = (String) massMessageViewModel.inputText.get();
            // Null, empty or whitespace-only input sends nothing. Otherwise the text is sent
            // untrimmed, so " hi " goes out with its spaces.
            if (str != null && !TextUtils.isEmpty(str.trim())) {
                TextMessageBody textMessageBody = new TextMessageBody();
                ObservableField<String> observableField = massMessageViewModel.inputText;
                textMessageBody.setContent((String) observableField.get());
                massMessageViewModel.sendMessage(textMessageBody);
                // Cleared only after sendMessage has copied the text into the body.
                observableField.set("");
                Callback callback = massMessageViewModel.callback;
                if (callback != null) {
                    // The callback must be a KitMassSendMessageActivity; any other Callback
                    // implementation fails this cast.
                    KitMassSendMessageActivity kitMassSendMessageActivity = (KitMassSendMessageActivity) callback;
                    ((MassMessageBinding) kitMassSendMessageActivity.binding).recyclerView.scrollToPosition(((MassMessageViewModel) kitMassSendMessageActivity.viewModel).messages.size() - 1);
                }
            }
        }
    };
    /**
     * Scrolls to the last row, index size - 1, without sending anything.
     */
    public final View.OnClickListener scrollListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            Callback callback = MassMessageViewModel.this.callback;
            if (callback != null) {
                KitMassSendMessageActivity kitMassSendMessageActivity = (KitMassSendMessageActivity) callback;
                ((MassMessageBinding) kitMassSendMessageActivity.binding).recyclerView.scrollToPosition(((MassMessageViewModel) kitMassSendMessageActivity.viewModel).messages.size() - 1);
            }
        }
    };
    public Callback callback;

    public interface Callback {
    }

    public MassMessageViewModel(Application application) {
        super(application);
    }

    /** The screen that shows the list; told to scroll when a send finishes. */
    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** The friend groups (the "data" extra) whose friends receive every message sent here. */
    public final void initMessage(List<Integer> groupIds) {
        // Replaces the groups rather than merging them; a null list leaves no groups.
        friendGroupIds.clear();
        if (groupIds != null) {
            friendGroupIds.addAll(groupIds);
        }
    }

    /** Reads size, duration and a cover frame of a picked video off the main thread, then sends it. */
    public final void initSendVideoMessage(VideoContent video) {
        addDisposable(Observable.just(video).map(new VideoInfoMapper(video))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::sendMessage, Throwable::printStackTrace));
    }

    public final void sendMessage(MessageBody messageBody) {
        MessageExtra messageExtra = new MessageExtra();
        messageExtra.setContent(messageBody.toJson());
        messageExtra.setTime(System.currentTimeMillis());
        messageExtra.setFromId(UserSession.getUid());
        messageExtra.setGroup(false);
        messageExtra.setAvatar(UserDaoImpl.getMine().getAvatar());
        messageExtra.setLoginId(UserSession.getUid());
        // updateMessage matches on this random id, so each send gets its own row even when the
        // text is identical.
        messageExtra.setMessageId("A-" + UUID.randomUUID().toString());
        messageExtra.setRead(false);
        messageExtra.setReplyMessageId("empty");
        messageExtra.setType(messageBody.getMessageType().getType());
        messageExtra.setToId(-10000L);
        // Stays 0 until the send settles; onNext sets 1 and onError sets 2.
        messageExtra.setState(0);
        final MessageExtra messageExtra2 = messageExtra;

        MassMessageItemViewModel massMessageExtra = new MassMessageItemViewModel(this, messageExtra2);
        ObservableArrayList observableArrayList = this.messages;
        // The row is added only if the list holds no equal item, but the send proceeds either way.
        if (!observableArrayList.contains(massMessageExtra)) {
            observableArrayList.add(massMessageExtra);
        }
        RedPackApi redPackApi = ApiServiceFactory.create(RedPackApi.class);

        // Order matters here: ContentLoader must finish any upload before the body reaches
        // MassMessageSendFunction. subscribeOn(io) keeps the upload, the database lookup and the
        // requests off the main thread.
        Observable.just(messageExtra2).flatMap(new ContentLoader()).flatMap(new Function() {

            @Override
            public final Object apply(Object obj) throws Exception {
                MessageBody messageBody = (MessageBody) obj;
                return UserDaoImpl.getFriendInFriendGroups(MassMessageViewModel.this.friendGroupIds).flatMapObservable(new MassMessageSendFunction(ApiServiceFactory.create(MessageApi.class), messageBody));
            }
        }).compose(HttpResultTransformer.handle_result()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {

            // A failure in the upload, the friend lookup or the sending ends the whole stream and
            // marks this one message as failed.
            @Override
            public final void onError(Throwable th) {
                messageExtra2.setState(2);
                MassMessageViewModel.this.updateMessage(messageExtra2);
                th.printStackTrace();
            }

            @Override
            public final void onSubscribe(Disposable disposable) {
                MassMessageViewModel.this.addDisposable(disposable);
            }

            @Override
            public final void onComplete() {
            }

            // Each emitted result marks the message sent again and refreshes its row. The scroll
            // is posted 50 ms later, and only while sendingCount reads 0.
            @Override
            public final void onNext(Object obj) {
                DeleteCommentResult result = (DeleteCommentResult) obj;
                messageExtra2.setState(1);
                MassMessageViewModel massMessageViewModel = MassMessageViewModel.this;
                massMessageViewModel.updateMessage(messageExtra2);
                Callback callback = massMessageViewModel.callback;
                if (callback != null) {
                    KitMassSendMessageActivity kitMassSendMessageActivity = (KitMassSendMessageActivity) callback;
                    if (((MassMessageViewModel) kitMassSendMessageActivity.viewModel).sendingCount.get() == 0) {
                        ((MassMessageBinding) kitMassSendMessageActivity.binding).recyclerView.postDelayed(new MassSendScrollRunnable(kitMassSendMessageActivity), 50L);
                    }
                }
            }
        });
    }


    /**
     * Finds the first row whose record has the same message id. The index stays -1 when no row
     * matches, and then nothing changes.
     */
    public final void updateMessage(MessageExtra messageExtra) {
        String messageId = messageExtra.getMessageId();
        ArrayList arrayList = this.messages;
        Iterator it = arrayList.iterator();
        int indexOf = -1;
        while (true) {
            if (it.hasNext()) {
                MassMessageItemViewModel massMessageExtra = (MassMessageItemViewModel) it.next();
                MessageExtra messageExtra2 = (MessageExtra) massMessageExtra.extra.get();
                if (messageExtra2 != null && messageExtra2.getMessageId().equals(messageId)) {
                    indexOf = arrayList.indexOf(massMessageExtra);
                    break;
                }
            } else {
                break;
            }
        }
        Logger.log("更新Message：%s", indexOf);
        // Setting null first forces a change notification, because ObservableField notifies only
        // when the reference changes and callers pass the same record object the row already
        // holds.
        if (indexOf != -1) {
            ((MassMessageItemViewModel) arrayList.get(indexOf)).extra.set(null);
            ((MassMessageItemViewModel) arrayList.get(indexOf)).extra.set(messageExtra);
        }
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Cancels every queued and running call on the default client's dispatcher, not only the
        // calls started from this screen.
        AbstractRequest.getDefaultClient().dispatcher().cancelAll();
    }

    @Override
    public final void onDestroy() {
    }
}
