/*
 * A row for one pending request to join a group, with accept and reject buttons. Both buttons send
 * an AcceptJoinRequest for the row's group id and user id, differing only in the pass value. On a
 * server response the row removes itself from GroupMemberRequestViewModel.requests. The
 * constructor also looks up the group locally to fill groupName for display.
 */
package app.group.action;

import schedulers.RxSchedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.view.View;

import androidx.databinding.ObservableField;

import app.chat.FriendRequest;
import app.chat.action.ContactRepository;
import app.api.request.AcceptJoinRequest;
import toast.ToastUtils2;
import base.BaseItemViewModel;

import com.lanbevan.group.vm.GroupMemberRequestViewModel;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.inner.GroupExtra;

public final class JoinRequestItem extends BaseItemViewModel {

    public final ObservableField<FriendRequest> request = new ObservableField<>();

    public final ObservableField<String> groupName = new ObservableField<>();

    public final View.OnClickListener acceptListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


            // The two listeners differ only here: this one sends pass 1, and rejectListener sends
            // pass 2.
            ContactRepository.acceptJoinRequest(AcceptJoinRequest.Builder.anApiAcceptUserJoinRequest()
                            .withGroupId(request.get().getGroupId())
                            .withRemoteId(request.get().getUserId())
                            .withPass(1)
                            .build(),
                    new io.reactivex.Observer() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            // viewModel here is the item's own field, so the request is registered
                            // with the page's view model.
                            viewModel.addDisposable(d);
                        }

                        @Override
                        public void onNext(Object response) {
                            ToastUtils2.show("操作成功");

                            // The local variable shadows the field with the cast type needed to
                            // reach requests; removing this item drops its row.
                            GroupMemberRequestViewModel viewModel = (GroupMemberRequestViewModel) JoinRequestItem.this.viewModel;
                            viewModel.requests.remove(JoinRequestItem.this);
                        }

                        // A failed request leaves the row in place and shows nothing.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    };

    public final View.OnClickListener rejectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Same request as acceptListener, but with pass 2.
            ContactRepository.acceptJoinRequest(AcceptJoinRequest.Builder.anApiAcceptUserJoinRequest()
                            .withGroupId(request.get().getGroupId())
                            .withRemoteId(request.get().getUserId())
                            .withPass(2)
                            .build(),
                    new io.reactivex.Observer() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            viewModel.addDisposable(d);
                        }

                        @Override
                        public void onNext(Object response) {
                            ToastUtils2.show("操作成功");

                            GroupMemberRequestViewModel viewModel = (GroupMemberRequestViewModel) JoinRequestItem.this.viewModel;
                            viewModel.requests.remove(JoinRequestItem.this);
                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    };

    /**
     * Each item starts its own database lookup of its group on the io scheduler and gets the
     * result on the main thread. groupName stays null until the lookup returns, and stays null if
     * it fails.
     */
    public JoinRequestItem(GroupMemberRequestViewModel viewModel, FriendRequest request) {
        super(viewModel);

        this.request.set(request);

        GroupDaoImpl.getGroupEntityRx(request.getGroupId())
                .subscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        viewModel.addDisposable(d);
                    }

                    @Override
                    public void onNext(Object value) {
                        GroupExtra groupExtra = (GroupExtra) value;
                        // For a group named "Books" this gives "申请加入Books群".
                        groupName.set("申请加入" + groupExtra.getName() + "群");
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
