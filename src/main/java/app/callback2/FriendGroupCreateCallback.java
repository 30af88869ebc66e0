package app.callback2;

import androidx.appcompat.widget.ApiServiceFactory;

import com.lanbevan.user.ui.fragment.FriendGroupFragment;
import com.lanbevan.user.vm.FriendGroupViewModel;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.common.InputDialog;

import app.chat.action.FriendGroupSaver;

import app.api.UserApi;

import app.api.request.FriendGroupCreateRequest;

import rx.Stream;
import rx.Task;
import rx.WorkScheduler;

import schedulers.RxSchedulers;

import streamops.FlatMapToTask;

import taskops.ObservedTask;
import taskops.ScheduledTask;

import uithread.UiScheduler;
import uithread.UiSchedulers;

import app.user.binding.FriendGroupCreateObserver;

/**
 * Creates a friend group from the name typed into the input dialog.
 */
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
    Stream callback = userApi.createFriendGroup(request);
    // Unwraps the HTTP result; a failed result becomes an error before FriendGroupSaver runs.
    Stream source = callback.transform(HttpResultTransformer.handle_result());

    FriendGroupSaver mapper = new FriendGroupSaver();
    Task publisher = new FlatMapToTask<>(source, mapper);
    WorkScheduler scheduler = RxSchedulers.background;
    // The request and the save run on the background scheduler. Results go to the observer on the
    // main thread.
    ScheduledTask scheduled = publisher.runOn(scheduler).disposeOn(scheduler);
    UiScheduler mainScheduler = UiSchedulers.main();
    ObservedTask subscriber = new ObservedTask(scheduled, mainScheduler);
    subscriber.subscribe(observer);
  }

  @Override
  public final void onCancel() {
  }
}
