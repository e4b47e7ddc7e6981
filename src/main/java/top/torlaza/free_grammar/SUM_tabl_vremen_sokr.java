/*
 * Builds two short tense tables on screen when the activity is created. For each table it walks
 * five header cells and a five-by-five grid, composing each TextView's id name from the table
 * number and the cell position. It reads the text already in the layout, passes it through
 * TenseHtml helpers, parses the result as HTML and gives the cell a background colour by column
 * and row. Every composed name must match a TextView in this layout, because a missing one yields
 * no view and the following getText call fails. A footnote view is parsed as HTML last.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SUM_tabl_vremen_sokr extends Activity {
    TenseHtml textHelper = new TenseHtml();

    /**
     * Takes a View so it has the signature a layout onClick handler needs; it only closes this
     * screen.
     */
    public void Back_iz_sokr_vremen(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the resize and the findViewById lookups below, because
        // they all search it.
        setContentView(R.layout.tabl_vremen_sokr);

        // resize text in TextViews if needed
        TenseHtml.resizeTextViews(this, (ViewGroup) findViewById(R.id.RL_1),0 );

        // q picks the table: 1 uses the header suffix "fsokr" and the grid suffix "tabl1sokr", and
        // 2 uses "ftabl2sokr" and "tabl2sokr".
        for (int q=1;q<=2;q++)
        {
            for (int i = 1; i <= 5; i++) {

                String tvNazv = null;
                // For example, q = 1 and i = 3 give "tvNazv3fsokr".
                if (q==1) {tvNazv = "tvNazv" + i + "fsokr";}
                else if (q==2)   {tvNazv = "tvNazv" + i + "ftabl2sokr";}
                else {tvNazv = "tvNazv" + i + "ftabl3sokr";}
                // getIdentifier resolves the composed name to a view id at run time and returns 0
                // when no such id exists.
                int resIDNazv = getResources().getIdentifier(tvNazv, "id", getPackageName());
                TextView TVNazv = findViewById(resIDNazv);
                String noI = TVNazv.getText().toString();
                noI = TenseHtml.formatContractionsHtml(noI);

                // Spaces in front of a <br tag are dropped and the ends are trimmed, so "do not
                // <br>" becomes "do not<br>" before parsing.
                noI = noI.replaceAll("[ ]*<br", "<br").trim();


                Spanned spanned = Html.fromHtml(noI);
                TVNazv.setText(spanned);

                // Header colours run by column: 1 is gray, 2 green, 3 blue, 4 yellow and 5 red,
                // matching the column colours of the grid below.
                if (i == 1){TVNazv.setBackgroundColor(getResources().getColor(R.color.gray99));}
                if (i == 2) {TVNazv.setBackgroundColor(getResources().getColor(R.color.green3));}
                if (i == 3) {TVNazv.setBackgroundColor(getResources().getColor(R.color.blue3));}
                if (i == 4) TVNazv.setBackgroundColor(getResources().getColor(R.color.yellow3));
                if (i == 5) TVNazv.setBackgroundColor(getResources().getColor(R.color.red3));

            }

            // Grid ids join the row and column as single digits, so r = 2 and c = 3 in table 2
            // give "tv23tabl2sokr".
            for (int r = 1; r <= 5; r++) {
                for (int c = 1; c <= 5; c++) {
                    String vvod = null;
                    if (q==1){vvod = "tv" + r + c + "tabl1sokr"; }
                    else if (q==2){vvod = "tv" + r + c + "tabl2sokr";}
                    else {vvod = "tv" + r + c + "tabl3sokr";}

                    int resID = getResources().getIdentifier(vvod, "id", getPackageName());
                    TextView TV11 = findViewById(resID);
                    String stroka = TV11.getText().toString();
                    // Collapses runs of spaces up to five at a time. Two spaces become one, but
                    // six become two, because the first five match as one run and the sixth as
                    // another.
                    stroka = stroka.replaceAll("[ ]{1,5}", " ");
                    // Row 1 gets its auxiliary verbs coloured. In rows 2 to 5 only columns 2 to 5
                    // get contraction formatting, so column 1 below the first row keeps its text
                    // unchanged.
                    if (r==1)
                    {
                        stroka = TenseHtml.colorAuxVerbs(stroka);
                    }
                    else if (c>1)
                    {
                        stroka = TenseHtml.formatContractionsHtml(stroka);
                    }

                    // Removes spaces before <br in the same way as for the headers, but without a
                    // trim.
                    stroka = stroka.replaceAll("[ ]*<br", "<br");

                    Spanned spanned = Html.fromHtml(stroka);
                    TV11.setText(spanned);


                    // Column 1 is gray: gray99 in row 1, like its header, then gray97 and gray93
                    // alternating for rows 2 to 5.
                    if (r == 1 && c == 1) TV11.setBackgroundColor(getResources().getColor(R.color.gray99));
                    if (r == 2 && c == 1) TV11.setBackgroundColor(getResources().getColor(R.color.gray97));
                    if (r == 3 && c == 1) TV11.setBackgroundColor(getResources().getColor(R.color.gray93));
                    if (r == 4 && c == 1) TV11.setBackgroundColor(getResources().getColor(R.color.gray97));
                    if (r == 5 && c == 1) TV11.setBackgroundColor(getResources().getColor(R.color.gray93));


                    // Columns 2 to 5 alternate by row, with shade 2 on odd rows and shade 3 on
                    // even rows. Row 1 therefore differs from its header, which uses shade 3.
                    if (r == 1 && c == 2) TV11.setBackgroundColor(getResources().getColor(R.color.green2));
                    if (r == 2 && c == 2) TV11.setBackgroundColor(getResources().getColor(R.color.green3));
                    if (r == 3 && c == 2) TV11.setBackgroundColor(getResources().getColor(R.color.green2));
                    if (r == 4 && c == 2) TV11.setBackgroundColor(getResources().getColor(R.color.green3));
                    if (r == 5 && c == 2) TV11.setBackgroundColor(getResources().getColor(R.color.green2));

                    if (r == 1 && c == 3) TV11.setBackgroundColor(getResources().getColor(R.color.blue2));
                    if (r == 2 && c == 3) TV11.setBackgroundColor(getResources().getColor(R.color.blue3));
                    if (r == 3 && c == 3) TV11.setBackgroundColor(getResources().getColor(R.color.blue2));
                    if (r == 4 && c == 3) TV11.setBackgroundColor(getResources().getColor(R.color.blue3));
                    if (r == 5 && c == 3) TV11.setBackgroundColor(getResources().getColor(R.color.blue2));

                    if (r == 1 && c == 4) TV11.setBackgroundColor(getResources().getColor(R.color.yellow2));
                    if (r == 2 && c == 4) TV11.setBackgroundColor(getResources().getColor(R.color.yellow3));
                    if (r == 3 && c == 4) TV11.setBackgroundColor(getResources().getColor(R.color.yellow2));
                    if (r == 4 && c == 4) TV11.setBackgroundColor(getResources().getColor(R.color.yellow3));
                    if (r == 5 && c == 4) TV11.setBackgroundColor(getResources().getColor(R.color.yellow2));

                    if (r == 1 && c == 5) TV11.setBackgroundColor(getResources().getColor(R.color.red2));
                    if (r == 2 && c == 5) TV11.setBackgroundColor(getResources().getColor(R.color.red3));
                    if (r == 3 && c == 5) TV11.setBackgroundColor(getResources().getColor(R.color.red2));
                    if (r == 4 && c == 5) TV11.setBackgroundColor(getResources().getColor(R.color.red3));
                    if (r == 5 && c == 5) TV11.setBackgroundColor(getResources().getColor(R.color.red2));

                }
            }
        }

        // сноска
        TextView tvPrim2fesokr = (TextView) findViewById(R.id.tvPrim2fesokr);
        // The footnote is only parsed as HTML, with none of the TenseHtml formatting that the
        // table cells get.
        Spanned spanned = Html.fromHtml(tvPrim2fesokr.getText().toString());
        tvPrim2fesokr.setText(spanned);

    }

}
