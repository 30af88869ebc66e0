/*
 * Shows the group's member count on the profile screen. Each emitted value must be an Integer and
 * becomes the memberCountText "查看N名群成员", so 12 gives "查看12名群成员".
 */
package app.group.action;

import com.lanbevan.group.vm.GroupProfileViewModel;

public final class MemberCountObserver implements io.reactivex.Observer {

    public final GroupProfileViewModel viewModel;


    public MemberCountObserver(GroupProfileViewModel viewModel) {
        this.viewModel = viewModel;

    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Object value) {

        viewModel.memberCountText.set("查看" + (Integer) value + "名群成员");



    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
