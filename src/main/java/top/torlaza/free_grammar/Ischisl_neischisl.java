/*
 * Countable and uncountable nouns help screen. After locale and layout setup it makes the
 * scroll-to-top button return the ScrollView to the top and gives the back button a click listener
 * that closes the screen. It then renders two headers from their layout text through
 * convertMarkersToHtml and Html.fromHtml.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

public class Ischisl_neischisl extends Activity {
	String text;
	TenseHtml helper = new TenseHtml();

	Button scrollToTopButton;
	ScrollView scrollView;

	/**
	 * Also closes the screen. It is public with a View parameter, the form a layout's
	 * android:onClick can call.
	 */
	public void Back3 (View view){//кнопка Back в форме Ischisl_neischisl
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
        helper.applyLocale(this.getApplicationContext());
	  setContentView(R.layout.ischisl_neischisl);


		scrollToTopButton = (Button) findViewById(R.id.scrollToTop_Scroll_isch);
		// The label is parsed as HTML so any markup in its layout string renders.
		scrollToTopButton.setText(Html.fromHtml(scrollToTopButton.getText().toString()));
		scrollView = (ScrollView) findViewById(R.id.Scroll_isch);
		scrollToTopButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				scrollView.smoothScrollTo(0,0);
			}
		});

        Button backButton = (Button)findViewById(R.id.buttonHelpBack_p);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

	//сверху помощь расшифровки статьи
	{
		  TextView tvZagolovok1 = (TextView) findViewById(R.id.tvZagolovok1);
		  text = tvZagolovok1.getText().toString();
		  text = helper.convertMarkersToHtml(text);
		  tvZagolovok1.setText(Html.fromHtml(text));
	}	  
	{
		  // СВЕРХУ 2-й помощник
		  TextView tvZagIschislNeishisl_1 = (TextView) findViewById(R.id.tvZagIschislNeishisl_1);
		  text = tvZagIschislNeishisl_1.getText().toString();
		  text = helper.convertMarkersToHtml(text);
		  tvZagIschislNeishisl_1.setText(Html.fromHtml(text));
	}
  }
}
