/*
 * Robolectric tests of Data_New on the test application's database. They check the lookup of a
 * patient id by bed number and of a medicine id by name plus category, and how ringing, marking
 * done and deleting change the stored reminders.
 */
package com.torvetec.nursesaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torvetec.nursesaid.DB.Data_New;
import com.torvetec.nursesaid.DB.Medicine;
import com.torvetec.nursesaid.DB.Patient;
import com.torvetec.nursesaid.DB.Reminder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DataNewTest {
	Data_New db = new Data_New(RuntimeEnvironment.getApplication());

	@Test
	public void lookupsByBedNumberAndCategory() {
		db.addPatient_D(new Patient("Anna", "3"));
		db.addPatient_D(new Patient("Bob", "30"));
		// The bed match is exact, not a prefix of "3": Bob, the second patient added, gets id "2".
		assertEquals("2", db.get_pid("30"));
		db.addMedic_name(new Medicine("Aspirin", "1"));
		db.addMedic_name(new Medicine("Aspirin", "2"));
		assertEquals("2", db.getmedicid("Aspirin", "2"));
		// A name with no row in that category gives null.
		assertNull(db.getmedicid("Aspirin", "3"));
		assertTrue(db.isname_exists("Aspirin"));
		// The name check is case-sensitive.
		assertFalse(db.isname_exists("aspirin"));
	}

	@Test
	public void ringingMarksThatTimeDoneMarksThatRowAndDeleteOnlyThatRow() {
		db.addReminder(new Reminder("01-01-2027", "08:00", "1", "1", "Aspirin", "Anna", "3", "false", "3"));
		db.addReminder(new Reminder("02-01-2027", "08:00", "2", "1", "Iron", "Bob", "4", "false", "4"));
		db.addReminder(new Reminder("01-01-2027", "08:30", "1", "1", "Zinc", "Anna", "3", "false", "3"));
		// Ringing matches on time alone, so both 08:00 rows turn "true" though their dates and
		// patients differ; the 08:30 row stays "false".
		db.updateAlarmRingedornot("08:00");
		assertEquals(Arrays.asList("Aspirin true", "Iron true"), ReminderTest.states(db.getall_Reminder("08:00")));
		assertEquals(Arrays.asList("Zinc false"), ReminderTest.states(db.getall_Reminder("08:30")));
		db.up_date_reminder_done_or_not("3", "true");
		assertEquals(Arrays.asList("Zinc true"), ReminderTest.states(db.getall_Reminder("08:30")));
		// Only the first inserted row, Aspirin, is removed; the overview query still returns the
		// other two.
		db.delete_alarm(1);
		assertEquals(Arrays.asList("Iron true", "Zinc true"),
				ReminderTest.states(db.getall_Reminder_4_ovrvw_2nd()));
	}
}
