/*
 * Renders an explanation screen whose header and body text contain markers that TenseHtml converts
 * to HTML, and adds a button that scrolls back to the top.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

public class Gde_ne_ispolz_artikli extends Activity{	

	Button scrollToTopButton;
	ScrollView scrollView;
	public void Back3(View view) {
		finish();
	}
    TenseHtml helper = new TenseHtml();
    
    String currentText;
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		// Called before setContentView, so the layout is inflated after the locale call has run.
		TenseHtml.applyLocale(getApplicationContext());
	    setContentView(R.layout.gde_ne_ispolz_artikli);
	    
		
		scrollToTopButton = (Button) findViewById(R.id.scrollToTop_15);
		String scrollButtonText = scrollToTopButton.getText().toString();
		Spanned spannedScrollText = Html.fromHtml(scrollButtonText);
		scrollToTopButton.setText(spannedScrollText);
		
		scrollView = (ScrollView) findViewById(R.id.Scroll_top_gde);
        // The listener reads the scrollView field, which is assigned just above, before any click
        // can happen.
        scrollToTopButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Анимированная прокрутка ScrollView к началу
            	scrollView.smoothScrollTo(0, 0);
            }
        });
        
        
        TextView tvZag = (TextView) findViewById(R.id.tvZag);
        String text = tvZag.getText().toString();
        // Преобразуем метки
        text = TenseHtml.convertMarkersToHtml(text);
        // currentText ends up holding the processed body text, because the header value is
        // overwritten a few lines below.
        currentText = text;
        Spanned spanned1 = Html.fromHtml(currentText);
        tvZag.setText(spanned1);
        
		TextView tvText = (TextView) findViewById(R.id.tvText);
        text = tvText.getText().toString();
        // Преобразуем метки
        text = TenseHtml.convertMarkersToHtml(text);
        currentText = text;
        spanned1 = Html.fromHtml(currentText);
        tvText.setText(spanned1);
       
               
	}
}
