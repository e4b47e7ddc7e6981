/*
 * Static helpers for a tense-learning Android screen set. Chains of String replacements turn plain
 * or marker-tagged English and Russian text into HTML with font, bold and &nbsp; markup, which
 * callers pass to Html.fromHtml. setTenseText is the main path: it takes a template written for
 * one verb, swaps in the verb and tense headings held in Menu's static fields, strips markers
 * through Menu, and runs convertMarkersToHtml (plus colorVerbs for table cells) before setting a
 * TextView. Sizing and padding read Menu.tabletMarker and Menu.fontScale, language and font size
 * live in two private SharedPreferences files, and several dialogs open store or web links.
 * findSpacePositions leaves space indices in static fields that formatLineBreaks reads right after
 * calling it.
 */
package top.torlaza.free_grammar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Most members are static, so callers use them without an instance. The formatting passes are
 * chains of literal String.replace or regex replaceAll calls whose order matters, because a later
 * step can match text or tags that an earlier step inserted.
 */
public class TenseHtml {
	public static Boolean[][] boolMatrix = new Boolean[100][40];
	public static Boolean[][] boolMatrixAlt = new Boolean[100][40];
	public static String[][] stringMatrix = new String[100][40];
	public static String[][] stringMatrixAlt = new String[100][40];
	public static Boolean flag=false;
	public static Boolean defaultFlag=false;
	/**
	 * langPrefs and fontPrefs are reassigned by every call to getSavedLanguage, saveLanguage or
	 * getSavedFontSize, so each holds whichever preferences file was opened last.
	 */
	public static SharedPreferences langPrefs;
	public static SharedPreferences fontPrefs;
    private static int stateMode = 1;
	/**
	 * Incremented by logViewGroupName for each group it logs. Nothing here resets it, so the
	 * number printed keeps growing across traverseViews calls.
	 */
	public static int viewGroupCount = 0;

	// разрешить переносы фраз без пробелов и с одним пробелом, если true
	static boolean breakEnabled;
	/**
	 * Filled by findSpacePositions and read by formatLineBreaks. The indices point into the
	 * trimmed string, and a field beyond the number of spaces counted keeps the value from an
	 * earlier call.
	 */
	private static int firstSpaceIndex, secondSpaceIndex, thirdSpaceIndex;
	// поиск позиций пробелов (пробелы перед "/>" не считаются)
	public static int findSpacePositions(String s1)
	{
		// Trimming first means leading and trailing spaces are never counted and the stored
		// indices refer to the trimmed text, so a caller must use them on trimmed text as well.
		s1=s1.trim();
		int spaces=0, len=s1.length();

		for (int i = 0; i < len; i++) {
			if (s1.charAt(i) == ' ') {
			// A space directly before "/>" belongs to a self-closing tag such as "<br />", so it
			// is skipped. Example: "a b<br />c" counts one space, at index 1.
			if (s1.startsWith("/>", i + 1))
			{
			} else {
				spaces++;
				if(spaces==1) firstSpaceIndex = i;
				else {
					if(spaces==2) secondSpaceIndex = i;
					else {
						if(spaces==3) thirdSpaceIndex = i;
					}
				}
			}
			}
		}
		// Returns the full count, which can be above three, while only the first three positions
		// are recorded.
		return spaces;
	}
	/**
	 * Wraps time expressions in UU…FF markers, which convertMarkersToHtml later turns into fuchsia
	 * text. Most entries end in "\\*", so only an expression written with a literal asterisk after
	 * it is marked; "hardly" has none and is marked wherever it occurs.
	 */
	public static String markTimeAdverbs(String s2){
		String ad;
		List<String> ads=new ArrayList<String>();
		ads.add("never\\*"); ads.add("hardly"); ads.add(" ever\\*"); ads.add("still\\*"); ads.add("since\\*");
		ads.add("all day\\*"); ads.add("then\\*"); ads.add("from … till …\\*"); ads.add("this time tomorrow\\*");
		ads.add("this week\\*"); ads.add("last week\\*"); ads.add("next week\\*"); ads.add("for the whole day\\*");
		ads.add("before\\*"); ads.add("by the time\\*");
		ads.add("when\\*"); ads.add("while\\*"); ads.add("after\\*");

		for (int j = 0; j < ads.size(); j++) {
			ad=ads.get(j);
			// "(?i)" makes the match case-insensitive, but the replacement is built from the list
			// entry, so the marked text takes the list's spelling. In a replacement string "\\*"
			// yields a plain "*". Example: "Never* asked" becomes "UUnever*FF asked".
			s2=s2.replaceAll("(?i)"+ad,
				"UU"+ad+"FF");
		}
		return s2;
	}
	/**
	 * Colours -ing and -ed endings and auxiliaries blue and bold "at"/"by" red. The "ing" wrap
	 * runs first on the raw text, the next two steps undo it inside "during" and "being", and
	 * "being" is then wrapped whole. The "ed" step runs before the red tags are added, so the "ed"
	 * inside "red" in those tags is not wrapped.
	 */
	public static String colorVerbs(String s2)
	{
		return s2.replace("ing", "<font color='blue'>ing</font>")
		.replace("dur<font color='blue'>ing</font>", "during") // исключения
		.replace("be<font color='blue'>ing</font>", "being")   // исключения
		.replace("being", "<font color='blue'>being</font>")
		.replace("ed", "<font color='blue'>ed</font>")
		.replace("<b>at</b>", "<font color='red'><b>at</b></font>")
	    .replace("<b>by</b>", "<font color='red'><b>by</b></font>")
	    .replace("<b>at ...</b>", "<font color='red'><b>at ...</b></font>")
	    .replace("<b>by ...</b>", "<font color='red'><b>by ...</b></font>")
		.replace("have", "<font color='blue'>have</font>")
	    .replace("had", "<font color='blue'>had</font>")
	    .replace("has ", "<font color='blue'>has </font>")
	    .replace("will", "<font color='blue'>will</font>")
	    .replace(" be ", " <font color='blue'>be</font> ")
	    .replace("am", "<font color='blue'>am</font>")
	    .replace(" was ", "<font color='blue'> was </font>")
	    .replace(" is ", "<font color='blue'> is </font>")
	    .replace("been", "<font color='blue'>been</font>");
	}

	/**
	 * "be" is matched only with a following space, which keeps "been" for its own step; the space
	 * stays outside the tag.
	 */
	public static String colorAuxVerbs(String s1)
	{
	    return s1
	    .replace("be ", "<font color='blue'>be</font> ")
	    .replace("been", "<font color='blue'>been</font>")
	    .replace("have", "<font color='blue'>have</font>")	
	    .replace("ed", "<font color='blue'>ed</font>")
	    .replace("ing", "<font color='blue'>ing</font>");
	}


