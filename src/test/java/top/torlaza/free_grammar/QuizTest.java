/*
 * Robolectric tests for the grammar quizzes. Answers are typed into the tagged EditTexts of each
 * item, and Check marks them. The results are written to the static arrays of QuizState, indexed
 * by test number and then by item number, both counted from 1. The last opened test number is kept
 * in default shared preferences, which decides which test each of the two menu buttons opens next.
 */
package top.torlaza.free_grammar;

import android.graphics.Color;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static top.torlaza.free_grammar.MenuTest.openFrom;
import static top.torlaza.free_grammar.MenuTest.tap;
import static top.torlaza.free_grammar.MenuTest.text;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Item rows carry the tags answerN and markN rather than ids, so they are found by tag inside
     * llItems; the item number starts at 1.
     */
    static void answer(Frag_Tests screen, int item, String text) {
        ((EditText) ((LinearLayout) screen.findViewById(R.id.llItems)).findViewWithTag("answer" + item)).setText(text);
    }

    static TextView mark(Frag_Tests screen, int item) {
        return ((LinearLayout) screen.findViewById(R.id.llItems)).findViewWithTag("mark" + item);
    }

    @Test
    public void testMarksRightAndWrongAnswersAndRecordsThem() {
        Frag_Tests screen = openFrom(R.id.b_tests_1);
        assertEquals("Test 1. Present Simple or Present Continuous?", text(screen, R.id.tvPrompt));
        assertEquals(12, ((LinearLayout) screen.findViewById(R.id.llItems)).getChildCount());
        answer(screen, 1, "works");
        answer(screen, 2, "rains");
        tap(screen, "Check");
        assertEquals("✓", mark(screen, 1).getText().toString());
        // A wrong answer shows a cross followed by the expected form in red, and only one of the
        // four counted items is right here.
        assertEquals("✗ is raining", mark(screen, 2).getText().toString());
        assertEquals(Color.RED, mark(screen, 2).getCurrentTextColor());
        assertEquals("Right answers: 1 / 4", text(screen, R.id.tvResult));
        // Item 1 is recorded as right and item 2 as an error, and the row flag for test 1 is
        // raised since an error occurred.
        assertTrue(QuizState.answerMarks[1][1]);
        assertTrue(QuizState.errorMarks[1][2]);
        assertTrue(QuizState.rowFlags[1]);
        tap(screen, "Back");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void nextTestMovesOnAndKeepsItsNumber() {
        Testy_More second = openFrom(R.id.b_tests_2);
        assertEquals("Test 2. Past Simple of irregular verbs", text(second, R.id.tvPrompt));
        // Opening test 2 stores 2 under lastTestNumberKey. b_tests_1 then reopens that last test,
        // while each later b_tests_2 moves on by one and wraps from 3 back to 1.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(second).getInt(QuizState.lastTestNumberKey, 0));
        Frag_Tests last = openFrom(R.id.b_tests_1);
        assertEquals("Test 2. Past Simple of irregular verbs", text(last, R.id.tvPrompt));
        assertEquals("Test 3. Present Perfect", text(openFrom(R.id.b_tests_2), R.id.tvPrompt));
        assertEquals("Test 1. Present Simple or Present Continuous?", text(openFrom(R.id.b_tests_2), R.id.tvPrompt));
    }

    @Test
    public void allRightClearsTheTestsErrorFlag() {
        Frag_Tests screen = openFrom(R.id.b_tests_2);
        String[] answers = {"went", "saw", "wrote", "bought", "took"};
        // Answers are padded with spaces and upper-cased, so marking must trim and ignore case: "
        // WENT " is accepted as "went".
        for (int i = 0; i < answers.length; i++) answer(screen, i + 1, " " + answers[i].toUpperCase() + " ");
        tap(screen, "Check");
        assertEquals("Right answers: 5 / 5", text(screen, R.id.tvResult));
        // A fully right run clears the test's row flag and the error mark of its fifth item.
        assertFalse(QuizState.rowFlags[2]);
        assertFalse(QuizState.errorMarks[2][5]);
    }
}
