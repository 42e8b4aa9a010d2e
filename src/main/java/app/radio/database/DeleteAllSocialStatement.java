/*
 * Room shared statement that empties the social table; the DAO acquires it, runs it inside a
 * transaction, then releases it.
 */
package app.radio.database;

import androidx.room.SharedSQLiteStatement;

import com.renratro.radiosoumirock.database.dao.AppDatabase;

public final class DeleteAllSocialStatement extends SharedSQLiteStatement {
   public DeleteAllSocialStatement(AppDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM social";
   }
}
