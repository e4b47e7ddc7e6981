/*
 * Shows a help screen. After applying the locale it inflates top_all and renders both the
 * scroll-to-top button label and the info text as HTML. It wires the button to scroll smoothly to
 * the top and passes the root container, with a factor of 0, to TenseHtml.resizeTextViews.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

public class Top_all extends Activity {
    TenseHtml helper = new TenseHtml();
	Button scrollTopButton;	
	ScrollView scrollView;	
	
	public void Back_all(View v)
	{
		finish();
	}	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TenseHtml.applyLocale(getApplicationContext());
		setContentView(R.layout.top_all);

	    scrollTopButton = (Button) this.findViewById(R.id.scrollToTop);	    
	    CharSequence htmlActionbarTitle14 = Html.fromHtml(scrollTopButton.getText().toString());		
		scrollTopButton.setText(htmlActionbarTitle14);

	    scrollView = (ScrollView)findViewById( R.id.Scroll_top_all);

	    this.scrollTopButton.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        scrollView.smoothScrollTo(0,0);
		    }
		});
		
		TextView tvSprInfo_all = (TextView)findViewById (R.id.tvSprInfo_all);
		// This text is parsed with Html.fromHtml only, without convertMarkersToHtml, so any letter
		// markers here would show as typed.
		tvSprInfo_all.setText(Html.fromHtml(tvSprInfo_all.getText().toString()));

		float factor = 0f;
		ViewGroup container = (ViewGroup)findViewById(R.id.Top_all);
		TenseHtml.resizeTextViews(this, container, factor);
		
	}	
	
	
}