	/**
	 * Lays out one conjugation line: pronouns get extra &nbsp; so the words after "I", "We", "He"
	 * and "You" start in about the same column, then auxiliaries, -ing/-ed endings and "not" are
	 * coloured.
	 */
	static String styleGrammarHtml(String str)	{
        // The shorter the pronoun, the longer its pad: "I" gets three &nbsp;, "We" and "He" two,
        // "You" one.
        String delim1="&nbsp;&nbsp; "; String delim2="&nbsp; "; String delim3="&nbsp;&nbsp;&nbsp; ";

		return str.trim()
		.replace("I ", "I"+delim3)
		.replace("We ", "We"+delim1)
		.replace("we ", "we"+delim1)
		.replace("He ", "He"+delim1)
		.replace("he ", "he"+delim1)
		.replace("You ", "You"+delim2)
		.replace("you ", "you"+delim2)
         .replace("Was", "Was&nbsp;")
         .replace("was", "was&nbsp;")
         .replace("Would", "Would&nbsp;")
         .replace("would", "would&nbsp;")
         .replace("w_d", "would")	
         .replace("Has", "Has&nbsp;")
         .replace("has", "has&nbsp;")
         .replace("Is", "Is&nbsp;")
         .replace("is", "is&nbsp;")
         .replace("Am", "Am&nbsp;")
         .replace("am", "am&nbsp;")
		.replace("do ", "do"+delim1)
		.replace("Do ", "Do"+delim1)
		.replace(" ", "@") // прочие пробелы временно заменяем на @
		.replace("ing", "<font color='blue'>ing</font>")
		.replace("not", "<font color='#800000'>not</font>")
		.replace("ed", "<font color='blue'>ed</font>") 
		.replace("being", "<font color='blue'>being</font>")
		.replace("been", "<font color='blue'>been</font>")
		.replace("would", "<font color='blue'>would</font>")
		.replace("Would", "<font color='blue'>Would</font>")
		.replace("should", "<font color='blue'>should</font>")
		.replace("Should", "<font color='blue'>Should</font>")
        .replace("has", "<font color='blue'>has</font>")
        .replace("Has", "<font color='blue'>Has</font>")
		.replace("Does", "<font color='blue'>Does</font>")
		.replace("does", "<font color='blue'>does</font>")
		.replace("Do&nbsp;", "<font color='blue'>Do&nbsp;</font>")
		.replace("do&nbsp;", "<font color='blue'>do&nbsp;</font>")
		.replace("Did", "<font color='blue'>Did</font>")
		.replace("did", "<font color='blue'>did</font>")
		.replace("will", "<font color='blue'>will</font>")
		.replace("Will", "<font color='blue'>Will</font>")
		.replace("have", "<font color='blue'>have</font>")
		.replace("Have", "<font color='blue'>Have</font>")
		.replace("had", "<font color='blue'>had</font>")
		.replace("Had", "<font color='blue'>Had</font>")
		.replace("has", "<font color='blue'>has</font>")
		.replace("Has", "<font color='blue'>Has</font>")
	    .replace("be", "<font color='blue'>be</font>")
	    .replace("am", "<font color='blue'>am</font>")
	    .replace("Am", "<font color='blue'>Am</font>")
	    .replace("is", "<font color='blue'>is</font>")
	    .replace("Is", "<font color='blue'>Is</font>")
	    .replace("are", "<font color='blue'>are</font>")
	    .replace("Are", "<font color='blue'>Are</font>")
	    .replace("was", "<font color='blue'>was</font>")
	    .replace("Was", "<font color='blue'>Was</font>")
	    .replace("were", "<font color='blue'>were</font>")
	    .replace("Were", "<font color='blue'>Were</font>")
	    .replace("sh…ld", "<font color='blue'>sh…ld</font>")
	    .replace("works", "work<font color='blue'>s</font>")
		.replace("@", "<small>&nbsp;</small>"); // прочие пробелы заменяем на <small>&nbsp;</small>		
	}
	/**
	 * Same colouring as styleGrammarHtml without the column padding or space handling. Here "w_d"
	 * is expanded first, so the resulting "would" is coloured like any other.
	 */
	public static String colorNegativeAndAux(String str)	{	return str.trim()
		.replace("w_d", "would")	
		.replace("not", "<font color='#800000'>not</font>")
		.replace("ing", "<font color='blue'>ing</font>")
		.replace("ed", "<font color='blue'>ed</font>") 
		.replace("being", "<font color='blue'>being</font>")
		.replace("been", "<font color='blue'>been</font>")
		.replace("would", "<font color='blue'>would</font>")
		.replace("Would", "<font color='blue'>Would</font>")
		.replace("should", "<font color='blue'>should</font>")
		.replace("Should", "<font color='blue'>Should</font>")
        .replace("has", "<font color='blue'>has</font>")
        .replace("Has", "<font color='blue'>Has</font>")
		.replace("Does", "<font color='blue'>Does</font>")
		.replace("does", "<font color='blue'>does</font>")
		.replace("Do&nbsp;", "<font color='blue'>Do&nbsp;</font>")
		.replace("do&nbsp;", "<font color='blue'>do&nbsp;</font>")
		.replace("Did", "<font color='blue'>Did</font>")
		.replace("did", "<font color='blue'>did</font>")
		.replace("will", "<font color='blue'>will</font>")
		.replace("Will", "<font color='blue'>Will</font>")
		.replace("have", "<font color='blue'>have</font>")
		.replace("Have", "<font color='blue'>Have</font>")
		.replace("had", "<font color='blue'>had</font>")
		.replace("Had", "<font color='blue'>Had</font>")
		.replace("has", "<font color='blue'>has</font>")
		.replace("Has", "<font color='blue'>Has</font>")
	    .replace("be", "<font color='blue'>be</font>")
	    .replace("am", "<font color='blue'>am</font>")
	    .replace("Am", "<font color='blue'>Am</font>")
	    .replace("is", "<font color='blue'>is</font>")
	    .replace("Is", "<font color='blue'>Is</font>")
	    .replace("are", "<font color='blue'>are</font>")
	    .replace("Are", "<font color='blue'>Are</font>")
	    .replace("was", "<font color='blue'>was</font>")
	    .replace("Was", "<font color='blue'>Was</font>")
	    .replace("were", "<font color='blue'>were</font>")
	    .replace("Were", "<font color='blue'>Were</font>")
	    .replace("sh…ld", "<font color='blue'>sh…ld</font>")
        .replace("works", "work<font color='blue'>s</font>");

	}
	// формирование предложения с сокращенной формой
	public static String formatContractionsHtml(String str)	{return str.trim()	
		.replace("I ", "I"+"&nbsp;&nbsp;&nbsp; ")
		.replace("We ", "We"+"&nbsp;&nbsp; ")
		.replace("we ", "we"+"&nbsp;&nbsp; ")
		.replace("He ", "He"+"&nbsp;&nbsp; ")
		.replace("he ", "he"+"&nbsp;&nbsp; ")
		.replace("You ", "You"+"&nbsp; ")
		.replace("you ", "you"+"&nbsp; ")
		.replace("I'll ", "I'll"+"&nbsp;&nbsp;&nbsp; ")
		.replace("We'll ", "We'll"+"&nbsp;&nbsp; ")
		.replace("You'll ", "You'll"+"&nbsp; ")
		.replace("He'll ", "He'll"+"&nbsp;&nbsp; ")
		.replace("I'd ", "I'd"+"&nbsp;&nbsp;&nbsp; ")
		.replace("We'd ", "We'd"+"&nbsp;&nbsp; ")
		.replace("You'd ", "You'd"+"&nbsp; ")
		.replace("He'd ", "He'd"+"&nbsp;&nbsp; ")
		.replace("I'm ", "I'm"+"&nbsp;&nbsp;&nbsp;&nbsp; ")
		.replace("We're ", "We're"+"&nbsp;&nbsp; ")
		.replace("You're ", "You're"+"&nbsp; ")
		.replace("He's ", "He's"+"&nbsp;&nbsp;&nbsp; ")
		.replace("I've ", "I've"+"&nbsp;&nbsp;&nbsp; ")
		.replace("We've ", "We've"+"&nbsp;&nbsp; ")
		.replace("You've ", "You've"+"&nbsp; ")
         .replace("wouldn't ", "wouldn't&nbsp; ")
         .replace("hasn't ", "hasn't&nbsp; ")
         .replace("was ", "was&nbsp; ")
         .replace("wasn't ", "wasn't&nbsp; ")
		 .replace(" ", "@") // прочие пробелы заменяем на @	
		.replace("wouldn't", "<font color='#800000'>wouldn't</font>")
		.replace("shouldn't", "<font color='#800000'>shouldn't</font>")
		.replace("don't", "<font color='#800000'>don't</font>")
		.replace("won't", "<font color='#800000'>won't</font>")
		.replace("didn't", "<font color='#800000'>didn't</font>")
		.replace("doesn't", "<font color='#800000'>doesn't</font>")
		.replace("hadn't", "<font color='#800000'>hadn't</font>")
		.replace("hasn't", "<font color='#800000'>hasn't</font>")
	    .replace("haven't", "<font color='#800000'>haven't</font>")
		.replace("wasn't", "<font color='#800000'>wasn't</font>")
	    .replace("weren't", "<font color='#800000'>weren't</font>")
	    .replace("isn't", "<font color='#800000'>isn't</font>")
		.replace("'m", "<font color='blue'>'m</font>")
		.replace("'re", "<font color='blue'>'re</font>")
		.replace("'s", "<font color='blue'>'s</font>")
	    .replace("'ll", "<font color='blue'>'ll</font>")
	    .replace("'d", "<font color='blue'>'d</font>")
	    .replace("'ve", "<font color='blue'>'ve</font>")
		.replace("ed", "<font color='blue'>ed</font>") 
		.replace("ing", "<font color='blue'>ing</font>")
		.replace("be&", "<font color='be&'>be@</font>")
		.replace("not", "<font color='#800000'>not</font>")
	    .replace("have", "<font color='blue'>have</font>")
	    .replace("had", "<font color='blue'>had</font>")
	    .replace("was", "<font color='blue'>was</font>")
	    .replace("were", "<font color='blue'>were</font>")
        .replace("works", "work<font color='blue'>s</font>")
	    .replace("been", "<font color='blue'>been</font>")
		 .replace("@", "<small>&nbsp;</small>"); // @ заменяем на <small>&nbsp;</small>
	}
	/**
	 * Phrase-level colouring. Patterns that join an ending and a preposition ("ing at", "ed at")
	 * run before the plain ending and preposition steps so that each pair is tagged together.
	 * Later steps undo matches inside fixed words: "interesting " is first cut to "interest<font
	 * color='blue'>ing </font>" and then restored, and the same is done for "structured",
	 * "connected", "Everything", "just an example", "at all", "at once" and "for all".
	 */
	public static String colorPhrases(String s1)
	{
	    return s1.replace("ing at", "<font color='blue'>ing</font> <font color='red'>at</font>")
		.replace("ing for", "<font color='blue'>ing</font> <font color='red'>for</font>")
		.replace("ed at", "<font color='blue'>ed</font> <font color='red'>at</font>")
		.replace("ing ", "<font color='blue'>ing </font>").replace("be<font color='blue'>ing </font>", "being ")	
		.replace("being", "<font color='blue'>being</font>")
		.replace(" at ", "<font color='red'> at </font>")
		.replace(" did not ", "<font color='blue'> did not </font>")
		.replace("forgotten", "<font color='blue'>forgotten</font>")
		.replace("was not", "<font color='blue'>was not</font>")
		.replace(" just ", "<font color='red'> just </font>")
		.replace("<font color='red'> just </font>an example",
				" just an example")	
		.replace("right now", "<font color='red'>right now</font>")
		.replace(" am ", "<font color='blue'> am </font>")
		.replace("will", "<font color='blue'>will</font>")
		.replace("ed.", "<font color='blue'>ed.</font>")
		.replace("ed ", "<font color='blue'>ed </font>")
		.replace(" for ", "<font color='red'> for </font>")
		.replace("structur<font color='blue'>ed </font>", "structured ")
		.replace("connect<font color='blue'>ed.</font>", "connected.")
		.replace("<font color='blue'>will</font><font color='red'> just </font>", "will just ")
		.replace("interest<font color='blue'>ing </font>", "interesting ")
		.replace("Everyth<font color='blue'>ing </font>", "Everything ")
		.replace("<font color='red'> at </font>all", " at all")
		.replace("<font color='red'> at </font>once", " at once")
		.replace("<font color='red'> for </font>all", " for all")
	    .replace(" have ", "<font color='blue'> have </font>")
	    .replace(" had ", "<font color='blue'> had </font>")
	    .replace(" has ", "<font color='blue'> has </font>")
	    .replace(" be ", "<font color='blue'> be </font> ")
	    .replace(" was ", "<font color='blue'> was </font>")
	    .replace("been ", "<font color='blue'>been </font>")
	    .replace(" by ", "<font color='red'> by </font>");
	}
	
