/*
 * Shows a compact table split into nine image parts, each paired with an empty placeholder that
 * can cover it, plus two HTML text blocks and a button that scrolls back to the top. onCreate
 * applies the locale, inflates the layout, converts the text, and wires the nine pairs to two
 * buttons that cover or reveal every part and to per-part tap handlers. It then pads the images
 * sideways by screen size unless the orientation code is 1. Later configuration changes adjust
 * only the outer layout's padding, and the image padding chosen in onCreate stays as it is.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class HELP_Compact_Tabl extends Activity{

	/**
	 * Closes this screen; it takes a View so it fits the click-handler signature.
	 */
	public void Back (View view){
	      finish();
	  }
	/**
	 * Holds the converted string; each text view's result overwrites it before it is used.
	 */
	String translatedText;
	TenseHtml helper = new TenseHtml();

	/**
	 * Runs only when a configuration change is delivered instead of recreating the activity, and
	 * sets ll_COMPACT_TABL side padding to 300 pixels in landscape and 5 otherwise. It does not
	 * touch the per-image padding from onCreate, so after a rotation the images keep the padding
	 * chosen for the old orientation.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
			int orientation = newConfig.orientation;
			LinearLayout ll = (LinearLayout) findViewById(R.id.ll_COMPACT_TABL);
			if(orientation == Configuration.ORIENTATION_LANDSCAPE)
			{ll.setPadding(300, 0, 300, 0);}
			else
			{ll.setPadding(5, 0, 5, 0);}
        }
	

	@Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		// Called before setContentView, so it has already run when the layout and its strings are
		// inflated.
		TenseHtml.applyLocale(getApplicationContext());

	    setContentView(R.layout.help_compact_tabl);

		ViewGroup rootLayout = (ViewGroup) findViewById(R.id.RL_T);

		TenseHtml.resizeTextViews(this, rootLayout, 0);

		TextView tvShpora_tabl2 = (TextView)findViewById(R.id.tvShpora_tabl2);
		// The text supplied by the layout is converted from markers to HTML and then parsed, so
		// both views show styled text.
		translatedText = TenseHtml.convertMarkersToHtml(tvShpora_tabl2.getText().toString());
		tvShpora_tabl2.setText(Html.fromHtml(translatedText));
		TextView tvShpora_tabl2_ = (TextView)findViewById(R.id.tvShpora_tabl2_);
		translatedText = TenseHtml.convertMarkersToHtml(tvShpora_tabl2_.getText().toString());
		tvShpora_tabl2_.setText(Html.fromHtml(translatedText));


		// Nine pairs, where ivN is a part image and ivNp its placeholder; every handler below sets
		// a pair to opposite visibility, so after any tap the pair shows one view or the other.
		final Button bClose = (Button) findViewById(R.id.button_close_2);
		final Button bOpen = (Button) findViewById(R.id.button_open_2);
		final ImageView iv1 = (ImageView) findViewById(R.id.imageViewShpora_tabl2_part_1);
		final ImageView iv1p = (ImageView) findViewById(R.id.imageViewShpora_tabl2_part_1_pusto);
		final ImageView iv2 = (ImageView) findViewById(R.id.imageViewShpora_tabl2_part_2);
		final ImageView iv2p = (ImageView) findViewById(R.id.imageViewShpora_tabl2_part_2_pusto);
		final ImageView iv3 = (ImageView) findViewById(R.id.imageViewShpora_tabl2_part_3);
		final ImageView iv3p = (ImageView) findViewById(R.id.imageViewShpora_tabl2_part_3_pusto);
		final ImageView iv4 = (ImageView) findViewById(R.id.imageViewShpora_tabl2_part_4);
		final ImageView iv4p = (ImageView) findViewById(R.id.imageViewShpora_tabl2_part_4_pusto);
		final ImageView iv5 = (ImageView) findViewById(R.id.imageViewShpora_tabl2_part_5);
		final ImageView iv5p = (ImageView) findViewById(R.id.imageViewShpora_tabl2_part_5_pusto);
		final ImageView iv6 = (ImageView) findViewById(R.id.imageViewShpora_tabl2_part_6);
		final ImageView iv6p = (ImageView) findViewById(R.id.imageViewShpora_tabl2_part_6_pusto);
		final ImageView iv7 = (ImageView) findViewById(R.id.imageViewShpora_tabl2_part_7);
		final ImageView iv7p = (ImageView) findViewById(R.id.imageViewShpora_tabl2_part_7_pusto);
		final ImageView iv8 = (ImageView) findViewById(R.id.imageViewShpora_tabl2_part_8);
		final ImageView iv8p = (ImageView) findViewById(R.id.imageViewShpora_tabl2_part_8_pusto);
		final ImageView iv9 = (ImageView) findViewById(R.id.imageViewShpora_tabl2_part_9);
		final ImageView iv9p = (ImageView) findViewById(R.id.imageViewShpora_tabl2_part_9_pusto);


		// Covers the whole table by hiding all nine parts and showing all nine placeholders.
		bClose.setOnClickListener(new OnClickListener() {

			@Override
		     public void onClick(View v) {

				iv1.setVisibility(View.GONE);
				iv1p.setVisibility(View.VISIBLE);

				iv2.setVisibility(View.GONE);
				iv2p.setVisibility(View.VISIBLE);

				iv3.setVisibility(View.GONE);
				iv3p.setVisibility(View.VISIBLE);

				iv4.setVisibility(View.GONE);
				iv4p.setVisibility(View.VISIBLE);

				iv5.setVisibility(View.GONE);
				iv5p.setVisibility(View.VISIBLE);

				iv6.setVisibility(View.GONE);
				iv6p.setVisibility(View.VISIBLE);

				iv7.setVisibility(View.GONE);
				iv7p.setVisibility(View.VISIBLE);

				iv8.setVisibility(View.GONE);
				iv8p.setVisibility(View.VISIBLE);

				iv9.setVisibility(View.GONE);
				iv9p.setVisibility(View.VISIBLE);

			      }

			    });

		// Reveals the whole table; this is the exact inverse of the close button.
		bOpen.setOnClickListener(new OnClickListener() {

			@Override

		     public void onClick(View v) {
				iv1.setVisibility(View.VISIBLE);
				iv1p.setVisibility(View.GONE);

				iv2.setVisibility(View.VISIBLE);
				iv2p.setVisibility(View.GONE);

				iv3.setVisibility(View.VISIBLE);
				iv3p.setVisibility(View.GONE);

				iv4.setVisibility(View.VISIBLE);
				iv4p.setVisibility(View.GONE);

				iv5.setVisibility(View.VISIBLE);
				iv5p.setVisibility(View.GONE);

				iv6.setVisibility(View.VISIBLE);
				iv6p.setVisibility(View.GONE);

				iv7.setVisibility(View.VISIBLE);
				iv7p.setVisibility(View.GONE);

				iv8.setVisibility(View.VISIBLE);
				iv8p.setVisibility(View.GONE);

				iv9.setVisibility(View.VISIBLE);
				iv9p.setVisibility(View.GONE);

			      }

			    });

		 // Per-part toggles: tapping a part hides it behind its placeholder, tapping the
		 // placeholder brings the part back, and the other eight pairs are untouched.
		 iv1.setOnClickListener(new OnClickListener() {

				@Override
			     public void onClick(View v) {
					iv1.setVisibility(View.GONE);
					iv1p.setVisibility(View.VISIBLE);
				      }

				    });

			 iv1p.setOnClickListener(new OnClickListener() {

					@Override
				     public void onClick(View v) {
						iv1.setVisibility(View.VISIBLE);
						iv1p.setVisibility(View.GONE);
				      }

				    });

			 iv2.setOnClickListener(new OnClickListener() {

					@Override
				     public void onClick(View v) {
						iv2.setVisibility(View.GONE);
						iv2p.setVisibility(View.VISIBLE);
				      }

				    });

			 iv2p.setOnClickListener(new OnClickListener() {

					@Override
				     public void onClick(View v) {
						iv2.setVisibility(View.VISIBLE);
						iv2p.setVisibility(View.GONE);
				      }

				    });

		     iv3.setOnClickListener(new OnClickListener() {

					@Override
				     public void onClick(View v) {
						iv3.setVisibility(View.GONE);
						iv3p.setVisibility(View.VISIBLE);
				      }

				    });

		     iv3p.setOnClickListener(new OnClickListener() {

					@Override
				     public void onClick(View v) {
						iv3.setVisibility(View.VISIBLE);
						iv3p.setVisibility(View.GONE);
				      }

				    });

		     iv4.setOnClickListener(new OnClickListener() {

					@Override
				     public void onClick(View v) {
						iv4.setVisibility(View.GONE);
						iv4p.setVisibility(View.VISIBLE);
				      }

				    });

		     iv4p.setOnClickListener(new OnClickListener() {

					@Override
				     public void onClick(View v) {
						iv4.setVisibility(View.VISIBLE);
						iv4p.setVisibility(View.GONE);
				      }

				    });

		     iv5.setOnClickListener(new OnClickListener() {

					@Override
				     public void onClick(View v) {
						iv5.setVisibility(View.GONE);
						iv5p.setVisibility(View.VISIBLE);
				      }

				    });

		     iv5p.setOnClickListener(new OnClickListener() {

					@Override
				     public void onClick(View v) {
						iv5.setVisibility(View.VISIBLE);
						iv5p.setVisibility(View.GONE);
				      }

				    });

		     iv6.setOnClickListener(new OnClickListener() {

					@Override
				     public void onClick(View v) {
						iv6.setVisibility(View.GONE);
						iv6p.setVisibility(View.VISIBLE);
				      }

				    });

		     iv6p.setOnClickListener(new OnClickListener() {

					@Override
				     public void onClick(View v) {
						iv6.setVisibility(View.VISIBLE);
						iv6p.setVisibility(View.GONE);
				      }

				    });

		     iv7.setOnClickListener(new OnClickListener() {

					@Override
				     public void onClick(View v) {
						iv7.setVisibility(View.GONE);
						iv7p.setVisibility(View.VISIBLE);
				      }

				    });

		     iv7p.setOnClickListener(new OnClickListener() {

					@Override
				     public void onClick(View v) {
						iv7.setVisibility(View.VISIBLE);
						iv7p.setVisibility(View.GONE);
				      }

				    });

		     iv8.setOnClickListener(new OnClickListener() {

					@Override
				     public void onClick(View v) {
						iv8.setVisibility(View.GONE);
						iv8p.setVisibility(View.VISIBLE);
				      }

				    });

		     iv8p.setOnClickListener(new OnClickListener() {

					@Override
				     public void onClick(View v) {
						iv8.setVisibility(View.VISIBLE);
						iv8p.setVisibility(View.GONE);
				      }

				    });

		     iv9.setOnClickListener(new OnClickListener() {

					@Override
				     public void onClick(View v) {
						iv9.setVisibility(View.GONE);
						iv9p.setVisibility(View.VISIBLE);
				      }

				    });

		     iv9p.setOnClickListener(new OnClickListener() {

					@Override
				     public void onClick(View v) {
						iv9.setVisibility(View.VISIBLE);
						iv9p.setVisibility(View.GONE);
				      }

				    });

			  // The button label from the layout is parsed as HTML without marker conversion, and
			  // a tap scrolls the ScrollView smoothly back to its top.
			  Button Apptoscroll = (Button) findViewById(R.id.scrollToTop_links);
			  String tt1 = (Apptoscroll.getText().toString());
			  Apptoscroll.setText(Html.fromHtml(tt1));
		      
			  final ScrollView scroll = (ScrollView) findViewById(R.id.Scroll);
			  Apptoscroll.setOnClickListener(new View.OnClickListener() {
							  @Override
							  public void onClick(View v) {
								  scroll.smoothScrollTo(0, 0);
							  }
							  
						      });

			  
			  // The diagonal is read once, so the image padding set below stays fixed for this
			  // activity instance.
			  double screenDiagonal = TenseHtml.getScreenDiagonalInches(getApplicationContext());
			  
			  // The first threshold the diagonal falls under picks the pixel padding: below 4.5
			  // gives 150, below 5.5 gives 250, below 6.5 gives 400, below 9.5 gives 450, and
			  // anything larger gives 500. For example, 6.0 fails the first two tests and stops at
			  // 400, and one branch always replaces this starting 500.
			  int pad = 500;
			  
			  // Side padding grows with the screen size
			  if (screenDiagonal < 4.5){
				  pad=150;}
				  else if (screenDiagonal < 5.5){
					  pad=250;}
					  else if (screenDiagonal < 6.5){
						  pad=400;}
						  else if (screenDiagonal < 9.5){
							  pad=450;}
							  else {
								  pad=500;};
				  // The orientation code is taken from the configuration at creation time, and any
				  // value other than 1 pads every part and placeholder equally. Both members of a
				  // pair get the same padding, so swapping them does not shift the table.
				  final int oo = TenseHtml.getOrientationCode(getResources().getConfiguration());
				  
						  if(oo != 1){
							  iv1.setPadding(pad, 0, pad, 0);
						      iv1p.setPadding(pad, 0, pad, 0);
						      iv2.setPadding(pad, 0, pad, 0);
						      iv2p.setPadding(pad, 0, pad, 0);
						      iv3.setPadding(pad, 0, pad, 0);
						      iv3p.setPadding(pad, 0, pad, 0);
						      iv4.setPadding(pad, 0, pad, 0);
						      iv4p.setPadding(pad, 0, pad, 0);
						      iv5.setPadding(pad, 0, pad, 0);
						      iv5p.setPadding(pad, 0, pad, 0);
						      iv6.setPadding(pad, 0, pad, 0);
						      iv6p.setPadding(pad, 0, pad, 0);
						      iv7.setPadding(pad, 0, pad, 0);
						      iv7p.setPadding(pad, 0, pad, 0);
						      iv8.setPadding(pad, 0, pad, 0);
						      iv8p.setPadding(pad, 0, pad, 0);
						      iv9.setPadding(pad, 0, pad, 0);
						      iv9p.setPadding(pad, 0, pad, 0);
						      
						  }else{
							  // Code 1 removes side padding from all eighteen views.
							  iv1.setPadding(0, 0, 0, 0);
						      iv1p.setPadding(0, 0, 0, 0);
						      iv2.setPadding(0, 0, 0, 0);
						      iv2p.setPadding(0, 0, 0, 0);
						      iv3.setPadding(0, 0, 0, 0);
						      iv3p.setPadding(0, 0, 0, 0);
						      iv4.setPadding(0, 0, 0, 0);
						      iv4p.setPadding(0, 0, 0, 0);
						      iv5.setPadding(0, 0, 0, 0);
						      iv5p.setPadding(0, 0, 0, 0);
						      iv6.setPadding(0, 0, 0, 0);
						      iv6p.setPadding(0, 0, 0, 0);
						      iv7.setPadding(0, 0, 0, 0);
						      iv7p.setPadding(0, 0, 0, 0);
						      iv8.setPadding(0, 0, 0, 0);
						      iv8p.setPadding(0, 0, 0, 0);
						      iv9.setPadding(0, 0, 0, 0);
						      iv9p.setPadding(0, 0, 0, 0);
						      

					  }
						  
	}

}
