/*
 * Help screen that, once its layout is inflated, rewrites eleven TextViews in turn: the text
 * stored in the layout is passed through QuizState.toHtml, parsed with Html.fromHtml and set back
 * on the same view. The back-button handler only finishes the activity.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import top.torlaza.free_grammar.QuizState;
import top.torlaza.free_grammar.R;

/* Класс формы with help with Constructions, показывает подсказку */
public class ConstructionsHelpActivity extends Activity {
    /**
     * One converter instance, reused for every TextView below.
     */
    QuizState formatter = new QuizState();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls; without the inflated layout they would return
        // null.
        setContentView(R.layout.from_constructions_help);

        // Each block reads the view's own layout text, so the markup source lives in the layout
        // resources; a new view needs the same read, convert, set steps.
        TextView tv = (TextView) findViewById(R. id. tvZag1);
        tv. setText(Html. fromHtml(formatter.toHtml(tv. getText(). toString())));
        tv = (TextView) findViewById(R. id. tvPoryadok);
        tv. setText(Html. fromHtml(formatter.toHtml(tv. getText(). toString())));
        tv = (TextView) findViewById(R. id. tvSposob1);
        tv. setText(Html. fromHtml(formatter.toHtml(tv. getText(). toString())));
        tv = (TextView) findViewById(R. id. tvSposob2);
        tv. setText(Html. fromHtml(formatter.toHtml(tv. getText(). toString())));
        tv = (TextView) findViewById(R. id. tvSposob3);
        tv. setText(Html. fromHtml(formatter.toHtml(tv. getText(). toString())));
        tv = (TextView) findViewById(R. id. tvSposob1_1);
        tv. setText(Html. fromHtml(formatter.toHtml(tv. getText(). toString())));
        tv = (TextView) findViewById(R. id. tvSposob1_2);
        tv. setText(Html. fromHtml(formatter.toHtml(tv. getText(). toString())));
        tv = (TextView) findViewById(R. id. tvSposob2_1);
        tv. setText(Html. fromHtml(formatter.toHtml(tv. getText(). toString())));
        tv = (TextView) findViewById(R. id. tvSposob2_2);
        tv. setText(Html. fromHtml(formatter.toHtml(tv. getText(). toString())));
        tv = (TextView) findViewById(R. id. tvSposob3_1);
        tv. setText(Html. fromHtml(formatter.toHtml(tv. getText(). toString())));
        tv = (TextView) findViewById(R. id. tvNiz);
        tv. setText(Html. fromHtml(formatter.toHtml(tv. getText(). toString())));


    }

    /** Обработчик нажатия на кнопку "Назад" */
    public void BackFromOtzyv(View view) {
        // Finishing returns to whichever activity is below this one on the back stack.
        this.finish();
    }
}
