package android.support.v4.media;

/** Starts a StringBuilder with a first piece. */
public final class b_2 {
    public static StringBuilder d(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        return sb;
    }
}
