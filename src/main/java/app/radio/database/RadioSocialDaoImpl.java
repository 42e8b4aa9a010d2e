/*
 * Implements the radio and social DAO by hand against Room: writes go through four shared compiled
 * statements, and reads build lists from raw SELECT queries. Each write checks it is not inside a
 * suspending transaction, acquires its statement, binds parameters by position with explicit
 * NULLs, then runs it in a transaction that commits only on success and always releases the
 * statement. Each read acquires a pooled query, maps every cursor row to a new item by column
 * name, and closes the cursor and releases the query in a finally block. Every method does its
 * database work synchronously on the calling thread.
 */
package app.radio.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renratro.radiosoumirock.database.dao.AppDatabase;

import java.util.ArrayList;

public final class RadioSocialDaoImpl implements RadioSocialDao {
   /**
    * Held as RoomDatabase for transaction and query calls; the constructor stores the AppDatabase
    * it is given.
    */
   public final RoomDatabase database;

   public final InsertRadioStatement insertRadioStatement;

   public final DeleteAllRadiosStatement deleteAllRadiosStatement;

   public final InsertSocialStatement insertSocialStatement;

   public final DeleteAllSocialStatement deleteAllSocialStatement;

   /**
    * Creates one shared statement object per write query, all tied to the same database; Room
    * compiles each one's SQL when it is first acquired.
    */
   public RadioSocialDaoImpl(AppDatabase database) {
      this.database = database;
      insertRadioStatement = new InsertRadioStatement(database);
      // The delete-by-id statements are created but never kept or used
      new DeleteRadioByIdStatement(database);
      deleteAllRadiosStatement = new DeleteAllRadiosStatement(database);
      insertSocialStatement = new InsertSocialStatement(database);
      new DeleteSocialByIdStatement(database);
      deleteAllSocialStatement = new DeleteAllSocialStatement(database);
   }

