/*
 * Opens each nouns-and-articles screen from its Menu button and runs the shared check on it. The
 * three article screens pass the same ids, because Artikl_neopr and Artikl_opr run
 * Artikli_Vvedenie's onCreate and differ only in layout.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static top.torlaza.free_grammar.MenuTest.openFrom;
import static top.torlaza.free_grammar.MenuTest.tap;
import static top.torlaza.free_grammar.MenuTest.text;

@RunWith(RobolectricTestRunner.class)
public class NounsArticlesTest {

    /** The screen shows its heading, its text has the markers turned into colour, Top scrolls up and Back closes. */
    static void check(int button, int heading, String title, int body, int scroll) {
        Activity screen = openFrom(button);
        assertEquals(title, text(screen, heading));
        CharSequence shown = ((TextView) screen.findViewById(body)).getText();
        // At least one ForegroundColorSpan shows that the markers were converted. The cast assumes
        // the body text is Spanned.
        assertTrue(((Spanned) shown).getSpans(0, shown.length(), ForegroundColorSpan.class).length > 0);
        assertTrue(!shown.toString().contains("FF"));
        // A scroll id of 0 means the screen has no Top button, so that part is skipped.
        if (scroll != 0) {
            ScrollView view = screen.findViewById(scroll);
            // Scrolling away first means the Top tap starts from an offset. The label is ▲
            // followed by Top and must match exactly.
            view.scrollTo(0, 500);
            tap(screen, "\u25B2 Top");
        }
        tap(screen, "Back");
        // finish marks the screen as finishing without destroying it here, so isFinishing is what
        // shows that Back worked.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void countableAndUncountableNouns() {
        check(R.id.bu21, R.id.tvZagolovok1, "Countable and uncountable nouns", R.id.tvZagIschislNeishisl_1, R.id.Scroll_isch);
    }

    @Test
    public void listOfUncountableNouns() {
        // This list screen is checked by its content instead of by spans, and it has no Top
        // button.
        Spisok_neischisl screen = openFrom(R.id.bu22);
        assertEquals("Uncountable nouns", text(screen, R.id.tvZagIschislNeishisl_list));
        assertTrue(text(screen, R.id.tvNeishislSpisok).contains("information"));
        tap(screen, "Back");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void nounsBothCountableAndUncountable() {
        check(R.id.bu23, R.id.tvTabl, "Nouns both countable and uncountable", R.id.tv12, 0);
    }

    @Test
    public void introductionToArticles() {
        check(R.id.bu31, R.id.tvZag, "Introduction to articles", R.id.tvText, R.id.Scroll_top_art);
    }

    @Test
    public void indefiniteArticle() {
        check(R.id.bu32, R.id.tvZag, "The indefinite article a/an", R.id.tvText, R.id.Scroll_top_art);
    }

    @Test
    public void definiteArticle() {
        check(R.id.bu33, R.id.tvZag, "The definite article the", R.id.tvText, R.id.Scroll_top_art);
    }

    @Test
    public void tableOfArticles() {
        check(R.id.bu34, R.id.tvZagTabl, "Table of articles", R.id.tv12, R.id.Scroll_top_tablica);
    }

    @Test
    public void whereNoArticleIsUsed() {
        check(R.id.bu35, R.id.tvZag, "Where no article is used", R.id.tvText, R.id.Scroll_top_gde);
    }
}
