/*
 * Shows the phonetics help screen. After applying the locale it inflates top_fonetika, renders the
 * scroll-to-top button label as HTML, wires the button to scroll smoothly to the top, and passes
 * the layout container, with a factor of 0, to TenseHtml.resizeTextViews.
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

public class Top_fonetika extends Activity {
    TenseHtml helper = new TenseHtml();
	Button scrollTopButton;	
	ScrollView scrollView;	
	
	public void Back_fonetika(View v)
	{
		finish();
	}	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TenseHtml.applyLocale(getApplicationContext());
		setContentView(R.layout.top_fonetika);

	    scrollTopButton = (Button) this.findViewById(R.id.scrollToTop_13);	    
	    CharSequence htmlActionbarTitle14 = Html.fromHtml(scrollTopButton.getText().toString());		
		scrollTopButton.setText(htmlActionbarTitle14);

	    scrollView = (ScrollView)findViewById( R.id.Scroll_top_fonetika);

	    this.scrollTopButton.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        scrollView.smoothScrollTo(0,0);
		    }
		});

		float factor = 0f;
		ViewGroup container = (ViewGroup)findViewById(R.id.GL_TopFonetika);
		TenseHtml.resizeTextViews(this, container, factor);
		
		TextView tvSprInfo = (TextView)findViewById (R.id.tvSprInfo);
		// Set after resizeTextViews has run and parsed with Html.fromHtml only, so letter markers
		// here would show as typed.
		tvSprInfo.setText(Html.fromHtml(tvSprInfo.getText().toString()));

	}	
	
	
}
