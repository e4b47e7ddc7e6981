/*
 * Builds and runs an interactive table of verbs, loaded from four string arrays, with three or
 * four form columns. Each row gets a checkbox with id 9000+row and cell buttons with ids 1000+row,
 * 2000+row, 3000+row and 4000+row. A cell is hidden by replacing its text with a run of spaces and
 * revealed by putting the form back. This can happen cell by cell, row by row, or for a whole
 * column through header buttons whose state lives in static flags of Menu. Checked rows can be
 * counted, filtered, saved to SharedPreferences as a space-separated id list, restored, or
 * replaced by a list returned from another activity. ShowMarked copies the checked ids into vvv
 * and starts a Handler that plays them back one step at a time into resultView.
 */
package top.torlaza.free_grammar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

/*
     ----------------- Таблиця неправильних дієслів -----------------
 */

public class HELP_tabl_nepr_glag extends Activity {

    int lengthA, lengthB, lengthC;
    static Toast[] tmparray = new Toast[400];
    /**
     * Tokens of the id list returned to onActivityResult.
     */
    String[] selectedIDs;

    /**
     * Filter checkbox cb01_t, looked up each time otfiltrovat_otmechennye runs.
     */
    CheckBox cbUSta;
    GridLayout gridLayout;


    /**
     * Preference file and key that hold the saved list of checked row ids.
     */
    final String prefName = "MyPref";
    final String keyName_st1 = "st1";
    SharedPreferences sPref;

    /**
     * Текст скрытой ячейки столбца
     */
    String pref1 = "             ";
    String pref2 = "              ";
    String pref3 = "              ";
    String pref4 = "                       ";

