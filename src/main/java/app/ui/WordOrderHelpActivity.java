/*
 * Help screen on word order that first shows or hides a hint depending on whether
 * TenseHtml.getOrientationCode reports portrait. It then rewrites ten TextViews by passing their
 * layout text through a marker-to-HTML converter and Html.fromHtml. Finally it colors the
 * backgrounds of five groups of nine TextViews, tv31 to tv39, tv41 to tv49 and so on up to tv71 to
 * tv79, according to each view's position within its group. The back handler only finishes the
 * activity.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import top.torlaza.free_grammar.R;
import top.torlaza.free_grammar.TenseHtml;

/**
 * Класс формы с подсказкой по порядку слов
 */
public class WordOrderHelpActivity extends Activity {
    /**
     * An instance is needed only for convertSpecialMarkers; the other conversions are static.
     */
    TenseHtml appUtils = new TenseHtml();
    /**
     * Scratch value reused for each view's text; after onCreate it holds the last converted
     * string.
     */
    String lastText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.from_puzzle_help_poryadok_slov);
        ViewGroup gl = (ViewGroup) findViewById(R.id.GL_1);
        gl = (ViewGroup) findViewById(R.id.GL_555);
        TextView tvPodskazka = findViewById(R. id. tvPodskazka_12);
        // In other orientations the hint becomes INVISIBLE rather than GONE, so it keeps its
        // layout space.
        if (TenseHtml.getOrientationCode(this.getResources().getConfiguration()) == Configuration.ORIENTATION_PORTRAIT){
            tvPodskazka. setVisibility(TextView. VISIBLE);
        }
        else {
            tvPodskazka. setVisibility(TextView. INVISIBLE);
        }
        TextView tv = (TextView) findViewById(R. id. tvPorSlovZagolovok);
        lastText = tv. getText(). toString();
        lastText = TenseHtml.convertMarkersToHtml(lastText);
        tv. setText(Html. fromHtml(lastText));
        tv = (TextView) findViewById(R. id. tvPorSlov1);
        lastText = tv. getText(). toString();
        lastText = TenseHtml.convertMarkersToHtml(lastText);
        tv. setText(Html. fromHtml(lastText));
        tv = (TextView) findViewById(R. id. tvWordOrder1);
        lastText = tv. getText(). toString();
        // tvWordOrder1 alone goes through the instance converter instead of the static
        // convertMarkersToHtml.
        lastText = appUtils.convertSpecialMarkers(lastText);
        tv. setText(Html. fromHtml(lastText));
        tv = (TextView) findViewById(R. id. tv21);
        lastText = tv. getText(). toString();
        lastText = TenseHtml.convertMarkersToHtml(lastText);
        tv. setText(Html. fromHtml(lastText));
        tv = (TextView) findViewById(R. id. tv22);
        lastText = tv. getText(). toString();
        lastText = TenseHtml.convertMarkersToHtml(lastText);
        tv. setText(Html. fromHtml(lastText));
        tv = (TextView) findViewById(R. id. tv23);
        lastText = tv. getText(). toString();
        lastText = TenseHtml.convertMarkersToHtml(lastText);
        tv. setText(Html. fromHtml(lastText));
        tv = (TextView) findViewById(R. id. tv24);
        lastText = tv. getText(). toString();
        lastText = TenseHtml.convertMarkersToHtml(lastText);
        tv. setText(Html. fromHtml(lastText));
        tv = (TextView) findViewById(R. id. tv25);
        lastText = tv. getText(). toString();
        lastText = TenseHtml.convertMarkersToHtml(lastText);
        tv. setText(Html. fromHtml(lastText));
        tv = (TextView) findViewById(R. id. tv26);
        lastText = tv. getText(). toString();
        lastText = TenseHtml.convertMarkersToHtml(lastText);
        tv. setText(Html. fromHtml(lastText));
        tv = (TextView) findViewById(R. id. tv79);
        lastText = tv. getText(). toString();
        lastText = TenseHtml.convertMarkersToHtml(lastText);
        tv. setText(Html. fromHtml(lastText));




        // This initial value is always overwritten, since every position from 1 to 9 matches one
        // of the branches below.
        int color = 1;
        int intColor;

        String resName, resName0;
        String textview_id;
// выцепляем интервалы
        ArrayList<String> fld = new ArrayList<>();
        fld.add("tv31");
        fld.add("tv41");
        fld.add("tv51");
        fld.add("tv61");
        fld.add("tv71");

// Устанавливаем цветовые тона согласно разметке tv...: индекс 1 и больше 6 - желтый, индекс 2 - красный,
// индекс 3 - зеленый, индекс 4, 5, 6 - синий
        for (String field : fld) {
// helpNgramm - номер первого поля в группе
            int helpNgramm = Integer.valueOf(field.substring(2, 2 + 2));
            // Nine views per group: 31 + 9 - 1 = 39, so the loop covers tv31 through tv39.
            int lastNHelp = (helpNgramm + 9) - 1;
            for (int nHelp = helpNgramm; nHelp <= lastNHelp; nHelp++) {
                resName0 = "tv" + nHelp;
                // 1-based position within the group; for example tv35 in the tv31 group is 5 and
                // gets blue4.
                int navig = nHelp - helpNgramm + 1;
                // These ifs are not chained with else, but their ranges do not overlap, so exactly
                // one sets the color.
                if (navig == 1) {
                    color = getResources().getColor(R. color. yellow6);
                }
                if ((navig > 6)) {
                    color = getResources().getColor(R. color. yellow6);
                }
                if (navig == 2) {
                    color = getResources().getColor(R. color. lightOldRed);
                }
                if (navig == 3) {
                    color = getResources().getColor(R. color. lightGreen_2);
                }
                if ((navig == 4) || (navig == 5) || (navig == 6)) {
                    color = getResources().getColor(R. color. blue4);
                }

                textview_id = resName0;
                resName = this.getPackageName();
                // The id is looked up by name at runtime in this app's package, so every tvNN in
                // these five ranges must exist in the layout.
                intColor = getResources().getIdentifier(textview_id, "id", resName);
                TextView intElem = (TextView) findViewById(intColor);
                intElem. setBackgroundColor(color);
            }
        }
    }

    /** Обработчик нажатия на кнопку "Назад" */
    public void BackFromSostPredl(View view) {
        // Finishing returns to whichever activity is below this one on the back stack.
        this.finish();
    }

}
