/*
 * Robolectric tests for the tense tables and the help screens around them. Several screens depend
 * on static Menu flags and on the device locale, which is set through Config qualifiers. Others
 * depend on timers, which are advanced with ShadowLooper.idleMainLooper so that tips hiding after
 * a delay can be checked at exact times. Screens that close as they open, or that offer the store,
 * are checked through isFinishing, the latest AlertDialog and the next started intent.
 */
package top.torlaza.free_grammar;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.torlaza.free_grammar.MenuTest.openFrom;
import static top.torlaza.free_grammar.MenuTest.text;

@RunWith(RobolectricTestRunner.class)
public class TenseScreensTest {

    @Test
    public void presentTableRedrawsCompactAndShowsItsTip() {
        // Set before the screen is created, so it opens with hints turned on.
        Menu.showHints = true;
        Frag_1 screen = openFrom(R.id.bu41);
        // The full table shows bracketed optional parts in both the English and Russian lines,
        // plus the irregular forms of the example verb.
        assertEquals("I ask [everyone, about the same] every day", text(screen, R.id.textView11));
        assertEquals("Я спрашиваю [всех, об одном и том же] каждый день", text(screen, R.id.textView12));
        assertEquals("ask - asked - asked", text(screen, R.id.tv_IV_frag_1));

        // The compact checkbox drops the bracketed parts, shortens the passive translation and
        // sets Menu.constructionsOpened; a second tap restores the full passive text.
        screen.findViewById(R.id.cb_compact_frag_1).performClick();
        assertTrue(Menu.constructionsOpened);
        assertEquals("I ask every day", text(screen, R.id.textView11));
        assertEquals("Я спрашиваю каждый день", text(screen, R.id.textView12));
        assertEquals("Меня спросили", text(screen, R.id.textView16pv));
        screen.findViewById(R.id.cb_compact_frag_1).performClick();
        assertEquals("Меня спросили/попросили уже", text(screen, R.id.textView16pv));

        // Tapping the label tv15 opens a tip dialog.
        screen.findViewById(R.id.textView15).performClick();
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) tip.findViewById(android.R.id.message)).getText().toString().startsWith("Please"));

        assertEquals(View.VISIBLE, screen.findViewById(R.id.sovet0).getVisibility());
        // Main-looper time is advanced in two steps. sovet0 hides after 30 s, and textViewAV1,
        // still visible at that point, hides after a further 60 s, which is 90 s from the start.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(View.GONE, screen.findViewById(R.id.sovet0).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textViewAV1).getVisibility());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(View.GONE, screen.findViewById(R.id.textViewAV1).getVisibility());
    }

    @Test
    public void pastAndFutureTablesAndTheStorePrompt() {
        Frag_2 past = openFrom(R.id.bu42);
        assertEquals("I asked him yesterday", text(past, R.id.textView21));
        assertEquals("Я спросил его вчера", text(past, R.id.textView22));

        Frag_3 future = openFrom(R.id.bu43);
        assertEquals("Я спрошу завтра", text(future, R.id.textView32));
        // Opening the future table also shows the store prompt. Its positive button starts the
        // store intent and finishes the screen once the looper has run the posted work.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=top.torlaza.tenses", shadowOf(future).getNextStartedActivity().getDataString());
        assertTrue(future.isFinishing());
    }

    @Test
    public void futureInThePastHidesTranslationsOutsideRussian() {
        Frag_4 screen = openFrom(R.id.bu44);
        // Outside the Russian locale the translation block is gone, while the formula text stays.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_perevod).getVisibility());
        assertEquals("would + V", text(screen, R.id.tv_fip12));
    }

    @Test
    @Config(qualifiers = "ru")
    public void futureInThePastKeepsTranslationsInRussian() {
        Frag_4 screen = openFrom(R.id.bu44);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_perevod).getVisibility());
    }

    @Test
    public void datedHelpScreensCloseAsTheyOpenAndReleaseTheirPlayers() {
        ActivityController<Frag_Help> help = MenuTest.controllerFrom(R.id.button_Instrukciya);
        // Both help screens finish while being created, and the key screen still hides its ad view
        // and shows its image.
        assertTrue(help.get().isFinishing());
        assertTrue(openFrom(R.id.b_Graf_Kluch).isFinishing());
        ActivityController<Frag_Help_Key> key = MenuTest.controllerFrom(R.id.button_KEY);
        assertTrue(key.get().isFinishing());
        assertEquals(View.GONE, key.get().findViewById(R.id.adView2).getVisibility());
        assertEquals(View.VISIBLE, key.get().findViewById(R.id.imageView1).getVisibility());
        // Destroying the controllers must move each screen's player to END, even though the
        // screens were already finishing.
        help.destroy();
        key.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(help.get().mediaPlayer).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(key.get().mediaPlayer).getState());
    }

    @Test
    public void viewTreeLogSkipsViewsWithoutIds() {
        Frag_1 screen = openFrom(R.id.bu41);
        // A layout and a text view, both without ids, are passed to traverseViews; the only
        // requirement is that it completes without throwing.
        android.widget.LinearLayout group = new android.widget.LinearLayout(screen);
        group.addView(new android.widget.LinearLayout(screen));
        group.addView(new TextView(screen));
        TenseHtml.traverseViews(screen, group, 0.0F);
    }

    @Test
    public void helpScreensShowTheirTexts() {
        assertEquals("Abbreviations", text(openFrom(R.id.button_HELP_sokrasch), R.id.tvZagolovok1_s));
        // The colour of tv22tobe is read from its ColorDrawable background and compared with
        // green2.
        HELP_to_be_to_have toBe = openFrom(R.id.bu51);
        assertEquals("am", text(toBe, R.id.tv22tobe));
        assertEquals(toBe.getColor(R.color.green2), ((android.graphics.drawable.ColorDrawable) toBe.findViewById(R.id.tv22tobe).getBackground()).getColor());
        Formuly formulas = openFrom(R.id.b_formuly_vremen);
        assertEquals("S + had + V3", text(formulas, R.id.tv24f));
        // A breadth-first walk from the decor view: ArrayDeque.pop takes from the head and add
        // appends at the tail. Every TextView, buttons included, must contain no "<", so no markup
        // is left unparsed in the formula texts.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(formulas.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.pop();
            if (view instanceof android.view.ViewGroup)
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) views.add(((android.view.ViewGroup) view).getChildAt(i));
            else if (view instanceof TextView) assertFalse(((TextView) view).getText().toString(), ((TextView) view).getText().toString().contains("<"));
        }
    }

    @Test
    public void perfectContinuousSwitchesToRussianAndBack() {
        HELP_dop_tenses screen = openFrom(R.id.button_DopPerfCont);
        // On a non-Russian device the toggle is hidden, yet performClick still runs its handler,
        // so the language can be switched anyway.
        assertEquals(View.GONE, screen.findViewById(R.id.button_dop_tenses_ru).getVisibility());
        assertTrue(text(screen, R.id.tvPoyasnen1).startsWith("Perfect Continuous shows"));
        Button toggle = screen.findViewById(R.id.button_dop_tenses_ru);
        // Each tap swaps the explanation language and flips the label between "In English" and "In
        // Russian".
        toggle.performClick();
        assertTrue(text(screen, R.id.tvPoyasnen1).contains("показывает"));
        assertEquals("In English", toggle.getText().toString());
        toggle.performClick();
        assertEquals("In Russian", toggle.getText().toString());
    }

    @Test
    @Config(qualifiers = "ru")
    public void perfectContinuousOffersRussianToRussianDevices() {
        HELP_dop_tenses screen = openFrom(R.id.button_DopPerfCont);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.button_dop_tenses_ru).getVisibility());
    }

    @Test
    public void compactTableHidesAndShowsItsParts() {
        HELP_Compact_Tabl screen = openFrom(R.id.b_CompactTabl);
        View part = screen.findViewById(R.id.imageViewShpora_tabl2_part_5);
        View empty = screen.findViewById(R.id.imageViewShpora_tabl2_part_5_pusto);
        // close_2 hides the parts and shows their empty placeholders. Tapping a placeholder
        // reveals its part, and tapping the part hides it again. open_2 then shows every part and
        // hides every placeholder, as checked on part 9.
        screen.findViewById(R.id.button_close_2).performClick();
        assertEquals(View.GONE, part.getVisibility());
        assertEquals(View.VISIBLE, empty.getVisibility());
        empty.performClick();
        assertEquals(View.VISIBLE, part.getVisibility());
        part.performClick();
        assertEquals(View.GONE, part.getVisibility());
        screen.findViewById(R.id.button_open_2).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imageViewShpora_tabl2_part_9).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.imageViewShpora_tabl2_part_9_pusto).getVisibility());
    }
}
