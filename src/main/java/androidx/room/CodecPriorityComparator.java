/*
 * One object serves many unrelated single-method callbacks: codec ranking, database reads,
 * extractor creation, view animation, DRM and player events. Only apply() reads the kind field;
 * every other callback behaves the same for any kind.
 */
package androidx.room;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import codec.CodecInfo;
import codec.CodecSelector;

import drm.DrmEventListener;

import extractor.ContainerExtractor;
import extractor.ExtractorProvider;

import http.ValueFunction;

import java.util.regex.Pattern;

import mediautil.DeviceInfo;
import mediautil.ListenerGroup;

import player.PlayerControl;
import player.PlayerDispatcher;

import streamcontainer.StreamPacketExtractor;

import viewanim.ViewAnimationHelper;

public final class CodecPriorityComparator implements Function, PlayerDispatcher.Event, ListenerGroup.Event, ExtractorProvider, CodecSelector.PriorityProvider, ViewAnimationHelper.UpdateListener, ValueFunction {
    public final int kind;

    public CodecPriorityComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int getPriority(Object obj) {
        String str = ((CodecInfo) obj).name;
        Pattern pattern = CodecSelector.PATTERN;
        // Names beginning with OMX.google or c2.android rank 1. The one MTK raw audio decoder
        // ranks -1, but only below Android O; all other names rank 0. For example,
        // OMX.MTK.AUDIO.DECODER.RAW gives -1 on SDK 25 and 0 on SDK 26.
        return (str.startsWith("OMX.google") || str.startsWith("c2.android")) ? 1 : (DeviceInfo.SDK_INT >= Build.VERSION_CODES.O || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Kind 0 boxes the schema version, kind 1 the maximum size in bytes, and any other kind
        // the result of yieldIfContendedSafely.
        switch (this.kind) {
            case 0:
                return Integer.valueOf(((SupportSQLiteDatabase) obj).getVersion());
            case 1:
                return Long.valueOf(((SupportSQLiteDatabase) obj).getMaximumSize());
            default:
                return Boolean.valueOf(((SupportSQLiteDatabase) obj).yieldIfContendedSafely());
        }
    }

    @Override
    public final ContainerExtractor[] createExtractors() {
        // A new array and extractor are built on every call, so no two callers share extractor
        // state.
        return new ContainerExtractor[]{new StreamPacketExtractor()};
    }

    @Override
    public final void onUpdate(ValueAnimator valueAnimator, View view) {
        // This assumes the animator yields Float values; an animator producing other types would
        // throw ClassCastException here.
        view.setTranslationY(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    @Override
    public final void invoke(Object obj) {
        ((DrmEventListener) obj).onDrmKeysRestored();
    }

    @Override
    public final void dispatch(PlayerControl.Listener listener) {
        listener.onSeekProcessed();
    }
}
