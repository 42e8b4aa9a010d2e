/*
 * Room shared statement that deletes social rows whose social_id equals its one placeholder, which
 * must be bound before it executes.
 */
package app.radio.database;

import androidx.room.SharedSQLiteStatement;

import com.renratro.radiosoumirock.database.dao.AppDatabase;

public final class DeleteSocialByIdStatement extends SharedSQLiteStatement {
   public DeleteSocialByIdStatement(AppDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM social WHERE social_id = ?";
   }
}
