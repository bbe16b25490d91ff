/*
 * Feeds a ListView in the Alarm_details screen, one row per Reminder in the list passed to the
 * constructor. The list is kept by reference, so getCount and getView follow later changes to it
 * once the view is refreshed. Each row shows a medicine name looked up through Data_New by the
 * reminder's med id, plus task data, patient name, date, time and a fixed tick image.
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

public class Alarm_Det_Adapter extends BaseAdapter   {
    Overviewdetails overview;
    private LayoutInflater inflat;
    Alarm_details details;
    List<Reminder> arraylist;

    RingingDialog reminder;
    /**
     * Holds a single drawable id, and every row uses index 0, so all rows show the same tick.
     */
    int[] image;

    Data_New database;


    public Alarm_Det_Adapter(Alarm_details ala, ArrayList<Reminder> array_p_ovrvw) {
        inflat = LayoutInflater.from(ala);//initialise
        details = ala;
        this.arraylist = array_p_ovrvw;
        image = new int[]{R.drawable.tick};
        // Opened once per adapter with the activity as its context, then reused for the name
        // lookup in every getView call.
        database=new Data_New(details);

    }



    @Override
    public int getCount() {
        return arraylist.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer, not the Reminder, so callers must index the
        // list to reach the row's data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes when earlier rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder_od;
        // A fresh row view is inflated once, and its child views are cached in a ViewHolder stored
        // as the tag, so recycled views skip findViewById.
        if (convertView == null) {
            holder_od = new ViewHolder();
            convertView = inflat.inflate(R.layout.overviewdetailinflate, null);
            holder_od.tv_medic_header = (TextView) convertView.findViewById(R.id.medic_header);
            holder_od.tv_medicine_name = (TextView) convertView.findViewById(R.id.medicine_name);
            holder_od.tv_p_n = (TextView) convertView.findViewById(R.id.p_n);
            holder_od.tv_date = (TextView) convertView.findViewById(R.id.date_);
            holder_od.tv_time = (TextView) convertView.findViewById(R.id.time_);
            holder_od.iv_tic = (ImageView) convertView.findViewById(R.id.tic);



            convertView.setTag(holder_od);
        } else {
            holder_od= (ViewHolder) convertView.getTag();
        }
        Log.d("Hai","medid"+arraylist.get(position).get_key_Med_id());
        // A database lookup runs on every bind, including rows scrolled back into view. All five
        // texts are set on every call so that a recycled view never keeps the previous row's
        // values.
        holder_od.tv_medic_header.setText(database.getmedicName(arraylist.get(position).get_key_Med_id()));
        holder_od.tv_medicine_name.setText(arraylist.get(position).get_key_task_data());
        holder_od.tv_p_n.setText(arraylist.get(position).get_key_pat_name());
        holder_od.tv_date.setText(arraylist.get(position).getDate());
        holder_od.tv_time.setText(arraylist.get(position).get_time());

        holder_od.iv_tic.setImageResource(image[0]);

        return convertView;
    }

    private class ViewHolder {
        TextView tv_medic_header,tv_p_n, tv_medicine_name,tv_date,tv_time;
        ImageView iv_tic;
    }

}
