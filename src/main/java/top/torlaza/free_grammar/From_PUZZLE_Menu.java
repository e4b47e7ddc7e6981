/*
 * Shows the sentence-puzzle menu. The saved locale is applied before the layout inflates, then the
 * heading's markers become HTML. Back closes the screen and Help starts WordOrderHelpActivity;
 * both take the View parameter that android:onClick handlers need.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.ui.WordOrderHelpActivity;

/**
 * Menu of the sentence-puzzle section: its heading, its help screen and back.
 */
public class From_PUZZLE_Menu extends Activity {

	public void Back(View view) {
		finish();
	}

	public void Help(View view) {
		startActivity(new Intent(this, WordOrderHelpActivity.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TenseHtml.applyLocale(getApplicationContext());
		setContentView(R.layout.from_puzzle_menu);

		TextView tvZag = (TextView) findViewById(R.id.tvZag);
		tvZag.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(tvZag.getText().toString())));
	}
}
