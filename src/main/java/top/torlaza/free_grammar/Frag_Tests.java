/*
 * Runs one numbered test. onCreate picks the test through chooseTest, saves that number as the
 * last one taken, and builds three views per item: its text, an answer field and a mark. Check
 * later grades those rows and finds them again by the tags "answerN" and "markN". itemCount
 * carries the row count from onCreate to Check. Check writes its marks into the static arrays of
 * QuizState, indexed by test number and by item number counted from 1.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.strings.ResourceLookup;

/**
 * Runs one test: its prompt, description and items, each with a field for the answer. The texts
 * are string resources named by the labels of QuizState.
 */
public class Frag_Tests extends Activity {

	QuizState quiz = new QuizState();
	SharedPreferences prefs;
	int testNumber;
	int itemCount;

	public void Back(View view) {
		finish();
	}

	/**
	 * The last test taken, the first one at the start.
	 */
	int chooseTest() {
		return prefs.getInt(QuizState.lastTestNumberKey, 1);
	}

	String text(String name) {
		return ResourceLookup.getStringByName(name, getResources(), getPackageName());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TenseHtml.applyLocale(getApplicationContext());
		setContentView(R.layout.frag_tests);
		quiz.fillLabels();
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		testNumber = chooseTest();
		// Saving the number here lets a subclass's chooseTest build on whatever the previous run
		// stored.
		prefs.edit().putInt(QuizState.lastTestNumberKey, testNumber).apply();

		((TextView) findViewById(R.id.tvPrompt)).setText(Html.fromHtml(quiz.toHtml(text(QuizState.prompts[testNumber]))));
		((TextView) findViewById(R.id.tvDescription)).setText(Html.fromHtml(quiz.toHtml(text(QuizState.descriptions[testNumber]))));

		LinearLayout items = (LinearLayout) findViewById(R.id.llItems);
		// Items run from 1 up to the first index whose resource text comes back null, so the
		// resources set the count. With no items, itemCount stays 0 and Check reports 0 / 0.
		for (int j = 1; text(QuizState.cellTexts[testNumber][j]) != null; j++) {
			TextView item = new TextView(this);
			item.setText(Html.fromHtml(quiz.toHtml(j + ". " + text(QuizState.cellTexts[testNumber][j]))));
			EditText answer = new EditText(this);
			answer.setTag("answer" + j);
			TextView mark = new TextView(this);
			mark.setTag("mark" + j);
			items.addView(item);
			items.addView(answer);
			items.addView(mark);
			itemCount = j;
		}
	}

	/**
	 * Marks each item right or wrong against its answer, records the marks and shows the result.
	 */
	public void Check(View view) {
		LinearLayout items = (LinearLayout) findViewById(R.id.llItems);
		int right = 0;
		// The flag is cleared before grading and set again by any wrong answer, so it ends true
		// only when this run had a miss.
		QuizState.rowFlags[testNumber] = false;
		for (int j = 1; j <= itemCount; j++) {
			String expected = text(QuizState.cellHints[testNumber][j]);
			String given = ((EditText) items.findViewWithTag("answer" + j)).getText().toString().trim();
			// Only the typed answer is trimmed, and case is ignored, so " Is" matches "is".
			boolean ok = given.equalsIgnoreCase(expected);
			QuizState.answerMarks[testNumber][j] = ok;
			QuizState.errorMarks[testNumber][j] = !ok;
			TextView mark = (TextView) items.findViewWithTag("mark" + j);
			if (ok) {
				right++;
				mark.setText("✓");
				mark.setTextColor(Color.rgb(0, 128, 0));
			} else {
				QuizState.rowFlags[testNumber] = true;
				mark.setText("✗ " + expected);
				mark.setTextColor(Color.RED);
			}
		}
		((TextView) findViewById(R.id.tvResult)).setText(text(QuizState.results[testNumber]) + " " + right + " / " + itemCount);
	}
}
