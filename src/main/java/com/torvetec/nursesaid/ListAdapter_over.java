/*
 * Feeds a ListView with Reminder rows, each showing the patient name, the task text and the time,
 * plus an icon picked from the reminder's done flag. getView reuses a recycled row when one is
 * passed in and otherwise inflates list_. The patient-name TextView carries the reminder id as its
 * tag, so a click handler can tell which reminder a row holds.
 */
package com.torvetec.nursesaid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvetec.nursesaid.DB.Reminder;

import java.util.ArrayList;

public class ListAdapter_over extends BaseAdapter {
	ArrayList<Reminder> reminders ;

	Context ctx;

	LayoutInflater lInflater;

	int[] image;

	public ListAdapter_over(Context context,ArrayList<Reminder> Items){
		ctx = context;
		reminders = Items;		
		lInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
		// Index order matters: getView uses 0 for the flag "false", 1 for "true" and 2 for any
		// other value.
		image=new int[]{R.drawable.cross,R.drawable.tick,R.drawable.noalarm};

	}
	
	/**
	 * Leaves every field unset; getCount and getView need the list and inflater that only the
	 * other constructor sets.
	 */
	public ListAdapter_over()
	{
		
	}
	
	@Override
	public int getCount() {
		return reminders.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the Reminder; callers that need the item read the list
		// they passed in.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 
		if(convertView == null) {
			convertView = lInflater.inflate(R.layout.list_, parent, false);
		}




		 TextView text0=(TextView)convertView.findViewById(R.id.textView1);
		 text0.setText(reminders.get(position).get_key_pat_name());  
		 text0.setTag(reminders.get(position).get_rid());

		 
		 TextView text1=(TextView)convertView.findViewById(R.id.textView2);
		 text1.setText(reminders.get(position).get_key_task_data());
		 

		 
		 TextView text2=(TextView)convertView.findViewById(R.id.textView3);
		 text2.setText(reminders.get(position).get_time());
		 
		 
		 
		 ImageView im=(ImageView)convertView.findViewById(R.id.imageView1);
		 
		 // equals is case-sensitive, so a flag of "False" or "done" falls through to the no-alarm
		 // icon.
		 if(reminders.get(position).getIsreminderdone().equals("false"))
		 {
			
			 im.setImageResource(image[0]);
		 }
		 else if(reminders.get(position).getIsreminderdone().equals("true"))
		 {
			
			 im.setImageResource(image[1]);
		 }
		 else
		 {
			
			 im.setImageResource(image[2]);
		 }

		
		return convertView;
	}

}
