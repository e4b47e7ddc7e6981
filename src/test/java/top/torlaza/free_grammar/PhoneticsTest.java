/*
 * Robolectric tests for the phonetics screen Fonetich_znaki, the reading-rules screen and a few
 * reference screens, each reached through its menu button with MenuTest.openFrom or
 * controllerFrom. Sound is checked in two ways. Phoneme buttons go through the media player, whose
 * shadow is fed fake media info. Words and transcriptions go through the speech engine shadow,
 * which must be initialised by hand with speech() after the screen exists. Lifecycle steps are
 * then driven to check that both the engine and the player end up released.
 */
package top.torlaza.free_grammar;

import android.app.AlertDialog;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.torlaza.free_grammar.MenuTest.openFrom;
import static top.torlaza.free_grammar.MenuTest.text;

@RunWith(RobolectricTestRunner.class)
public class PhoneticsTest {

    /**
     * Resolves a view id from its resource name at run time, so tests can build names such as
     * "ll_" + k in a loop instead of naming every R.id constant.
     */
    static LinearLayout row(android.app.Activity screen, String name) {
        return screen.findViewById(screen.getResources().getIdentifier(name, "id", screen.getPackageName()));
    }

    /** The speech engine, which the device starts: it reports that it is ready. */
    static ShadowTextToSpeech speech() {
        // Takes the most recently created engine, so this must be called after the screen under
        // test has been built. Calling onInit with SUCCESS lets the screen go on to set its
        // language and voice as it would once an engine reported ready.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    @Test
    public void phonemeButtonPlaysItsSoundAndASecondTapStopsIt() throws Exception {
        List<DataSource> played = new ArrayList<>();
        // Every data source the player is prepared with is recorded, and each gets a 300 ms
        // duration with no preparation delay, so playback starts at once and the number of
        // requested sounds can be counted.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(300, 0);
        });
        Fonetich_znaki screen = openFrom(R.id.bu12);
        int buttons = 0;
        // k runs 1, 4, 7, ..., 31, which is eleven rows, and their children together must come to
        // 44 phoneme buttons.
        for (int k = 1; k <= 31; k += 3) buttons += row(screen, "ll_" + k).getChildCount();
        assertEquals(44, buttons);

