/*
 * Robolectric tests for the irregular verbs table and the exercise and help screens reached from
 * the menu. The table is a grid of buttons whose ids are built from column and row: 1001 is the
 * first form of row 1 and 2003 the second form of row 3. Mark checkboxes sit at 9000 plus the row.
 * Cells, whole columns and groups can be shown or hidden, and column visibility comes back on a
 * later visit. Marks can be counted, saved, loaded and played in sequence on timers driven through
 * the main looper.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.torlaza.free_grammar.MenuTest.openFrom;
import static top.torlaza.free_grammar.MenuTest.tap;
import static top.torlaza.free_grammar.MenuTest.text;

@RunWith(RobolectricTestRunner.class)
public class VerbsExercisesTest {

    /** A fresh process: the columns as they first show, no visit yet. */
    @org.junit.Before
    public void freshProcess() {
        // These are assigned before each test so that column and visit state left by another test
        // does not carry in; only trueFlag starts true.
        Menu.clickCount = 0;
        Menu.trueFlag = Boolean.TRUE;
        Menu.trueFlagN = Menu.trueFlagB = Menu.trueFlagC = Boolean.FALSE;
    }

    static String form(Activity screen, int id) {
        // Button text is trimmed, so a hidden form compares as "".
        return ((Button) screen.findViewById(id)).getText().toString().trim();
    }

    static CheckBox mark(Activity screen, int row) {
        // Row r's mark checkbox has id 9000 + r, so row 22's is 9022.
        return screen.findViewById(9000 + row);
    }

    @Test
    public void cellsAndColumnsShowAndHideTheirForms() {
        HELP_tabl_nepr_glag screen = openFrom(R.id.buttonIV);
        assertEquals("be", form(screen, 1001));
        View grid = screen.findViewById(R.id.GridLayout_t);
        // The grid is measured at an exact 600 px width with free height and then laid out, so
        // that edges exist to compare; the headers must line up with their columns within 1 px.
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 600, grid.getMeasuredHeight());
        assertEquals(screen.findViewById(2001).getLeft(), screen.findViewById(R.id.tvNazv2_t).getLeft(), 1);
        assertEquals(screen.findViewById(3001).getRight(), screen.findViewById(R.id.tvNazv3_t).getRight(), 1);
        // Forms in columns 2 and 3 start hidden. Tapping 2003 reveals only that cell, "began", and
        // a second tap hides it again.
        assertEquals("", form(screen, 2001));
        screen.findViewById(2003).performClick();
        assertEquals("", form(screen, 3003));
        assertEquals("began", form(screen, 2003));
        screen.findViewById(2003).performClick();
        assertEquals("", form(screen, 2003));

        // B3_t reveals the whole third column down to row 40, while B1_t hides the first column
        // and its label becomes "show".
        screen.findViewById(R.id.B3_t).performClick();
        assertEquals("written", form(screen, 3040));
        screen.findViewById(R.id.B1_t).performClick();
        assertEquals("", form(screen, 1040));
        assertEquals("show", text(screen, R.id.B1_t));

        // With cbOtkrZakrPoTri on, one tap on a past-form cell reveals both past forms of that
        // row.
        screen.findViewById(R.id.cbOtkrZakrPoTri).performClick();
        screen.findViewById(2005).performClick();
        assertEquals("brought", form(screen, 2005));
        assertEquals("brought", form(screen, 3005));
    }

    @Test
    public void columnStatesComeBackOnALaterVisit() {
        HELP_tabl_nepr_glag first = openFrom(R.id.buttonIV);
        // Column 2 is shown and column 1 hidden. The new screen brings that back for row 21, with
        // column 3 still hidden as at the start.
        first.findViewById(R.id.B2_t).performClick();
        first.findViewById(R.id.B1_t).performClick();
        HELP_tabl_nepr_glag again = openFrom(R.id.buttonIV);
        assertEquals("gave", form(again, 2021));
        assertEquals("", form(again, 1021));
        assertEquals("", form(again, 3021));
    }

    @Test
    public void marksAreCountedSavedAndBroughtBack() {
        HELP_tabl_nepr_glag screen = openFrom(R.id.buttonIV);
        mark(screen, 2).performClick();
        mark(screen, 22).performClick();
        // tvNazv0_t counts checked marks. A new screen starts at 0, and only Load marks brings the
        // saved rows and their count back.
        assertEquals("2", text(screen, R.id.tvNazv0_t));
        tap(screen, "Save marks");

        HELP_tabl_nepr_glag later = openFrom(R.id.buttonIV);
        assertEquals("0", text(later, R.id.tvNazv0_t));
        tap(later, "Load marks");
        assertTrue(mark(later, 22).isChecked());
        assertEquals("2", text(later, R.id.tvNazv0_t));
    }

    @Test
    public void markedVerbsArePlayedOneAfterAnother() {
        HELP_tabl_nepr_glag screen = openFrom(R.id.buttonIV);
        mark(screen, 22).performClick();
        mark(screen, 40).performClick();
        tap(screen, "Play marked");
        // Timeline for marked rows 22 and 40: at 3.5 s the three forms of go are shown, 1.1 s
        // later its example sentence appears, and 6 s after that the display has moved on to
        // write.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertEquals("go  went  gone", text(screen, R.id.tvShow_13).replace('\u00a0', ' ').trim());
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertTrue(text(screen, R.id.tvShow_13).contains("They went to school."));
        ShadowLooper.idleMainLooper(6000, TimeUnit.MILLISECONDS);
        assertTrue(text(screen, R.id.tvShow_13).startsWith("write"));
    }

    @Test
    public void onlyMarkedRowsAndMarkAll() {
        HELP_tabl_nepr_glag screen = openFrom(R.id.buttonIV);
        mark(screen, 3).performClick();
        // cb01_t hides every row whose mark is unchecked, checked here through the parent rows of
        // marks 4 and 3. CB1_t then marks all 40 rows, and the count reads 40.
        screen.findViewById(R.id.cb01_t).performClick();
        assertEquals(View.GONE, ((View) mark(screen, 4).getParent()).getVisibility());
        assertEquals(View.VISIBLE, ((View) mark(screen, 3).getParent()).getVisibility());
        screen.findViewById(R.id.cb01_t).performClick();
        screen.findViewById(R.id.CB1_t).performClick();
        assertTrue(mark(screen, 40).isChecked());
        assertEquals("40", text(screen, R.id.tvNazv0_t));
    }

    @Test
    public void exercisesAreColouredAndScroll() {
        HELP_uprajneniya screen = openFrom(R.id.buttonCoolExercises);
        CharSequence body = ((TextView) screen.findViewById(R.id.tvUprajnenie1)).getText();
        assertTrue(body.toString().contains("He was taught by his father."));
        // The exercise text is a Spanned with more than three ForegroundColorSpans, so the
        // colouring applies to parts of the text rather than to the whole view.
        assertTrue(((Spanned) body).getSpans(0, body.length(), ForegroundColorSpan.class).length > 3);
        screen.findViewById(R.id.scrollToTop).performClick();
        screen.findViewById(R.id.buttonHelpBack_u).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void puzzleMenuOpensTheWordOrderHelp() {
        From_PUZZLE_Menu menu = openFrom(R.id.button_Puzzle_2);
        assertEquals("Sentence puzzle", text(menu, R.id.tvZag));
        tap(menu, "Help");
        android.content.Intent help = shadowOf(menu).getNextStartedActivity();
        // The help intent is captured from the menu and used to build the help activity, so it
        // runs with exactly the intent the menu sent.
        app.ui.WordOrderHelpActivity screen = org.robolectric.Robolectric.buildActivity(app.ui.WordOrderHelpActivity.class, help).setup().get();
        assertEquals(screen.getColor(R.color.lightOldRed), ((android.graphics.drawable.ColorDrawable) screen.findViewById(R.id.tv62).getBackground()).getColor());
        assertEquals(screen.getColor(R.color.blue4), ((android.graphics.drawable.ColorDrawable) screen.findViewById(R.id.tv75).getBackground()).getColor());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvPodskazka_12).getVisibility());
        assertEquals("Time - subject - verb - object - place", text(screen, R.id.tvWordOrder1));
        tap(screen, "Back");
        assertTrue(screen.isFinishing());
        tap(menu, "Back");
        assertTrue(menu.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void wordOrderHintHidesInLandscape() {
        app.ui.WordOrderHelpActivity screen = org.robolectric.Robolectric.buildActivity(app.ui.WordOrderHelpActivity.class).setup().get();
        // In landscape the hint is INVISIBLE, keeping its space, whereas in portrait it is
        // VISIBLE.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.tvPodskazka_12).getVisibility());
    }

    @Test
    @Config(qualifiers = "ru")
    public void constructionsMenuOpensItsHelp() {
        From_CONSTRUCTIONS_Menu menu = openFrom(R.id.buttonBC);
        tap(menu, "Help");
        android.content.Intent help = shadowOf(menu).getNextStartedActivity();
        app.ui.ConstructionsHelpActivity screen = org.robolectric.Robolectric.buildActivity(app.ui.ConstructionsHelpActivity.class, help).setup().get();
        CharSequence pattern = ((TextView) screen.findViewById(R.id.tvSposob2_1)).getText();
        assertEquals("It is easy to learn English.", pattern.toString());
        // Exactly two coloured spans mark the pattern parts of the example sentence.
        assertTrue(((Spanned) pattern).getSpans(0, pattern.length(), ForegroundColorSpan.class).length == 2);
        tap(screen, "Back");
        assertTrue(screen.isFinishing());
    }
}
