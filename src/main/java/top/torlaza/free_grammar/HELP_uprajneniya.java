/*
 * Exercises help screen. It calls TenseHtml's methods through the class name, wires both a
 * scroll-to-top button and a back button in code, and sizes RL_1_upr. It renders the header with
 * convertMarkersToHtml, then builds the exercise text by appending the _stUpr string to the layout
 * text before colouring it with colorPhrases.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

public class HELP_uprajneniya extends Activity {
	String text;
	@Override
	public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
        TenseHtml.applyLocale(this.getApplicationContext());
      setContentView(R.layout.help_uprajneniya);

        Button Button_Back_in_apps = (Button)findViewById(R.id.scrollToTop);
        Button_Back_in_apps.setText(Html.fromHtml(Button_Back_in_apps.getText().toString()));
        final ScrollView scrollView = ((ScrollView)findViewById(R.id.Scroll));
        Button_Back_in_apps.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                scrollView.smoothScrollTo(0,0);
            }
        });

        Button backButton = (Button)findViewById(R.id.buttonHelpBack_u);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

		TenseHtml.resizeTextViews(this,findViewById(R.id.RL_1_upr),0);

	//СВЕРХУ 1-е название статьи
	  {
		  TextView tvZagolovok1 = (TextView) findViewById(R.id.tvZagolovok1_u);
		  text = tvZagolovok1.getText().toString();
		  text = TenseHtml.convertMarkersToHtml(text);
		  tvZagolovok1.setText(Html.fromHtml(text));
	  }

	//2-е Непосредственно страницы упражнений, взято из "strings.xml"
	{
		  TextView tvUprajnenie1 = (TextView) findViewById(R.id.tvUprajnenie1);
		  text = tvUprajnenie1.getText().toString();
		  // The resource is appended to whatever the layout text already holds, so the view shows
		  // both, layout text first.
		  text+=getResources().getString(R.string._stUpr);
		  text = TenseHtml.colorPhrases(text);
		  // This runs after colorPhrases, so every occurrence of "taught" in its output is wrapped
		  // in a blue font tag, wherever it sits in the string.
		  text = text.replace("taught", "<font color='blue'>taught</font>");
		  tvUprajnenie1.setText(Html.fromHtml(text));
	  }

  }
}
