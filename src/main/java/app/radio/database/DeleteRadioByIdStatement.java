/*
 * Room shared statement that deletes radio rows whose radio_id equals its one placeholder, which
 * must be bound before it executes.
 */
package app.radio.database;

import androidx.room.SharedSQLiteStatement;

import com.renratro.radiosoumirock.database.dao.AppDatabase;

public final class DeleteRadioByIdStatement extends SharedSQLiteStatement {
   public DeleteRadioByIdStatement(AppDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM radio WHERE radio_id = ?";
   }
}
