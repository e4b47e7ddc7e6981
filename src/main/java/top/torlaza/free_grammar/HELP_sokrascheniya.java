/*
 * Abbreviations help screen. It applies the locale, inflates help_sokrasch, parses the
 * scroll-to-top button's label as HTML and makes the button scroll the ScrollView back to the top.
 * It then sizes RL_1 and re-renders the header and the abbreviation list from their layout text
 * via convertMarkersToHtml and Html.fromHtml.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

public class HELP_sokrascheniya extends Activity {
	String text;
	TenseHtml helper = new TenseHtml();
	public void BackFromSocrasch (View view){//кнопка Back в форме sokrasch
		finish();
	}

	/**
	 * These are fields so the anonymous click listener can still reach the ScrollView after
	 * onCreate returns.
	 */
	Button scrollToTopButton;
    ScrollView scrollView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
        helper.applyLocale(this.getApplicationContext());
	  setContentView(R.layout.help_sokrasch);


      scrollToTopButton = (Button) findViewById(R.id.scrollToTop_16);
      scrollToTopButton.setText(Html.fromHtml(scrollToTopButton.getText().toString()));
      scrollView = (ScrollView) findViewById(R.id.Scroll_top_sokr);
      scrollToTopButton.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              // Scrolls with animation to x=0, y=0, the top of the content.
              scrollView.smoothScrollTo(0,0);
          }
      });

	  helper.resizeTextViews(this,findViewById(R.id.RL_1),0);
	  
	//СВЕРХУ помощь по определению   
		{// сверху 1-я помощь
			  TextView tvZagolovok1 = (TextView) findViewById(R.id.tvZagolovok1_s);
			  text = tvZagolovok1.getText().toString();
			  text = helper.convertMarkersToHtml(text);
			  tvZagolovok1.setText(Html.fromHtml(text));
		  }
	  
	{//помощь сверху №2 (список сокращений)
		  TextView tvSokrasch1 = (TextView) findViewById(R.id.tvSokrasch1);
		  text = tvSokrasch1.getText().toString();
		  text = helper.convertMarkersToHtml(text);	  
		  tvSokrasch1.setText(Html.fromHtml(text));
	  }
  }
}
