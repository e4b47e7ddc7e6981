/*
 * Drives the app the way a user would, printing screens instead of asserting. start resolves the
 * launcher activity and hands it to open, which builds the activity, shows it and prints it. Each
 * id in the taps property is then clicked on the current screen. After each click the run prints
 * the first of these that applies: a started activity, which becomes current, a new dialog, or the
 * current screen again. print and printTexts walk the visible view tree and write each non-empty
 * text with its id name.
 */
package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's start: opens the manifest's launcher activity under Robolectric as a launcher would
 * and prints what the screen shows. -Dtaps=id1,id2,... taps those views in order and prints each
 * screen that opens. Run as the README says; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // The first launcher match is used; with no match, get(0) throws and the run fails.
        String name = found.get(0).activityInfo.name;
        Activity current = open(launch.setClassName(RuntimeEnvironment.getApplication(), name));
        String taps = System.getProperty("taps", "");
        // An unset property gives "", whose split yields one empty entry that is skipped, so only
        // the launcher screen prints.
        for (String id : taps.split(",")) {
            if (id.trim().isEmpty()) continue;
            // getIdentifier returns 0 for an unknown name, and that case is reported as a missing
            // view.
            int resId = current.getResources().getIdentifier(id.trim(), "id", current.getPackageName());
            View view = resId == 0 ? null : current.findViewById(resId);
            System.out.println("\n> tap " + id + (view == null ? ": no such view on this screen" : ""));
            if (view == null) continue;
            // The dialog is kept to compare by identity after the click; only a different latest
            // dialog counts as newly opened.
            Dialog before = ShadowDialog.getLatestDialog();
            view.performClick();
            // Runs the work the click posted to the main looper before anything is inspected.
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity removes the intent it returns, so each started screen is
            // opened once. An intent with no component falls through to the dialog check.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = open(next);
            } else if (ShadowDialog.getLatestDialog() != before) {
                printDialog();
            } else {
                print(current);
            }
        }
    }

    private Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        print(activity);
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) printDialog();
        return activity;
    }

    private void print(Activity activity) {
        System.out.println("\n=== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (closing)" : ""));
        View barView = null;
        CharSequence barTitle = null;
        // The AppCompat bar is preferred, and the platform bar is read only when there is none. A
        // custom bar view is printed instead of the bar's title.
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            androidx.appcompat.app.ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            barView = bar.getCustomView();
            barTitle = bar.getTitle();
        } else if (activity.getActionBar() != null) {
            barView = activity.getActionBar().getCustomView();
            barTitle = activity.getActionBar().getTitle();
        }
        if (barView != null) printTexts(barView, "[bar] ");
        else if (barTitle != null) System.out.println("[bar] " + barTitle);
        printTexts(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    private void printDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("\n--- dialog");
        printTexts(dialog.getWindow().getDecorView(), "");
    }

    private void printTexts(View view, String prefix) {
        // A hidden or gone view cuts off its whole subtree, so children of a hidden group never
        // print.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                String id = view.getId() > 0 ? safeName(view) : "";
                System.out.println(prefix + text.replace('\n', ' ') + (id.isEmpty() ? "" : "   [" + id + "]"));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), prefix);
        }
    }

    private String safeName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
