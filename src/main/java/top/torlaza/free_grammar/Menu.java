/*
 * Runs the app's main menu screen and holds static state that any class can reach through public
 * fields. onCreate applies the saved or device language before inflating the layout. It loads a
 * banner ad, and a failed load swaps in a timed rotation of bundled images. It also starts an
 * executor that reloads a rewarded ad every 180 seconds until onDestroy stops it. Heading and
 * button texts are parsed as HTML, and most button clicks call highlightButton before starting
 * another activity. Color_or_Lite_or_Gray restyles every section and saves the mode, and the
 * static helpers map ten verbs to their forms and strip X markers.
 */
package top.torlaza.free_grammar;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.ui.LanguageChoiceDialog;

/**
 * Extends AppCompatActivity, which provides getSupportActionBar for the custom title bar. The
 * fields below mix per-instance view state with public static values. The static values keep their
 * contents while the class stays loaded, so a new Menu instance starts with whatever an earlier
 * one left in them.
 */
public class Menu extends AppCompatActivity {

    /**
     * Tag under which the rewarded-ad callbacks write their Log.i messages, both the failure
     * message and the "onAdLoaded" notice.
     */
    private final String		logTag                      = "Menu";

    /**
     * Filled in onCreate from TenseHtml.getSavedLanguage. A non-empty code is applied as the
     * locale before the layout is inflated. An empty string keeps the device locale and leads to
     * the language-dialog check instead.
     */
    public static String appLanguage;
    /**
     * Written only in the branch where no app language was saved. Its value decides whether
     * LanguageChoiceDialog is shown.
     */
    public static String deviceLanguage;
    /**
     * Button whose background highlightButton restores on the next tap. onCreate seeds it with
     * button_Instrukciya. Because the field is static, a later Menu sees the previous value until
     * its own onCreate overwrites it.
     */
    static Button lastClickedButton;
    /**
     * Background that lastClickedButton had before highlightButton replaced it with the selection
     * drawable. It is always written together with lastClickedButton, so the pair stays
     * consistent.
     */
    static Drawable lastClickedBackground;

    // Russian forms of the current verb, filled by setPhraseSet
    public static String presentSimple, presentContinuous, presentPerfect, presentPerfectContinuous;
    public static String pastSimple, pastContinuous, pastPerfect, pastPerfectContinuous;
    public static String futureSimple, futureContinuous, futurePerfect, futurePerfectContinuous;
    /**
     * There are nine passive fields, with no perfect-continuous passive, against twelve active
     * ones. Every branch of setPhraseSet assigns all 21, so after a matching call none of them
     * keeps a value from an earlier verb.
     */
    public static String passivePresentSimple, passivePresentContinuous, passivePresentPerfect;
    public static String passivePastSimple, passivePastContinuous, passivePastPerfect;
    public static String passiveFutureSimple, passiveFutureContinuous, passiveFuturePerfect;

    public static double coefficient;
    /**
     * Holds the latest rewarded ad delivered by the scheduled load in onCreate. A failed load sets
     * it back to null, so a null value here means the last attempt did not succeed or none has
     * finished yet.
     */
    public static RewardedAd rewardedAd;
    /**
     * Single-thread executor created in onCreate and shut down in onDestroy. onDestroy calls
     * shutdownNow on it without a null check, so it relies on onCreate having reached the line
     * that creates it.
     */
    ScheduledExecutorService scheduler;
    /**
     * Banner ad view from R.id.adView1. Its listener switches visibility between this view and
     * bannerImageView, so exactly one of the two is shown once the load has an outcome.
     */
    static AdView bannerAdView;
    public static int selectedIndex;
    public static String selectedText;
    public static TextView resultView;
    public static String resultText;
    /**
     * Written once per onCreate from TenseHtml.getScreenDiagonalInches, using the application
     * context.
     */
    static double screenDiagonalInches;

    public static Boolean firstRun = Boolean.TRUE;
    public static Boolean restartPending = Boolean.FALSE;
    public static Boolean settingsChanged = Boolean.FALSE;
    public static Boolean hintShown = Boolean.FALSE;
    public static int openCount = 0;
    /**
     * Raised by one on each tap of the buttonIV irregular-verbs button, before HELP_tabl_nepr_glag
     * starts. It therefore counts taps, including any whose activity start later fails.
     */
    public static int clickCount = 0;
    /**
     * Set to "Frag_Menu_Trainers" by that same buttonIV tap, just before the activity starts.
     */
    public static String lastScreenName = "";
    public static boolean showHints = true;
    public static boolean showMarkers = true;
    public static boolean showColors = true;
    public static int selectedTense = -1;
    public static int selectedForm = -1;
    public static int selectedPerson = -1;
    public static int selectedVerb = -1;
    public static boolean exerciseDone = false;
    public static boolean soundEnabled = true;
    static int launchCount = 0;
    public static String lastAnswer = "";
    public static String lastQuestion = "";
    public static boolean firstQuestion = true;
    public static int correctCount = 0;
    public static int wrongCount = 0;
    public static int totalCount = 0;
    /**
     * Default verb in three languages. "ask" and "спрашиваю" are also the first keys checked by
     * pastSimple and setPhraseSet.
     */
    public static String currentVerbEN = "ask";
    public static String currentVerbRU = "спрашиваю";
    public static String currentVerbES = "pregunto";
    public static Boolean trainerOpened = Boolean.FALSE;
    public static Boolean testOpened = Boolean.FALSE;
    public static Boolean puzzleOpened = Boolean.FALSE;
    public static Boolean constructionsOpened = Boolean.FALSE;
    /**
     * Shown state of the four columns of HELP_tabl_nepr_glag, kept for later visits: the first
     * column starts shown, the others hidden.
     */
    public static Boolean trueFlag = Boolean.TRUE, trueFlagN = Boolean.FALSE, trueFlagB = Boolean.FALSE, trueFlagC = Boolean.FALSE;
    /**
     * The package in which Frag_1 looks up its table strings by name.
     */
    public static String stringsPackage = "top.torlaza.free_grammar";
    /**
     * Web address opened by a tap on the fallback banner image, which is shown when the banner ad
     * fails to load.
     */
    public static String siteUrl = "https://publisher.example";
    /**
     * Starts at -1. onCreate replaces it with the saved font size, and any negative result becomes
     * 1.1.
     */
    public static float fontScale = -1.0F;
    public static float textScale = -1.0F;
    /**
     * Overwritten in onCreate with the string resource R.string.Tablet.
     */
    public static String tabletMarker = "0";
    public static String lastTopic = "";
    /**
     * Lower-cased language code of the device locale, read in onCreate. The codes "ru", "uk" and
     * "be" decide which trainer layouts are hidden and which of two buttons get click listeners.
     */
    public static String systemLanguage = "";
    public static int selectedTopic = -1;
    static int screenMode = 1;
    /**
     * Set once, when the class is initialised, and not again for each new Menu. It holds
     * milliseconds since the epoch.
     */
    public static long startTime = System.currentTimeMillis();
    public static int lastPosition = -1;
    /**
     * Next state of cycleBanner's rotation, kept between 1 and 7 by that method. It is static, so
     * a new Menu continues the rotation from where the previous one stopped.
     */
    static int bannerIndex = 1;
    /**
     * The only write is the true set in the banner's onAdFailedToLoad callback, and nothing in
     * this class sets it back to false.
     */
    public static boolean adLoaded = false;

    /**
     * Default shared preferences, opened at the start of onCreate and written by
     * Color_or_Lite_or_Gray.
     */
    SharedPreferences prefs;
    /**
     * Value kept under the key "Menu_BG". It is 1 after the gray styles were applied and 2 after
     * the colored ones, and it defaults to 1 when nothing is stored.
     */
    int backgroundMode;
    ScrollView scrollView;
    Button scrollTopButton;
    ImageView bannerImageView;
    Handler bannerHandler;
    Handler bannerCycleHandler;
    Handler bannerResetHandler;
    int currentSection = 0;
    /**
     * The nine trainer button ids. applyTrainersStyle receives only indices 0 to 7. The id at
     * index 8, button_goto_200_I_V, gets its background through applyVersionsStyle instead.
     */
    int[] trainerButtonIds = {R.id.button_tenses_trainer, R.id.buttonIV,
            R.id.button_Puzzle, R.id.buttonBC,
            R.id.button_Puzzle_2, R.id.buttonCoolExercises,
            R.id.buttonCoolExercises_2, R.id.buttonRezerv1,
            R.id.button_goto_200_I_V};
    /**
     * An instance of TenseHtml, while every TenseHtml call in this file goes through static
     * methods.
     */
    TenseHtml helper = new TenseHtml();
    /**
     * With the value 2, the next Color_or_Lite_or_Gray call applies the gray styles; any other
     * value applies the colored ones. onCreate derives it from backgroundMode, and each toggle
     * flips it between 2 and 3.
     */
    int colorMode = 2;
    /**
     * False until highlightButton has replaced a background, so the first highlight has nothing to
     * restore. Color_or_Lite_or_Gray also resets it to false.
     */
    boolean buttonSelected = false;

