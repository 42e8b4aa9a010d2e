package events;

/** An event published to the handlers subscribed to its type. */
public class Event {
}
