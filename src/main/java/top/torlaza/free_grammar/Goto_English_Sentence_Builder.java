/*
 * As soon as it is created, opens the store listing of another app, with a language hint, through
 * a market link. If no app handles that link, it falls back to the store web page. The screen then
 * renders its texts from markers to HTML and wires a site button, and it stays under the store
 * screen until the user comes back.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class Goto_English_Sentence_Builder extends Activity {
		
	/**
	 * Closes the screen; takes a View, which matches the signature of a click handler.
	 */
	public void BackFromOtzyv(View view) {
		finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.goto_app);
        
		
		int currentSize = 0;
		ViewGroup RL = (ViewGroup) findViewById(R.id.RL_1);
		TenseHtml.resizeTextViews(this, RL, currentSize);
		
		
		
		// The later "es" check overrides the if/else. For "es", the first test fails and gives
		// hl=en, then the second sets hl=es. Any other language keeps hl=en.
		String builder;
		if(Menu.systemLanguage.equals("ru"))
			builder = "top.torlaza.builder&hl=ru";
		else
			builder = "top.torlaza.builder&hl=en";
				
		if(Menu.systemLanguage.equals("es"))
			builder = "top.torlaza.builder&hl=es";
		
		
		  
        // Only the market launch is guarded. The web fallback runs when no activity handles the
        // market scheme.
        try{
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + builder)));
        }catch(ActivityNotFoundException e){
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + builder)));
        }   
		
                		
		// Each of the four texts goes through convertMarkersToHtml and then Html.fromHtml, so
		// markers in the layout text turn into HTML formatting.
		TextView tvZagolovok1 = (TextView) findViewById(R.id.tvZagolovok1_otzyv);
		String text = tvZagolovok1.getText().toString();
        // Преобразуем метки
        text = TenseHtml.convertMarkersToHtml(text);
        tvZagolovok1.setText(Html.fromHtml(text));
		
		TextView tvSsylki = (TextView) findViewById(R.id.tvSsylki_otzyv_1);
		text = tvSsylki.getText().toString();
        // Преобразуем метки
        text = TenseHtml.convertMarkersToHtml(text);
        tvSsylki.setText(Html.fromHtml(text));
        
		TextView tvSsylki_otzyv_3 = (TextView) findViewById(R.id.tvSsylki_otzyv_3);
		text = tvSsylki_otzyv_3.getText().toString();
        // Преобразуем метки
        text = TenseHtml.convertMarkersToHtml(text);
        tvSsylki_otzyv_3.setText(Html.fromHtml(text));
        
        
		Button btnSite = (Button) findViewById(R.id.btnSite);
		text = btnSite.getText().toString();
        text = TenseHtml.convertMarkersToHtml(text);
        btnSite.setText(Html.fromHtml(text));		        
                        
		// Opens the developer site in a viewer app. If none is installed, the exception is only
		// printed.
		btnSite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer-site.example")));

				} catch (ActivityNotFoundException e) {
			        e.printStackTrace();
				}
			}
		});        
        
        
	}
}