    /**
     * The order of steps matters. Preferences, the window feature and the locale are set up before
     * super.onCreate and setContentView, so the layout inflates with the chosen locale's strings.
     * Every findViewById after that depends on R.layout.menu being set. Ad loading, HTML text and
     * click listeners follow, and each listener captures its final local Button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key yields 1, the same as a saved gray mode.
        backgroundMode = prefs.getInt("Menu_BG", 1);

        // Worked example: a stored 1 gives colorMode 2, so the first toggle applies gray. A stored
        // 2 gives colorMode 3, so the first toggle applies the colors.
        if (backgroundMode == 1) colorMode = 2;
        else colorMode = 3;

        tabletMarker = this.getResources().getString(R.string.Tablet);

        Context context = getApplicationContext();

        screenDiagonalInches = TenseHtml.getScreenDiagonalInches(context);

            // A window feature must be requested before any content view is set, which is why this
            // call comes before setContentView below.
            requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
            // setDisplayOptions with a single flag replaces all earlier display options. Only the
            // custom view set on the next line is shown, in place of the default title area.
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setCustomView(R.layout.titlebar);
            getSupportActionBar().setTitle(Html.fromHtml(getString(R.string.app_name)));

        // Read before this onCreate applies a saved language to the configuration, and lower-cased
        // so the comparisons later in onCreate match the codes written in lower case.
        systemLanguage = getResources().getConfiguration().locale.getLanguage().toLowerCase();
        // The result drives the branch below: a saved code is applied, while an empty one leads to
        // the check on the device language.
        appLanguage = TenseHtml.getSavedLanguage(getBaseContext());

            // A non-empty saved code overrides both Locale.getDefault and the resources'
            // configuration. updateConfiguration changes the resources in place, so strings
            // resolved afterwards come from the chosen language.
            if (!appLanguage.equals("")) {
                Locale locale2 = new Locale(appLanguage);
                // Locale.setDefault changes the process-wide default. Locale-dependent formatting
                // elsewhere in the app is affected, not only this activity.
                Locale.setDefault(locale2);
                Configuration config = getResources().getConfiguration();
                config.locale = locale2;
                // This has to run before setContentView. Otherwise the inflated layout would take
                // its strings from the previous configuration.
                getResources().updateConfiguration(config, getResources()
                    .getDisplayMetrics());
            } else {
                    // Reached only when no language was saved. Each of the eight codes below opens
                    // the same LanguageChoiceDialog under the same tag. Any other device language
                    // gets no dialog and keeps its locale.
                    deviceLanguage = getResources().getConfiguration().locale.getLanguage();
                    if (deviceLanguage.equals("it")) {
                        // The dialog goes through the framework android.app.FragmentManager
                        // returned by getFragmentManager, not the AndroidX one.
                        LanguageChoiceDialog frgdLang = new LanguageChoiceDialog();
                        android.app.FragmentManager manger2 = getFragmentManager();
                        frgdLang.show(manger2, "missiles");
                    } else if (deviceLanguage.equals("uk")) {
                        LanguageChoiceDialog frgdLang = new LanguageChoiceDialog();
                        android.app.FragmentManager manger2 = getFragmentManager();
                        frgdLang.show(manger2, "missiles");
                    } else if (deviceLanguage.equals("be")) {
                        LanguageChoiceDialog frgdLang = new LanguageChoiceDialog();
                        android.app.FragmentManager manger2 = getFragmentManager();
                        frgdLang.show(manger2, "missiles");
                    } else if (deviceLanguage.equals("kk")) {
                        LanguageChoiceDialog frgdLang = new LanguageChoiceDialog();
                        android.app.FragmentManager manger2 = getFragmentManager();
                        frgdLang.show(manger2, "missiles");
                    }else if (deviceLanguage.equals("tg")) {
                        LanguageChoiceDialog frgdLang = new LanguageChoiceDialog();
                        android.app.FragmentManager manger2 = getFragmentManager();
                        frgdLang.show(manger2, "missiles");
                    }else if (deviceLanguage.equals("tt")) {
                        LanguageChoiceDialog frgdLang = new LanguageChoiceDialog();
                        android.app.FragmentManager manger2 = getFragmentManager();
                        frgdLang.show(manger2, "missiles");
                    }else if (deviceLanguage.equals("uz")) {
                        LanguageChoiceDialog frgdLang = new LanguageChoiceDialog();
                        android.app.FragmentManager manger2 = getFragmentManager();
                        frgdLang.show(manger2, "missiles");
                    }else if (deviceLanguage.equals("bg")) {
                        LanguageChoiceDialog frgdLang = new LanguageChoiceDialog();
                        android.app.FragmentManager manger2 = getFragmentManager();
                        frgdLang.show(manger2, "missiles");
                    }
            }

        // Any negative value, such as the field's own -1 default, falls back to 1.1. Zero and
        // positive values are kept as read.
        fontScale = TenseHtml.getSavedFontSize(getBaseContext());
        if(fontScale < 0){
            fontScale = 1.1f;
        }

        // super.onCreate runs after the locale and window setup above, and setContentView follows
        // it. findViewById returns null before a content view is set, so none of the lookups below
        // may move above these two lines.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);

        bannerAdView = (AdView) findViewById(R.id.adView1);
            // Built once. The same request object is reused by every scheduled rewarded-ad load
            // below.
            final AdRequest adRequest = new AdRequest.Builder().build();
            // The load completes asynchronously and reports through the listener attached just
            // below, after this method has moved on.
            bannerAdView.loadAd(adRequest);

             // Looked up before the listener is attached, because both callbacks switch this
             // view's visibility and the failure callback gives it a click action.
             bannerImageView = (ImageView) findViewById(R.id.imageView1);

            // Switches between the ad and the bundled images. A loaded ad hides the image, while a
            // failed load hides the ad, makes the image tappable and schedules its rotation.
            bannerAdView.setAdListener(new AdListener() {

                                           @Override
                                           public void onAdLoaded() {
                                               // GONE rather than INVISIBLE, so the hidden image
                                               // gives up its layout space and the ad alone fills
                                               // the slot.
                                               bannerAdView.setVisibility(View.VISIBLE);
                                               bannerImageView.setVisibility(View.GONE);
                                           }

                                           @Override
                                           public void onAdFailedToLoad(LoadAdError adError) {

                                               // Set here in the failure path. onAdLoaded does not
                                               // touch adLoaded.
                                               adLoaded = true;

                                                   // The failed ad view is set to GONE, which frees its
                                                   // space for the image banner.
                                                   bannerAdView.setVisibility(View.GONE);
                                                   bannerImageView.setVisibility(View.VISIBLE);

                                                       if (bannerImageView != null) {
                                                           bannerImageView.setOnClickListener(new OnClickListener() {
                                                               public void onClick(View v) {
                                                                   try {
                                                                       // ACTION_VIEW on siteUrl lets whatever installed app
                                                                       // handles that address open it. If none is
                                                                       // installed, the exception is only printed and the
                                                                       // tap has no visible effect.
                                                                       startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(siteUrl)));
                                                                   } catch (ActivityNotFoundException anfe) {
                                                                       anfe.printStackTrace();
                                                                   }
                                                               }
                                                           });
                                                       }

                                                    // Own banner rotation shown instead of the failed ad
                                                    if (bannerHandler == null) {
                                                        // Schedules 21 bursts, for counter 0 to 20, at
                                                        // counter*15000 ms, so they start between 0 and 300
                                                        // s. Each burst steps cycleBanner seven times.
                                                        // Worked example: counter 2 starts at 30 s and steps
                                                        // at 31.5, 33, and so on up to 40.5 s. bannerHandler
                                                        // is left non-null by this loop, so a second failure
                                                        // callback on the same Menu schedules no new bursts.
                                                        for (int counter = 0; counter <= 20; counter++) {
                                                            // new Handler() with no argument binds to the looper
                                                            // of the calling thread. The posted runnables run on
                                                            // that thread, which here is the thread delivering
                                                            // the ad callback.
                                                            bannerHandler = new Handler();
                                                            bannerHandler.postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    // i runs from 1 to 7, so the delays are 1500 to
                                                                    // 10500 ms after the burst starts. Seven steps pass
                                                                    // once through cycleBanner's seven states.
                                                                    for (int i = 1; i<=7; i++){
                                                                        bannerCycleHandler = new Handler();
                                                                        bannerCycleHandler.postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                // Any argument other than 4 makes cycleBanner
                                                                                // advance one state.
                                                                                Menu.this.cycleBanner(0);
                                                                            }
                                                                        }, i * 1500);
                                                                    }
                                                                }
                                                            }, counter * 15000);
                                                        }
                                                    }
                                                    // 315 s falls after the last step of the final
                                                    // burst, which comes at 300 s + 10.5 s = 310.5 s, so
                                                    // this reset to banner_4 arrives once the rotation
                                                    // has ended. Unlike the bursts, it is posted on
                                                    // every failure callback.
                                                    Menu.this.bannerResetHandler = new Handler();
                                                    Menu.this.bannerResetHandler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Menu.this.cycleBanner(4);
                                                        }
                                                    }, 315000L);
                                               }

                                           // Empty overrides; only load success and failure change
                                           // the banner views.
                                           @Override
                                           public void onAdClicked() {
                                           }

                                           @Override
                                           public void onAdClosed() {

                                           }

                                           @Override
                                           public void onAdOpened() {

                                           }

                                       }

            );

            // The task starts at once and repeats every 180 s on the executor's own thread, not
            // the main thread. The executor is shut down in onDestroy, so each Menu runs one cycle.
            scheduler = Executors.newSingleThreadScheduledExecutor();
            // With scheduleAtFixedRate, an exception thrown by one run suppresses all later runs.
            // An uncaught error in this body would therefore stop every further rewarded-ad reload
            // for this Menu.
            scheduler.scheduleAtFixedRate(new Runnable() {
            public void run() {


                // Initialisation is requested again on every 180 s run. The completion callback is
                // empty, and the load below is started without waiting for it.
                MobileAds.initialize(Menu.this.getApplicationContext(), new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initStatus) {}
                });


                    // The ad unit id comes from a string resource, and the shared adRequest from
                    // above is reused. Each result overwrites the static rewardedAd: with the new
                    // ad on success, or with null on failure.
                    RewardedAd.load(Menu.this.getApplicationContext(), getString(R.string.mejstrochnyi_blok_id_1),
                        adRequest, new RewardedAdLoadCallback() {
                          @Override
                          public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // The error text from LoadAdError.getMessage is logged at info level
                            // under logTag.
                            Log.i(logTag, loadAdError.getMessage());
                            rewardedAd = null;
                          }

                          @Override
                          public void onAdLoaded(RewardedAd ad) {
                            // Replaces any ad held from an earlier run. The previous object is no
                            // longer referenced from here.
                            rewardedAd = ad;
                            Log.i(logTag, "onAdLoaded");
                          }
                        });
            }}, 0L, 180L, TimeUnit.SECONDS);

        // Seeds the highlight pair with button_Instrukciya and its current background. While
        // buttonSelected is false, highlightButton does not restore this pair.
        lastClickedButton = (Button)findViewById(R.id.button_Instrukciya);
        lastClickedBackground = lastClickedButton.getBackground();

            // Text from the layout is parsed with Html.fromHtml and set back, so tags written in
            // the layout string become styled spans instead of literal markup.
            TextView textViewCont = (TextView) findViewById(R.id.tv_nachalo);
            String stringWithHtml = textViewCont.getText().toString();
            Spanned spannedText = Html.fromHtml(stringWithHtml);
            textViewCont.setText(spannedText);
            // callOnClick runs the click listener attached to this view, if there is one, without
            // a touch. With none attached it does nothing and returns false.
            textViewCont.callOnClick();

                    textViewCont = (TextView) findViewById(R.id.tv_trainers_2);
                    stringWithHtml = textViewCont.getText().toString();
                    spannedText = Html.fromHtml(stringWithHtml);
                    textViewCont.setText(spannedText);

                    textViewCont = (TextView) findViewById(R.id.tv_Tests_1);
                    stringWithHtml = textViewCont.getText().toString();
                    spannedText = Html.fromHtml(stringWithHtml);
                    textViewCont.setText(spannedText);

                    textViewCont = (TextView) findViewById(R.id.tv_Tests_2);
                    stringWithHtml = textViewCont.getText().toString();
                    spannedText = Html.fromHtml(stringWithHtml);
                    textViewCont.setText(spannedText);

                    textViewCont = (TextView) findViewById(R.id.tv_Versions_1);
                    stringWithHtml = textViewCont.getText().toString();
                    spannedText = Html.fromHtml(stringWithHtml);
                    textViewCont.setText(spannedText);

                    textViewCont = (TextView) findViewById(R.id.tv_Versions_2);
                    stringWithHtml = textViewCont.getText().toString();
                    spannedText = Html.fromHtml(stringWithHtml);
                    textViewCont.setText(spannedText);

                    textViewCont = (TextView) findViewById(R.id.tv_spr_1);
                    stringWithHtml = textViewCont.getText().toString();
                    spannedText = Html.fromHtml(stringWithHtml);
                        textViewCont.setText(spannedText);

                            // Most buttons below follow this pattern. The layout text goes through
                            // TenseHtml.convertMarkersToHtml and then Html.fromHtml. A listener is
                            // set that calls highlightButton before starting the target activity.
                            // Buttons without the marker call skip only the convertMarkersToHtml
                            // step.
                            Button buttonCont = (Button) findViewById(R.id.b_sum_tabl_s_markerami);
                            stringWithHtml = buttonCont.getText().toString();
                            stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                            spannedText = Html.fromHtml(stringWithHtml);
                            buttonCont.setText(spannedText);
                            buttonCont.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // highlightButton runs before startActivity, so the tapped
                                    // button is already marked when the user returns to this
                                    // screen.
                                    highlightButton(buttonCont);
                                    Intent go;
                                    // The application object is enough as the Intent's Context,
                                    // since it only supplies the package for the explicit target
                                    // class.
                                    go = new Intent(Menu.this.getApplication(), Tabl_s_markerami.class);
                                    startActivity(go);

                                }

                            });

                           // This is the button onCreate seeded as lastClickedButton. Its first
                           // highlight therefore saves its own background again, and the seeded
                           // value is never restored.
                           Button buttonCont1 = (Button) findViewById(R.id.button_Instrukciya);
                           stringWithHtml = buttonCont1.getText().toString();
                           stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                           spannedText = Html.fromHtml(stringWithHtml);
                           buttonCont1.setText(spannedText);
                           buttonCont1.setOnClickListener(new View.OnClickListener() {
                               public void onClick(View v) {
                                   Menu.this.highlightButton(buttonCont1);
                                   Intent go = new Intent(Menu.this.getApplication(), Frag_Help.class);
                                   Menu.this.startActivity(go);
                               }
                           });

                        Button buttonCont2 = (Button) findViewById(R.id.button_HELP_sokrasch);
                        stringWithHtml = buttonCont2.getText().toString();
                        stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                        spannedText = Html.fromHtml(stringWithHtml);
                        buttonCont2.setText(spannedText);
                        buttonCont2.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                Menu.this.highlightButton(buttonCont2);
                                Intent go = new Intent(Menu.this.getApplication(), HELP_sokrascheniya.class);
                                Menu.this.startActivity(go);
                            }
                        });

                        Button buttonCont3 = (Button) findViewById(R.id.button_KEY);
                        stringWithHtml = buttonCont3.getText().toString();
                        stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                        spannedText = Html.fromHtml(stringWithHtml);
                        buttonCont3.setText(spannedText);
                        buttonCont3.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                Menu.this.highlightButton(buttonCont3);
                                Intent go = new Intent(Menu.this.getApplication(), Frag_Help_Key.class);
                                Menu.this.startActivity(go);
                            }
                        });

                        // bu52 opens the same Frag_Help_Key activity as button_KEY above, but it
                        // is styled with the tenses group, not the first section.
                        Button buttonCont4 = (Button) findViewById(R.id.bu52);
                        stringWithHtml = buttonCont4.getText().toString();
                        stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                        spannedText = Html.fromHtml(stringWithHtml);
                        buttonCont4.setText(spannedText);
                        buttonCont4.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                Menu.this.highlightButton(buttonCont4);
                                Intent go = new Intent(Menu.this.getApplication(), Frag_Help_Key.class);
                                Menu.this.startActivity(go);
                            }
                        });

                                Button buttonCont5 = (Button) findViewById(R.id.b_Graf_Kluch);
                                stringWithHtml = buttonCont5.getText().toString();
                                stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                                spannedText = Html.fromHtml(stringWithHtml);
                                buttonCont5.setText(spannedText);
                                buttonCont5.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View arg0) {
                                        highlightButton(buttonCont5);
                                        Intent go;
                                        go = new Intent(Menu.this.getApplication(), Graf_Kluch.class);
                                        startActivity(go);
                                    }
                                });
                                Button buttonToBeToHave = (Button) findViewById(R.id.bu51);
                                stringWithHtml = buttonToBeToHave.getText().toString();
                                stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                                spannedText = Html.fromHtml(stringWithHtml);
                                buttonToBeToHave.setText(spannedText);
                                buttonToBeToHave.setOnClickListener(new OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        highlightButton(buttonToBeToHave);
                                        Intent go2;
                                        go2 = new Intent(Menu.this.getApplication(), HELP_to_be_to_have.class);
                                        startActivity(go2);
                                    }

                                });

        // From here on several listeners are written on a single line. Each still calls
        // highlightButton before starting its activity.
        Button button8 = (Button) findViewById(R.id.button_DopPerfCont);
        stringWithHtml = button8.getText().toString();
        stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
        spannedText = Html.fromHtml(stringWithHtml);
        button8.setText(spannedText);
        button8.setOnClickListener(new OnClickListener(){public void onClick(View v){Menu.this.highlightButton(button8);Intent go=new Intent(Menu.this.getApplication(),HELP_dop_tenses.class);Menu.this.startActivity(go);}});

        Button buttonDop2 = (Button) findViewById(R.id.button_Dop_2);
        stringWithHtml = buttonDop2.getText().toString();
        stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
        spannedText = Html.fromHtml(stringWithHtml);
        buttonDop2.setText(spannedText);

        // buttonOrder, buttonTop_fonetika and buttonTop_all go straight to Html.fromHtml without
        // convertMarkersToHtml.
        Button buttonOrder = (Button) findViewById(R.id.buttonOrder);
        stringWithHtml = buttonOrder.getText().toString();
        spannedText = Html.fromHtml(stringWithHtml);
        buttonOrder.setText(spannedText);
        buttonOrder.setOnClickListener(new OnClickListener(){public void onClick(View v){Menu.this.highlightButton(buttonOrder);Intent go=new Intent(Menu.this.getApplication(),HELP_poryadok_slov.class);Menu.this.startActivity(go);}});

        // buttonRule_S_ES does go through convertMarkersToHtml, unlike buttonOrder just above.
        Button buttonRuleSEs = (Button) findViewById(R.id.buttonRule_S_ES);
        stringWithHtml = buttonRuleSEs.getText().toString();
        stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
        spannedText = Html.fromHtml(stringWithHtml);
        buttonRuleSEs.setText(spannedText);
        buttonRuleSEs.setOnClickListener(new OnClickListener(){public void onClick(View v){Menu.this.highlightButton(buttonRuleSEs);Intent go=new Intent(Menu.this.getApplication(),HELP_pravilo_s_es.class);Menu.this.startActivity(go);}});

        Button buttonTopFonetika = (Button) findViewById(R.id.buttonTop_fonetika);
        stringWithHtml = buttonTopFonetika.getText().toString();
        spannedText = Html.fromHtml(stringWithHtml);
        buttonTopFonetika.setText(spannedText);
        buttonTopFonetika.setOnClickListener(new OnClickListener(){public void onClick(View v){Menu.this.highlightButton(buttonTopFonetika);Intent go=new Intent(Menu.this.getApplication(),Top_fonetika.class);Menu.this.startActivity(go);}});

        Button buttonTopAll = (Button) findViewById(R.id.buttonTop_all);
        stringWithHtml = buttonTopAll.getText().toString();
        spannedText = Html.fromHtml(stringWithHtml);
        buttonTopAll.setText(spannedText);
        buttonTopAll.setOnClickListener(new OnClickListener(){public void onClick(View v){Menu.this.highlightButton(buttonTopAll);Intent go=new Intent(Menu.this.getApplication(),Top_all.class);Menu.this.startActivity(go);}});

                // This button builds its Intent from getBaseContext rather than from the
                // application. Either Context resolves the same explicit target class.
                Button buttonCont6 = (Button) findViewById(R.id.b_tabl_vremen);
                stringWithHtml = buttonCont6.getText().toString();
                spannedText = Html.fromHtml(stringWithHtml);
                buttonCont6.setText(spannedText);
                buttonCont6.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        highlightButton(buttonCont6);
                        Intent go;
                        go = new Intent(Menu.this.getBaseContext(), SUM_tabl_vremen.class);
                        startActivity(go);
                    }
                });

                        Button buttonCont7 = (Button) findViewById(R.id.b_tabl_vremen_sokr);
                        stringWithHtml = buttonCont7.getText().toString();
                        spannedText = Html.fromHtml(stringWithHtml);

                        buttonCont7.setText(spannedText);
                        buttonCont7.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                            highlightButton(buttonCont7);
                                Intent go;
                                go = new Intent(Menu.this.getApplication(), SUM_tabl_vremen_sokr.class);
                                startActivity(go);
                            }
                        });

                                // b_tabl_s_markerami opens the same Tabl_s_markerami activity as
                                // b_sum_tabl_s_markerami, but it belongs to the tenses style
                                // group.
                                Button buttonCont8 = (Button) findViewById(R.id.b_tabl_s_markerami);
                                stringWithHtml = buttonCont8.getText().toString();
                                spannedText = Html.fromHtml(stringWithHtml);
                                buttonCont8.setText(spannedText);
                                buttonCont8.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        highlightButton(buttonCont8);
                                        Intent go;
                                        go = new Intent(Menu.this.getApplication(), Tabl_s_markerami.class);
                                        startActivity(go);
                                    }
                                });

                        Button buttonCont9 = (Button) findViewById(R.id.b_formuly_vremen);
                        stringWithHtml = buttonCont9.getText().toString();
                        spannedText = Html.fromHtml(stringWithHtml);
                        buttonCont9.setText(spannedText);
                        buttonCont9.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                highlightButton(buttonCont9);
                                Intent go;
                                go = new Intent(Menu.this.getApplication(), Formuly.class);
                                startActivity(go);
                            }
                        });

                                Button buttonCont10 = (Button) findViewById(R.id.b_CompactTabl);
                                stringWithHtml = buttonCont10.getText().toString();
                                spannedText = Html.fromHtml(stringWithHtml);
                                buttonCont10.setText(spannedText);
                                buttonCont10.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View arg0) {
                                        highlightButton(buttonCont10);
                                        Intent go;
                                        go = new Intent(Menu.this.getApplication(), HELP_Compact_Tabl.class);
                                        startActivity(go);
                                    }
                        });

                        // bu53 and b_CompactTabl both open HELP_Compact_Tabl, and both are styled
                        // with the tenses group.
                        Button buttonCompact2 = (Button) findViewById(R.id.bu53);
                        stringWithHtml = buttonCompact2.getText().toString();
                        stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                        spannedText = Html.fromHtml(stringWithHtml);
                        buttonCompact2.setText(spannedText);
                        buttonCompact2.setOnClickListener(new OnClickListener(){public void onClick(View v){Menu.this.highlightButton(buttonCompact2);Intent go=new Intent(Menu.this.getApplication(),HELP_Compact_Tabl.class);Menu.this.startActivity(go);}});

                                    Button buttonGrammarPAID = (Button) findViewById(R.id.button_Grammar_PAID);
                                    stringWithHtml = buttonGrammarPAID.getText().toString();
                                    stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                                    spannedText = Html.fromHtml(stringWithHtml);
                                    buttonGrammarPAID.setText(spannedText);
                                    buttonGrammarPAID.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View arg0) {
                                            highlightButton(buttonGrammarPAID);
                                            Intent go;
                                            // getApplicationContext, like getApplication
                                            // elsewhere, only supplies the package for the
                                            // explicit Intent.
                                            go = new Intent(Menu.this.getApplicationContext(), Goto_Grammar_PAID.class);
                                            startActivity(go);
                                        }
                                    });

                                    Button buttonGotoDeveloperBD = (Button) findViewById(R.id.button_goto_PageRazrab);
                                    stringWithHtml = buttonGotoDeveloperBD.getText().toString();
                                    stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                                    spannedText = Html.fromHtml(stringWithHtml);
                                    buttonGotoDeveloperBD.setText(spannedText);
                                    buttonGotoDeveloperBD.setOnClickListener(new OnClickListener() {

                                                @Override
                                                public void onClick(View v) {
                                                    highlightButton(buttonGotoDeveloperBD);
                                                        // Hands the market URI, a web address and both
                                                        // contexts to the TenseHtml helper. Which address is
                                                        // opened is decided inside that helper.
                                                        TenseHtml.openPlayStoreLink("market://dev?id=DEVELOPER_ID", "https://publisher.example", getApplicationContext(), Menu.this);

                                                }
                                            }
                                    );

                    // In landscape, literal "<small>" and "</small>" tags are removed from the
                    // title string. Otherwise the title is wrapped in those tags and parsed, so
                    // portrait shows it at the reduced size Html gives to small.
                    int orientation = TenseHtml.getOrientationCode(getResources().getConfiguration());
                    if(orientation == Configuration.ORIENTATION_LANDSCAPE){
                        setTitle (getTitle().toString().replace("<small>","").replace("</small>",""));

                    } else
                        setTitle(Html.fromHtml("<small>"+ getTitle().toString() +"</small>"));

                            // bu11 to bu35 make up the phonetics group that applyPhoneticsStyle
                            // styles together. Each opens its own activity with the same
                            // highlight-then-start pattern.
                            Button buttonCont11 = (Button) findViewById(R.id.bu11);
                            stringWithHtml = buttonCont11.getText().toString();
                            stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                            spannedText = Html.fromHtml(stringWithHtml);
                            buttonCont11.setText(spannedText);
                            buttonCont11.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    highlightButton(buttonCont11);
                                    Intent go;
                                    go = new Intent(Menu.this.getApplication(), Goto_Grammar_Vvedenie_FREE.class);
                                    startActivity(go);
                                }
                            });

                                        Button buttonCont12 = (Button) findViewById(R.id.bu12);
                                        stringWithHtml = buttonCont12.getText().toString();
                                        stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                                        spannedText = Html.fromHtml(stringWithHtml);
                                        buttonCont12.setText(spannedText);
                                        buttonCont12.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View arg0) {
                                                highlightButton(buttonCont12);
                                                Intent go;
                                                go = new Intent(Menu.this.getApplication(), Fonetich_znaki.class);
                                                startActivity(go);
                                            }
                                        });

                                            Button buttonCont14 = (Button) findViewById(R.id.bu13);
                                            stringWithHtml = buttonCont14.getText().toString();
                                            stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                                            spannedText = Html.fromHtml(stringWithHtml);
                                            buttonCont14.setText(spannedText);
                                            buttonCont14.setOnClickListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View arg0) {
                                                    highlightButton(buttonCont14);
                                                    Intent go;
                                                    go = new Intent(Menu.this.getApplication(), Pravila_chteniya.class);
                                                    startActivity(go);
                                                }
                                            });

                            Button buttonCont21 = (Button) findViewById(R.id.bu21);
                            stringWithHtml = buttonCont21.getText().toString();
                            stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                            spannedText = Html.fromHtml(stringWithHtml);
                            buttonCont21.setText(spannedText);
                            buttonCont21.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    highlightButton(buttonCont21);
                                    Intent go;
                                    go = new Intent(Menu.this.getApplication(), Ischisl_neischisl.class);
                                    startActivity(go);
                                }
                            });

                                        Button buttonCont22a = (Button) findViewById(R.id.bu22);
                                        stringWithHtml = buttonCont22a.getText().toString();
                                        stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                                        spannedText = Html.fromHtml(stringWithHtml);
                                        buttonCont22a.setText(spannedText);
                                        buttonCont22a.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View arg0) {
                                                highlightButton(buttonCont22a);
                                                Intent go;
                                                go = new Intent(Menu.this.getApplication(), Spisok_neischisl.class);
                                                startActivity(go);
                                            }
                                        });

                                            Button buttonCont23 = (Button) findViewById(R.id.bu23);
                                            stringWithHtml = buttonCont23.getText().toString();
                                            stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                                            spannedText = Html.fromHtml(stringWithHtml);
                                            buttonCont23.setText(spannedText);
                                            buttonCont23.setOnClickListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View arg0) {
                                                    highlightButton(buttonCont23);
                                                    Intent go;
                                                    go = new Intent(Menu.this.getApplication(), Spisok_i_ischisl_i_net.class);
                                                    startActivity(go);
                                                }
                                            });

                            Button buttonCont31 = (Button) findViewById(R.id.bu31);
                            stringWithHtml = buttonCont31.getText().toString();
                            stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                            spannedText = Html.fromHtml(stringWithHtml);
                            buttonCont31.setText(spannedText);
                            buttonCont31.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    highlightButton(buttonCont31);
                                    Intent go;
                                    go = new Intent(Menu.this.getApplication(), Artikli_Vvedenie.class);
                                    startActivity(go);
                                }
                            });

                                        Button buttonCont32 = (Button) findViewById(R.id.bu32);
                                        stringWithHtml = buttonCont32.getText().toString();
                                        stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                                        spannedText = Html.fromHtml(stringWithHtml);
                                        buttonCont32.setText(spannedText);
                                        buttonCont32.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View arg0) {
                                                highlightButton(buttonCont32);
                                                Intent go;
                                                go = new Intent(Menu.this.getApplication(), Artikl_neopr.class);
                                                startActivity(go);
                                            }
                                        });

                                            Button buttonCont34 = (Button) findViewById(R.id.bu33);
                                            stringWithHtml = buttonCont34.getText().toString();
                                            stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                                            spannedText = Html.fromHtml(stringWithHtml);
                                            buttonCont34.setText(spannedText);
                                            buttonCont34.setOnClickListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View arg0) {
                                                    highlightButton(buttonCont34);
                                                    Intent go;
                                                    go = new Intent(Menu.this.getApplication(), Artikl_opr.class);
                                                    startActivity(go);
                                                }
                                            });

                                            Button buttonArticleTable = (Button) findViewById(R.id.bu34);
                                            stringWithHtml = buttonArticleTable.getText().toString();
                                            stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                                            spannedText = Html.fromHtml(stringWithHtml);
                                            buttonArticleTable.setText(spannedText);
                                            buttonArticleTable.setOnClickListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View arg0) {
                                                    highlightButton(buttonArticleTable);
                                                    Intent go;
                                                    go = new Intent(Menu.this.getApplication(), Tablica_artiklei.class);
                                                    startActivity(go);
                                                }
                                            });

                                            Button buttonNoArticle = (Button) findViewById(R.id.bu35);
                                            stringWithHtml = buttonNoArticle.getText().toString();
                                            stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                                            spannedText = Html.fromHtml(stringWithHtml);
                                            buttonNoArticle.setText(spannedText);
                                            buttonNoArticle.setOnClickListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View arg0) {
                                                    highlightButton(buttonNoArticle);
                                                    Intent go;
                                                    go = new Intent(Menu.this.getApplication(), Gde_ne_ispolz_artikli.class);
                                                    startActivity(go);
                                                }
                                            });

                            // bu41 to bu44 open Frag_1 to Frag_4 in order and take the tenses
                            // group's background.
                            Button buttonCont41 = (Button) findViewById(R.id.bu41);
                            stringWithHtml = buttonCont41.getText().toString();
                            stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                            spannedText = Html.fromHtml(stringWithHtml);
                            buttonCont41.setText(spannedText);
                            buttonCont41.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    highlightButton(buttonCont41);
                                    Intent go;
                                    go = new Intent(Menu.this.getApplication(), Frag_1.class);
                                    startActivity(go);
                                }
                            });

                                        Button buttonCont42 = (Button) findViewById(R.id.bu42);
                                        stringWithHtml = buttonCont42.getText().toString();
                                        stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                                        spannedText = Html.fromHtml(stringWithHtml);
                                        buttonCont42.setText(spannedText);
                                        buttonCont42.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View arg0) {
                                                highlightButton(buttonCont42);
                                                Intent go;
                                                go = new Intent(Menu.this.getApplication(), Frag_2.class);
                                                startActivity(go);
                                            }
                                        });

                                            Button buttonCont43 = (Button) findViewById(R.id.bu43);
                                            stringWithHtml = buttonCont43.getText().toString();
                                            stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                                            spannedText = Html.fromHtml(stringWithHtml);
                                            buttonCont43.setText(spannedText);
                                            buttonCont43.setOnClickListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View arg0) {
                                                    highlightButton(buttonCont43);
                                                    Intent go;
                                                    go = new Intent(Menu.this.getApplication(), Frag_3.class);
                                                    startActivity(go);
                                                }
                                            });

                                            Button buttonCont44 = (Button) findViewById(R.id.bu44);
                                            stringWithHtml = buttonCont44.getText().toString();
                                            stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                                            spannedText = Html.fromHtml(stringWithHtml);
                                            buttonCont44.setText(spannedText);
                                            buttonCont44.setOnClickListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View arg0) {
                                                    highlightButton(buttonCont44);
                                                    Intent go;
                                                    go = new Intent(Menu.this.getApplication(), Frag_4.class);
                                                    startActivity(go);
                                                }
                                            });

                            // The two test buttons open Frag_Tests and Testy_More and form the
                            // group applyTestsStyle handles.
                            Button buttonTests1 = (Button) findViewById(R.id.b_tests_1);
                            stringWithHtml = buttonTests1.getText().toString();
                            stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                            spannedText = Html.fromHtml(stringWithHtml);
                            buttonTests1.setText(spannedText);
                            buttonTests1.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    highlightButton(buttonTests1);
                                    Intent go;
                                    go = new Intent(Menu.this.getApplication(), Frag_Tests.class);
                                    startActivity(go);
                                }
                            });

                            Button buttonTests2 = (Button) findViewById(R.id.b_tests_2);
                            stringWithHtml = buttonTests2.getText().toString();
                            stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                            spannedText = Html.fromHtml(stringWithHtml);
                            buttonTests2.setText(spannedText);
                            buttonTests2.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    highlightButton(buttonTests2);
                                    Intent go;
                                    go = new Intent(Menu.this.getApplication(), Testy_More.class);
                                    startActivity(go);
                                }
                            });

                    // The button is stored in scrollTopButton so its listener can be attached
                    // after scrollView is found. That click scrolls the view.
                    Button buttonScrollToTop = (Button) findViewById(R.id.scrollToTop);
                    scrollTopButton = buttonScrollToTop;
                    stringWithHtml = buttonScrollToTop.getText().toString();
                    spannedText = Html.fromHtml(stringWithHtml);
                    buttonScrollToTop.setText(spannedText);

        scrollView = (ScrollView) findViewById(R.id.Scroll);
        scrollTopButton.setOnClickListener(new OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 // smoothScrollTo(0, 0) animates back to the top.
                                                 // This click does not call highlightButton, so it
                                                 // leaves the current highlight in place.
                                                 scrollView.smoothScrollTo(0, 0);
                                             }
                                         }

        );

                        // button_tenses_trainer opens SUM_tabl_vremen, the same target as
                        // b_tabl_vremen. It is the first entry in trainerButtonIds.
                        Button buttonCont13 = (Button) findViewById(R.id.button_tenses_trainer);
                        stringWithHtml = buttonCont13.getText().toString();
                        stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                        spannedText = Html.fromHtml(stringWithHtml);
                        buttonCont13.setText(spannedText);
                        buttonCont13.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                highlightButton(buttonCont13);
                                Intent go1;
                                go1 = new Intent(Menu.this.getApplication(), SUM_tabl_vremen.class);
                                startActivity(go1);
                            }
                        });

                                    // The listener set here is replaced further down with one
                                    // whose body is the same. Both raise clickCount and set
                                    // lastScreenName before starting HELP_tabl_nepr_glag.
                                    Button buttonCont16 = (Button) findViewById(R.id.buttonIV);
                                    stringWithHtml = buttonCont16.getText().toString();
                                    stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                                    spannedText = Html.fromHtml(stringWithHtml);
                                    buttonCont16.setText(spannedText);
                                    buttonCont16.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View arg0) {
                                            highlightButton(buttonCont16);

                                        Intent newActivity = new Intent(Menu.this.getApplication(),HELP_tabl_nepr_glag.class);
                                            Menu.clickCount++;
                                                lastScreenName = "Frag_Menu_Trainers";

                                            startActivity(newActivity);
                                        }
                                    });

                                                Button buttonCont17 = (Button) findViewById(R.id.button_Puzzle);
                                                stringWithHtml = buttonCont17.getText().toString();
                                                stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                                                spannedText = Html.fromHtml(stringWithHtml);
                                                buttonCont17.setText(spannedText);
                                                buttonCont17.setOnClickListener(new OnClickListener() {

                                                    @Override
                                                    public void onClick(View v) {
                                                        highlightButton(buttonCont17);
                                                        Intent go3;
                                                        go3 = new Intent(Menu.this.getApplication(), From_PUZZLE_Menu.class);
                                                        startActivity(go3);

                                                    }

                                                });

                                        Button buttonCont33 = (Button) findViewById(R.id.button_Puzzle_2);
                                        stringWithHtml = buttonCont33.getText().toString();
                                        stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                                        spannedText = Html.fromHtml(stringWithHtml);
                                        buttonCont33.setText(spannedText);
                                        buttonCont33.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                highlightButton(buttonCont33);
                                                Intent go33;
                                                go33 = new Intent(Menu.this.getApplication(), From_PUZZLE_Menu.class);
                                                startActivity(go33);
                                            }
                                         }
                                 );

                                            Button buttonCool = (Button) findViewById(R.id.buttonCoolExercises);
                                            stringWithHtml = buttonCool.getText().toString();
                                            stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                                            spannedText = Html.fromHtml(stringWithHtml);
                                            buttonCool.setText(spannedText);
                                            buttonCool.setOnClickListener(new OnClickListener() {

                                                @Override
                                                public void onClick(View v) {
                                                    highlightButton(buttonCool);
                                                    Intent go4;
                                                    go4 = new Intent(Menu.this.getApplication(), HELP_uprajneniya.class);
                                                    startActivity(go4);
                                                }
                                            }
                                    );

                                                                Button buttonCool1 = (Button) findViewById(R.id.buttonCoolExercises_2);
                                                                stringWithHtml = buttonCool1.getText().toString();
                                                                stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                                                                spannedText = Html.fromHtml(stringWithHtml);
                                                                buttonCool1.setText(spannedText);
                                                                buttonCool1.setOnClickListener(new OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        highlightButton(buttonCool1);
                                                                        Intent go5;
                                                                        go5 = new Intent(Menu.this.getApplication(), HELP_uprajneniya.class);
                                                                        startActivity(go5);
                                                                    }
                                                                }
                                            );

                                            // Texts for the version buttons are prepared here, and
                                            // their listeners are set further down. Two of the
                                            // listeners are set only inside the language check.
                                            Button buttonCont211 = (Button) findViewById(R.id.button_goto_200_I_V);
                                            stringWithHtml = buttonCont211.getText().toString();
                                            stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                                            spannedText = Html.fromHtml(stringWithHtml);
                                            buttonCont211.setText(spannedText);

                                            // The text of the base-constructions button is parsed
                                            // for every language. It only gets a click listener in
                                            // the ru, uk and be branch below.
                                            Button buttonContBaseConstr = (Button) findViewById(R.id.button_goto_base_constructions);
                                            stringWithHtml = buttonContBaseConstr.getText().toString();
                                            stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                                            spannedText = Html.fromHtml(stringWithHtml);
                                            buttonContBaseConstr.setText(spannedText);

                                            Button buttonCont225 = (Button) findViewById(R.id.button_goto_Puzzle);
                                            stringWithHtml = buttonCont225.getText().toString();
                                            stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                                            spannedText = Html.fromHtml(stringWithHtml);
                                            buttonCont225.setText(spannedText);

                                            Button buttonCont227 =  (Button) findViewById(R.id.button_goto_Puzzle_2);
                                            stringWithHtml = buttonCont227.getText().toString();
                                            stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                                            spannedText = Html.fromHtml(stringWithHtml);
                                            buttonCont227.setText(spannedText);

                                        Button buttonGotoTensesTrainer = (Button) findViewById(R.id.button_goto_Tenses_Trainer);
                                        stringWithHtml = buttonGotoTensesTrainer.getText().toString();
                                        stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                                        spannedText = Html.fromHtml(stringWithHtml);
                                        buttonGotoTensesTrainer.setText(spannedText);

                                        Button buttonGotoDeveloper2 = (Button) findViewById(R.id.button_goto_to_PageRazrab_2);
                                        stringWithHtml = buttonGotoDeveloper2.getText().toString();
                                        spannedText = Html.fromHtml(stringWithHtml);
                                        buttonGotoDeveloper2.setText(spannedText);

                                            Button buttonClose2 = (Button) findViewById(R.id.button_close_2);
                                            Button buttonOpen2 = (Button) findViewById(R.id.button_open_2);

                                            // ll_2_trainers, ll_2a_trainers and ll_REKL_2 are
                                            // hidden unless systemLanguage is ru, uk or be.
                                            // ll_2_trainers_for_EN and ll_REKL_2_EN are hidden
                                            // when it is one of those.
                                            View ll_REKL = (LinearLayout) findViewById(R.id.ll_2_trainers);
                                            View llGoto7days = (LinearLayout) findViewById(R.id.ll_2a_trainers);
                                            View llGoto7days1 = (LinearLayout) findViewById(R.id.ll_REKL_2);
                                            View ll_REKL1 = (LinearLayout) findViewById(R.id.ll_2_trainers_for_EN);
                                            View ll_REKL5 = (LinearLayout) findViewById(R.id.ll_REKL_2_EN);

                                            Button buttonCont22 = (Button) findViewById(R.id.buttonBC);
                                            stringWithHtml = buttonCont22.getText().toString();
                                            stringWithHtml = TenseHtml.convertMarkersToHtml(stringWithHtml);
                                            spannedText = Html.fromHtml(stringWithHtml);
                                            buttonCont22.setText(spannedText);

                                            // The test uses systemLanguage, the device language,
                                            // not the saved app language. A user who picked
                                            // another app language still gets the layout of the
                                            // device setting. Only this branch gives buttonBC and
                                            // button_goto_base_constructions click listeners.
                                            if(systemLanguage.equals("ru") || systemLanguage.equals("uk") || systemLanguage.equals("be")){
                                             buttonCont22.setOnClickListener(new OnClickListener() {

                                                  @Override
                                                  public void onClick(View v) {
                                                      highlightButton(buttonCont22);
                                                      Intent go4;
                                                      go4 = new Intent(Menu.this.getApplication(), From_CONSTRUCTIONS_Menu.class);
                                                      startActivity(go4);
                                                  }
                                              }
                                    );

                                buttonContBaseConstr.setOnClickListener(new OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            highlightButton(buttonContBaseConstr);
                                            Intent go4;
                                            go4 = new Intent(Menu.this.getApplication(), Goto_English_for_Beginners.class);
                                            startActivity(go4);
                                        }
                                    }
                            );

                                        // Hides the English-language variants, leaving the three
                                        // other trainer layouts in the state the layout file gives
                                        // them.
                                        ll_REKL1.setVisibility(View.GONE);
                                        ll_REKL5.setVisibility(View.GONE);
                                    } else {

                                        // For any other device language, the three ru/uk/be
                                        // trainer layouts are hidden instead.
                                        ll_REKL.setVisibility(View.GONE);
                                        llGoto7days.setVisibility(View.GONE);
                                        llGoto7days1.setVisibility(View.GONE);
                                    }

                                    // Replaces the listener set earlier on buttonIV with one whose
                                    // body is the same. A View keeps only its latest
                                    // OnClickListener. The same holds for buttonCont17,
                                    // buttonCont33, buttonCool and buttonCool1 just below.
                                    buttonCont16.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View arg0) {
                                            highlightButton(buttonCont16);

                                        Intent newActivity = new Intent(Menu.this.getApplication(),HELP_tabl_nepr_glag.class);
                                            Menu.clickCount++;
                                                lastScreenName = "Frag_Menu_Trainers";

                                            startActivity(newActivity);
                                        }
                                    });

                                                buttonCont17.setOnClickListener(new OnClickListener() {

                                                    @Override
                                                    public void onClick(View v) {
                                                        highlightButton(buttonCont17);
                                                        Intent go3;
                                                        go3 = new Intent(Menu.this.getApplication(), From_PUZZLE_Menu.class);
                                                        startActivity(go3);
                                                    }

                                                });

                                        buttonCont33.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                highlightButton(buttonCont33);
                                                Intent go33;
                                                go33 = new Intent(Menu.this.getApplication(), From_PUZZLE_Menu.class);
                                                startActivity(go33);
                                            }
                                         }
                                 );

                                            buttonCool.setOnClickListener(new OnClickListener() {

                                                @Override
                                                public void onClick(View v) {
                                                    highlightButton(buttonCool);
                                                    Intent go4;
                                                    go4 = new Intent(Menu.this.getApplication(), HELP_uprajneniya.class);
                                                    startActivity(go4);
                                                }
                                            }
                                    );

                                                                buttonCool1.setOnClickListener(new OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        highlightButton(buttonCool1);
                                                                        Intent go5;
                                                                        go5 = new Intent(Menu.this.getApplication(), HELP_uprajneniya.class);
                                                                        startActivity(go5);
                                                                    }
                                                                }
                                            );

                                    // Listeners for the remaining version buttons are set whatever
                                    // the device language.
                                    buttonCont211.setOnClickListener(new OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            highlightButton(buttonCont211);
                                            Intent go4;
                                            go4 = new Intent(Menu.this.getApplication(), Goto_English_200_Irregular_Verbs.class);
                                            startActivity(go4);
                                        }
                                    }
                            );

                                // button_goto_Puzzle and button_goto_Puzzle_2 both open
                                // Goto_English_Sentence_Builder.
                                buttonCont225.setOnClickListener(new OnClickListener() {

                                                                                       @Override
                                                                                       public void onClick(View v) {
                                                                                           highlightButton(buttonCont225);
                                                                                           Intent go4;
                                                                                           go4 = new Intent(Menu.this.getApplication(), Goto_English_Sentence_Builder.class);
                                                                                           startActivity(go4);
                                                                                       }
                                                                                   }
                             );

                                 buttonCont227.setOnClickListener(new OnClickListener() {

                                                                      @Override
                                                                      public void onClick(View v) {
                                                                          highlightButton(buttonCont227);
                                                                          Intent go4;
                                                                          go4 = new Intent(Menu.this.getApplication(), Goto_English_Sentence_Builder.class);
                                                                          startActivity(go4);
                                                                      }
                                                                  }
                         );

                                                    buttonGotoTensesTrainer.setOnClickListener(new OnClickListener() {

                                                                                         @Override
                                                                                         public void onClick(View v) {
                                                                                             highlightButton(buttonGotoTensesTrainer);
                                                                                             Intent go4;
                                                                                             go4 = new Intent(Menu.this.getApplication(), Goto_English_Tenses_Table.class);
                                                                                             startActivity(go4);
                                                                                         }
                                                                                     }
                                           );

                                        buttonGotoDeveloper2.setOnClickListener(new OnClickListener() {
                                                                                           @Override
                                                                                           public void onClick(View v) {
                                                                                               highlightButton(buttonGotoDeveloper2);
                                                                                               try {
                                                                                                   // Tries the market URI first and opens the web
                                                                                                   // address only when no app handles that URI. If the
                                                                                                   // second start also finds no handler, its exception
                                                                                                   // is not caught here and leaves the click handler.
                                                                                                   startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=DEVELOPER_ID")));
                                                                                               } catch (android.content.ActivityNotFoundException anfe) {
                                                                                                   startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://publisher.example")));
                                                                                               }
                                                                                           }
                                                                                       }
                               );

                                        TenseHtml.getScreenDiagonalInches(getApplicationContext());
    }

/**
 * A public no-argument constructor, the form the framework uses to create an activity. No setup
 * happens here; all of it waits for onCreate.
 */
public Menu() {
		}

/**
 * Fills the 21 static Russian form fields for one of ten verb keys given in the first person
 * present. For example, "даю" sets pastSimple to "Я давал/дал" and passivePresentPerfect to "Мне
 * дали". The checks are separate ifs, but the keys all differ, so at most one branch runs. An
 * unknown key changes nothing, and the fields keep the previous verb's forms, or null before any
 * call. A null phrase throws NullPointerException.
 */
public static void setPhraseSet(String phrase) {

                // equals is exact and case sensitive, so "Спрашиваю" or "спрашиваю " with a
                // trailing space matches no branch.
                if(phrase.equals("спрашиваю")){
                       presentSimple = "Я спрашиваю";
                       pastSimple = "Я спросил/спрашивал";
                       futureSimple = "Я спрошу/буду спрашивать";
                       presentContinuous = "Я спрашиваю";
                       pastContinuous = "Я спрашивал";
                       futureContinuous = "Я буду спрашивать";
                       presentPerfect = "Я спросил";
                       pastPerfect = "Я спросил";
                       futurePerfect = "Я спрошу";
                       presentPerfectContinuous = "Я спрашиваю";
                       pastPerfectContinuous = "Я спрашивал";
                       futurePerfectContinuous = "Я буду спрашивать";
                       passivePresentSimple = "Меня спрашивают/спросили";
                       passivePastSimple = "Меня спросили/спрашивали";
                       passiveFutureSimple = "Меня спросят/будут спрашивать";
                       passivePresentContinuous = "Меня спрашивают";
                       passivePastContinuous = "Меня спрашивали";
                       passiveFutureContinuous = "Меня будут спрашивать";
                       // This value holds the markers X3 and X4. stripMarkerRanges turns it into
                       // "Меня спросили", while stripSimpleMarkers gives "Меня
                       // спросили/попросили".
                       passivePresentPerfect = "Меня спросилиX3/попросилиX4";
                       passivePastPerfect = "Меня спросили/опросили";
                       passiveFuturePerfect = "Меня спросят";
        }

if(phrase.equals("говорю")) {
    presentSimple = "Я говорю";
    pastSimple = "Я говорил";
    futureSimple = "Я расскажу/буду рассказывать";
    presentContinuous = "Я говорю";
    pastContinuous = "Я говорил";
    futureContinuous = "Я буду рассказывать";
    presentPerfect = "Я сказал";
    pastPerfect = "Я рассказал";
    futurePerfect = "Я расскажу";
    presentPerfectContinuous = "Я говорю";
    pastPerfectContinuous = "Я говорил/рассказывал";
    futurePerfectContinuous = "Я буду рассказывать";
    passivePresentSimple = "Мне говорят";
    passivePastSimple = "Мне говорили";
    passiveFutureSimple = "Мне расскажут/будут рассказывать";
    passivePresentContinuous = "Мне говорят";
    passivePastContinuous = "Мне говорили";
    passiveFutureContinuous = "Мне будут рассказывать";
    passivePresentPerfect = "Мне сказали";
    passivePastPerfect = "Мне рассказали";
    passiveFuturePerfect = "Мне расскажут";
}

// In this branch futureContinuous, "Я буду платить/оплачивать", differs from
// futurePerfectContinuous, "Я буду платить"; in the спрашиваю, говорю and встречаю branches the
// two are equal.
if(phrase.equals("плачу")) {
    presentSimple = "Я плачу";
    pastSimple = "Я платил";
    futureSimple = "Я заплачу/буду платить";
    presentContinuous = "Я плачу";
    pastContinuous = "Я платил";
    futureContinuous = "Я буду платить/оплачивать";
    presentPerfect = "Я заплатил";
    pastPerfect = "Я заплатил";
    futurePerfect = "Я заплачу";
    presentPerfectContinuous = "Я плачу";
    pastPerfectContinuous = "Я платил";
    futurePerfectContinuous = "Я буду платить";
    passivePresentSimple = "Мне платят";
    passivePastSimple = "Мне платили/заплатили ";
    passiveFutureSimple = "Мне заплатят/будут платить";
    passivePresentContinuous = "Мне платят";
    passivePastContinuous = "Мне платили/оплачивали";
    passiveFutureContinuous = "Мне будут платить/выплачивать";
    passivePresentPerfect = "Мне заплатили";
    passivePastPerfect = "Мне заплатили";
    passiveFuturePerfect = "Мне заплатят";
    }

    if(phrase.equals("разрешаю")) {
            presentSimple = "Я разрешаю";
            pastSimple = "Я разрешал/разрешил";
            futureSimple = "Я разрешу/буду разрешать";
            presentContinuous = "Я разрешаю";
            pastContinuous = "Я разрешал/позволял";
            futureContinuous = "Я буду разрешать";
            presentPerfect = "Я разрешил";
            pastPerfect = "Я разрешил";
            futurePerfect = "Я разрешу";
            presentPerfectContinuous = "Я разрешаю";
            pastPerfectContinuous = "Я разрешал";
            futurePerfectContinuous = "Я буду разрешать";
            passivePresentSimple = "Мне разрешают";
            passivePastSimple = "Мне разрешали";
            passiveFutureSimple = "Мне разрешат/будут разрешать";
            passivePresentContinuous = "Мне разрешают";
            passivePastContinuous = "Мне разрешали";
            passiveFutureContinuous = "Мне будут разрешать/позволять";
            passivePresentPerfect = "Мне разрешили";
            passivePastPerfect = "Мне разрешили";
            passiveFuturePerfect = "Мне разрешат";
        }

        if(phrase.equals("приглашаю")) {
            presentSimple = "Я приглашаю";
            pastSimple = "Я приглашал/пригласил";
            futureSimple = "Я приглашу/буду приглашать";
            presentContinuous = "Я приглашаю";
            pastContinuous = "Я приглашал";
            futureContinuous = "Я буду приглашать";
            presentPerfect = "Я пригласил";
            pastPerfect = "Я пригласил";
            futurePerfect = "Я приглашу";
            presentPerfectContinuous = "Я приглашаю";
            pastPerfectContinuous = "Я приглашал";
            futurePerfectContinuous = "Я буду приглашать";
            passivePresentSimple = "Меня приглашают";
            passivePastSimple = "Меня приглашали";
            passiveFutureSimple = "Меня пригласят/будут приглашать";
            passivePresentContinuous = "Меня приглашают";
            passivePastContinuous = "Меня приглашали";
            passiveFutureContinuous = "Меня будут приглашать";
            passivePresentPerfect = "Меня пригласили";
            passivePastPerfect = "Меня пригласили";
            passiveFuturePerfect = "Меня пригласят";
        }

        if(phrase.equals("выбираю")) {
            presentSimple = "Я выбираю";
            pastSimple = "Я выбирал/выбрал";
            futureSimple = "Я выберу/буду выбирать";
            presentContinuous = "Я выбираю";
            pastContinuous = "Я выбирал";
            futureContinuous = "Я буду выбирать";
            presentPerfect = "Я выбрал";
            pastPerfect = "Я выбрал";
            futurePerfect = "Я выберу";
            presentPerfectContinuous = "Я выбираю";
            pastPerfectContinuous = "Я выбирал";
            futurePerfectContinuous = "Я буду выбирать";
            passivePresentSimple = "Меня выбирают";
            passivePastSimple = "Меня выбирали";
            passiveFutureSimple = "Меня выберут/будут выбирать";
            passivePresentContinuous = "Меня выбирают";
            passivePastContinuous = "Меня выбирали";
            passiveFutureContinuous = "Меня будут выбирать";
            passivePresentPerfect = "Меня выбрали";
            passivePastPerfect = "Меня выбрали";
            passiveFuturePerfect = "Меня выберут";
        }

        // The passive forms here start with "Мне", as in the говорю, плачу and разрешаю branches.
        // The other six keys use "Меня".
        if(phrase.equals("даю")) {
            presentSimple = "Я даю";
            pastSimple = "Я давал/дал";
            futureSimple = "Я дам/буду давать";
            presentContinuous = "Я даю";
            pastContinuous = "Я давал";
            futureContinuous = "Я буду давать";
            presentPerfect = "Я дал";
            pastPerfect = "Я дал";
            futurePerfect = "Я дам";
            presentPerfectContinuous = "Я даю";
            pastPerfectContinuous = "Я давал";
            futurePerfectContinuous = "Я буду давать";
            passivePresentSimple = "Мне дают";
            passivePastSimple = "Мне давали";
            passiveFutureSimple = "Мне дадут/будут давать";
            passivePresentContinuous = "Мне дают";
            passivePastContinuous = "Мне давали";
            passiveFutureContinuous = "Мне будут давать";
            passivePresentPerfect = "Мне дали";
            passivePastPerfect = "Мне дали";
            passiveFuturePerfect = "Мне дадут";
        }

        // As in every branch, presentPerfectContinuous repeats presentSimple, here "Я посылаю". A
        // caller cannot tell those two fields apart by their text.
        if(phrase.equals("посылаю")) {
            presentSimple = "Я посылаю";
            pastSimple = "Я посылал/послал";
            futureSimple = "Я пошлю/буду посылать";
            presentContinuous = "Я посылаю";
            pastContinuous = "Я посылал";
            futureContinuous = "Я буду посылать";
            presentPerfect = "Я послал";
            pastPerfect = "Я послал";
            futurePerfect = "Я пошлю";
            presentPerfectContinuous = "Я посылаю";
            pastPerfectContinuous = "Я посылал";
            futurePerfectContinuous = "Я буду посылать";
            passivePresentSimple = "Меня посылают";
            passivePastSimple = "Меня посылали";
            passiveFutureSimple = "Меня пошлют/будут посылать";
            passivePresentContinuous = "Меня посылают";
            passivePastContinuous = "Меня посылали";
            passiveFutureContinuous = "Меня будут посылать";
            passivePresentPerfect = "Меня послали";
            passivePastPerfect = "Меня послали";
            passiveFuturePerfect = "Меня пошлют";
        }

        // Here futurePerfectContinuous equals futureContinuous, "Я буду встречать".
        if(phrase.equals("встречаю")) {
            presentSimple = "Я встречаю";
            pastSimple = "Я встречал/встретил";
            futureSimple = "Я встречу/буду встречать";
            presentContinuous = "Я встречаю";
            pastContinuous = "Я встречал";
            futureContinuous = "Я буду встречать";
            presentPerfect = "Я встретил";
            pastPerfect = "Я встретил";
            futurePerfect = "Я встречу";
            presentPerfectContinuous = "Я встречаю";
            pastPerfectContinuous = "Я встречал";
            futurePerfectContinuous = "Я буду встречать";
            passivePresentSimple = "Меня встречают";
            passivePastSimple = "Меня встречали";
            passiveFutureSimple = "Меня встретят/будут встречать";
            passivePresentContinuous = "Меня встречают";
            passivePastContinuous = "Меня встречали";
            passiveFutureContinuous = "Меня будут встречать";
            passivePresentPerfect = "Меня встретили";
            passivePastPerfect = "Меня встретили";
            passiveFuturePerfect = "Меня встретят";
        }

        if(phrase.equals("обманываю")) {
            presentSimple = "Я обманываю";
            pastSimple = "Я обманывал/обманул";
            futureSimple = "Я обману/буду обманывать";
            presentContinuous = "Я обманываю";
            pastContinuous = "Я обманывал";
            futureContinuous = "Я буду обманывать";
            presentPerfect = "Я обманул";
            pastPerfect = "Я обманул";
            futurePerfect = "Я обману";
            presentPerfectContinuous = "Я обманываю";
            pastPerfectContinuous = "Я обманывал";
            futurePerfectContinuous = "Я буду обманывать";
            passivePresentSimple = "Меня обманывают";
            passivePastSimple = "Меня обманывали";
            passiveFutureSimple = "Меня обманут/будут обманывать";
            passivePresentContinuous = "Меня обманывают";
            passivePastContinuous = "Меня обманывали";
            passiveFutureContinuous = "Меня будут обманывать";
            passivePresentPerfect = "Меня обманули";
            passivePastPerfect = "Меня обманули";
            passiveFuturePerfect = "Меня обманут";
        }
    }

