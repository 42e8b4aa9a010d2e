package app.radio.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the social table: one link of the social links page. The id is assigned by the
 * database on insert.
 */
@Entity(tableName = "social")
public class SocialItem {
    /**
     * An INTEGER primary key aliases SQLite's rowid, so the id is filled in when insertSocial
     * omits it.
     */
    @PrimaryKey
    @ColumnInfo(name = "social_id")
    public long socialId;

    @ColumnInfo(name = "social_name")
    public String name;

    @ColumnInfo(name = "social_icon")
    public String icon;

    @ColumnInfo(name = "social_url")
    public String url;
}
