/*
 * Backs OverviewDisplay's patient list: getView reads the name and bed number from arrayList, and
 * the filter replaces arrayList with the patients whose name starts with the typed text. The first
 * filter run copies the full list into mOriginalValues, and every later run searches that copy, so
 * both narrowing and widening the text work from all patients. getItem returns the position
 * itself, not a Patient.
 */
package com.torvetec.nursesaid.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.torvetec.nursesaid.DB.Patient;
import com.torvetec.nursesaid.OverviewDisplay;
import com.torvetec.nursesaid.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Patient list for OverviewDisplay, showing name and bed number and filtered by name prefix.
 */
public class Adapter_overview extends BaseAdapter implements Filterable {
	private LayoutInflater inflater;
	/**
	 * Snapshot of the full list, taken on the first filter run.
	 */
	List<Patient> mOriginalValues;
	filter_here filter;
	public List<Patient> arrayList;
	OverviewDisplay o;

	public Adapter_overview(OverviewDisplay overviewDisplay, ArrayList<Patient> array_Pn) {
		inflater = LayoutInflater.from(overviewDisplay);
		arrayList = array_Pn;
		filter = new filter_here();
		o = overviewDisplay;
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
		if (convertView == null) {
			// Inflated without a parent, so the row's root layout parameters come from the
			// ListView defaults.
			convertView = inflater.inflate(R.layout.overviewinflate, null);
		}
		((TextView) convertView.findViewById(R.id.textView1)).setText(arrayList.get(position).get_PName());
		((TextView) convertView.findViewById(R.id.bedno)).setText(arrayList.get(position).get_BedNum());
		return convertView;
	}

	@Override
	public Filter getFilter() {
		return filter;
	}

	public class filter_here extends Filter {

		@Override
		protected Filter.FilterResults performFiltering(CharSequence constraint) {
			Filter.FilterResults results = new Filter.FilterResults();
			// Runs on the filter's worker thread; the first run copies whatever arrayList holds at
			// that moment, which is the list given to the constructor.
			if (mOriginalValues == null) {
				mOriginalValues = new ArrayList<Patient>(arrayList);
			}
			// Case-insensitive name prefix; an empty constraint gives every patient.
			String prefix = constraint == null ? "" : constraint.toString().toLowerCase();
			List<Patient> FilteredArrList = new ArrayList<Patient>();
			for (Patient data : mOriginalValues) {
				if (data.get_PName().toLowerCase().startsWith(prefix)) {
					FilteredArrList.add(data);
				}
			}
			results.count = FilteredArrList.size();
			results.values = FilteredArrList;
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint,
				Filter.FilterResults results) {
			// As in Adapter_patient, no match hides the list and keeps the previous rows.
			if (results.count == 0) {
				// o is the activity given to the constructor, and its lv_ovrvw_pName must already
				// be set when results arrive.
				o.lv_ovrvw_pName.setVisibility(View.GONE);
			} else {
				// The cast holds because performFiltering always stores a List<Patient> in values.
				arrayList = (List<Patient>) results.values;
			}
			notifyDataSetChanged();
		}
	}

}
