/*
 * Filterable list of patients for MainActivity, showing each patient's name or bed number
 * according to the activity's "patientsort" preference: "2" shows bed numbers and anything else
 * shows names. Its Filter copies the current list on first use. It then matches each query as a
 * lower-cased prefix against that same field and swaps the matching subset into the adapter. When
 * nothing matches, it hides the activity's patient ListView and leaves the shown list unchanged.
 */
package com.torvetec.nursesaid.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.torvetec.nursesaid.DB.Patient;
import com.torvetec.nursesaid.MainActivity;
import com.torvetec.nursesaid.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_patient extends BaseAdapter implements Filterable {

	int length;
	private LayoutInflater inflater;
	public int temp = -1;
	/**
	 * Filled from arrayList the first time filtering runs and kept from then on, so every later
	 * filter searches that first copy.
	 */
	List<Patient> mOriginalValues; // Original Values
	filter_here filter;
	public List<Patient> arrayList;
	MainActivity m;

	public Adapter_patient(MainActivity mainActivity, ArrayList<Patient> array_Pn) {
		inflater = LayoutInflater.from(mainActivity);
		temp = -1;
		arrayList = array_Pn;
		filter = new filter_here();
		m = mainActivity;

	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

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
		ViewHolder holder;
		if (convertView == null) {

			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.list_inflate, null);
			holder.tv_text = (TextView) convertView.findViewById(R.id.list_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The preference is read on every bind, so a change made in PatientDialog shows on the
		// next redraw.
		if (m.getpreference("patientsort").equals("1")) {
		holder.tv_text.setText(arrayList.get(position).get_PName());
		Log.d("hai11111111",arrayList.get(position).get_PName());
		}

		
		else if (m.getpreference("patientsort").equals("2")) {
			holder.tv_text.setText(arrayList.get(position).get_BedNum());
			Log.d("hai11111111111111111111",arrayList.get(position).get_BedNum()+"");
		}
		else{
			holder.tv_text.setText(arrayList.get(position).get_PName());
			Log.d("hai111",arrayList.get(position).get_PName()+"");
		}
		return convertView;
	}

	private class ViewHolder {
		TextView tv_text;
	}

	@Override
	public Filter getFilter() {
		return filter;
	}

	public class filter_here extends Filter {

		Filter.FilterResults results;
		List<Patient> FilteredArrList;

		@Override
		protected Filter.FilterResults performFiltering(CharSequence constraint) {
			results = new Filter.FilterResults();

			FilteredArrList = new ArrayList<Patient>();

			if (mOriginalValues == null) {
				mOriginalValues = new ArrayList<Patient>(arrayList);
			}
			// A null or empty query restores the full snapshot.
			if (constraint == null || constraint.length() == 0) {
				results.count = mOriginalValues.size();
				results.values = mOriginalValues;
			} else {

				// Example: with sort "1", the query "Jo" becomes "jo" and matches "John" and
				// "joan", because each name is lower-cased too; with sort "2", "12" matches bed
				// numbers "12" and "120".
				constraint = constraint.toString().toLowerCase();
				for (int i = 0; i < mOriginalValues.size(); i++) {
					Patient data = mOriginalValues.get(i);
					if (m.getpreference("patientsort").equals("1")) {
						if (data.get_PName().toLowerCase()
								.startsWith(constraint.toString())) {
							FilteredArrList.add(data);
						}
				}
					else if (m.getpreference("patientsort").equals("2")) {
						if (data.get_BedNum().toLowerCase()
								.startsWith(constraint.toString())) {
							FilteredArrList.add(data);
						}
					}
						else {
							if (data.get_PName().toLowerCase()
									.startsWith(constraint.toString())) {
								FilteredArrList.add(data);
							}
						}
					}
			
		

				results.count = FilteredArrList.size();
				results.values = FilteredArrList;
			}
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint,
				Filter.FilterResults results) {

			// When nothing matches, arrayList is kept and only the ListView is hidden; the casts
			// rely on performFiltering always putting a List of Patient into results.values.
			if (((List<Patient>) results.values).size() == 0) {

				m.lv_patient.setVisibility(View.GONE);
			} else {
				arrayList = (List<Patient>) results.values;
			}
			Log.d("from filter", ((List<Patient>) results.values).size() + "");
			notifyDataSetChanged();
		}
	}

}
