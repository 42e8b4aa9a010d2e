/*
 * Holds an optional type string and an array of scheme entries, each made of a UUID, two strings
 * and optional bytes, and writes both to and reads both from a Parcel. The constructors sort the
 * entries with this object's own comparator, so equality and hashing compare arrays in a fixed
 * order whatever the input order was. Hash codes are computed on first use and cached in a field.
 * a(String) derives a copy with a different type string that shares the already sorted array, and
 * a(int) reads one entry by index.
 */
package com.applovin.exoplayer2.d;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.l.ai;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public final class e_2 implements Parcelable, Comparator {
    public static final Parcelable.Creator<e_2> CREATOR = new Parcelable.Creator() {
        public e_2 a(Parcel parcel) {
            return new e_2(parcel);
        }

        public e_2[] a(int i) {
            return new e_2[i];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return a(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return a(i);
        }
    };

    /**
     * Entries in sorted order; indexes passed to a(int) refer to this order.
     */
    private final a_2[] c;
    /**
     * Cached hash: 0 means not yet computed, so an object whose real hash is 0 recomputes it on
     * every call.
     */
    private int d;
    @Nullable
    public final String a;
    /**
     * Entry count, set from the array length at construction.
     */
    public final int b;

    public static final class a_2 implements Parcelable {
        public static final Parcelable.Creator<a_2> CREATOR = new Parcelable.Creator() {
            public a_2 a(Parcel parcel) {
                return new a_2(parcel);
            }

            public a_2[] a(int i) {
                return new a_2[i];
            }

            @Override
            public Object createFromParcel(Parcel parcel) {
                return a(parcel);
            }

            @Override
            public Object[] newArray(int i) {
                return a(i);
            }
        };
        /**
         * Cached hash, with 0 meaning not yet computed, as in the outer class.
         */
        private int e;
        @Nullable
        public final byte[] d;

        public final UUID a;
        @Nullable
        public final String b;

        public final String c;

        public final int hashCode() {
            int i;
            if (this.e == 0) {
                int hashCode = this.a.hashCode() * 31;
                String str = this.b;
                if (str == null) {
                    i = 0;
                } else {
                    i = str.hashCode();
                }
                // Combines the UUID, the first string (0 when null), the second string and then
                // the bytes, multiplying by 31 between steps.
                this.e = Arrays.hashCode(this.d) + (this.c.hashCode() + (i + hashCode) * 31) * 31;
            }
            return this.e;
        }

        public a_2(Parcel parcel) {
            // Rebuilds the UUID from two longs in the order writeToParcel wrote them, so the read
            // order here and the write order there must stay matched.
            this.a = new UUID(parcel.readLong(), parcel.readLong());
            this.b = parcel.readString();
            this.c = (String) ai.a((Object) parcel.readString());
            this.d = parcel.createByteArray();
        }

        public a_2(UUID uuid, @Nullable String str, String str2, @Nullable byte[] bArr) {
            this.a = com.applovin.exoplayer2.l.a_2.b(uuid);
            this.b = str;
            this.c = com.applovin.exoplayer2.l.a_2.b(str2);
            this.d = bArr;
        }

        public a_2(UUID uuid, String str, @Nullable byte[] bArr) {
            this(uuid, (String) null, str, bArr);
        }

        public a_2 a(@Nullable byte[] bArr) {
            // Returns a new entry with the same UUID and strings but the given bytes, leaving this
            // entry unchanged.
            return new a_2(this.a, this.b, this.c, bArr);
        }

        public boolean a(UUID uuid) {
            // Matches when this entry's UUID is the h_2.a value, whatever UUID is asked for, or
            // when it equals the given UUID.
            return com.applovin.exoplayer2.h_2.a.equals(this.a) || uuid.equals(this.a);
        }

        public int describeContents() {
            return 0;
        }

        public final boolean equals(@Nullable Object obj) {
            boolean z = false;
            if (!(obj instanceof a_2)) {
                return false;
            }
            if (obj == this) {
                return true;
            }
            a_2 other = (a_2) obj;
            if (ai.a((Object) this.b, (Object) other.b) && ai.a((Object) this.c, (Object) other.c) && ai.a(this.a, other.a) && Arrays.equals(this.d, other.d)) {
                z = true;
            }
            return z;
        }

        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeLong(this.a.getMostSignificantBits());
            parcel.writeLong(this.a.getLeastSignificantBits());
            parcel.writeString(this.b);
            parcel.writeString(this.c);
            parcel.writeByteArray(this.d);
        }
    }

    private e_2(@Nullable String str, boolean z, a_2... schemes) {
        this.a = str;
        // When z is true the array is cloned before the in-place sort, so a caller's varargs array
        // keeps its order; the List constructor passes false because toArray already returns a new
        // array.
        schemes = z ? (a_2[]) schemes.clone() : schemes;
        this.c = schemes;
        this.b = schemes.length;
        Arrays.sort(schemes, this);
    }

    public e_2(@Nullable String str, a_2... schemes) {
        this(str, true, schemes);
    }

    public e_2(List<a_2> list) {
        this((String) null, false, (a_2[]) list.toArray(new a_2[0]));
    }

    public e_2(a_2... schemes) {
        this((String) null, schemes);
    }

    public int a(a_2 first, a_2 second) {
        UUID uuid = com.applovin.exoplayer2.h_2.a;
        // When only the first entry has the h_2.a UUID it ranks after the second, and two such
        // entries compare as 0; otherwise natural UUID order decides.
        if (uuid.equals(first.a)) {
            return uuid.equals(second.a) ? 0 : 1;
        }
        return first.a.compareTo(second.a);
    }

    public int compare(Object obj, Object obj2) {
        return a((a_2) obj, (a_2) obj2);
    }

    public int describeContents() {
        return 0;
    }

    public final boolean equals(@Nullable Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (obj == null || e_2.class != obj.getClass()) {
            return false;
        }
        e_2 other = (e_2) obj;
        // Equality depends only on the type string and the entries in sorted order, not on the
        // cached hash.
        if (!ai.a((Object) this.a, (Object) other.a) || !Arrays.equals(this.c, other.c)) {
            z = false;
        } else {
            z = true;
        }
        return z;
    }

    public a_2 a(int i) {
        return this.c[i];
    }

    public final int hashCode() {
        int i;
        if (this.d == 0) {
            String str = this.a;
            if (str == null) {
                i = 0;
            } else {
                i = str.hashCode();
            }
            this.d = (i * 31) + Arrays.hashCode(this.c);
        }
        return this.d;
    }

    public e_2 a(@Nullable String str) {
        // Returns this when the string is unchanged, and otherwise a new object sharing the same
        // array, passing false because the array is already sorted and needs no copy.
        return ai.a((Object) this.a, (Object) str) ? this : new e_2(str, false, this.c);
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.a);
        // Entries are written in sorted order, so the Parcel constructor can read them back
        // without sorting.
        parcel.writeTypedArray(this.c, 0);
    }

    public e_2(Parcel parcel) {
        this.a = parcel.readString();
        // Reads the type string and then the entries, in the order writeToParcel wrote them, and
        // takes the count from the array read.
        this.c = (a_2[]) ai.a((Object) parcel.createTypedArray(a_2.CREATOR));
        this.b = this.c.length;
    }
}
