/*
 * Room shared statement inserting one social row from three placeholders, name, icon and URL in
 * that order; social_id is not among the listed columns.
 */
package app.radio.database;

import androidx.room.SharedSQLiteStatement;

import com.renratro.radiosoumirock.database.dao.AppDatabase;

public final class InsertSocialStatement extends SharedSQLiteStatement {
   public InsertSocialStatement(AppDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "INSERT INTO social (social_name, social_icon, social_url) VALUES (?, ?, ?)";
   }
}
