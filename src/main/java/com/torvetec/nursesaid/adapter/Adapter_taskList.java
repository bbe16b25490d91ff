/*
 * Backs a list of task names, each row showing a User_Edit's name with an edit icon. The icon
 * opens an AlertDialog prefilled with that name. Pressing OK writes the text through Data_New
 * under the item's ID, reloads every task from the database into the adapter and redraws. Unlike
 * the patient editor, the OK path has no empty-text check, so an empty name is passed to the
 * database as typed.
 */
package com.torvetec.nursesaid.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvetec.nursesaid.DB.Data_New;
import com.torvetec.nursesaid.DB.User_Edit;
import com.torvetec.nursesaid.R;
import com.torvetec.nursesaid.TaskList;

import java.util.ArrayList;
import java.util.List;

public class Adapter_taskList extends BaseAdapter {
	TaskList t;
	LayoutInflater inflater;
	int[] imageid;
	/**
	 * One holder field is shared by all rows; getView reassigns it before each use.
	 */
	ViewHolder holder;
	public List<User_Edit> arrayList;
	Data_New db;

	public Adapter_taskList(TaskList c, ArrayList<User_Edit> array_list) {
		inflater = LayoutInflater.from(c);
		t = c;
		arrayList = array_list;
		imageid = new int[] { R.drawable.pen };
		db = new Data_New(t);
		
	}

	@Override
	public int getCount() {

		return arrayList.size();

	}

	@Override
	public Object getItem(int position) {

		// Returns the position rather than the User_Edit.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.first_task, null);
			holder = new ViewHolder();
			holder.tv = (TextView) convertView.findViewById(R.id.textView1);
			holder.img = (ImageView) convertView.findViewById(R.id.imageView1);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv.setText(arrayList.get(position).getitem_name());
		// The item's ID is kept in the text view's tag, so code holding only the view can read
		// which item it shows.
		holder.tv.setTag(arrayList.get(position).getID());
		holder.img.setImageResource(imageid[0]);
		
		// The listener is replaced on every bind, and the final position fixes which item the
		// dialog edits.
		holder.img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder dialog_first = new AlertDialog.Builder(t);

				dialog_first.setTitle("Edit Task Name");
				final TextView tv_taskName = new TextView(t);
				tv_taskName.setText("Enter Task Name");
				final EditText et_4_front = new EditText(t);

				ViewGroup.LayoutParams dialog_params = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				ViewGroup.LayoutParams dialog_params_txt = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				et_4_front.setLayoutParams(dialog_params);
				tv_taskName.setLayoutParams(dialog_params_txt);

				et_4_front.setText(arrayList.get(position).getitem_name()
						.toString());
				// The database ID, not the list position, selects the record to rewrite.
				final int id = arrayList.get(position).getID();

				LinearLayout lnr_dialog = new LinearLayout(t);
				lnr_dialog.setOrientation(LinearLayout.VERTICAL);
				lnr_dialog.addView(tv_taskName);
				lnr_dialog.addView(et_4_front);

				dialog_first.setView(lnr_dialog);

				dialog_first.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								String f_l_ = et_4_front.getText().toString();

								db.up_date_tasklist(new User_Edit(id, f_l_));
								// The adapter's list is swapped for a fresh database copy,
								// dropping the list the constructor received.
								arrayList = db.getAll_list();
								notifyDataSetChanged();
							}
						});

				// The cancel button has no action, because AlertDialog closes the dialog on its
				// own.
				dialog_first.setNegativeButton("CANCEL",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

							}
						});
				dialog_first.show();
			}
		});

		return convertView;
	}

	public static class ViewHolder {
		TextView tv;
		ImageView img;
	}
}
