/*
 * Removes one custom emotion from the view model's item list after a Completable finishes. The
 * subscription is handed to the view model so it is disposed together with it. Errors are ignored,
 * so the list stays unchanged when the removal fails.
 */
package app.message.chat;

import com.lanbevan.message.vm.MessageCustomViewModel;
import com.selmetix.imlib.db.entity.CustomEmotionEntity;

import java.util.ArrayList;
import java.util.Iterator;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class CustomEmotionRemoveObserver implements CompletableObserver {
    public final MessageCustomViewModel viewModel;
    public final CustomEmotionEntity emotion;

    public CustomEmotionRemoveObserver(MessageCustomViewModel messageCustomViewModel, CustomEmotionEntity customEmotionEntity) {
        this.viewModel = messageCustomViewModel;
        this.emotion = customEmotionEntity;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        this.viewModel.addDisposable(d);
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
        MessageCustomViewModel viewModel = this.viewModel;
        ArrayList items = viewModel.items;
        Iterator iterator = items.iterator();
        int index;
        // Scans for the first item whose emotion equals the stored entity and removes it by index.
        // If nothing matches, index stays -1 and the list is untouched. Only the first match goes:
        // with two equal entries, one stays in the list.
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            EmotionItem item = (EmotionItem) iterator.next();
            if (item.emotion.get().equals(this.emotion)) {
                index = items.indexOf(item);
                break;
            }
        }
        if (index != -1) {
            viewModel.items.remove(index);
        }
    }
}
