/*
 * Builds a help screen Activity that, on creation, loads its layout, re-parses the text of many
 * views as HTML, and colors or converts parts of that text through TenseHtml. It sets weight sums
 * for layouts by orientation code and wires three checkboxes that show or hide fixed groups of
 * rows. Example buttons play audio files from assets through one shared MediaPlayer, and the
 * pressed button shows a stop prompt until playback ends or it is pressed again. Other handlers
 * scroll to the top, open a mail client or a web page, and onDestroy releases the player.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.Calendar;

/**
 * Activity holding the help screen; all its state lives in the fields below and is filled in
 * onCreate.
 */
public class Frag_Help extends Activity {

	Context appContext;
	/**
	 * Assigned in onCreate; only the first five are used by playExample and applyExampleTexts,
	 * while exampleButton6 only gets its text parsed as HTML.
	 */
	Button exampleButton1, exampleButton2, exampleButton3, secretKeyButton, exampleButton5, exampleButton6;
	ScrollView scrollView;
	Button scrollToTopButton;
	private String language = "ru";

	/**
	 * Shared helper for verb coloring; the static TenseHtml methods used here need no instance.
	 */
	TenseHtml helpUtils = new TenseHtml();
	int selectedIndex = 0;


	/**
	 * One player serves every example button, so starting a new example always stops the previous
	 * one first.
	 */
	final MediaPlayer mediaPlayer = new MediaPlayer();
	/**
	 * Name of the last file passed to playExample; compared with the next request to detect a
	 * second press on the same example.
	 */
	String currentTrack = "";
	/**
	 * Counts completions of the current track and is set back to 0 once the button text is
	 * restored.
	 */
	int replayCount=0;

	/**
	 * Closes this activity with finish().
	 */
	public void BackFromHelp(View v) {
		this.finish();
	}

	/**
	 * Восстанавливает исходный текст кнопок-примеров (после окончания
	 * воспроизведения или при остановке звука).
	 */
	public void applyExampleTexts(){
		if(exampleButton1 != null) {
			// Text comes from the string resources rather than the button, because the button may
			// still show the stop prompt; the null checks let the method run before onCreate has
			// assigned the buttons.
			exampleButton1.setText(Html.fromHtml(getResources().getString(R.string.stEx1)));
		}
		if(exampleButton2 != null) {
			exampleButton2.setText(Html.fromHtml(getResources().getString(R.string.stEx2)));
		}
		if(exampleButton3 != null) {
			exampleButton3.setText(Html.fromHtml(getResources().getString(R.string.stEx3)));
		}
		if(secretKeyButton != null) {
			secretKeyButton.setText(Html.fromHtml(getResources().getString(R.string.stSecretKey)));
		}
		if(exampleButton5 != null) {
			exampleButton5.setText(Html.fromHtml(getResources().getString(R.string.stEx4)));
		}
	}


	/** Преобразует разметку подсветки глаголов во всех перечисленных TextView.
	 *  @param viewIds идентификаторы TextView, у которых нужно применить разметку. */
	public void applyHtmlToViews(int[] viewIds) {
		// Each id must exist in the layout, otherwise findViewById returns null and getText fails.
		for (int viewId : viewIds) {
			TextView view = findViewById(viewId);
			// toString() drops any spans, so the view's text must still hold its raw markup;
			// running this twice on the same view would color plain text only.
			String text = view.getText().toString();
			String html = helpUtils.applyVerbColors(text);
			view.setText(Html.fromHtml(html));
		}
	}

