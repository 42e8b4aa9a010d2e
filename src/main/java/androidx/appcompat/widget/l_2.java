package androidx.appcompat.widget;

/** Starts a StringBuilder with text, a number and more text. */
public final class l_2 {
    public static StringBuilder b(String str, int i, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(i);
        sb.append(str2);
        return sb;
    }
}
