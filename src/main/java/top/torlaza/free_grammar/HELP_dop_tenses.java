/*
 * Extra tense help screen. onCreate applies the locale, inflates the layout and wires a
 * scroll-to-top button, then runs three text views through convertMarkersToHtml and Html.fromHtml.
 * The tvPoyasnen1 text comes from a string resource rather than the layout, so in_Russian can
 * later swap it between stPoyasnen1 and stPoyasnen1_ru. The Russian button is shown only for some
 * system or app languages read from Menu.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

public class HELP_dop_tenses extends Activity {
    String text;
    ScrollView scrollView;
    Button scrollToTopButton;
    TenseHtml helper = new TenseHtml();

    /**
     * Closes the screen. It is public and takes one View, which is the form a layout's
     * android:onClick can call.
     */
    public void BackFromDop_PerfCont(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.applyLocale(this.getApplicationContext());
        setContentView(R.layout.help_dop_tenses);

        scrollToTopButton = findViewById(R.id.scrollToTop_in_apps);
        // The label is parsed as HTML so any markup in its layout string renders.
        scrollToTopButton.setText(Html.fromHtml(scrollToTopButton.getText().toString()));
        scrollView = (ScrollView) findViewById(R.id.Scroll);
        scrollToTopButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                scrollView.smoothScrollTo(0, 0);
            }
        });

        helper.resizeTextViews(this, findViewById(R.id.RL_1), 0);

        {
        TextView tvZag1_dop_pf = (TextView) findViewById(R.id.tvZag1_dop_pf);
        text = tvZag1_dop_pf.getText().toString();
        text = helper.convertMarkersToHtml(text);
        tvZag1_dop_pf.setText(Html.fromHtml(text));
    }
    {
        TextView tvPoyasnen1 = findViewById(R.id.tvPoyasnen1);
        text = this.getString(R.string.stPoyasnen1);
        // Java binds && before ||, so the sentence is cut when the app language is unset and the
        // system is English, or when the app language is English. With appLanguage "" and
        // systemLanguage "de" the sentence stays.
        if (Menu.appLanguage.equals("") && Menu.systemLanguage.equals("en") || Menu.appLanguage.equals("en")) {
            text = text.replace("Specially in English language. In easy English language :)<br /><br />", "");
        }
        text = helper.convertMarkersToHtml(text);
        tvPoyasnen1.setText(Html.fromHtml(text));
    }

        {
            TextView tvPoyasnen2 = (TextView) findViewById(R.id.tvPoyasnen2);
            text = tvPoyasnen2.getText().toString();
            text = helper.convertMarkersToHtml(text);
            tvPoyasnen2.setText(Html.fromHtml(text));
        }

        Button btnInRussian = (Button) findViewById(R.id.button_dop_tenses_ru);
        // The button is visible when the system language is ru, uk or be, or the app language is
        // ru. For example, system "de" with app "ru" shows it, and system "de" with app "" hides
        // it.
        if (!Menu.systemLanguage.equals("ru") && !Menu.systemLanguage.equals("uk") && !Menu.systemLanguage.equals("be") && !Menu.appLanguage.equals("ru")) {
            btnInRussian.setVisibility(View.GONE);
        } else {
            btnInRussian.setVisibility(View.VISIBLE);
        }
    }


    public void in_Russian(View view){
        Button btnInRussian = (Button) findViewById(R.id.button_dop_tenses_ru);
        TextView tvPoyasnen1 = (TextView) findViewById(R.id.tvPoyasnen1);

        // The button's own label holds the toggle state. A label containing "Rus" means English is
        // showing, so the Russian text loads and the label flips to st_in_English. Any other label
        // restores stPoyasnen1 and st_in_Russian.
        if (btnInRussian.getText().toString().contains("Rus")) {
            this.text = this.getString(R.string.stPoyasnen1_ru);
            this.text = helper.convertMarkersToHtml(this.text);
            tvPoyasnen1.setText(Html.fromHtml(this.text));
            btnInRussian.setText(R.string.st_in_English);
        } else {
            this.text = this.getString(R.string.stPoyasnen1);
            this.text = helper.convertMarkersToHtml(this.text);
            tvPoyasnen1.setText(Html.fromHtml(this.text));
            btnInRussian.setText(R.string.st_in_Russian);
        }
    }
}
