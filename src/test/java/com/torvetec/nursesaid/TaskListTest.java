/*
 * Exercises TaskList, the category list screen, under Robolectric. start() builds the screen fresh
 * for each test and keeps its list view. The tests then act on rows, dialogs or options menu items
 * and read back, through the Ui helpers, what the list, the database or the next started intent
 * shows. Adding, renaming and deleting categories are checked against the row texts. The menu
 * tests check which activity or intent each item starts, and which preference value or toast it
 * produces.
 */
package com.torvetec.nursesaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torvetec.nursesaid.DB.Data_New;
import com.torvetec.nursesaid.UIcomponents.Alarmpreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskListTest {
	/**
	 * Order of the categories on first launch; adapter position n shows the one with id n, e.g.
	 * position 2 is Investigation with id "2".
	 */
	static final List<String> SEEDS = Arrays.asList("Medication", "Investigation", "Procedure",
			"Position Change");
	TaskList activity;
	ListView list;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(TaskList.class).setup().get();
		list = activity.findViewById(R.id.list_front);
	}

	@Test
	public void firstLaunchAloneSeedsTheCategories() {
		assertEquals(SEEDS, Ui.rows(list, R.id.textView1));
		// A second launch must not seed again, so the list still equals SEEDS rather than holding
		// eight rows.
		TaskList again = Robolectric.buildActivity(TaskList.class).setup().get();
		assertEquals(SEEDS, Ui.rows((ListView) again.findViewById(R.id.list_front), R.id.textView1));
	}

	@Test
	public void footerAddsACategoryAndRefusesAnEmptyName() {
		// The last adapter position is the add row.
		Ui.row(list, list.getAdapter().getCount() - 1).performClick();
		AlertDialog dialog = Ui.dialog();
		assertEquals("Add Task Name", Ui.title(dialog));
		// Confirming with an empty name is refused with a toast and adds nothing.
		Ui.press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("Add Task", Ui.toast());

		Ui.row(list, list.getAdapter().getCount() - 1).performClick();
		Ui.typeInDialog(Ui.dialog(), 0, "Wound Care");
		Ui.press(Ui.dialog(), AlertDialog.BUTTON_POSITIVE);
		// Index 4 is right after the four seeds.
		assertEquals("Wound Care", Ui.rows(list, R.id.textView1).get(4));
	}

	@Test
	public void penRenamesTheCategory() {
		Ui.row(list, 2).findViewById(R.id.imageView1).performClick();
		AlertDialog dialog = Ui.dialog();
		assertEquals("Edit Task Name", Ui.title(dialog));
		Ui.typeInDialog(dialog, 0, "Lab Tests");
		Ui.press(dialog, AlertDialog.BUTTON_POSITIVE);
		// A new database handle confirms the name was saved, not only shown.
		assertEquals("Lab Tests", new Data_New(activity).getmedicName("2"));
		assertEquals("Lab Tests", Ui.rows(list, R.id.textView1).get(1));
	}

	@Test
	public void longPressThenYesDeletesTheCategoryButNotTheAddRow() {
		// Calls the listener directly for position 2, Investigation, then answers Yes.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 0);
		Ui.press(Ui.dialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("Medication", "Procedure", "Position Change"),
				Ui.rows(list, R.id.textView1));

		// A screen reader's long press on the add row is no category's long press.
		shadowOf((AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE))
				.setEnabled(true);
		// Built visible so the list lays out real child views that accept accessibility actions;
		// idling finishes that layout.
		list = Robolectric.buildActivity(TaskList.class).setup().visible().get().findViewById(R.id.list_front);
		Ui.idle();
		View add = list.getChildAt(list.getChildCount() - 1);
		// False means no long-click handler acted on the add row.
		assertFalse(add.performAccessibilityAction(AccessibilityNodeInfo.ACTION_LONG_CLICK, null));
	}

	@Test
	public void tappingARowOpensItsMedicines() {
		// Position 3 is Procedure, so its id "3" and name travel as extras.
		list.performItemClick(null, 3, 0);
		Intent opened = Ui.nextStarted();
		assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("3", opened.getStringExtra("tkid"));
		assertEquals("Procedure", opened.getStringExtra("name"));
	}

	@Test
	public void overviewWithNoRemindersSaysNoData() {
		// No reminder has been stored in this test, so the overview is refused with a toast.
		shadowOf(activity).clickMenuItem(R.id.overviewdisplay);
		assertEquals("No Data !", Ui.toast());
	}

	@Test
	public void dateAndTimeOpensTheSystemSettings() {
		shadowOf(activity).clickMenuItem(R.id.datetime);
		assertEquals(Settings.ACTION_DATE_SETTINGS, Ui.nextStarted().getAction());
	}

	@Test
	public void reminderSettingsStoresTheAlarmType() {
		shadowOf(activity).clickMenuItem(R.id.remsettings);
		Alarmpreference settings = Robolectric.buildActivity(Alarmpreference.class, Ui.nextStarted())
				.setup().get();
		// The alarm type starts on the rb_t option.
		assertTrue(((RadioButton) settings.findViewById(R.id.rb_t)).isChecked());
		settings.findViewById(R.id.rb_s).performClick();
		// rb_s stores 2000, shows a toast and opens the pro store page; rb_t stores 1000.
		assertEquals(2000, settings.getpreference_int("alarm_type"));
		assertEquals("Speech available only in Pro version", Ui.toast());
		assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.torvetec.nursesaidpro"),
				Ui.nextStarted().getData());
		settings.findViewById(R.id.rb_t).performClick();
		assertEquals(1000, settings.getpreference_int("alarm_type"));
		settings.findViewById(R.id.sub_but).performClick();
		assertTrue(settings.isFinishing());
	}

	@Test
	public void tellAFriendSharesTheStoreLink() {
		shadowOf(activity).clickMenuItem(R.id.tell);
		Intent chooser = Ui.nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share intent travels inside the chooser as EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("https://play.google.com/store/apps/details?id=com.torvetec.nursesaid",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void aboutShowsTheAboutText() {
		shadowOf(activity).clickMenuItem(R.id.about);
		About_us about = Robolectric.buildActivity(About_us.class, Ui.nextStarted()).setup().get();
		String text = ((TextView) about.findViewById(R.id.textView_html1)).getText().toString();
		// The text is also the failure message, so a mismatch shows what was displayed.
		assertTrue(text, text.startsWith("About"));
	}

	@Test
	public void helpShowsTheHelpText() {
		shadowOf(activity).clickMenuItem(R.id.help);
		Help help = Robolectric.buildActivity(Help.class, Ui.nextStarted()).setup().get();
		String text = ((TextView) help.findViewById(R.id.textView_html3)).getText().toString();
		assertTrue(text, text.startsWith("Help"));
	}

	@Test
	public void proOpensTheProStorePage() {
		shadowOf(activity).clickMenuItem(R.id.pro);
		Intent store = Ui.nextStarted();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.torvetec.nursesaidpro"),
				store.getData());
	}
}
