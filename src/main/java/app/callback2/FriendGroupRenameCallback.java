/*
 * Handles confirmation of the rename dialog. It sends the new name and the group's nid to the
 * server, applies the same request locally through FriendGroupRenamer, and reports to a
 * FriendGroupRenameObserver on the fragment's view model. The work runs on the background
 * scheduler with callbacks on the main thread.
 */
package app.callback2;

import androidx.appcompat.widget.ApiServiceFactory;
import android.text.TextUtils;


import com.lanbevan.user.ui.fragment.FriendGroupFragment;
import com.lanbevan.user.vm.FriendGroupViewModel;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.entity.FriendGroupEntity;
import com.selmetix.kit.common.InputDialog;

import app.chat.action.FriendGroupRenamer;

import app.api.UserApi;

import app.api.request.FriendGroupRenameRequest;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import schedulers.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.user.binding.FriendGroupRenameObserver;

public final class FriendGroupRenameCallback implements InputDialog.InputDialogListener {
  public final FriendGroupFragment fragment;
  public final FriendGroupEntity entity;

  public FriendGroupRenameCallback(FriendGroupFragment fragment, FriendGroupEntity entity) {
    this.fragment = fragment;
    this.entity = entity;
  }

  @Override
  public final void onConfirm(String name) {
    // A null or empty name dismisses without any request, so the observer is never notified.
    if (TextUtils.isEmpty(name)) return;

    int i = FriendGroupFragment.defaultIndex;
    FriendGroupViewModel viewModel = (FriendGroupViewModel) fragment.viewModel;
    FriendGroupEntity entity = this.entity;

    // This one request object is both the server payload and the renamer's input, so the local
    // update uses exactly the name and id that were sent.
    FriendGroupRenameRequest request = FriendGroupRenameRequest.Builder.anApiFriendGroupNameChangeRequest().withName(name).withFriendTagId(entity.getNid()).build();
    FriendGroupRenameObserver observer = new FriendGroupRenameObserver(viewModel);

    UserApi userApi = ApiServiceFactory.create(UserApi.class);
    Observable callback = userApi.updateFriendGroupName(request);
    Observable source = callback.compose(HttpResultTransformer.handle_result());

    FriendGroupRenamer mapper = new FriendGroupRenamer(request);
    Completable publisher = source.flatMapCompletable(mapper);
    Scheduler scheduler = RxSchedulers.background;
    // Unsubscription also happens on the background scheduler, keeping disposal of the network
    // call off the main thread.
    Completable scheduled = publisher.subscribeOn(scheduler).unsubscribeOn(scheduler);
    Scheduler mainScheduler = AndroidSchedulers.mainThread();
    Completable subscriber = scheduled.observeOn(mainScheduler);
    subscriber.subscribe(observer);
  }

  @Override
  public final void onCancel() {
  }
}
