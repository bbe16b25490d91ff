/*
 * Backs a list of patients, one row per Patient showing its name and an edit icon. Tapping the
 * icon opens an AlertDialog prefilled with that patient's name and bed number. Confirming with
 * both fields filled writes the record through Data_New by its ID, reloads the full patient list
 * from the database and redraws. After each such edit the adapter holds the fresh database copy
 * instead of the list it was given.
 */
package com.torvetec.nursesaid.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvetec.nursesaid.DB.Data_New;
import com.torvetec.nursesaid.DB.Patient;
import com.torvetec.nursesaid.Patient_Names;
import com.torvetec.nursesaid.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_PatientNames extends BaseAdapter {
	private LayoutInflater inflater_names;
	int[] image;
	/**
	 * Replaced by the database result after each successful edit; from then on the list passed to
	 * the constructor is no longer read.
	 */
	public List<Patient> arrayList_pnames = null;
	/**
	 * Shared across calls; getView sets it before each use, so it only ever points at the row
	 * being bound.
	 */
	ViewHolder holder;
	Patient_Names pn;
	Data_New db;

	public Adapter_PatientNames(Patient_Names c, ArrayList<Patient> patientNames) {
		inflater_names = LayoutInflater.from(c);
		this.arrayList_pnames = patientNames;
		image = new int[] { R.drawable.pen };
		pn = c;
		Log.d("hai", arrayList_pnames.size() + "");
		db = new Data_New(pn);

	}

	@Override
	public int getCount() {

		return arrayList_pnames.size();
	}

	/**
	 * Returns the position itself, not the Patient; callers that want the record must index
	 * arrayList_pnames.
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A null convertView means there is no recycled row, so one is inflated and its child
		// views are cached in a ViewHolder tag.
		if (convertView == null) {

			convertView = inflater_names.inflate(R.layout.first_task, null);
			holder = new ViewHolder();
			holder.tv_pnames = (TextView) convertView
					.findViewById(R.id.textView1);
			holder.image = (ImageView) convertView
					.findViewById(R.id.imageView1);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tv_pnames.setText(arrayList_pnames.get(position).get_PName());
		holder.image.setImageResource(image[0]);
		// A new listener is set on every bind because recycled rows move between positions; the
		// final position captures the current one.
		holder.image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog.Builder dialog_pNames = new AlertDialog.Builder(pn);

				dialog_pNames.setTitle("Edit Details");
				final TextView tv_pName = new TextView(pn);
				final EditText et_4_pName = new EditText(pn);

				final TextView tv_pBedno = new TextView(pn);
				final EditText et_4_pBedno = new EditText(pn);

				ViewGroup.LayoutParams dialog_params = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);

				ViewGroup.LayoutParams dialog_params_text = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);

				et_4_pName.setLayoutParams(dialog_params);
				et_4_pBedno.setLayoutParams(dialog_params);
				tv_pName.setLayoutParams(dialog_params_text);
				tv_pBedno.setLayoutParams(dialog_params_text);

				tv_pName.setText("Name");
				tv_pBedno.setText("Bed No");

				et_4_pName.setText(arrayList_pnames.get(position).get_PName()
						.toString());
				et_4_pBedno.setText(arrayList_pnames.get(position)
						.get_BedNum().toString());

				// The record ID, not the list position, picks the row to update, since the
				// position only indexes the in-memory list.
				final int id = arrayList_pnames.get(position).get_RID();

				LinearLayout lnr_dialog = new LinearLayout(pn);
				lnr_dialog.setOrientation(LinearLayout.VERTICAL);
				lnr_dialog.addView(tv_pName);
				lnr_dialog.addView(et_4_pName);
				lnr_dialog.addView(tv_pBedno);
				lnr_dialog.addView(et_4_pBedno);

				dialog_pNames.setView(lnr_dialog);

				dialog_pNames.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								String f_p_ = et_4_pName.getText().toString();
								String f_b_ = et_4_pBedno.getText().toString();

								// matches("") is true only for an empty string, so a field holding
								// just spaces counts as filled.
								if (f_p_.matches("") || f_b_.matches("")) {
									Toast.makeText(pn, "Enter Details",
											Toast.LENGTH_SHORT).show();

								} else if (!f_p_.matches("")
										|| !f_b_.matches("")) {

									// Reloading the whole list instead of patching one entry keeps
									// the rows equal to what the database now holds.
									db.up_date(new Patient(id, f_p_, f_b_));
									arrayList_pnames = db.getAll_pat_details();
									notifyDataSetChanged();
								}
							}
						});

				dialog_pNames.setNegativeButton("CANCEL",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

							}
						});
				dialog_pNames.show();
			}
		});

		return convertView;
	}

	private class ViewHolder {
		TextView tv_pnames;
		ImageView image;
	}
}
