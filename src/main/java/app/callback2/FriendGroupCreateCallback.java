/*
 * Handles confirmation of the add-group input dialog. It sends the typed name to the server, turns
 * the returned FriendTag into a FriendGroupInfo, and hands it to FriendGroupSaver. A
 * FriendGroupCreateObserver built on the fragment's view model receives the outcome. The request
 * and save run on the background scheduler, and the result arrives on the Android main thread;
 * cancel does nothing.
 */
package app.callback2;

import androidx.appcompat.widget.ApiServiceFactory;

import com.lanbevan.user.ui.fragment.FriendGroupFragment;
import com.lanbevan.user.vm.FriendGroupViewModel;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.common.InputDialog;

import app.api.result.DeleteCommentResult;
import app.chat.FriendGroupInfo;
import app.chat.action.FriendGroupSaver;
import chat.FriendTag;

import app.api.UserApi;

import app.api.request.FriendGroupCreateRequest;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import schedulers.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.user.binding.FriendGroupCreateObserver;

public final class FriendGroupCreateCallback implements InputDialog.InputDialogListener {
  public final FriendGroupFragment fragment;

  public FriendGroupCreateCallback(FriendGroupFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onConfirm(String name) {
    int i = FriendGroupFragment.defaultIndex;
    FriendGroupViewModel viewModel = (FriendGroupViewModel) fragment.viewModel;

    FriendGroupCreateRequest request = FriendGroupCreateRequest.Builder.anApiFriendGroupCreateRequest().withName(name).build();
    FriendGroupCreateObserver observer = new FriendGroupCreateObserver(viewModel);

    UserApi userApi = ApiServiceFactory.create(UserApi.class);
    Observable callback = userApi.createFriendGroup(request);
    Observable source = callback.compose(HttpResultTransformer.handle_result())
        // The server answers with the new FriendTag; FriendGroupSaver reads it as a FriendGroupInfo.
        .map(result -> {
          // DeleteCommentResult serves here as a generic wrapper: get() yields the server's tag,
          // and a new wrapper carries the converted info on to the saver.
          FriendTag tag = (FriendTag) ((DeleteCommentResult) result).get();
          FriendGroupInfo info = new FriendGroupInfo();
          info.setId(tag.getId());
          info.setName(tag.getName());
          return new DeleteCommentResult<>(info);
        });

    FriendGroupSaver mapper = new FriendGroupSaver();
    // The saver turns each result into a Completable, so the observer sees a single completion or
    // error rather than items.
    Completable publisher = source.flatMapCompletable(mapper);
    Scheduler scheduler = RxSchedulers.background;
    // Subscribing on the background scheduler keeps the network call and the local save off the
    // main thread; observeOn moves only the terminal callbacks to the UI thread.
    Completable scheduled = publisher.subscribeOn(scheduler).unsubscribeOn(scheduler);
    Scheduler mainScheduler = AndroidSchedulers.mainThread();
    Completable subscriber = scheduled.observeOn(mainScheduler);
    subscriber.subscribe(observer);
  }

  @Override
  public final void onCancel() {
  }
}
