/*
 * Drives Over_main_activity, opened from TaskList's overview menu, over reminders stored for
 * yesterday, today, tomorrow and the day after. It checks the sectioned list: one date header per
 * day, followed by that day's medicines, each with an icon for its done state. It also checks the
 * scroll to today's header and deletion through the long-press dialog.
 */
package com.torvetec.nursesaid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.torvetec.nursesaid.DB.Data_New;
import com.torvetec.nursesaid.DB.Reminder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OverviewTest {
	Context app = RuntimeEnvironment.getApplication();
	Data_New db = new Data_New(app);

	/**
	 * Every stored row has time 08:00 and patient Anna, so only the date, medicine and done state
	 * vary.
	 */
	void store(String date, String medicine, String done) {
		db.addReminder(new Reminder(date, "08:00", "1", "1", medicine, "Anna", "4", done, "4"));
	}

	/**
	 * Today plus offset days, in the same dd-MM-yyyy form RadioGrp stores.
	 */
	static String day(int offset) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, offset);
		return new SimpleDateFormat("dd-MM-yyyy").format(day.getTime());
	}

	@Test
	public void overviewListsRemindersByDateScrolledToTodayAndDeletes() {
		store(day(-1), "Aspirin", "false");
		store(day(-1), "Iron", "true");
		store(day(0), "Zinc", "noalarm");
		store(day(1), "Salt", "false");
		// Twenty more rows on day(2) make the list long enough that scrolling to today's header
		// can move it.
		for (int i = 0; i < 20; i++) {
			store(day(2), "Later " + i, "false");
		}
		TaskList tasks = Robolectric.buildActivity(TaskList.class).setup().get();
		shadowOf(tasks).clickMenuItem(R.id.overviewdisplay);
		Over_main_activity over = Robolectric.buildActivity(Over_main_activity.class, Ui.nextStarted())
				.setup().get();
		ListView list = over.findViewById(R.id.listView1);
		assertEquals(Arrays.asList(day(-1), "Aspirin", "Iron", day(0), "Zinc", day(1), "Salt", day(2)),
				texts(list).subList(0, 8));
		// "false" shows a cross, "true" a tick and "noalarm" the noalarm icon; headers have no
		// ImageView and record 0.
		assertEquals(Arrays.asList(0, R.drawable.cross, R.drawable.tick, 0, R.drawable.noalarm, 0,
				R.drawable.cross), icons(list).subList(0, 7));
		Ui.idle();
		// Today's header is position 3, after yesterday's header and its two rows.
		assertEquals(3, list.getFirstVisiblePosition());

		View iron = Ui.row(list, 2);
		// Long-pressing Iron and confirming deletes that row, so the 24 stored rows drop to 23.
		list.getOnItemLongClickListener().onItemLongClick(list, iron, 2, 2);
		Ui.press(Ui.dialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(Arrays.asList(day(-1), "Aspirin", day(0), "Zinc", day(1), "Salt", day(2)),
				texts(list).subList(0, 7));
		assertEquals(23, db.getall_Reminder_4_ovrvw_2nd().size());
	}

	static List<String> texts(ListView list) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = Ui.row(list, i);
			// Enabled rows are reminders, read from textView2; disabled rows are headers, read
			// from list_header_title.
			View text = row.findViewById(list.getAdapter().isEnabled(i) ? R.id.textView2 : R.id.list_header_title);
			texts.add(((android.widget.TextView) text).getText().toString());
		}
		return texts;
	}

	static List<Integer> icons(ListView list) {
		List<Integer> icons = new ArrayList<Integer>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			ImageView icon = Ui.row(list, i).findViewById(R.id.imageView1);
			icons.add(icon == null ? 0 : shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
		return icons;
	}
}
