/*
 * Shows a help screen of tense examples and five buttons that play matching MP3 clips from the app
 * assets. onCreate sets up the banner, adjusts layout weights and text sizes, and renders the
 * layout texts as HTML, with verbs colored through TenseHtml in setIntroText. It then wires a
 * scroll-to-top button, three checkboxes that each show or hide seven rows, and the example
 * buttons. All example buttons go through playExample, which shares one MediaPlayer and the fields
 * currentFile and completionCount. applyExampleTexts restores every label from string resources,
 * and onDestroy releases the player.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.io.IOException;
import java.util.Calendar;

public class Frag_Help_Key extends Activity {

	/**
	 * The button fields stay null until onCreate assigns them, which is why applyExampleTexts
	 * checks each one before use.
	 */
	Button firstButton;
	Button secondButton;
	Button thirdButton;
	Button fourthButton;
	Button fifthButton;
	Button sixthButton;

	ScrollView scrollView;

	Button scrollToTopButton;

	AdView adView;
	ImageView bannerImage;

	private String language = "ru";

	/**
	 * Instance used only for applyVerbColors; the other TenseHtml calls in this class are static.
	 */
	TenseHtml helper = new TenseHtml();

	public void BackFromHelp(View view) {
		finish();
	}

	int pendingIndex = 0;

	/**
	 * Resets the labels of the five playable buttons from string resources. The fourth button
	 * takes stSecretKey and the fifth takes stEx4, so button order does not follow the resource
	 * numbering. The null checks let it run safely before onCreate has found the buttons.
	 */
	public void applyExampleTexts() {
		if (firstButton != null) {
			firstButton.setText(Html.fromHtml(getResources().getString(R.string.stEx1)));
		}
		if (secondButton != null) {
			secondButton.setText(Html.fromHtml(getResources().getString(R.string.stEx2)));
		}
		if (thirdButton != null) {
			thirdButton.setText(Html.fromHtml(getResources().getString(R.string.stEx3)));
		}
		if (fourthButton != null) {
			fourthButton.setText(Html.fromHtml(getResources().getString(R.string.stSecretKey)));
		}
		if (fifthButton != null) {
			fifthButton.setText(Html.fromHtml(getResources().getString(R.string.stEx4)));
		}
	}

	/**
	 * For each id, takes the view's current displayed text, passes it through applyVerbColors and
	 * renders the result as HTML. Every id must resolve to a TextView or subclass (cbPerevod is a
	 * CheckBox), or the cast or getText call fails.
	 */
	public void applyHtmlToViews(int[] viewIds) {
		for (int i = 0; i < viewIds.length; i++) {
			TextView tv = (TextView) findViewById(viewIds[i]);
			String text = tv.getText().toString();
			String htmlText = helper.applyVerbColors(text);
			tv.setText(Html.fromHtml(htmlText));
		}
	}

	/**
	 * The language argument is placed in front of tvSovet1_1's raw text before HTML parsing. The
	 * three id arrays that follow are colored in turn, and the last two views only get marker
	 * conversion.
	 */
	public void setIntroText(String language) {
		int id = R.id.tvSovet1_1;
		TextView tv = (TextView) findViewById(id);

		String text = language + tv.getText().toString();

		Spanned spanned1 = Html.fromHtml(text);
		tv.setText(spanned1);

		int[] ViewIds = { R.id.tv11, R.id.cbPerevod, R.id.tv13, R.id.tv21, R.id.tv22, R.id.tv23, R.id.tv31,
				R.id.tv32, R.id.tv33, R.id.tv41, R.id.tv42, R.id.tv43, R.id.tv51, R.id.tv52, R.id.tv53, R.id.tv61,
				R.id.tv62, R.id.tv63, R.id.tv71, R.id.tv72, R.id.tv73, R.id.tv81, R.id.tv82, R.id.tv83, R.id.tv91,
				R.id.tv92, R.id.tv93, R.id.tv101, R.id.tv102, R.id.tv103, R.id.tv111, R.id.tv112, R.id.tv113,
				R.id.tv10, R.id.tv20, R.id.tv30, R.id.tv40, R.id.tv50, R.id.tv60, R.id.tv70, R.id.tv80, R.id.tv90,
				R.id.tv100, R.id.tv110, R.id.tv10 };

		applyHtmlToViews(ViewIds);
		ViewIds = new int[] { R.id.tv31_, R.id.tv32_, R.id.tv41_, R.id.tv42_, R.id.tv51_, R.id.tv52_, R.id.tv61_,
				R.id.tv62_, R.id.tv81_, R.id.tv82_, R.id.tv91_, R.id.tv92_, R.id.tv101_, R.id.tv102_ };
		applyHtmlToViews(ViewIds);

		ViewIds = new int[] { R.id.tv31_not, R.id.tv32_not, R.id.tv41_not, R.id.tv42_not, R.id.tv51_not,
				R.id.tv52_not, R.id.tv61_not, R.id.tv62_not, R.id.tv81_not, R.id.tv82_not, R.id.tv91_not, R.id.tv92_not,
				R.id.tv101_not, R.id.tv102_not, R.id.tv31_que, R.id.tv32_que, R.id.tv41_que, R.id.tv42_que,
				R.id.tv51_que, R.id.tv52_que, R.id.tv61_que, R.id.tv62_que, R.id.tv81_que, R.id.tv82_que,
				R.id.tv91_que, R.id.tv92_que, R.id.tv101_que, R.id.tv102_que };
		applyHtmlToViews(ViewIds);

		// Markers are converted before verb coloring, and Html.fromHtml runs last because both
		// earlier steps return HTML source.
		id = R.id.tvSovet1_2_1_dop;
		tv = (TextView) findViewById(id);
		text = tv.getText().toString();
		// Преобразуем метки
		text = TenseHtml.convertMarkersToHtml(text);
		// Затем применяем стилизацию глаголов
		text = helper.applyVerbColors(text);
		Spanned spanned = Html.fromHtml(text);
		tv.setText(spanned);

		id = R.id.tvSovet1_3;
		tv = (TextView) findViewById(id);
		text = tv.getText().toString();
		text = TenseHtml.convertMarkersToHtml(text);
		spanned = Html.fromHtml(text);
		tv.setText(spanned);

	}

	/**
	 * A single player, created with the activity, is reused for every clip through reset and freed
	 * in onDestroy.
	 */
	final MediaPlayer mediaPlayer = new MediaPlayer();
	/**
	 * Name of the asset last passed to playExample, used to detect a second tap on the clip that
	 * is already playing.
	 */
	String currentFile = "";
	int completionCount = 0; // Счетчик повторений

	/**
	 * sS is the asset name and v the button index 1 to 5; any other index leaves button null. The
	 * asset name selects the label to restore later, and a name not listed leaves it empty.
	 */
	public void playExample(String sS, int v) {
		Button button = null;
		// Определяем, какая кнопка была нажата
		if (v == 1) {
			button = firstButton;
		} else if (v == 2) {
			button = secondButton;
		} else if (v == 3) {
			button = thirdButton;
		} else if (v == 4) {
			button = fourthButton;
		} else if (v == 5) {
			button = fifthButton;
		}
		String backupText = "";
		if (sS.equals("ex1.mp3")) {
			backupText = getString(R.string.stEx1);
		} else if (sS.equals("ex2.mp3")) {
			backupText = getString(R.string.stEx2);
		} else if (sS.equals("ex3.mp3")) {
			backupText = getString(R.string.stEx3);
		} else if (sS.equals("ex3_secret_key.mp3")) {
			backupText = getString(R.string.stSecretKey);
		} else if (sS.equals("ex4_s_pauzami.mp3")) {
			backupText = getString(R.string.stEx4);
		}
		// A second tap on the clip that is playing stops it and restores that button's label
		// instead of restarting it.
		if (currentFile.equals(sS) && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			if (button != null) {
				button.setText(Html.fromHtml(backupText));
				return;
			}
		}

		// Остановка предыдущего воспроизведения
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}

		// Сбросим состояние кнопки
		applyExampleTexts();

		String noText = "<font color='red'> No, stop it, <br /> please</font><font color='gray'> :)</font>";
		// Takes the character at index 15 of the pressed button's current label. When it is "4"
		// and the orientation code is 1, the stop text gets an extra line break.
		boolean hugeMode = button.getText().toString().substring(15, 16).equals("4");
		if (hugeMode && TenseHtml.getOrientationCode(getResources().getConfiguration()) == 1) {
			noText = "<font color='red'> No,<br> stop it, <br /> please</font><font color='gray'> :)</font>";
		}
		button.setText(Html.fromHtml(noText));

		try {

			// reset returns the player to its idle state, so setDataSource is allowed even after
			// an earlier stop or completion.
			mediaPlayer.reset(); // Сбрасываем MediaPlayer, чтобы его можно было использовать снова

			AssetFileDescriptor afd = getAssets().openFd(sS); // Получаем AssetFileDescriptor для нужного файла
			// The descriptor from openFd covers the whole APK file, so the clip's start offset and
			// length must be passed with it.
			mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();

			// prepare is synchronous, so the clip is loaded on the calling thread before start.
			mediaPlayer.prepare();
			mediaPlayer.start();

			// Final copies let the anonymous listener capture this call's button, label and file
			// name.
			final String backupTextFinal = backupText;
			final Button buttonFinal = button;
			final String soundFileFinal = sS;
			// The listener is set again on every play, so it always refers to the most recent
			// button.
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// Возвращаем текст кнопки в начальное состояние
					applyExampleTexts();
					if (soundFileFinal.equals("ex5.mp3")) {
						return;
					}
					// Проигрываем еще раз
					if (++completionCount < 1) {
						mediaPlayer.start(); // Повторное воспроизведение
					} else {
						completionCount = 0; // Сброс счетчика
						// Возвращаем текст кнопки в начальное состояние
						buttonFinal.setText(Html.fromHtml(backupTextFinal.toString()));
					}
				}
			});

		} catch (IllegalStateException | IOException e) {
			// A missing asset or a bad player state is only printed, and currentFile is still
			// updated below.
			e.printStackTrace();
		}
		currentFile = sS;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.frag_help_key);

		adView = (AdView)findViewById(R.id.adView2);
		bannerImage = (ImageView) findViewById(R.id.imageView1);

		// When Menu.adLoaded is set, the ad view is hidden and a static banner opens Menu.siteUrl.
		// Otherwise an ad is requested, and the listener swaps between the ad and the banner.
		if(Menu.adLoaded) {
			adView.setVisibility(View.GONE);
			bannerImage.setVisibility(View.VISIBLE);
			bannerImage.setImageResource(R.drawable.banner_4);
			if (bannerImage != null) {
				bannerImage.setOnClickListener(new View.OnClickListener() {@Override
				public void onClick(View v) {try {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Menu.siteUrl)));
						} catch (ActivityNotFoundException e) {e.printStackTrace();}
					}
				});
			}
		} else {
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			adView.setAdListener(new AdListener() {

				@Override
				public void onAdClicked() {
				}

				@Override
				public void onAdClosed() {
				}

				@Override
				public void onAdFailedToLoad(LoadAdError adError) {
					// On a failed ad load the same banner is shown, but its click opens the fixed
					// address held in f rather than Menu.siteUrl.
					adView.setVisibility(View.GONE);
					bannerImage.setVisibility(View.VISIBLE);
					bannerImage.setImageResource(R.drawable.banner_4);
					if (bannerImage != null) {
						bannerImage.setOnClickListener(new View.OnClickListener() {
							final String f = "https://developer-site.example";
							@Override
							public void onClick(View v) {
								try {
									startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(f)));
								} catch (ActivityNotFoundException e) {
									e.printStackTrace();
								}
							}
						});
					}
				}

				@Override
				public void onAdLoaded() {
					adView.setVisibility(View.VISIBLE);
					bannerImage.setVisibility(View.GONE);
				}

				@Override
				public void onAdOpened() {
				}
			});
		}

		// Closes the screen once the current year, and the month from TenseHtml.getCurrentMonth,
		// pass a fixed cutoff. finish does not return early, so the rest of onCreate still runs.
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		if ((currentYear >= 2025 && TenseHtml.getCurrentMonth() > 9) || currentYear >= 2026) {
			finish(); // Закрываемся
		}

		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.ll_key);
		// Only direct LinearLayout children of ll_key change: weight sum 110 for orientation code
		// 2, and 67 for any other code.
		for (int i = 0; i < mainLayout.getChildCount(); i++) {
			View child = mainLayout.getChildAt(i);
			if (child instanceof LinearLayout) {
				LinearLayout linearLayout = (LinearLayout) child;

				linearLayout.setWeightSum(TenseHtml.getOrientationCode(getResources().getConfiguration()) == 2 ? 110f : 67f);
			}
		}

		// актуализация размеров
		int currentSize = 0;
		RelativeLayout RL = (RelativeLayout) findViewById(R.id.RL_1);
		TenseHtml.resizeTextViews(getApplicationContext(), RL, currentSize);
		TenseHtml.resizeTextViews(getApplicationContext(), mainLayout, currentSize);

		// Must run after setContentView, because it looks up views by id and reads their layout
		// text.
		setIntroText("");

		scrollToTopButton = (Button) findViewById(R.id.scrollToTop_frag6);
		String scrollButtonText = scrollToTopButton.getText().toString();
		Spanned spannedScrollText = Html.fromHtml(scrollButtonText);
		scrollToTopButton.setText(spannedScrollText);

		scrollView = (ScrollView) findViewById(R.id.Scroll);
		scrollToTopButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Анимированная прокрутка ScrollView к началу
				scrollView.smoothScrollTo(0, 0);
			}
		});

		TextView nadpis_V = (TextView) findViewById(R.id.tv_nadpis_4);

		String helpText = nadpis_V.getText().toString();
		Spanned spanned = Html.fromHtml(helpText);
		nadpis_V.setText(spanned);

		CheckBox cbPerevod = (CheckBox) findViewById(R.id.cbPerevod);
		CheckBox cbNot = (CheckBox) findViewById(R.id.cbNot);
		String textNot = cbNot.getText().toString();
		spanned = Html.fromHtml(textNot);
		cbNot.setText(spanned);

		CheckBox cbQuestion = (CheckBox) findViewById(R.id.cbQuest);
		String textQuestion = cbQuestion.getText().toString();
		spanned = Html.fromHtml(textQuestion);
		cbQuestion.setText(spanned);

		TextView tvSoob = (TextView) findViewById(R.id.tvSoob);
		String soobText = tvSoob.getText().toString();
		spanned = Html.fromHtml(soobText);
		tvSoob.setText(spanned);

		TextView tvSovet12 = (TextView) findViewById(R.id.tvSovet12);
		String sovetText = getString(R.string._stSovet12);
		// Each checkbox shows or hides its seven rows together, based on the checked state read
		// after the click has toggled it.
		cbPerevod.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!cbPerevod.isChecked()) {
					findViewById(R.id.ll_perevod1).setVisibility(View.GONE);
					findViewById(R.id.ll_perevod2).setVisibility(View.GONE);
					findViewById(R.id.ll_perevod3).setVisibility(View.GONE);
					findViewById(R.id.ll_perevod4).setVisibility(View.GONE);
					findViewById(R.id.ll_perevod5).setVisibility(View.GONE);
					findViewById(R.id.ll_perevod6).setVisibility(View.GONE);
					findViewById(R.id.ll_perevod7).setVisibility(View.GONE);
				} else {
					findViewById(R.id.ll_perevod1).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_perevod2).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_perevod3).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_perevod4).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_perevod5).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_perevod6).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_perevod7).setVisibility(View.VISIBLE);
				}
			}
		});

		cbNot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!cbNot.isChecked()) {
					findViewById(R.id.ll_not1).setVisibility(View.GONE);
					findViewById(R.id.ll_not2).setVisibility(View.GONE);
					findViewById(R.id.ll_not3).setVisibility(View.GONE);
					findViewById(R.id.ll_not4).setVisibility(View.GONE);
					findViewById(R.id.ll_not5).setVisibility(View.GONE);
					findViewById(R.id.ll_not6).setVisibility(View.GONE);
					findViewById(R.id.ll_not7).setVisibility(View.GONE);
				} else {
					findViewById(R.id.ll_not1).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_not2).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_not3).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_not4).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_not5).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_not6).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_not7).setVisibility(View.VISIBLE);
				}
			}
		});

		cbQuestion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!cbQuestion.isChecked()) {
					findViewById(R.id.ll_que1).setVisibility(View.GONE);
					findViewById(R.id.ll_que2).setVisibility(View.GONE);
					findViewById(R.id.ll_que3).setVisibility(View.GONE);
					findViewById(R.id.ll_que4).setVisibility(View.GONE);
					findViewById(R.id.ll_que5).setVisibility(View.GONE);
					findViewById(R.id.ll_que6).setVisibility(View.GONE);
					findViewById(R.id.ll_que7).setVisibility(View.GONE);
				} else {
					findViewById(R.id.ll_que1).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_que2).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_que3).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_que4).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_que5).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_que6).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_que7).setVisibility(View.VISIBLE);
				}
			}
		});

		// Find the Buttons by their IDs
		firstButton = (Button) findViewById(R.id.button1);
		secondButton = (Button) findViewById(R.id.button2);
		thirdButton = (Button) findViewById(R.id.button3);
		fourthButton = (Button) findViewById(R.id.button4);
		fifthButton = (Button) findViewById(R.id.button5);
		sixthButton = (Button) findViewById(R.id.button6);

		// Set initial texts for the buttons
		firstButton.setText(Html.fromHtml(firstButton.getText().toString()));
		secondButton.setText(Html.fromHtml(secondButton.getText().toString()));
		thirdButton.setText(Html.fromHtml(thirdButton.getText().toString()));
		fourthButton.setText(Html.fromHtml(fourthButton.getText().toString()));
		fifthButton.setText(Html.fromHtml(fifthButton.getText().toString()));
		sixthButton.setText(Html.fromHtml(sixthButton.getText().toString()));

		// Set click listeners for the buttons
		firstButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				playExample("ex1.mp3", 1);
			}
		});

		secondButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				playExample("ex2.mp3", 2);
			}
		});

		thirdButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				playExample("ex3.mp3", 3);
			}
		});

		fourthButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				playExample("ex3_secret_key.mp3", 4);
			}
		});

		fifthButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				playExample("ex4_s_pauzami.mp3", 5);
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A released MediaPlayer cannot be used again, so any playback callback after this point
		// has no player to work with.
		mediaPlayer.release();

	}

	@Override
	public void onResume() {
		super.onResume();

	}

}