        // The fourth child of row ll_16 is the θ button; the all-caps check ensures the symbol is
        // shown as written rather than upper-cased.
        Button theta = (Button) row(screen, "ll_16").getChildAt(3);
        assertEquals("θ", theta.getText().toString());
        assertFalse(theta.isAllCaps());
        theta.performClick();
        // A tap sets currentSoundPath from the button text inside the vse asset folder, prepares
        // it once and starts it; a second tap on the same button stops it rather than restarting
        // it.
        assertEquals("vse/θ.mp3", screen.currentSoundPath);
        assertEquals(1, played.size());
        assertTrue(screen.mediaPlayer.isPlaying());
        theta.performClick();
        assertFalse(screen.mediaPlayer.isPlaying());
        // Opening the asset by that same path proves the file named after the symbol is packaged,
        // with its byte length fixed at 504.
        assertEquals(504, screen.getAssets().openFd("vse/θ.mp3").getLength());
    }

    @Test
    public void wordsAndBritishTranscriptionsSpeakTheWord() {
        // The controller is kept so that pause, stop and destroy can later be driven on the same
        // screen.
        org.robolectric.android.controller.ActivityController<Fonetich_znaki> controller = MenuTest.controllerFrom(R.id.bu12);
        Fonetich_znaki screen = controller.get();
        ShadowTextToSpeech tts = speech();
        // Row ll_2 holds the words, and its second child is "unit".
        Button word = (Button) row(screen, "ll_2").getChildAt(1);
        assertEquals("unit", word.getText().toString());
        word.performClick();
        assertEquals("unit", tts.getLastSpokenText());
        // Tapping a British transcription speaks its word and switches the engine to en-GB with a
        // voice whose features include "female".
        row(screen, "ll_3_GB").getChildAt(0).performClick();
        assertEquals("read", tts.getLastSpokenText());
        assertEquals(new java.util.Locale("en", "GB"), tts.getCurrentLanguage());
        assertTrue(tts.getCurrentVoice().getFeatures().contains("female"));
        // After teardown the engine must be shut down and the player in its END state, meaning
        // released.
        controller.pause().stop().destroy();
        assertTrue(tts.isShutdown());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(screen.mediaPlayer).getState());
    }

    @Test
    public void voiceTypeZeroAsksForAMaleVoice() {
        // Voice type 0 passed to init selects a voice with the "male" feature; speech() then
        // completes initialisation of the engine this helper has just created.
        new app.ui.TextToSpeechHelper().init(org.robolectric.RuntimeEnvironment.getApplication(), 0);
        assertTrue(speech().getCurrentVoice().getFeatures().contains("male"));
    }

    @Test
    public void checkboxesShowAndHideTheirRows() {
        Fonetich_znaki screen = openFrom(R.id.bu12);
        // ch1 toggles the main row ll_32 while its GB counterpart stays visible, and ch3 toggles
        // the US rows; a second tap on ch1 brings ll_32 back.
        screen.findViewById(R.id.ch1).performClick();
        assertEquals(View.GONE, row(screen, "ll_32").getVisibility());
        assertEquals(View.VISIBLE, row(screen, "ll_32_GB").getVisibility());
        screen.findViewById(R.id.ch3).performClick();
        assertEquals(View.GONE, row(screen, "ll_5_US").getVisibility());
        screen.findViewById(R.id.ch1).performClick();
        assertEquals(View.VISIBLE, row(screen, "ll_32").getVisibility());
    }

    @Test
    public void helpOpensItsDialog() {
        Fonetich_znaki screen = openFrom(R.id.bu12);
        // Help is called directly with a null view, the way an onClick handler would be invoked,
        // so it must not rely on its argument.
        screen.Help(null);
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(help.isShowing());
        assertTrue(((android.widget.TextView) help.findViewById(android.R.id.message)).getText().toString().startsWith("How to use"));
    }

    @Test
    public void readingRuleExamplesAreSpokenFirstAtOnceThenQueued() {
        org.robolectric.android.controller.ActivityController<Pravila_chteniya> controller = MenuTest.controllerFrom(R.id.bu13);
        Pravila_chteniya screen = controller.get();
        ShadowTextToSpeech tts = speech();
        assertEquals("[cat, map, bag]", text(screen, R.id.tv23));
        screen.findViewById(R.id.tv23).performClick();
        // Tapping the example line speaks each listed item. The last item keeps the space after
        // its comma (" bag") and was queued with QUEUE_ADD, while "cat", third from the end, went
        // out first.
        assertEquals(" bag", tts.getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_ADD, tts.getQueueMode());
        List<String> spoken = tts.getSpokenTextList();
        assertEquals("cat", spoken.get(spoken.size() - 3));
        // The spoken list size is compared before and after, so tapping tv21 must add nothing.
        int before = spoken.size();
        screen.findViewById(R.id.tv21).performClick();
        assertEquals(before, tts.getSpokenTextList().size());
        // Destroy alone must be enough to release the screen's player.
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(screen.player).getState());
    }

    @Test
    public void topScreensAndTheEndingRule() {
        // Each assertion opens a separate screen. The two intro screens are checked only by how
        // their main text starts, while the -s/-es rule's example line is compared whole.
        assertTrue(text(openFrom(R.id.buttonTop_fonetika), R.id.tvSprInfo).startsWith("The main things about English sounds"));
        assertTrue(text(openFrom(R.id.buttonTop_all), R.id.tvSprInfo_all).startsWith("The main things about English grammar"));
        assertEquals("pass - passes, wash - washes, watch - watches, go - goes", text(openFrom(R.id.buttonRule_S_ES), R.id.tvOkonch2));
    }

    @Test
    public void wordOrderChartIsColouredByPlace() {
        // Each cell's background is a ColorDrawable compared against a colour resource, so tv41,
        // tv53 and tv76 carry different place colours; the hint tvPodskazka_12 shows in the
        // default portrait configuration.
        HELP_poryadok_slov screen = openFrom(R.id.buttonOrder);
        assertEquals(screen.getColor(R.color.blue4), ((android.graphics.drawable.ColorDrawable) screen.findViewById(R.id.tv41).getBackground()).getColor());
        assertEquals(screen.getColor(R.color.lightRed), ((android.graphics.drawable.ColorDrawable) screen.findViewById(R.id.tv53).getBackground()).getColor());
        assertEquals(screen.getColor(R.color.yellow6), ((android.graphics.drawable.ColorDrawable) screen.findViewById(R.id.tv76).getBackground()).getColor());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvPodskazka_12).getVisibility());
    }
}
