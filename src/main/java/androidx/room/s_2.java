/*
 * Dispatches on a fixed tag to the same kinds of callbacks as its siblings, plus a completion
 * listener. apply maps tag 0 to a single long query and every other tag to a cursor walk that
 * turns each row into an object from a builder, decoding the fourth column from Base64. The string
 * lookup, the listener b, onComplete and createExtractors_2 act the same for every tag.
 */
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.i.e_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.o_2;
import com.renratro.radiosoumirock.activities.MainActivity;
import com.google.firebase.FirebaseCommonRegistrar;

import java.util.ArrayList;
import java.util.Map;

import u0.b_2;

import u3.f;

import w2.Task;

/**
 * Field type selects the branch; tag 0 and unlisted tags reach different code in apply().
 */
public final class s_2 implements Function, g_2.a_2, l_2, w2.OnCompleteListener, f1.p_2.a_2, f.a_2, x5.f.a_2, s4.i_2 {
    public final int type;

    public s_2(int type) {
        this.type = type;
    }

    /**
     * Ignores the tag and returns whatever the static helper derives from the context.
     */
    @Override // u3.f.a_2
    public final String a(Context context) {
        return FirebaseCommonRegistrar.a(context);
    }

    /**
     * Each branch makes the identical call, so the tag has no effect.
     */
    @Override // com.applovin.exoplayer2.e.l_2
    public final h_2[] a(Uri uri, Map map) {
        switch (this.type) {
            case 3:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
            case 4:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
            default:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
        }
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        switch (this.type) {
            // Expects a compiled statement and boxes its single long result.
            case 0:
                return Long.valueOf(((SupportSQLiteStatement) obj).simpleQueryForLong());
            // Every other tag expects a cursor whose columns 1 to 3 hold a string, an int priority
            // and an optional Base64 string; column 0 is not read.
            default:
                Cursor cursor = (Cursor) obj;
                b_2 ignored = f1.p_2.h;
                ArrayList arrayList = new ArrayList();
                while (cursor.moveToNext()) {
                    // A new builder for each row, so values from one row never carry into the
                    // next.
                    x0.j_2.a_2 builder = x0.s_2.a();
                    builder.b(cursor.getString(1));
                    // Column 2 holds an int that PriorityMapping.fromValue maps back to a
                    // priority.
                    builder.c(app.priority.PriorityMapping.fromValue(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // A null column stays null rather than becoming an empty array; flag 0 is
                    // Base64.DEFAULT, and malformed text throws IllegalArgumentException.
                    builder.b = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.a());
                }
                // An empty cursor yields an empty list, not null.
                return arrayList;
        }
    }

    /**
     * Ignores the tag and calls b() on the cast argument, as j_2 does.
     */
    @Override // x5.f.a_2
    public final void b(Object obj) {
        ((r4.a_2) obj).b();
    }

    /**
     * Ignores both the task and the tag and only logs at debug level.
     */
    @Override // w2.OnCompleteListener
    public final void onComplete(Task result) {
        int noSelection = MainActivity.NO_SELECTION;
        Log.d("MainActivity", "Success");
    }

    /**
     * Tags 3 and 4 each have a factory; every other value uses the default.
     */
    @Override // com.applovin.exoplayer2.e.l_2
    public final h_2[] createExtractors() {
        switch (this.type) {
            case 3:
                return com.applovin.exoplayer2.e.c.b_2.e();
            case 4:
                return com.applovin.exoplayer2.e.g.g_2.g();
            default:
                return e_2.b();
        }
    }

    /**
     * Tags 1, 2 and 6 restore their own types; 0, 3, 4, 5 and any other tag use the default
     * restorer.
     */
    @Override // com.applovin.exoplayer2.g_2.a_2
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        switch (this.type) {
            case 1:
                return ab.e_2.b(bundle);
            case 2:
                return am.b(bundle);
            case 6:
                return com.applovin.exoplayer2.h.a.a_2.a_3.b(bundle);
            default:
                return o_2.b(bundle);
        }
    }

    /**
     * New array with a new a5.a_2 on every call, independent of the tag.
     */
    @Override // s4.i_2
    public final s4.g_2[] createExtractors_2() {
        return new s4.g_2[]{new a5.a_2()};
    }
}
