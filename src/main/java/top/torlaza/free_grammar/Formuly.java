/*
 * Shows a static chart in which each labelled TextView of the formuly layout has its layout text
 * read back as a string, turned into HTML and set again. Many of these views also get a background
 * shade. onCreate does all the work once, in this order: sizing of the RL_1 group, four cells
 * parsed as plain HTML, three headers, ten name cells found by built names, then a 6 by 5 grid of
 * cells found by built names. No state outlives onCreate, and Back_Formuly only closes the screen.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class Formuly extends Activity {

    TenseHtml helper = new TenseHtml();


    /**
     * Closes this screen with finish(), so the activity that started it comes back to the front. A
     * public void method taking one View is the signature that a handler named by android:onClick
     * in XML must have.
     */
    public void Back_Formuly(View view) {


        finish();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.formuly);


        ViewGroup RL_1 = (ViewGroup) findViewById(R.id.RL_1);
        TenseHtml.resizeTextViews(this, RL_1, 0.0F);


        TextView s;


        // These four cells are only parsed as HTML, with no marker conversion or tense coloring.
        // Their ids also fall inside the grid loop below (z = 1, 3, 4 and 6 with col = 1). That
        // loop reads their text again with getText().toString(), which drops the spans made here,
        // and runs the full conversion, so the later pass decides how they finally look.
        s = (TextView) findViewById(R.id.tv11f);
        s.setText(Html.fromHtml(s.getText().toString()));
        s = (TextView) findViewById(R.id.tv31f);
        s.setText(Html.fromHtml(s.getText().toString()));
        s = (TextView) findViewById(R.id.tv41f);
        s.setText(Html.fromHtml(s.getText().toString()));
        s = (TextView) findViewById(R.id.tv61f);
        s.setText(Html.fromHtml(s.getText().toString()));

        // Headers take the full chain: convertMarkersToHtml runs first, colorTenseNames works on
        // its output, and only then does Html.fromHtml parse the result.
        s = (TextView) findViewById(R.id.tvZag1);
        s.setText(Html.fromHtml(TenseHtml.colorTenseNames(TenseHtml.convertMarkersToHtml(s.getText().toString()))));
        s = (TextView) findViewById(R.id.tvZag2f);
        s.setText(Html.fromHtml(TenseHtml.colorTenseNames(TenseHtml.convertMarkersToHtml(s.getText().toString()))));
        s = (TextView) findViewById(R.id.tvPrim2fe);
        s.setText(Html.fromHtml(TenseHtml.colorTenseNames(TenseHtml.convertMarkersToHtml(s.getText().toString()))));





        // Builds ten ids by name. k = 1 gives tvNazv1f to tvNazv5f, and k = 2 gives the same names
        // with a trailing underscore; for example, k = 2 and iz = 3 gives tvNazv3f_. Both sets get
        // the same yellow shade by position, yellow1 to yellow5.
        for (int k = 1; k <= 2; k++) {
            for (int iz = 1; iz <= 5; iz++) {
                String idResourceLit;
                if (k == 1) {
                    idResourceLit = "tvNazv" + iz + "f";
                }
                else {
                    idResourceLit = "tvNazv" + iz + "f_";
                }


                // getIdentifier returns 0 for a name the package lacks. findViewById then returns
                // null and the getText call throws, so every built name must exist as an id in the
                // formuly layout.
                int resId = getResources().getIdentifier(idResourceLit, "id", getPackageName());
                TextView currentTV = (TextView) findViewById(resId);
                currentTV.setText(
                        Html.fromHtml(TenseHtml.colorTenseNames(TenseHtml.convertMarkersToHtml(currentTV.getText().toString())))
                );

                if (iz==1) {
                    currentTV.setBackgroundColor(getResources().getColor(R.color.yellow1));
                }

                if (iz==2) {
                    currentTV.setBackgroundColor(getResources().getColor(R.color.yellow2));
                }

                if (iz==3) {
                    currentTV.setBackgroundColor(getResources().getColor(R.color.yellow3));
                }

                if (iz==4) {
                    currentTV.setBackgroundColor(getResources().getColor(R.color.yellow4));
                }

                if (iz==5) {
                    currentTV.setBackgroundColor(getResources().getColor(R.color.yellow5));
                }





            }
        }







        int z;
        int col;
        for (z = 1; z <= 6; z++) {
            for (col = 1; col <= 5; col++) {
                // "tv" + z + col is string concatenation from left to right, not addition: z = 4
                // and col = 2 give "tv42f", not "tv6f". All 30 names from tv11f to tv65f must
                // exist, for the same reason as the name cells above.
                String idResourceLit2 = "tv" + z+ col + "f";
                int resId2 = getResources().getIdentifier(idResourceLit2, "id", getPackageName());
                TextView tv2 = (TextView) findViewById(resId2);
                tv2.setText(Html.fromHtml(TenseHtml.colorTenseNames(TenseHtml.convertMarkersToHtml(tv2.getText().toString()))));



                // Exactly one of the 30 conditions matches each cell. The row z picks the hue,
                // which repeats every three rows (rows 1 and 4 red, rows 2 and 5 green, rows 3 and
                // 6 blue), and col picks the shade 1 to 5. For example, z = 5 and col = 3 give
                // green3.
                if((z==1) && (col==1)){ tv2.setBackgroundColor(getResources().getColor(R.color.red1)); }
                if((z==1) && (col==2)){ tv2.setBackgroundColor(getResources().getColor(R.color.red2)); }
                if((z==1) && (col==3)){ tv2.setBackgroundColor(getResources().getColor(R.color.red3)); }
                if((z==1) && (col==4)){ tv2.setBackgroundColor(getResources().getColor(R.color.red4)); }
                if((z==1) && (col==5)){ tv2.setBackgroundColor(getResources().getColor(R.color.red5)); }


                if((z==2) && (col==1)){ tv2.setBackgroundColor(getResources().getColor(R.color.green1)); }
                if((z==2) && (col==2)){ tv2.setBackgroundColor(getResources().getColor(R.color.green2)); }
                if((z==2) && (col==3)){ tv2.setBackgroundColor(getResources().getColor(R.color.green3)); }
                if((z==2) && (col==4)){ tv2.setBackgroundColor(getResources().getColor(R.color.green4)); }
                if((z==2) && (col==5)){ tv2.setBackgroundColor(getResources().getColor(R.color.green5)); }


                if((z==3) && (col==1)){ tv2.setBackgroundColor(getResources().getColor(R.color.blue1)); }
                if((z==3) && (col==2)){ tv2.setBackgroundColor(getResources().getColor(R.color.blue2)); }
                if((z==3) && (col==3)){ tv2.setBackgroundColor(getResources().getColor(R.color.blue3)); }
                if((z==3) && (col==4)){ tv2.setBackgroundColor(getResources().getColor(R.color.blue4)); }
                if((z==3) && (col==5)){ tv2.setBackgroundColor(getResources().getColor(R.color.blue5)); }


                if((z==4) && (col==1)){ tv2.setBackgroundColor(getResources().getColor(R.color.red1)); }
                if((z==4) && (col==2)){ tv2.setBackgroundColor(getResources().getColor(R.color.red2)); }
                if((z==4) && (col==3)){ tv2.setBackgroundColor(getResources().getColor(R.color.red3)); }
                if((z==4) && (col==4)){ tv2.setBackgroundColor(getResources().getColor(R.color.red4)); }
                if((z==4) && (col==5)){ tv2.setBackgroundColor(getResources().getColor(R.color.red5)); }


                if((z==5) && (col==1)){ tv2.setBackgroundColor(getResources().getColor(R.color.green1)); }
                if((z==5) && (col==2)){ tv2.setBackgroundColor(getResources().getColor(R.color.green2)); }
                if((z==5) && (col==3)){ tv2.setBackgroundColor(getResources().getColor(R.color.green3)); }
                if((z==5) && (col==4)){ tv2.setBackgroundColor(getResources().getColor(R.color.green4)); }
                if((z==5) && (col==5)){ tv2.setBackgroundColor(getResources().getColor(R.color.green5)); }


                if((z==6) && (col==1)){ tv2.setBackgroundColor(getResources().getColor(R.color.blue1)); }
                if((z==6) && (col==2)){ tv2.setBackgroundColor(getResources().getColor(R.color.blue2)); }
                if((z==6) && (col==3)){ tv2.setBackgroundColor(getResources().getColor(R.color.blue3)); }
                if((z==6) && (col==4)){ tv2.setBackgroundColor(getResources().getColor(R.color.blue4)); }
                if((z==6) && (col==5)){ tv2.setBackgroundColor(getResources().getColor(R.color.blue5)); }






            }
        }









    }
}
