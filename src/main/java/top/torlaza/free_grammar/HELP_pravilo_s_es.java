/*
 * Help screen for the s/es ending rule. After applying the locale, inflating the layout and sizing
 * the RL_1 group, it re-renders six text views, alternating headers and ending lists. Each view's
 * layout text is passed through convertMarkersToHtml and shown via Html.fromHtml.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

public class HELP_pravilo_s_es extends Activity {
	/**
	 * Shared scratch string. Each block overwrites it before use, so the blocks do not depend on
	 * one another or on their order.
	 */
	String text;
	TenseHtml helper = new TenseHtml();

	/**
	 * Public with a single View parameter, the signature Android needs to call it from a layout's
	 * android:onClick.
	 */
	public void Back3 (View view){//кнопка Back
		finish();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
      helper.applyLocale(this.getApplicationContext());
	  setContentView(R.layout.help_pravilo_s_es);

	  helper.resizeTextViews(this,findViewById(R.id.RL_1),0);
	  
	//СВЕРХУ помощь по определению   
	  {// сверху 1-е помощь
		  // Each block starts from the text already inflated from the layout, so the markers it
		  // converts must be in the layout or its string resources, not in code.
		  TextView tvZagolovok1 = (TextView) findViewById(R.id.tvZagolovok1);
		  text = tvZagolovok1.getText().toString();
		  text = helper.convertMarkersToHtml(text);
		  tvZagolovok1.setText(Html.fromHtml(text));
		}
		    
		{// сверху 2-е помощь
			  TextView tvOkonch1 = (TextView) findViewById(R.id.tvOkonch1);
			  text = tvOkonch1.getText().toString();
			  text = helper.convertMarkersToHtml(text);
			  tvOkonch1.setText(Html.fromHtml(text));
		  }
		  
		  {// сверху 3-е помощь
			  TextView tvZagolovok2 = (TextView) findViewById(R.id.tvZagolovok2);
			  text = tvZagolovok2.getText().toString();
			  text = helper.convertMarkersToHtml(text);
			  tvZagolovok2.setText(Html.fromHtml(text));
		  }
		  {// сверху 4-е помощь
			  TextView tvOkonch2 = (TextView) findViewById(R.id.tvOkonch2);
			  text = tvOkonch2.getText().toString();
			  text = helper.convertMarkersToHtml(text);
			  tvOkonch2.setText(Html.fromHtml(text));
		  }
		  {// сверху 5-е помощь
			  TextView tvZagolovok3 = (TextView) findViewById(R.id.tvZagolovok3);
			  text = tvZagolovok3.getText().toString();
			  text = helper.convertMarkersToHtml(text);
			  tvZagolovok3.setText(Html.fromHtml(text));
		  }
		  {// сверху 6-е помощь
			  TextView tvOkonch3 = (TextView) findViewById(R.id.tvOkonch3);
			  text = tvOkonch3.getText().toString();
			  text = helper.convertMarkersToHtml(text);
			  tvOkonch3.setText(Html.fromHtml(text));
            }
	}

}
