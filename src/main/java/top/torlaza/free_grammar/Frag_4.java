/*
 * Builds a grammar reference screen from the frag_4 layout in the same way: each text view's
 * stored string is rewritten as HTML, parsed with Html.fromHtml and set back. colorizeTenseLabels
 * styles the heading view tvFP, and colorizeVerbForms styles the tv_fip tables; both wrap fixed
 * phrases in font and bold tags through chained String.replace calls. The translation blocks stay
 * visible only when Menu.systemLanguage is "ru". A button smooth-scrolls the ScrollView back to
 * its top, and tvFP is given its own scrolling.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class Frag_4 extends Activity
{

	/**
	 * It matches the public (View) signature that android:onClick in a layout requires. It closes
	 * this activity and returns to the previous screen.
	 */
	public void Back(View view)
	{
		finish();
	}

	Button scrollToTopButton; 
	ScrollView scrollView;
    TenseHtml htmlHelper = new TenseHtml();
	
    @Override
	public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_4);

		// scrollToTopButton
		
		scrollToTopButton = (Button) findViewById(R.id.scrollToTop_in_apps);
		// The button label is parsed as HTML, so markup in its string renders as formatting.
		Spanned spanned_pagerTitle = Html.fromHtml(scrollToTopButton.getText().toString());
		scrollToTopButton.setText(spanned_pagerTitle);

		scrollView = (ScrollView) findViewById(R.id.Scroll);
		OnClickListener oclScrollToTop = new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				int x = 0;
				int y = 0;
				// smoothScrollTo(0, 0) animates back to the top-left of the scroll content.
				scrollView.smoothScrollTo(x, y);

			}
		};
		scrollToTopButton.setOnClickListener(oclScrollToTop);

		LinearLayout ll_f_in_the_p = (LinearLayout) findViewById(R.id.LL_f_in_the_p);
		float scaleFactor = 0;
		// Unlike Frag_3, the resize here receives the activity itself as the context.
		TenseHtml.resizeTextViews(this, ll_f_in_the_p, scaleFactor);

		TextView tvFP = (TextView) findViewById(R.id.tvFP);
		// translation blocks are shown only for Russian
		LinearLayout llPerevod, llPerevod2;
        llPerevod = (LinearLayout) findViewById(R.id.ll_perevod);
        llPerevod2 = (LinearLayout) findViewById(R.id.ll_perevod2);
        // For any language other than "ru", both translation layouts are set to GONE, so they take
        // no space in the layout rather than leaving blank gaps.
        if (!Menu.systemLanguage.equals("ru")){
            llPerevod.setVisibility(View.GONE);
            llPerevod2.setVisibility(View.GONE);
        }
		// Markers are converted to HTML first, then colorizeTenseLabels adds its font tags to that
		// HTML, and only then is the whole string parsed.
		tvFP.setText(Html.fromHtml(colorizeTenseLabels(TenseHtml.convertMarkersToHtml(tvFP.getText().toString()))));

		TextView tv_fip0 = (TextView) findViewById(R.id.tv_fip0);
        // tv_fip0 is parsed as it stands, with no coloring step.
        tv_fip0.setText(Html.fromHtml(tv_fip0.getText().toString()));

		TextView tv_fip11 = (TextView) findViewById(R.id.tv_fip11);
		// Each tv_fip row, including the per rows, runs through colorizeVerbForms before parsing.
		tv_fip11.setText(Html.fromHtml(colorizeVerbForms(tv_fip11.getText().toString())));

		TextView tv_fip12 = (TextView) findViewById(R.id.tv_fip12);
		tv_fip12.setText(Html.fromHtml(colorizeVerbForms(tv_fip12.getText().toString())));

		TextView tv_fip13 = (TextView) findViewById(R.id.tv_fip13);
		tv_fip13.setText(Html.fromHtml(colorizeVerbForms(tv_fip13.getText().toString())));

		TextView tv_fip21 = (TextView) findViewById(R.id.tv_fip21);
		tv_fip21.setText(Html.fromHtml(colorizeVerbForms(tv_fip21.getText().toString())));

		TextView tv_fip22 = (TextView) findViewById(R.id.tv_fip22);
		tv_fip22.setText(Html.fromHtml(colorizeVerbForms(tv_fip22.getText().toString())));

		TextView tv_fip23 = (TextView) findViewById(R.id.tv_fip23);
		tv_fip23.setText(Html.fromHtml(colorizeVerbForms(tv_fip23.getText().toString())));

		TextView tv_fip31 = (TextView) findViewById(R.id.tv_fip31);
		tv_fip31.setText(Html.fromHtml(colorizeVerbForms(tv_fip31.getText().toString())));

		TextView tv_fip32 = (TextView) findViewById(R.id.tv_fip32);
		tv_fip32.setText(Html.fromHtml(colorizeVerbForms(tv_fip32.getText().toString())));

		TextView tv_fip33 = (TextView) findViewById(R.id.tv_fip33);
		tv_fip33.setText(Html.fromHtml(colorizeVerbForms(tv_fip33.getText().toString())));

		TextView tv_fip41 = (TextView) findViewById(R.id.tv_fip41);
		tv_fip41.setText(Html.fromHtml(colorizeVerbForms(tv_fip41.getText().toString())));

		TextView tv_fip42 = (TextView) findViewById(R.id.tv_fip42);
		tv_fip42.setText(Html.fromHtml(colorizeVerbForms(tv_fip42.getText().toString())));

		TextView tv_fip43 = (TextView) findViewById(R.id.tv_fip43);
		tv_fip43.setText(Html.fromHtml(colorizeVerbForms(tv_fip43.getText().toString())));

		TextView tv_fip11per = (TextView) findViewById(R.id.tv_fip11per);
		tv_fip11per.setText(Html.fromHtml(colorizeVerbForms(tv_fip11per.getText().toString())));

		TextView tv_fip12per = (TextView) findViewById(R.id.tv_fip12per);
		tv_fip12per.setText(Html.fromHtml(colorizeVerbForms(tv_fip12per.getText().toString())));

		TextView tv_fip13per = (TextView) findViewById(R.id.tv_fip13per);
		tv_fip13per.setText(Html.fromHtml(colorizeVerbForms(tv_fip13per.getText().toString())));

		TextView tv_fip31per = (TextView) findViewById(R.id.tv_fip31per);
		tv_fip31per.setText(Html.fromHtml(colorizeVerbForms(tv_fip31per.getText().toString())));

		TextView tv_fip32per = (TextView) findViewById(R.id.tv_fip32per);
		tv_fip32per.setText(Html.fromHtml(colorizeVerbForms(tv_fip32per.getText().toString())));

		TextView tv_fip33per = (TextView) findViewById(R.id.tv_fip33per);
		tv_fip33per.setText(Html.fromHtml(colorizeVerbForms(tv_fip33per.getText().toString())));

        // ScrollingMovement

		tvFP.setMovementMethod(new ScrollingMovementMethod());

    }
    
    /**
     * Each replace call swaps every case-sensitive occurrence of its phrase, and each later call
     * also sees the tags inserted by earlier ones. For example, "invited" becomes "invit<font
     * color='blue'>ed</font>". The "be " pattern needs a trailing space, so "have been" is not
     * caught by it and is left for the "have been" rule further down. An empty string comes back
     * unchanged, and a null argument throws a NullPointerException on the first replace.
     */
    public String colorizeVerbForms(String forms)
    {
    	forms = forms.replace("invited", "invit<font color='blue'>ed</font>");
    	forms = forms.replace("done", "<font color='navy'>done</font>");
    	forms = forms.replace("2f of RV", "<font color='blue'>2f of RV</font>");
    	// The underscore is kept outside the tag, so only "ed" is colored blue.
    	forms = forms.replace("_ed", "_<font color='blue'>ed</font>");
    	forms = forms.replace("3f of IV", "<font color='navy'>3f of IV</font>");
    	// "2f/3f" is split so that 2f is blue and 3f is navy, matching the colors given to "2f of
    	// RV" and "3f of IV" above.
    	forms = forms.replace("2f/3f", "<font color='blue'>2f</font>/<font color='navy'>3f</font>");
		forms = forms.replace("be ", "<font color='blue'>be </font>");
		forms = forms.replace("would", "<font color='blue'>would</font>");
		forms = forms.replace("have been", "<font color='blue'>have been</font>");
		forms = forms.replace("Simple", "<font color='black'><b>Simple</b></font>");
		forms = forms.replace("Perfect", "<font color='black'><b>Perfect</b></font>");
		forms = forms.replace("Continuous", "<font color='black'><b>Continuous</b></font>");
		forms = forms.replace("F in the P", "<b>F in the P</b>");
		// Only "by" followed by a space is marked fuchsia.
		forms = forms.replace("by ", "<font color='fuchsia'>by </font>");


    	return forms;
    }
    
    /**
     * Takes the HTML produced by convertMarkersToHtml. "Future in the Past" is wrapped first in
     * dark red bold, and the three aspect names follow in black bold. Verb endings are then picked
     * out in blue: "worked" becomes "work<font color='blue'>ed</font>" and "writing" becomes
     * "writ<font color='blue'>ing</font>", while "wrote" and "written" are colored whole.
     */
    public String colorizeTenseLabels(String labels)
    {
    	labels = labels.replace("Future in the Past", "<font color='#800000'><b>Future in the Past</b></font>");
		labels = labels.replace("Simple", "<font color='black'><b>Simple</b></font>");
    	labels = labels.replace("Perfect", "<font color='black'><b>Perfect</b></font>");
    	labels = labels.replace("Continuous", "<font color='black'><b>Continuous</b></font>");
    	labels = labels.replace("worked", "work<font color='blue'>ed</font>");
    	labels = labels.replace("working", "work<font color='blue'>ing</font>");
    	labels = labels.replace("wrote", "<font color='blue'>wrote</font>");
    	labels = labels.replace("written", "<font color='blue'>written</font>");
    	labels = labels.replace("writing", "writ<font color='blue'>ing</font>");
    	return labels;
    }
}
