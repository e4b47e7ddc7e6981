package top.torlaza.free_grammar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.TextToSpeechHelper;

/**
 * Reading rules table of 60 rows by 3 columns. Tapping a third-column cell speaks its contents
 * through ruleParser.
 */
public class Pravila_chteniya extends Activity {
	Button scrollToTopButton;
	ScrollView scrollView;
	TextToSpeechHelper ruleParser = null;
	final MediaPlayer player = new MediaPlayer();

	public void BackFromPravila (View view){//кнопка Back в форме Pravila_chteniya
		finish();
	}

	public void Help (View view){//окно помощи
		// Not cancelable, so only the OK button closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("\"English Grammar\" App")
				.setMessage(R.string.stHelp_2)
				.setIcon(R.drawable.virgo)
				.setCancelable(false)
				.setNegativeButton("OK, \"English Grammar\" App! :)", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int which) {
						dialogInterface.cancel();
					}
				});
		Dialog dialog = builder.create();
		dialog.show();
		// The message view exists only once the dialog has been shown, so the HTML is rendered
		// after show().
		TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
		messageView.setText(Html.fromHtml(messageView.getText().toString()));
	}
		
  @Override
  public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
    setContentView(R.layout.pravila_chteniya);

	scrollToTopButton = (Button) findViewById(R.id.scrollToTop_pravila);
	scrollToTopButton.setText(Html.fromHtml(scrollToTopButton.getText().toString()));
	scrollView = (ScrollView) findViewById(R.id.Scroll_pravila);
	scrollToTopButton.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			scrollView.smoothScrollTo(0,0);
		}
	});
	    
	ruleParser = new TextToSpeechHelper();
	// ruleParser is created here and shut down in onDestroy, so both must stay paired.
	ruleParser.init(this, 1);
      ruleParser.speakNow("Rules of reading");

	String tvViewId; // id ячейки
	for ( int across=1;across<=60;across++){// по строчкам 60 строчек - таблица
		for(int down=1;down<=3;down++){// по столбцам 3 столбца
			// Example: row 12, column 3 gives "tv123". Column is 1 to 3, so ids cannot collide,
			// and all 180 must exist in the layout.
			tvViewId="tv"+across+down;//dinamicheskoe naznachenie id yacheki
			TextView tv=(TextView)findViewById(getResources().getIdentifier(tvViewId, "id", this.getPackageName()));//ссылка на TextView в ячейке 

		  tv.setText(Html.fromHtml(tv.getText().toString()));


		  tv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			    tabl(v);
			}
		  });		  
		}// по down
	}// по across

  }
	
  public void onDestroy(){
	super.onDestroy();
    ruleParser.shutdown();
    player.release();
  }

  /**
   * Speaks only cells whose id ends in 3. Column 1 and 2 cells, recognised by their last digit,
   * stay silent.
   */
  public void tabl(View v){
	String resourceName = "";
  	String label = "";
    String[] arraySpeechBuffer;
	int id = v.getId();    
	TextView tv = (TextView)findViewById(id);
    // For a view with no id the name stays "" and is not filtered out by the column check below.
    if(id != View.NO_ID) {
        //имя ресурса id нажатой ячейки
        resourceName = v.getResources().getResourceEntryName(id);
    }	

	//текст нажатой ячейки без скобок разбивается по запятым для озвучивания
	label = tv.getText().toString();
    // Brackets are stripped so they are not read aloud.
    label = label.replace("[", "");
    label = label.replace("]", "");

	//на этот момент label содержит строку, которую мы считали по нажатой ячейке tv
	label = label.trim();

	//если нажали на ячейки 1-го или 2-го столбца - НЕ ГОВОРИТЬ НИЧЕГО
	if(resourceName.endsWith("2") || resourceName.endsWith("1")) {
	}
	else {
	  // Example: "cat, hat" splits into "cat" and " hat", and the pieces are not trimmed. An empty
	  // cell still yields one empty piece.
	  arraySpeechBuffer=label.split(",");
	  //разбили строку в массив на слова подстроки
	  //первое слово читается сразу, остальные ставятся в очередь
	  String str=arraySpeechBuffer[0];
	  if(str != null) {
          // The first piece is spoken at once and the rest are queued in order behind it.
          ruleParser.speakNow(str);
          for (int i = 1; i < arraySpeechBuffer.length; i++) {
              str = arraySpeechBuffer[i];
              ruleParser.enqueueSpeech(str);
          }
      }
		}  
	}
}
