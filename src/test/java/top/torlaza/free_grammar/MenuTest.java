/*
 * Checks Menu under Robolectric: its labels and language chooser, the colour scheme, the rotating
 * own banner, the screen each button starts, the store fallbacks, the blocks shown per device
 * language, and the ad setup and teardown. The static helpers open, controllerFrom, openFrom, tap
 * and text are shared with the other screen tests. Those tests reach every screen through a Menu
 * button, as a user does. Several tests set static Menu fields or saved preferences before opening
 * Menu, so that state is in place when the screen is built.
 */
package top.torlaza.free_grammar;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    static Menu open() {
        // setup drives the activity through create, start and resume and makes it visible, so the
        // returned Menu is ready for clicks.
        return Robolectric.buildActivity(Menu.class).setup().get();
    }

    /** Opens Menu, taps the button and opens the screen it starts, as the user would. */
    @SuppressWarnings("unchecked")
    static <T extends android.app.Activity> org.robolectric.android.controller.ActivityController<T> controllerFrom(int buttonId) {
        Menu menu = open();
        menu.findViewById(buttonId).performClick();
        // The click only records the intent, and the target screen is built here from the intent's
        // component class. The button must therefore start an explicit intent, or this fails.
        Intent started = shadowOf(menu).getNextStartedActivity();
        try {
            Class<T> cls = (Class<T>) Class.forName(started.getComponent().getClassName());
            org.robolectric.android.controller.ActivityController<T> screen = Robolectric.buildActivity(cls, started).setup();
            // Runs what the new screen posted to the main looper during setup before the caller
            // reads it.
            ShadowLooper.idleMainLooper();
            return screen;
        } catch (ClassNotFoundException e) {
            // Turns a missing class into a test failure instead of a checked exception that
            // callers would have to declare.
            throw new AssertionError(e);
        }
    }

    static <T extends android.app.Activity> T openFrom(int buttonId) {
        // The type argument is unchecked. Callers assign the result to the screen class they
        // expect, and a wrong class fails with ClassCastException at that assignment.
        return MenuTest.<T>controllerFrom(buttonId).get();
    }

    /** Taps the visible button that shows this label. */
    static void tap(android.app.Activity activity, String label) {
        View button = find(activity.getWindow().getDecorView(), label);
        if (button == null) throw new AssertionError("no button " + label);
        button.performClick();
    }

    private static View find(View view, String label) {
        // Hidden subtrees are skipped, so a button inside a gone layout never matches. The search
        // is depth-first, and the first match wins.
        if (view.getVisibility() != View.VISIBLE) return null;
        // The label must equal the button's shown text exactly, after any HTML conversion,
        // including case and symbols.
        if (view instanceof Button && ((Button) view).getText().toString().equals(label)) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String text(android.app.Activity activity, int id) {
        // The text is trimmed, so whitespace around layout texts does not affect comparisons.
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void launcherOpensMenuWithItsSectionsAndOwnBanner() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // The manifest's first launcher activity must be Menu.
        assertEquals(Menu.class.getName(), found.get(0).activityInfo.name);

        Menu menu = Robolectric.buildActivity(Menu.class, launch).setup().get();
        assertEquals("Start here", text(menu, R.id.tv_nachalo));
        assertEquals("Tenses", text(menu, R.id.tv_tenses_1));
        assertEquals("Phonetics, nouns, articles", text(menu, R.id.tv_phonetics_1));
        assertEquals("Tests", text(menu, R.id.tv_Tests_1));
        assertEquals("English Grammar", ((TextView) menu.getSupportActionBar().getCustomView()).getText().toString());
        assertFalse(((Button) menu.findViewById(R.id.bu13)).isAllCaps());
        // Besides the labels, this checks that the bar title is a custom TextView, that bu13 keeps
        // its mixed case and that the ad view starts hidden.
        assertEquals(View.GONE, menu.findViewById(R.id.adView1).getVisibility());
    }

    @Test
    public void savedLanguageShowsTheLabelsInIt() {
        TenseHtml.saveLanguage(RuntimeEnvironment.getApplication(), "ru");
        Menu menu = open();
        assertEquals("Времена", text(menu, R.id.tv_tenses_1));
        // With a saved language, no chooser fragment is added.
        assertNull(menu.getFragmentManager().findFragmentByTag("missiles"));
    }

    @Test
    @Config(qualifiers = "de")
    public void otherDeviceLanguageOpensNoChooser() {
        // A device language of de gets no chooser either, while uk below does.
        assertNull(open().getFragmentManager().findFragmentByTag("missiles"));
    }

    @Test
    @Config(qualifiers = "uk")
    public void chooserSavesANewLanguageAndStartsMenuAgainInIt() {
        Menu menu = open();
        DialogFragment chooser = (DialogFragment) menu.getFragmentManager().findFragmentByTag("missiles");
        AlertDialog dialog = (AlertDialog) chooser.getDialog();
        assertEquals("Choose the language", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        // Item 2 of the list is Russian, and the item indices used below rely on that order.
        assertEquals("Russian", dialog.getListView().getAdapter().getItem(2));

        shadowOf(dialog).clickOnItem(2);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the restart work posted by the positive button run.
        ShadowLooper.idleMainLooper();

        assertEquals("ru", TenseHtml.getSavedLanguage(menu));
        assertTrue(menu.isFinishing());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) menu.getSystemService(Context.ALARM_SERVICE));
        // The restart is scheduled as an alarm whose PendingIntent names Menu, and a reopened Menu
        // then shows the saved language.
        Intent restart = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(Menu.class.getName(), restart.getComponent().getClassName());
        assertEquals("Времена", text(open(), R.id.tv_tenses_1));
    }

    @Test
    @Config(qualifiers = "uk")
    public void chooserWithoutAChoiceOnlyCloses() {
        Menu menu = open();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) menu.getFragmentManager().findFragmentByTag("missiles")).getDialog();
        // Pressing negative after picking an item saves nothing, so the next open shows the
        // chooser again.
        shadowOf(dialog).clickOnItem(1);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        menu = open();
        dialog = (AlertDialog) ((DialogFragment) menu.getFragmentManager().findFragmentByTag("missiles")).getDialog();
        // Pressing positive with no item picked leaves the screen open and the saved language
        // empty.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(menu.isFinishing());
        assertEquals("", TenseHtml.getSavedLanguage(menu));

        shadowOf(dialog).clickOnItem(2);
        // A pick followed by back is not carried over: the next Menu's positive button still acts
        // as no choice.
        dialog.onBackPressed();
        menu = open();
        dialog = (AlertDialog) ((DialogFragment) menu.getFragmentManager().findFragmentByTag("missiles")).getDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(menu.isFinishing());
    }

    @Test
    public void colourSchemeSwitchesBetweenGrayAndColourAndIsStored() {
        Menu menu = open();
        View toggle = menu.findViewById(R.id.button_color_scheme);
        toggle.performClick();
        // Menu_BG goes to 1 on the first tap and to 2 on the second, and each value is stored at
        // once.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(menu).getInt("Menu_BG", 0));
        int gray = menu.getColor(R.color.gray93);
        // In scheme 1, all seven section bars share gray93.
        for (int id : new int[]{R.id.tv_nachalo_2, R.id.tv_phonetics_2, R.id.tv_tenses_2, R.id.tv_spr_2, R.id.tv_trainers_2, R.id.tv_Tests_2, R.id.tv_Versions_2}) {
            assertEquals(gray, ((ColorDrawable) menu.findViewById(id).getBackground()).getColor());
        }
        toggle.performClick();
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(menu).getInt("Menu_BG", 0));
        // Scheme 2 gives each bar its own colour; only the first and last bars are checked.
        assertEquals(menu.getColor(R.color.red__2), ((ColorDrawable) menu.findViewById(R.id.tv_nachalo_2).getBackground()).getColor());
        assertEquals(menu.getColor(R.color.yellow__2), ((ColorDrawable) menu.findViewById(R.id.tv_Versions_2).getBackground()).getColor());
    }

    @Test
    public void ownBannerCyclesAndOpensTheSite() {
        // The index is set before opening, so the rotation starts from a known image.
        Menu.bannerIndex = 1;
        Menu menu = open();
        ImageView banner = menu.findViewById(R.id.imageView1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The looper clock advances 3 s, then 6 s more, and the drawable's resource id pins the
        // image reached after each step.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(R.drawable.banner_2, shadowOf(banner.getDrawable()).getCreatedFromResId());
        ShadowLooper.idleMainLooper(6000, TimeUnit.MILLISECONDS);
        assertEquals(R.drawable.banner_6, shadowOf(banner.getDrawable()).getCreatedFromResId());

        banner.performClick();
        Intent site = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(Uri.parse(Menu.siteUrl), site.getData());
    }

    @Test
    public void eachButtonOpensItsScreenAndCarriesTheRing() {
        // Pairs each button id with the activity class it must start; several buttons share a
        // target.
        Object[][] targets = {
                {R.id.b_sum_tabl_s_markerami, Tabl_s_markerami.class}, {R.id.b_tabl_s_markerami, Tabl_s_markerami.class},
                {R.id.button_Instrukciya, Frag_Help.class}, {R.id.button_HELP_sokrasch, HELP_sokrascheniya.class},
                {R.id.button_KEY, Frag_Help_Key.class}, {R.id.bu52, Frag_Help_Key.class}, {R.id.b_Graf_Kluch, Graf_Kluch.class},
                {R.id.bu51, HELP_to_be_to_have.class}, {R.id.button_DopPerfCont, HELP_dop_tenses.class},
                {R.id.buttonOrder, HELP_poryadok_slov.class}, {R.id.buttonRule_S_ES, HELP_pravilo_s_es.class},
                {R.id.buttonTop_fonetika, Top_fonetika.class}, {R.id.buttonTop_all, Top_all.class},
                {R.id.b_tabl_vremen, SUM_tabl_vremen.class}, {R.id.button_tenses_trainer, SUM_tabl_vremen.class},
                {R.id.b_tabl_vremen_sokr, SUM_tabl_vremen_sokr.class}, {R.id.b_formuly_vremen, Formuly.class},
                {R.id.b_CompactTabl, HELP_Compact_Tabl.class}, {R.id.bu53, HELP_Compact_Tabl.class},
                {R.id.button_Grammar_PAID, Goto_Grammar_PAID.class}, {R.id.bu11, Goto_Grammar_Vvedenie_FREE.class},
                {R.id.bu12, Fonetich_znaki.class}, {R.id.bu13, Pravila_chteniya.class},
                {R.id.bu21, Ischisl_neischisl.class}, {R.id.bu22, Spisok_neischisl.class}, {R.id.bu23, Spisok_i_ischisl_i_net.class},
                {R.id.bu31, Artikli_Vvedenie.class}, {R.id.bu32, Artikl_neopr.class}, {R.id.bu33, Artikl_opr.class},
                {R.id.bu34, Tablica_artiklei.class}, {R.id.bu35, Gde_ne_ispolz_artikli.class},
                {R.id.bu41, Frag_1.class}, {R.id.bu42, Frag_2.class}, {R.id.bu43, Frag_3.class}, {R.id.bu44, Frag_4.class},
                {R.id.b_tests_1, Frag_Tests.class}, {R.id.b_tests_2, Testy_More.class}, {R.id.buttonIV, HELP_tabl_nepr_glag.class},
                {R.id.button_Puzzle, From_PUZZLE_Menu.class}, {R.id.button_Puzzle_2, From_PUZZLE_Menu.class},
                {R.id.buttonCoolExercises, HELP_uprajneniya.class}, {R.id.buttonCoolExercises_2, HELP_uprajneniya.class},
                {R.id.button_goto_200_I_V, Goto_English_200_Irregular_Verbs.class},
                {R.id.button_goto_Puzzle, Goto_English_Sentence_Builder.class}, {R.id.button_goto_Puzzle_2, Goto_English_Sentence_Builder.class},
                {R.id.button_goto_Tenses_Trainer, Goto_English_Tenses_Table.class},
        };
        Menu menu = open();
        Button previous = null;
        Drawable previousOwn = null;
        // One Menu serves every click. getNextStartedActivity consumes one intent per click, so
        // each check sees only that click's intent.
        for (Object[] target : targets) {
            Button button = menu.findViewById((Integer) target[0]);
            Drawable own = button.getBackground();
            button.performClick();
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(((Class<?>) target[1]).getName(), started.getComponent().getClassName());
            // A tapped button gets a different background, and the button tapped before it gets
            // its own background back, so only the latest tap stays marked. This check depends on
            // the order of the table.
            assertNotSame(own, button.getBackground());
            if (previous != null) assertSame(previousOwn, previous.getBackground());
            previous = button;
            previousOwn = own;
        }
    }

    /** No store app: only a browser takes the given web address. */
    static void onlyBrowser(String url) {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        // With checkActivities on, startActivity throws ActivityNotFoundException for any intent
        // that nothing resolves, such as the market: one. That makes the code that falls back to
        // the web address run.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void developerPageFallsBackToTheWebPage() {
        Menu menu = open();
        menu.findViewById(R.id.button_goto_to_PageRazrab_2).performClick();
        // Before the browser setup any intent starts, so the market address is recorded as it is.
        assertEquals("market://dev?id=DEVELOPER_ID", shadowOf(menu).getNextStartedActivity().getDataString());

        // After this only the web address resolves, so the second developer button must fall back
        // to it.
        onlyBrowser("https://publisher.example");
        menu.findViewById(R.id.button_goto_PageRazrab).performClick();
        assertEquals("https://publisher.example", shadowOf(menu).getNextStartedActivity().getDataString());
        // This only checks that the scroll button's click does not throw.
        menu.findViewById(R.id.scrollToTop).performClick();
    }

    @Test
    @Config(qualifiers = "ru")
    public void russianDeviceGetsTheConstructionsSection() {
        Menu menu = open();
        // On a ru device the English-only blocks are gone, and buttonBC opens the constructions
        // menu.
        assertEquals(View.GONE, menu.findViewById(R.id.ll_2_trainers_for_EN).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.ll_REKL_2_EN).getVisibility());
        menu.findViewById(R.id.buttonBC).performClick();
        assertEquals(From_CONSTRUCTIONS_Menu.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.button_goto_base_constructions).performClick();
        assertEquals(Goto_English_for_Beginners.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherDevicesHideTheRussianBlocks() {
        Menu menu = open();
        assertEquals(View.GONE, menu.findViewById(R.id.ll_2_trainers).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.ll_2a_trainers).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.ll_REKL_2).getVisibility());
        menu.findViewById(R.id.buttonBC).performClick();
        // On other devices, buttonBC starts nothing.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void rewardedAdLoadLeavesNoAd() throws Exception {
        // A non-null ad is planted so the test can see the load path replace it with null.
        Menu.rewardedAd = new RewardedAd();
        org.robolectric.android.controller.ActivityController<Menu> controller = Robolectric.buildActivity(Menu.class).setup();
        // The test polls rather than asserting at once. The loop gives up after 100 × 20 ms = 2 s
        // and leaves a still-set field for the assertion to report.
        for (int i = 0; i < 100 && Menu.rewardedAd != null; i++) Thread.sleep(20);
        assertNull(Menu.rewardedAd);
        assertNotNull(Menu.bannerAdView);
        controller.pause().stop().destroy();
        // Destroying the screen must shut down its scheduler, so no timed work outlives it.
        assertTrue(controller.get().scheduler.isShutdown());
    }
}
