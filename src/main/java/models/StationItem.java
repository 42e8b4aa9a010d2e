package models;

/**
 * A station as the player shows and plays it; description holds the genre.
 */
public class StationItem {
    public long id;
    public String name;
    public String description;
    public String logoUrl;
    public String backgroundUrl;
    public String streamUrl;

    /**
     * Arguments are stored as given; none is checked for null or an empty URL.
     */
    public StationItem(long id, String name, String description, String logoUrl, String backgroundUrl, String streamUrl) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.logoUrl = logoUrl;
        this.backgroundUrl = backgroundUrl;
        this.streamUrl = streamUrl;
    }
}
