/*
 * Room shared statement inserting one radio row; its six placeholders take id, name, genre, URL,
 * image URL and background image URL, bound by position in that order.
 */
package app.radio.database;

import androidx.room.SharedSQLiteStatement;

import com.renratro.radiosoumirock.database.dao.AppDatabase;

public final class InsertRadioStatement extends SharedSQLiteStatement {
   public InsertRadioStatement(AppDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "INSERT INTO radio (radio_id, radio_name, radio_genre, radio_url, radio_image_url, background_image_url) VALUES (?, ?, ?, ?, ?, ?)";
   }
}
