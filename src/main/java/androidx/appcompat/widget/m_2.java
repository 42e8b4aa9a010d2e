package androidx.appcompat.widget;

/** Marker type choosing a constructor overload, and one step of a field-by-field hash. */
public final class m_2 {
    public static int b(String str, int acc, int mult) {
        return (str.hashCode() + acc) * mult;
    }
}
