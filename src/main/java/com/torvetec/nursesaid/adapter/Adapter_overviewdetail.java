/*
 * Lists Reminder records, one row each, showing a medicine header, task text, patient name, date,
 * time and a tick icon. Three constructors let three different screens host the adapter. Each
 * constructor sets only its own host field, leaving the other two null, and opens a Data_New on
 * that host. When a row is bound, the header text is fetched from the database by the reminder's
 * medicine ID.
 */
package com.torvetec.nursesaid.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvetec.nursesaid.DB.Data_New;
import com.torvetec.nursesaid.DB.Reminder;
import com.torvetec.nursesaid.Overviewdetails;
import com.torvetec.nursesaid.R;
import com.torvetec.nursesaid.Reminder.Alarm_details;
import com.torvetec.nursesaid.Reminder.RingingDialog;

import java.util.ArrayList;
import java.util.List;

public class Adapter_overviewdetail extends BaseAdapter {

	/**
	 * Exactly one of these three host fields is non-null, depending on which constructor ran;
	 * nothing in the adapter reads them after construction.
	 */
	Overviewdetails overview;
	RingingDialog reminder;
	Alarm_details details;
	private LayoutInflater inflat;
	List<Reminder> arraylist;
	int[] image;
	Data_New database;

	public Adapter_overviewdetail(Overviewdetails p,
			ArrayList<Reminder> array_p_ovrvw) {
		inflat = LayoutInflater.from(p);
		overview = p;
		arraylist = array_p_ovrvw;
		image = new int[] { R.drawable.tick };
		database = new Data_New(overview);
	}

	public Adapter_overviewdetail(RingingDialog rem,
			ArrayList<Reminder> array_p_ovrvw) {
		inflat = LayoutInflater.from(rem);
		reminder = rem;
		arraylist = array_p_ovrvw;
		image = new int[] { R.drawable.tick };
		database = new Data_New(reminder);
	}

	public Adapter_overviewdetail(Alarm_details ala,
			ArrayList<Reminder> array_p_ovrvw) {
		inflat = LayoutInflater.from(ala);
		details = ala;
		arraylist = array_p_ovrvw;
		image = new int[] { R.drawable.tick };
		database = new Data_New(details);
	}

	@Override
	public int getCount() {

		return arraylist.size();
	}

	/**
	 * Returns the position, not the Reminder.
	 */
	@Override
	public Object getItem(int position) {

		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder_od;
		// Inflates and caches child views only when no recycled row is offered; otherwise it
		// reuses the holder stored in the tag.
		if (convertView == null) {

			holder_od = new ViewHolder();
			convertView = inflat.inflate(R.layout.overviewdetailinflate, null);
			holder_od.tv_medic_header = (TextView) convertView
					.findViewById(R.id.medic_header);
			holder_od.tv_medicine_name = (TextView) convertView
					.findViewById(R.id.medicine_name);
			holder_od.tv_p_n = (TextView) convertView.findViewById(R.id.p_n);
			holder_od.tv_date = (TextView) convertView.findViewById(R.id.date_);
			holder_od.tv_time = (TextView) convertView.findViewById(R.id.time_);
			holder_od.iv_tic = (ImageView) convertView.findViewById(R.id.tic);

			convertView.setTag(holder_od);
		} else {
			holder_od = (ViewHolder) convertView.getTag();
		}

		Log.d("Hai","medid"+arraylist.get(position).get_key_Med_id());
		// Every bind queries Data_New with the medicine ID, so scrolling repeats the lookup for
		// rows already shown.
		holder_od.tv_medic_header.setText(database
				.getmedicName(arraylist.get(position).get_key_Med_id()));
		holder_od.tv_medicine_name.setText(arraylist.get(position).get_key_task_data());
		holder_od.tv_p_n.setText(arraylist.get(position).get_key_pat_name());
		holder_od.tv_date.setText(arraylist.get(position).getDate());
		holder_od.tv_time.setText(arraylist.get(position).get_time());
		// image[0] is the only entry, so every row shows the same tick.
		holder_od.iv_tic.setImageResource(image[0]);

		return convertView;
	}

	private class ViewHolder {
		TextView tv_medic_header, tv_medicine_name, tv_p_n, tv_date, tv_time;
		ImageView iv_tic;
	}

}
