/*
 * Help table for to be, to have and to do. Nine cells are parsed straight from their layout text
 * with Html.fromHtml, and the three headers also go through convertMarkersToHtml. A triple loop
 * then colors each verb's four-by-four grid. Cell ids follow the pattern "tv" + row + column +
 * verb suffix and are resolved with getIdentifier at runtime.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

public class HELP_to_be_to_have extends Activity {
	TenseHtml helper = new TenseHtml();

	/**
	 * Public with a View parameter so a layout can bind it through android:onClick.
	 */
	public void Back1 (View view){//кнопка Back
		finish();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
        helper.applyLocale(this.getApplicationContext());
	  setContentView(R.layout.help_to_be_to_have);

	  {//21
		  // These nine cells skip convertMarkersToHtml, so their layout text must already be
		  // usable as HTML.
		  TextView tv21tobe = (TextView) findViewById(R.id.tv21tobe);
		  tv21tobe.setText(Html.fromHtml(tv21tobe.getText().toString()));  
	  }

	  {
		  TextView tv21tohave = (TextView) findViewById(R.id.tv21tohave);
		  tv21tohave.setText(Html.fromHtml(tv21tohave.getText().toString())); 
	  }

	  {
		  TextView tv21todo = (TextView) findViewById(R.id.tv21todo);
		  tv21todo.setText(Html.fromHtml(tv21todo.getText().toString()));  
	  }

	  {//41
		  TextView tv41tobe = (TextView) findViewById(R.id.tv41tobe);
		  tv41tobe.setText(Html.fromHtml(tv41tobe.getText().toString())); 
	  }

	  {
		  TextView tv41tohave = (TextView) findViewById(R.id.tv41tohave);
		  tv41tohave.setText(Html.fromHtml(tv41tohave.getText().toString())); 
	  }

	  {
		  TextView tv41todo = (TextView) findViewById(R.id.tv41todo);
		  tv41todo.setText(Html.fromHtml(tv41todo.getText().toString())); 
	  }

	  {//14
		  TextView tv14tobe = (TextView) findViewById(R.id.tv14tobe);
		  tv14tobe.setText(Html.fromHtml(tv14tobe.getText().toString()));   
	  }

	  {
		  TextView tv14tohave = (TextView) findViewById(R.id.tv14tohave);
		  tv14tohave.setText(Html.fromHtml(tv14tohave.getText().toString()));   
	  }

	  {
		  TextView tv14todo = (TextView) findViewById(R.id.tv14todo);
		  tv14todo.setText(Html.fromHtml(tv14todo.getText().toString()));   
	  }

	  helper.resizeTextViews(this,findViewById(R.id.RL_1),0);
	  
	//СВЕРХУ помощь по определению
	  {
		  TextView tvZagolovokToBe = (TextView) findViewById(R.id.tvZagolovokToBe);
		  String text = tvZagolovokToBe.getText().toString();
		  text = helper.convertMarkersToHtml(text);  
		  tvZagolovokToBe.setText(Html.fromHtml(text));
	}
	  
	  {
		  TextView tvZagolovokToHave = (TextView) findViewById(R.id.tvZagolovokToHave);
		  String text = tvZagolovokToHave.getText().toString();
		  text = helper.convertMarkersToHtml(text);  
		  tvZagolovokToHave.setText(Html.fromHtml(text));   
	  }
	  
	  {
		  TextView tvZagolovokToDo = (TextView) findViewById(R.id.tvZagolovokToDo);
		  String text = tvZagolovokToDo.getText().toString();
		  text = helper.convertMarkersToHtml(text);  
		  tvZagolovokToDo.setText(Html.fromHtml(text));   
	  }
	  
	  //===========================================================
	  //Закраска ячеек таблицы
	  //===========================================================
	  String idIstoch="";
      int color = 1;
	  for(int across=1;across<=3;across++){
		  for(int down=1;down<=4;down++){
			  for(int across1=1;across1<=4;across1++){
				  if(across==1) idIstoch ="tv"+down+across1+"tobe";
				  if(across==2) idIstoch= "tv"+down+across1+"tohave";
				  if(across==3) idIstoch= "tv"+down+across1+"todo";
				 
				  // The lookup runs for all 48 ids, but the view is used only inside a matching
				  // branch. Column 4, and the cell at row 1 column 1, match no branch and keep
				  // their layout background. A missing id there yields null without being touched,
				  // but every painted cell must exist.
				  TextView textview= (TextView) findViewById(getResources().getIdentifier(idIstoch, "id", this.getPackageName()));
				  
				  // Rows map to colour families: row 1 reds (columns 2–3 only), row 2 greens, row
				  // 3 blues, row 4 yellows. The column picks shade 1–3.
				  if(down==1 && across1==2) {color = getResources().getColor(R.color.red2);textview.setBackgroundColor(color);}
				  if(down==1 && across1==3) {color = getResources().getColor(R.color.red3);textview.setBackgroundColor(color);}
				  if(down==2 && across1==1) {color = getResources().getColor(R.color.green1);textview.setBackgroundColor(color);}					  	  
				  if(down==2 && across1==2) {color = getResources().getColor(R.color.green2);textview.setBackgroundColor(color);}
				  if(down==2 && across1==3) {color = getResources().getColor(R.color.green3);textview.setBackgroundColor(color);}
					  
				  if(down==3 && across1==1) {color = getResources().getColor(R.color.blue1);textview.setBackgroundColor(color);}
				  if(down==3 && across1==2) {color = getResources().getColor(R.color.blue2);textview.setBackgroundColor(color);}
				  if(down==3 && across1==3) {color = getResources().getColor(R.color.blue3);textview.setBackgroundColor(color);}
					  
				  if(down==4 && across1==1) {color = getResources().getColor(R.color.yellow1);textview.setBackgroundColor(color);}
				  if(down==4 && across1==2) {color = getResources().getColor(R.color.yellow2);textview.setBackgroundColor(color);}
				  if(down==4 && across1==3) {color = getResources().getColor(R.color.yellow3);textview.setBackgroundColor(color);}
			 }
		  }
  	  }
  }
}
