/*
 * Lists every patient and filters the list as the user types in the search box. Tapping a row
 * opens the reminder overview and passes the patient's id as the string extra "n".
 */
package com.torvetec.nursesaid;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.torvetec.nursesaid.Base.BaseActivity;
import com.torvetec.nursesaid.DB.Data_New;
import com.torvetec.nursesaid.DB.Patient;
import com.torvetec.nursesaid.adapter.Adapter_overview;

import java.util.ArrayList;

public class OverviewDisplay extends BaseActivity {
	public ListView lv_ovrvw_pName;
	public Adapter_overview adapter_p_name;
	public ArrayList<Patient> pat_names;
	Data_New db_pat;
	/**
	 * Only ever cleared after an edit in the code shown; nothing here sets it to true.
	 */
	public boolean textcontrol = false;
	EditText et_overvw;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.adapteroverview);
		db_pat = new Data_New(this);
		et_overvw = (EditText) findViewById(R.id.Search_pat);
		lv_ovrvw_pName = (ListView) findViewById(R.id.list_overview);
		pat_names = db_pat.getAll_pat_details();
		adapter_p_name = new Adapter_overview(this, pat_names);

		lv_ovrvw_pName.setAdapter(adapter_p_name);

		lv_ovrvw_pName.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Toast.makeText(OverviewDisplay.this, "hi", Toast.LENGTH_SHORT).show();
				Intent details = new Intent(OverviewDisplay.this,
						Over_main_activity.class);
				// The position is looked up in the adapter's own arrayList rather than pat_names.
				// The numeric id is turned into a String by concatenation.
				String pat_id = adapter_p_name.arrayList.get(position).get_RID()
						+ "";
				details.putExtra("n", pat_id);
				log("to intent" + pat_id);
				startActivity(details);

			}
		});
		et_overvw.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Each keystroke passes the full current text to the adapter's filter.
				adapter_p_name.getFilter().filter(s.toString());
				lv_ovrvw_pName.setVisibility(View.VISIBLE);
				System.out.println("from on text changed 2nd" + s.toString());

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Clearing the box keeps the list visible.
				if (s.length() == 0) {
					lv_ovrvw_pName.setVisibility(View.VISIBLE);
				}
				if (textcontrol) {
					textcontrol = false;
				}
			}
		});

	}// end of on create()

}
