package androidx.constraintlayout.solver;

/** Marker type choosing a constructor overload. */
public final class a_2 {
}
