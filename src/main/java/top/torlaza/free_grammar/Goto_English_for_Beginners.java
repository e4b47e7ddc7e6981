/*
 * Opens the store page for another app as soon as the screen is created, then prepares a link
 * screen in which three text views and a button take their layout text through
 * TenseHtml.convertMarkersToHtml and Html.fromHtml. The button opens a learning site in a browser.
 * The store language parameter comes from Menu.systemLanguage, and the market scheme is tried
 * before the web store address.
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

public class Goto_English_for_Beginners extends Activity {

	TenseHtml helper = new TenseHtml();

	/**
	 * Takes a View so it matches the click-handler signature; it just finishes this activity.
	 */
	public void BackFromOtzyv(View view) {
		finish();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.goto_app);

		ViewGroup rootLayout = (ViewGroup) findViewById(R.id.RL_1);

		TenseHtml.resizeTextViews(this, rootLayout, 0);

		String PackageNM = "";

		if (Menu.systemLanguage.equals("ru")) {
			PackageNM = "top.torlaza.constructions" + "&hl=ru";
		} else {
			PackageNM = "top.torlaza.constructions" + "&hl=en";
		}

		// Runs after the if/else and overrides it: for "es" the else branch first sets hl=en, then
		// this sets hl=es; "ru" keeps hl=ru and every other value keeps hl=en.
		if (Menu.systemLanguage.equals("es")) {
			PackageNM = "top.torlaza.constructions" + "&hl=es";
		}

		// If no installed app handles the market scheme, startActivity throws
		// ActivityNotFoundException and the same id string is opened through the web store address
		// instead.
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PackageNM)));
		} catch (android.content.ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
					+ PackageNM)));
		}

		TextView tvZagolovok = (TextView) findViewById(R.id.tvZagolovok1_otzyv);
		tvZagolovok.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(tvZagolovok.getText().toString())));
		TextView tvSsylki_otzyv_1 = (TextView) findViewById(R.id.tvSsylki_otzyv_1);
		tvSsylki_otzyv_1.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(tvSsylki_otzyv_1.getText().toString())));
		TextView tvSsylki_otzyv_3 = (TextView) findViewById(R.id.tvSsylki_otzyv_3);
		tvSsylki_otzyv_3.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(tvSsylki_otzyv_3.getText().toString())));
		
		Button btn = (Button) findViewById(R.id.btnSite);
		btn.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(btn.getText().toString())));
		btn.setOnClickListener(new View.OnClickListener() {
		  @Override
		  public void onClick(View v) {			  
		try {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://language-learning.example")));
		} catch (android.content.ActivityNotFoundException anfe) {
			anfe.printStackTrace();
		}		  
		  }
		});
		
		
		
	}

}
