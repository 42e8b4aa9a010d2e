package events;

/** Handles the events published to it. */
public interface EventHandler {
    void handle(Event event);
}
