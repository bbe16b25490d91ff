/*
 * Builds one list of every reminder due at the time in the "time" extra: for each patient with a
 * reminder then, and for each medicine id of that patient then, it appends the matching rows, so
 * the list is grouped patient by patient and medicine by medicine. Adapter_overviewdetail shows
 * the list, and the footer's button finishes the activity. RingingDialog starts this screen after
 * the ring is stopped.
 */
package com.torvetec.nursesaid.Reminder;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.torvetec.nursesaid.Base.BaseActivity;
import com.torvetec.nursesaid.DB.Data_New;
import com.torvetec.nursesaid.DB.Reminder;
import com.torvetec.nursesaid.R;
import com.torvetec.nursesaid.adapter.Adapter_overviewdetail;

import java.util.ArrayList;

/**
 * Lists the reminders of the "time" extra patient by patient; the footer closes it.
 */
public class Alarm_details extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarmset);
		String time = getIntent().getStringExtra("time");
		Data_New db = new Data_New(this);
		ArrayList<Reminder> reminders = new ArrayList<Reminder>();
		// A patient with no medicine id at that time adds nothing, and an empty result leaves only
		// the footer in the list.
		for (String pid : db.getallpatients_within_time(time)) {
			for (String medid : db.getall_medids_within_time(pid, time)) {
				reminders.addAll(db.getallreminders_within_time(time, pid, medid));
			}
		}
		ListView list = (ListView) findViewById(R.id.ovrvw_detail);
		View footer = View.inflate(this, R.layout.alarm_footer, null);
		list.addFooterView(footer);
		list.setAdapter(new Adapter_overviewdetail(this, reminders));
		footer.findViewById(R.id.foot_al).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
