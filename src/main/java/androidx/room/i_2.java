/*
 * Turns one integer tag, fixed at construction, into several single-method callbacks: database
 * getters through apply, extractor factories, frame-ID tests through evaluate, bundle restorers
 * through fromBundle, and listeners that call one method on their argument. The tag is the only
 * state and is final, so an instance behaves the same on every call. accept, b, onFailure and
 * createExtractors_2 do not read the tag.
 */
package androidx.room;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.applovin.exoplayer2.aq;
import com.applovin.exoplayer2.ba;
import com.applovin.exoplayer2.e.f.d;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.l.h_2;
import com.renratro.radiosoumirock.activities.MainActivity;

import java.util.Map;

import w2.OnFailureListener;

import w4.c_2;

import x5.f;

/**
 * One class serves many unrelated callback interfaces; the constructor tag type picks which branch
 * each method takes, so one instance is only meaningful for the interfaces its tag covers.
 */
public final class i_2 implements Function, g_2.a_2, h_2, l_2, com.applovin.exoplayer2.g.e.g_2.a_2, OnFailureListener, f.a_2, s4.i_2,
        e5.g_2.a_2 {
    /**
     * Fixed at construction; each switch below compares against it, and a value no case lists
     * falls to that switch's default branch.
     */
    public final int type;

    public i_2(int type) {
        this.type = type;
    }

    /**
     * Tags 6, 7, 8 and any unlisted value all make the same call with this instance, so the tag
     * changes nothing here.
     */
    @Override // com.applovin.exoplayer2.e.l_2
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        switch (this.type) {
            case 6:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
            case 7:
            default:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
            case 8:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
        }
    }

    /**
     * Ignores the tag, casts the argument and calls b() on it; an argument of another type throws
     * ClassCastException.
     */
    @Override // com.applovin.exoplayer2.l.h_2
    public void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g_2.a_2) obj).b();
    }

    /**
     * Tag 0 boxes the schema version as Integer and tag 1 reports an open transaction as Boolean;
     * any other tag reads obj as a compiled statement and returns its single string result, so a
     * database passed under such a tag throws ClassCastException.
     */
    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return Integer.valueOf(((SupportSQLiteDatabase) obj).getVersion());
            case 1:
                return Boolean.valueOf(((SupportSQLiteDatabase) obj).inTransaction());
            default:
                return ((SupportSQLiteStatement) obj).simpleQueryForString();
        }
    }

    /**
     * Ignores the tag; an argument that is not an r4.a_2 fails the cast.
     */
    @Override // x5.f.a_2
    public void b(Object obj) {
        ((r4.a_2) obj).g();
    }

    /**
     * Ignores the tag and only logs the exception at debug level; nothing is rethrown, so the
     * failure goes no further.
     */
    @Override // w2.OnFailureListener
    public final void onFailure(Exception e) {
        int noSelection = MainActivity.NO_SELECTION;
        Log.d("MainActivity", "In-App Request Failed " + e);
    }

    /**
     * Tags 6 and 8 pick their own factories; tag 7 and every other value share the default one.
     */
    @Override // com.applovin.exoplayer2.e.l_2
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        switch (this.type) {
            case 6:
                return com.applovin.exoplayer2.e.a.a_2.e();
            case 7:
            default:
                return com.applovin.exoplayer2.e.b0_2.b();
            case 8:
                return com.applovin.exoplayer2.e.i.a_2.b();
        }
    }

    /**
     * Tags 7 and 10 hand the test to other code; any other tag applies the literal check below,
     * where id0 to id3 are character codes.
     */
    @Override // com.applovin.exoplayer2.g.e.g_2.a_2
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        switch (this.type) {
            case 7:
                return d.f(majorVersion, id0, id1, id2, id3);
            case 10:
                return com.applovin.exoplayer2.g.e.g_2.c(majorVersion, id0, id1, id2, id3);
            // For example, majorVersion 2 with codes 67, 79, 77 passes whatever id3 is, while
            // majorVersion 3 also needs id3 equal to 77.
            default: {
                int ignored = c_2.n;
                // Accepts COMM and MLLT frames; version 2 frame IDs have only three characters
                return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
                        || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
            }
        }
    }

    /**
     * Tags 3, 4, 11 and 12 each restore their own type; every other tag, including 0 to 2 and 5 to
     * 10, uses the default restorer.
     */
    @Override // com.applovin.exoplayer2.g_2.a_2
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        switch (this.type) {
            case 3:
                return aq.b(bundle);
            case 4:
                return ba.c_2.b(bundle);
            case 11:
                return ad.b(bundle);
            case 12:
                return com.applovin.exoplayer2.i.a_2.b(bundle);
            default:
                return com.applovin.exoplayer2.j.i_2.b(bundle);
        }
    }

    /**
     * Ignores the tag and builds a new one-element array holding a new t4.a_2 on every call, so no
     * two calls return the same instances.
     */
    @Override // s4.i_2
    public final s4.g_2[] createExtractors_2() {
        return new s4.g_2[]{new t4.a_2()};
    }
}
