package com.torvetec.nursesaid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: `mvn -q test -Dtest=Launch` opens the launcher activity that the manifest names, as
 * Android does, and prints the category rows of the first screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Intent main = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.torvetec.nursesaid");
		Class<? extends Activity> launcher = Class.forName(main.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
		ListView list = activity.findViewById(R.id.list_front);
		shadowOf(list).populateItems();
		System.out.println("Started " + launcher.getSimpleName() + ", showing:");
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView row = list.getChildAt(i).findViewById(R.id.textView1);
			if (row != null) {
				System.out.println("  " + row.getText());
			}
		}
	}
}
