package top.torlaza.free_grammar;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Introduction to articles: a heading and a body text whose markers are turned into HTML.
 */
public class Artikli_Vvedenie extends Activity {

	Button scrollToTopButton;
	ScrollView scrollView;
	public void Back3(View view) {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		TenseHtml.applyLocale(getApplicationContext());
	    setContentView(R.layout.artikli_vvedenie);

		scrollToTopButton = (Button) findViewById(R.id.scrollToTop_16);
		scrollToTopButton.setText(Html.fromHtml(scrollToTopButton.getText().toString()));
		scrollView = (ScrollView) findViewById(R.id.Scroll_top_artikli_vvedenie);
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
