/*
 * Handles confirmation of deleting a friend group. It first deletes the group on the server
 * through FriendGroupDeleter, then removes it locally with an update of the affected friends. A
 * FriendGroupOperationObserver on the fragment's view model receives the outcome, delivered on the
 * main thread, while the work runs on the background scheduler.
 */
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

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import schedulers.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.user.binding.FriendGroupOperationObserver;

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
    // The same nid identifies the group for the server call, the deleter and the local database
    // delete.
    long entityId = entity.getNid();

    FriendGroupOperationObserver observer = new FriendGroupOperationObserver(viewModel);

    UserApi userApi = ApiServiceFactory.create(UserApi.class);
    Observable callback = userApi.deleteUserFriendGroup(entityId);
    Observable source = callback.compose(HttpResultTransformer.handle_result());

    FriendGroupDeleter mapper = new FriendGroupDeleter(entityId);
    Completable publisher = source.flatMapCompletable(mapper);
    // andThen starts the local delete only after the server call and FriendGroupDeleter complete.
    // A server error skips it and goes straight to the observer.
    Completable remoteDeleter = publisher.andThen(UserDaoImpl.deleteFriendGroupWithUpdateFriendRx(entityId));
    Scheduler scheduler = RxSchedulers.background;
    Completable scheduled = remoteDeleter.subscribeOn(scheduler).unsubscribeOn(scheduler);
    Scheduler mainScheduler = AndroidSchedulers.mainThread();
    Completable subscriber = scheduled.observeOn(mainScheduler);
    subscriber.subscribe(observer);
  }

  @Override
  public final void onCancel() {
  }
}
