package top.torlaza.free_grammar;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void launcherOpensMenuWithItsSectionsAndOwnBanner() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(Menu.class.getName(), found.get(0).activityInfo.name);

        Menu menu = Robolectric.buildActivity(Menu.class, launch).setup().get();
        assertEquals("Start here", ((TextView) menu.findViewById(R.id.tv_nachalo)).getText().toString());
        assertEquals("Tenses", ((TextView) menu.findViewById(R.id.tv_tenses_1)).getText().toString());
        assertEquals("Phonetics, nouns, articles", ((TextView) menu.findViewById(R.id.tv_phonetics_1)).getText().toString());
        assertEquals("Tests", ((TextView) menu.findViewById(R.id.tv_Tests_1)).getText().toString());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.imageView1).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.adView1).getVisibility());
    }
}
