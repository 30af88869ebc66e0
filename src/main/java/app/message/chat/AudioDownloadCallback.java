/*
 * Plays a voice message once its audio file has been downloaded. The download's subscription is
 * registered with the item's owning view model. The emitted File's path goes to the shared
 * AudioPlayer together with the list position and the row's animation drawable. Failures are only
 * printed.
 */
package app.message.chat;

import android.graphics.drawable.AnimationDrawable;

import com.lanbevan.message.vm.MassMessageViewModel;

import java.io.File;

import audio.AudioPlayer;

public final class AudioDownloadCallback implements io.reactivex.Observer {
    public final AnimationDrawable drawable;
    public final MassMessageItemViewModel item;
    public final int position;

    public AudioDownloadCallback(MassMessageItemViewModel item, int position, AnimationDrawable drawable) {
        this.item = item;
        this.position = position;
        this.drawable = drawable;
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable d) {
        ((MassMessageViewModel) this.item.viewModel).addDisposable(d);
    }

    @Override
    public final void onNext(Object o) {
        File file2 = (File) o;
        AudioPlayer.getInstance().play(file2.getPath(), this.position, this.drawable);
    }

    @Override
    public final void onComplete() {
    }
}
