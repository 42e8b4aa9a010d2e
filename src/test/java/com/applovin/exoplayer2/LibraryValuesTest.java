/*
 * Checks value behaviour of two library classes: scheme data built from entries that each carry an
 * id, a MIME type and optional bytes, and a value object with five constructor arguments. The
 * scheme data must sort its entries, survive a Parcel round trip, compare equal to its copy and
 * hand back new objects only when the scheme string changes. The five-argument object must compare
 * and hash on every field and reject one combination of its integer arguments.
 */
package com.applovin.exoplayer2;

import static org.junit.Assert.*;

import android.os.Parcel;

import com.applovin.exoplayer2.d.e_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class LibraryValuesTest {
    // PlayReady and Widevine system ids
    private static final UUID A = UUID.fromString("9a04f079-9840-4286-ab92-e65be0885f95"),
            B = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed");

    @Test
    public void schemeDataSortsNilUuidLastAndKeepsCallerArray() {
        // The entries are given as nil, b, a; the sorted result must be a, b, then nil, while the
        // caller's own array still holds nil at index 0.
        e_2.a_2 nil = new e_2.a_2(h_2.a, "video/mp4", new byte[]{1});
        e_2.a_2 b = new e_2.a_2(B, "video/mp4", null);
        e_2.a_2 a = new e_2.a_2(A, "url", "video/mp4", new byte[]{2});
        e_2.a_2[] given = {nil, b, a};
        e_2 data = new e_2("cenc", given);
        assertSame(a, data.a(0));
        assertSame(b, data.a(1));
        assertSame(nil, data.a(2));
        assertSame(nil, given[0]);
        // The nil entry answers true when asked about B, while the entry made for A answers false.
        assertTrue(nil.a(B));
        assertFalse(a.a(B));
    }

    @Test
    public void schemeDataSurvivesParcelAndEqualsItsCopy() {
        e_2 data = new e_2("cenc", new e_2.a_2(h_2.a, "video/mp4", null),
                new e_2.a_2(A, "url", "audio/mp4", new byte[]{3, 4}));
        // The Parcel is written, rewound to position 0 so reading starts at the first byte, read
        // through CREATOR and then recycled.
        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        e_2 copy = e_2.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(data, copy);
        assertEquals(data.hashCode(), copy.hashCode());
        // The copy's b field equals the number of entries, 2 for the two entries written.
        assertEquals(2, copy.b);
        // Asking for the scheme it already has returns the same object, while "cbcs" returns a
        // new, unequal object that still holds the same entry instances.
        assertSame(data, data.a("cenc"));
        e_2 other = data.a("cbcs");
        assertNotEquals(data, other);
        assertSame(data.a(0), other.a(0));
    }

    @Test
    public void reuseEvaluationEqualsAndHashesOnAllFields() {
        v_2 f1 = new v_2(), f2 = new v_2();
        com.applovin.exoplayer2.c.h_2 base = new com.applovin.exoplayer2.c.h_2("dec", f1, f2, 1, 0);
        com.applovin.exoplayer2.c.h_2 same = new com.applovin.exoplayer2.c.h_2("dec", f1, f2, 1, 0);
        assertEquals(base, same);
        assertEquals(base.hashCode(), same.hashCode());
        // Each of these differs from base in exactly one of the five arguments, so both equals and
        // hashCode must depend on every field for the loop below to pass.
        com.applovin.exoplayer2.c.h_2[] others = {
                new com.applovin.exoplayer2.c.h_2("other", f1, f2, 1, 0),
                new com.applovin.exoplayer2.c.h_2("dec", f2, f2, 1, 0),
                new com.applovin.exoplayer2.c.h_2("dec", f1, f1, 1, 0),
                new com.applovin.exoplayer2.c.h_2("dec", f1, f2, 2, 0),
                new com.applovin.exoplayer2.c.h_2("dec", f1, f2, 0, 1)};
        for (com.applovin.exoplayer2.c.h_2 other : others) {
            assertNotEquals(base, other);
            assertNotEquals(base.hashCode(), other.hashCode());
        }
        // Both integer arguments set to 1 must be refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new com.applovin.exoplayer2.c.h_2("dec", f1, f2, 1, 1));
    }
}
