/*
 * Shows a reference table screen. After applying the locale it inflates its layout, renders the
 * scroll-to-top button label as styled text, and makes a tap on that button scroll the page
 * smoothly back to the top. Eleven text views then have their layout text run through
 * TenseHtml.convertMarkersToHtml and then Html.fromHtml, so letter markers in the resources appear
 * as colored and formatted text.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

public class Tablica_artiklei extends Activity {  	
	/**
	 * Reused as scratch for each view's converted markup, so only the last view's result remains
	 * after onCreate.
	 */
	String convertedText;
	TenseHtml helper = new TenseHtml();	
	Button scrollTopButton;
	ScrollView scrollView;
	
	/**
	 * Closes this screen, and the public (View) signature lets a layout onClick attribute call it.
	 */
	public void Back3(View v)
	  {
	    finish();
	  }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView, so the layout is inflated after TenseHtml.applyLocale has
		// taken effect.
		TenseHtml.applyLocale(getApplicationContext());
		setContentView(R.layout.tablica_artiklei);

	    scrollTopButton = (Button) this.findViewById(R.id.scrollToTop_14);	    
	    // The label is parsed as HTML so that markup in its string resource shows as formatting.
	    CharSequence htmlActionbarTitle14 = Html.fromHtml(scrollTopButton.getText().toString());		
		scrollTopButton.setText(htmlActionbarTitle14);

	    // Assigned before the listener is attached, and the listener reads this field only when
	    // tapped.
	    scrollView = (ScrollView)findViewById( R.id.Scroll_top_tablica);

	    this.scrollTopButton.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        scrollView.smoothScrollTo(0,0);
		    }
		});

		TextView tv2 = (TextView)findViewById (R.id.tvZagTabl); 	
		// Each block reads the inflated text, converts the markers and then parses the HTML. The
		// order matters because Html.fromHtml leaves letter markers as plain text.
		convertedText = TenseHtml.convertMarkersToHtml(tv2.getText().toString());
		tv2.setText(Html.fromHtml(convertedText));
		
		TextView tv4 = (TextView)findViewById (R.id.tvIspSokr); 	
		convertedText = TenseHtml.convertMarkersToHtml(tv4.getText().toString());
		tv4.setText(Html.fromHtml(convertedText));
		
		TextView tv6 = (TextView)findViewById (R.id.tv11); 	
		convertedText = TenseHtml.convertMarkersToHtml(tv6.getText().toString());
		tv6.setText(Html.fromHtml(convertedText));
		
		TextView tv7 = (TextView)findViewById (R.id.tv12); 	
		convertedText = TenseHtml.convertMarkersToHtml(tv7.getText().toString());
		tv7.setText(Html.fromHtml(convertedText));
		
		TextView tv8 = (TextView)findViewById (R.id.tv13); 	
		convertedText = TenseHtml.convertMarkersToHtml(tv8.getText().toString());
		tv8.setText(Html.fromHtml(convertedText));

		TextView tv9 = (TextView)findViewById (R.id.tv21); 	
		convertedText = TenseHtml.convertMarkersToHtml(tv9.getText().toString());
		tv9.setText(Html.fromHtml(convertedText));
		
		TextView tv10 = (TextView)findViewById (R.id.tv22); 	
		convertedText = TenseHtml.convertMarkersToHtml(tv10.getText().toString());
		tv10.setText(Html.fromHtml(convertedText));
		
		TextView tv11 = (TextView)findViewById (R.id.tv23); 	
		convertedText = TenseHtml.convertMarkersToHtml(tv11.getText().toString());
		tv11.setText(Html.fromHtml(convertedText));

		TextView tv12 = (TextView)findViewById (R.id.tv31); 	
		convertedText = TenseHtml.convertMarkersToHtml(tv12.getText().toString());
		tv12.setText(Html.fromHtml(convertedText));
		
		TextView tv13 = (TextView)findViewById (R.id.tv32); 	
		convertedText = TenseHtml.convertMarkersToHtml(tv13.getText().toString());
		tv13.setText(Html.fromHtml(convertedText));

		TextView tv14 = (TextView)findViewById (R.id.tvIskl); 	
		convertedText = TenseHtml.convertMarkersToHtml(tv14.getText().toString());
		tv14.setText(Html.fromHtml(convertedText));

	      
	 } 
}