    /**
     * Clears the whole preference file before writing, so the new id list replaces any older one
     * instead of being merged with it.
     */
    private void saveInPref(String l5) {
        sPref = getSharedPreferences(prefName, MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.clear();
        ed.putString(keyName_st1, l5);
        ed.apply();
    }

    public void Back2(View v) {
        finish();
    }

    /**
     * Restores marks saved by SohrNeprGlag by checking each box whose id is in the stored list.
     * Boxes that are already checked stay checked, so this adds to the current marks. The string
     * is trimmed and split on single spaces, and the loop stops at the first token that is not an
     * integer. When nothing has been saved, the single token fails to parse and no box changes.
     * Afterwards the method recounts and redraws the counter.
     */
    public void GetFromPref(View v1) {
        sPref = getSharedPreferences(prefName, MODE_PRIVATE);
        String saved_st1 = sPref.getString(keyName_st1, "");
        String[] ddd = saved_st1.trim().split(" ");
        int d;
        for (String ddd2 : ddd) {
            try {
                d = Integer.parseInt(ddd2);
            } catch (Exception e) {
                break;
            }

            int LCC = 5;
            // Starts at child 5, the same offset used by countCheckBoxes and ust_galochki. Token
            // "9004" checks the box whose first-child id is 9004, which is row 4.
            for (int i = LCC; i < gridLayout.getChildCount(); i++) {
                View v = gridLayout.getChildAt(i);
                if (v instanceof LinearLayout) {
                    LinearLayout l2 = (LinearLayout) v;

                    View v2 = l2.getChildAt(0);
                    if (v2 instanceof CheckBox && v2.getId() == d) {
                        ((CheckBox) v2).setChecked(true);
                    }
                }
            }
        }
        // Recounts from the views instead of adding one per match, because a listed id may already
        // be checked or appear twice.
        countCheckBoxes();
        updateN();
    }

    /**
     * Starts timed playback of the checked rows. Ids go into vvv in grid order, the cursor and
     * step are reset, and the handler gets an immediate message.
     */
    public void ShowMarked(View v1) {
        resultView.setTextColor(Color.rgb(0, 153, 0));
        // Zeroing matters because the handler treats the first 0 entry as the end of the list.
        // Without it, ids left from an earlier run would be replayed.
        for (int i = 0; i < vvv.length; i++) vvv[i] = 0;

        int w = 0;

        for (int i = 0; i < gridLayout.getChildCount(); i++) {
            View v = gridLayout.getChildAt(i);
            if (v instanceof LinearLayout) {
                LinearLayout l2 = (LinearLayout) v;
                View v2 = l2.getChildAt(0);
                if (v2 instanceof CheckBox) {
                    int ddd2 = v2.getId();
                    // The ≤ 9999 test keeps the row checkboxes (9001 upward) and drops any other
                    // CheckBox with a larger id. vvv holds 100 entries.
                    if (((CheckBox) v2).isChecked() && ddd2 <= 9999) {
                        vvv[w] = ddd2;
                        w++;
                    }
                }
            }
        }

        // Resetting the cursor and step restarts playback from the first checked verb, even if an
        // earlier run is still going.
        text31 = "";
        rLine_i = 0;
        new_ans_c = 0;
        flag_show_marks = true;

        // Pending messages are removed first so two delayed chains never run at once and mix their
        // steps.
        if (myHandler_garnyi != null) {
            myHandler_garnyi.removeCallbacksAndMessages(null);
            myHandler_garnyi.sendEmptyMessage(0);
        }
    }

    /**
     * Saves the checked row ids as a string such as "9001 9004 " and reports how many of
     * totalItems were saved. The trailing space is trimmed again by GetFromPref.
     */
    public void SohrNeprGlag(View v1) {
        int kol = 0;
        String l5 = "";

        for (int i = 0; i < gridLayout.getChildCount(); i++) {
            View v = gridLayout.getChildAt(i);
            if (v instanceof LinearLayout) {
                LinearLayout l2 = (LinearLayout) v;

                View v2 = l2.getChildAt(0);
                if (v2 instanceof CheckBox) {
                    int dd = v2.getId();
                    if (((CheckBox) v2).isChecked() && dd <= 9999) {
                        l5 = l5 + dd + " ";
                        kol++;
                    }
                }
            }
        } // for

        // kol comes from the views here, not from countCheckBoxes.
        Toast.makeText(getBaseContext(), kol + " from " + totalItems, Toast.LENGTH_LONG).show();
        saveInPref(l5);
    }

    /**
     * Runs the step-by-step playback built in onCreate. ShowMarked restarts it and onDestroy
     * clears its queue.
     */
    private Handler myHandler_garnyi;
    /**
     * True while playback should continue. Once it is false, the handler ignores messages.
     */
    boolean flag_show_marks;
    /**
     * rLine_i is the slot in vvv of the next verb, new_ans_c is the step within the current verb
     * (1 to 5, then back to 0), and n_robot is the slot of the verb being shown.
     */
    int rLine_i = 0, new_ans_c = 0, n_robot = 0;
    /**
     * Checked row ids in grid order, ended by the first 0.
     */
    int vvv[] = new int[100];
    /**
     * HTML built up over steps 2 to 5 and shown in resultView.
     */
    String text31 = "";

    /**
     * Decides whether a cell text gets a trailing newline. As written it returns false for every
     * index, so appendBreak and the getPrefix methods hand back their input or prefix unchanged.
     */
    public boolean isBreakAfter(int iii) {
        return false;
    }

    /**
     * Text that already contains a newline is returned as is, so a break is never doubled.
     */
    public String appendBreak(String line, int iii) {
        if (line.contains("\n")) return line;
        return isBreakAfter(iii)
                ? line + "\n"
                : line;
    }

    /**
     * Toggles column 1 and stores its state in the static Menu.trueFlag, which outlives this
     * activity and is reapplied by onCreate. The next three methods do the same for columns 2 to 4
     * with trueFlagN, trueFlagB and trueFlagC.
     */
    public void pokazat_1_stolbec(View v1) {
        if (!Menu.trueFlag) {
            Menu.trueFlag = Boolean.TRUE;
            showColumn(1);
        } else {
            Menu.trueFlag = Boolean.FALSE;
            hideColumn(1);
        }
    }

    public void pokazat_2_stolbec(View v1) {
        if (!Menu.trueFlagN) {
            Menu.trueFlagN = Boolean.TRUE;
            showColumn(2);
        } else {
            Menu.trueFlagN = Boolean.FALSE;
            hideColumn(2);
        }
    }

    public void pokazat_3_stolbec(View v1) {
        if (!Menu.trueFlagB) {
            Menu.trueFlagB = Boolean.TRUE;
            showColumn(3);
        } else {
            Menu.trueFlagB = Boolean.FALSE;
            hideColumn(3);
        }
    }

    public void pokazat_4_stolbec(View v1) {
        if (!Menu.trueFlagC) {
            Menu.trueFlagC = Boolean.TRUE;
            showColumn(4);
        } else {
            Menu.trueFlagC = Boolean.FALSE;
            hideColumn(4);
        }
    }

    /**
     * Verb forms and example sentences, one entry per row; row n uses index n-1.
     */
    String[] forma1, forma2, forma3, prim;

    /**
     * Reveals every cell of one column. The column number picks the id base (1001, 2001, 3001 or
     * 4001) and the header button, and each cell takes its text from the matching array. For
     * column 3 with 50 items, ids 3001 to 3050 are visited and cell 3001 gets forma3[0]. Any other
     * number uses the column 1 base and header, but cell text is set only for 1 to 4.
     */
    public void showColumn(int stolbec) {
        TextView bc = (Button) findViewById(R.id.B1_t);

        int nStolbecAll;
        nStolbecAll = 1001;
        if (stolbec == 2) {
            nStolbecAll = 2001;
            bc = (Button) findViewById(R.id.B2_t);
        }
        if (stolbec == 3) {
            nStolbecAll = 3001;
            bc = (Button) findViewById(R.id.B3_t);
        }
        if (stolbec == 4) {
            nStolbecAll = 4001;
            bc = (Button) findViewById(R.id.B4_t);
        }

        if (bc != null)
            bc.setText(Html.fromHtml(getResources().getString(R.string.stB1_t)));

        // Each id is turned into a resource name and resolved with getIdentifier. Cells whose view
        // is not found are skipped.
        for (int i = nStolbecAll; i < totalItems + nStolbecAll; i++) {
            String myViewNeme = "" + i;
            int resourceIdButt = getResources().getIdentifier(myViewNeme, "id", getPackageName());
            TextView buttonT;
            buttonT = (Button) findViewById(resourceIdButt);
            if (buttonT != null) { // защита от null
                if (stolbec == 1) buttonT.setText(appendBreak(forma1[i - nStolbecAll], i - nStolbecAll + 1));
                if (stolbec == 2) buttonT.setText(appendBreak(forma2[i - nStolbecAll], i - nStolbecAll + 1));
                if (stolbec == 3) buttonT.setText(appendBreak(forma3[i - nStolbecAll], i - nStolbecAll + 1));
                if (stolbec == 4) buttonT.setText(appendBreak(prim[i - nStolbecAll], i - nStolbecAll + 1));
            }
        }
    }

    /**
     * Returns the all-space text that marks a hidden column 1 cell. The click handler recognises a
     * hidden cell by its three leading spaces, so every prefix must keep at least three.
     * getPrefix2 to getPrefix4 differ only in the string they use.
     */
    public String getPrefix1(int i){
        String result = pref1;
        if (isBreakAfter(i)) {
            result += "\n";
        }
        return result;
    }

    public String getPrefix2(int i){
        String result = pref2;
        if (isBreakAfter(i)) {
            result += "\n";
        }
        return result;
    }

    public String getPrefix3(int i){
        String result = pref3;
        if (isBreakAfter(i))
            result += "\n";
        return result;
    }

    public String getPrefix4(int i){
        String result = pref4;
        if (isBreakAfter(i))
            result += "\n";
        return result;
    }

    /**
     * Makes sure the playback HTML ends in a line break, adding "<br />" only when no "<br" tag is
     * present. After step 2 the tag is added; after step 5 it is not, since the example part
     * already holds one.
     */
    public String appendLineBreak(String html){
        if (html.contains("<br")) {
            return html;
        } else {
            return html + "<br />";
        }
    }

    /**
     * Mirror of showColumn. It sets the header to the stB2_t text and replaces each cell in the
     * column with its all-space prefix, keyed by the cell id (for example 2001).
     */
    public void hideColumn(int stolbec) {
        int nStolbecAll;
        TextView bc = (Button) findViewById(R.id.B1_t);
        if (stolbec == 1) {
            bc = (Button) findViewById(R.id.B1_t);
        }
        nStolbecAll = 1001;
        if (stolbec == 2) {
            nStolbecAll = 2001;
            bc = (Button) findViewById(R.id.B2_t);
        }
        if (stolbec == 3) {
            nStolbecAll = 3001;
            bc = (Button) findViewById(R.id.B3_t);

        }
        if (stolbec == 4) {
            nStolbecAll = 4001;
            bc = (Button) findViewById(R.id.B4_t);
        }

        if (bc != null)
            bc.setText(Html.fromHtml(getResources().getString(R.string.stB2_t)));

        // Same id range as showColumn, from base up to base+totalItems-1.
        for (int i = nStolbecAll; i < totalItems + nStolbecAll; i++) {


            String myViewNeme = "" + i;
            int resourceIdButt = getResources().getIdentifier(myViewNeme, "id", getPackageName()); //получаем по имени виджета, его id.
            TextView buttonT;
            buttonT = (Button) findViewById(resourceIdButt);
            if (buttonT != null) { // защита от null
                if (stolbec == 1) {
                    buttonT.setText(getPrefix1(i));
                }
                if (stolbec == 2) {
                    buttonT.setText(getPrefix2(i));
                }
                if (stolbec == 3) {
                    buttonT.setText(getPrefix3(i));
                }
                if (stolbec == 4) {
                    buttonT.setText(getPrefix4(i));
                }
            }
        }
    }


    /**
     * Снимает галочки со всех флажков с id от 9000 до 9499
     */
    void snyat_galki(){
        // Снимаем галочки
        for (int i = 0; i < gridLayout.getChildCount(); i++) {
            View v = gridLayout.getChildAt(i);
            // Each row's checkbox is the first child of its row layout.
            if (v instanceof LinearLayout) v = ((LinearLayout) v).getChildAt(0);
            // When a grid child is not a row layout, the child itself is tested. The count is not
            // changed here; onActivityResult zeroes it before calling.
            int ID = v.getId();
            if (v instanceof CheckBox && ID >= 9000 && ID < 9500) {
                CheckBox cb  = (CheckBox) v;
                cb.setChecked(false);
            }
        }
        updateN();
    }

    /**
     * Handles the result of request 0. When the other activity returns OK, its id list replaces
     * the current marks: exactly the listed boxes are checked and counted.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {

            if (resultCode == RESULT_OK) {
                // An OK result is expected to carry the id string. "9002 9007" gives two tokens
                // after trimming and splitting on single spaces.
                selectedIDs = data.getStringExtra("").trim().split(" ");

                countCheckBoxes = 0;

                for (int i = 0; i < gridLayout.getChildCount(); i++) {
                    View v = gridLayout.getChildAt(i);
                    if (v instanceof LinearLayout) v = ((LinearLayout) v).getChildAt(0);
                    int ID = v.getId();
                    if (v instanceof CheckBox && ID >= 9000 && ID < 9500) {
                        CheckBox cb = (CheckBox) v;
                        // Each box is cleared first and checked only if a token matches. The inner
                        // loop breaks on the first match, so a duplicated token counts a box once.
                        cb.setChecked(false);
                        for (String s : selectedIDs) {
                            // An empty token clears the marks and returns at once, so updateN runs
                            // only inside snyat_galki and countCheckBoxes stays 0.
                            if (s.equals("")) {
                                snyat_galki();
                                return;
                            } else if (ID == Integer.parseInt(s)) {
                                cb.setChecked(true);
                                countCheckBoxes++;
                                break;
                            }
                        }
                    }
                }

                // Redraws the counter with the number of boxes just checked.
                updateN();
            }
        }
    }
    /**
     * Shows the verb forms during playback.
     */
    TextView resultView;
    /**
     * currentIndex is the row loop variable of onCreate, kept as a field, so row listeners copy it
     * when they are created. totalItems is the number of entries in forma1.
     */
    int currentIndex, totalItems;
    /**
     * Shows the 1-based position of the verb being played back.
     */
    TextView counterView;
    /**
     * Inflates the table, turns the HTML header texts into styled text, defines the playback
     * handler and loads the four arrays. It then builds every row and finally restores column
     * visibility from Menu. The arrays must be loaded before the row loop, which indexes them.
     */
    @SuppressLint("HandlerLeak")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TenseHtml.applyLocale(getApplicationContext());

        setContentView(R.layout.help_tabl_nepr_glag);
        gridLayout = (GridLayout) findViewById(R.id.GridLayout_t);

        TenseHtml.resizeTextViews(this, gridLayout, 0.0F);

        TenseHtml.setupViews(new int[]{R.id.tvShow_13, R.id.tvNN_13}, this);

        // Header texts hold HTML markup that is parsed here so their tags render.
        Button b1 =  (Button) findViewById(R.id.B1_t);
        String t = b1.getText().toString();
        b1.setText(Html.fromHtml(t));

        Button b2 =  (Button) findViewById(R.id.B2_t);
        t = b2.getText().toString();
        b2.setText(Html.fromHtml(t));

        Button b3 =  (Button) findViewById(R.id.B3_t);
        t = b3.getText().toString();
        b3.setText(Html.fromHtml(t));

        Button b4 =  (Button) findViewById(R.id.B4_t);
        t = b4.getText().toString();
        b4.setText(Html.fromHtml(t));

        resultView = (TextView) findViewById(R.id.tvShow_13);
        t = resultView.getText().toString();
        resultView.setText(Html.fromHtml(t));

        counterView = (TextView) findViewById(R.id.tvNN_13);

        text31 = "";
        rLine_i = 0;
        new_ans_c = 0;

        // Пошаговый показ отмеченных глаголов: номер, три формы, затем пример
        myHandler_garnyi = new Handler() {
            @Override
            public void handleMessage(Message msg) {


                // With a counter of 0 every message is dropped, so playback never starts even if
                // vvv holds ids.
                if (countCheckBoxes == 0)
                    return;

                super.handleMessage(msg);


                // An empty list stops playback before any step is taken.
                if (vvv[0] == 0) {
                    flag_show_marks = false;
                    new_ans_c = 0;
                }
                // Each message advances one step. Step 1 shows the number rLine_i+1 and clears the
                // text. Step 2 takes the verb at rLine_i and shows its first form. Steps 3 and 4
                // add the other forms. Step 5 adds the example in grey and resets the step to 0.
                if (flag_show_marks) {
                    new_ans_c++;
                    if (new_ans_c == 1) {
                        counterView.setText(Html.fromHtml("" + (rLine_i+1)));
                        text31 = "";
                    }
                    if (new_ans_c == 2) {
                        n_robot = rLine_i;
                        rLine_i = n_robot + 1;
                        // Row ids start at 9001, so id 9004 reads forma1[3]. Removing "-\n" joins
                        // a form broken across lines with a hyphen.
                        text31 = forma1[vvv[n_robot]-9001].replace("-\n","")+" &nbsp;";
                    }
                    if (new_ans_c == 3) {
                        text31 += forma2[vvv[n_robot] - 9001].replace("-\n","")+" &nbsp;";
                    }
                    if (new_ans_c == 4) {
                        text31 += forma3[vvv[n_robot] - 9001].replace("-\n","")+" &nbsp;";
                    }
                    if (new_ans_c == 5) {
                        text31 += "<br /><font color='#808080'>"+prim[vvv[n_robot] - 9001] + "</font>";
                        new_ans_c = 0;
                    }

                    resultView.setText(Html.fromHtml(appendLineBreak(text31)));
                    // After a full verb, playback stops once rLine_i passes the last of the 100
                    // slots in vvv.
                    if (new_ans_c == 0 && rLine_i > 99) {
                        flag_show_marks = false;
                        new_ans_c = 0;
                        return;
                    }
                    // A 0 in the next slot means no more checked verbs. With ids [9002, 9005],
                    // rLine_i is 2 after the second verb and vvv[2] is 0, so the flag clears. The
                    // message still sent below then does nothing.
                    if (new_ans_c == 0 && vvv[rLine_i] == 0)
                        flag_show_marks = false;

                    // Waits 2 s after a complete verb and 1.1 s between steps of the same verb.
                    myHandler_garnyi.sendEmptyMessageDelayed(0, new_ans_c == 0 ? 2000 : 1100);
                }
            }
        };

        forma1 = getResources().getStringArray(R.array.arr_forma1); // Помещаем указатель ( адрес ) на массив.
        forma2 = getResources().getStringArray(R.array.arr_forma2); // Помещаем указатель ( адрес ) на массив.
        forma3 = getResources().getStringArray(R.array.arr_forma3); // Помещаем указатель ( адрес ) на массив.
        prim = getResources().getStringArray(R.array.arr_prim); // Помещаем указатель ( адрес ) на массив.
        // totalItems comes only from forma1. forma2, forma3 and prim are read with the same row
        // indexes, so each needs at least as many entries.
        totalItems = forma1.length;
        lengthA = forma1.length;
        lengthB = forma1.length;
        lengthC = forma1.length;


        Button b = (Button) findViewById(R.id.scrollToTopNG);
        String tb = b.getText().toString();
        b.setText(Html.fromHtml(tb));

        // Declared final so the click listener below can scroll it back to the top.
        final ScrollView scrolla =  (ScrollView) findViewById(R.id.ScrollNG);

        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    scrolla.smoothScrollTo(0, 0);
                }
            });

        TextView tv =  (TextView) findViewById(R.id.tvZagolovok1_t);
        String t0 = tv.getText().toString();
        tv.setText(Html.fromHtml(t0));

        // Shows the starting count, 0.
        updateN();



        tv =  (TextView) findViewById(R.id.tvNazv1_t);
        t0 = tv.getText().toString();
        tv.setText(Html.fromHtml(t0));

        tv =  (TextView) findViewById(R.id.tvNazv2_t);
        t0 = tv.getText().toString();
        tv.setText(Html.fromHtml(t0));

        tv =  (TextView) findViewById(R.id.tvNazv3_t);
        t0 = tv.getText().toString();
        tv.setText(Html.fromHtml(t0));

        tv =  (TextView) findViewById(R.id.tvNazv4_t);
        t0 = tv.getText().toString();
        tv.setText(Html.fromHtml(t0));

        // Id bases for the cell buttons. Each is pre-incremented, so row n gets 1000+n, 2000+n,
        // 3000+n and 4000+n, the ids that showColumn, hideColumn and the cell listener compute.
        int nIdTextView0 = 1000, nIdTextView1 = 2000,
            nIdTextView2 = 3000, nIdTextView3 = 4000; // номера нач.кнопок-столбиков

        for (currentIndex = 1; currentIndex <= forma1.length; currentIndex++) {

            LinearLayout ll2;
            // The layout must provide a LinearLayout named linearLayout1 up to linearLayoutN, one
            // per array entry.
            String myViewNeme = "linearLayout" + currentIndex;
            int resourceId = getResources().getIdentifier(myViewNeme, "id", getPackageName()); //получаем по имени виджета, его id.
            ll2 = (LinearLayout) findViewById(resourceId);

            CheckBox checkBox = new CheckBox(this);
            // Row checkbox id 9000+n, the range that snyat_galki, onActivityResult, ShowMarked and
            // the playback index arithmetic rely on.
            checkBox.setId(9000 + currentIndex);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count changes by one per click instead of being recounted, so code that
                    // changes boxes directly must correct countCheckBoxes itself.
                    countCheckBoxes = ((CheckBox) v).isChecked()
                        ? countCheckBoxes + 1
                        : countCheckBoxes - 1;
                    updateN();
                }
            });
            LinearLayout.LayoutParams ll2lpp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            ll2lpp.setMargins(-2, 0, 0, 0);

            // Weights of 48 for the box and 100, 100, 100 and 165 for the cells split the row
            // width.
            LinearLayout.LayoutParams layoutParamsCheckBox = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 48f);
            checkBox.setLayoutParams(layoutParamsCheckBox);
            ll2.addView(checkBox);

            // количество столбцов зависит от языка
            int nStolb;
            // Only these system languages get the fourth (example) column. Otherwise its header
            // button and title are hidden and no fourth cell is built, which is why the cell
            // listener checks b4uh for null.
            if (Menu.systemLanguage.equals("uk") || Menu.systemLanguage.equals("be") || Menu.systemLanguage.equals("ru") || Menu.systemLanguage.equals("es"))
                nStolb = 4;
            else {nStolb = 3;
            Button b4pr = (Button) findViewById(R.id.B4_t);
            b4pr.setVisibility(View.GONE);
            TextView t4pr = (TextView) findViewById(R.id.tvNazv4_t);
            t4pr.setVisibility(View.GONE);
                  }

            for (currentColumn = 1; currentColumn <= nStolb; currentColumn++) {

                Button columnButton = new Button(this);
                columnButton.setTextSize(TenseHtml.pickByScreenSize(11, 12, 14, 17));

                TenseHtml.adjustTextSize(columnButton, 0.0F);
                TenseHtml.setPaddingByScreen(columnButton,30,20,30,20,20,10,20,10,11,0,11,0);

                if (currentColumn == 1) {
                    nIdTextView0++;
                    columnButton.setId(nIdTextView0);// set the id
                        // Column 1 starts revealed; columns 2 to 4 start as hidden prefixes.
                        columnButton.setText(appendBreak(forma1[currentIndex - 1], currentIndex));
                    columnButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 100f));

                }
                if (currentColumn == 2) {
                    nIdTextView1++;
                    columnButton.setId(nIdTextView1);// set the id
                    columnButton.setText(getPrefix2(nIdTextView1));

                    columnButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 100f));

                }
                if (currentColumn == 3) {
                    nIdTextView2++;
                    columnButton.setId(nIdTextView2);// set the id
                    columnButton.setText(getPrefix3(nIdTextView2));
                    columnButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 100f));

                }
                if (currentColumn == 4) {
                    nIdTextView3++;
                    columnButton.setId(nIdTextView3);// set the id
                    columnButton.setText(getPrefix4(nIdTextView3));
                    columnButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 165f));
                }

                columnButton.setOnClickListener(new View.OnClickListener() {

                    // currentIndex keeps changing as the loop runs, so the row number and its four
                    // texts are copied when the listener is created. Reading the field inside
                    // onClick would give the value left after the loop.
                    int locIndex = currentIndex;
                    String locText01 = forma1[locIndex - 1];
                    String locText02 = forma2[locIndex - 1];
                    String locText03 = forma3[locIndex - 1];
                    String locText04 = prim[locIndex - 1];

                    @Override
                    public void onClick(View v) {
                        // Looks up all cells of this row so that row mode can toggle them
                        // together.
                        int myRID;
                        myRID = getResources().getIdentifier("" + (locIndex + 1000), "id", getPackageName());
                        TextView b1uh = (Button) findViewById(myRID); //поймали первый столбец
                        myRID = getResources().getIdentifier("" + (locIndex + 2000), "id", getPackageName());
                        TextView b2uh = (Button) findViewById(myRID); //поймали второй столбец
                        myRID = getResources().getIdentifier("" + (locIndex + 3000), "id", getPackageName());
                        TextView b3uh = (Button) findViewById(myRID); //поймали третий столбец
                        myRID = getResources().getIdentifier("" + (locIndex + 4000), "id", getPackageName());
                        TextView b4uh = (Button) findViewById(myRID); //поймали четвёртый столбец
                        CheckBox OpenCloseAll = ((CheckBox) findViewById(R.id.cbOtkrZakrPoTri)); //поймали
                        String vvstr;
                        int id1 = v.getId();
                        TextView bt = (Button) findViewById(id1); //поймали нажатый столбец
                        // Cell mode: only the tapped cell switches between its text and its hidden
                        // prefix.
                        if (!OpenCloseAll.isChecked()) {
                            if (bt != null) { // защита от null
                                vvstr = bt.getText().toString();

                                // A cell counts as hidden when its text starts with three spaces,
                                // as every prefix does. The id range picks the column, so id 2007
                                // reveals locText02.
                                if (vvstr.indexOf("   ") == 0) {
                                    if (id1 >= 1000 && id1 < 2000)
                                        bt.setText(appendBreak(locText01, id1));
                                    if (id1 >= 2000 && id1 < 3000)
                                        bt.setText(appendBreak(locText02, id1));
                                    if (id1 >= 3000 && id1 < 4000)
                                        bt.setText(appendBreak(locText03, id1));
                                    if (id1 >= 4000 && id1 < 5000)
                                        bt.setText(appendBreak(locText04, id1));
                                } else {
                                    if (id1 >= 1000 && id1 < 2000)
                                        bt.setText(getPrefix1(id1));
                                    if (id1 >= 2000 && id1 < 3000)
                                        bt.setText(getPrefix2(id1));
                                    if (id1 >= 3000 && id1 < 4000)
                                        bt.setText(getPrefix3(id1));
                                    if (id1 >= 4000 && id1 < 5000)
                                        bt.setText(getPrefix4(id1));
                                }
                            }

                        } else {

                            // Row mode: a tap in column 1 toggles only column 1. A tap in columns
                            // 2 to 4 reveals all three if the tapped cell was hidden, and
                            // otherwise hides all three.
                            if (id1 >= 1000 && id1 < 2000) {
                                vvstr = b1uh.getText().toString();
                                if (vvstr.indexOf("   ") == 0) {
                                    b1uh.setText(appendBreak(locText01, id1));
                                } else {
                                    b1uh.setText(getPrefix1(id1));
                                }
                            } else {

                                vvstr = bt.getText().toString();
                                if (vvstr.indexOf("   ") == 0) {
                                    b2uh.setText(appendBreak(locText02, id1));
                                    b3uh.setText(appendBreak(locText03, id1));
                                    if (b4uh != null) {
                                        b4uh.setText(appendBreak(locText04, id1));
                                    }
                                } else {
                                    if (id1 >= 2000 && id1 < 3000) {
                                        b2uh.setText(getPrefix2(id1));
                                        b3uh.setText(getPrefix3(id1));
                                        if (b4uh != null)
                                            b4uh.setText(getPrefix4(id1));
                                    }
                                    if (id1 >= 3000 && id1 < 4000) {
                                        b3uh.setText(getPrefix3(id1));
                                        b2uh.setText(getPrefix2(id1));
                                        if (b4uh != null)
                                            b4uh.setText(getPrefix4(id1));
                                    }
                                    if (id1 >= 4000 && id1 < 5000) {

                                        if (b4uh != null) b4uh.setText(getPrefix4(id1));

                                        b2uh.setText(getPrefix2(id1));
                                        b3uh.setText(getPrefix3(id1));
                                    }
                                }
                            }
                        }
                    }
                });

                // Keeps the forms in their own letter case instead of the button's capitals.
                columnButton.setAllCaps(false);
                ll2.addView(columnButton);
            }//for (currentColumn...
        } // for


        // Once Menu.clickCount exceeds 1, the stored column states replace the defaults just
        // built. Column 4 is restored only for the languages that have it.
        if (Menu.clickCount > 1) {
            if (Menu.trueFlag) {
                showColumn(1);
            } else hideColumn(1);
            if (Menu.trueFlagN) {
                showColumn(2);
            } else hideColumn(2);
            if (Menu.trueFlagB) {
                showColumn(3);
            } else hideColumn(3);
            if (Menu.systemLanguage.equals("uk") || Menu.systemLanguage.equals("be") || Menu.systemLanguage.equals("ru") || Menu.systemLanguage.equals("es"))
                if (Menu.trueFlagC) {
                    showColumn(4);
                } else hideColumn(4);
        }

    }

    /**
     * Filter toggle on cb01_t. When it is checked, rows whose box is unchecked are hidden and
     * linearLayoutCh1 is shown. When it is unchecked, every grid child becomes visible again,
     * while linearLayoutCh1 keeps its visibility.
     */
    public void otfiltrovat_otmechennye(View v1) {

        cbUSta = (CheckBox) findViewById(R.id.cb01_t);
        if (cbUSta.isChecked()) {

            for (int i = 0; i < gridLayout.getChildCount(); i++) {
                View v = gridLayout.getChildAt(i);
                if (v instanceof LinearLayout) {
                    LinearLayout l2 = (LinearLayout) v;

                    View v2 = l2.getChildAt(0);
                    if (v2 instanceof CheckBox)
                        if (!((CheckBox) v2).isChecked()) {
                            v.setVisibility(View.GONE);
                        }
                }
            }
            ((LinearLayout) findViewById(R.id.linearLayoutCh1)).setVisibility(View.VISIBLE);

            // The toast reports the running counter against totalItems.
            updateN();  Toast.makeText(getBaseContext(), countCheckBoxes + " from " + totalItems, Toast.LENGTH_LONG).show();

        } else {

            for (int i = 0; i < gridLayout.getChildCount(); i++) {
                View v = gridLayout.getChildAt(i);
                // Resets visibility on every grid child, not only on rows.
                v.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Running count of checked row boxes, shown by updateN. The checkbox listener updates it by
     * one per click, and the bulk operations reset or recount it.
     */
    int countCheckBoxes = 0;

    /**
     * Writes the count into tvNazv0_t as HTML and reapplies the screen-dependent padding and text
     * size each time.
     */
    void updateN() {
        TextView tvNN = (TextView) findViewById(R.id.tvNazv0_t);
        tvNN.setText(Html.fromHtml("" + countCheckBoxes));

        TenseHtml.setPaddingByScreen(tvNN, 20,10,10,10, 10,8,8,8, 3,0,0,0);
        tvNN.setTextSize(TenseHtml.pickByScreenSize(12, 14, 16, 20));
    }


    /**
     * Recounts checked row boxes from the views, skipping the first five grid children as
     * GetFromPref does.
     */
    void countCheckBoxes() {
        countCheckBoxes = 0;
        for (int i = 5; i < gridLayout.getChildCount(); i++) {
            View v = gridLayout.getChildAt(i);
            if (v instanceof LinearLayout) {
                LinearLayout l2 = (LinearLayout) v;
                View v2 = l2.getChildAt(0);
                if (v2 instanceof CheckBox)
                    if (((CheckBox) v2).isChecked()) countCheckBoxes++;
            }
        }
    }

    /**
     * Column loop variable of onCreate, kept as a field.
     */
    int currentColumn;

    /**
     * Select-all toggle driven by CB1_t. With the cb01_t filter on, checking selects and counts
     * only boxes in visible rows, and unchecking clears boxes and leaves the count at 0. With the
     * filter off, every box takes CB1_t's state and the count becomes the number of rows or 0.
     */
    public void ust_galochki(View v1) {
        Boolean b = false;

        CheckBox cb3 = (CheckBox)findViewById(R.id.cb01_t);
        CheckBox cb2 =(CheckBox) findViewById(R.id.CB1_t);

        if (cb3.isChecked()){
            boolean c2 = cb2.isChecked();
            countCheckBoxes = 0;
            if (c2) {

                for (int i = 5; i < gridLayout.getChildCount(); i++) {
                    View v = gridLayout.getChildAt(i);
                    if (v instanceof LinearLayout) {
                        View v2 = ((LinearLayout) v).getChildAt(0);
                        // Visibility is tested on the row, so rows hidden by the filter keep their
                        // state.
                        if (v2 instanceof CheckBox && v.getVisibility()==View.VISIBLE) {
                            ((CheckBox) v2).setChecked(true);
                            countCheckBoxes++;
                        }
                    }
                }
            } else {

                for (int i = 5; i < gridLayout. getChildCount(); i++) {
                    View v = gridLayout.getChildAt(i);
                    if (v instanceof LinearLayout) {
                        View v2 = ((LinearLayout) v).getChildAt(0);
                        if (v2 instanceof CheckBox) {
                            final CheckBox checkBox = (CheckBox)v2;
                            // Visibility is tested on the checkbox itself, not on its row, so
                            // boxes in filtered-out rows are cleared too, which matches the count
                            // of 0.
                            if (checkBox.getVisibility()==View.VISIBLE) {
                                checkBox.setChecked(false);
                            }
                        }
                    }
                }

            }
        }
        else {
            countCheckBoxes = 0;
            CheckBox cb = (CheckBox) findViewById(R.id.CB1_t);
            boolean c = cb.isChecked();

            if (c) b=true;

            for (int i = 5; i < gridLayout.getChildCount(); i++) {
                View v = gridLayout.getChildAt(i);
                if (v instanceof LinearLayout) {
                    View v2 = ((LinearLayout) v).getChildAt(0);
                    if (v2 instanceof CheckBox) {
                        ((CheckBox) v2).setChecked(b);
                        if (b) countCheckBoxes++;
                    }
                }
            }

        }


        updateN();
    }

    /**
     * Drops pending playback messages so the handler stops updating views once the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        myHandler_garnyi.removeCallbacksAndMessages(null);
    }

} // конец класса HELP_tabl_nepr_glag
