/*
 * Runs small function objects against a real SQLite database that Robolectric provides, and
 * compares each result with what the database itself reports. The areas covered are database
 * state, compiled statements, cursors, a wrapped lock timeout, the installer name and an ID3 frame
 * check. open() gives each test a writable database holding the single table t, and close()
 * releases it afterwards. The row helper fills t with the values a test needs.
 */
package androidx.room;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import com.google.android.datatransport.Priority;

@RunWith(RobolectricTestRunner.class)
public class RoomFunctionsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private SupportSQLiteOpenHelper helper;
    private SupportSQLiteDatabase db;

    @Before
    public void open() {
        // The callback's version 3 becomes the database version on creation, and the first
        // assertion in databaseStateFunctions expects that number back.
        helper = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context)
                .name("lib2.db").callback(new SupportSQLiteOpenHelper.Callback(3) {
                    public void onCreate(SupportSQLiteDatabase d) {
                        d.execSQL("CREATE TABLE t (id INTEGER PRIMARY KEY, name TEXT, priority INTEGER, extras TEXT, data BLOB)");
                    }

                    // The version stays at 3 in every test, so no upgrade runs and the body can
                    // stay empty.
                    public void onUpgrade(SupportSQLiteDatabase d, int from, int to) {
                    }
                }).build());
        db = helper.getWritableDatabase();
    }

    @After
    public void close() {
        // Closing the helper also closes db, so the next test's open() works on a fresh
        // connection.
        helper.close();
    }

    /**
     * Passing null for extras or data stores SQL NULL in that column; id is left out so SQLite
     * assigns it in insertion order.
     */
    private void row(String name, int priority, String extras, byte[] data) {
        ContentValues v = new ContentValues();
        v.put("name", name);
        v.put("priority", priority);
        v.put("extras", extras);
        v.put("data", data);
        db.insert("t", SQLiteDatabase.CONFLICT_NONE, v);
    }

    @Test
    public void databaseStateFunctions() {
        assertEquals(3, new i_2(0).apply(db));
        assertEquals(false, new i_2(1).apply(db));
        // The same call is expected to return false outside a transaction and true inside it. This
        // holds only while beginTransaction is open, and endTransaction must run before the path
        // check.
        db.beginTransaction();
        assertEquals(true, new i_2(1).apply(db));
        assertEquals(true, new j_2(0).apply(db));
        db.endTransaction();
        assertEquals(context.getDatabasePath("lib2.db").getPath(), new j_2(2).apply(db));
        assertEquals("main", ((List<android.util.Pair<String, String>>) new j_2(1).apply(db)).get(0).first);
        assertEquals(true, new p_2(0).apply(db));
        long pageSize = (Long) new p_2(1).apply(db);
        assertEquals(db.compileStatement("PRAGMA page_size").simpleQueryForLong(), pageSize);
    }

    @Test
    public void statementFunctions() {
        row("a", 0, null, null);
        row("b", 1, null, null);
        SupportSQLiteStatement name = db.compileStatement("SELECT name FROM t WHERE priority = ?");
        name.bindLong(1, 1);
        assertEquals("b", new i_2(2).apply(name));
        // The two rows have priority 0 and 1, so the condition priority >= 0 matches both and the
        // expected update count is 2. The COUNT query then confirms that both names became c.
        SupportSQLiteStatement update = db.compileStatement("UPDATE t SET name = ? WHERE priority >= ?");
        update.bindString(1, "c");
        update.bindLong(2, 0);
        assertEquals(2, new p_2(2).apply(update));
        assertEquals(2L, new s_2(0).apply(db.compileStatement("SELECT COUNT(*) FROM t WHERE name = 'c'")));
    }

    @Test
    public void cursorFunctionsCountAndJoinBlobs() {
        // On the empty table the expected count is 0, and the joined blob is an empty array rather
        // than null.
        assertEquals(0L, new p_2(12).apply(db.query("SELECT id FROM t")));
        assertArrayEquals(new byte[0], (byte[]) new p_2(3).apply(db.query("SELECT data FROM t")));
        row("a", 0, null, new byte[]{1, 2, 3});
        row("b", 0, null, new byte[]{4, 5, 6, 7, 8});
        assertEquals(2L, new p_2(12).apply(db.query("SELECT COUNT(*) FROM t")));
        // ORDER BY id keeps insertion order, so the expected bytes are the first row's three
        // followed by the second row's five.
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8},
                (byte[]) new p_2(3).apply(db.query("SELECT data FROM t ORDER BY id")));
    }

    @Test
    public void transportRowsDecodeThroughPriorityMapping() {
        // The priority values 2 and 1 are expected to come back as HIGHEST and VERY_LOW. extras is
        // stored as Base64 text and expected back as the raw bytes {9, 8}, while the second row's
        // null extras stays null.
        row("cct", 2, Base64.encodeToString(new byte[]{9, 8}, Base64.DEFAULT), null);
        row("log", 1, null, null);
        List<?> rows = (List<?>) new s_2(5).apply(db.query("SELECT id, name, priority, extras FROM t ORDER BY id"));
        x0.s_2 first = (x0.s_2) rows.get(0), second = (x0.s_2) rows.get(1);
        assertEquals("cct", first.a);
        assertEquals(Priority.HIGHEST, first.c);
        assertArrayEquals(new byte[]{9, 8}, first.b);
        assertEquals("log", second.a);
        assertEquals(Priority.VERY_LOW, second.c);
        assertNull(second.b);
    }

    @Test
    public void lockTimeoutWrapsItsCause() {
        Throwable cause = new InterruptedException();
        // The thrown exception must carry the very InterruptedException passed in as its cause.
        g1.a_2 e = assertThrows(g1.a_2.class, () -> new j_2(4).apply(cause));
        assertSame(cause, e.getCause());
    }

    @Test
    public void installerIsMadeSafeOrEmpty() {
        assertEquals("", new p_2(0).a(context));
        // With no installer set, the expected result is an empty string. Once one is set, the
        // space and the slash become underscores while the dots stay.
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.store app/x");
        assertEquals("com.store_app_x", new p_2(0).a(context));
    }

    @Test
    public void id3PredicateKeepsCommentAndMlltFrames() {
        i_2 keep = new i_2(0);
        // Each call passes a version and four characters. Under version 3 a full COMM or MLLT is
        // kept, while COM with a trailing 0 is kept only under version 2. TIT2 is not kept.
        assertTrue(keep.evaluate(3, 'C', 'O', 'M', 'M'));
        assertTrue(keep.evaluate(2, 'C', 'O', 'M', 0));
        assertFalse(keep.evaluate(3, 'C', 'O', 'M', 0));
        assertTrue(keep.evaluate(3, 'M', 'L', 'L', 'T'));
        assertFalse(keep.evaluate(3, 'T', 'I', 'T', '2'));
    }
}
