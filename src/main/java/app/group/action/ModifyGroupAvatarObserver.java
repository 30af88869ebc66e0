package app.group.action;

import com.lanbevan.group.vm.GroupProfileViewModel;

import log.Logger;
import net.ApiException;
import ri.b_2;
import ti.c_2;

/**
 * Completion-only observer; registering the subscription with the view model ties its disposal to
 * that view model.
 */
public final class ModifyGroupAvatarObserver implements b_2 {
    public final GroupProfileViewModel viewModel;

    public ModifyGroupAvatarObserver(GroupProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(c_2 d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onComplete() {
        viewModel.showError("修改成功");
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            String msg = ((ApiException) e).getDisplayMessage();
            viewModel.showToast(msg);
        } else {
            Logger.error(e, "修改群头像");
        }
    }
}