    /**
     * Simple past of the ten English verbs. A static method and the static field pastSimple share
     * this name, which Java allows because a method call is written with parentheses. Any other
     * input returns "", and null throws NullPointerException.
     */
    public static String pastSimple(String currentVerbF){
        if(currentVerbF.equals("ask")) return "asked";
        if(currentVerbF.equals("tell")) return "told";
        if(currentVerbF.equals("pay")) return "paid";
        // give returns "gave" here but "given" in pastParticiple, and choose likewise differs. The
        // other eight verbs return the same form from both methods.
        if(currentVerbF.equals("give")) return "gave";
        if(currentVerbF.equals("allow")) return "allowed";
        if(currentVerbF.equals("invite")) return "invited";
        if(currentVerbF.equals("send")) return "sent";
        if(currentVerbF.equals("meet")) return "met";
        if(currentVerbF.equals("choose")) return "chose";
        if(currentVerbF.equals("deceive")) return "deceived";
        return "";
    }

    /**
     * Past participle of the same ten keys, matched case sensitively, with "" for anything else.
     */
    public static String pastParticiple(String currentVerbF){
        if(currentVerbF.equals("ask")) return "asked";
        if(currentVerbF.equals("tell")) return "told";
        if(currentVerbF.equals("pay")) return "paid";
        if(currentVerbF.equals("give")) return "given";
        if(currentVerbF.equals("allow")) return "allowed";
        if(currentVerbF.equals("invite")) return "invited";
        if(currentVerbF.equals("send")) return "sent";
        if(currentVerbF.equals("meet")) return "met";
        if(currentVerbF.equals("choose")) return "chosen";
        if(currentVerbF.equals("deceive")) return "deceived";
        return "";
    }

