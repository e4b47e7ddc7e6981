/*
 * Sends the user to the store page of another app, in the language read from Menu.systemLanguage,
 * as soon as the screen is created, falling back from the market scheme to the web store address.
 * The shared link layout is then filled: title, link texts and the button label pass through
 * convertMarkersToHtml and are parsed as HTML. The button opens the learning site in a browser.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class Goto_Grammar_Vvedenie_FREE extends Activity{
	public void BackFromOtzyv (View view){
		finish();
	}
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goto_app);
		
		ViewGroup rootLayout = (ViewGroup) findViewById(R.id.RL_1);


			// Starts as hl=en; each of the following checks replaces the whole string, so only an
			// exact match on en, es or ru picks the suffix, and for example "fr" stays with hl=en.
			String PackageNM = "";
			PackageNM = "ru.englishtenses.phonetics_free" + "&hl=en";
		if (Menu.systemLanguage.equals("en"))	{
			PackageNM = "ru.englishtenses.phonetics_free" + "&hl=en";
		}
		if (Menu.systemLanguage.equals("es"))	{
			PackageNM = "ru.englishtenses.phonetics_free" + "&hl=es";
		}
		if (Menu.systemLanguage.equals("ru"))	{
			PackageNM = "ru.englishtenses.phonetics_free" + "&hl=ru";
		}


			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + PackageNM)));
			} catch (android.content.ActivityNotFoundException anfe) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id="
								+ PackageNM)));
			}
		// Each view's own layout text is read, converted from markers and parsed as HTML, so this
		// must run after setContentView has inflated the views.
		TextView tvZagolovok = (TextView)findViewById(R.id.tvZagolovok1_otzyv);
		tvZagolovok.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(tvZagolovok.getText().toString())));
		TextView tvSsylki_otzyv_1 = (TextView)findViewById(R.id.tvSsylki_otzyv_1);
		tvSsylki_otzyv_1.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(tvSsylki_otzyv_1.getText().toString())));
		TextView tvSsylki_otzyv_3 = (TextView)findViewById(R.id.tvSsylki_otzyv_3);
		tvSsylki_otzyv_3.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(tvSsylki_otzyv_3.getText().toString())));
		Button btn = (Button) findViewById(R.id.btnSite);
		btn.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(btn.getText().toString())));
		btn.setOnClickListener(new View.OnClickListener() {
		  @Override
		  public void onClick(View v) {			  
		try {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://language-learning.example")));
		} catch (android.content.ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://language-learning.example")));
		}		  
		  }
		});
		
		
	}

}
