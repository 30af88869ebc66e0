/*
 * Picks a default avatar for the user-info registration step. The returned images are sorted and
 * stored as the view model's avatarList, and the path of one image chosen at random is set as the
 * avatar. Errors are ignored.
 */
package app.wind.account;

import com.lanbevan.wind.vm.RegisterUserInfoViewModel;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import app.chat.SortableImage;

import app.api.result.DeleteCommentResult;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public final class RegisterUserInfoAvatarObserver implements Observer<DeleteCommentResult<List<SortableImage>>> {
    public final RegisterUserInfoViewModel viewModel;

    public RegisterUserInfoAvatarObserver(RegisterUserInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public final void onNext(DeleteCommentResult<List<SortableImage>> listResult) {
        List<SortableImage> imageList = listResult.getIncludeNull();
        Collections.sort(imageList);
        // 随机选取一个默认头像
        if (!imageList.isEmpty()) {
            viewModel.avatarList = imageList;
            int index = new Random().nextInt(imageList.size());
            viewModel.avatar.set(imageList.get(index).getImagePath());
        }
    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onComplete() {

    }
}
