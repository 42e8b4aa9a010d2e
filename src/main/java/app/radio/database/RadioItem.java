/*
 * Room maps each RadioItem to one row of the radio table, one column per field, with radio_id as
 * the primary key.
 */
package app.radio.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the radio table: one station from the app's config.
 */
@Entity(tableName = "radio")
public class RadioItem {
    @PrimaryKey
    @ColumnInfo(name = "radio_id")
    public long radioId;

    @ColumnInfo(name = "radio_name")
    public String name;

    @ColumnInfo(name = "radio_genre")
    public String genre;

    @ColumnInfo(name = "radio_url")
    public String url;

    @ColumnInfo(name = "radio_image_url")
    public String imageUrl;

    @ColumnInfo(name = "background_image_url")
    public String backgroundImageUrl;
}