    /**
     * Only the four verbs ending in e drop it before -ing: give, invite, choose and deceive.
     * Unknown input gives "".
     */
    public static String ingForm(String currentVerbF){
        if(currentVerbF.equals("ask")) return "asking";
        if(currentVerbF.equals("tell")) return "telling";
        if(currentVerbF.equals("pay")) return "paying";
        if(currentVerbF.equals("give")) return "giving";
        if(currentVerbF.equals("allow")) return "allowing";
        if(currentVerbF.equals("invite")) return "inviting";
        if(currentVerbF.equals("send")) return "sending";
        if(currentVerbF.equals("meet")) return "meeting";
        if(currentVerbF.equals("choose")) return "choosing";
        if(currentVerbF.equals("deceive")) return "deceiving";
        return "";
    }

    // Two-digit markers are removed before X1..X9 so that e.g. "X10" is not cut to "0"
    static String stripSimpleMarkers(String text){
        // String.replace is literal, not a regex, and removes every occurrence. Markers above X16
        // are not listed, so "X17" loses only its "X1" and leaves "7".
        text = text.replace("X10","");
        text = text.replace("X11","");
        text = text.replace("X12","");
        text = text.replace("X13","");
        text = text.replace("X14","");
        text = text.replace("X15","");
        text = text.replace("X16","");
        // Worked example: "aX12bX3" loses "X12" in the two-digit pass and then "X3", giving "ab".
        text = text.replace("X1","");
        text = text.replace("X2","");
        text = text.replace("X3","");
        text = text.replace("X4","");
        text = text.replace("X5","");
        text = text.replace("X6","");
        text = text.replace("X7","");
        text = text.replace("X8","");
        text = text.replace("X9","");
        return text;
    }

