/*
 * Only apply and fromBundle switch on the tag: apply reads lock state, the attached databases or
 * the path of a database, or turns a Throwable into a lock-timeout exception, and fromBundle
 * restores one of two types. The extractor factories, the two listeners and release each make one
 * fixed call whatever the tag.
 */
package androidx.room;

import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.applovin.exoplayer2.b.d;
import com.applovin.exoplayer2.d.g0_2;
import com.applovin.exoplayer2.e.i.ac;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.h_2;

import java.util.Map;

import u0.b_2;

import x5.f;

import z4.z_2;

/**
 * Like the sibling classes, field type selects the behaviour; methods without a switch act the same
 * for every tag.
 */
public final class j_2 implements Function, g_2.a_2, h_2, com.applovin.exoplayer2.d.h_2.a_2, l_2, f1.p_2.a_2, f.a_2,
        s4.i_2 {
    /**
     * Read only by apply and fromBundle.
     */
    public final int type;

    public j_2(int type) {
        this.type = type;
    }

    /**
     * Passes this instance and both arguments straight on for every tag.
     */
    @Override // com.applovin.exoplayer2.e.l_2
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    /**
     * Casts the argument and calls c() on it, where i_2 calls b().
     */
    @Override // com.applovin.exoplayer2.l.h_2
    public void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g_2.a_2) obj).c();
    }

    /**
     * Tags 0 to 2 expect a SupportSQLiteDatabase: tag 0 boxes the lock check as Boolean, tag 1
     * returns the attached-database list, tag 2 the path. Any other tag expects a Throwable and
     * never returns, throwing g1.a_2 with a timeout message and that Throwable.
     */
    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return Boolean.valueOf(((SupportSQLiteDatabase) obj).isDbLockedByCurrentThread());
            case 1:
                return ((SupportSQLiteDatabase) obj).getAttachedDbs();
            case 2:
                return ((SupportSQLiteDatabase) obj).getPath();
            default:
                b_2 ignored = f1.p_2.h;
                throw new g1.a_2("Timed out while trying to acquire the lock.", (Throwable) obj);
        }
    }

    /**
     * Ignores the tag and calls b() on the cast argument.
     */
    @Override // x5.f.a_2
    public final void b(Object obj) {
        ((r4.a_2) obj).b();
    }

    /**
     * Same factory for every tag.
     */
    @Override // com.applovin.exoplayer2.e.l_2
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return ac.e();
    }

    /**
     * Tag 3 uses one restorer; every other value falls to the default.
     */
    @Override // com.applovin.exoplayer2.g_2.a_2
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        switch (this.type) {
            case 3:
                return d.b(bundle);
            default:
                return com.applovin.exoplayer2.m.b_2.b(bundle);
        }
    }

    /**
     * Ignores the tag and forwards to a static call, so release through any instance has the same
     * effect.
     */
    @Override // com.applovin.exoplayer2.d.h_2.a_2
    public final void release() {
        g0_2.a();
    }

    /**
     * Builds a new one-element array with a new z_2 on each call.
     */
    @Override // s4.i_2
    public final s4.g_2[] createExtractors_2() {
        return new s4.g_2[]{new z_2()};
    }
}
