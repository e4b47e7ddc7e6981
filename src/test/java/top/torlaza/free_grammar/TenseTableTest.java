/*
 * Robolectric tests for the summary tense table and its trainer. In trainer mode a pronoun press
 * clears the table, then fills that pronoun's cells one at a time. Filling runs on a timer, moving
 * down columns or along rows, or one cell per press in pause mode. The main looper is stepped in 3
 * s units to see each cell appear, and cell normalises text so comparisons ignore layout spacing.
 */
package top.torlaza.free_grammar;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.torlaza.free_grammar.MenuTest.onlyBrowser;
import static top.torlaza.free_grammar.MenuTest.openFrom;
import static top.torlaza.free_grammar.MenuTest.text;

@RunWith(RobolectricTestRunner.class)
public class TenseTableTest {

    static String cell(android.app.Activity screen, String name) {
        int id = screen.getResources().getIdentifier(name, "id", screen.getPackageName());
        return text(screen, id).replace('\u00a0', ' ').replaceAll(" +", " ");
    }

    @Test
    public void tableShowsTheFormsOfAllFivePronouns() {
        SUM_tabl_vremen screen = openFrom(R.id.b_tabl_vremen);
        // Each cell holds five lines, one per pronoun, with "He" last; the fifth line of tv54tabl2
        // is its question form.
        assertEquals("I work\nWe work\nYou work\nThey work\nHe works", cell(screen, "tv22tabl1"));
        assertEquals("Had he been working?", cell(screen, "tv54tabl2").split("\n")[4]);
        // The pronoun buttons stay hidden until trainer mode starts.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_i_we_you_they_he).getVisibility());
    }

    @Test
    public void trainerModeShowsThePronounsAndLeaves() {
        SUM_tabl_vremen screen = openFrom(R.id.button_tenses_trainer);
        Button trainer = screen.findViewById(R.id.buttonTrainer);
        // The first tap enters trainer mode: it relabels the button STOP, shows the pronoun
        // buttons and enables the direction button. The second tap reverses all of this.
        trainer.performClick();
        assertEquals("STOP", trainer.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_i_we_you_they_he).getVisibility());
        assertTrue(screen.findViewById(R.id.buttonDirection).isEnabled());
        trainer.performClick();
        assertEquals("TRAINER", trainer.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_i_we_you_they_he).getVisibility());
    }

    @Test
    public void pronounFillsTheCellsOneByOneAndASecondPressStops() {
        SUM_tabl_vremen screen = openFrom(R.id.b_tabl_vremen);
        screen.findViewById(R.id.buttonTrainer).performClick();
        // button5 is the "He" button; pressing it empties the cells at once and names the pronoun
        // in the hint.
        screen.findViewById(R.id.button5).performClick();
        assertEquals("", cell(screen, "tv22tabl1"));
        assertTrue(text(screen, R.id.tvPodskazka).contains("(He)"));
        // After 3 s the first cell, tv22tabl1, has the He form, and after another 3 s the next
        // cell down, tv32tabl1, follows.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("He works", cell(screen, "tv22tabl1"));
        assertEquals("", cell(screen, "tv32tabl1"));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("He is working", cell(screen, "tv32tabl1"));

        // Pressing the same pronoun again stops the trainer; 60 s later tv23tabl1 is still empty,
        // so no timer kept filling.
        screen.findViewById(R.id.button5).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("TRAINER", ((Button) screen.findViewById(R.id.buttonTrainer)).getText().toString());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("", cell(screen, "tv23tabl1"));
    }

    @Test
    public void directionFillsByRows() {
        SUM_tabl_vremen screen = openFrom(R.id.b_tabl_vremen);
        screen.findViewById(R.id.buttonTrainer).performClick();
        // In "By rows" order, two 3 s steps from button2 fill tv22 and then tv23 beside it,
        // leaving tv32 below empty.
        screen.findViewById(R.id.buttonDirection).performClick();
        assertEquals("By rows", ((Button) screen.findViewById(R.id.buttonDirection)).getText().toString());
        screen.findViewById(R.id.button2).performClick();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals("We do not work", cell(screen, "tv23tabl1"));
        assertEquals("", cell(screen, "tv32tabl1"));
    }

    @Test
    public void pauseModeFillsOneCellAPress() {
        SUM_tabl_vremen screen = openFrom(R.id.b_tabl_vremen);
        // With the pause checkbox on, the pronoun press fills only the first cell and each Pause
        // press fills the next. Turning it off returns to the timer, which has filled tv42tabl1
        // after 3 s.
        screen.findViewById(R.id.cb_vkl_rej_rab_s_Pauzami).performClick();
        screen.findViewById(R.id.button1).performClick();
        assertEquals("I work", cell(screen, "tv22tabl1"));
        assertEquals("", cell(screen, "tv32tabl1"));
        screen.findViewById(R.id.buttonPause).performClick();
        assertEquals("I am working", cell(screen, "tv32tabl1"));
        assertEquals("", cell(screen, "tv42tabl1"));

        screen.findViewById(R.id.cb_vkl_rej_rab_s_Pauzami).performClick();
        screen.findViewById(R.id.button1).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("I have worked", cell(screen, "tv42tabl1"));
    }

    @Test
    public void restartOpensTheTableAfresh() {
        SUM_tabl_vremen screen = openFrom(R.id.b_tabl_vremen);
        // Restart finishes the screen and starts a new instance of the same activity, so the table
        // opens in its starting state.
        screen.findViewById(R.id.buttonRestart).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(SUM_tabl_vremen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contractedFormsAreColouredByColumn() {
        SUM_tabl_vremen_sokr screen = openFrom(R.id.b_tabl_vremen_sokr);
        // The contracted table holds two lines per cell, and its column background comes from
        // blue3.
        assertEquals("I don't work\nHe doesn't work", cell(screen, "tv23tabl1sokr"));
        int id = screen.getResources().getIdentifier("tv23tabl2sokr", "id", screen.getPackageName());
        assertEquals(screen.getColor(R.color.blue3), ((android.graphics.drawable.ColorDrawable) screen.findViewById(id).getBackground()).getColor());
    }

    @Test
    public void markerTableShowsTheUpdatePromptAndCloses() {
        Tabl_s_markerami screen = openFrom(R.id.b_tabl_s_markerami);
        // The marker table finishes as it opens but leaves the update prompt showing. With only
        // the web address set up through onlyBrowser, the positive button opens the web store page
        // and dismisses the prompt.
        assertTrue(screen.isFinishing());
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        onlyBrowser("https://play.google.com/store/apps/details?id=top.torlaza.tenses");
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://play.google.com/store/apps/details?id=top.torlaza.tenses", shadowOf(screen).getNextStartedActivity().getDataString());
        assertFalse(prompt.isShowing());
    }
}
