package androidx.appcompat.widget;

/** Marker type choosing a constructor overload. */
public final class m_2 {
}