    // Removes the text enclosed between paired markers together with the markers
    static String stripMarkerRanges(String text){
        // replaceAll takes a regex, and .* is greedy and stops at line breaks. "X1aX2 b X1cX2"
        // loses everything from the first X1 to the last X2 and becomes "". A range split across
        // two lines is left untouched.
        text = text.replaceAll("X11.*X12","");
        text = text.replaceAll("X13.*X14","");
        text = text.replaceAll("X15.*X16","");
        text = text.replaceAll("X9.*X10","");
        // The two-digit ranges run before this one. Otherwise "X1.*X2" could start on the X1
        // inside an X10 to X16 marker and end on an unrelated X2. A marker without its partner
        // stays in the result, and stripSimpleMarkers removes those.
        text = text.replaceAll("X1.*X2","");
        text = text.replaceAll("X3.*X4","");
        text = text.replaceAll("X5.*X6","");
        text = text.replaceAll("X7.*X8","");
        return text;
    }


    /**
     * Toggles between the all-gray style and a per-section colored style, then saves
     * backgroundMode under "Menu_BG". Worked example: colorMode 2 applies gray and sets colorMode
     * 3 and backgroundMode 1; the next call applies the colors and sets both fields to 2.
     */
    public void Color_or_Lite_or_Gray(View v){
        // Reset so the next highlightButton does not restore lastClickedBackground. That saved
        // background predates the restyle and would put the old style back on that button.
        buttonSelected = false;

            if(colorMode == 2) {
                colorMode = 3;  backgroundMode = 1;

                // Both branches set the headings to gray1; only the backgrounds differ.
                setHeadingColor(R.color.gray1);

                // The titleDrawable argument here is a color resource, gray93.
                // ContextCompat.getDrawable accepts color resources and returns them as a plain
                // color drawable.
                applyNachaloStyle(R.id.ll_nachalo, R.id.tv_nachalo, R.id.tv_nachalo_2,
                        R.id.button_Instrukciya, R.id.button_HELP_sokrasch, R.id.button_KEY,
                        R.id.b_sum_tabl_s_markerami,
                        R.drawable.sel_oblast_gray_all, R.drawable.sel_oblast_gray_verh,
                        R.color.gray93, R.drawable.sel_button_gray);

                applyPhoneticsStyle(R.id.ll_phonetics, R.id.tv_phonetics_1, R.id.tv_phonetics_2,
                        R.id.bu11, R.id.bu12, R.id.bu13, R.id.bu21, R.id.bu22, R.id.bu23,
                        R.id.bu31, R.id.bu32, R.id.bu33, R.id.bu34, R.id.bu35,
                        R.drawable.sel_oblast_gray_all, R.drawable.sel_oblast_gray_verh,
                        R.color.gray93, R.drawable.sel_button_gray);

                applyTensesStyle(R.id.ll_tenses, R.id.tv_tenses_1, R.id.tv_tenses_2,
                        R.id.bu41, R.id.bu42, R.id.bu43, R.id.bu44,
                        R.id.bu51, R.id.bu52, R.id.b_Graf_Kluch, R.id.bu53,
                        R.id.b_tabl_s_markerami, R.id.b_tabl_vremen, R.id.b_tabl_vremen_sokr,
                        R.id.b_formuly_vremen, R.id.b_CompactTabl,
                        R.drawable.sel_oblast_gray_all, R.drawable.sel_oblast_gray_verh,
                        R.color.gray93, R.drawable.sel_button_gray);

                applySprStyle(R.id.ll_spr, R.id.tv_spr_1, R.id.tv_spr_2,
                        R.id.buttonOrder, R.id.buttonRule_S_ES, R.id.button_DopPerfCont, R.id.button_Dop_2,
                        R.id.buttonTop_fonetika, R.id.buttonTop_all,
                        R.drawable.sel_oblast_gray_all, R.drawable.sel_oblast_gray_verh,
                        R.color.gray93, R.drawable.sel_button_gray);

                // Passes trainerButtonIds[0] to [7]. Index 8 is styled through applyVersionsStyle
                // below.
                applyTrainersStyle(R.id.ll_trainers_1, R.id.tv_trainers_1, R.id.tv_trainers_2,
                        trainerButtonIds[0], trainerButtonIds[1], trainerButtonIds[2], trainerButtonIds[3],
                        trainerButtonIds[4], trainerButtonIds[5], trainerButtonIds[6], trainerButtonIds[7],
                        R.drawable.sel_oblast_gray_all, R.drawable.sel_oblast_gray_verh,
                        R.color.gray93, R.drawable.sel_button_gray);

                applyTestsStyle(R.id.ll_tests_1, R.id.tv_Tests_1, R.id.tv_Tests_2,
                        R.id.b_tests_1, R.id.b_tests_2,
                        R.drawable.sel_oblast_gray_all, R.drawable.sel_oblast_gray_verh,
                        R.color.gray93, R.drawable.sel_button_gray);

                // The last two button ids repeat the first two, so those buttons get the same
                // drawable twice.
                applyVersionsStyle(R.id.ll_versions, R.id.tv_Versions_1, R.id.tv_Versions_2,
                        R.id.button_Grammar_PAID, R.id.button_goto_PageRazrab,
                        R.id.button_goto_Tenses_Trainer, R.id.button_goto_200_I_V,
                        R.id.button_goto_base_constructions, R.id.button_goto_Puzzle,
                        R.id.button_goto_Puzzle_2, R.id.button_goto_to_PageRazrab_2,
                        R.id.button_Grammar_PAID, R.id.button_goto_PageRazrab,
                        R.drawable.sel_oblast_gray_all, R.drawable.sel_oblast_gray_verh,
                        R.color.gray93, R.drawable.sel_button_gray);

                setScrollTopBackground(R.id.scrollToTop, R.drawable.sel_button_gray);

            } else {

                colorMode = 2;  backgroundMode = 2;

                setHeadingColor(R.color.gray1);

                // In color mode each section gets its own palette: red for the first section, then
                // aqua, lime, sirenevyi, brown, blue and yellow for the groups that follow.
                applyNachaloStyle(R.id.ll_nachalo, R.id.tv_nachalo, R.id.tv_nachalo_2,
                        R.id.button_Instrukciya, R.id.button_HELP_sokrasch, R.id.button_KEY,
                        R.id.b_sum_tabl_s_markerami,
                        R.drawable.sel_oblast_red_all, R.drawable.sel_oblast_red_verh,
                        R.color.red__2, R.drawable.sel_button_red);

                applyPhoneticsStyle(R.id.ll_phonetics, R.id.tv_phonetics_1, R.id.tv_phonetics_2,
                        R.id.bu11, R.id.bu12, R.id.bu13, R.id.bu21, R.id.bu22, R.id.bu23,
                        R.id.bu31, R.id.bu32, R.id.bu33, R.id.bu34, R.id.bu35,
                        R.drawable.sel_oblast_aqua_all, R.drawable.sel_oblast_aqua_verh,
                        R.color.aqua__2, R.drawable.sel_button_aqua);

                applyTensesStyle(R.id.ll_tenses, R.id.tv_tenses_1, R.id.tv_tenses_2,
                        R.id.bu41, R.id.bu42, R.id.bu43, R.id.bu44,
                        R.id.bu51, R.id.bu52, R.id.b_Graf_Kluch, R.id.bu53,
                        R.id.b_tabl_s_markerami, R.id.b_tabl_vremen, R.id.b_tabl_vremen_sokr,
                        R.id.b_formuly_vremen, R.id.b_CompactTabl,
                        R.drawable.sel_oblast_lime_all, R.drawable.sel_oblast_lime_verh,
                        R.color.lime__2, R.drawable.sel_button_lime);

                applySprStyle(R.id.ll_spr, R.id.tv_spr_1, R.id.tv_spr_2,
                        R.id.buttonOrder, R.id.buttonRule_S_ES, R.id.button_DopPerfCont, R.id.button_Dop_2,
                        R.id.buttonTop_fonetika, R.id.buttonTop_all,
                        R.drawable.sel_oblast_sirenevyi_all, R.drawable.sel_oblast_sirenevyi_verh,
                        R.color.sirenevyi__2, R.drawable.sel_button_sirenevyi);

                applyTrainersStyle(R.id.ll_trainers_1, R.id.tv_trainers_1, R.id.tv_trainers_2,
                        trainerButtonIds[0], trainerButtonIds[1], trainerButtonIds[2], trainerButtonIds[3],
                        trainerButtonIds[4], trainerButtonIds[5], trainerButtonIds[6], trainerButtonIds[7],
                        R.drawable.sel_oblast_brown_all, R.drawable.sel_oblast_brown_verh,
                        R.color.brown__2, R.drawable.sel_button_brown);

                applyTestsStyle(R.id.ll_tests_1, R.id.tv_Tests_1, R.id.tv_Tests_2,
                        R.id.b_tests_1, R.id.b_tests_2,
                        R.drawable.sel_oblast_blue_all, R.drawable.sel_oblast_blue_verh,
                        R.color.blue__2, R.drawable.sel_button_blue);

                applyVersionsStyle(R.id.ll_versions, R.id.tv_Versions_1, R.id.tv_Versions_2,
                        R.id.button_Grammar_PAID, R.id.button_goto_PageRazrab,
                        R.id.button_goto_Tenses_Trainer, R.id.button_goto_200_I_V,
                        R.id.button_goto_base_constructions, R.id.button_goto_Puzzle,
                        R.id.button_goto_Puzzle_2, R.id.button_goto_to_PageRazrab_2,
                        R.id.button_Grammar_PAID, R.id.button_goto_PageRazrab,
                        R.drawable.sel_oblast_yellow_all, R.drawable.sel_oblast_yellow_verh,
                        R.color.yellow__2, R.drawable.sel_button_yellow);

                // The scroll-to-top button takes the red button style, the same as the first
                // section.
                setScrollTopBackground(R.id.scrollToTop, R.drawable.sel_button_red);

                    }

            // apply() updates the in-memory preferences at once and writes to storage in the
            // background. The saved value is what the next onCreate reads to choose colorMode.
            SharedPreferences.Editor ed = prefs.edit();
                ed.putInt("Menu_BG", backgroundMode);
            ed.apply();

    }

