/*
 * Immutable value made of a string, two v_2 values and two ints, with equality and hashing over
 * all five fields.
 */
package com.applovin.exoplayer2.c;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.v_2;

public final class h_2 {
    public final String a;

    public final v_2 b;

    public final v_2 c;

    public final int d;

    public final int e;

    public final int hashCode() {
        // Folds the fields with multiplier 31 from seed 527, which is 17 times 31; with d and e
        // both 0 the innermost term is 527 times 31, or 16337.
        return this.c.hashCode() + ((this.b.hashCode() + (this.a.hashCode() + (((this.d + 527) * 31) + this.e) * 31) * 31) * 31);
    }

    public h_2(String str, v_2 first, v_2 second, int i, int i2) {
        // The condition passed to the check requires at least one of the two ints to be zero.
        com.applovin.exoplayer2.l.a_2.a(i == 0 || i2 == 0);
        this.a = com.applovin.exoplayer2.l.a_2.a(str);
        this.b = com.applovin.exoplayer2.l.a_2.b(first);
        this.c = com.applovin.exoplayer2.l.a_2.b(second);
        this.d = i;
        this.e = i2;
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so an instance of any other class never compares
        // equal.
        if (obj == null || h_2.class != obj.getClass()) {
            return false;
        }
        h_2 other = (h_2) obj;
        return this.d == other.d && this.e == other.e && this.a.equals(other.a) && this.b.equals(other.b) && this.c.equals(other.c);
    }
}
