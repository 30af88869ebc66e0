/*
 * Confirm listener of a delete dialog for one custom emotion. On confirm it calls the delete
 * endpoint, unwraps the result, runs CustomEmotionDeleter and hands completion to
 * CustomEmotionRemoveObserver with the fragment's view model. Cancel does nothing.
 */
package emotion;

import androidx.appcompat.widget.ApiServiceFactory;
import com.lanbevan.message.ui.fragment.KitMessageCustomEmotionFragment;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.entity.CustomEmotionEntity;
import com.selmetix.kit.common.ConfirmDialog;

import app.api.MessageApi;
import app.chat.action.CustomEmotionDeleter;
import app.message.chat.CustomEmotionRemoveObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The answer to "delete this sticker?": deletes it on the server, then the stored row, then takes
 * it out of the page's list.
 */
public final class DeleteEmotionCallback implements ConfirmDialog.ConfirmDialogListener {
    public final KitMessageCustomEmotionFragment fragment;
    public final CustomEmotionEntity emotion;

    public DeleteEmotionCallback(KitMessageCustomEmotionFragment fragment, CustomEmotionEntity emotion) {
        this.fragment = fragment;
        this.emotion = emotion;
    }

    @Override
    public void onConfirm() {
        // subscribeOn(io) starts the call off the main thread. ignoreElements drops the deleter's
        // emissions, so the observer only receives completion or an error, delivered on the main
        // thread.
        ApiServiceFactory.create(MessageApi.class)
                .deleteCustomEmotion(emotion.getCustomEmotionId())
                .compose(HttpResultTransformer.handle_result()).flatMap(new CustomEmotionDeleter(emotion)).ignoreElements()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomEmotionRemoveObserver(fragment.viewModel, emotion));
    }

    @Override
    public void onCancel() {
    }
}
