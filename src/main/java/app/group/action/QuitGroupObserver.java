/*
 * Turns the outcome of the quit chain into UI feedback on GroupProfileViewModel. On a value it
 * shows a message, posts the group id on the group_delete bus, and routes to the home kit page. An
 * error becomes a toast.
 */
package app.group.action;

import com.alibaba.android.arouter.launcher.ARouter;

import com.lanbevan.group.vm.GroupProfileViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import exception.ApiException;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class QuitGroupObserver implements Observer<String> {
    public final GroupProfileViewModel viewModel;

    public QuitGroupObserver(GroupProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String s) {
        viewModel.showError("退出成功");
        // 发送群组删除的事件
        LiveEventBus.get("group_delete").post(viewModel.groupId);
        ARouter.getInstance().build("/home/kit/").navigation();
    }

    @Override
    public void onError(Throwable e) {
        // An ApiException supplies display text, and any other error shows its own message.
        // onComplete adds nothing because all success work happens in onNext.
        if (e instanceof ApiException) {
            String err = ((ApiException) e).getDisplayMessage();
            viewModel.showToast(err);
        } else {
            viewModel.showToast(e.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }
}