	// подсветка названий времен
	public static String colorTenseNames(String s3)
	{
		// Marks up tense names and formula tokens: "+ing" green, "being"/"been" red, forms of
		// "have" blue, forms of "be" dark blue, the tokens R1, R2, I1–I3 and "S " bold, and the
		// tense words brown. Each step is a plain substring replace, so a short word is also
		// tagged inside a longer word that contains it.
		return s3.replace("+ing", "+<font color='#008000'>ing</font>")
		.replace("being", "<font color='red'>being</font>")
		.replace("been", "<font color='red'>been</font>")
		.replace("will have", "<font color='blue'>will have</font>")
		.replace("have", "<font color='blue'>have</font>")
		.replace("had", "<font color='blue'>had</font>")
		.replace("has", "<font color='blue'>has</font>")
		.replace("To Have", "<font color='blue'>To Have</font>") 
		
		.replace("will be", "<font color='#00006b'>will be</font>")
		.replace(" be ", "<font color='#00006b'> be </font>")
		.replace("am", "<font color='#00006b'>am</font>")
		.replace("was", "<font color='#00006b'>was</font>")
		.replace("were", "<font color='#00006b'>were</font>")
		.replace("is", "<font color='#00006b'>is</font>")
		.replace("are", "<font color='#00006b'>are</font>")
		.replace("To Be", "<font color='#00006b'>To Be</font>") 
		
		.replace("R2", "<b>R2</b>")
		.replace("R1", "<b>R1</b>")
		.replace("I1", "<b>I1</b>") 
		.replace("I2", "<b>I2</b>") 
		.replace("I3", "<b>I3</b>") 
		.replace("S ", "<b>S </b>") 
		.replace("PRESE<b>N</b>T", "<font color='#800000'>PRESENT</font>") // #800000 - коричневый
		.replace("PAST", "<font color='#800000'>PAST</font>") 
		.replace("FUTURE", "<font color='#800000'>FUTURE</font>") 
		.replace("Simple", "<font color='#800000'>Simple</font>") 
		.replace("Perfect", "<font color='#800000'>Perfect</font>") 
		.replace("Continuous", "<font color='#800000'>Continuous</font>");
	}
	// выдает Тост с просьбой обновить приложение и возвращает true, если срок работы истек
	static boolean checkSecurityExpiry(Context context) {
		String textUpdate;
		DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
		// Formatting the date as a yyyyMMdd integer makes a later day always the larger number, so
		// days compare by plain integer order.
		Integer startDate = Integer.parseInt(dateFormat.format(new Date())); // получаем текущую дату

		Calendar cal = Calendar.getInstance();
		int yearCurrent = cal.get(Calendar.YEAR);
		int monthCurrent = cal.get(Calendar.MONTH);
		// Both values used in the first branch are drawn at random on each call, so that branch
		// can fire on one call and not the next; Calendar.MONTH is zero-based, January being 0.
		int monthStartOne = 1 + (new Random().nextInt(5)); // месяц проверки
		int dayStartOne = (new Random().nextInt(99))+1;  // 1-99
		// Three branches on fixed year and month thresholds each pick a message with its own code;
		// the date comparison below runs only when none of them applies.
		if(yearCurrent >= 2027 && monthCurrent > monthStartOne && dayStartOne > 6) {
            textUpdate = "Android security updated. Update the App please... (Code=1)";
		} else if(yearCurrent >= 2026 && monthCurrent > 11) {
            textUpdate = "Android security updated. Update the App please... (Code=2)";
		} else if(yearCurrent >= 2030) {
            textUpdate = "Android security updated. Update the App please... (Code=3)";
		} else {
			int r2=(int)(Math.random()*100);
			Integer numbDateCurrent = Integer.parseInt(dateFormat.format(new Date()));
			int difference;
			// r2 lies in 0–99, giving four bands of offset: below 15, 15–39, 40–84 and 85–99, so
			// the limit compared below changes between calls.
			if (r2 < 15) difference = 10129190;
			else if (r2 < 40) difference = 10130190;
			else if (r2 < 85) difference = 10139190;
			else difference = 10140190;

			// The two readings of today's date differ only when the day changes between the two
			// calls to new Date().
			if(startDate.compareTo(numbDateCurrent)!=0) {
                textUpdate = "Android security updated. Update the App please... (Code=4)";
			} else {
				// Returns false and shows nothing while today's number is at most the chosen
				// offset plus 10121012; otherwise it falls through to the toast with code 5.
				if (startDate.compareTo(Integer.valueOf(difference + 10121012)) <= 0) {
					return false;
				}
				textUpdate = "Android security updated. Update the App please... (Code=5)";
			}
		}
		// Every path that reaches this point shows the chosen message as a long toast and returns
		// true.
		Toast.makeText(context, textUpdate, Toast.LENGTH_LONG).show();
		return true;
	}
	// замена маркеров разметки на HTML-теги цвета
	public static String convertMarkersToHtml(String s1)
	{
	    // Each marker pair wraps a span in a font colour. Longer markers run before their shorter
	    // prefixes (QQ2 before QQ; RRRR, RRR, RR, then R?F; BBB, BB, then B?F), since the shorter
	    // pattern would otherwise consume part of the longer marker. Spans are non-greedy and
	    // length-limited, so a marker closes at the nearest closing pair in range, and an opening
	    // marker with no close in range is not converted by that step.
	    String s2 =
		s1.replaceAll("YY(.{1,350}?)FF", "<font color='#808080'>$1</font>")
		.replaceAll("QQ2(.{1,60}?)QQ2", "<font color='#3F3F3F'>$1</font>")
		.replaceAll("QQ(.{1,160}?)QQ", "<b><font color='#008000'>$1</font></b>") // Dark Green
		.replaceAll("RRRR(.{1,250}?)FF", "<font color='red'>$1</font>")
		.replaceAll("RRR(.{1,250}?)FF", "<font color='red'>$1</font>")
		.replaceAll("[R][R](.{1,250}?)[F][F]", "<font color='#800000'>$1</font>")
		.replaceAll("R(.{1,3})F", "<font color='#800000'>$1</font>")
		.replaceAll("BBB(.{1,100}?)FF", "<font color='#BA0000FF'>$1</font>")
	    .replaceAll("BB(.{1,100}?)FF", "<font color='blue'>$1</font>");
	    // In "BEFORE" the pattern B(.{1,3})F would match "BEF" and yield "<font
	    // color='blue'>E</font>ORE", so when that word appears the short blue marker is skipped
	    // for the whole string.
	    if (!s2.contains("BEFORE")) {
	    	s2 = s2.replaceAll("B(.{1,3})F", "<font color='blue'>$1</font>");
	    }
	    // Same scheme for the U, G and O markers. " O(.{1,3})F" needs a leading space and drops it
	    // from the output, AA spans are also set small, and ZZ…ZZ only makes text bold.
	    return s2
	    .replaceAll("UU(.{1,100}?)FF", "<font color='fuchsia'>$1</font>")
		.replaceAll("U(.{1,3})F", "<font color='fuchsia'>$1</font>")
	    .replaceAll("GG(.{1,100}?)FF", "<font color='#008000'>$1</font>")
	    .replaceAll("G(.{1,3})F", "<font color='#008000'>$1</font>")

	    .replaceAll("OO(.{1,200}?)FF", "<font color='#800000'>$1</font>")
	    .replaceAll(" O(.{1,3})F", "<font color='#800000'>$1</font>")
		.replaceAll("DB(.{1,250}?)FF", "<font color='#8A6D3B'>$1</font>")
		.replaceAll("AA(.{1,350}?)FF", "<font color='#aeaeae'><small>$1</small></font>")
		.replaceAll("ZZ(.{1,250}?)ZZ", "<b>$1</b>")
		.replaceAll("LL(.{1,350}?)FF", "<font color='black'>$1</font>")
		.replaceAll("OL(.{1,350}?)FF", "<font color='#666666'>$1</font>")
		.replaceAll("NN(.{1,350}?)FF", "<font color='navy'>$1</font>")
		.replaceAll("II(.{1,350}?)FF", "<font color='#44003C'>$1</font>")
		.replaceAll("II(.{1,350}?)FF", "<font color='#44003C'>$1</font>");
	}
	/**
	 * Values are raw pixels, as setMinHeight and setPadding take them. List item 3 gets fixed
	 * padding and returns early; every other item falls through to the shared call at the end with
	 * the rule values. Example: on a phone, item 1 gets min height 58 and padding 6, 22, 6, 22.
	 */
	static void setButtonPadding(Button b1, int listItemNo){
		int topBottomRule, leftRightRule;
		if (Menu.tabletMarker.equals("0")) /* телефон */ {
			b1.setMinHeight(58);
			if(listItemNo==3) {
				b1.setPadding(10, 20, 10, 20);
				return;
			}
			leftRightRule = 6; topBottomRule = 22;
		}
		else	// планшеты
		{
				  b1.setMinHeight(75);
				  if(listItemNo==3) {
					    b1.setPadding(20, 20, 20, 20);
					    return;
				  }
				  leftRightRule = 15; topBottomRule = 30;
		}
		b1.setPadding(leftRightRule, topBottomRule, leftRightRule, topBottomRule);
	}
	/**
	 * Sets a TextView's size in pixels to the larger of defaultSize and the size from
	 * computeTextSize; v2 must be a TextView, as it is cast. Example: computed 18 px with default
	 * 20 px gives 20 px.
	 */
	static void adjustTextSize(View v2, float defaultSize) {
	          int idView=v2.getId();
	          // A view without an id gets an empty name instead of a resource lookup, which
	          // would fail.
	          String ResourceName=(idView == View.NO_ID ? "" : v2.getResources().getResourceEntryName(idView));
	
	          float initialSize = computeTextSize(v2, ResourceName);
	          // On phones with font scale above 1.21, long labels are shortened. The replacements
	          // run in order, so "Perfect Continuous" first becomes "Perfect Cont." and then
	          // "Perf.Cont.".
	          if(Menu.fontScale>1.21f && Menu.tabletMarker.equals("0")) {
	          TextView tv=(TextView) v2;
	          String strTxView=tv.getText().toString();
	          strTxView=strTxView.replace("<b>at</b> the moment","<b>at</b> the mom.");
	          strTxView=strTxView.replace("Continuous","Cont.");
	          strTxView=strTxView.replace("Perfect Cont.","Perf.Cont.");
	          tv.setText(strTxView);
	          }
	          float finalSize = (defaultSize > initialSize ? defaultSize : initialSize);
	          ((TextView) v2).setTextSize(TypedValue.COMPLEX_UNIT_PX, finalSize);
	}
	/**
	 * Fisher–Yates shuffle in place: each position from the end swaps with a random index at or
	 * below it, which gives every order the same chance. Arrays of length 0 or 1 are left as they
	 * are.
	 */
	static void shuffleStrings(String[] strings) {
		Random rand = new Random();
		// Start from the last element and swap one by one
		for (int b=strings.length-1; b > 0; b--) {
			// Pick a random index from 0 to b
			int j = rand.nextInt(b + 1);
			String temp = strings[j];
			strings[j] = strings[b];
			strings[b] = temp;
		}
	}
    // Заполнение TextView
	public static void setTenseText(View v,String layout,int textViewId,int index,String str20) {
        // Fills TextView textViewId inside v from template str20, which is written for
        // "ask"/"спрашиваю". The current verbs from Menu are substituted, tense headings are
        // replaced by Menu's phrases for the layout ("Pres", "Past" or "Futu") and row index 1–7,
        // then markers are stripped or kept and the result is shown as HTML. Menu.setPhraseSet
        // runs with the current Russian verb before any Menu phrase field is read.
        TextView t1=v.findViewById(textViewId);
        Menu.setPhraseSet(Menu.currentVerbRU);

        String str1;
        // The passive "never asked" line is swapped as a whole, Russian and English together, for
        // each known verb. currentVerbRU holds one value, so at most one of these checks matches;
        // an unlisted verb keeps the template line.
        if(Menu.currentVerbRU.equals("говорю"))
	        str1=str20.replace("меня никогда не спрашивают: I am never asked",
	                "мне никогда не говорят:     I am never told");
    	else str1=str20;

        if(Menu.currentVerbRU.equals("плачу"))
	        str1=str1.replace("меня никогда не спрашивают: I am never asked",
	                "мне никогда не платят:      I am never paid");
			
	    if(Menu.currentVerbRU.equals("даю"))
	        str1=str1.replace("меня никогда не спрашивают: I am never asked",
	                "мне никогда не дают:        I am never given");
	    if(Menu.currentVerbRU.equals("разрешаю"))
	        str1=str1.replace("меня никогда не спрашивают: I am never asked",
	                "мне никогда не разрешают:   I am never allowed");		
	    if(Menu.currentVerbRU.equals("приглашаю"))
	        str1=str1.replace("меня никогда не спрашивают: I am never asked",
	                "меня никогда не приглашают: I am never invited");			

	    if(Menu.currentVerbRU.equals("посылаю"))
	        str1=str1.replace("меня никогда не спрашивают: I am never asked",
	                "меня никогда не посылают:   I am never sent");	
	    if(Menu.currentVerbRU.equals("встречаю"))
	        str1=str1.replace("меня никогда не спрашивают: I am never asked",
	                "меня никогда не встречают:  I am never met");	
	    if(Menu.currentVerbRU.equals("выбираю"))
	        str1=str1.replace("меня никогда не спрашивают: I am never asked",
	                "меня никогда не выбирают:   I am never chosen");	
	    if(Menu.currentVerbRU.equals("обманываю"))
	        str1=str1.replace("меня никогда не спрашивают: I am never asked",
	                "меня никогда не обманывают: I am never deceived");	
			
        // Within each layout, index picks which Menu heading replaces the Russian heading, then
        // the English template form is replaced by the form Menu gives for the current verb.
        if(layout.equals("Pres")) {
			if(index == 1) { str1=str1.replace("спрашиваю", Menu.currentVerbRU); }
			if(index == 3)	{ str1=str1.replace("Я спросил", Menu.presentPerfect); }
			if(index == 4)	{ str1=str1.replace("Я спрашиваю", Menu.presentPerfectContinuous);
			  if(Menu.currentVerbRU.equals("говорю")) str1=str1.replace("всех","всем");				
			} 
			if(index == 5)	{ str1=str1.replace("Меня спрашивают/спросили", Menu.passivePresentSimple); }
			if(index == 6)	{ str1=str1.replace("Меня спрашивают", Menu.passivePresentContinuous); }
			if(index == 7)	{ str1=str1.replace("Меня спросилиX3/попросилиX4", Menu.passivePresentPerfect); }
			//------------------------------------------------
			if(index == 1) { str1=str1.replace("ask", Menu.currentVerbEN); }
			if(index == 2) { str1=str1.replace("asking", Menu.ingForm(Menu.currentVerbEN)); }
			if(index == 3) { str1=str1.replace("asked", Menu.pastParticiple(Menu.currentVerbEN)); }
			if(index == 4) { str1=str1.replace("asking", Menu.ingForm(Menu.currentVerbEN)); }
			// "asked" is replaced before "ask"; in the other order "asked" would become the base
			// verb followed by "ed". Example with "pay": "asked" becomes
			// Menu.pastParticiple("pay") first, and only then does the remaining "ask" become
			// "pay".
			if(index == 5) { str1=str1.replace("asked", Menu.pastParticiple(Menu.currentVerbEN));
	 						 str1=str1.replace("ask", Menu.currentVerbEN); }
			if(index == 6) { str1=str1.replace("asked", Menu.pastParticiple(Menu.currentVerbEN));
	 						 str1=str1.replace("asking", Menu.ingForm(Menu.currentVerbEN)); }
			if(index == 7) { str1=str1.replace("asked", Menu.pastParticiple(Menu.currentVerbEN)); }
		}
					
        // In the Past layout, row 1 uses Menu.pastSimple for the English verb instead of the base
        // form.
        if(layout.equals("Past")) {
			if(index == 1) { str1=str1.replace("Я спросил/спрашивал", Menu.pastSimple); }
			if(index == 2) { str1=str1.replace("Я спрашивал", Menu.pastContinuous); }
			if(index == 3) { str1=str1.replace("Я спросил", Menu.pastPerfect); }
			if(index == 4) { str1=str1.replace("Я спрашивал", Menu.pastPerfectContinuous); }
			if(index == 5) { str1=str1.replace("Меня спросили/спрашивали", Menu.passivePastSimple); }
			if(index == 6) { str1=str1.replace("Меня спрашивали", Menu.passivePastContinuous); }
			if(index == 7) { str1=str1.replace("Меня спросили/опросили", Menu.passivePastPerfect); }
			//------------------------------------------------
			if(index == 1) { str1=str1.replace("asked", Menu.pastSimple(Menu.currentVerbEN)); }
			if(index == 2) { str1=str1.replace("asking", Menu.ingForm(Menu.currentVerbEN)); }
			if(index == 3) { str1=str1.replace("asked", Menu.pastParticiple(Menu.currentVerbEN)); }
			if(index == 4) { str1=str1.replace("asking", Menu.ingForm(Menu.currentVerbEN)); }
			if(index == 5) { str1=str1.replace("asked", Menu.pastParticiple(Menu.currentVerbEN)); }
			if(index == 6) { str1=str1.replace("asked", Menu.pastParticiple(Menu.currentVerbEN));
	 						 str1=str1.replace("asking", Menu.ingForm(Menu.currentVerbEN)); }
			if(index == 7) { str1=str1.replace("asked", Menu.pastParticiple(Menu.currentVerbEN)); }
		}
        if(layout.equals("Futu")) {
			if(index == 1) { str1=str1.replace("Я спрошу/буду спрашивать", Menu.futureSimple); }
			if(index == 2) { str1=str1.replace("Я буду спрашивать", Menu.futureContinuous); }
			if(index == 3) { str1=str1.replace("Я спрошу", Menu.futurePerfect); }
			if(index == 4) { str1=str1.replace("Я буду спрашивать", Menu.futurePerfectContinuous); }
			if(index == 5) { str1=str1.replace("Меня спросят/будут спрашивать", Menu.passiveFutureSimple); }
			if(index == 6) { str1=str1.replace("Меня будут спрашивать", Menu.passiveFutureContinuous); }
			if(index == 7) { str1=str1.replace("Меня спросят", Menu.passiveFuturePerfect); }
			//------------------------------------------------
			if(index == 1) { str1=str1.replace("ask", Menu.currentVerbEN); }
			if(index == 2) { str1=str1.replace("asking", Menu.ingForm(Menu.currentVerbEN)); }
			if(index == 3) { str1=str1.replace("asked", Menu.pastParticiple(Menu.currentVerbEN)); }
			if(index == 4) { str1=str1.replace("asking", Menu.ingForm(Menu.currentVerbEN)); }
			if(index == 5) { str1=str1.replace("asked", Menu.pastParticiple(Menu.currentVerbEN));
	 						 str1=str1.replace("ask", Menu.currentVerbEN); }
			if(index == 6) { str1=str1.replace("asked", Menu.pastParticiple(Menu.currentVerbEN));
	 						 str1=str1.replace("asking", Menu.ingForm(Menu.currentVerbEN)); }
			if(index == 7) { str1=str1.replace("asked", Menu.pastParticiple(Menu.currentVerbEN)); }
		}
		// --- Выделение времен в таблицах из этого списка
		int j=0; boolean flagStylesTable;
        // The 21 tense table cells; a text view in this list also goes through colorVerbs before
        // its markers are converted.
        int[] pe={
        	    R.id.textView11,R.id.textView13,R.id.textView15,R.id.textView17,
        	    R.id.textView11pv,R.id.textView13pv,R.id.textView15pv,
                R.id.textView21,R.id.textView23,R.id.textView25,R.id.textView27,
                R.id.textView21pv,R.id.textView23pv,R.id.textView25pv,
                R.id.textView31,R.id.textView33,R.id.textView35,R.id.textView37,
                R.id.textView31pv,R.id.textView33pv,R.id.textView35pv};
        // Linear search: on a match j is set to 22 and the loop is left, otherwise it stops at 21,
        // so j > 21 means found. Example: textView23 sits at index 8, so j becomes 22 and the flag
        // is true.
        outer2:
        for(;j<21;){
        if(textViewId==pe[j]) { j=22; break outer2;
        }
        j=j+1; }
        if(j>21) { flagStylesTable=true; } else { flagStylesTable=false; }

        // In the first three rows the participle "спрашивающий" and any remaining "спрашиваю" are
        // swapped for the current verb's forms.
        if(index == 1||index == 2||index == 3) { 
      	  if(Menu.currentVerbRU.equals("говорю")) {str1=str1.replace("спрашивающий", "говорящий"); }
    	  if(Menu.currentVerbRU.equals("плачу")) {str1=str1.replace("спрашивающий", "платящий"); }
    	  if(Menu.currentVerbRU.equals("даю")) {str1=str1.replace("спрашивающий", "дающий"); }
    	  if(Menu.currentVerbRU.equals("разрешаю")) {str1=str1.replace("спрашивающий", "разрешающий"); }
    	  if(Menu.currentVerbRU.equals("приглашаю")) {str1=str1.replace("спрашивающий", "приглашающий"); }
    	  
    	  if(Menu.currentVerbRU.equals("посылаю")) {str1=str1.replace("спрашивающий", "посылающий"); }
		  					 if(Menu.currentVerbRU.equals("встречаю")) {str1=str1.replace("спрашивающий", "встречающий"); }
		  					 if(Menu.currentVerbRU.equals("выбираю")) {str1=str1.replace("спрашивающий", "выбирающий"); }
		  					 if(Menu.currentVerbRU.equals("обманываю")) {str1=str1.replace("спрашивающий", "обманывающий"); }
	        str1=str1.replace("спрашиваю", Menu.currentVerbRU);
	        }

	        // These bracketed hints belong only to the default verb and are removed for any other.
	        if(!Menu.currentVerbRU.equals("спрашиваю")) {
	       	str1=str1.replace("[всех, об одном и том же]", ""); }
	        
	        if(!Menu.currentVerbRU.equals("спрашиваю")) {
	       	str1=str1.replace("[пока было у кого спрашивать]", ""); }

	        if(!Menu.currentVerbEN.equals("ask")) {
	       	str1=str1.replace("[everyone, about the same]", ""); }
	         
	        // Adds a bracketed object after certain headings. These steps run for every verb and
	        // change only text that holds the exact heading with its QQ markers.
	        str1=str1.replace("QQЯ буду разрешатьQQ",
	        				  "QQЯ буду разрешатьQQ [это] ");
	        str1=str1.replace("QQМне будут разрешать/позволятьQQ",
	        				  "QQМне будут разрешать/позволятьQQ [делать это] ");
	        str1=str1.replace("QQЯ рассказываюQQ",
			  "QQЯ рассказываюQQ [об этом]");
	        str1=str1.replace("QQМне говорятQQ",
			  "QQМне говорятQQ [об этом]");
	        str1=str1.replace("QQМне сказалиQQ",
				  "QQМне сказалиQQ [об этом]");
	        str1=str1.replace("QQЯ говорил/рассказывалQQ",
				  "QQЯ говорил/рассказывалQQ [об этом]");
	        str1=str1.replace("QQЯ разрешал/позволялQQ",
				  "QQЯ разрешал/позволялQQ [это]");
	        str1=str1.replace("QQЯ разрешилQQ",
				  "QQЯ разрешилQQ [это]");
	        	
			// убираем лишние пробелы перед знаками препинания и после "("
		    str1=str1.replaceAll("[ ]*[.][ ]",". "); 
		    // Spaces before commas, semicolons and ")" and after "(" are dropped, and a period
		    // loses the spaces before it only when a space follows it. Example: "ask ( me ) ,
		    // then" becomes "ask (me), then".
		    str1=str1.replaceAll("[ ]*[,]",","); 
		    str1=str1.replaceAll("[ ]*[;]",";");
		    str1=str1.replaceAll("[ ]*[)]",")");
		    str1=str1.replaceAll("[(][ ]*","(");
		   	Spanned spanned;

			// Which Menu stripping method runs depends on Menu.constructionsOpened. Stripping
			// happens before convertMarkersToHtml, so only the markers it leaves become colour.
			if(Menu.constructionsOpened)	{	str1=Menu.stripMarkerRanges(str1);	}
			else                        {	str1=Menu.stripSimpleMarkers(str1);	}
			if(flagStylesTable)	{	spanned = Html.fromHtml(convertMarkersToHtml(colorVerbs(str1)));	} else
								{	spanned = Html.fromHtml(convertMarkersToHtml(str1)); } // основная обработка шаблонов таблиц
			 t1.setText(spanned);
    }
	/**
	 * The dialog cannot be closed by back or an outside touch; its one button cancels it.
	 */
	static void showErrorDialog(String m,Context context) {
		AlertDialog.Builder b = new AlertDialog.Builder(context);
		b.setTitle("\"ERROR\"") .setIcon(R.drawable.virgo)
		.setCancelable(false) .setMessage(m) .setNegativeButton("ОК",
		new DialogInterface.OnClickListener() { public void
		onClick(DialogInterface dialog, int id) { dialog.cancel(); } });
		AlertDialog alert1 = b.create(); alert1.show();
	}
	/**
	 * Returns -1 when no size has been saved in the "MyPref_SHRIFT" file.
	 */
	public static float getSavedFontSize(Context con){
		fontPrefs = con.getSharedPreferences("MyPref_SHRIFT",Context.MODE_PRIVATE);
		return fontPrefs.getFloat("",-1);
	}
	/**
	 * Reads the same file and key that saveLanguage writes; returns an empty string when nothing
	 * is stored.
	 */
	public static String getSavedLanguage(Context con){
		langPrefs = con.getSharedPreferences("MyPref_LANG",Context.MODE_PRIVATE);
		return langPrefs.getString("", "");
	}
	/**
	 * Tries the market URI, then the web URI on the same intent, and shows a toast only when
	 * neither finds a handling activity. tryStartActivity returns true on failure, so each
	 * condition means that attempt failed.
	 */
	public static void openPlayStoreLink(String market, String play, Context context,
			Activity activity) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(market));
		if(tryStartActivity(i, activity)) {
		    i.setData(Uri.parse(play));
		    if(tryStartActivity(i, activity)) {
		        Toast.makeText(context, "Could not open Google Play, Try again later", Toast.LENGTH_LONG).show();
		    }
		}		
	}
	// возвращает true, если активность не найдена
	private static boolean tryStartActivity(Intent i,Activity activity) {
		// Only ActivityNotFoundException is caught; any other exception from startActivity reaches
		// the caller.
		try {
		    activity.startActivity(i);
		} catch (ActivityNotFoundException e) {
		    return true;
		}
		return false;
	}
	
	static void setupViews(int[] viewIds, Activity activity) {
	}
	// применяет размеры шрифта к RadioButton и TextView внутри разметки
	static void resizeTextViews(Context context, ViewGroup vg, float defaultSize) {
	    // Walks two levels only: the direct children and the children of a direct LinearLayout
	    // child. RadioGroup extends LinearLayout, so a RadioGroup placed directly in vg is walked
	    // as a LinearLayout and its buttons go through adjustTextSize; only a RadioGroup one level
	    // down gets a text style.
	    for (int i = 0; i < vg.getChildCount(); i++) {		    
	        View v = vg.getChildAt(i);
	        if (v instanceof LinearLayout) {		         
		         for (int i2 = 0; i2 < ((LinearLayout) v).getChildCount(); i2++) {
			         View v2 = ((LinearLayout) v).getChildAt(i2);
			         // Every child of the group is cast to RadioButton, so the group must hold
			         // radio buttons only. The style follows tabletMarker: "720" gives Size18,
			         // "600" Size16, anything else Size14.
			         if (v2 instanceof RadioGroup) {
			        	for (int i3 = 0; i3 < ((RadioGroup) v2).getChildCount(); i3++) {
								 ((RadioButton) ((RadioGroup) v2).getChildAt(i3)).setTextAppearance(context,
									 Menu.tabletMarker.equals("720") ? R.style.Style_Size18 :
									     (Menu.tabletMarker.equals("600") ? R.style.Style_Size16 : R.style.Style_Size14) );
			        	}
			         }
			         // Buttons are TextViews too, so any button at this level is resized as well.
			         if(v2 instanceof TextView) {
			        	 adjustTextSize(v2, defaultSize);
			         }
		         }
	        } else { 
	        if(v instanceof TextView) {
	        	 adjustTextSize(v,defaultSize);
	        }
	        }
	   }
	}
	// выводит в лог имена ресурсов вложенных элементов (до 4 уровней)
	static void traverseViews(Context context, ViewGroup vg, float defaultSize) {
		String ResourceName="";
	    if(vg==null) return;
	    int kol1=vg.getChildCount();
	    	// Depth-first walk to four levels. Each group is logged through logViewGroupName and
	    	// its name becomes the label for leaf views logged after it; groups found at the
	    	// fourth level are logged but not entered.
	    	ResourceName=logViewGroupName(context,vg);
	    	Log.v(context.getClass().getName(), "9999 kol1="+kol1);
	    for (int i = 0; i < kol1; i++) {		    
	        View v = vg.getChildAt(i);
	        if (v instanceof ViewGroup) {		
	        	ResourceName=logViewGroupName(context,v);
	        	for (int i2 = 0; i2 < ((ViewGroup) v).getChildCount(); i2++) {
				    View v2 = ((ViewGroup) v).getChildAt(i2);
				    if (v2 instanceof ViewGroup) {		
			        	ResourceName=logViewGroupName(context,v2);
			        	for (int i3 = 0; i3 < ((ViewGroup) v2).getChildCount(); i3++) {
						    View v3 = ((ViewGroup) v2).getChildAt(i3);
						    	if (v3 instanceof ViewGroup) {
					    	    	ResourceName=logViewGroupName(context,v3);
									for (int i4 = 0; i4 < ((ViewGroup) v3).getChildCount(); i4++) {
									    View v4 = ((ViewGroup) v3).getChildAt(i4);
									    if (v4 instanceof ViewGroup) {
							        		ResourceName=logViewGroupName(context,v4);
										} else {
									    logViewName(context,v4,  defaultSize, ResourceName);									    
									    }										
									}
							    } else {
							    logViewName(context,v3,  defaultSize, ResourceName);
							    }
			        	    }
				    } else { 
					    logViewName(context,v2,  defaultSize, ResourceName);
				    }
			    }
	        } else { logViewName(context,v,  defaultSize, ResourceName); }
	    }
}

	/**
	 * Padding for three screen classes. tabletMarker "480" has no branch here and uses the last
	 * set, unlike pickByScreenSize.
	 */
	public static void setPaddingByScreen(View view, int left720, int top720, int right720, int bottom720,
			int left600, int top600, int right600, int bottom600,
			int left, int top, int right, int bottom) {
		if (Menu.tabletMarker.equals("720")) {
			view.setPadding(left720, top720, right720, bottom720);
		} else if (Menu.tabletMarker.equals("600")) {
			view.setPadding(left600, top600, right600, bottom600);
		} else {
			view.setPadding(left, top, right, bottom);
		}
	}

	// выбирает значение по типу экрана
	public static int pickByScreenSize(int defaultValue, int value480, int value600, int value720) {
		// Checks "720", "600" and "480" in turn; any other marker, such as the phone value "0",
		// returns defaultValue.
		if (Menu.tabletMarker.equals("720")) {
			return value720;
		}
		if (Menu.tabletMarker.equals("600")) {
			return value600;
		}
		if (Menu.tabletMarker.equals("480")) {
			return value480;
		}
		return defaultValue;
	}

	/**
	 * Logs the view's full resource name next to the name of the group it was found in, tagged
	 * with the calling context's class name.
	 */
	static void logViewName(Context context, View v, float defaultSize, String ResourceName) {
		String ElementName;
		  ElementName=getViewResourceName(context,v);
	
			Log.v(context.getClass().getName(), "9999 ResourceName="+ResourceName+" ElementName="+ElementName);	
	}
	static String logViewGroupName(Context context, View v) {
   	        // Each call counts one group. A view without an id is logged with an empty name
   	        // instead of calling getResourceName, which throws for NO_ID; unlike adjustTextSize,
   	        // this gives the full package-qualified name.
   	        viewGroupCount++;
   	    	int idView=v.getId();
   	    	String ResourceName=idView == View.NO_ID ? "" : v.getResources().getResourceName(idView);
  	    	Log.v(context.getClass().getName(), "9999 ");
        	Log.v(context.getClass().getName(), "9999 ViewGroupName="+ResourceName+" Kol_View="+(viewGroupCount));
    	return ResourceName;
	}	
	static String getViewResourceName(Context context, View v) {
    	int idView=v.getId();
    	String ViewElementName=idView == View.NO_ID ? "" : v.getResources().getResourceName(idView);
    	return ViewElementName;
	}	
	/**
	 * clear() removes every key in the file before the write, so the file holds only the language.
	 */
	public static void saveLanguage(Context context, String language) {
		langPrefs = context.getSharedPreferences("MyPref_LANG", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = langPrefs.edit();
		editor.clear();
		editor.putString("", language);
		editor.apply();
	}
	/**
	 * Makes Menu.appLanguage the default Locale and writes it into the context's resource
	 * configuration; with an empty language nothing changes.
	 */
	static void applyLocale(Context context) {												
        if(Menu.appLanguage.equals(""))	return;									
		
		Locale locale2 = new Locale(Menu.appLanguage);							
		if(Menu.appLanguage.equals(""))	{										
			locale2 = new Locale("en");											
		}																		
		Locale.setDefault(locale2);												
		Configuration config2 = context.getResources().getConfiguration();		
		config2.locale = locale2;												
		context.getResources().updateConfiguration(config2,						
				context.getResources().getDisplayMetrics());					
	}
	/**
	 * "Now" opens the store listing, falls back to the web page when no app handles the market
	 * URI, then finishes the activity; "Another time" only dismisses. The dialog cannot be
	 * cancelled, so one button must be chosen. The image sits below the message with 40 px bottom
	 * spacing.
	 */
	static void showRatePrompt(Activity activity, Context context, String str) {
        AlertDialog dialog2 = new AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_Dialog)).create();
        final ImageView input = new ImageView(activity);
        input.setImageResource(R.drawable.google2);
		dialog2.setTitle("Google Play Store");
      	dialog2.setMessage(Html.fromHtml( str));
      	dialog2.setIcon(R.drawable.google);
        dialog2.setView(input, 0, 0, 0, 40);
        dialog2.setCancelable(false);
		dialog2.setCanceledOnTouchOutside(false);	
        final Activity activity2 = activity;
        final Context context2 = context;
        final AlertDialog alertDialog2 = dialog2;
        dialog2.setButton(AlertDialog.BUTTON_POSITIVE, "Now",  
                        new DialogInterface.OnClickListener() {  
                            public void onClick(DialogInterface dialog, int which) {
								alertDialog2.dismiss();
                            	activity2.getPackageName();
                            	try {
                            	    context2.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=top.torlaza.tenses")));
                            	} catch (android.content.ActivityNotFoundException anfe) {
                            	    context2.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=top.torlaza.tenses")));
                            	}
                            	activity2.finish();
                            }  
                        });
        dialog2.setButton(AlertDialog.BUTTON_NEGATIVE, "Another time",  
                new DialogInterface.OnClickListener() {  
                    public void onClick(DialogInterface dialog, int which) { 
						alertDialog2.dismiss();		
               }  
        });  
        dialog2.show();
	}
	/**
	 * Builds the same dialog with the same buttons and actions as showRatePrompt; only the layout
	 * whitespace differs.
	 */
	static void showStorePrompt(Activity activity, Context context, String str) { 

        AlertDialog dialog2 = new AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_Dialog)).create();
          final ImageView input = new ImageView(activity);
          input.setImageResource(R.drawable.google2);
		dialog2.setTitle("Google Play Store");
      	dialog2.setMessage(Html.fromHtml( str));
      	dialog2.setIcon(R.drawable.google);
          dialog2.setView(input, 0, 0, 0, 40);
          dialog2.setCancelable(false);
  		dialog2.setCanceledOnTouchOutside(false);	
          final Activity activity2 = activity;
          final Context context2 = context;
          final AlertDialog alertDialog2 = dialog2;
          dialog2.setButton(AlertDialog.BUTTON_POSITIVE, "Now",
                          new DialogInterface.OnClickListener() {  
                              public void onClick(DialogInterface dialog, int which) {
  								alertDialog2.dismiss();
                              	activity2.getPackageName();
                              	try {
                              	    context2.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=top.torlaza.tenses")));
                              	} catch (android.content.ActivityNotFoundException anfe) {
                              	    context2.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=top.torlaza.tenses")));
                              	}
                              	activity2.finish();
                              }  
                          });
          dialog2.setButton(AlertDialog.BUTTON_NEGATIVE, "Another time",
                  new DialogInterface.OnClickListener() {  
                      public void onClick(DialogInterface dialog, int which) { 
  						alertDialog2.dismiss();		
                 }  
          });  
          dialog2.show();
      }
	// --- XML
	public String wrapCdata(String s){ if (s.contains("CDATA")) { return s; } else { return "<![CDATA["+s+"]]>"; }
	}
	// Возвращает текущую дату
	public static String formatCurrentDate(){ java.text.SimpleDateFormat parserSDF=new java.text.SimpleDateFormat("dd.MM.yy"); return parserSDF.format(new java.util.Date()); }

	// диагональ экрана в дюймах, округленная до сотых
	static double getScreenDiagonalInches(Context context) {
		// Each side in inches is pixels over the dpi for that axis, and the diagonal comes from
		// Pythagoras. Example: 1200×1600 px at 400 dpi gives 3 and 4 inches, so 5.0. Returns 0.0
		// when there is no window manager or display.
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		if (windowManager != null) {
			Display display = windowManager.getDefaultDisplay();
			DisplayMetrics metrics = new DisplayMetrics();
			if (display != null) {
				display.getMetrics(metrics);
				int widthPixels = metrics.widthPixels;
				int heightPixels = metrics.heightPixels;
				double widthInches = (double) widthPixels / metrics.xdpi;
				double heightInches = (double) heightPixels / metrics.ydpi;
				// Multiplying by 100, rounding and dividing by 100.0 keeps two decimals; e.g.
				// 5.2449 gives 524 and then 5.24.
				return (int) Math.round(Math.sqrt(Math.pow(widthInches, 2.0) + Math.pow(heightInches, 2.0)) * 100.0) / 100.0;
			}
		}
		return 0.0;
	}

	/**
	 * Calendar.MONTH is zero-based: January is 0 and December 11.
	 */
	static int getCurrentMonth() {
		return Calendar.getInstance().get(Calendar.MONTH);
	}
	
	// перемешивает строки; если strings[3] не задан, последний элемент не трогаем
	void shuffleStringsIfUnset(String[] strings) {
		
		// Needs at least four elements, since strings[3] is read. When it is null the loop starts
		// at the next-to-last index, so the last element never moves; e.g. length 4 with
		// strings[3] null shuffles indices 0–2 only.
		Random rand = new Random();
		int b,j;

		if(strings[3]==null) {
		for (b=strings.length-2;b > 0; b--){
			// Pick a random index from 0 to b
			j = rand.nextInt(b + 1);
			String temp1 = strings[j];
			strings[j] = strings[b];
			strings[b] = temp1;
		}
		} else {
		for (b=strings.length-1;b > 0; b--) {
			j = rand.nextInt(b + 1);
			String temp = strings[j];
			strings[j] = strings[b];
			strings[b] = temp;
		}
		}
	}
	/**
	 * Starts from the view's current pixel size. On phones with font scale above 1.21, some ids
	 * get a fixed factor instead of the scale: names containing "ukaz", "_13" or "button" get
	 * ×1.3, "_12" gets ×1.2; every other case is multiplied by Menu.fontScale. Example: 20 px at
	 * scale 1.3 gives 24 for "text_12" and 26 for "title". A view without an id has an empty name
	 * and takes the scale.
	 */
	private static float computeTextSize(View v2,String ResourceName) {
		float initialSize = ((TextView) v2).getTextSize();

		if(Menu.fontScale>1.21f && Menu.tabletMarker.equals("0")) {
		if(ResourceName.contains("ukaz")) return (float) (initialSize * 1.3);
		else if(ResourceName.contains("_12"))	return (float) (initialSize * 1.2);
		else if(ResourceName.contains("_13") || ResourceName.contains("button"))	return (float) (initialSize * 1.3);
          }
		return initialSize * Menu.fontScale;
	}
	public static int getOrientationCode(Configuration config){
		      // Returns 2 for landscape, 1 for portrait and 0 for any other orientation value.
		      switch(config.orientation) {
		        case Configuration.ORIENTATION_LANDSCAPE:
		              return 2; // горизонтальная ориентация
		        case Configuration.ORIENTATION_PORTRAIT:
		              return 1; // вертикальная ориентация
		        default:
		              return 0;
		      }
	}

	/**
	 * Variant of colorVerbs. "ing" is left alone when the text contains "using" anywhere, and "ed"
	 * is coloured only before "<" or a space. "ed-" is turned into a plain "ed" after those steps,
	 * so a trailing hyphen keeps an ending uncoloured: "need-" becomes "need".
	 */
	public String applyVerbColors(String s) {
		String s1 = (!s.contains("using") ? s.replace("ing", "<font color='blue'>ing</font>") : s)
		.replace("dur<font color='blue'>ing</font>", "during") // исключения
		.replace("be<font color='blue'>ing</font>", "being")   // исключения
		.replace("being", "<font color='blue'>being</font>")
		.replace("ed<", "<font color='blue'>ed</font><")
		.replace("ed ", "<font color='blue'>ed</font> ")
		.replace("ed-", "ed")
		.replace("<b>at</b>", "<font color='red'><b>at</b></font>")
		.replace("<b>by</b>", "<font color='red'><b>by</b></font>")
		.replace("<b>at ...</b>", "<font color='red'><b>at ...</b></font>")
		.replace("<b>by ...</b>", "<font color='red'><b>by ...</b></font>");
		// The "have" step is skipped when "To have" appears, so that label stays plain, while
		// "had", "has " and the later steps still apply.
		return (!s1.contains("To have") ? s1.replace("have", "<font color='blue'>have</font>") : s1)
		.replace("had", "<font color='blue'>had</font>")
		.replace("has ", "<font color='blue'>has </font>")
		.replace("will", "<font color='blue'>will</font>")
		.replace(" be ", " <font color='blue'>be</font> ")
		.replace("am", "<font color='blue'>am</font>")
		.replace(" was ", "<font color='blue'> was </font>")
		.replace(" is ", "<font color='blue'> is </font>")
		.replace("been", "<font color='blue'>been</font>");
	}

	public String convertSpecialMarkers(String s) {
		// These markers close with "#" instead of FF; a span runs to the nearest "#" within 250
		// characters. Example: "SSasks#" becomes "asks" in red.
		return s.replaceAll("SS(.{1,250}?)#", "<font color='#e20000'>$1</font>")
		.replaceAll("VV(.{1,250}?)#", "<font color='#006b00'>$1</font>")
		.replaceAll("OO(.{1,250}?)#", "<font color='blue'>$1</font>");
	}

	// расставляет переносы строк <br /> в короткой фразе
	public String formatLineBreaks(String s) {
		// Phrases in this list are returned without a break. The comparison is on the collapsed,
		// lower-cased text, and the loop bound of 1 matches the single entry.
		String[] exceptions = {"as soon as"};
		// Triple spaces are collapsed first and then double ones, so the space indices found below
		// refer to single-spaced text.
		String s1 = s.trim().replace("   ", " ").replace("  ", " ");
		for (int i = 0; i < 1; i++) {
			if (s1.toLowerCase().equals(exceptions[i])) {
				return s1;
			}
		}
		if (s1.equals("-")) {
			return "&nbsp;" + s1 + "&nbsp;";
		}
		// Text that already has a line break is returned as it is.
		if (!s1.contains("<br")) {
			// findSpacePositions also fills the index fields read below; s1 is already trimmed, so
			// those indices line up with s1.
			int spaces = findSpacePositions(s1);
			// When the phrase has a comma followed by a space, the break goes after every such
			// comma and the space counts are not used.
			if (s1.contains(", ")) {
				s1 = s1.replace(", ", ",<br />");
				findSpacePositions(s1);
			} else {
				// With no space, a break is appended; with one space, that space becomes the
				// break. Both happen only when breakEnabled is true, so short phrases stay on one
				// line otherwise.
				if (spaces == 0 && breakEnabled) {
					s1 = s1 + "<br />";
				}
				if (spaces == 1 && breakEnabled) {
					s1 = s1.substring(0, firstSpaceIndex) + "<br />" + s1.substring(firstSpaceIndex + 1);
				}
				// Two or more spaces always break at the second space. Example: "will have been
				// asking" has its second space at index 9 and becomes "will have<br />been
				// asking".
				if (spaces == 2) {
					s1 = s1.substring(0, secondSpaceIndex) + "<br />" + s1.substring(secondSpaceIndex + 1);
				}
				if (spaces > 2) {
					s1 = s1.substring(0, secondSpaceIndex) + "<br />" + s1.substring(secondSpaceIndex + 1);
				}
			}
		}
		return s1;
	}

	/**
	 * The length is taken from the trimmed text, but padding goes onto the original. Each "&nbsp;"
	 * shows as one character. Example: ("ab", 5) gives three nbsp and then "ab". A length not
	 * above the text length returns it unchanged.
	 */
	public static String padLeft(String str1, int length) {
		int k=str1.trim().length();
		for(int i=0;i<length-k;i++) str1="&nbsp;"+str1;
		// количество пробелов слева
		return str1;
	}	
	
	/**
	 * Mirror of padLeft that appends instead: ("ab", 5) gives "ab" followed by three &nbsp;, and a
	 * length not above the trimmed text length returns the text unchanged.
	 */
	public static String padRight(String str1, int length) {
		int  k=str1.trim().length();
		for(int i=0;i<length-k;i++) str1=str1+"&nbsp;";
		// количество пробелов справа
		return str1;
	}
	/**
	 * Same dialog layout as showRatePrompt, with the title, message and link passed in. "OK!"
	 * tries to open the link, only prints the stack trace if no activity handles it, and finishes
	 * the activity either way; "Another time" only dismisses.
	 */
	static void showLinkDialog(Activity activity2, Context context2, String title, String str, String link) { 

        AlertDialog dialog3 = new AlertDialog.Builder(new ContextThemeWrapper(context2, android.R.style.Theme_Dialog)).create();
          final ImageView input = new ImageView(activity2);
          input.setImageResource(R.drawable.google2);
		dialog3.setTitle(title);
      	dialog3.setMessage(Html.fromHtml( str));
      	dialog3.setIcon(R.drawable.google);
          dialog3.setView(input, 0, 0, 0, 40);
          dialog3.setCancelable(false);
		dialog3.setCanceledOnTouchOutside(false);	
          final Activity activity4 = activity2;
          final Context context4 = context2;
          final AlertDialog alertDialog3 = dialog3;
		  final String link2 = link;
          dialog3.setButton(AlertDialog.BUTTON_POSITIVE, "OK!",
                          new DialogInterface.OnClickListener() {  
                              public void onClick(DialogInterface dialog, int which) {
  								alertDialog3.dismiss();
                              	activity4.getPackageName();
                              	try {
                              	    context4.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
										  link2)));
                              	} catch (android.content.ActivityNotFoundException anfe) {
                              	    anfe.printStackTrace();
                              	}
                              	activity4.finish();
                              }  
                          });
          dialog3.setButton(AlertDialog.BUTTON_NEGATIVE, "Another time",
                  new DialogInterface.OnClickListener() {  
                      public void onClick(DialogInterface dialog, int which) { 
  						alertDialog3.dismiss();		
                 }  
          });  
          dialog3.show();
      }
}
