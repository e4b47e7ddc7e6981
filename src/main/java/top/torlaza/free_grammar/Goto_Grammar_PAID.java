/*
 * Opens the store page of another app in the device language right after the layout is set, trying
 * the market scheme first and the web store address if that fails. It then converts the layout
 * text of the title, two link views and the site button from markers to HTML. A tap on the button
 * opens the learning site in a browser, and a failure there is only printed.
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

public class Goto_Grammar_PAID extends Activity {
	public void BackFromOtzyv(View view) {
		finish();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goto_app);

		
		ViewGroup rootLayout = (ViewGroup) findViewById(R.id.RL_1);

		// hl=en is the default, and the three checks are independent, so languages other than en,
		// es and ru keep en; for example "de" matches none and ends as top.torlaza.grammar&hl=en.
		String PackageNM = "";
		PackageNM = "top.torlaza.grammar" + "&hl=en";
		if (Menu.systemLanguage.equals("en")) {
			PackageNM = "top.torlaza.grammar" + "&hl=en";
		}
		if (Menu.systemLanguage.equals("es")) {
			PackageNM = "top.torlaza.grammar" + "&hl=es";
		}
		if (Menu.systemLanguage.equals("ru")) {
			PackageNM = "top.torlaza.grammar" + "&hl=ru";
		}
		
		// The market scheme needs an app that handles it; without one, the catch builds the web
		// store address from the same id and language string.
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
