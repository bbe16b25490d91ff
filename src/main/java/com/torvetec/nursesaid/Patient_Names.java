/*
 * Lists patients, with a footer row that opens AdminPatient to add one. A long press deletes a
 * patient and reloads the list. A tap opens Overviewdetails with the patient id as the "n" extra.
 * onResume reloads the list, so patients added on the other screen appear on return; it also runs
 * right after onCreate, which means the first start loads the data twice.
 */
package com.torvetec.nursesaid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torvetec.nursesaid.DB.Data_New;
import com.torvetec.nursesaid.DB.Patient;
import com.torvetec.nursesaid.adapter.Adapter_PatientNames;

import java.util.ArrayList;

public class Patient_Names extends Activity {

	LayoutInflater li;
	Data_New db;
	Adapter_PatientNames adapter_p_name;
	ListView lv_p_names;
	public ArrayList<Patient> patient_names;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.patient_names);
		db = new Data_New(this);
		lv_p_names = (ListView) findViewById(R.id.list_patient_names);
		View footerview = View.inflate(this, R.layout.patient_footer, null);
		patient_names = db.getAll_pat_details();
		adapter_p_name = new Adapter_PatientNames(this, patient_names);

		// The footer is added before setAdapter and marked not selectable. Item listeners
		// therefore skip it, and only its own click listener opens AdminPatient.
		lv_p_names.addFooterView(footerview,null,false);
		lv_p_names.setAdapter(adapter_p_name);

		footerview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Patient_Names.this, AdminPatient.class);
				startActivity(i);

			}
		});

		lv_p_names.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Because the footer sits after every data row, a data row's position indexes
				// arrayList_pnames directly.
				int patient_id = adapter_p_name.arrayList_pnames.get(position)
						.get_RID();

				db.delete_pat_names(patient_id);

				adapter_p_name.arrayList_pnames = db.getAll_pat_details();

				adapter_p_name.notifyDataSetChanged();
				// Returning true consumes the long press, so no item click follows the delete.
				return true;
			}
		});
		lv_p_names.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				Intent i = new Intent(Patient_Names.this, Overviewdetails.class);
				String id = adapter_p_name.arrayList_pnames.get(position)
						.get_RID()
						+ "";
				i.putExtra("n", id);
				startActivity(i);

			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Replaces the adapter's list with a fresh query rather than editing it in place, then
		// redraws.
		adapter_p_name.arrayList_pnames = db.getAll_pat_details();
		adapter_p_name.notifyDataSetChanged();
	}

}
