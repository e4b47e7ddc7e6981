package top.torlaza.free_grammar;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The definite article the: a heading and a body text whose markers are turned into HTML.
 */
public class Artikl_opr extends Activity {

	Button scrollToTopButton;
	ScrollView scrollView;
	public void Back3(View view) {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		TenseHtml.applyLocale(getApplicationContext());
	    setContentView(R.layout.artikl_opr);

		scrollToTopButton = (Button) findViewById(R.id.scrollToTop_18);
		scrollToTopButton.setText(Html.fromHtml(scrollToTopButton.getText().toString()));
		scrollView = (ScrollView) findViewById(R.id.Scroll_top_artikl_opr);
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
