/*
 * Fills the avatar picker. The image list from the result is sorted in place by SortableImage's
 * natural order. Each image is then appended to the view model's avatars as a
 * RegisterAvatarItemViewModel linked to the same view model. Errors are ignored.
 */
package app.wind.account;

import com.lanbevan.wind.vm.RegisterSelectAvatarViewModel;

import java.util.Collections;
import java.util.List;

import app.chat.SortableImage;

import app.api.result.DeleteCommentResult;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public final class RegisterAvatarListObserver implements Observer<DeleteCommentResult<List<SortableImage>>> {
    public final RegisterSelectAvatarViewModel viewModel;

    public RegisterAvatarListObserver(RegisterSelectAvatarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable d) {

    }

    @Override
    public final void onNext(DeleteCommentResult<List<SortableImage>> listResult) {
        List<SortableImage> imageList = listResult.getIncludeNull();
        Collections.sort(imageList);
        // The avatars list is not cleared first, so a second emission adds to the items already
        // there.
        for (SortableImage image : imageList) {
            viewModel.avatars.add(new RegisterAvatarItemViewModel(viewModel, image));
        }
    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onComplete() {

    }
}