    /**
     * Colors six heading views. tv_Versions_1 is not among them, so the versions heading keeps the
     * text color from the layout.
     */
    void setHeadingColor(int colorRes){
        ((TextView)findViewById(R.id.tv_nachalo)).setTextColor(getResources().getColor(colorRes));
        ((TextView)findViewById(R.id.tv_phonetics_1)).setTextColor(getResources().getColor(colorRes));
        ((TextView)findViewById(R.id.tv_tenses_1)).setTextColor(getResources().getColor(colorRes));
        ((TextView)findViewById(R.id.tv_spr_1)).setTextColor(getResources().getColor(colorRes));
        ((TextView)findViewById(R.id.tv_trainers_1)).setTextColor(getResources().getColor(colorRes));
        ((TextView)findViewById(R.id.tv_Tests_1)).setTextColor(getResources().getColor(colorRes));
    }

    /**
     * Looks the button up by id on each call and casts it. An id not in the layout makes
     * findViewById return null, and setBackground then throws.
     */
    void setButtonBackground(int buttonId, int drawableId){
        Button button = (Button)findViewById(buttonId);
        button.setBackground(ContextCompat.getDrawable(getApplicationContext(), drawableId));
    }

    // Shows the next own banner; index 4 restarts the cycle from banner_4
    void cycleBanner(int initialIndex){
        // Worked example from bannerIndex 1: the steps show banner_1 to banner_6. State 7 then
        // shows banner_1 again and resets the index to 1, so banner_1 appears twice in a row
        // before banner_2. After a call with 4, the next step shows banner_2.
        if(initialIndex == 4){
            bannerImageView.setImageResource(R.drawable.banner_4); bannerIndex = 2;
        } else {
            // Only states 1 to 7 change the image. Every path here leaves bannerIndex between 1
            // and 7.
            if(bannerIndex == 1){
                bannerImageView.setImageResource(R.drawable.banner_1); bannerIndex = 2;
            } else if(bannerIndex == 2){
                bannerImageView.setImageResource(R.drawable.banner_2); bannerIndex = 3;
            } else if(bannerIndex == 3){
                bannerImageView.setImageResource(R.drawable.banner_3); bannerIndex = 4;
            } else if(bannerIndex == 4) {
                bannerImageView.setImageResource(R.drawable.banner_4); bannerIndex = 5;
            } else if(bannerIndex == 5) {
                bannerImageView.setImageResource(R.drawable.banner_5); bannerIndex = 6;
            } else if(bannerIndex == 6){
                bannerImageView.setImageResource(R.drawable.banner_6); bannerIndex = 7;
            } else if(bannerIndex == 7){
                bannerImageView.setImageResource(R.drawable.banner_1); bannerIndex = 1;
            }
        }
    }

