/*
 * Robolectric tests for the store-link screens. Opening each one immediately starts an intent for
 * the store page of another app, with the device language appended as the hl parameter. The screen
 * also shows a fixed title and a site button. check runs the whole sequence for one menu button,
 * so each test names only the button, the package id with its language and the expected site
 * address.
 */
package top.torlaza.free_grammar;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.torlaza.free_grammar.MenuTest.onlyBrowser;
import static top.torlaza.free_grammar.MenuTest.openFrom;
import static top.torlaza.free_grammar.MenuTest.tap;
import static top.torlaza.free_grammar.MenuTest.text;

@RunWith(RobolectricTestRunner.class)
public class StoreLinksTest {

    /** Opening sends the user to the store page, the screen shows its texts, the site button opens the site and Back closes. */
    static void check(int button, String id, String site) {
        Activity screen = openFrom(button);
        // The first started activity is the store intent itself, fired while the screen opens and
        // before any tap.
        assertEquals("market://details?id=" + id, shadowOf(screen).getNextStartedActivity().getDataString());
        assertEquals("The app opens in the store", text(screen, R.id.tvZagolovok1_otzyv));
        assertEquals("Site of the developer", text(screen, R.id.btnSite));
        screen.findViewById(R.id.btnSite).performClick();
        // getNextStartedActivity hands out intents in order, so this reads the site intent rather
        // than the store one.
        assertEquals(site, shadowOf(screen).getNextStartedActivity().getDataString());
        tap(screen, "Back");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fullGrammar() {
        check(R.id.button_Grammar_PAID, "top.torlaza.grammar&hl=en", "https://language-learning.example");
    }

    @Test
    public void freePhonetics() {
        check(R.id.bu11, "ru.englishtenses.phonetics_free&hl=en", "https://language-learning.example");
    }

    @Test
    public void sentenceBuilder() {
        check(R.id.button_goto_Puzzle_2, "top.torlaza.builder&hl=en", "https://developer-site.example");
    }

    @Test
    public void tensesTable() {
        check(R.id.button_goto_Tenses_Trainer, "top.torlaza.table2&hl=en", "https://developer-site.example");
    }

    @Test
    public void irregularVerbs() {
        check(R.id.button_goto_200_I_V, "top.torlaza.irregular_verbs&hl=en", "https://developer-site.example");
    }

    @Test
    @Config(qualifiers = "ru")
    public void englishForBeginnersInRussian() {
        // Under the ru qualifier the hl parameter becomes ru.
        check(R.id.button_goto_base_constructions, "top.torlaza.constructions&hl=ru", "https://language-learning.example");
    }

    @Test
    public void withoutAStoreAppTheWebPageOpens() {
        // onlyBrowser is given the web store address before the screen opens, and the started
        // intent must carry that address instead of the market one.
        onlyBrowser("https://play.google.com/store/apps/details?id=top.torlaza.irregular_verbs&hl=en");
        Activity screen = openFrom(R.id.button_goto_200_I_V);
        assertEquals("https://play.google.com/store/apps/details?id=top.torlaza.irregular_verbs&hl=en",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
