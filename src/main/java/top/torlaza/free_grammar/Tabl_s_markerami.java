/*
 * Runs an interactive tense table made of three 6-by-4 TextView grids whose ids end in "engl",
 * "poya" and "ukaz", plus header rows. onCreate sets the language, inflates the layout and may
 * show an update prompt or close the screen depending on the calendar year. It formats each grid
 * from its layout text, shades some rows and headers, and wires four radio buttons and two check
 * boxes. The radio buttons store a verb key in formKey, which poyasneniya and applyGridStrings use
 * to build string resource names, so formKey must be set before those run. Column 4 of rows 4 to 6
 * is skipped whenever a grid is refilled from resources.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Calendar;

public class Tabl_s_markerami extends Activity {

    /**
     * Scratch reference shared by the helpers and onCreate; it ends up holding whichever view was
     * touched last.
     */
    TextView currentTextView;
    /**
     * Set to this in onCreate, before the resize and prompt calls that take it.
     */
    Context context;
    Button scrollToTopButton;
    ScrollView scrollView;

    TenseHtml textHelper = new TenseHtml();

    /**
     * Verb key appended to resource names; for example, "st" + 23 + "engl_" + "give" gives
     * "st23engl_give". "ask" is used until a radio button changes it.
     */
    String formKey = "ask";
    int modeIndex = 0;
    /**
     * Reformats all 24 cells of one grid in place from their current text, so every id from
     * prefix11suffix to prefix64suffix must exist. Views are searched under the given view, unlike
     * the other two helpers, which search the whole activity. compareTo is non-zero when the
     * suffix differs from "ukaz", so only the other grids get verb colouring before their markers
     * become HTML.
     */
    private void applyGridText(String prefix, String suffix, View view) {
        for (int row = 1; row <= 6; row++) {
            for (int col = 1; col <= 4; col++) {
                String currentId = prefix + row + col + suffix;
                int resId = getResources().getIdentifier(currentId, "id", getPackageName());
                currentTextView = (TextView) view.findViewById(resId);
                String text = currentTextView.getText().toString();

                if (suffix.compareTo("ukaz") != 0) {
                    text = TenseHtml.colorVerbs(text);
                }
                // замена маркеров выделения на html
                text = TenseHtml.convertMarkersToHtml(text);
                Spanned spanned = Html.fromHtml(text);
                currentTextView.setText(spanned);
            }
        }
    }

    /**
     * Replaces cell text with string resources: view prefix+row+col+suffix gets string
     * strPrefix+row+col+strSuffix. For example, ("tv", "engl", "st", "engl_ask") at row 2, column
     * 1 fills "tv21engl" from "st21engl_ask". The condition keeps rows 1 to 3 whole and only
     * columns 1 to 3 of rows 4 to 6, 21 cells in all. Each composed string name must exist,
     * because getIdentifier returns 0 for a missing one and getString then throws.
     */
    private void applyGridStrings(String prefix, String suffix, String strPrefix, String strSuffix, View view) {
        for (int row = 1; row <= 6; row++) {
            for (int col = 1; col <= 4; col++) {
                if (row <= 3 || col <= 3) {
                    String currentId = prefix + row + col + suffix;
                    int resId = getResources().getIdentifier(currentId, "id", getPackageName());

                    String currentStringId = strPrefix + row + col + strSuffix;

                    currentTextView = (TextView) findViewById(resId);
                    int stringResId = getResources().getIdentifier(currentStringId, "string", getPackageName());
                    String text = getResources().getString(stringResId);
                    // Every grid has its time adverbs marked; grids other than "ukaz" also get
                    // their verbs coloured, after the adverb marking.
                    if (suffix.compareTo("ukaz") != 0) {
                        text = TenseHtml.markTimeAdverbs(text);
                        text = TenseHtml.colorVerbs(text);
                    }
                    else {text = TenseHtml.markTimeAdverbs(text);}
                    // замена маркеров выделения на html
                    text = TenseHtml.convertMarkersToHtml(text);
                    currentTextView.setText(Html.fromHtml(text));
                }
            }
        }
    }

    /**
     * Puts the same parsed HTML string into the same 21 cells that applyGridStrings fills,
     * replacing whatever they showed.
     */
    private void applyGridHtml(String prefix, String suffix, String string, View view) {
        for (int row = 1; row <= 6; row++) {
            for (int col = 1; col <= 4; col++) {
                if (row <= 3 || col <= 3) {
                    String currentId = prefix + row + col + suffix;
                    int resId = getResources().getIdentifier(currentId, "id", getPackageName());

                    currentTextView = (TextView) findViewById(resId);

                    currentTextView.setText(Html.fromHtml(string));
                }
            }
        }
    }

    /**
     * Its signature fits a layout onClick handler, and it only closes the screen.
     */
    public void BackFrom_SUM_1(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is applied before the layout is inflated.
        TenseHtml.applyLocale(this); // установка языка приложения
        setContentView(R.layout.tabl_s_markerami);

        scrollView = findViewById(R.id.Scroll_sum);
        scrollToTopButton = findViewById(R.id.scrollToTop_17);
        Spanned spanned = Html.fromHtml(scrollToTopButton.getText().toString());
        scrollToTopButton.setText(spanned);

        scrollView = findViewById(R.id.Scroll_sum);
        // Any click scrolls the view found as Scroll_sum back to the top.
        scrollToTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.smoothScrollTo(0,0);
            }
        });
        context = this;
        // This whole-table layout is passed both to the text resize and to applyGridText as the
        // view to search under.
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll_all);
        // resize text in TextViews if needed
        TenseHtml.resizeTextViews(context, layout,0 );


        // Once the year threshold checked here is reached, each creation of the screen shows a
        // prompt with the st_Update text.
        int curr_year = Calendar.getInstance().get(Calendar.YEAR);
        int curr_month = Calendar.getInstance().get(Calendar.MONTH); // 0 -11
        if(curr_year>=2025){
            String boxMessage =  getString(R.string.st_Update);
            // оповещение
            TenseHtml.showStorePrompt(this, context, boxMessage);
        }

        // закрытие экрана после заданной даты
        if (Calendar.getInstance().get(Calendar.YEAR) >=2024 && TenseHtml.getCurrentMonth() > 9
                || (Calendar.getInstance().get(Calendar.YEAR) >=2025)){
            // && binds tighter than ||, so this runs when the first year threshold is met and
            // getCurrentMonth() exceeds 9, or when the later year threshold is met. finish() only
            // asks for the activity to close; the rest of onCreate still runs.
            finish();
        }

        // The eight cells of both header rows are rendered from their layout HTML before any
        // toggle changes them.
        TextView tv01poya = findViewById(R.id.tv01poya);
        currentTextView = tv01poya;
        String text = currentTextView.getText().toString();
        Spanned spannedText = Html.fromHtml(text);
        currentTextView.setText(spannedText);

        TextView tv02poya = findViewById(R.id.tv02poya);
        currentTextView = tv02poya;
        text = currentTextView.getText().toString();
        spannedText = Html.fromHtml(text);
        currentTextView.setText(spannedText);

        TextView tv03poya = findViewById(R.id.tv03poya);
        currentTextView = tv03poya;
        text = currentTextView.getText().toString();
        spannedText = Html.fromHtml(text);
        currentTextView.setText(spannedText);

        TextView tv04poya = findViewById(R.id.tv04poya);
        currentTextView = tv04poya;
        text = currentTextView.getText().toString();
        spannedText = Html.fromHtml(text);
        currentTextView.setText(spannedText);

        TextView tv01poya_2 = findViewById(R.id.tv01poya_2);
        currentTextView = tv01poya_2;
        text = currentTextView.getText().toString();
        spannedText = Html.fromHtml(text);
        currentTextView.setText(spannedText);

        TextView tv02poya_2 = findViewById(R.id.tv02poya_2);
        currentTextView = tv02poya_2;
        text = currentTextView.getText().toString();
        spannedText = Html.fromHtml(text);
        currentTextView.setText(spannedText);

        TextView tv03poya_2 = findViewById(R.id.tv03poya_2);
        currentTextView = tv03poya_2;
        text = currentTextView.getText().toString();
        spannedText = Html.fromHtml(text);
        currentTextView.setText(spannedText);

        TextView tv04poya_2 = findViewById(R.id.tv04poya_2);
        currentTextView = tv04poya_2;
        text = currentTextView.getText().toString();
        spannedText = Html.fromHtml(text);
        currentTextView.setText(spannedText);

        // Initial formatting from the layout text; the toggles later replace the "engl", "poya"
        // and "ukaz" cells with resource strings or placeholders.
        applyGridText("tv", "poya", layout);
        applyGridText("tv", "ukaz", layout);
        applyGridText("tv", "engl", layout);
        // смена цвета фона и для ukaz
        String textViewIds[] = {"tv11engl","tv11poya","tv21ukaz","tv31engl","tv31poya",
                "tv41engl","tv41poya","tv51ukaz","tv61engl","tv61poya" };

        // Each id encodes a start cell and a grid. For "tv41engl", substring(2, 4) is "41" and
        // substring(4, 8) is "engl", so j runs from 41 to 44 and shades tv41engl to tv44engl, one
        // full row. This relies on eight-character ids whose two-digit part ends in column 1. Rows
        // 1, 3, 4 and 6 are shaded in the "engl" and "poya" grids, and rows 2 and 5 in "ukaz".
        for (int i = 0; i < textViewIds.length; i++) {
            String id = textViewIds[i];
            int row = Integer.parseInt(id.substring(2, 4));
            String typ = id.substring(4, 8);
            for (int j = row; j <= row + 3; j++) {
                String currentId = "tv" + j + typ;
                int resId = getResources().getIdentifier(currentId, "id", getPackageName());
                currentTextView = findViewById(resId);
                currentTextView.setBackgroundColor(getResources().getColor(R.color.gray94));
            }
        }

        String textViewcol_id[] = {"tv01engl_12","tv02engl_12","tv03engl_12","tv04engl_12",
                "tv01engl_2_12","tv02engl_2_12","tv03engl_2_12","tv04engl_2_12"};
        // The cells of both column-header rows get the same gray94 shade.
        for (int i = 0; i <  textViewcol_id.length; i++) {
            int resId = getResources().getIdentifier(textViewcol_id[i], "id", getPackageName());
            currentTextView = findViewById(resId);
            currentTextView.setBackgroundColor(getResources().getColor(R.color.gray94));
        }
        // переключатели форм глаголов время в основной таблице
        RadioButton radioButton2 = (RadioButton) findViewById(R.id.radioButton2); // ask - ask, asked, asked
        RadioButton radioButton3 = (RadioButton) findViewById(R.id.radioButton3); // give - give, gave, given
        RadioButton radioButton4 = (RadioButton) findViewById(R.id.radioButton4); // invite - invite, invited, invited
        RadioButton radioButton5 = (RadioButton) findViewById(R.id.radioButton5); // drink - drink, drank, drunk

        // Each radio listener first sets tvIVDop, even if its button is not checked: empty for
        // "ask" and "invite", an extra-forms string for "give" and "drink". Only when the button
        // is checked does it store the key and refresh the grids.
        radioButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView tvIVDop = findViewById(R.id.tvIVDop);
                tvIVDop.setText(""); // убираем строку дополнительные формы
                if (radioButton2.isChecked()) {
                    formKey = "ask";
                    // formKey is assigned first because both poyasneniya and applyGridStrings read
                    // it. The "engl" grid is then reloaded from strings such as "st11engl_ask".
                    poyasneniya(view);
                    applyGridStrings("tv", "engl", "st", "engl_" + formKey, view);
                }
            }
        });

        radioButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView tvIVDop = findViewById(R.id.tvIVDop);
                tvIVDop.setText(R.string.st_give_4forms); // добавляем строку дополнительные формы для  give
                if (radioButton3.isChecked()) {
                    formKey = "give";
                    poyasneniya(view);
                    applyGridStrings("tv", "engl", "st", "engl_" + formKey, view);
                }
            }
        });

        radioButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView tvIVDop = findViewById(R.id.tvIVDop);
                tvIVDop.setText("");  // убираем строку дополнительные формы
                if (radioButton4.isChecked()) {
                    formKey = "invite";
                    poyasneniya(view);
                    applyGridStrings("tv", "engl", "st", "engl_" + formKey, view);
                }
            }
        });

        radioButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView tvIVDop = findViewById(R.id.tvIVDop);
                tvIVDop.setText(getString(R.string.st_drink_4forms)); // добавляем строку дополнительные формы для  drink
                if (radioButton5.isChecked()) {
                    formKey = "drink";
                    poyasneniya(view);
                    applyGridStrings("tv", "engl", "st", "engl_" + formKey, view);
                }
            }
        });
        final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Switches the "ukaz" grid between its resource strings and the placeholder, then
              // scrolls to the top.
              ukazateli(view);
                scrollView.smoothScrollTo(0,0);
            }
        });

        final CheckBox checkBox2 = (CheckBox) findViewById(R.id.checkBox2);
        checkBox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The explanations refresh on every click, but the scroll only follows when the
                // box ends up checked.
                poyasneniya(view);
                if (checkBox2.isChecked() ) {
                    // прокрутка вверх
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Posted through a Handler with a 1 ms delay, so the scroll runs in a
                            // later message on this thread's looper, after the click handler has
                            // returned.
                            scrollView.smoothScrollTo(0,0);
                        }
                    }, 1);
                }
            }
        });


        // напоминание и закрытие экрана после заданной даты
        int curr_year1 = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so month > 9 holds only in the last two months of a year
        // at or past the threshold. This prompt and the earlier one can both fire in the same
        // creation.
        int curr_month1 = Calendar.getInstance().get(Calendar.MONTH); // 0 -11
        if(curr_year1 >= 2024 && curr_month1 > 9){
            String boxMessage =  getString(R.string.st_Update);
            // оповещение
            TenseHtml.showStorePrompt(this, context, boxMessage);
        }
        // Same operator grouping as the earlier close check, but with getCurrentMonth() above 10.
        if (Calendar.getInstance().get(Calendar.YEAR) >=2024 && (TenseHtml.getCurrentMonth() > 10)
                || (Calendar.getInstance().get(Calendar.YEAR) >=2025)){
            finish();
        }

    }

    /**
     * Fills the "poya" grid and both header rows according to checkBox2. When it is checked, each
     * cell gets two strings joined by a space; with formKey "give", cell tv12poya gets
     * st12poya_give and stDOP_12. Both header rows get st01poya to st04poya. When it is unchecked,
     * all of those cells get the stPOYASNENIE placeholder. Both branches skip column 4 of rows 4
     * to 6, because (q < 4) || (w != 4) and (e < 4) || (r <= 3) agree for columns 1 to 4.
     */
    public void poyasneniya(View view) {
        final TenseHtml tenseHtml = new TenseHtml();
        final CheckBox checkBox2 = (CheckBox) findViewById(R.id.checkBox2);
        String poyasnesnie = getResources().getString(R.string.stPOYASNENIE);
        boolean ischecked2;
        TextView tv01poya = findViewById(R.id.tv01poya);
        TextView tv02poya = findViewById(R.id.tv02poya);
        TextView tv03poya = findViewById(R.id.tv03poya);
        TextView tv04poya = findViewById(R.id.tv04poya);
        TextView tv01poya_2 = findViewById(R.id.tv01poya_2);
        TextView tv02poya_2 = findViewById(R.id.tv02poya_2);
        TextView tv03poya_2 = findViewById(R.id.tv03poya_2);
        TextView tv04poya_2 = findViewById(R.id.tv04poya_2);
        ischecked2 = checkBox2.isChecked();


        if (ischecked2) {
            for (int q = 1; q <= 6; q++) {
                for (int w = 1; w <= 4; w++) {
                    if ((q < 4) || (w != 4)) {
                        String stId = "st" + q + w + "poya_" + formKey;
                        int resStId = getResources().getIdentifier(stId, "string", getPackageName());
                        String stringDOPId = "stDOP_" + q + w;
                        int resIdStytrDOP = getResources().getIdentifier(stringDOPId, "string", getPackageName());
                        String stringSUMId = getResources().getString(resStId);
                        String stringDOPSUMId = getResources().getString(resIdStytrDOP);
                        String tvName = "tv" + q + w + "poya";
                        int resId = getResources().getIdentifier(tvName, "id", getPackageName());
                        TextView TV = (TextView) findViewById(resId);
                        // The join happens before parsing, so both pieces are rendered as one HTML
                        // text in a single view.
                        Spanned spanned = Html.fromHtml(stringSUMId + " " + stringDOPSUMId);
                        TV.setText(spanned);
                    }
                }
            }
            tv01poya.setText(Html.fromHtml(getResources().getString(R.string.st01poya)));
            tv02poya.setText(Html.fromHtml(getResources().getString(R.string.st02poya)));
            tv03poya.setText(Html.fromHtml(getResources().getString(R.string.st03poya)));
            tv04poya.setText(Html.fromHtml(getResources().getString(R.string.st04poya)));
            tv01poya_2.setText(Html.fromHtml(getResources().getString(R.string.st01poya)));
            tv02poya_2.setText(Html.fromHtml(getResources().getString(R.string.st02poya)));
            tv03poya_2.setText(Html.fromHtml(getResources().getString(R.string.st03poya)));
            tv04poya_2.setText(Html.fromHtml(getResources().getString(R.string.st04poya)));


        } else {

            for (int e = 1; e <= 6; e++) {
                for (int r = 1; r <= 4; r++) {

                    if ((e < 4) || (r <= 3)) {

                        String tvName = "tv" + e + r + "poya";
                        int resId = getResources().getIdentifier(tvName, "id", getPackageName());
                        TextView TV = (TextView) findViewById(resId);
                        Spanned spanned = Html.fromHtml(poyasnesnie);
                        TV.setText(spanned);
                    }
                }
            }
            tv01poya.setText(Html.fromHtml(getResources().getString(R.string.stPOYASNENIE)));
            tv02poya.setText(Html.fromHtml(getResources().getString(R.string.stPOYASNENIE)));
            tv03poya.setText(Html.fromHtml(getResources().getString(R.string.stPOYASNENIE)));
            tv04poya.setText(Html.fromHtml(getResources().getString(R.string.stPOYASNENIE)));
            tv01poya_2.setText(Html.fromHtml(getResources().getString(R.string.stPOYASNENIE)));
            tv02poya_2.setText(Html.fromHtml(getResources().getString(R.string.stPOYASNENIE)));
            tv03poya_2.setText(Html.fromHtml(getResources().getString(R.string.stPOYASNENIE)));
            tv04poya_2.setText(Html.fromHtml(getResources().getString(R.string.stPOYASNENIE)));

        }
    }

    /**
     * Reads checkBox1. When it is checked, each "ukaz" cell is filled from the string of the same
     * position, for example tv23ukaz from st23ukaz, with time adverbs marked but no verb
     * colouring. When it is unchecked, the 21 cells get the stUKAZATELI placeholder. Either way,
     * the layout text formatted in onCreate is replaced.
     */
    public void ukazateli(View view) {
        final TenseHtml tenseHtml = new TenseHtml();
        final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
        String ukazateli = getResources().getString(R.string.stUKAZATELI);
        boolean ischecked1;
        ischecked1 = checkBox1.isChecked();

        if (ischecked1) {
            applyGridStrings("tv","ukaz", "st", "ukaz",view);
        } else {
            applyGridHtml("tv", "ukaz",ukazateli, view);
        }
    }
}
