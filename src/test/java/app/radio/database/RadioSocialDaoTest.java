/*
 * Checks the radio and social tables through the app database singleton: inserts with and without
 * nulls, the order rows come back in, and clearing both tables. The singleton is cleared before
 * the test and closed after it, so the test opens its own database.
 */
package app.radio.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renratro.radiosoumirock.database.dao.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RadioSocialDaoTest {
    @After
    public void closeDatabase() {
        // Setting the field to null after closing makes the next getInstance build a new database
        // instead of returning a closed one.
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    @Test
    public void storesReadsAndClearsRadiosAndSocials() {
        // Clearing first keeps an instance left over from elsewhere from being reused.
        AppDatabase.instance = null;
        RadioSocialDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getDao();
        dao.insertRadio(2, "Two", "Jazz", "http://127.0.0.1/two", "logo2", "bg2");
        dao.insertRadio(7, "Seven", null, null, null, null);
        dao.insertRadio(5, "Five", "Rock", "http://127.0.0.1/five", "logo5", "bg5");
        dao.insertSocial("Site", "site.png", "https://example.com");
        dao.insertSocial(null, null, null);
        dao.insertSocial("Mail", "mail.png", "mailto:someone@example.com");

        // Radios come back in descending id order, 7, 5, 2, not in the order they were inserted.
        // Null columns are read back as null.
        ArrayList<RadioItem> radios = dao.getAllRadios();
        assertEquals(3, radios.size());
        assertEquals(7, radios.get(0).radioId);
        assertEquals("Seven", radios.get(0).name);
        assertNull(radios.get(0).genre);
        assertNull(radios.get(0).url);
        assertNull(radios.get(0).backgroundImageUrl);
        assertEquals(5, radios.get(1).radioId);
        assertEquals("Rock", radios.get(1).genre);
        assertEquals("http://127.0.0.1/five", radios.get(1).url);
        // insertRadio's fifth argument is read back as imageUrl and its sixth as
        // backgroundImageUrl.
        assertEquals("logo5", radios.get(1).imageUrl);
        assertEquals("bg5", radios.get(1).backgroundImageUrl);
        assertEquals(2, radios.get(2).radioId);

        // Socials come back in insertion order, and the row inserted with all nulls is kept rather
        // than skipped.
        ArrayList<SocialItem> socials = dao.getAllSocials();
        assertEquals(3, socials.size());
        assertEquals("Site", socials.get(0).name);
        assertEquals("site.png", socials.get(0).icon);
        assertEquals("https://example.com", socials.get(0).url);
        assertNull(socials.get(1).name);
        assertNull(socials.get(1).url);
        assertEquals("Mail", socials.get(2).name);

        dao.deleteAllRadios();
        dao.deleteAllSocials();
        assertTrue(dao.getAllRadios().isEmpty());
        assertTrue(dao.getAllSocials().isEmpty());
    }
}
