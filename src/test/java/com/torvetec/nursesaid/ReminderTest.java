/*
 * Drives the reminder flow end to end under Robolectric by clicking through the app's real
 * activities. Each test starts from a seeded "Medication" category and two medicines.
 * chooseAndOpenRadioGrp walks MainActivity from an empty-field refusal to a started RadioGrp, with
 * its pickers set to the due time. The tests then confirm, fire the scheduled alarm, ring,
 * acknowledge and finally check the stored reminder rows, the alarm manager shadow and the
 * overview icons. JUnit builds a fresh instance per test, so each test gets its own due time and
 * database handle; player stays null until the app creates a MediaPlayer.
 */
package com.torvetec.nursesaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.torvetec.nursesaid.DB.Data_New;
import com.torvetec.nursesaid.DB.Medicine;
import com.torvetec.nursesaid.DB.Reminder;
import com.torvetec.nursesaid.Reminder.Alarm_details;
import com.torvetec.nursesaid.Reminder.RadioGrp;
import com.torvetec.nursesaid.Reminder.RingingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
	Context app = RuntimeEnvironment.getApplication();
	Data_New db = new Data_New(app);
	AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
	/**
	 * The time the reminder is set for; start() shifts it before any test reads it.
	 */
	Calendar due = Calendar.getInstance();
	MediaPlayer player;

	@Before
	public void start() {
		// Gives every data source empty media info, so the shadow player accepts whatever sound
		// the app sets and can be started.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo());
		// Keeps the last MediaPlayer the app creates, so the tests can check it is playing and
		// then released.
		ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
		// Example: at 14:37:22.500 due becomes 15:37:00.000, which matches what minute-level
		// pickers produce, so the trigger time can be compared exactly; setting the date picker
		// from due also covers an hour that rolls past midnight.
		due.add(Calendar.HOUR_OF_DAY, 1);
		due.set(Calendar.SECOND, 0);
		due.set(Calendar.MILLISECOND, 0);
		// The category's id must resolve back to "Medication", as the first test checks through
		// getmedicName.
		db.add_front_Details(new com.torvetec.nursesaid.DB.User_Edit("Medication"));
		// The names start with "as" and "at", so each typed prefix leaves the wanted medicine as
		// the first list row.
		db.addMedic_name(new Medicine("Aspirin", "1"));
		db.addMedic_name(new Medicine("Atenolol", "1"));
	}

	/** From MainActivity with Aspirin and Atenolol chosen for Anna to the RadioGrp it opens. */
	RadioGrp chooseAndOpenRadioGrp() {
		Intent open = new Intent(app, MainActivity.class).putExtra("tkid", "1").putExtra("name",
				"Medication");
		MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
		// With no field filled in, the click is refused with a toast and nothing is started.
		main.reminder.performClick();
		assertEquals("Enter Data in Field", Ui.toast());
		// Types a prefix, picks the first filtered row and adds it, so both medicines end up
		// chosen in the order Aspirin, Atenolol.
		for (String prefix : new String[] { "as", "at" }) {
			Ui.type(main.et_medic, prefix);
			main.lv_medic.performItemClick(null, 0, 0);
			main.button_set_medic.performClick();
		}
		Ui.type(main.et_patient, "Anna");
		main.reminder.performClick();
		// No bed number is entered, so the stored patient gets "0".
		assertEquals("0", db.getAll_pat_details().get(0).get_BedNum());
		assertEquals(1, main.getpreference_int("alarm"));
		// nextStarted consumes the oldest started intent, so RadioGrp must be the first activity
		// MainActivity starts.
		Intent next = Ui.nextStarted();
		assertEquals(RadioGrp.class.getName(), next.getComponent().getClassName());
		RadioGrp grp = Robolectric.buildActivity(RadioGrp.class, next).setup().get();
		((DatePicker) grp.findViewById(R.id.datePicker1)).updateDate(due.get(Calendar.YEAR),
				due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
		TimePicker time = grp.findViewById(R.id.timePicker1);
		time.setHour(due.get(Calendar.HOUR_OF_DAY));
		time.setMinute(due.get(Calendar.MINUTE));
		return grp;
	}

	/**
	 * Turns each reminder into "name done", e.g. "Aspirin false", so order and done flag are
	 * checked in one assert.
	 */
	static List<String> states(List<Reminder> reminders) {
		List<String> states = new ArrayList<String>();
		for (Reminder reminder : reminders) {
			states.add(reminder.get_key_task_data() + " " + reminder.getIsreminderdone());
		}
		return states;
	}

	/** The status icons that the overview shows. */
	List<Integer> overviewIcons() {
		// Built anew on each call, so it shows the database as it is at that moment.
		Over_main_activity over = Robolectric.buildActivity(Over_main_activity.class).setup().get();
		ListView list = over.findViewById(R.id.listView1);
		List<Integer> icons = new ArrayList<Integer>();
		// Reads adapter positions from 1 upward; position 0 is left out.
		for (int i = 1; i < list.getAdapter().getCount(); i++) {
			android.widget.ImageView icon = Ui.row(list, i).findViewById(R.id.imageView1);
			// The resource id the drawable was inflated from, comparable with R.drawable
			// constants.
			icons.add(shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
		return icons;
	}

	@Test
	public void reminderIsSetRingsAndShowsRung() throws Exception {
		RadioGrp grp = chooseAndOpenRadioGrp();
		grp.findViewById(R.id.ok).performClick();
		assertTrue(grp.isFinishing());
		String date = new SimpleDateFormat("dd-MM-yyyy").format(due.getTime());
		String time = new SimpleDateFormat("HH:mm").format(due.getTime());
		// Reminders are looked up by their "HH:mm" time.
		List<Reminder> stored = db.getall_Reminder(time);
		assertEquals(Arrays.asList("Aspirin false", "Atenolol false"), states(stored));
		assertEquals(date, stored.get(0).getDate());
		assertEquals("Medication", db.getmedicName(stored.get(0).get_key_Med_id()));

		ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(due.getTimeInMillis(), alarm.getTriggerAtMs());
		// Sending the pending operation does what the system would do at trigger time; idling the
		// main looper lets the app start RingingDialog.
		alarm.operation.send();
		Ui.idle();
		Intent ringing = Ui.nextStarted();
		assertEquals(RingingDialog.class.getName(), ringing.getComponent().getClassName());

		RingingDialog ring = Robolectric.buildActivity(RingingDialog.class, ringing).setup().get();
		assertTrue(player.isPlaying());
		assertTrue(((TextView) ring.findViewById(R.id.rem_text)).getText().toString().contains(time));
		// One row per chosen medicine.
		assertEquals(2, ((ListView) ring.findViewById(R.id.ovrvw_detail)).getAdapter().getCount());
		ring.findViewById(R.id.ok).performClick();
		// END is the MediaPlayer state after release, so pressing OK both stops and frees the
		// player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertTrue(ring.isFinishing());
		assertEquals(Arrays.asList("Aspirin true", "Atenolol true"), states(db.getall_Reminder(time)));

		// After the ringing dialog's OK, the next started activity is Alarm_details.
		Intent detailsIntent = Ui.nextStarted();
		Alarm_details details = Robolectric.buildActivity(Alarm_details.class, detailsIntent).setup().get();
		ListView list = details.findViewById(R.id.ovrvw_detail);
		assertEquals(Arrays.asList("Aspirin", "Atenolol"), Ui.rows(list, R.id.medicine_name));
		assertEquals(Arrays.asList("Anna", "Anna"), Ui.rows(list, R.id.p_n));
		details.findViewById(R.id.foot_al).performClick();
		assertTrue(details.isFinishing());

		assertEquals(Arrays.asList(R.drawable.tick, R.drawable.tick), overviewIcons());
	}

	@Test
	public void reminderWithNoAlarmIsStoredUnscheduled() {
		RadioGrp grp = chooseAndOpenRadioGrp();
		// Choosing this option makes OK store the reminders without scheduling any alarm.
		grp.findViewById(R.id.radio1).performClick();
		grp.findViewById(R.id.ok).performClick();
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
		assertEquals(Arrays.asList(R.drawable.noalarm, R.drawable.noalarm), overviewIcons());
	}

	@Test
	public void alarmDetailsListsPatientByPatient() {
		// Each row is id, patient, medicine; all three carry the 08:00 time.
		String[][] rows = { { "1", "Bob", "Aspirin" }, { "2", "Cara", "Iron" }, { "1", "Bob", "Zinc" } };
		for (String[] row : rows) {
			db.addReminder(new Reminder("01-01-2027", "08:00", row[0], "1", row[2], row[1], row[0],
					"true", row[0]));
		}
		// A reminder at another time that must not be listed.
		db.addReminder(new Reminder("01-01-2027", "09:00", "1", "1", "Later", "Bob", "1", "false", "1"));
		Alarm_details details = Robolectric.buildActivity(Alarm_details.class,
				new Intent(app, Alarm_details.class).putExtra("time", "08:00")).setup().get();
		ListView list = details.findViewById(R.id.ovrvw_detail);
		// Both of the first patient's medicines come before the second patient's Iron, even though
		// Iron was inserted second.
		assertEquals(Arrays.asList("Aspirin", "Zinc", "Iron"), Ui.rows(list, R.id.medicine_name));
		assertFalse(details.isFinishing());
	}
}
