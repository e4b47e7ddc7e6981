/*
 * Shows the basic-constructions menu. The saved locale is applied before the layout inflates, then
 * the heading's markers become HTML. Back closes the screen and Help starts
 * ConstructionsHelpActivity; both take the View parameter that android:onClick handlers need.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.ui.ConstructionsHelpActivity;

/**
 * Menu of the basic-constructions section: its heading, its help screen and back.
 */
public class From_CONSTRUCTIONS_Menu extends Activity {

	public void Back(View view) {
		finish();
	}

	public void Help(View view) {
		startActivity(new Intent(this, ConstructionsHelpActivity.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TenseHtml.applyLocale(getApplicationContext());
		setContentView(R.layout.from_constructions_menu);

		TextView tvZag = (TextView) findViewById(R.id.tvZag);
		tvZag.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(tvZag.getText().toString())));
	}
}
