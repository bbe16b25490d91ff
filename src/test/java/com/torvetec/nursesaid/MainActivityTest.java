/*
 * Robolectric tests of MainActivity opened for task list id "1", named "Medication", over a
 * database seeded with three category-1 medicines, one category-2 medicine and three patients. The
 * tests type into the medicine and patient fields through the Ui helpers, click the lists and
 * buttons, and then check the adapters' rows, the chosen-medicine rows in lnr_2, the static
 * medicines_FOR_REMINDER list and what was stored.
 */
package com.torvetec.nursesaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvetec.nursesaid.DB.Data_New;
import com.torvetec.nursesaid.DB.Medicine;
import com.torvetec.nursesaid.DB.Patient;
import com.torvetec.nursesaid.UIcomponents.PatientDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	Data_New db;
	MainActivity activity;

	@Before
	public void start() {
		db = new Data_New(RuntimeEnvironment.getApplication());
		for (String name : new String[] { "Aspirin", "Atenolol", "Baspin" }) {
			db.addMedic_name(new Medicine(name, "1"));
		}
		// Amoxicillin is in category 2, so it must never appear while the activity shows category
		// 1.
		db.addMedic_name(new Medicine("Amoxicillin", "2"));
		db.addPatient_D(new Patient("Anna", "3"));
		db.addPatient_D(new Patient("Bob", "12"));
		// annie is lower case and has bed "1", so it matches both the name filter "AN" and the
		// bed-number filter "1".
		db.addPatient_D(new Patient("annie", "1"));
		Intent open = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.putExtra("tkid", "1").putExtra("name", "Medication");
		activity = Robolectric.buildActivity(MainActivity.class, open).setup().get();
	}

	/**
	 * These two helpers turn model lists into their name texts, so the assertions compare plain
	 * strings.
	 */
	static List<String> medicines(List<Medicine> list) {
		List<String> names = new ArrayList<String>();
		for (Medicine medicine : list) {
			names.add(medicine.get_taskdata());
		}
		return names;
	}

	static List<String> names(List<Patient> list) {
		List<String> names = new ArrayList<String>();
		for (Patient patient : list) {
			names.add(patient.get_PName());
		}
		return names;
	}

	/**
	 * Reads the medicine name of each chosen row in lnr_2, in display order.
	 */
	List<String> chosenRows() {
		LinearLayout rows = activity.findViewById(R.id.lnr_2);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < rows.getChildCount(); i++) {
			texts.add(((TextView) rows.getChildAt(i).findViewById(R.id.textView_medicine)).getText()
					.toString());
		}
		return texts;
	}

	@Test
	public void medicinesAreFilteredPickedAddedAndRemoved() {
		activity.button_set_medic.performClick();
		// With an empty field the set button only shows a toast.
		assertEquals("Enter data in field", Ui.toast());

		Ui.type(activity.et_medic, "a");
		// Prefix "a" gives Aspirin and Atenolol. Amoxicillin is in another category, and Baspin
		// contains "a" but does not start with it.
		assertEquals(Arrays.asList("Aspirin", "Atenolol"), medicines(activity.adapter_medic.arrayList));
		assertEquals(View.VISIBLE, activity.lv_medic.getVisibility());
		// Picking a suggestion fills the field and hides the list.
		activity.lv_medic.performItemClick(null, 0, 0);
		Ui.idle();
		assertEquals("Aspirin", activity.et_medic.getText().toString());
		assertEquals(View.GONE, activity.lv_medic.getVisibility());
		activity.button_set_medic.performClick();
		assertEquals(Arrays.asList("Aspirin"), chosenRows());
		// Typing another name drops the pick, so the set button adds nothing unpicked.
		Ui.type(activity.et_medic, "Atenolol");
		activity.button_set_medic.performClick();
		assertEquals(Arrays.asList("Aspirin"), chosenRows());
		assertEquals(Arrays.asList("Aspirin"), medicines(MainActivity.medicines_FOR_REMINDER));

		// A name with no stored match opens the Add Medication dialog. The text typed there, not
		// the field's text, becomes the new category-1 medicine and is added to the chosen rows.
		Ui.type(activity.et_medic, "Ibuprofen");
		activity.button_set_medic.performClick();
		AlertDialog dialog = Ui.dialog();
		assertEquals("Add Medication", Ui.title(dialog));
		Ui.typeInDialog(dialog, 0, "Ibuprofen 400");
		Ui.press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("Aspirin", "Atenolol", "Baspin", "Ibuprofen 400"),
				medicines(db.getall_medicine("1")));
		assertEquals(Arrays.asList("Aspirin", "Ibuprofen 400"), chosenRows());

		LinearLayout rows = activity.findViewById(R.id.lnr_2);
		// Removing a chosen row also drops it from medicines_FOR_REMINDER, the list RadioGrp
		// reads.
		rows.getChildAt(0).findViewById(R.id.Button_remove_medic).performClick();
		assertEquals(Arrays.asList("Ibuprofen 400"), chosenRows());
		assertEquals(Arrays.asList("Ibuprofen 400"), medicines(MainActivity.medicines_FOR_REMINDER));
	}

	@Test
	public void medicineFilterIsACaseBlindPrefixOfThisCategoryOnly() {
		Ui.type(activity.et_medic, "ASP");
		assertEquals(Arrays.asList("Aspirin"), medicines(activity.adapter_medic.arrayList));
		// Clearing the field hides the list and restores all three category-1 medicines in the
		// adapter.
		Ui.type(activity.et_medic, "");
		assertEquals(View.GONE, activity.lv_medic.getVisibility());
		assertEquals(3, activity.adapter_medic.arrayList.size());
	}

	@Test
	public void patientSortDialogFilterAndPick() {
		activity.button_set_patient.performClick();
		PatientDialog sort = (PatientDialog) ShadowDialog.getLatestDialog();
		// radio1 sets the sort preference to "2" and makes the patient field numeric, so the
		// filter then matches bed numbers: "1" gives Bob (12) and annie (1) but not Anna (3).
		sort.findViewById(R.id.radio1).performClick();
		assertEquals("2", activity.getpreference("patientsort"));
		assertEquals(InputType.TYPE_CLASS_NUMBER, activity.et_patient.getInputType());
		sort.findViewById(R.id.button_D).performClick();
		assertFalse(sort.isShowing());

		Ui.type(activity.et_patient, "1");
		assertEquals(Arrays.asList("Bob", "annie"), names(activity.adapter_patient_.arrayList));
		assertEquals(View.VISIBLE, activity.lv_patient.getVisibility());
		activity.lv_patient.performItemClick(Ui.row(activity.lv_patient, 0), 0, 0);
		Ui.idle();
		assertEquals("12", activity.et_patient.getText().toString());
		assertEquals(View.GONE, activity.lv_patient.getVisibility());

		// Preference "1" returns to case-blind name matching.
		activity.setpreference("patientsort", "1");
		Ui.type(activity.et_patient, "AN");
		assertEquals(Arrays.asList("Anna", "annie"), names(activity.adapter_patient_.arrayList));
		Ui.type(activity.et_patient, "");
		assertEquals(View.GONE, activity.lv_patient.getVisibility());
	}

	@Test
	public void eachReminderSavesItsPatientUnderTheNextBedNumber() {
		// A reminder for an unknown patient name stores that patient. The bed numbers here count
		// up from 0, so Dora gets 0 and Emil 1, after the three seeded rows.
		for (String patient : new String[] { "Dora", "Emil" }) {
			Ui.type(activity.et_medic, "Aspirin");
			Ui.type(activity.et_patient, patient);
			activity.reminder.performClick();
		}
		List<Patient> saved = db.getAll_pat_details();
		assertEquals("Dora 0", saved.get(3).get_PName() + " " + saved.get(3).get_BedNum());
		assertEquals("Emil 1", saved.get(4).get_PName() + " " + saved.get(4).get_BedNum());
	}

	@Test
	public void patientWithNoMatchKeepsTheLastRows() {
		// A text with no match leaves the rows of the last matching text, here "an".
		Ui.type(activity.et_patient, "an");
		Ui.type(activity.et_patient, "anx");
		assertEquals(Arrays.asList("Anna", "annie"), names(activity.adapter_patient_.arrayList));
	}
}
