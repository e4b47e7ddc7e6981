/*
 * Shows a reference screen whose texts carry highlight markers. After setting the app language and
 * inflating the layout, it wires a back button. It then converts the layout text of four TextViews
 * to HTML with TenseHtml.convertMarkersToHtml and renders each one with Html.fromHtml.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Spisok_i_ischisl_i_net extends Activity {

    /**
     * Scratch string reused for each of the four conversions; after onCreate it holds the last
     * view's HTML.
     */
    String convertedText;
    TenseHtml textHelper = new TenseHtml();

    /**
     * Its signature fits a layout onClick handler, and it closes the screen just like the
     * buttonHelpBack_p listener.
     */
    public void Back3(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Runs before setContentView, so the layout is inflated after the language has been
        // applied.
        TenseHtml.applyLocale(getApplicationContext()); // установка языка приложения
        setContentView(R.layout.spisok_i_ischisl_i_net);

        Button buttonHelpBack_p = (Button) findViewById(R.id.buttonHelpBack_p);
        buttonHelpBack_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });

        // Each view follows the same order: read the layout text, turn the markers into HTML,
        // parse it, and write the spans back in place of the raw text.
        TextView tvTabl = findViewById(R.id.tvTabl);
        convertedText = tvTabl.getText().toString();
        convertedText = TenseHtml.convertMarkersToHtml(convertedText);
        Spanned spannedText = Html.fromHtml(convertedText);
        tvTabl.setText(spannedText);

        TextView tv11 = findViewById(R.id.tv11);
        convertedText = tv11.getText().toString();
        convertedText = TenseHtml.convertMarkersToHtml(convertedText);
        spannedText = Html.fromHtml(convertedText);
        tv11.setText(spannedText);

        TextView tv12 = findViewById(R.id.tv12);
        convertedText = tv12.getText().toString();
        convertedText = TenseHtml.convertMarkersToHtml(convertedText);
        spannedText = Html.fromHtml(convertedText);
        tv12.setText(spannedText);

        TextView tv13 = findViewById(R.id.tv13);
        convertedText = tv13.getText().toString();
        convertedText = TenseHtml.convertMarkersToHtml(convertedText);
        spannedText = Html.fromHtml(convertedText);
        tv13.setText(spannedText);
    }

}
