/*
 * Dispatches on a fixed integer tag across database accessors, extractor factories, bundle
 * restorers, a frame-ID test and an installer-name lookup. apply covers the most ground: tags 0 to
 * 2 query a database or run a statement, tag 12 reads the first column of the first row as a long,
 * and every other tag joins the blob column of all rows into one byte array. The installer lookup,
 * the listener b, invoke and createExtractors_2 act the same for each tag.
 */
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.az;
import com.applovin.exoplayer2.ba;
import com.applovin.exoplayer2.e.f.d;
import com.applovin.exoplayer2.e.h.c_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.google.firebase.FirebaseCommonRegistrar;

import java.util.ArrayList;
import java.util.Map;

import u0.b_2;

import u3.f;

/**
 * Field type selects the branch taken by each interface method below.
 */
public final class p_2 implements Function, com.applovin.exoplayer2.l.p_2.b_2, g_2.a_2, l_2, f1.p_2.a_2, f.a_2,
        x5.f.a_2, s4.i_2, e5.g_2.a_2 {
    public final int type;

    public p_2(int type) {
        this.type = type;
    }

    /**
     * Asks the package manager which package installed this app; when it reports null, the result
     * is an empty string instead of the transformed name.
     */
    @Override // u3.f.a_2
    public final String a(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.b(installerPackageName) : "";
    }

    /**
     * All three branches make the same call, so the tag has no effect here.
     */
    @Override // com.applovin.exoplayer2.e.l_2
    public final h_2[] a(Uri uri, Map map) {
        switch (this.type) {
            case 7:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
            case 8:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
            default:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
        }
    }

    /**
     * Tag 0 boxes the integrity check as Boolean, tag 1 the page size as Long, and tag 2 runs the
     * statement and boxes the count of changed rows as Integer.
     */
    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return Boolean.valueOf(((SupportSQLiteDatabase) obj).isDatabaseIntegrityOk());
            case 1:
                return Long.valueOf(((SupportSQLiteDatabase) obj).getPageSize());
            case 2:
                return Integer.valueOf(((SupportSQLiteStatement) obj).executeUpdateDelete());
            // Only the first row is read; an empty cursor yields 0L, the same value as a row
            // holding 0.
            case 12: {
                Cursor cursor = (Cursor) obj;
                b_2 ignored = f1.p_2.h;
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            }
            // Tags 3 to 10 are listed only to fall through; they and any unlisted tag, such as 11,
            // share the blob-joining default.
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            default:
                Cursor cursor = (Cursor) obj;
                b_2 ignored = f1.p_2.h;
                // Concatenates the blobs of all rows into one array
                ArrayList arrayList = new ArrayList();
                // Two passes: the first collects each row's blob and sums their sizes, so the
                // second can fill one array allocated at the exact length.
                int totalLength = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    arrayList.add(blob);
                    totalLength += blob.length;
                }
                // With no rows totalLength stays 0 and an empty array is returned, never null.
                byte[] joined = new byte[totalLength];
                // Write offset into joined; for blobs of 3 and 5 bytes the first lands at 0 and
                // the second at 3, giving 8 bytes.
                int length = 0;
                for (int index = 0; index < arrayList.size(); index++) {
                    byte[] chunk = (byte[]) arrayList.get(index);
                    System.arraycopy(chunk, 0, joined, length, chunk.length);
                    length += chunk.length;
                }
                return joined;
        }
    }

    /**
     * Ignores the tag and calls h() on the cast argument.
     */
    @Override // x5.f.a_2
    public final void b(Object obj) {
        ((r4.a_2) obj).h();
    }

    /**
     * Tags 7 and 8 each choose a factory; any other tag gets the default.
     */
    @Override // com.applovin.exoplayer2.e.l_2
    public final h_2[] createExtractors() {
        switch (this.type) {
            case 7:
                return d.e();
            case 8:
                return c_2.b();
            default:
                return com.applovin.exoplayer2.e.j.a_2.d();
        }
    }

    /**
     * Tags 4, 5, 6 and 10 each restore their own type; 7 to 9 and every unlisted value use the
     * default. Every branch returns, so case 10 sitting after default changes nothing.
     */
    @Override // com.applovin.exoplayer2.g_2.a_2
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        switch (this.type) {
            case 4:
                return an.e_2.b(bundle);
            case 5:
                return az.c(bundle);
            case 6:
                return ba.a_2.b(bundle);
            case 7:
            case 8:
            case 9:
            default:
                return com.applovin.exoplayer2.x_2.c(bundle);
            case 10:
                return com.applovin.exoplayer2.j.c_2.e_2.b(bundle);
        }
    }

    /**
     * Returns false for every tag, including 11, whatever the frame IDs are.
     */
    @Override // e5.g_2.a_2
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        switch (this.type) {
            case 11:
            default:
                int ignored = e5.g_2.b;
                return false;
        }
    }

    /**
     * Ignores the tag and forwards the cast argument and the flags to a static helper.
     */
    @Override // com.applovin.exoplayer2.l.p_2.b_2
    public final void invoke(Object obj, com.applovin.exoplayer2.l.m_2 flags) {
        com.applovin.exoplayer2.a.a_2.i0((com.applovin.exoplayer2.a.b_2) obj, flags);
    }

    /**
     * Returns a new array holding a new z4.s_2 on every call.
     */
    @Override // s4.i_2
    public final s4.g_2[] createExtractors_2() {
        return new s4.g_2[]{new z4.s_2()};
    }
}
