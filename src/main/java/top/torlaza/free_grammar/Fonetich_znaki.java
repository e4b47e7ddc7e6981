/*
 * Builds a screen of 44 English sound symbols. onCreate fills eleven layout rows of four buttons,
 * each playing a recorded sound, and fills the exercise rows below them with word, American
 * transcription and British transcription buttons that speak the word through TextToSpeechHelper.
 * The arrays phonemes, spellings, transcriptionsUS and transcriptionsGB run in parallel, so index
 * i in each refers to the same sound. Rows are located by building ids such as ll_1, ll_2, ll_2_US
 * and ll_2_GB at run time, and the checkbox handlers later show or hide those same rows. Recorded
 * sounds share one MediaPlayer, which onDestroy releases together with the speech helper.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.IOException;

import app.ui.TextToSpeechHelper;

public class Fonetich_znaki extends Activity {

    /**
     * Scratch reference that the two visibility methods reuse for each row they look up; onCreate
     * does not use it.
     */
    LinearLayout lastRow;
    Button scrollToTopButton;
    ScrollView scrollView;
    /**
     * Created along with the activity object and shared by every playSound call; once onDestroy
     * releases it, it cannot be used again.
     */
    final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Asset path last passed to playSound, updated even when loading failed. The next call
     * compares against it, so a second tap on a sound that is still playing stops it.
     */
    String currentSoundPath = "";

    /**
     * Created and initialised in onCreate and shut down in onDestroy, so every speakNow click
     * depends on onCreate having run first.
     */
    TextToSpeechHelper soundHelper = null;

    //44 фонетических знака
    String []phonemes = {"i\u02d0", "\u026a", "\u028a", "u\u02d0", "e", "\u0259", "\u025c\u02d0", "\u0254\u02d0", "\u00e6",
            "\u028c", "\u0251\u02d0", "\u0252", "\u026a\u0259", "e\u026a", "\u028a\u0259", "\u0254\u026a",
            "\u0259\u028a", "e\u0259", "a\u026a", "a\u028a", "p", "f", "t", "\u03b8", "t\u0283", "s", "\u0283", "k",
            "b", "v", "d", "\u00f0", "d\u0292", "z", "\u0292", "g", "h", "m", "n", "\u014b", "r", "l", "w", "j"};

    //Written words from exercise 01
    String [][]spellings = {{"f-ee-l", "r-ea-d"}, {"un-i-t", "w-i-nd"}, {"p-u-t", "l-oo-k"}, {"n-oo-n", "bl-u-e"},
            {"b-e-d", "d-e-sk"}, {"-a-gain", "und-e-r"}, {"w-or-k", "b-ur-n"}, {"sm-a-ll", "m-or-ning"},
            {"b-a-d", "ex-a-m"}, {"n-u-t", "c-u-t"}, {"d-ar-k", "-ar-e"}, {"wh-a-t", "w-a-sh"}, {"r-ea-l", "ar-ea-"},
            {"s-a-y", "t-a-ble"}, {"t-ou-r", "j-u-ry"}, {"b-oy", "n-oi-se"}, {"c-oa-t", "fl-ow-"},
            {"wh-ere-", "th-eir-"}, {"f-i-ve", "m-y-"}, {"h-ow-", "cl-ou-d"}, {"-p-en", "hel-p-"}, {"-f-ine", "gi-f-t"},
            {"ho-t-el", "-t-ree"}, {"-th-ink", "no-th-ing"}, {"ea-ch-", "mu-ch-"}, {"-s-it", "pla-c-e"},
            {"-sh-ip", "fi-sh-"}, {"-c-old", "par-k-"}, {"-b-eef", "-b-ath"}, {"-v-ery", "se-v-en"},
            {"-d-ay", "kin-d-"}, {"-th-en", "wea-th-er"}, {"a-g-e", "langua-g-e"}, {"-z-ero", "-z-oo"},
            {"plea-s-ure", "mea-s-ure"}, {"-g-old", "ba-g-"}, {"-h-is", "-h-ere"}, {"-m-an", "swi-m-"},
            {"-n-ame", "fi-n-ish"}, {"si-ng-", "thi-ng-"}, {"-r-ed", "ve-r-y"}, {"-l-ong", "fu-ll-"},
            {"-w-ill", "-w-indow"}, {"-y-ear", "-y-es"}};

    // Transcriptions of words. American and British versions.
    String [][]transcriptionsUS = {{"[fi\u02d0l]", "[ri\u02d0d]"}, {"[ju\u02d0n\u026at]", "[\u02c8w\u026and]"},
            {"[p\u028at]", "[l\u028ak]"}, {"[nu\u02d0n]", "[blu\u02d0]"}, {"[bed]", "[desk]"},
            {"[\u0259\u02c8\u0261en]", "[\u02c8\u028cnd\u0259r]"}, {"[w\u025c\u02d0rk]", "[b\u025c\u02d0rn]"},
            {"[sm\u0254\u02d0l]", "[\u02c8m\u0254\u02d0rn\u026a\u014b]"},
            {"[b\u00e6d]", "[\u026a\u0261\u02c8z\u00e6m]"}, {"[n\u028ct]", "[k\u028ct]"},
            {"[d\u0251\u02d0rk]", "[\u0251\u02d0r]"}, {"[w\u0251\u02d0t]", "[w\u0251\u02d0\u0283]"},
            {"[\u02c8r\u026a\u0259l]", "[\u02c8er\u026a\u0259]"}, {"[se\u026a]", "[\u02c8te\u026abl]"},
            {"[t\u028a\u0259]", "[\u02c8d\u0292\u028a\u0259ri]"}, {"[b\u0254\u026a]", "[n\u0254\u026az]"},
            {"[k\u0259\u028at]", "[fl\u0259\u028a]"}, {"[(h)we\u0259]", "[\u00f0e\u0259]"},
            {"[fa\u026av]", "[ma\u026a]"}, {"[ha\u028a]", "[kla\u028ad]"}, {"[pen]", "[help]"},
            {"[fa\u026an]", "[g\u026aft]"}, {"[(h)\u0259(u)\u02c8tel]", "[tri\u02d0]"},
            {"[\u03b8\u026a\u014bk]", "[\u02c8n\u028c\u03b8\u026a\u014b]"}, {"[i\u02d0t\u0283]", "[m\u028ct\u0283]"},
            {"[s\u026at]", "[ple\u026as]"}, {"[\u0283\u026ap]", "[f\u026a\u0283]"},
            {"[k\u0259uld]", "[p\u0251\u02d0k]"}, {"[bi\u02d0f]", "[b\u0251\u02d0\u03b8]"},
            {"[\u02c8ver\u026a]", "[\u02c8sev(\u0259)n]"}, {"[de\u026a]", "[ka\u026and]"},
            {"[\u00f0en]", "[\u02c8we\u00f0\u0259]"}, {"[e\u026ad\u0292]", "[\u02c8l\u00e6\u014bgw\u026ad\u0292]"},
            {"[\u02c8z\u026a\u0259r\u0259u] ", "[zu\u02d0]"}, {"[\u02c8ple\u0292\u0259]", "[\u02c8me\u0292\u0259]"},
            {"[g\u0259uld]", "[b\u00e6g]"}, {"[h\u026az]", "[h\u026a\u0259]"}, {"[m\u00e6n]", "[sw\u026am]"},
            {"[ne\u026am]", "[\u02c8f\u026an\u026a\u0283]"}, {"[s\u026a\u014b]", "[\u03b8\u026a\u014b]"},
            {"[red]", "[\u02c8ver\u026a]"}, {"[l\u0254\u014b]", "[ful]"}, {"[w\u026al]", "[\u02c8w\u026and\u0259u]"},
            {"[j\u026a\u0259],[j\u025c\u02d0]", "[jes]"}};

    /**
     * Holds the same 44 pairs as transcriptionsUS, index for index with phonemes and spellings.
     * For sound i, onCreate shows entry [i][0] in the upper exercise row and [i][1] in the lower
     * one, with phonemes[i] greyed inside them by highlightMatch.
     */
    String [][]transcriptionsGB = {{"[fi\u02d0l]", "[ri\u02d0d]"}, {"[ju\u02d0n\u026at]", "[\u02c8w\u026and]"},
            {"[p\u028at]", "[l\u028ak]"}, {"[nu\u02d0n]", "[blu\u02d0]"}, {"[bed]", "[desk]"},
            {"[\u0259\u02c8\u0261\u025bn]", "[\u02c8\u028cnd\u0259]"}, {"[\u02c8w\u025c\u02d0k]", "[b\u025c\u02d0n]"},
            {"[sm\u0254\u02d0l]", "[\u02c8m\u0254\u02d0n\u026a\u014b]"}, {"[b\u00e6d]", "[\u026ag\u02c8z\u00e6m]"},
            {"[n\u028ct]", "[k\u028ct]"}, {"[d\u0251\u02d0k]", "[\u0251\u02d0]"},
            {"[\u02c8w\u0252t]", "[w\u0252\u0283]"}, {"[r\u026a\u0259l]", "[\u02c8e\u0259r\u026a\u0259]"},
            {"[se\u026a]", "[\u02c8te\u026abl]"}, {"[t\u028a\u0259]", "[\u02c8d\u0292\u028a\u0259ri]"},
            {"[b\u0254\u026a]", "[n\u0254\u026az]"}, {"[k\u0259\u028at]", "[fl\u0259\u028a]"},
            {"[(h)we\u0259]", "[\u00f0e\u0259]"}, {"[fa\u026av]", "[ma\u026a]"}, {"[ha\u028a]", "[kla\u028ad]"},
            {"[pen]", "[help]"}, {"[fa\u026an]", "[g\u026aft]"}, {"[(h)\u0259(u)\u02c8tel]", "[tri\u02d0]"},
            {"[\u03b8\u026a\u014bk]", "[\u02c8n\u028c\u03b8\u026a\u014b]"}, {"[i\u02d0t\u0283]", "[m\u028ct\u0283]"},
            {"[s\u026at]", "[ple\u026as]"}, {"[\u0283\u026ap]", "[f\u026a\u0283]"},
            {"[k\u0259uld]", "[p\u0251\u02d0k]"}, {"[bi\u02d0f]", "[b\u0251\u02d0\u03b8]"},
            {"[\u02c8ver\u026a]", "[\u02c8sev(\u0259)n]"}, {"[de\u026a]", "[ka\u026and]"},
            {"[\u00f0en]", "[\u02c8we\u00f0\u0259]"}, {"[e\u026ad\u0292]", "[\u02c8l\u00e6\u014bgw\u026ad\u0292]"},
            {"[\u02c8z\u026a\u0259r\u0259u] ", "[zu\u02d0]"}, {"[\u02c8ple\u0292\u0259]", "[\u02c8me\u0292\u0259]"},
            {"[g\u0259uld]", "[b\u00e6g]"}, {"[h\u026az]", "[h\u026a\u0259]"}, {"[m\u00e6n]", "[sw\u026am]"},
            {"[ne\u026am]", "[\u02c8f\u026an\u026a\u0283]"}, {"[s\u026a\u014b]", "[\u03b8\u026a\u014b]"},
            {"[red]", "[\u02c8ver\u026a]"}, {"[l\u0254\u014b]", "[ful]"}, {"[w\u026al]", "[\u02c8w\u026and\u0259u]"},
            {"[j\u026a\u0259],[j\u025c\u02d0]", "[jes]"}};


    /**
     * Closes this screen. Like the other handlers taking a View, it has the public void (View)
     * shape that a layout's android:onClick attribute requires.
     */
    public void BackFromSocrasch(View view) {
        finish();
    }

    public void Help(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Because setCancelable(false) is set, the back key and touches outside do not close the
        // dialog, so the OK button is the only way out.
        builder.setTitle("\"English Grammar\" App").setMessage(R.string.stHelp_2).setIcon(R.drawable.virgo)
                .setCancelable(false)
                .setNegativeButton("OK, \"English Grammar\" App! :)",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
        // The message view exists only after show() has built the dialog, so this lookup must come
        // after it. Re-parsing the view's plain text as HTML turns the markup in the string
        // resource into formatting.
        TextView wmTv = (TextView) alert.findViewById(android.R.id.message); //работа с иконками и шрифтами
        wmTv.setText(Html.fromHtml(wmTv.getText().toString()));
    }

    /**
     * Reads the checkbox by id instead of using the clicked view, then shows or hides both word
     * rows of all eleven groups together.
     */
    public void Slova(View view){
        CheckBox chb_1 = (CheckBox) findViewById(R.id.ch1);
        setLettersVisible(chb_1.isChecked());

    }

    /**
     * The "_GB" suffix makes setTranscriptionVisible act on the British rows ll_2_GB, ll_3_GB and
     * so on.
     */
    public void TranscriptionGB(View view){
        CheckBox chb_2 = (CheckBox) findViewById(R.id.ch2);
        setTranscriptionVisible(chb_2.isChecked(), "_GB");
    }

    /**
     * The "_US" suffix selects the American transcription rows in the same way.
     */
    public void TranscriptionUS(View view){
        CheckBox chb_3 = (CheckBox) findViewById(R.id.ch3);
        setTranscriptionVisible(chb_3.isChecked(), "_US");
    }


    //проигрывание звуков фонетических знаков
    void playPhoneme(int index){
        // The asset name is the symbol string itself, so each entry of phonemes needs a matching
        // file vse/<symbol>.mp3. The index must lie in 0..43, which is the range the onCreate
        // buttons pass.
        playSound("vse/"+phonemes[index]+".mp3");
    }


    //Show or hide button-words from exercise 01
    public void setLettersVisible(Boolean visible){
        int state;
        if (visible){
            state = View.VISIBLE;
        } else state = View.GONE;
        // i runs 2, 5, 8 ... 32, the upper word row of each group, and i+1 is its lower row. Each
        // pass therefore handles pairs such as ll_2 and ll_3, and the symbol rows ll_1, ll_4 ...
        // are never touched.
        for (int i=2; i<=33; i=i+3){
            // getIdentifier returns 0 when no id of that name exists, and findViewById(0) then
            // gives null, so the layout must declare every row id in this range.
            int resourceId1 = getResources().getIdentifier("ll_"+i, "id", getPackageName());
            int resourceId2 = getResources().getIdentifier("ll_"+(i+1), "id", getPackageName());
            lastRow = findViewById(resourceId1);
            lastRow.setVisibility(state);
            lastRow = findViewById(resourceId2);
            lastRow.setVisibility(state);
       }
    }

    //Show or hide button-transcriptions from exercise 01
    public void setTranscriptionVisible(Boolean visible, String region){
        int state;
        if (visible){
            state = View.VISIBLE;
        } else state = View.GONE;
        for (int i=2; i<=33; i=i+3){
            // Uses the same stepping as setLettersVisible with the region suffix appended; for
            // example, "_GB" yields ll_2_GB and ll_3_GB up to ll_32_GB and ll_33_GB.
            int resourceId1 = getResources().getIdentifier("ll_"+i+region, "id", getPackageName());
            int resourceId2 = getResources().getIdentifier("ll_"+(i+1)+region, "id", getPackageName());
            lastRow = findViewById(resourceId1);
            lastRow.setVisibility(state);
            lastRow = findViewById(resourceId2);
            lastRow.setVisibility(state);
        }
    }

    /**
     * Wraps the symbol in a grey font tag. For example, match "e" (phonemes[4]) in "[bed]" gives
     * "[b<font color='#5e5e5e'>e</font>d]", which Html.fromHtml later renders.
     */
    String highlightMatch(String match, String where){ // выделение звука в транскрипции
        // String.replace changes every occurrence, not only the first, and returns the text
        // unchanged when the symbol does not occur in it.
        String formatted = where.replace(match, "<font color='#5e5e5e'>"+match+"</font>");
        return formatted;
    }


    /**
     * Plays an asset file through the shared player. Calling it with the path that is currently
     * playing stops playback instead, so a button tapped twice acts as a toggle.
     */
    public void playSound(String path){

        // This toggle applies only while the sound is still playing. After it finishes or is
        // stopped, the same path starts again from the beginning.
        if (currentSoundPath.equals(path) && mediaPlayer.isPlaying()){
            mediaPlayer.stop();
            return;
        }

        if (mediaPlayer.isPlaying()){ mediaPlayer.stop();}

        try {
            // reset() returns the player to its idle state from stopped, completed or error, which
            // setDataSource requires; without it, a second sound could not be loaded.
            mediaPlayer.reset();
            AssetFileDescriptor afd = getAssets().openFd(path);
            // openFd gives a descriptor into the packaged APK file, so the start offset and length
            // are needed to read just this asset's bytes.
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // Closing the descriptor as soon as setDataSource has returned is allowed, because the
            // player no longer needs the caller's copy.
            afd.close();
            // prepare() loads synchronously on the calling thread, which is the UI thread when a
            // button click calls this, and it must finish before start().
            mediaPlayer.prepare();
            mediaPlayer.start();
            //окончание трека
            final String p = path;
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if(p.equals("ex5.mp3")){

                    }
                }
            });
        } catch (IllegalStateException | IOException e) {
            // A missing asset or a bad player state only prints the trace: no sound plays, and
            // currentSoundPath is still updated below.
            e.printStackTrace();
        }
        currentSoundPath = path;
    }

    String stripDashes(String input){ // removes signs "-" from string
        return input.replace("-", "");
    }

    // формат подсказки в первом упражнении: первый выделенный дефисами фрагмент слова окрашивается в чёрный
    String formatSyllables(String src){
        // Colours the text between the first two dashes. For example, "f-ee-l" becomes "f<font
        // color='black'>ee</font>l", and "-a-gain" becomes "<font color='black'>a</font>gain". A
        // string with no dash, like the transcriptions here, comes back unchanged.
        return src.replaceFirst("-", "<font color='black'>").replaceFirst("-", "</font>");
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fonetich_znaki);

        // прокрутка вверх
        scrollToTopButton = findViewById(R.id.scrollToTop_fon);
        // Re-parses the button's text as HTML so that markup in its label is rendered rather than
        // shown as raw characters.
        scrollToTopButton.setText(Html.fromHtml(scrollToTopButton.getText().toString())); //работа с иконками и шрифтами
        scrollView = findViewById(R.id.Scroll_fon);
        scrollToTopButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                scrollView.smoothScrollTo(0, 0);
            }
        });

        // Must be set up before any exercise button is clicked, since every such click calls
        // speakNow on this helper.
        soundHelper = new TextToSpeechHelper();
        soundHelper.init(this, 1);

        ((TextView)findViewById(R.id.tv01)).setText(Html.fromHtml(getString(R.string.sounds1)));
        ((TextView)findViewById(R.id.tv02)).setText(Html.fromHtml(getString(R.string.sounds2)));
        ((TextView)findViewById(R.id.tv03)).setText(Html.fromHtml(getString(R.string.sounds3)));

        //фонетические знаки
        int countButtons = 0;
        // k takes 11 values, 1, 4 ... 31, so exactly 44 symbol buttons are created, one for each
        // entry of phonemes.
        for (int k=1; k<=33; k=k+3){ //11 строк по 4 звука. k {1, 4, 7 ... 31}
            int resourceId = getResources().getIdentifier("ll_"+k, "id", getPackageName());
            LinearLayout layout = findViewById(resourceId);
            countButtons++;
            for (int m=0; m<4; m++){ //4 кнопки в каждой строке m={0,1,2,3}
                // For example, k = 13 is the fifth pass, so countButtons is 5 and the four buttons
                // get indices 16, 17, 18 and 19.
                final int phoneme = (countButtons-1)*4 + m;  // индекс звука, от 0 до 43
                Button phonemeButton = new Button(this);
                // Zero width with weight 20 makes the four buttons share the row width equally,
                // whatever their text length.
                phonemeButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 20));
                phonemeButton.setText(phonemes[phoneme]);
                phonemeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        playPhoneme(phoneme);
                    }
                });
                // Rows ll_1, ll_4 and ll_7 (k up to 8) hold indices 0 to 11, and rows ll_10 and
                // ll_13 hold 12 to 19. Rows from ll_16 on hold 20 to 43, so the three styles mark
                // these three blocks of symbols.
                if (k<=8) {
                    phonemeButton.setBackgroundResource(R.drawable.s1_sounds1);
                    phonemeButton.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                } else if (k<=14) {
                    phonemeButton.setBackgroundResource(R.drawable.s1_sounds2);
                    phonemeButton.setTextColor(getResources().getColor(R.color.maroon_));
                } else {
                    phonemeButton.setBackgroundResource(R.drawable.s1_sounds3);
                    phonemeButton.setTextColor(getResources().getColor(R.color.green));
                }
                layout.addView(phonemeButton);
            }
        }

        // Заполнение списка упражнения номер 1
        countButtons = 0;
        // Each group of three layout ids is one symbol row followed by two word rows. This loop
        // fills the word rows and their _US and _GB transcription rows, and each outer pass covers
        // the same four sounds as the symbol row just above.
        for (int nextRow = 2; nextRow<=33; nextRow+=3){ //nextRow = 2, 5, 8 .. 32 - строки с заданиями
            int resourseIdS = getResources().getIdentifier("ll_"+nextRow, "id", getPackageName());
            int resourseIdT = getResources().getIdentifier("ll_"+nextRow+"_US", "id", getPackageName());
            int resourseIdTg = getResources().getIdentifier("ll_"+nextRow+"_GB", "id", getPackageName());
            LinearLayout slovaRow = (LinearLayout) findViewById(resourseIdS);
            LinearLayout transcrRow = (LinearLayout) findViewById(resourseIdT);
            LinearLayout transcrRowG = (LinearLayout) findViewById(resourseIdTg);
            countButtons++;
            // For example, nextRow = 5 is the second pass, so firstOfRow starts at 4 and the group
            // shows sounds 4 to 7.
            int firstOfRow = (countButtons-1)*4; //элемент массива, если строка 2, то firstOfRow = 0 и далее по строкам
            // n picks the column of spellings and of both transcription arrays: 0 for the upper
            // row of the group, 1 for the lower.
            for (int n=0; n<=1; n++){ //две строки с заданиями
                for (int m=1; m<=4; m++){       // по 4 кнопки в каждой из строк
                    final Button slova = new Button(this);
                    final Button transc = new Button(this);
                    final Button transcG = new Button(this);
                slova.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 20));
                transc.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 20));
                transcG.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 20));
                slova.setPadding(-5, 0, -5, 0);
                transc.setPadding(-5, 0, -5, 0);
                transcG.setPadding(-5, 0, -5, 0);
                //заполняем слова для чтения
                slova.setText(Html.fromHtml(formatSyllables(spellings[firstOfRow][n])));
                slova.setTextColor(getResources().getColor(R.color.gray));

                // британская транскрипция
                transcG.setText(Html.fromHtml( formatSyllables( highlightMatch(phonemes[firstOfRow], transcriptionsGB[firstOfRow][n])) ));
                transcG.setTextColor(getResources().getColor(R.color.gray80));

                // американская транскрипция, выделяем текущий звук
                transc.setText(Html.fromHtml(formatSyllables( highlightMatch(phonemes[firstOfRow], transcriptionsUS[firstOfRow][n]))));
                transc.setTextColor(getResources().getColor(R.color.gray80));
                // Copies into final locals because the anonymous listeners below capture these
                // values, while firstOfRow keeps changing in the loop.
                final int _firstOfRow = firstOfRow;
                final int _n = n;

                //чтение слова по клику
                slova.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Speaks the plain word rebuilt from spellings, so all three buttons of a
                        // cell say the same word whichever transcription was tapped.
                        soundHelper.speakNow(stripDashes(spellings[_firstOfRow][_n]));
                    }
                });
                // чтение слова по клику на британскую транскрипцию
                transcG.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        soundHelper.speakNow(stripDashes(spellings[_firstOfRow][_n]));
                    }
                });
                // чтение слова по клику на американскую транскрипцию
                transc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        soundHelper.speakNow(stripDashes(spellings[_firstOfRow][_n]));
                    }
                });


                slova.setBackgroundResource(R.drawable.s_slova);
                transc.setBackgroundResource(R.drawable.s_transcr);
                transcG.setBackgroundResource(R.drawable.s_transcr);
                slovaRow.addView(slova);
                transcrRow.addView(transc);
                transcrRowG.addView(transcG);
                firstOfRow++;
                }
                // Undoing the four increments brings firstOfRow back to the group's first sound,
                // so the n = 1 pass labels the same four sounds with their second words.
                firstOfRow = firstOfRow-4;
                // Switches the three target rows to the lower row of the group, for example ll_6,
                // ll_6_US and ll_6_GB when nextRow is 5.
                resourseIdS = getResources().getIdentifier("ll_"+(nextRow+1), "id", getPackageName());
                resourseIdT = getResources().getIdentifier("ll_"+(nextRow+1)+"_US", "id", getPackageName());
                resourseIdTg = getResources().getIdentifier("ll_"+(nextRow+1)+"_GB", "id", getPackageName());
                slovaRow = (LinearLayout) findViewById(resourseIdS);
                transcrRow = (LinearLayout) findViewById(resourseIdT);
                transcrRowG = (LinearLayout) findViewById(resourseIdTg);
            }
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        //выключение озвучки
        soundHelper.shutdown();
        // Releases the shared player's resources. Any later playSound call would find the player
        // unusable, so this must remain its last use.
        mediaPlayer.release();
    }
}
