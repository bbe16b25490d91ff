/*
 * Shows one patient's reminders. It reads the patient id from the "n" string extra, asks Data_New
 * for that patient's reminder details and binds the result to the list. If the extra is absent,
 * the null id is passed on to the query unchanged.
 */
package com.torvetec.nursesaid;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.torvetec.nursesaid.Base.BaseActivity;
import com.torvetec.nursesaid.DB.Data_New;
import com.torvetec.nursesaid.DB.Reminder;
import com.torvetec.nursesaid.adapter.Adapter_overviewdetail;

import java.util.ArrayList;

public class Overviewdetails extends BaseActivity {
	Adapter_overviewdetail adapter_ovrvw_detail;
	public ArrayList<Reminder> array_p_ovrvw;
	Context c;
	Data_New db;
	ListView detailslist;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.overviewdetail);

		Toast.makeText(Overviewdetails.this, "details", Toast.LENGTH_SHORT).show();

		detailslist = (ListView) findViewById(R.id.ovrvw_detail);
		db = new Data_New(this);
		String pat_id = getIntent().getStringExtra("n");
		log("from intent " + pat_id);
		// The id arrives as a String because callers concatenate the numeric id with "".
		array_p_ovrvw = db.getall_Reminder_4_details(pat_id);

		adapter_ovrvw_detail = new Adapter_overviewdetail(this, array_p_ovrvw);
		detailslist.setAdapter(adapter_ovrvw_detail);
	}

}
