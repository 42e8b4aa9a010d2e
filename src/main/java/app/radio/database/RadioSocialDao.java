/*
 * Room DAO with raw SQL for the radio and social tables: each table can be emptied and refilled
 * one row at a time, and read back whole in a fixed order.
 */
package app.radio.database;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.ArrayList;

/**
 * Reads and writes the radio and social tables; RadioSocialDaoImpl is its implementation.
 */
@Dao
public interface RadioSocialDao {
    /**
     * radio_id comes from the caller, so inserting an id that is already present breaks the
     * primary key and the insert fails.
     */
    @Query("INSERT INTO radio (radio_id, radio_name, radio_genre, radio_url, radio_image_url, background_image_url) VALUES (:id, :name, :genre, :url, :imageUrl, :backgroundImageUrl)")
    void insertRadio(long id, String name, String genre, String url, String imageUrl, String backgroundImageUrl);

    @Query("DELETE FROM radio")
    void deleteAllRadios();

    /**
     * social_id is left out, so SQLite assigns it on insert.
     */
    @Query("INSERT INTO social (social_name, social_icon, social_url) VALUES (:name, :icon, :url)")
    void insertSocial(String name, String icon, String url);

    @Query("DELETE FROM social")
    void deleteAllSocials();

    @Query("SELECT * FROM social ORDER BY social_id ASC")
    ArrayList<SocialItem> getAllSocials();

    /**
     * Highest radio_id first.
     */
    @Query("SELECT * FROM radio ORDER BY radio_id DESC")
    ArrayList<RadioItem> getAllRadios();
}
