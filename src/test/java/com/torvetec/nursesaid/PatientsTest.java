/*
 * Tests the patient screens over three seeded patients: Patient_Names opened from TaskList's menu,
 * AdminPatient's insert form, the OverviewDisplay name search, and Overviewdetails for one patient
 * id. Ids follow insertion order, so Anna is 1, Bob 2 and annie 3, and the "n" extras checked
 * below rely on that.
 */
package com.torvetec.nursesaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.torvetec.nursesaid.DB.Data_New;
import com.torvetec.nursesaid.DB.Patient;
import com.torvetec.nursesaid.DB.Reminder;
import com.torvetec.nursesaid.DB.User_Edit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PatientsTest {
	Context app = RuntimeEnvironment.getApplication();
	Data_New db = new Data_New(app);

	@Before
	public void store() {
		db.addPatient_D(new Patient("Anna", "3"));
		db.addPatient_D(new Patient("Bob", "12"));
		db.addPatient_D(new Patient("annie", "1"));
	}

	/**
	 * Builds TaskList, clicks the menu item and asserts that the started Intent targets the
	 * expected type. It then builds that type from the same Intent, so any extras TaskList set
	 * arrive too.
	 */
	static <T extends Activity> T openFromMenu(int item, Class<T> type) {
		TaskList tasks = Robolectric.buildActivity(TaskList.class).setup().get();
		shadowOf(tasks).clickMenuItem(item);
		Intent started = Ui.nextStarted();
		assertEquals(type.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(type, started).setup().get();
	}

	@Test
	public void patientNamesEditsDeletesAndOpens() {
		// Accessibility is switched on so that the add row's accessibility long-click can be tried
		// at the end.
		shadowOf((AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE)).setEnabled(true);
		Patient_Names names = openFromMenu(R.id.patients, Patient_Names.class);
		ListView list = names.findViewById(R.id.list_patient_names);
		assertEquals(Arrays.asList("Anna", "Bob", "annie"), Ui.rows(list, R.id.textView1));

		Ui.row(list, 1).findViewById(R.id.imageView1).performClick();
		AlertDialog edit = Ui.dialog();
		assertEquals("Edit Details", Ui.title(edit));
		// Blanking the second field, the bed number, is refused with a toast and changes nothing.
		Ui.typeInDialog(edit, 1, "");
		Ui.press(edit, AlertDialog.BUTTON_POSITIVE);
		assertEquals("Enter Details", Ui.toast());
		Ui.row(list, 1).findViewById(R.id.imageView1).performClick();
		Ui.typeInDialog(Ui.dialog(), 0, "Robert");
		Ui.typeInDialog(Ui.dialog(), 1, "14");
		Ui.press(Ui.dialog(), AlertDialog.BUTTON_POSITIVE);
		// Editing keeps the patient's place: Bob, the second row, becomes Robert with bed 14.
		Patient robert = db.getAll_pat_details().get(1);
		assertEquals("Robert 14", robert.get_PName() + " " + robert.get_BedNum());

		// Long-pressing row 0 deletes Anna at once, with no dialog to confirm.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		assertEquals(Arrays.asList("Robert", "annie"), Ui.rows(list, R.id.textView1));

		// After the delete, position 1 is annie, so her id "3" goes to Overviewdetails as extra
		// "n".
		list.performItemClick(null, 1, 1);
		Intent details = Ui.nextStarted();
		assertEquals(Overviewdetails.class.getName(), details.getComponent().getClassName());
		assertEquals("3", details.getStringExtra("n"));
		// Row 2, after the two patients, is the add row, and it opens AdminPatient.
		Ui.row(list, 2).performClick();
		assertEquals(AdminPatient.class.getName(), Ui.nextStarted().getComponent().getClassName());
		// A screen reader's long press on the add row deletes no patient.
		View add = list.getChildAt(list.getChildCount() - 1);
		assertFalse(add.performAccessibilityAction(AccessibilityNodeInfo.ACTION_LONG_CLICK, null));
	}

	@Test
	public void adminPatientStoresNameAndBedNumber() {
		AdminPatient admin = Robolectric.buildActivity(AdminPatient.class).setup().get();
		((EditText) admin.findViewById(R.id.editText1)).setText("Dora");
		// A name alone is rejected with a toast; both fields are needed.
		admin.findViewById(R.id.button1).performClick();
		assertEquals("Enter details", Ui.toast());
		((EditText) admin.findViewById(R.id.editText2)).setText("9");
		admin.findViewById(R.id.button1).performClick();
		assertEquals("details inserted", Ui.toast());
		Patient dora = db.getAll_pat_details().get(3);
		assertEquals("Dora 9", dora.get_PName() + " " + dora.get_BedNum());
		admin.findViewById(R.id.button2).performClick();
		assertTrue(admin.isFinishing());
	}

	@Test
	public void patientSearchFiltersByNameAndOpensTheOverview() {
		OverviewDisplay search = openFromMenu(R.id.patientsearch, OverviewDisplay.class);
		// The search is a case-blind name prefix: "AN" finds Anna and annie but not Bob, and the
		// adapter list and the shown rows agree.
		Ui.type((EditText) search.findViewById(R.id.Search_pat), "AN");
		assertEquals(Arrays.asList("Anna", "annie"), MainActivityTest.names(search.adapter_p_name.arrayList));
		assertEquals(Arrays.asList("Anna", "annie"), Ui.rows(search.lv_ovrvw_pName, R.id.textView1));
		// annie at position 1 opens Over_main_activity with her id "3" in "n".
		search.lv_ovrvw_pName.performItemClick(null, 1, 1);
		Intent opened = Ui.nextStarted();
		assertEquals(Over_main_activity.class.getName(), opened.getComponent().getClassName());
		assertEquals("3", opened.getStringExtra("n"));
	}

	@Test
	public void overviewDetailsShowsThePatientsReminders() {
		// The single task list row, Medication, supplies the header text shown above the
		// reminders.
		db.add_front_Details(new User_Edit("Medication"));
		db.addReminder(new Reminder("02-03-2027", "08:30", "2", "1", "Aspirin", "Bob", "12", "false", "5"));
		db.addReminder(new Reminder("02-03-2027", "09:00", "1", "1", "Iron", "Anna", "3", "false", "6"));
		// Extra "n" of "2" selects Bob's reminders only; Anna's 09:00 row is left out.
		Overviewdetails details = Robolectric.buildActivity(Overviewdetails.class,
				new Intent(app, Overviewdetails.class).putExtra("n", "2")).setup().get();
		ListView list = details.findViewById(R.id.ovrvw_detail);
		assertEquals(Arrays.asList("Medication"), Ui.rows(list, R.id.medic_header));
		assertEquals(Arrays.asList("Aspirin"), Ui.rows(list, R.id.medicine_name));
		assertEquals(Arrays.asList("Bob"), Ui.rows(list, R.id.p_n));
		assertEquals(Arrays.asList("02-03-2027"), Ui.rows(list, R.id.date_));
		assertEquals(Arrays.asList("08:30"), Ui.rows(list, R.id.time_));
	}
}
