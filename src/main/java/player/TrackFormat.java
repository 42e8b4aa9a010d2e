package player;

/** The format of a track, as handed to renderer listeners. */
public class TrackFormat {
}
