package app.callback2;

import androidx.appcompat.widget.ApiServiceFactory;

import com.lanbevan.user.ui.fragment.FriendGroupFragment;
import com.lanbevan.user.vm.FriendGroupViewModel;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.FriendGroupEntity;
import com.selmetix.kit.common.ConfirmDialog;

import app.chat.action.FriendGroupDeleter;

import app.api.UserApi;

import rx.Stream;
import rx.Task;
import rx.WorkScheduler;

import schedulers.RxSchedulers;

import streamops.FlatMapToTask;

import taskops.ObservedTask;
import taskops.ScheduledTask;

import uithread.UiScheduler;
import uithread.UiSchedulers;

import app.user.binding.FriendGroupOperationObserver;

/**
 * Deletes a friend group on the server, then in the local database.
 */
public final class FriendGroupDeleteCallback implements ConfirmDialog.ConfirmDialogListener {
  public final FriendGroupFragment fragment;
  public final FriendGroupEntity entity;

  public FriendGroupDeleteCallback(FriendGroupFragment fragment, FriendGroupEntity entity) {
    this.fragment = fragment;
    this.entity = entity;
  }

  @Override
  public final void onConfirm() {
    int i = FriendGroupFragment.defaultIndex;
    FriendGroupViewModel viewModel = (FriendGroupViewModel) fragment.viewModel;
    long entityId = entity.getNid();

    FriendGroupOperationObserver observer = new FriendGroupOperationObserver(viewModel);

    UserApi userApi = ApiServiceFactory.create(UserApi.class);
    Stream callback = userApi.deleteUserFriendGroup(entityId);
    Stream source = callback.transform(HttpResultTransformer.handle_result());

    FriendGroupDeleter mapper = new FriendGroupDeleter(entityId);
    Task publisher = new FlatMapToTask<>(source, mapper);
    // The local delete runs only after the server delete and FriendGroupDeleter have finished. It
    // moves the group's friends as it removes the group.
    Task remoteDeleter = publisher.then(UserDaoImpl.deleteFriendGroupWithUpdateFriendRx(entityId));
    WorkScheduler scheduler = RxSchedulers.background;
    // Work and disposal both happen on the background scheduler, and the observer is called on the
    // main thread.
    ScheduledTask scheduled = remoteDeleter.runOn(scheduler).disposeOn(scheduler);
    UiScheduler mainScheduler = UiSchedulers.main();
    ObservedTask subscriber = new ObservedTask(scheduled, mainScheduler);
    subscriber.subscribe(observer);
  }

  @Override
  public final void onCancel() {
  }
}
