/*
 * Multi-purpose callback object whose kind field picks the result of apply() and is also reported
 * as a repeat mode. The other callbacks (HTTP log forwarding, audio extractor creation, horizontal
 * slide animation, ID3 frame filtering, DRM release) ignore kind.
 */
package androidx.room;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.UserProfileResponse;
import app.comment.DeleteCommentResult;

import audiocontainer.AudioContainerExtractor;

import drm.DrmEventListener;

import extractor.ContainerExtractor;
import extractor.ExtractorProvider;

import httplog.HttpLogInterceptor;

import httpplatform.HttpPlatform;

import id3.Id3FrameDecoder;

import mediautil.ListenerGroup;

import player.PlayerControl;
import player.PlayerDispatcher;

import rxfunc.RxFunction;

import viewanim.ViewAnimationHelper;

public final class ForgetPasswordBindingBase implements Function, ListenerGroup.Event, Id3FrameDecoder.FrameFilter, ExtractorProvider, ViewAnimationHelper.UpdateListener, RxFunction, HttpLogInterceptor.MessageLogger, PlayerDispatcher.Event {
    public final int kind;

    public ForgetPasswordBindingBase(int kind) {
        this.kind = kind;
    }

    @Override
    public void logMessage(String str) {
        HttpPlatform.INSTANCE.log(str, 4, null);
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        // Kind 0 returns the database file path and kind 1 the single string result of a
        // statement. Any other kind unwraps a comment result and casts the value to
        // UserProfileResponse.
        switch (this.kind) {
            case 0:
                return ((SupportSQLiteDatabase) obj).getPath();
            case 1:
                return ((SupportSQLiteStatement) obj).simpleQueryForString();
            default:
                return (UserProfileResponse) ((DeleteCommentResult) obj).getIncludeNull();
        }
    }

    @Override
    public ContainerExtractor[] createExtractors() {
        return new ContainerExtractor[]{new AudioContainerExtractor()};
    }

    @Override
    public void onUpdate(ValueAnimator valueAnimator, View view) {
        // The animated value is applied as a horizontal offset in pixels and must be a Float.
        view.setTranslationX(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    // frame ids "COMM" and "MLLT" in ASCII codes
    @Override
    public boolean matches(int majorVersion, int id0, int id1, int id2, int id3) {
        // When majorVersion is 2 the fourth id byte is not checked. This fits the three-character
        // frame ids of ID3v2.2, so COM or MLL with any fourth byte also match.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
    }

    @Override
    public void invoke(Object obj) {
        ((DrmEventListener) obj).onDrmSessionReleased();
    }

    @Override
    public void dispatch(PlayerControl.Listener listener) {
        // The kind field is forwarded unchanged as the repeat mode. An instance built with kind 2
        // therefore reports repeat mode 2.
        listener.onRepeatModeChanged(this.kind);
    }
}
