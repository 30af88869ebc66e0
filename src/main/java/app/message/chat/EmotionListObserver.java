/*
 * Rx observer that passes each emitted list of custom emotions to the view model's setEmotions. It
 * hands its subscription to the view model's disposables so the view model can dispose it. Errors
 * and completion leave the current list as it is.
 */
package app.message.chat;

import com.lanbevan.message.vm.MessageCustomViewModel;
import com.selmetix.imlib.db.entity.CustomEmotionEntity;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class EmotionListObserver implements Observer<List<CustomEmotionEntity>>{

    public final MessageCustomViewModel viewModel;


    public EmotionListObserver(MessageCustomViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(List<CustomEmotionEntity> emotionEntities) {
        viewModel.setEmotions(emotionEntities);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