	/** Раскрашивает глаголы и служебные фрагменты во всех подсказках экрана
	 *  Help. Однотипные TextView обрабатываются группами.
	 *  @param wpPrefix префикс, который добавляется в начало первой подсказки
	 *  (R.id.tvSovet1_1). */
	public void showAdvice(String wpPrefix){
		TextView tvSovet1_1 = (TextView) findViewById(R.id.tvSovet1_1);
		// The prefix is joined to the view's current text and the result parsed as HTML; onCreate
		// passes "", so only the parse takes effect.
		tvSovet1_1.setText(Html.fromHtml(wpPrefix + tvSovet1_1.getText().toString()));

		// ==== Группа 1. Преобразуем цветные фрагменты в обычном HTML-формате. ====
		applyHtmlToViews(new int[] {
				R.id.tv11, R.id.cbPerevod, R.id.tv13,
				R.id.tv21, R.id.tv22, R.id.tv23,
				R.id.tv31, R.id.tv32, R.id.tv33,
				R.id.tv41, R.id.tv42, R.id.tv43,
				R.id.tv51, R.id.tv52, R.id.tv53,
				R.id.tv61, R.id.tv62, R.id.tv63,
				R.id.tv71, R.id.tv72, R.id.tv73,
				R.id.tv81, R.id.tv82, R.id.tv83,
				R.id.tv91, R.id.tv92, R.id.tv93,
				R.id.tv101, R.id.tv102, R.id.tv103,
				R.id.tv111, R.id.tv112, R.id.tv113,
				R.id.tv10, R.id.tv20, R.id.tv30,
				R.id.tv40, R.id.tv50, R.id.tv60,
				R.id.tv70, R.id.tv80, R.id.tv90,
				R.id.tv100, R.id.tv110
		});

		// ==== Группа 2. Блоки с суффиксом «_». ====
		applyHtmlToViews(new int[] {
				R.id.tv31_, R.id.tv32_, R.id.tv41_, R.id.tv42_,
				R.id.tv51_, R.id.tv52_, R.id.tv61_, R.id.tv62_,
				R.id.tv81_, R.id.tv82_, R.id.tv91_, R.id.tv92_,
				R.id.tv101_, R.id.tv102_
		});

		// ==== Группа 3. «Not»/«Question» блоки. ====
		applyHtmlToViews(new int[] {
				R.id.tv31_not, R.id.tv32_not,
				R.id.tv41_not, R.id.tv42_not,
				R.id.tv51_not, R.id.tv52_not,
				R.id.tv61_not, R.id.tv62_not,
				R.id.tv81_not, R.id.tv82_not,
				R.id.tv91_not, R.id.tv92_not,
				R.id.tv101_not, R.id.tv102_not,
				R.id.tv31_que, R.id.tv32_que,
				R.id.tv41_que, R.id.tv42_que,
				R.id.tv51_que, R.id.tv52_que,
				R.id.tv61_que, R.id.tv62_que,
				R.id.tv81_que, R.id.tv82_que,
				R.id.tv91_que, R.id.tv92_que,
				R.id.tv101_que, R.id.tv102_que
		});

		// ==== Единичные подсказки, требующие индивидуальной обработки. ====

		TextView tvSovet1_2_1_dop = (TextView) findViewById(R.id.tvSovet1_2_1_dop);
		// Markers are converted to HTML first and verb coloring is applied to that result, so the
		// coloring sees the converted tags.
		tvSovet1_2_1_dop.setText(Html.fromHtml(helpUtils.applyVerbColors(
				TenseHtml.convertMarkersToHtml(tvSovet1_2_1_dop.getText().toString()))));

		TextView tvSovet1_3 = (TextView) findViewById(R.id.tvSovet1_3);
		tvSovet1_3.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(tvSovet1_3.getText().toString())));

		TextView tvSovet2 = (TextView) findViewById(R.id.tvSovet2);
		// Plain HTML parse with no marker conversion or coloring, the same for the other tvSovet
		// views handled this way.
		tvSovet2.setText(Html.fromHtml(tvSovet2.getText().toString()));
		TextView tvSovet3 = (TextView) findViewById(R.id.tvSovet3);
		tvSovet3.setText(Html.fromHtml(tvSovet3.getText().toString()));
		TextView tvSovet4 = (TextView) findViewById(R.id.tvSovet4);
		tvSovet4.setText(Html.fromHtml(tvSovet4.getText().toString()));
		TextView tvSovet5 = (TextView) findViewById(R.id.tvSovet5);
		tvSovet5.setText(Html.fromHtml(tvSovet5.getText().toString()));

		TextView tvSovet6 = (TextView) findViewById(R.id.tvSovet6);
		tvSovet6.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(tvSovet6.getText().toString())));

		TextView tvSovet8 = (TextView) findViewById(R.id.tvSovet8);
		tvSovet8.setText(Html.fromHtml(tvSovet8.getText().toString()));
		TextView tvSovet9 = (TextView) findViewById(R.id.tvSovet9);
		tvSovet9.setText(Html.fromHtml(tvSovet9.getText().toString()));

		TextView tvMainAdvice = (TextView) findViewById(R.id.tvMainAdvice);
		tvMainAdvice.setText(Html.fromHtml(tvMainAdvice.getText().toString()));
		TextView tvSovet10 = (TextView) findViewById(R.id.tvSovet10);
		tvSovet10.setText(Html.fromHtml(tvSovet10.getText().toString()));

		TextView tvSovet11 = (TextView) findViewById(R.id.tvSovet11);
		tvSovet11.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(tvSovet11.getText().toString())));
		TextView tvSovet12 = (TextView) findViewById(R.id.tvSovet12);
		tvSovet12.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(tvSovet12.getText().toString())));

		TextView tvGlagol2help2 = (TextView) findViewById(R.id.tvGlagol2help2);
		tvGlagol2help2.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(tvGlagol2help2.getText().toString())));
		TextView tvGlagol3help2 = (TextView) findViewById(R.id.tvGlagol3help2);
		tvGlagol3help2.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(tvGlagol3help2.getText().toString())));
		TextView tvGlagol4help2 = (TextView) findViewById(R.id.tvGlagol4help2);
		tvGlagol4help2.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(tvGlagol4help2.getText().toString())));
		TextView tv22help2 = (TextView) findViewById(R.id.tv22help2);
		tv22help2.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(tv22help2.getText().toString())));
		TextView tv32help2 = (TextView) findViewById(R.id.tv32help2);
		tv32help2.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(tv32help2.getText().toString())));
		TextView tv42help2 = (TextView) findViewById(R.id.tv42help2);
		tv42help2.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(tv42help2.getText().toString())));
		TextView tv53help2 = (TextView) findViewById(R.id.tv53help2);
		tv53help2.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(tv53help2.getText().toString())));
		TextView tv64help2 = (TextView) findViewById(R.id.tv64help2);
		tv64help2.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(tv64help2.getText().toString())));
		TextView tv74help2 = (TextView) findViewById(R.id.tv74help2);
		tv74help2.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(tv74help2.getText().toString())));
		TextView tv84help2 = (TextView) findViewById(R.id.tv84help2);
		tv84help2.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(tv84help2.getText().toString())));
		TextView tv94help2 = (TextView) findViewById(R.id.tv94help2);
		tv94help2.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(tv94help2.getText().toString())));

		// Builds the eight names tv21help to tv24help and tv31help to tv34help; getIdentifier
		// returns 0 for a missing name, so each must exist in the layout or findViewById yields
		// null.
		for (int i=2;i<=3;i++)
		for (int j=1;j<=4;j++){
			String idStr = "tv"+i+""+j+"help";
			int id = getResources().getIdentifier(idStr, "id", getPackageName());
			TextView ii = (TextView)findViewById(id);
			ii.setText(Html.fromHtml(TenseHtml.convertMarkersToHtml(ii.getText().toString())));
		}
	}
	//=========================================================================

	/**
	 * Воспроизводит аудиофайл примера и заменяет текст кнопки на надпись
	 * "No, stop it, please". Повторное нажатие во время воспроизведения того же
	 * файла останавливает звук. При завершении воспроизведения текст кнопки
	 * возвращается в исходное состояние.
	 *
	 * @param fileName имя файла примера в папке assets
	 * @param buttonNumber номер кнопки (с 1), соответствующей проигрываемому
	 * примеру
	 */
	public void playExample(final String fileName, final int buttonNumber){
		// Maps the button number 1 to 5 onto a field; any other number leaves the button null.
		Button exBtn1 = null;
		if (buttonNumber == 1) {
			exBtn1 = exampleButton1;
		} else if (buttonNumber == 2) {
			exBtn1 = exampleButton2;
		} else if (buttonNumber == 3) {
			exBtn1 = exampleButton3;
		} else if (buttonNumber == 4) {
			exBtn1 = secretKeyButton;
		} else if (buttonNumber == 5) {
			exBtn1 = exampleButton5;
		}
		final Button exBtn = exBtn1;
		String tempText;
		// Picks the resource string that restores the button after playback; a file not listed
		// here gets an empty string.
		if (fileName.equals("ex1.mp3")) {
			tempText = getString(R.string.stEx1);
		} else if (fileName.equals("ex2.mp3")) {
			tempText = getString(R.string.stEx2);
		} else if (fileName.equals("ex3.mp3")) {
			tempText = getString(R.string.stEx3);
		} else if (fileName.equals("ex3_secret_key.mp3")) {
			tempText = getString(R.string.stSecretKey);
		} else if (fileName.equals("ex4_s_pauzami.mp3")) {
			tempText = getString(R.string.stEx4);
		} else {
			tempText = "";
		}
		final String sss = tempText;

		// A second press on the example now playing stops it, restores that button's text and
		// returns without replaying.
		if(currentTrack.equals(fileName) && mediaPlayer.isPlaying()==true){
			mediaPlayer.stop();
			if(exBtn != null){
				exBtn.setText(Html.fromHtml(sss));
				return;
			}
		}
		// Any other track still playing is stopped so the shared player can be reset for the new
		// file.
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}

		// All buttons get their original text back before the pressed one is changed, so only one
		// button shows the stop prompt.
		applyExampleTexts();
		String upTxt1 = exBtn.getText().toString();
		// Reads the character at index 15 of the restored plain text; when it is "4" and the
		// orientation code is 1, the prompt variant with an extra line break is used. The text
		// must be at least 16 characters long, or substring throws
		// StringIndexOutOfBoundsException.
		String ss = upTxt1.substring(15, 16);
		String stopDive = "<font color='red'> No, stop it, <br /> please</font><font color='gray'> :)</font>";
		if(ss.equals("4") && TenseHtml.getOrientationCode(getResources().getConfiguration()) == 1) stopDive = "<font color='red'> No,<br> stop it, <br /> please</font><font color='gray'> :)</font>";
		exBtn.setText(Html.fromHtml(stopDive));
		try {
			// reset returns the player to the idle state, which setDataSource requires, including
			// after the stop calls above.
			mediaPlayer.reset();
			AssetFileDescriptor afd = getAssets().openFd(fileName);
			long offset = afd.getStartOffset();
			long length = afd.getLength();
			// The asset is read through its offset and length inside the package file; the
			// descriptor may be closed once setDataSource has returned.
			mediaPlayer.setDataSource(afd.getFileDescriptor(), offset, length);
			afd.close();
			// Synchronous prepare, so start can follow at once on this thread.
			mediaPlayer.prepare();
			mediaPlayer.start();
			// With replayCount at 0, the first completion raises it to 1, so the else branch runs:
			// the counter goes back to 0 and the button shows its original text again.
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					applyExampleTexts();
					// For ex5.mp3 only the shared restore above runs and the counter is left
					// alone.
					if(fileName.equals("ex5.mp3")) return;
					replayCount++;
					if (replayCount<1) {
						mediaPlayer.start();
					} else {
						replayCount = 0;
						exBtn.setText(Html.fromHtml(sss));
					}
				}
			});
		} catch (IllegalStateException e) {
			// Failures are only logged; the button keeps the stop prompt and currentTrack is still
			// updated below.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Stored even when loading failed, so the next press on this file is compared against it.
		currentTrack = fileName;
	}
	/**
	 * Открывает стандартный почтовый клиент для обратной связи с автором.
	 * Тема письма заполнена заранее, текст письма пустой.
	 */
	public void sendEmail() {
		try {
			// ACTION_SENDTO with a mailto URI limits the chooser to mail apps; setData also clears
			// the type set above, so the intent resolves on the scheme alone.
			Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
			emailIntent.setType("text/plain");
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.stMessage));
			emailIntent.putExtra(Intent.EXTRA_TEXT, "");
			emailIntent.setData(Uri.parse("mailto:feedback@mail.example"));
			// Starts the mail app in its own task.
			emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(emailIntent);
		}
		/**
		 * Почтовый клиент не найден.
		 */
		catch (ActivityNotFoundException ex) {
			// Shown when no installed app handles the mailto intent, instead of the activity
			// crashing.
			Toast.makeText(Frag_Help.this, "The mail client (mailer) was not found... Sorry...", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frag_help);

		appContext = getApplicationContext();



		// После заданной даты экран справки закрывается.
		if((Calendar.getInstance().get(Calendar.YEAR) >= 2025 && TenseHtml.getCurrentMonth() > 9) || Calendar.getInstance().get(Calendar.YEAR) >= 2026) finish();



		LinearLayout lL = (LinearLayout)findViewById(R.id.ll_key);
		View vv;
		// Only direct LinearLayout children of ll_key are changed: orientation code 2 gives a
		// weight sum of 110, any other code gives 67.
		for(int ff=0;ff<lL.getChildCount();ff++) {
			vv = lL.getChildAt(ff);
			if (vv instanceof LinearLayout) {
				int orCode = TenseHtml.getOrientationCode(getResources().getConfiguration());
				((LinearLayout) vv).setWeightSum(orCode == 2 ? 110f : 67f);
			}
		}
		RelativeLayout rL = (RelativeLayout)findViewById(R.id.RL_1);
		// Both containers are resized before showAdvice parses their text.
		TenseHtml.resizeTextViews(getApplicationContext(), rL, 0f);
		TenseHtml.resizeTextViews(getApplicationContext(), lL, 0f);

		// Must run once, because each step rebuilds text from the views' current plain strings.
		showAdvice("");

		scrollToTopButton = (Button) findViewById(R.id.scrollToTop_frag6);
		scrollToTopButton.setText(Html.fromHtml(scrollToTopButton.getText().toString()));
		scrollView = (ScrollView) findViewById(R.id.Scroll);
		scrollToTopButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v){
				// Animated scroll to the top-left of the scroll view.
				scrollView.smoothScrollTo(0, 0);
			}
		});


		Button eMail = (Button) findViewById(R.id.button_Email2);
		eMail.setText(Html.fromHtml(eMail.getText().toString()));
		eMail.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				sendEmail();
			}
		});

		TextView tv_nadpis4 = (TextView) findViewById(R.id.tv_nadpis_4);
		tv_nadpis4.setText(Html.fromHtml(tv_nadpis4.getText().toString()));

		final CheckBox perevodBox = (CheckBox) findViewById(R.id.cbPerevod);

		final CheckBox notBox = (CheckBox) findViewById(R.id.cbNot);
		notBox.setText(Html.fromHtml(notBox.getText().toString()));
		final CheckBox queBox = (CheckBox) findViewById(R.id.cbQuest);
		queBox.setText(Html.fromHtml(queBox.getText().toString()));
		TextView tvSoob = (TextView) findViewById(R.id.tvSoob);
		tvSoob.setText(Html.fromHtml(tvSoob.getText().toString()));

		// The view tvSovet12, already converted in showAdvice, opens the site in a browser when
		// tapped.
		TextView tvSSS = (TextView) findViewById(R.id.tvSovet12);
		getString(R.string._stSovet12);
		TextView tvZvezdochki = (TextView) findViewById(R.id.tvZvezdochki);
		tvZvezdochki.setText(Html.fromHtml(tvZvezdochki.getText().toString()));
		tvSSS.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example"));
				startActivity(browserIntent);
			}
		});

		// The three checkbox handlers share one pattern: unchecked hides seven rows with GONE, so
		// they take no space, and checked shows them again; the initial state comes from the
		// layout.
		perevodBox.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				boolean checked = perevodBox.isChecked();
				LinearLayout llChild;
				if(checked == false){
					llChild = (LinearLayout)findViewById(R.id.ll_perevod1);
					llChild.setVisibility(View.GONE);
					llChild = (LinearLayout)findViewById(R.id.ll_perevod2);
					llChild.setVisibility(View.GONE);
					llChild = (LinearLayout)findViewById(R.id.ll_perevod3);
					llChild.setVisibility(View.GONE);
					llChild = (LinearLayout)findViewById(R.id.ll_perevod4);
					llChild.setVisibility(View.GONE);
					llChild = (LinearLayout)findViewById(R.id.ll_perevod5);
					llChild.setVisibility(View.GONE);
					llChild = (LinearLayout)findViewById(R.id.ll_perevod6);
					llChild.setVisibility(View.GONE);
					llChild = (LinearLayout)findViewById(R.id.ll_perevod7);
					llChild.setVisibility(View.GONE);
				}

				else {
					llChild = (LinearLayout)findViewById(R.id.ll_perevod1);
					llChild.setVisibility(View.VISIBLE);
					llChild = (LinearLayout)findViewById(R.id.ll_perevod2);
					llChild.setVisibility(View.VISIBLE);
					llChild = (LinearLayout)findViewById(R.id.ll_perevod3);
					llChild.setVisibility(View.VISIBLE);
					llChild = (LinearLayout)findViewById(R.id.ll_perevod4);
					llChild.setVisibility(View.VISIBLE);
					llChild = (LinearLayout)findViewById(R.id.ll_perevod5);
					llChild.setVisibility(View.VISIBLE);
					llChild = (LinearLayout)findViewById(R.id.ll_perevod6);
					llChild.setVisibility(View.VISIBLE);
					llChild = (LinearLayout)findViewById(R.id.ll_perevod7);
					llChild.setVisibility(View.VISIBLE);

				}
			}
		});
		// Same pattern for the ll_not1 to ll_not7 rows.
		notBox.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {

				boolean checked = notBox.isChecked();
				LinearLayout llChild;
				if(checked == false){
					llChild = (LinearLayout)findViewById(R.id.ll_not1);
					llChild.setVisibility(View.GONE);
					llChild = (LinearLayout)findViewById(R.id.ll_not2);
					llChild.setVisibility(View.GONE);
					llChild = (LinearLayout)findViewById(R.id.ll_not3);
					llChild.setVisibility(View.GONE);
					llChild = (LinearLayout)findViewById(R.id.ll_not4);
					llChild.setVisibility(View.GONE);
					llChild = (LinearLayout)findViewById(R.id.ll_not5);
					llChild.setVisibility(View.GONE);
					llChild = (LinearLayout)findViewById(R.id.ll_not6);
					llChild.setVisibility(View.GONE);
					llChild = (LinearLayout)findViewById(R.id.ll_not7);
					llChild.setVisibility(View.GONE);
				}

				else {
					llChild = (LinearLayout)findViewById(R.id.ll_not1);
					llChild.setVisibility(View.VISIBLE);
					llChild = (LinearLayout)findViewById(R.id.ll_not2);
					llChild.setVisibility(View.VISIBLE);
					llChild = (LinearLayout)findViewById(R.id.ll_not3);
					llChild.setVisibility(View.VISIBLE);
					llChild = (LinearLayout)findViewById(R.id.ll_not4);
					llChild.setVisibility(View.VISIBLE);
					llChild = (LinearLayout)findViewById(R.id.ll_not5);
					llChild.setVisibility(View.VISIBLE);
					llChild = (LinearLayout)findViewById(R.id.ll_not6);
					llChild.setVisibility(View.VISIBLE);
					llChild = (LinearLayout)findViewById(R.id.ll_not7);
					llChild.setVisibility(View.VISIBLE);
				}
			}
		});

		// Same pattern for the ll_que1 to ll_que7 rows.
		queBox.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {

				boolean checked = queBox.isChecked();
				LinearLayout llChild;
				if(checked == false){
					llChild = (LinearLayout)findViewById(R.id.ll_que1);
					llChild.setVisibility(View.GONE);
					llChild = (LinearLayout)findViewById(R.id.ll_que2);
					llChild.setVisibility(View.GONE);
					llChild = (LinearLayout)findViewById(R.id.ll_que3);
					llChild.setVisibility(View.GONE);
					llChild = (LinearLayout)findViewById(R.id.ll_que4);
					llChild.setVisibility(View.GONE);
					llChild = (LinearLayout)findViewById(R.id.ll_que5);
					llChild.setVisibility(View.GONE);
					llChild = (LinearLayout)findViewById(R.id.ll_que6);
					llChild.setVisibility(View.GONE);
					llChild = (LinearLayout)findViewById(R.id.ll_que7);
					llChild.setVisibility(View.GONE);
				}

				else {
					llChild = (LinearLayout)findViewById(R.id.ll_que1);
					llChild.setVisibility(View.VISIBLE);
					llChild = (LinearLayout)findViewById(R.id.ll_que2);
					llChild.setVisibility(View.VISIBLE);
					llChild = (LinearLayout)findViewById(R.id.ll_que3);
					llChild.setVisibility(View.VISIBLE);
					llChild = (LinearLayout)findViewById(R.id.ll_que4);
					llChild.setVisibility(View.VISIBLE);
					llChild = (LinearLayout)findViewById(R.id.ll_que5);
					llChild.setVisibility(View.VISIBLE);
					llChild = (LinearLayout)findViewById(R.id.ll_que6);
					llChild.setVisibility(View.VISIBLE);
					llChild = (LinearLayout)findViewById(R.id.ll_que7);
					llChild.setVisibility(View.VISIBLE);
				}
			}
		});


		// Buttons are assigned only here, after the checkbox handlers, which is why
		// applyExampleTexts checks them for null.
		exampleButton1 = (Button) findViewById(R.id.button1);
		exampleButton2 = (Button) findViewById(R.id.button2);
		exampleButton3 = (Button) findViewById(R.id.button3);
		secretKeyButton = (Button) findViewById(R.id.button4);
		exampleButton5 = (Button) findViewById(R.id.button5);
		exampleButton6 = (Button) findViewById(R.id.button6);

		// Parses the layout text as HTML; applyExampleTexts later replaces it with the matching
		// resource string.
		exampleButton1.setText(Html.fromHtml(exampleButton1.getText().toString()));
		exampleButton2.setText(Html.fromHtml(exampleButton2.getText().toString()));
		exampleButton3.setText(Html.fromHtml(exampleButton3.getText().toString()));
		secretKeyButton.setText(Html.fromHtml(secretKeyButton.getText().toString()));
		exampleButton5.setText(Html.fromHtml(exampleButton5.getText().toString()));
		exampleButton6.setText(Html.fromHtml(exampleButton6.getText().toString()));

		// Each listener passes a file name in assets and the button number that playExample maps
		// back to the same field.
		exampleButton1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				playExample("ex1.mp3", 1);
			}
		});

		exampleButton2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				playExample("ex2.mp3", 2);
			}
		});

		exampleButton3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				playExample("ex3.mp3", 3);
			}
		});
		secretKeyButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				playExample("ex3_secret_key.mp3", 4);
			}
		});

		exampleButton5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				playExample("ex4_s_pauzami.mp3", 5);
			}
		});

	}
		@Override
		public void onDestroy(){
			super.onDestroy();
			// Frees the player's native resources; the final field cannot be used after this.
			mediaPlayer.release();
		}

		@Override
		public void onResume() {
			// Adds nothing beyond the superclass call.
			super.onResume();
		}
}
