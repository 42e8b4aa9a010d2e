package models;

/**
 * One row of the social links page.
 */
public final class SocialLink {
    public final String name;
    /**
     * Filled from the stored item's icon field.
     */
    public final String iconUrl;
    public final String url;

    public SocialLink(String name, String iconUrl, String url) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.url = url;
    }
}
