/*
 * Shows an article lesson. onCreate inflates whatever layout layoutId returns, rewrites the
 * heading and body through TenseHtml.convertMarkersToHtml and Html.fromHtml, and wires a button
 * that scrolls back to the top. Subclasses override only layoutId, so every layout they return
 * must hold the same four view ids. If one is missing, findViewById returns null and onCreate
 * fails.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Introduction to articles: a heading and a body text whose markers are turned into HTML. The
 * screens of the two articles show their own layouts the same way.
 */
public class Artikli_Vvedenie extends Activity {

	Button scrollToTopButton;
	ScrollView scrollView;
	/**
	 * Takes a View, as an android:onClick handler must, and closes the screen.
	 */
	public void Back3(View view) {
		finish();
	}

	int layoutId() {
		return R.layout.artikli_vvedenie;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		TenseHtml.applyLocale(getApplicationContext());
	    setContentView(layoutId());

		scrollToTopButton = (Button) findViewById(R.id.scrollToTop_art);
		scrollToTopButton.setText(Html.fromHtml(scrollToTopButton.getText().toString()));
		scrollView = (ScrollView) findViewById(R.id.Scroll_top_art);
        scrollToTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	scrollView.smoothScrollTo(0, 0);
            }
        });

        TextView tvZag = (TextView) findViewById(R.id.tvZag);
        tvZag.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(tvZag.getText().toString())));
		TextView tvText = (TextView) findViewById(R.id.tvText);
        tvText.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(tvText.getText().toString())));
	}
}
