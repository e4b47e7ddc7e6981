/*
 * Builds a grammar reference screen from the frag_3 layout. onCreate loads the layout, then reads
 * the string stored in each text view, rewrites it as HTML, parses it and puts the styled result
 * back, so the wording and markers live in the layout and resources rather than in code. The AV1,
 * AV2 and PV3 views only have their markers converted. The numbered views alternate between two
 * paths: 31, 33, 35 and 37 (plain and pv) go through TenseHtml.colorVerbs, and 32, 34, 36 and 38
 * go through Menu.stripSimpleMarkers, each before convertMarkersToHtml. A button scrolls the page
 * back to its top, and the last step may show a prompt through TenseHtml.showRatePrompt, depending
 * on the current year.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Calendar;

public class Frag_3 extends Activity
{

	/**
	 * It has the public (View) signature that an android:onClick attribute in a layout needs. It
	 * finishes the activity, returning to the screen below it on the back stack.
	 */
	public void Back(View view)
	{
		finish();
	}

	Button scrollToTopButton; 
	ScrollView scrollView;
    /**
     * Set to the activity itself in onCreate and later handed to showRatePrompt, so it is null
     * until onCreate has run.
     */
    Context context;
	/**
	 * sourceText and resultText are scratch fields that every strip block overwrites. After
	 * onCreate they hold only the raw and stripped text of textView38pv.
	 */
	String sourceText;
	String resultText;
    TenseHtml htmlHelper = new TenseHtml();
    int pageCounter = 0;
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_3);
        context = this;

		scrollToTopButton = (Button) findViewById(R.id.scrollToTop_in_apps);
		// The label is read back as a plain string and parsed with Html.fromHtml, so tags or
		// entities left in that string show as formatting instead of literal text.
		Spanned spanned = Html.fromHtml(scrollToTopButton.getText().toString());
		scrollToTopButton.setText(spanned);

		scrollView = (ScrollView) findViewById(R.id.Scroll);
		// smoothScrollTo(0, 0) animates the ScrollView back to its top-left corner rather than
		// jumping there.
		OnClickListener oclScrollToTop = new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				int x = 0;
				int y = 0;
				scrollView.smoothScrollTo(x, y);

			}
		};
		scrollToTopButton.setOnClickListener(oclScrollToTop);

		RelativeLayout rl_1 = (RelativeLayout) findViewById(R.id.RL_1);
		float scaleFactor = 0;
		// Text sizes of the views under RL_1 are adjusted by TenseHtml.resizeTextViews before any
		// text below is replaced. Here it is given the application base context, not the activity.
		TenseHtml.resizeTextViews(getBaseContext(),rl_1, scaleFactor);
		
		TextView textViewAV1 = (TextView) findViewById(R.id.textViewAV1);
		String av1 = textViewAV1.getText().toString();
		// These three views only have their markers turned into HTML, with no verb coloring and no
		// stripping.
		Spanned langSpanned = Html.fromHtml(TenseHtml.convertMarkersToHtml(av1));
		textViewAV1.setText(langSpanned);
		
		TextView textViewAV2 = (TextView) findViewById(R.id.textViewAV2);
 		String av2 = textViewAV2.getText().toString();
		Spanned langSpanned2 = Html.fromHtml(TenseHtml.convertMarkersToHtml(av2));
		textViewAV2.setText(langSpanned2);
		
		TextView textViewPV3 = (TextView) findViewById(R.id.textViewPV3);
 		String pv3 = textViewPV3.getText().toString();
		Spanned langSpanned3 = Html.fromHtml(TenseHtml.convertMarkersToHtml(pv3));
		textViewPV3.setText(langSpanned3);
		
		TextView textView31 = (TextView) findViewById(R.id.textView31);
 		String s = textView31.getText().toString();
		// colorVerbs works on the raw string before the markers become HTML tags, so its matching
		// sees the original marker text.
		s = TenseHtml.colorVerbs(s);
		Spanned sWithSpans = Html.fromHtml(TenseHtml.convertMarkersToHtml(s));
		textView31.setText(sWithSpans);
		
		TextView textView32 = (TextView) findViewById(R.id.textView32);
		String source = textView32.getText().toString();
		sourceText = source;
		// Markers are stripped first, and only the stripped text is passed to convertMarkersToHtml
		// and parsed.
		String result = Menu.stripSimpleMarkers(sourceText);
		resultText = result;
		Spanned spanned1 = Html.fromHtml(TenseHtml.convertMarkersToHtml(resultText));
		textView32.setText(spanned1);
		
		TextView textView33 = (TextView) findViewById(R.id.textView33);
 		String s33 = textView33.getText().toString();
		s33 = TenseHtml.colorVerbs(s33);
		Spanned sWithSpans33 = Html.fromHtml(TenseHtml.convertMarkersToHtml(s33));
		textView33.setText(sWithSpans33);
		
		TextView textView34 = (TextView) findViewById(R.id.textView34);
		String source34 = textView34.getText().toString();
		sourceText = source34;
		String result34 = Menu.stripSimpleMarkers(sourceText);
		resultText = result34;
		Spanned spanned34 = Html.fromHtml(TenseHtml.convertMarkersToHtml(resultText));
		textView34.setText(spanned34);
		
		TextView textView35 = (TextView) findViewById(R.id.textView35);
 		String s35 = textView35.getText().toString();
		s35 = TenseHtml.colorVerbs(s35);
		Spanned sWithSpans35 = Html.fromHtml(TenseHtml.convertMarkersToHtml(s35));
		textView35.setText(sWithSpans35);
		
		TextView textView36 = (TextView) findViewById(R.id.textView36);
		String source36 = textView36.getText().toString();
		sourceText = source36;
		String result36 = Menu.stripSimpleMarkers(sourceText);
		resultText = result36;
		Spanned spanned36 = Html.fromHtml(TenseHtml.convertMarkersToHtml(resultText));
		textView36.setText(spanned36);
		
		TextView textView37 = (TextView) findViewById(R.id.textView37);
 		String s37 = textView37.getText().toString();
		s37 = TenseHtml.colorVerbs(s37);
		Spanned sWithSpans37 = Html.fromHtml(TenseHtml.convertMarkersToHtml(s37));
		textView37.setText(sWithSpans37);
		
		TextView textView38 = (TextView) findViewById(R.id.textView38);
		String source38 = textView38.getText().toString();
		sourceText = source38;
		String result38 = Menu.stripSimpleMarkers(sourceText);
		resultText = result38;
		Spanned spanned38 = Html.fromHtml(TenseHtml.convertMarkersToHtml(resultText));
		textView38.setText(spanned38);

		// The same odd-colored, even-stripped alternation repeats for the pv set of views.
		TextView textView31pv = (TextView) findViewById(R.id.textView31pv);
		String s31pv = textView31pv.getText().toString();
		s31pv = TenseHtml.colorVerbs(s31pv);
		Spanned sWithSpans31pv = Html.fromHtml(TenseHtml.convertMarkersToHtml(s31pv));
		textView31pv.setText(sWithSpans31pv);

		TextView textView32pv = (TextView) findViewById(R.id.textView32pv);
		String source32pv = textView32pv.getText().toString();
		sourceText = source32pv;
		String result32pv = Menu.stripSimpleMarkers(sourceText);
		resultText = result32pv;
		Spanned spanned32pv = Html.fromHtml(TenseHtml.convertMarkersToHtml(resultText));
		textView32pv.setText(spanned32pv);

		TextView textView33pv = (TextView) findViewById(R.id.textView33pv);
		String s33pv = textView33pv.getText().toString();
		s33pv = TenseHtml.colorVerbs(s33pv);
		Spanned sWithSpans33pv = Html.fromHtml(TenseHtml.convertMarkersToHtml(s33pv));
		textView33pv.setText(sWithSpans33pv);

		TextView textView34pv = (TextView) findViewById(R.id.textView34pv);
		String source34pv = textView34pv.getText().toString();
		sourceText = source34pv;
		String result34pv = Menu.stripSimpleMarkers(sourceText);
		resultText = result34pv;
		Spanned spanned34pv = Html.fromHtml(TenseHtml.convertMarkersToHtml(resultText));
		textView34pv.setText(spanned34pv);

		TextView textView35pv = (TextView) findViewById(R.id.textView35pv);
		String s35pv = textView35pv.getText().toString();
		s35pv = TenseHtml.colorVerbs(s35pv);
		Spanned sWithSpans35pv = Html.fromHtml(TenseHtml.convertMarkersToHtml(s35pv));
		textView35pv.setText(sWithSpans35pv);
		
		TextView textView36pv = (TextView) findViewById(R.id.textView36pv);
		String source36pv = textView36pv.getText().toString();
		sourceText = source36pv;
		String result36pv = Menu.stripSimpleMarkers(sourceText);
		resultText = result36pv;
		Spanned spanned36pv = Html.fromHtml(TenseHtml.convertMarkersToHtml(resultText));
		textView36pv.setText(spanned36pv);

		TextView textView37pv = (TextView) findViewById(R.id.textView37pv);
		String s37pv = textView37pv.getText().toString();
		s37pv = TenseHtml.colorVerbs(s37pv);
		Spanned sWithSpans37pv = Html.fromHtml(TenseHtml.convertMarkersToHtml(s37pv));
		textView37pv.setText(sWithSpans37pv);

		TextView textView38pv = (TextView) findViewById(R.id.textView38pv);
		String source38pv = textView38pv.getText().toString();
		sourceText = source38pv;
		String result38pv = Menu.stripSimpleMarkers(sourceText);
		resultText = result38pv;
		Spanned spanned38pv = Html.fromHtml(TenseHtml.convertMarkersToHtml(resultText));
		textView38pv.setText(spanned38pv);
		
        // from the year 2024 on, show the update prompt
        int  js=2024;
        // Calendar.getInstance uses the device's default time zone. The check sits in onCreate, so
        // once the year reaches js the prompt appears again each time the activity is created,
        // including recreation after a configuration change such as rotation.
        Calendar great_j_date = Calendar.getInstance();
        int  j_year = great_j_date.get(Calendar.YEAR);
        if(j_year >= js){
            // The prompt text comes from the st_Update string, and both the activity reference and
            // the context argument are this same activity.
            String message = getString(R.string.st_Update);
            TenseHtml.showRatePrompt(Frag_3.this, context, message);
        }
		
    }
	
	}
