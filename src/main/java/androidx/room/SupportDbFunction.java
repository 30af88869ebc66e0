/*
 * Single object implementing many callback interfaces. apply(Object) chooses a database, statement
 * or list operation by kind, while the two-argument apply merges lists. Codec ranking, frame
 * extractor creation, fade animation, DRM keys-loaded and position-discontinuity callbacks ignore
 * kind.
 */
package androidx.room;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import codec.CodecInfo;
import codec.CodecSelector;

import com.selmetix.imlib.db.dao.impl.MessageDaoRxImpl;

import drm.DrmEventListener;

import extractor.ContainerExtractor;
import extractor.ExtractorProvider;

import http.PairFunction;

import java.util.List;
import java.util.regex.Pattern;

import mediautil.ListenerGroup;

import player.PlayerControl;
import player.PlayerDispatcher;

import rxfunc.BiFunction;
import rxfunc.RxFunction;

import streamcontainer.StreamFrameExtractor;

import viewanim.ViewAnimationHelper;

public final class SupportDbFunction implements Function, PlayerDispatcher.Event, ListenerGroup.Event, ExtractorProvider, CodecSelector.PriorityProvider, ViewAnimationHelper.UpdateListener, BiFunction, RxFunction, PairFunction {
    public final int kind;

    public SupportDbFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final int getPriority(Object obj) {
        String str = ((CodecInfo) obj).name;
        Pattern pattern = CodecSelector.PATTERN;
        // Only names beginning with OMX.google rank above the rest. For example,
        // OMX.google.aac.decoder scores 1 and c2.android.aac.decoder scores 0.
        return str.startsWith("OMX.google") ? 1 : 0;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Kinds 0 to 2 query lock, transaction and integrity state on a database. Kind 3 executes
        // an INSERT on a statement and returns its row id, and any other kind reverses a list
        // through the DAO helper.
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(((SupportSQLiteDatabase) obj).isDbLockedByCurrentThread());
            case 1:
                return Boolean.valueOf(((SupportSQLiteDatabase) obj).inTransaction());
            case 2:
                // The integrity check can walk the whole database, so this branch can be slow on
                // large files.
                return Boolean.valueOf(((SupportSQLiteDatabase) obj).isDatabaseIntegrityOk());
            case 3:
                return Long.valueOf(((SupportSQLiteStatement) obj).executeInsert());
            default:
                return MessageDaoRxImpl.reverseList((List) obj);
        }
    }

    @Override // rxfunc.BiFunction
    public final Object apply(Object obj, Object obj2) {
        List list = (List) obj;
        // The first list is changed in place and returned as the result, so it must be mutable. A
        // null second list makes addAll throw NullPointerException.
        list.addAll((List) obj2);
        return list;
    }

    @Override
    public final ContainerExtractor[] createExtractors() {
        // A new StreamFrameExtractor is built for every call.
        return new ContainerExtractor[]{new StreamFrameExtractor()};
    }

    @Override
    public final void onUpdate(ValueAnimator valueAnimator, View view) {
        // The animated Float becomes the view's alpha, which is expected to lie in 0 to 1.
        view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    @Override
    public final void invoke(Object obj) {
        ((DrmEventListener) obj).onDrmKeysLoaded();
    }

    @Override
    public final void dispatch(PlayerControl.Listener listener) {
        // Reports the discontinuity with the fixed reason value 1 for every call.
        listener.onPositionDiscontinuity(1);
    }
}
