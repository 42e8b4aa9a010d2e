package transport;

/** How urgently a transport job is scheduled. */
public enum JobPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
