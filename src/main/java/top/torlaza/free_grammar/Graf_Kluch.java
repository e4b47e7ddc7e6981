/*
 * Shows a memory table split into four image parts, each paired with an empty placeholder that can
 * cover it. Two buttons cover or reveal all four parts at once, and tapping a part or its
 * placeholder swaps just that pair. Two text views are shown as parsed HTML, and the outer
 * layout's side padding follows orientation changes. On creation the screen finishes itself once a
 * date condition is met.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

public class Graf_Kluch extends Activity {
	Context context;

	public void Back(View view) {
		finish();
	}

	/**
	 * Applies only when the system delivers a configuration change to this activity instead of
	 * recreating it; ll_SHPORA then gets 300 pixels of side padding in landscape and 5 otherwise.
	 * onCreate sets no padding, so the layout's own padding holds until the first such change.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		int orientation = newConfig.orientation;
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll_SHPORA);
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			ll.setPadding(300, 0, 300, 0);
		} else {
			ll.setPadding(5, 0, 5, 0);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.graf_kluch);
		context = getApplicationContext();

		// Close the screen once the access period has ended
		Calendar DATA_DOSTUPA = Calendar.getInstance();
		// && binds tighter than ||, so the test reads (year >= 2025 and month value > 9) or year
		// >= 2026, and from 2026 on the first clause is never needed. finish() does not return
		// from onCreate, so the setup below still runs.
		if (DATA_DOSTUPA.get(Calendar.YEAR) >= 2025 && TenseHtml.getCurrentMonth() > 9
				|| DATA_DOSTUPA.get(Calendar.YEAR) >= 2026)
			finish();

		// These two views are parsed as HTML straight from their layout text, without
		// convertMarkersToHtml.
		TextView tvShpora_tabl1 = (TextView) findViewById(R.id.tvShpora_tabl1);
		tvShpora_tabl1.setText(Html.fromHtml(tvShpora_tabl1.getText().toString()));
		TextView tvShpora_tabl1_ = (TextView) findViewById(R.id.tvShpora_tabl1_);
		tvShpora_tabl1_.setText(Html.fromHtml(tvShpora_tabl1_.getText().toString()));

		// Each of the four parts has a filled image and an empty placeholder; every handler below
		// sets the two to opposite visibility, so after any tap a pair shows one view or the
		// other.
		final ImageView iv1 = (ImageView) findViewById(R.id.imageViewShpora_tabl1_part_1);
		final ImageView iv1_pustoe = (ImageView) findViewById(R.id.imageViewShpora_tabl1_part_1_pusto);
		final ImageView iv2 = (ImageView) findViewById(R.id.imageViewShpora_tabl1_part_2);
		final ImageView iv2_pustoe = (ImageView) findViewById(R.id.imageViewShpora_tabl1_part_2_pusto);
		final ImageView iv3 = (ImageView) findViewById(R.id.imageViewShpora_tabl1_part_3);
		final ImageView iv3_pustoe = (ImageView) findViewById(R.id.imageViewShpora_tabl1_part_3_pusto);
		final ImageView iv4 = (ImageView) findViewById(R.id.imageViewShpora_tabl1_part_4);
		final ImageView iv4_pustoe = (ImageView) findViewById(R.id.imageViewShpora_tabl1_part_4_pusto);

		Button bClose = (Button) findViewById(R.id.button_close_1);
		Button bOpen = (Button) findViewById(R.id.button_open_1);

		// Covers the whole table by hiding all four parts and showing all four placeholders; the
		// open button does the exact reverse.
		bClose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				iv1.setVisibility(View.GONE);
				iv1_pustoe.setVisibility(View.VISIBLE);

				iv2.setVisibility(View.GONE);
				iv2_pustoe.setVisibility(View.VISIBLE);

				iv3.setVisibility(View.GONE);
				iv3_pustoe.setVisibility(View.VISIBLE);

				iv4.setVisibility(View.GONE);
				iv4_pustoe.setVisibility(View.VISIBLE);

			}

		});

		bOpen.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				iv1.setVisibility(View.VISIBLE);
				iv1_pustoe.setVisibility(View.GONE);

				iv2.setVisibility(View.VISIBLE);
				iv2_pustoe.setVisibility(View.GONE);

				iv3.setVisibility(View.VISIBLE);
				iv3_pustoe.setVisibility(View.GONE);

				iv4.setVisibility(View.VISIBLE);
				iv4_pustoe.setVisibility(View.GONE);

			}

		});

		// Tapping a part hides it behind its placeholder and tapping the placeholder brings it
		// back, while the other three pairs stay as they are.
		iv1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				iv1.setVisibility(View.GONE);
				iv1_pustoe.setVisibility(View.VISIBLE);
			}

		});

		iv1_pustoe.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				iv1.setVisibility(View.VISIBLE);
				iv1_pustoe.setVisibility(View.GONE);
			}

		});

		iv2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				iv2.setVisibility(View.GONE);
				iv2_pustoe.setVisibility(View.VISIBLE);
			}

		});

		iv2_pustoe.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				iv2.setVisibility(View.VISIBLE);
				iv2_pustoe.setVisibility(View.GONE);
			}

		});

		iv3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				iv3.setVisibility(View.GONE);
				iv3_pustoe.setVisibility(View.VISIBLE);
			}

		});

		iv3_pustoe.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				iv3.setVisibility(View.VISIBLE);
				iv3_pustoe.setVisibility(View.GONE);
			}

		});

		iv4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				iv4.setVisibility(View.GONE);
				iv4_pustoe.setVisibility(View.VISIBLE);
			}

		});

		iv4_pustoe.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				iv4.setVisibility(View.VISIBLE);
				iv4_pustoe.setVisibility(View.GONE);
			}

		});

	}

}
