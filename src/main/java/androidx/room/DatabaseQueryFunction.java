/*
 * Wraps read-only database queries and a statement long-query as a Function chosen by kind. The
 * same instance also supplies a section extractor factory and a DRM session-acquired event, and
 * those two ignore kind.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import drm.DrmEventListener;

import extractor.ContainerExtractor;
import extractor.ExtractorProvider;

import mediautil.ListenerGroup;

import streamcontainer.StreamSectionExtractor;

public final class DatabaseQueryFunction implements Function, ListenerGroup.Event, ExtractorProvider {
    public final int kind;

    public DatabaseQueryFunction(int kind) {
        this.kind = kind;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Kinds 0 to 3 expect a SupportSQLiteDatabase argument, while any larger or negative kind
        // expects a SupportSQLiteStatement. Passing the other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(((SupportSQLiteDatabase) obj).isReadOnly());
            case 1:
                return ((SupportSQLiteDatabase) obj).getAttachedDbs();
            case 2:
                return Long.valueOf(((SupportSQLiteDatabase) obj).getPageSize());
            case 3:
                return Boolean.valueOf(((SupportSQLiteDatabase) obj).yieldIfContendedSafely());
            default:
                // simpleQueryForLong reads the first column of the first row, so the statement
                // must return exactly that shape.
                return Long.valueOf(((SupportSQLiteStatement) obj).simpleQueryForLong());
        }
    }

    @Override
    public final ContainerExtractor[] createExtractors() {
        // Each call returns a fresh single-element array.
        return new ContainerExtractor[]{new StreamSectionExtractor()};
    }

    @Override
    public final void invoke(Object obj) {
        ((DrmEventListener) obj).onDrmSessionAcquired();
    }
}
