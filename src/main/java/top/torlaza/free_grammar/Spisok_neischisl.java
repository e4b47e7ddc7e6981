/*
 * Shows a scrollable list screen. It sets the app language, inflates the layout, turns the
 * scroll-to-top button label into HTML and makes that button scroll to the top. It then wires a
 * back button and converts the layout text of three TextViews with TenseHtml.convertMarkersToHtml,
 * rendering each with Html.fromHtml.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

public class Spisok_neischisl extends Activity {

    Button scrollToTopButton;
    /**
     * The scroll button listener reads this field at click time, so it must be assigned in
     * onCreate before any click can arrive.
     */
    ScrollView scrollView;

    /**
     * Scratch string reused across the three conversions; after onCreate it holds the list view's
     * HTML.
     */
    String convertedText;
    TenseHtml textHelper = new TenseHtml();

    /**
     * Its signature fits a layout onClick handler, and it only closes the screen, as the
     * buttonHelpBack_p listener does.
     */
    public void Back3(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The language is applied before setContentView, so the layout inflates afterwards.
        TenseHtml.applyLocale(getApplicationContext()); // установка языка приложения
        setContentView(R.layout.spisok_neischisl);

        // кнопка прокрутки вверх
        scrollToTopButton = findViewById(R.id.scrollToTop_spisok);
        // The button's own label is parsed as HTML, so markup in its layout text shows as styling.
        Spanned spanned = Html.fromHtml(scrollToTopButton.getText().toString());
        scrollToTopButton.setText(spanned);

        // Assigned before the listener is registered, because the listener reads this field when
        // the button is clicked.
        scrollView = findViewById(R.id.Scroll_spisok);
        scrollToTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Animates the scroll view to its top-left corner.
                scrollView.smoothScrollTo(0,0);
            }
        });

        Button buttonHelpBack_p = (Button) findViewById(R.id.buttonHelpBack_p);
        buttonHelpBack_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });

        // The two headers and the list each go through the same steps: read, convert the markers,
        // parse the HTML and write back.
        TextView tvZagIschislNeishisl_list = findViewById(R.id.tvZagIschislNeishisl_list);
        convertedText = tvZagIschislNeishisl_list.getText().toString();
        convertedText = TenseHtml.convertMarkersToHtml(convertedText);
        Spanned spannedText = Html.fromHtml(convertedText);
        tvZagIschislNeishisl_list.setText(spannedText);

        TextView tvZagIschislNeishisl_list_ = findViewById(R.id.tvZagIschislNeishisl_list_);
        convertedText = tvZagIschislNeishisl_list_.getText().toString();
        convertedText = TenseHtml.convertMarkersToHtml(convertedText);
        spannedText = Html.fromHtml(convertedText);
        tvZagIschislNeishisl_list_.setText(spannedText);

        TextView tvNeishislSpisok = findViewById(R.id.tvNeishislSpisok);
        convertedText = tvNeishislSpisok.getText().toString();
        convertedText = TenseHtml.convertMarkersToHtml(convertedText);
        spannedText = Html.fromHtml(convertedText);
        tvNeishislSpisok.setText(spannedText);


    }

}
