/*
 * Holds quiz state in static arrays of 100 rows, with 40 cells per row in the grids, shared by
 * every caller in the process, plus helpers for screen-dependent sizes, padding, dates and
 * marker-to-HTML conversion. The two reset methods clear their grid and the active or pending
 * flag, but each returns early once its date check reports its cut-off as passed. Boolean array
 * elements start as null and are unboxed when tested, so errorMarks and rowFlags must be filled
 * before resetErrorMarks or clearEmptyRows runs.
 */
package top.torlaza.free_grammar;

import android.app.AlertDialog;
import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class QuizState {
  /**
   * Only ever set to false in this class, by resetAnswerMarks.
   */
  public static Boolean active = false;
  /**
   * Set to false by both resetErrorMarks and clearEmptyRows.
   */
  public static Boolean pending = false;
  /**
   * Grids are indexed [row][cell] and their 100 rows line up with the 100-entry row arrays below.
   */
  public static Boolean[][] answerMarks = new Boolean[100][40];
  public static Boolean[][] errorMarks = new Boolean[100][40];
  public static String[][] cellTexts = new String[100][40];
  public static String[][] cellHints = new String[100][40];

  public static String[] titles = new String[100];
  public static String[] subtitles = new String[100];
  public static Boolean[] rowFlags = new Boolean[100];
  public static String[] descriptions = new String[100];
  public static String[] prompts = new String[100];
  public static String[] results = new String[100];
  public static String lastTestNumberKey = "NOMER_POSL_TESTA";

  private static int level = 1;

  public static void resetErrorMarks() {
    // Once the check is true, nothing is cleared, not even pending.
    if (isPastFirstDeadline()) return;
    Boolean flag = false;
    for (int i = 0; i < errorMarks.length; i++) {
      for (int j = 0; j < errorMarks[0].length; j++) {
        // The cell is read before it is cleared, so every cell must already hold a non-null
        // Boolean or unboxing throws.
        if (errorMarks[i][j]) flag = true;
        errorMarks[i][j] = false;
      }
      if (flag) {
        rowFlags[i] = false;
      }
    }
    pending = false;
  }

  public static void resetAnswerMarks() {

    // Once the check is true, neither the grid nor active changes.
    if (isPastSecondDeadline()) return;

    // This loop only writes, so null cells are fine here, and afterwards every cell is false.
    for (int i = 0; i < answerMarks.length; i++) {
      for (int j = 0; j < answerMarks[0].length; j++) {
        answerMarks[i][j] = false;
      }
    }
    active = false;
  }

  // Unflags rows that no longer have any error marks.
  public static void clearEmptyRows() {
    // A flagged row keeps its flag if even one of its 40 cells is true, and both rowFlags[i] and
    // those cells must be non-null. For example, a flagged row with two true cells has a count of
    // 2 and stays flagged.
    for (int i = 0; i < rowFlags.length; i++) {
      if (rowFlags[i]) {
        int errorCount = 0;
        for (int j = 0; j < errorMarks[0].length; j++) {
          if (errorMarks[i][j]) errorCount++;
        }
        if (errorCount == 0) {
          rowFlags[i] = false;
        }
      }
    }
    pending = false;
  }

  /**
   * The dialog must already have built its views, for example after show(), because both lookups
   * are used without a null check. Sizes are in sp and depend on Menu.tabletMarker, for example
   * message 18 and title 20 when it is "600".
   */
  public static void setDialogTextSizes(android.app.AlertDialog dialog, Context context) {
    TextView msgTxt = (TextView) dialog.findViewById(android.R.id.message);
    int fontSize = pickSizeByScreen(14, 16, 18, 20);
    msgTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

    // The title view has no public android.R id, so it is looked up by name in the android
    // package.
    int textViewId = context.getResources().getIdentifier("alertTitle", "id", "android");
    TextView alertTitle = (TextView) dialog.findViewById(textViewId);
    int titleFontSize = pickSizeByScreen(16, 18, 20, 22);
    alertTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleFontSize);
  }

  /**
   * Menu.tabletMarker must be non-null because equals is called on it. Only the exact strings
   * "720", "600" and "480" pick a specific value, and anything else gets the default.
   */
  public static int pickByScreenSize(int defaultValue, int value480, int value600, int value720) {
    if (Menu.tabletMarker.equals("720")) {
      return value720;
    } else if (Menu.tabletMarker.equals("600")) {
      return value600;
    } else if (Menu.tabletMarker.equals("480")) {
      return value480;
    } else {
      return defaultValue;
    }
  }

  /**
   * Makes the same choice as pickByScreenSize and is the one setDialogTextSizes calls.
   */
  public static int pickSizeByScreen(int defaultSize, int size480, int size600, int size720) {
    if (Menu.tabletMarker.equals("720")) {
      return size720;
    } else if (Menu.tabletMarker.equals("600")) {
      return size600;
    } else if (Menu.tabletMarker.equals("480")) {
      return size480;
    } else {
      return defaultSize;
    }
  }

  /**
   * Prepends one "&nbsp;" per missing character. Length is measured on the trimmed text, but the
   * untrimmed text is kept. For example, ("ab", 5) becomes three entities followed by "ab". Text
   * already at or over length is returned as is.
   */
  public static String padLeft(String text, int length) {
    String result = text;
    int currentLength = text.trim().length();
    for (int i = 0; i < length - currentLength; i++) {
      result = "&nbsp;" + result;
    }
    return result;
  }

  /**
   * Mirrors padLeft but appends, so ("ab", 5) gives "ab" followed by three entities. A trailing
   * space is kept but not counted, so ("ab ", 5) also adds three.
   */
  public static String padRight(String text, int length) {
    String result = text;
    int currentLength = text.trim().length();
    for (int i = 0; i < length - currentLength; i++) {
      result = result + "&nbsp;";
    }
    return result;
  }

  public static String currentDate() {
    // Uses the default time zone and yields two digits each for day, month and year, separated by
    // dots.
    return new SimpleDateFormat("dd.MM.yy").format(new Date());
  }

  static int currentMonth() {
    // Zero-based, because Calendar.MONTH counts January as 0.
    return Calendar.getInstance().get(Calendar.MONTH);
  }

  static int currentYear() {
    return Calendar.getInstance().get(Calendar.YEAR);
  }

  // True once the current date is past the fixed cut-off for resetting answer marks.
  static boolean isPastSecondDeadline() {
    // Either test alone is enough. Months compare zero-based, and each Calendar read takes a fresh
    // instance.
    if (currentYear() >= 2030 && currentMonth() > 5) {
      return true;
    }
    if (Calendar.getInstance().get(Calendar.YEAR) >= 2027
        && Calendar.getInstance().get(Calendar.MONTH) >= 7) {
      return true;
    }
    return false;
  }

  // True once the current date is past the fixed cut-off for resetting error marks.
  static boolean isPastFirstDeadline() {
    // Same structure as isPastSecondDeadline, with its own year and month bounds.
    if (currentYear() >= 2026 && currentMonth() > 2) {
      return true;
    }
    if (Calendar.getInstance().get(Calendar.YEAR) >= 2027
        && Calendar.getInstance().get(Calendar.MONTH) >= 6) {
      return true;
    }
    return false;
  }

  /**
   * Writes to the static arrays even though this is an instance method. Each cell gets its row and
   * column in its labels, so row 3, cell 7 becomes "E3_7" with hint "M3_7", and row 3 gets "P3",
   * "D3" and "R3".
   */
  public void fillLabels() {
    String label1 = "E";
    String label2 = "_";
    String label3 = "M";

    for (int i = 0; i < cellTexts.length; i++) {
      prompts[i] = "P" + i;
      descriptions[i] = "D" + i;
      results[i] = "R" + i;
      for (int j = 0; j < cellTexts[0].length; j++) {
        cellTexts[i][j] = label1 + i + label2 + j;
        cellHints[i][j] = label3 + i + label2 + j;
      }
    }
  }

  // Replaces the letter markers (e.g. RR...FF, BB...FF, ZZ...ZZ) with HTML font tags.
  public String toHtml(String original) {
    // Longer markers must be replaced before shorter ones. If "RRR" ran first on "RRRRcatFF", it
    // would match from the first R and capture "Rcat", leaving a stray R inside the red text. The
    // reluctant quantifiers stop at the first closing FF, and '.' does not cross line breaks, so a
    // marker spanning lines is left as is.
    String coloredHtml = original
        .replaceAll("RRRR(.{1,250}?)FF", "<font color='red'>$1</font>")
        .replaceAll("RRR(.{1,250}?)FF", "<font color='red'>$1</font>")
        .replaceAll("[R][R](.{1,250}?)[F][F]", "<font color='#800000'>$1</font>")
        .replaceAll("R(.{1,3})F", "<font color='#800000'>$1</font>")
        .replaceAll("BB(.{1,100}?)FF", "<font color='blue'>$1</font>");

    // "B(.{1,3})F" would match the "BEF" in "BEFORE" and turn its E blue, so the single-letter
    // blue form is skipped for any text containing that word.
    if (!coloredHtml.contains("BEFORE")) {
      coloredHtml = coloredHtml.replaceAll("B(.{1,3})F", "<font color='blue'>$1</font>");
    }

    coloredHtml = coloredHtml.replaceAll("UU(.{1,100}?)FF", "<font color='fuchsia'>$1</font>");
    coloredHtml = coloredHtml.replaceAll("U(.{1,3})F", "<font color='fuchsia'>$1</font>");
    coloredHtml = coloredHtml.replaceAll("GG(.{1,100}?)FF", "<font color='#008000'>$1</font>");
    coloredHtml = coloredHtml.replaceAll("G(.{1,3})F", "<font color='#008000'>$1</font>");
    coloredHtml = coloredHtml.replaceAll("OO(.{1,200}?)FF", "<font color='#800000'>$1</font>");
    coloredHtml = coloredHtml.replaceAll(" O(.{1,3})F", "<font color='#800000'>$1</font>");
    coloredHtml = coloredHtml.replaceAll("DB(.{1,250}?)FF", "<font color='#8A6D3B'>$1</font>");
    coloredHtml = coloredHtml.replaceAll("AA(.{1,350}?)FF","<font color='#aeaeae'><small>$1</small></font>");
    // ZZ both opens and closes the span and produces bold rather than a color.
    coloredHtml = coloredHtml.replaceAll("ZZ(.{1,250}?)ZZ", "<b>$1</b>");
    coloredHtml = coloredHtml.replaceAll("LL(.{1,350}?)FF", "<font color='black'>$1</font>");
    coloredHtml = coloredHtml.replaceAll("OL(.{1,350}?)FF", "<font color='#666666'>$1</font>");
    coloredHtml = coloredHtml.replaceAll("NN(.{1,350}?)FF", "<font color='navy'>$1</font>");
    coloredHtml = coloredHtml.replaceAll("II(.{1,350}?)FF", "<font color='#44003C'>$1</font>");
    coloredHtml = coloredHtml.replaceAll("II(.{1,350}?)FF", "<font color='#44003C'>$1</font>");

    return coloredHtml;
  }
}
