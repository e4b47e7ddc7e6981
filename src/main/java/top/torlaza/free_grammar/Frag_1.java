/*
 * Shows a tense table for the verb held in Menu, turning the layout text of each cell into
 * formatted HTML, and lets a checkbox redraw the table. onCreate formats the headers and cells
 * once. setupTexts handles fourteen cells in colored and stripped pairs, and two more cells are
 * handled inline; onCreate then wires click handlers and hint timers. Later, updateLabels sets the
 * header and passes each of those fourteen cells, with a pattern string from resources, to
 * TenseHtml.setTenseText, driven by the static Menu fields currentVerbEN, screenMode and
 * stringsPackage. Menu.resultView and compactCheck are static, so they point at the views of the
 * most recently created instance.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class Frag_1 extends Activity{

    /**
     * Closes the screen with finish(). A public void method with a single View parameter is the
     * form an XML android:onClick handler needs.
     */
    public void Back(View view) {
        finish();

    }




    TextView tipView;
    TextView firstHintView;




    /**
     * Static, so code outside this class can reach it. Each onCreate replaces it with the new
     * screen's checkbox, and nothing here clears it when the screen closes.
     */
    public static CheckBox compactCheck;

    TenseHtml helper = new TenseHtml();

    // Odd ids get colored verbs, even ids get the stripped text
    void setupTexts(
            int coloredId1, int strippedId1, int coloredId2, int strippedId2,
            int coloredId3, int strippedId3, int coloredId4, int strippedId4,
            int coloredId5, int strippedId5, int coloredId6, int strippedId6,
            int coloredId7, int strippedId7
    ) {
        // Each colored cell runs colorVerbs on the raw layout text first, then
        // convertMarkersToHtml on that output, then Html.fromHtml on the result.
        currentView = (TextView) findViewById(coloredId1);
        currentView.setText(
                Html.fromHtml(TenseHtml.convertMarkersToHtml(TenseHtml.colorVerbs(currentView.getText().toString())))
        );

        // For a stripped cell, the raw text is kept in lastSource, Menu.stripSimpleMarkers
        // produces lastTranslated, and only lastTranslated is converted and parsed. Both fields,
        // and currentView, are overwritten for every pair, so after the call they hold the values
        // for strippedId7.
        currentView = (TextView) findViewById(strippedId1);
        lastSource = currentView.getText().toString();
        lastTranslated = Menu.stripSimpleMarkers(lastSource);
        currentView.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(lastTranslated)));

        currentView = (TextView) findViewById(coloredId2);
        currentView.setText(
                Html.fromHtml(TenseHtml.convertMarkersToHtml(TenseHtml.colorVerbs(currentView.getText().toString())))
        );

        currentView = (TextView) findViewById(strippedId2);
        lastSource = currentView.getText().toString();
        lastTranslated = Menu.stripSimpleMarkers(lastSource);
        currentView.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(lastTranslated)));

        currentView = (TextView) findViewById(coloredId3);
        currentView.setText(
                Html.fromHtml(TenseHtml.convertMarkersToHtml(TenseHtml.colorVerbs(currentView.getText().toString())))
        );

        currentView = (TextView) findViewById(strippedId3);
        lastSource = currentView.getText().toString();
        lastTranslated = Menu.stripSimpleMarkers(lastSource);
        currentView.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(lastTranslated)));

        currentView = (TextView) findViewById(coloredId4);
        currentView.setText(
                Html.fromHtml(TenseHtml.convertMarkersToHtml(TenseHtml.colorVerbs(currentView.getText().toString())))
        );

        currentView = (TextView) findViewById(strippedId4);
        lastSource = currentView.getText().toString();
        lastTranslated = Menu.stripSimpleMarkers(lastSource);
        currentView.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(lastTranslated)));

        currentView = (TextView) findViewById(coloredId5);
        currentView.setText(
                Html.fromHtml(TenseHtml.convertMarkersToHtml(TenseHtml.colorVerbs(currentView.getText().toString())))
        );

        currentView = (TextView) findViewById(strippedId5);
        lastSource = currentView.getText().toString();
        lastTranslated = Menu.stripSimpleMarkers(lastSource);
        currentView.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(lastTranslated)));

        currentView = (TextView) findViewById(coloredId6);
        currentView.setText(
                Html.fromHtml(TenseHtml.convertMarkersToHtml(TenseHtml.colorVerbs(currentView.getText().toString())))
        );

        currentView = (TextView) findViewById(strippedId6);
        lastSource = currentView.getText().toString();
        lastTranslated = Menu.stripSimpleMarkers(lastSource);
        currentView.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(lastTranslated)));

        currentView = (TextView) findViewById(coloredId7);
        currentView.setText(
                Html.fromHtml(TenseHtml.convertMarkersToHtml(TenseHtml.colorVerbs(currentView.getText().toString())))
        );

        currentView = (TextView) findViewById(strippedId7);
        lastSource = currentView.getText().toString();
        lastTranslated = Menu.stripSimpleMarkers(lastSource);
        currentView.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(lastTranslated)));
    }

    String lastSource;
    String lastTranslated;

    /**
     * This re-reads Menu.currentVerbEN, Menu.screenMode and Menu.stringsPackage, then redraws the
     * header and fourteen table cells. Menu.currentVerbEN must not be null, and a verb outside the
     * ten listed leaves the header text unchanged.
     */
    public void updateLabels() {
        // The ten names are distinct, so at most one branch sets the header; for example, "send"
        // sets R.string.v_send on Menu.resultView.
        if(Menu.currentVerbEN.equals("ask")) {
            Menu.resultView.setText(R.string.v_ask);
        }

        if(Menu.currentVerbEN.equals("tell")) {
            Menu.resultView.setText(R.string.v_tell);
        }

        if(Menu.currentVerbEN.equals("pay")) {
            Menu.resultView.setText(R.string.v_pay);
        }

        if(Menu.currentVerbEN.equals("give")) {
            Menu.resultView.setText(R.string.v_give);
        }

        if(Menu.currentVerbEN.equals("allow")) {
            Menu.resultView.setText(R.string.v_allow);
        }

        if(Menu.currentVerbEN.equals("invite")) {
            Menu.resultView.setText(R.string.v_invite);
        }

        if(Menu.currentVerbEN.equals("send")) {
            Menu.resultView.setText(R.string.v_send);
        }

        if(Menu.currentVerbEN.equals("meet")) {
            Menu.resultView.setText(R.string.v_meet);
        }

        if(Menu.currentVerbEN.equals("choose")) {
            Menu.resultView.setText(R.string.v_choose);
        }

        if(Menu.currentVerbEN.equals("deceive")) {
            Menu.resultView.setText(R.string.v_deceive);
        }


        // selectedId stays empty for any screenMode other than 1, 2 or 3, and that empty string
        // then goes to every setTenseText call. For example, screenMode 2 gives "Past" for all
        // fourteen cells.
        String selectedId = "";
        if(Menu.screenMode == 1) {
            selectedId = "Pres";
        }
        if(Menu.screenMode == 2) {
            selectedId = "Past";
        }
        if(Menu.screenMode == 3) {
            selectedId = "Futu";
        }


        RelativeLayout currentLayout = (RelativeLayout) findViewById(R.id.RL_1);
        int resIdPattern;
        int tenseId;
        String pattern;

        // Each step reads the string named after its view, for example textView13 reads "st13",
        // from the package named by Menu.stringsPackage. A missing name gives id 0 and getString
        // throws, so all fourteen names must exist there. Menu.selectedIndex is overwritten each
        // time and ends up holding the id of "st16pv".
        resIdPattern = R.id.textView11; tenseId = 1;
        Menu.selectedIndex = getResources().getIdentifier(
                "st11", "string", Menu.stringsPackage
        );
        pattern = getString(Menu.selectedIndex);

        TenseHtml.setTenseText(currentLayout, selectedId, resIdPattern, tenseId, pattern);

        resIdPattern = R.id.textView13; tenseId = 2;
        Menu.selectedIndex = getResources().getIdentifier(
                "st13", "string", Menu.stringsPackage
        );
        pattern = getString(Menu.selectedIndex);

        TenseHtml.setTenseText(currentLayout, selectedId, resIdPattern, tenseId, pattern);

        resIdPattern = R.id.textView15; tenseId = 3;
        Menu.selectedIndex = getResources().getIdentifier(
                "st15", "string", Menu.stringsPackage
        );
        pattern = getString(Menu.selectedIndex);

        TenseHtml.setTenseText(currentLayout, selectedId, resIdPattern, tenseId, pattern);

        resIdPattern = R.id.textView17; tenseId = 4;
        Menu.selectedIndex = getResources().getIdentifier(
                "st17", "string", Menu.stringsPackage
        );
        pattern = getString(Menu.selectedIndex);

        TenseHtml.setTenseText(currentLayout, selectedId, resIdPattern, tenseId, pattern);

        resIdPattern = R.id.textView11pv; tenseId = 5;
        Menu.selectedIndex = getResources().getIdentifier(
                "st11pv", "string", Menu.stringsPackage
        );
        pattern = getString(Menu.selectedIndex);

        TenseHtml.setTenseText(currentLayout, selectedId, resIdPattern, tenseId, pattern);

        resIdPattern = R.id.textView13pv; tenseId = 6;
        Menu.selectedIndex = getResources().getIdentifier(
                "st13pv", "string", Menu.stringsPackage
        );
        pattern = getString(Menu.selectedIndex);

        TenseHtml.setTenseText(currentLayout, selectedId, resIdPattern, tenseId, pattern);

        resIdPattern = R.id.textView15pv; tenseId = 7;
        Menu.selectedIndex = getResources().getIdentifier(
                "st15pv", "string", Menu.stringsPackage
        );
        pattern = getString(Menu.selectedIndex);

        TenseHtml.setTenseText(currentLayout, selectedId, resIdPattern, tenseId, pattern);

        // The second column restarts tenseId at 1. textView12 pairs with 1 just as textView11
        // does, so the two cells of each row share a tenseId from 1 to 7 and differ only in their
        // view id and pattern name. Rows 1 to 4 are the plain ids and rows 5 to 7 are the pv ids.
        resIdPattern = R.id.textView12; tenseId = 1;
        Menu.selectedIndex = getResources().getIdentifier(
                "st12", "string", Menu.stringsPackage
        );
        pattern = getString(Menu.selectedIndex);

        TenseHtml.setTenseText(currentLayout, selectedId, resIdPattern, tenseId, pattern);

        resIdPattern = R.id.textView14; tenseId = 2;
        Menu.selectedIndex = getResources().getIdentifier(
                "st14", "string", Menu.stringsPackage
        );
        pattern = getString(Menu.selectedIndex);

        TenseHtml.setTenseText(currentLayout, selectedId, resIdPattern, tenseId, pattern);

        resIdPattern = R.id.textView16; tenseId = 3;
        Menu.selectedIndex = getResources().getIdentifier(
                "st16", "string", Menu.stringsPackage
        );
        pattern = getString(Menu.selectedIndex);

        TenseHtml.setTenseText(currentLayout, selectedId, resIdPattern, tenseId, pattern);

        resIdPattern = R.id.textView18; tenseId = 4;
        Menu.selectedIndex = getResources().getIdentifier(
                "st18", "string", Menu.stringsPackage
        );
        pattern = getString(Menu.selectedIndex);

        TenseHtml.setTenseText(currentLayout, selectedId, resIdPattern, tenseId, pattern);

        resIdPattern = R.id.textView12pv; tenseId = 5;
        Menu.selectedIndex = getResources().getIdentifier(
                "st12pv", "string", Menu.stringsPackage
        );
        pattern = getString(Menu.selectedIndex);

        TenseHtml.setTenseText(currentLayout, selectedId, resIdPattern, tenseId, pattern);

        resIdPattern = R.id.textView14pv; tenseId = 6;
        Menu.selectedIndex = getResources().getIdentifier(
                "st14pv", "string", Menu.stringsPackage
        );
        pattern = getString(Menu.selectedIndex);

        TenseHtml.setTenseText(currentLayout, selectedId, resIdPattern, tenseId, pattern);

        // textView17pv and textView18pv are not redrawn here, so they keep the text onCreate gave
        // them.
        resIdPattern = R.id.textView16pv; tenseId = 7;
        Menu.selectedIndex = getResources().getIdentifier(
                "st16pv", "string", Menu.stringsPackage
        );
        pattern = getString(Menu.selectedIndex);

        TenseHtml.setTenseText(currentLayout, selectedId, resIdPattern, tenseId, pattern);
    }

    /**
     * Kept as fields because the scroll button's listener reads scrollView when it is clicked,
     * after onCreate has returned.
     */
    ScrollView scrollView;
    Button scrollTopButton;



    Boolean shown = true;
    /**
     * Scratch reference reused by setupTexts and onCreate; it always ends on whichever view was
     * looked up last.
     */
    private TextView currentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_1);

        LinearLayout LL_pr_pa_fu = (LinearLayout) findViewById(R.id.LL_pr_pa_fu);
        TenseHtml.traverseViews(this, LL_pr_pa_fu, 0.0F);

        compactCheck = (CheckBox) findViewById(R.id.cb_compact_frag_1);
        // Text here is read back from the layout with getText().toString() and re-parsed by
        // Html.fromHtml, so the layout text is treated as HTML source. The checkbox label gets
        // only this plain parse.
        compactCheck.setText(Html.fromHtml(compactCheck.getText().toString()));


        // textViewAV1 and textViewAV2 go through convertMarkersToHtml before parsing. tv_vo and
        // textViewPV are parsed directly, so only standard HTML in their text is interpreted.
        currentView = (TextView) findViewById(R.id.textViewAV1);
        currentView.setText(
                Html.fromHtml(TenseHtml.convertMarkersToHtml(currentView.getText().toString()))
        );


        currentView = (TextView) findViewById(R.id.tv_vo);
        currentView.setText(Html.fromHtml(currentView.getText().toString()));

        TextView secondView = (TextView) findViewById(R.id.textViewAV2);
        secondView.setText(
                Html.fromHtml(TenseHtml.convertMarkersToHtml(secondView.getText().toString()))
        );


        TextView passiveView = (TextView) findViewById(R.id.textViewPV);
        passiveView.setText(Html.fromHtml(passiveView.getText().toString()));


        // The fourteen ids alternate colored then stripped: textView11 is colored, textView12 is
        // stripped, and so on through textView16pv, which is stripped. textView17pv and
        // textView18pv complete the passive run outside the seven pairs, just below, with the same
        // two treatments.
        setupTexts(R.id.textView11, R.id.textView12, R.id.textView13,
                R.id.textView14, R.id.textView15, R.id.textView16,
                R.id.textView17, R.id.textView18, R.id.textView11pv,
                R.id.textView12pv, R.id.textView13pv, R.id.textView14pv,
                R.id.textView15pv, R.id.textView16pv
        );

        currentView = (TextView) findViewById(R.id.textView17pv);
        currentView.setText(
                Html.fromHtml(TenseHtml.convertMarkersToHtml(TenseHtml.colorVerbs(currentView.getText().toString())))
        );
        // Like the stripped ids in setupTexts, textView18pv goes through Menu.stripSimpleMarkers.
        currentView = (TextView) findViewById(R.id.textView18pv);
        currentView.setText(
                Html.fromHtml(TenseHtml.convertMarkersToHtml(Menu.stripSimpleMarkers(currentView.getText().toString())))
        );




        // Tapping the textView15 cell opens a dialog. setCancelable(false) stops the back key and
        // outside taps from closing it, so only the OK button, which calls cancel, dismisses it.
        currentView = (TextView) findViewById(R.id.textView15);
        currentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Frag_1.this);
                String info = getString(R.string.stPlease);
                builder.setTitle("\"English Grammar\" App").setMessage(info)
                        .setIcon(R.drawable.virgo).setCancelable(false)
                        .setNegativeButton("OK, \"English Grammar\"! :)",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // отменяем диалог
                                        dialog.cancel();
                                    }
                                });
                Dialog infoAlert = builder.create();
                infoAlert.show();

                // The lookup comes after show() because AlertDialog installs its content views
                // only when the dialog is first created, which show() triggers. The message is
                // then replaced, so the stPlease string that setMessage set as plain text is shown
                // parsed as HTML.
                TextView textViewPurposeFound = (TextView) infoAlert.findViewById(android.R.id.message);
                textViewPurposeFound.setText(Html.fromHtml(info));
            }
        });


        // The button label is parsed as HTML, and tapping the button animates scrollView to offset
        // (0, 0), the top of the content.
        scrollTopButton = (Button) findViewById(R.id.scrollToTop_in_apps);
        scrollTopButton.setText(Html.fromHtml(scrollTopButton.getText().toString()));
        scrollView = (ScrollView) findViewById(R.id.Scroll);
        scrollTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.smoothScrollTo(0, 0);
            }
        });


        double versionCode = TenseHtml.getScreenDiagonalInches(getApplicationContext());
        if ((versionCode < 4.1)) {
            LinearLayout.LayoutParams PredR16Lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            LinearLayout.LayoutParams PredAgainR16pvLp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            PredR16Lp.setMargins(0, 0, 0, 0);
            PredAgainR16pvLp.setMargins(0, 0, 0, 0);

        }



        // Menu.resultView is static and from here on refers to this screen's header. Every
        // creation resets it to v_ask and stores that string in Menu.lastAnswer, whatever
        // Menu.currentVerbEN holds.
        Menu.resultView = (TextView) findViewById(R.id.tv_IV_frag_1);
        Menu.resultView.setText(R.string.v_ask);
        Menu.lastAnswer = getString(R.string.v_ask);


        compactCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Checking sets two Menu flags to true through a chained assignment. Unchecking sets
            // those two plus trainerOpened and testOpened to false, so checking never turns the
            // last two back on. updateLabels runs after either branch, so every tap redraws the
            // header and cells.
            if(compactCheck.isChecked()) {
                Menu.constructionsOpened = Menu.puzzleOpened = true;

            } else {
                Menu.constructionsOpened = Menu.puzzleOpened = Menu.trainerOpened = Menu.testOpened = false;
            }

            updateLabels();
            }
        });






        // This runs only while Menu.showHints is set. tipView hides after 30000 ms and clears
        // the flag, so later creations of this screen skip the block. firstHintView is the same
        // textViewAV1 set above and hides after 90000 ms. The no-argument Handler binds to the
        // thread running onCreate, which is the UI thread, so these runnables may change views.
        tipView = (TextView) findViewById(R.id.sovet0);
        firstHintView = (TextView) findViewById(R.id.textViewAV1);
        if(Menu.showHints) {
            tipView.setVisibility(View.VISIBLE);
            firstHintView.setVisibility(View.VISIBLE);
            Handler hideTipHandler = new Handler();
            Handler hideHintHandler = new Handler();

            // Nothing removes these runnables. If the screen closes before the delays end, they
            // still run on the UI thread, and this one still clears Menu.showHints.
            hideTipHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipView.setVisibility(View.GONE);
                    Menu.showHints = false;
                }
            }, 30000);
            hideHintHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    firstHintView.setVisibility(View.GONE);
                }
            }, 90000);
        }


        // If the block above ran, Menu.showHints is still set at this point, because the posted
        // runnables cannot run until onCreate returns on this same thread. In that case this block
        // shows the same two views again and posts a second pair of timers with the same delays.
        tipView = (TextView) findViewById(R.id.sovet0);
        firstHintView = (TextView) findViewById(R.id.textViewAV1);

        if(Menu.showHints) {
            tipView.setVisibility(View.VISIBLE);
            firstHintView.setVisibility(View.VISIBLE);
            Handler hideTipHandler = new Handler();
            Handler hideHintHandler = new Handler();

            hideTipHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipView.setVisibility(View.GONE);
                    Menu.showHints = false;
                }
            }, 30000);
            hideHintHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    firstHintView.setVisibility(View.GONE);
                }
            }, 90000);
        }

    }




}