   @Override
   public final void insertRadio(long id, String name, String genre, String url, String imageUrl, String backgroundImageUrl) {
      // Fails fast if called from inside a Room suspending transaction, where a blocking DAO call
      // is not allowed.
      this.database.assertNotSuspendingTransaction();
      // Borrows the shared compiled statement; it must be released in the finally block below so
      // later calls can reuse it.
      SupportSQLiteStatement _stmt = this.insertRadioStatement.acquire();
      // Indexes are 1-based and follow the column order in the insert SQL: 1 id, 2 name, 3 genre,
      // 4 url, 5 image URL, 6 background image URL.
      _stmt.bindLong(1, id);
      // A null argument is bound as SQL NULL explicitly rather than passed to bindString.
      if (name == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, name);
      }
      if (genre == null) {
         _stmt.bindNull(3);
      } else {
         _stmt.bindString(3, genre);
      }
      if (url == null) {
         _stmt.bindNull(4);
      } else {
         _stmt.bindString(4, url);
      }
      if (imageUrl == null) {
         _stmt.bindNull(5);
      } else {
         _stmt.bindString(5, imageUrl);
      }
      if (backgroundImageUrl == null) {
         _stmt.bindNull(6);
      } else {
         _stmt.bindString(6, backgroundImageUrl);
      }
      // Binding is done before the transaction opens; the insert runs in its own transaction so it
      // is committed or rolled back as a unit.
      this.database.beginTransaction();
      try {
         _stmt.executeInsert();
         // Without this mark, endTransaction rolls the insert back, as happens when executeInsert
         // throws.
         database.setTransactionSuccessful();
      } finally {
         // Runs on every path, so the transaction is always closed and the statement always
         // released, while any exception from the insert still reaches the caller.
         database.endTransaction();
         this.insertRadioStatement.release(_stmt);
      }
   }

   @Override
   public final void deleteAllRadios() {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.deleteAllRadiosStatement.acquire();
      this.database.beginTransaction();
      try {
         // Removes every radio row and discards the affected-row count; on an empty table it
         // changes nothing but still commits.
         _stmt.executeUpdateDelete();
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
         this.deleteAllRadiosStatement.release(_stmt);
      }
   }

   @Override
   public final void insertSocial(String name, String icon, String url) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.insertSocialStatement.acquire();
      // Three parameters only: 1 name, 2 icon, 3 url, matching the insert SQL's column list.
      if (name == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, name);
      }
      if (icon == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, icon);
      }
      if (url == null) {
         _stmt.bindNull(3);
      } else {
         _stmt.bindString(3, url);
      }
      this.database.beginTransaction();
      try {
         _stmt.executeInsert();
         database.setTransactionSuccessful();
      } finally {
         // Same cleanup order as the radio insert: close the transaction first, then hand the
         // statement back for reuse.
         database.endTransaction();
         this.insertSocialStatement.release(_stmt);
      }
   }

   @Override
   public final void deleteAllSocials() {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.deleteAllSocialStatement.acquire();
      this.database.beginTransaction();
      try {
         // Removes every social row; the returned row count is not used.
         _stmt.executeUpdateDelete();
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
         this.deleteAllSocialStatement.release(_stmt);
      }
   }

   @Override
   public final ArrayList<SocialItem> getAllSocials() {
      // Rows come back lowest social_id first.
      String _sql = "SELECT * FROM social ORDER BY social_id ASC";
      // The second argument is the placeholder count, zero here because the SQL binds nothing; the
      // pooled query is released in the finally block.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.database.assertNotSuspendingTransaction();
      // False asks for the cursor to be used directly rather than copied into memory, and null
      // means the query has no cancellation signal.
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
         // Column positions are looked up by name once, before the loop; a missing column throws
         // IllegalArgumentException instead of yielding -1.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "social_id");
         int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "social_name");
         int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "social_icon");
         int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "social_url");
         // Pre-sized to the row count; an empty table yields an empty list, not null.
         ArrayList<SocialItem> _result = new ArrayList<SocialItem>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final SocialItem _item;
            _item = new SocialItem();
            // The id is read but not stored on the item
            _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            // Each text column is checked with isNull so a SQL NULL maps to a Java null on the
            // item.
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.name = _tmpName;
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
               _tmpIcon = null;
            } else {
               _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item.icon = _tmpIcon;
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
               _tmpUrl = null;
            } else {
               _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.url = _tmpUrl;
            _result.add(_item);
         }
         return _result;
      } finally {
         // Both resources are freed even when a column lookup or read throws.
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public final ArrayList<RadioItem> getAllRadios() {
      // Highest radio_id first, so ids 7, 3 and 12 come back as 12, 7, 3.
      String _sql = "SELECT * FROM radio ORDER BY radio_id DESC";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "radio_id");
         int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "radio_name");
         int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "radio_genre");
         int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "radio_url");
         int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "radio_image_url");
         int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_url");
         // Pre-sized to the row count; no rows gives an empty list.
         ArrayList<RadioItem> _result = new ArrayList<RadioItem>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final RadioItem _item;
            _item = new RadioItem();
            final long _tmpId;
            // The id is read as a primitive long with no null check and, unlike in the social
            // query, is copied onto the item.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.radioId = _tmpId;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.name = _tmpName;
            final String _tmpGenre;
            if (_cursor.isNull(_cursorIndexOfGenre)) {
               _tmpGenre = null;
            } else {
               _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            }
            _item.genre = _tmpGenre;
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
               _tmpUrl = null;
            } else {
               _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.url = _tmpUrl;
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
               _tmpImageUrl = null;
            } else {
               _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            _item.imageUrl = _tmpImageUrl;
            final String _tmpBackgroundImageUrl;
            if (_cursor.isNull(_cursorIndexOfBackgroundImageUrl)) {
               _tmpBackgroundImageUrl = null;
            } else {
               _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
            }
            _item.backgroundImageUrl = _tmpBackgroundImageUrl;
            _result.add(_item);
         }
         return _result;
      } finally {
         // Closing the cursor and releasing the query run whether mapping succeeds or throws.
         _cursor.close();
         _statement.release();
      }
   }
}