    /**
     * Restores the previously highlighted button, then saves the new button with its current
     * background before replacing it with the selection drawable. Worked example: tap A, then B,
     * and A's saved background returns when B is tapped. Tap A twice, and A is restored first, so
     * the saved background is again A's own, not the selection drawable.
     */
    void highlightButton(Button button){
        if(buttonSelected) lastClickedButton.setBackground(lastClickedBackground);
        if(!buttonSelected) buttonSelected = true;
        lastClickedButton = button;
        lastClickedBackground = button.getBackground();
        button.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selector_pusto_ot_knopki_2_s_krujkom));
    }

    /**
     * Sets one drawable on the outer layout, headingDrawable on the first heading, titleDrawable
     * on the second heading and buttonDrawable on ten buttons through setButtonBackground.
     */
    void applyVersionsStyle(int outerLayoutId, int heading1Id, int heading2Id,
                            int button1Id, int button2Id, int button3Id, int button4Id,
                            int button5Id, int button6Id, int button7Id, int button8Id,
                            int button9Id, int button10Id, int outerLayoutDrawable,
                            int headingDrawable, int titleDrawable, int buttonDrawable){
        ((LinearLayout)findViewById(outerLayoutId)).setBackground(ContextCompat.getDrawable(getApplicationContext(), outerLayoutDrawable));
        ((TextView)findViewById(heading1Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), headingDrawable));
        ((TextView)findViewById(heading2Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), titleDrawable));
        // setButtonBackground casts each view to Button, so an id that is not a Button throws
        // ClassCastException.
        setButtonBackground(button1Id, buttonDrawable);
        setButtonBackground(button2Id, buttonDrawable);
        setButtonBackground(button3Id, buttonDrawable);
        setButtonBackground(button4Id, buttonDrawable);
        setButtonBackground(button5Id, buttonDrawable);
        setButtonBackground(button6Id, buttonDrawable);
        setButtonBackground(button7Id, buttonDrawable);
        setButtonBackground(button8Id, buttonDrawable);
        setButtonBackground(button9Id, buttonDrawable);
        setButtonBackground(button10Id, buttonDrawable);
    }

    /**
     * Uses the same pattern as the other apply...Style methods. The outer LinearLayout, the two
     * headings and four buttons each get their drawable, with the lookups and casts written
     * inline.
     */
    void applyNachaloStyle(int outerLayoutId, int heading1Id, int heading2Id,
                            int button1Id, int button2Id, int button3Id, int button4Id,
                            int outerLayoutDrawable, int headingDrawable,
                            int titleDrawable, int buttonDrawable){
        ((LinearLayout)findViewById(outerLayoutId)).setBackground(ContextCompat.getDrawable(getApplicationContext(), outerLayoutDrawable));
        ((TextView)findViewById(heading1Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), headingDrawable));
        ((TextView)findViewById(heading2Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), titleDrawable));
        ((Button)findViewById(button1Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button2Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button3Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button4Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
    }

    /**
     * Takes eleven button ids, covering the phonetics, countability and article buttons of the
     * phonetics group.
     */
    void applyPhoneticsStyle(int outerLayoutId, int heading1Id, int heading2Id,
                             int button11Id, int button12Id, int button13Id,
                             int button21Id, int button22Id, int button23Id,
                             int button31Id, int button32Id, int button33Id,
                             int button34Id, int button35Id,
                             int outerLayoutDrawable, int headingDrawable,
                             int titleDrawable, int buttonDrawable){
        ((LinearLayout)findViewById(outerLayoutId)).setBackground(ContextCompat.getDrawable(getApplicationContext(), outerLayoutDrawable));
        ((TextView)findViewById(heading1Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), headingDrawable));
        ((TextView)findViewById(heading2Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), titleDrawable));
        ((Button)findViewById(button11Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button12Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button13Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button21Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button22Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button23Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button31Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button32Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button33Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button34Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button35Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
    }

    /**
     * Takes six button ids for the reference group, in the order Color_or_Lite_or_Gray passes
     * them.
     */
    void applySprStyle(int outerLayoutId, int heading1Id, int heading2Id,
                             int button1Id, int button2Id, int button3Id, int button4Id,
                             int button5Id, int button6Id,
                             int outerLayoutDrawable, int headingDrawable,
                             int titleDrawable, int buttonDrawable){
        ((LinearLayout)findViewById(outerLayoutId)).setBackground(ContextCompat.getDrawable(getApplicationContext(), outerLayoutDrawable));
        ((TextView)findViewById(heading1Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), headingDrawable));
        ((TextView)findViewById(heading2Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), titleDrawable));
        ((Button)findViewById(button1Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button2Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button3Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button4Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button5Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button6Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
    }

    /**
     * Takes thirteen button ids for the tenses group, styled inline like applyNachaloStyle.
     */
    void applyTensesStyle(int outerLayoutId, int heading1Id, int heading2Id,
                           int button1Id, int button2Id, int button3Id, int button4Id,
                           int button5Id, int button6Id, int button7Id, int button8Id,
                           int button9Id, int button10Id, int button11Id,
                           int button12Id, int button13Id, int outerLayoutDrawable,
                           int headingDrawable, int titleDrawable, int buttonDrawable){
        ((LinearLayout)findViewById(outerLayoutId)).setBackground(ContextCompat.getDrawable(getApplicationContext(), outerLayoutDrawable));
        ((TextView)findViewById(heading1Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), headingDrawable));
        ((TextView)findViewById(heading2Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), titleDrawable));
        ((Button)findViewById(button1Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button2Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button3Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button4Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button5Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button6Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button7Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button8Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button9Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button10Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button11Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button12Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button13Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
    }

    /**
     * Takes the two test button ids.
     */
    void applyTestsStyle(int outerLayoutId, int heading1Id, int heading2Id,
                          int button1Id, int button2Id, int outerLayoutDrawable,
                          int headingDrawable, int titleDrawable, int buttonDrawable){
        ((LinearLayout)findViewById(outerLayoutId)).setBackground(ContextCompat.getDrawable(getApplicationContext(), outerLayoutDrawable));
        ((TextView)findViewById(heading1Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), headingDrawable));
        ((TextView)findViewById(heading2Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), titleDrawable));
        ((Button)findViewById(button1Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
        ((Button)findViewById(button2Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), buttonDrawable));
    }

    /**
     * Takes eight button ids, each looked up again by setButtonBackground.
     */
    void applyTrainersStyle(int outerLayoutId, int heading1Id, int heading2Id,
                          int button1Id, int button2Id, int button3Id, int button4Id,
                          int button5Id, int button6Id, int button7Id, int button8Id,
                          int outerLayoutDrawable, int headingDrawable, int titleDrawable,
                          int buttonDrawable){
        ((LinearLayout)findViewById(outerLayoutId)).setBackground(ContextCompat.getDrawable(getApplicationContext(), outerLayoutDrawable));
        ((TextView)findViewById(heading1Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), headingDrawable));
        ((TextView)findViewById(heading2Id)).setBackground(ContextCompat.getDrawable(getApplicationContext(), titleDrawable));
        setButtonBackground(button1Id, buttonDrawable);
        setButtonBackground(button2Id, buttonDrawable);
        setButtonBackground(button3Id, buttonDrawable);
        setButtonBackground(button4Id, buttonDrawable);
        setButtonBackground(button5Id, buttonDrawable);
        setButtonBackground(button6Id, buttonDrawable);
        setButtonBackground(button7Id, buttonDrawable);
        setButtonBackground(button8Id, buttonDrawable);
    }

    /**
     * Passes its arguments to setButtonBackground unchanged.
     */
    void setScrollTopBackground(int buttonId, int drawableId) {
        setButtonBackground(buttonId, drawableId);
    }

    /**
     * Stops the rewarded-ad executor. shutdownNow cancels all later 180 s runs and interrupts a
     * run in progress.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        scheduler.shutdownNow();
    }

    /**
     * These three overrides only call super, which the framework requires in each of these
     * lifecycle methods, and they add no behaviour.
     */
    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
