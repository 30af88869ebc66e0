/*
 * Takes a downloaded audio file and plays it with the shared AudioPlayer. The list position and
 * the animation drawable are passed along for the row that asked for playback. The subscription is
 * registered with the item's group message view model, so it ends with that view model.
 */
package app.message.chat;

import android.graphics.drawable.AnimationDrawable;

import com.lanbevan.message.vm.GMessageViewModel;

import java.io.File;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import audio.AudioPlayer;

public final class FileDownloadObserver implements Observer {
    public final GroupMessageItem item;
    public final int position;
    public final AnimationDrawable animation;

    public FileDownloadObserver(GroupMessageItem item, int position, AnimationDrawable animation) {
        this.item = item;
        this.position = position;
        this.animation = animation;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        ((GMessageViewModel) this.item.viewModel).addDisposable(d);
    }

    @Override
    public final void onNext(Object obj) {
        // Each emitted value must be a File, or the cast throws a ClassCastException. A second
        // emission calls play again with the same position and animation.
        File file = (File) obj;
        AudioPlayer.getInstance().play(file.getPath(), this.position, this.animation);
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onComplete() {
    }
}
