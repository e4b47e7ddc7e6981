/*
 * Shows a second tense table whose cells start as layout text and are turned into formatted HTML
 * once, in onCreate. After wiring the scroll-to-top button, onCreate converts three header views,
 * then sixteen cells in colored and stripped pairs: textView21 to textView28 and textView21pv to
 * textView28pv. A first-run hint is shown, then hidden by a timer that also clears Menu.firstRun,
 * the only Menu field this class assigns.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class Frag_2 extends Activity {





    /**
     * Closes the screen with finish(). The public, void, single-View form is what an XML
     * android:onClick handler needs.
     */
    public void Back(View view) {
        finish();

    }

    TenseHtml helper = new TenseHtml();

    ScrollView scrollView;
    Button scrollTopButton;

    int state = 0;

    TextView tipView;

    TextView currentView;
    String lastSource;
    String lastTranslated;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_2);


        //set the scroll:
        scrollTopButton = (Button) findViewById(R.id.scrollToTop_in_apps);
        scrollTopButton.setText(Html.fromHtml(scrollTopButton.getText().toString()));
        scrollView = (ScrollView) findViewById(R.id.Scroll);
        // The listener reads the scrollView field at click time and animates it back to offset (0,
        // 0).
        scrollTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.smoothScrollTo(0, 0);
            }
        });


        RelativeLayout currentLayout = (RelativeLayout) findViewById(R.id.RL_1);
        TenseHtml.resizeTextViews(getBaseContext(), currentLayout, 0.0F);

        // These three views are only marker-converted and parsed, with no verb coloring or
        // stripping.
        currentView = (TextView) findViewById(R.id.textViewPV2);
        currentView.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(currentView.getText().toString())));

        currentView = (TextView) findViewById(R.id.textViewAV1);
        currentView.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(currentView.getText().toString())));
        currentView = (TextView) findViewById(R.id.textViewAV2);
        currentView.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(currentView.getText().toString())));

        // From here the cells alternate by number. Odd ones (21, 23, 25 and 27) get colorVerbs,
        // then convertMarkersToHtml, then Html.fromHtml. Even ones are first stripped by
        // Menu.stripSimpleMarkers, then converted. lastSource and lastTranslated are overwritten
        // at each even cell and end up holding the text of textView28pv.
        currentView = (TextView) findViewById(R.id.textView21);
        currentView.setText(
                Html.fromHtml(TenseHtml.convertMarkersToHtml(TenseHtml.colorVerbs(currentView.getText().toString())))
        );

        currentView = (TextView) findViewById(R.id.textView22);
        lastSource = currentView.getText().toString();
        lastTranslated = Menu.stripSimpleMarkers(lastSource);
        currentView.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(lastTranslated)));

        currentView = (TextView) findViewById(R.id.textView23);
        currentView.setText(
                Html.fromHtml(TenseHtml.convertMarkersToHtml(TenseHtml.colorVerbs(currentView.getText().toString())))
        );

        currentView = (TextView) findViewById(R.id.textView24);
        lastSource = currentView.getText().toString();
        lastTranslated = Menu.stripSimpleMarkers(lastSource);
        currentView.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(lastTranslated)));

        currentView = (TextView) findViewById(R.id.textView25);
        currentView.setText(
                Html.fromHtml(TenseHtml.convertMarkersToHtml(TenseHtml.colorVerbs(currentView.getText().toString())))
        );

        currentView = (TextView) findViewById(R.id.textView26);
        lastSource = currentView.getText().toString();
        lastTranslated = Menu.stripSimpleMarkers(lastSource);
        currentView.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(lastTranslated)));

        currentView = (TextView) findViewById(R.id.textView27);
        currentView.setText(
                Html.fromHtml(TenseHtml.convertMarkersToHtml(TenseHtml.colorVerbs(currentView.getText().toString())))
        );

        currentView = (TextView) findViewById(R.id.textView28);
        lastSource = currentView.getText().toString();
        lastTranslated = Menu.stripSimpleMarkers(lastSource);
        currentView.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(lastTranslated)));

        // The passive run repeats the same odd and even alternation with the pv ids, in the same
        // order.
        currentView = (TextView) findViewById(R.id.textView21pv);
        currentView.setText(
                Html.fromHtml(TenseHtml.convertMarkersToHtml(TenseHtml.colorVerbs(currentView.getText().toString())))
        );

        currentView = (TextView) findViewById(R.id.textView22pv);
        lastSource = currentView.getText().toString();
        lastTranslated = Menu.stripSimpleMarkers(lastSource);
        currentView.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(lastTranslated)));

        currentView = (TextView) findViewById(R.id.textView23pv);
        currentView.setText(
                Html.fromHtml(TenseHtml.convertMarkersToHtml(TenseHtml.colorVerbs(currentView.getText().toString())))
        );

        currentView = (TextView) findViewById(R.id.textView24pv);
        lastSource = currentView.getText().toString();
        lastTranslated = Menu.stripSimpleMarkers(lastSource);
        currentView.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(lastTranslated)));

        currentView = (TextView) findViewById(R.id.textView25pv);
        currentView.setText(
                Html.fromHtml(TenseHtml.convertMarkersToHtml(TenseHtml.colorVerbs(currentView.getText().toString())))
        );

        currentView = (TextView) findViewById(R.id.textView26pv);
        lastSource = currentView.getText().toString();
        lastTranslated = Menu.stripSimpleMarkers(lastSource);
        currentView.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(lastTranslated)));

        currentView = (TextView) findViewById(R.id.textView27pv);
        currentView.setText(
                Html.fromHtml(TenseHtml.convertMarkersToHtml(TenseHtml.colorVerbs(currentView.getText().toString())))
        );

        currentView = (TextView) findViewById(R.id.textView28pv);
        lastSource = currentView.getText().toString();
        lastTranslated = Menu.stripSimpleMarkers(lastSource);
        currentView.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(lastTranslated)));

        // hintView and tipView both refer to the same view, textViewAV1. While Menu.firstRun is
        // set, that view is shown, then hidden after 25000 ms, and the flag is cleared. Later
        // creations of this screen then leave the view's visibility as the layout sets it.
        TextView hintView = tipView = (TextView) findViewById(R.id.textViewAV1);
        if(Menu.firstRun) {
            hintView.setVisibility(View.VISIBLE);
            tipView.setVisibility(View.VISIBLE);
            Handler hideTipAndHintHandler = new Handler();
            // postDelayed on a Handler built with no arguments runs on the thread that made the
            // Handler, here the UI thread. Nothing removes this runnable, so it still runs after
            // 25000 ms and clears Menu.firstRun even if the screen has been closed.
            hideTipAndHintHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipView.setVisibility(View.GONE);
                    Menu.firstRun = false;
                }
            }, 25000);
        }





    }


}
