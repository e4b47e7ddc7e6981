/*
 * Word-order help screen. After locale and layout setup it sizes two view groups, shows a hint
 * only in portrait, and runs seven text views through convertMarkersToHtml and Html.fromHtml.
 * Finally it paints a table of five rows by nine cells according to column position. Cell ids are
 * built as strings and resolved at runtime with getIdentifier, so the layout must define every id
 * from tv31–tv39 through tv71–tv79.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

public class HELP_poryadok_slov extends Activity {
    String text;
    TenseHtml helper = new TenseHtml();

    public void BackFromSostPredl(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.applyLocale(this.getApplicationContext());
        setContentView(R.layout.help_poryadok_slov);
        helper.resizeTextViews(this, findViewById(R.id.GL_1), 0);
        helper.resizeTextViews(this, findViewById(R.id.GL_555), 1.3f);

        TextView tvPodskazka_12 = (TextView) findViewById(R.id.tvPodskazka_12);
        int currentOrientation = helper.getOrientationCode(getResources().getConfiguration());
        // Here a code of 1 is treated as portrait. INVISIBLE, rather than GONE, keeps the hint's
        // space in landscape, so the surrounding views do not move.
        if(currentOrientation == 1){ //portrait
            tvPodskazka_12.setVisibility(View.VISIBLE);
        }else{
            tvPodskazka_12.setVisibility(View.INVISIBLE);
        }

        {
            TextView tvPorSlovZagolovok = (TextView) findViewById(R.id.tvPorSlovZagolovok);
            text = tvPorSlovZagolovok.getText().toString();
            text = helper.convertMarkersToHtml(text);
            tvPorSlovZagolovok.setText(Html.fromHtml(text));
        }

        {
            TextView tvPorSlov1 = (TextView) findViewById(R.id.tvPorSlov1);
            text = tvPorSlov1.getText().toString();
            text = helper.convertMarkersToHtml(text);
            tvPorSlov1.setText(Html.fromHtml(text));
        }

        {
            TextView tv21 = (TextView) findViewById(R.id.tv21);
            text = tv21.getText().toString();
            text = helper.convertMarkersToHtml(text);
            tv21.setText(Html.fromHtml(text));
        }

        {
            TextView tv22 = (TextView) findViewById(R.id.tv22);
            text = tv22.getText().toString();
            text = helper.convertMarkersToHtml(text);
            tv22.setText(Html.fromHtml(text));
        }
        {
            TextView tv23 = (TextView) findViewById(R.id.tv23);
            text = tv23.getText().toString();
            text = helper.convertMarkersToHtml(text);
            tv23.setText(Html.fromHtml(text));
        }
        {
            TextView tv24 = (TextView) findViewById(R.id.tv24);
            text = tv24.getText().toString();
            text = helper.convertMarkersToHtml(text);
            tv24.setText(Html.fromHtml(text));
        }
        {
            TextView tv25 = (TextView) findViewById(R.id.tv25);
            text = tv25.getText().toString();
            text = helper.convertMarkersToHtml(text);
            tv25.setText(Html.fromHtml(text));
        }
        //=======================================================
        //фоны ячеек: 5 строк по 9 ячеек
        int tvId;
        int columnPosition = 0;
        int color = 1;
        // Each entry names the first cell of a row. Characters 2–3 give its two-digit number, so
        // "tv51" yields 51 and that row covers tv51 through tv59.
        String[] arrIds = {"tv31", "tv41", "tv51", "tv61", "tv71"};
        String tvViewId;
        for (int k = 0; k < arrIds.length; k++) {
            tvId = Integer.parseInt(arrIds[k].substring(2, 4));
            for (int i = tvId; i <= tvId + 8; i++) {
                columnPosition = i - tvId + 1;
                // columnPosition runs 1..9 within a row: columns 1 and 7–9 get blue4, columns 2–3
                // get lightRed, and columns 4–6 get yellow6. The three tests cover every position,
                // so color is always set before use and its starting value of 1 is never painted.
                if (columnPosition == 1 || columnPosition > 6) {
                    color = getResources().getColor(R.color.blue4);
                }
                if (columnPosition == 2 || columnPosition == 3) {
                    color = getResources().getColor(R.color.lightRed);
                }
                if (columnPosition == 4 || columnPosition == 5 || columnPosition == 6) {
                    color = getResources().getColor(R.color.yellow6);
                }
                tvViewId = "tv" + i;
                // getIdentifier returns 0 for an unknown name, findViewById then gives null, and
                // setBackgroundColor would throw. Each generated id must therefore exist in the
                // layout.
                TextView tv = (TextView) findViewById(getResources().getIdentifier(tvViewId, "id", this.getPackageName()));
                tv.setBackgroundColor(color);
            }
        }
    }
}
