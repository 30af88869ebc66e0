/*
 * RxJava observer for an audio download. It hands its subscription to the owning presenter's view
 * model for disposal. When the downloaded File arrives, it plays the file's path through the
 * shared AudioPlayer, passing the stored position and animation drawable.
 */
package app.message.chat;

import android.graphics.drawable.AnimationDrawable;

import audio.AudioPlayer;

import java.io.File;

public final class AudioDownloadObserver implements io.reactivex.Observer {
    public final ChatItemPresenter owner;
    public final int position;
    public final AnimationDrawable drawable;

    public AudioDownloadObserver(ChatItemPresenter owner, int position, AnimationDrawable drawable) {
        this.owner = owner;
        this.position = position;
        this.drawable = drawable;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        owner.viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Object o) {
        File file = (File) o;
        AudioPlayer.getInstance().play(file.getPath(), position, drawable);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
