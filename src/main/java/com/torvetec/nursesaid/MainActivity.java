/*
 * Builds the screen where the user picks medicines and a patient and then sets a reminder. The
 * medicine field filters suggestions drawn from the category id in the intent extra "tkid"; a
 * picked name, or a new name confirmed in a dialog, becomes a removable row and is queued in the
 * static medicines_FOR_REMINDER list. The patient field filters a patient adapter the same way.
 * The reminder button stores the patient with the bed number from the "alarm" preference, opens
 * RadioGrp and advances that preference. The flags check, list_click and the two textcontrol
 * fields are shared between the text watchers, list clicks and buttons and decide which branch
 * each click takes.
 */
package com.torvetec.nursesaid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvetec.nursesaid.Base.BaseActivity;
import com.torvetec.nursesaid.Base.Constants;
import com.torvetec.nursesaid.DB.Data_New;
import com.torvetec.nursesaid.DB.Medicine;
import com.torvetec.nursesaid.DB.Patient;
import com.torvetec.nursesaid.DB.Reminder;
import com.torvetec.nursesaid.DB.User_Edit;
import com.torvetec.nursesaid.Reminder.AlaramReciver;
import com.torvetec.nursesaid.Reminder.RadioGrp;
import com.torvetec.nursesaid.UIcomponents.PatientDialog;
import com.torvetec.nursesaid.adapter.Adapter_patient;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

	public ListAdapter adapter_medic;
	Context context,cntxt;
	public ArrayList<Medicine> list_medic;
	public EditText  et_medic, et_patient,button_set_medic,button_set_patient;
	Button reminder;
	public ListView lv_medic;
	public AdView adView;
	public ListView lv_patient;
	public ArrayList<User_Edit> list_user;
	public Data_New db;
	public Medicine  cachemedicine;
	static final int dialog_id=0;
	public Adapter_patient adapter_patient_;
	/**
	 * Unfiltered medicine list that the filter matches against; it is copied from the adapter on
	 * the first filtering and reloaded from the database after a new medicine is added.
	 */
	List<Medicine> mOriginalValues;
	public ArrayList<Patient>  list_patient;
	private int hour1,minute1;
	LinearLayout rButton;
	ArrayList<String>medicines;
	ScrollView scr;
	/**
	 * Bed number given to the next stored patient; re-read from the "alarm" preference each time
	 * the reminder button runs.
	 */
	public static int pref_bedno;
	public String medic_not_m4rem;
	PatientDialog P_D;
	ArrayList<Reminder>gt;
	public static String Patient_Name;
	/**
	 * True when the watcher's isname_exists lookup did not find the typed medicine name, so the
	 * set button offers to add it as new.
	 */
	public boolean check=false;
	public String List_medic_id;
	public static ArrayList<Medicine> medicines_FOR_REMINDER;
	/**
	 * Set by a list pick just before setText, so afterTextChanged hides the list once for that
	 * programmatic text and then clears it.
	 */
	public static Boolean textcontrol_medic;
	public static Boolean textcontrol_patient;
	/**
	 * True only after a list pick or a confirmed new name; the set button adds cachemedicine as a
	 * row only in that state.
	 */
	public boolean list_click=false;
	public static Patient Savedpatient;
	private AlaramReciver  bReciver=null;
	public String str;
	String text_medic,text_medic_db;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_view);
		// The banner ad is built in code and pinned to the bottom of the scrview layout.
		adView  = new AdView(this, AdSize.SMART_BANNER, Constants.google_ads);
		RelativeLayout sv = (RelativeLayout) findViewById(R.id.scrview);
		RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lay.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		sv.addView(adView, lay);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
		medicines=new ArrayList<String>();
		medicines_FOR_REMINDER=new ArrayList<Medicine>();
		db = new Data_New(this);
		bReciver=new AlaramReciver();
		Intent intnt=getIntent();
		String gtid=intnt.getStringExtra("tkid");
		final String gtnme=intnt.getStringExtra("name");
		List_medic_id=gtid;
		textcontrol_medic=false;
		textcontrol_patient=false;
		button_set_medic=(EditText) findViewById(R.id.butt_1);
		// The two set buttons are EditTexts made read-only and unfocusable, so a tap only fires
		// their click listener and no keyboard opens.
		button_set_medic.setKeyListener(null);
		button_set_medic.setFocusable(false);
		button_set_patient=(EditText) findViewById(R.id.butt_2);
		button_set_patient.setKeyListener(null);
		button_set_patient.setFocusable(false);
		et_medic=(EditText) findViewById(R.id.et_1);
		et_patient=(EditText) findViewById(R.id.et_2);
		et_patient.setInputType(InputType.TYPE_CLASS_TEXT);
		list_medic=db.getall_medicine(gtid+"");		
		et_medic.setHint(gtnme);
		et_patient.setHint("Patient Details");
		lv_medic = (ListView)findViewById(R.id.list_1);		
		lv_patient = (ListView)findViewById(R.id.list_2);
		reminder=(Button)findViewById(R.id.butt_reminder);		
		// Keep the parent from stealing touches while the list is scrolled
		lv_medic.setOnTouchListener(new View.OnTouchListener(){

			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction(); 
				switch (action) { 
				case MotionEvent.ACTION_DOWN:
                    
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    
                    break;
                
                case MotionEvent.ACTION_UP:
                    
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    
                    break;

				}  
				// The event is still handed to the list itself, so it keeps scrolling and handling
				// item clicks; returning true marks it consumed.
				v.onTouchEvent(event);
                
                return true;
			}});
		     Log.d("hailistmedicid", List_medic_id+"");
		  list_medic=db.getall_medicine(List_medic_id); 
		  adapter_medic= new ListAdapter(this,list_medic);
		  list_patient=db.getAll_pat_details();
		  adapter_patient_ = new Adapter_patient(this,list_patient);
		  lv_medic.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				textcontrol_medic=true;
				lv_medic.setVisibility(View.GONE);
				// arrayList holds the currently filtered rows, so position indexes what is on
				// screen, not the full medicine list.
				et_medic.setText(adapter_medic.arrayList.get(position).get_taskdata());
		     	cachemedicine=adapter_medic.arrayList.get(position);
		     	list_click=true;
		     	}
		  });
		  Log.d("from main", list_medic.size()+"");

		button_set_medic.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				try{
				text_medic=et_medic.getText().toString();
				// Branches are tried in order: an empty field warns, an unknown name (check) opens
				// the add dialog, a picked name (list_click) adds a row; a known name typed but
				// not picked does nothing.
				if(et_medic.getText().length() == 0)
				{Toast.makeText(MainActivity.this,"Enter data in field" ,Toast.LENGTH_SHORT).show();}
				else if(check)
				{
					AlertDialog.Builder dialog_first=new AlertDialog.Builder(MainActivity.this);
					dialog_first.setTitle("Add "+ gtnme );
					final EditText et_dialog_first=new EditText(MainActivity.this);
					LayoutParams dialog_params=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					et_dialog_first.setLayoutParams(dialog_params);
					et_dialog_first.setText(text_medic);
					LinearLayout lnr_dialog=new LinearLayout(MainActivity.this);
					lnr_dialog.setOrientation(LinearLayout.VERTICAL);
					lnr_dialog.addView(et_dialog_first);
					dialog_first.setView(lnr_dialog);
					dialog_first.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						
						public void onClick(DialogInterface dialog, int which) {
								check=false;
								list_click=true;
								text_medic_db=et_dialog_first.getText().toString();
								// The edited dialog text, not the original field text, is stored
								// under List_medic_id, and its database id is read back with
								// getmedicid so the row and remove button can use it.
								Medicine med=new Medicine(text_medic_db,List_medic_id);
								db.addMedic_name(med);
								String id=db.getmedicid(text_medic_db, List_medic_id);
								cachemedicine=med;
								cachemedicine.set_mid(id);
								// Reloads the filter's source so the newly added name appears in
								// later suggestions.
								mOriginalValues = db.getall_medicine(List_medic_id);
								adapter_medic.notifyDataSetChanged();
								View view=LayoutInflater.from(MainActivity.this).inflate(R.layout.medicine_item_inflate,null);
								TextView tv1=(TextView)view.findViewById(R.id.textView_medicine);
								tv1.setText(text_medic_db);
								Log.d("hai", medicines.size()+"");
					    		medicines_FOR_REMINDER.add(cachemedicine);
					    		final TextView b_remove_medic =(TextView)view.findViewById(R.id.Button_remove_medic);
					    		b_remove_medic.setTag(cachemedicine.get_mid());
					    		
					    		final LinearLayout lnr=(LinearLayout)((RelativeLayout)findViewById(R.id.rel_dyn)).findViewById(R.id.lnr_2);
					    		// The view id is the medicine id, so the remove handler can find
					    		// this row with findViewById; the id must parse as an int.
					    		view.setId(Integer.parseInt(cachemedicine.get_mid()));
					    		lnr.addView(view);
					    		b_remove_medic.setOnClickListener(new OnClickListener() {

									public void onClick(View v) {
										// Removes the row whose view id matches the tag, then the
										// first queued medicine with that id; if the same medicine
										// was added twice, one click removes one row and one queue
										// entry.
										int idd=Integer.parseInt(v.getTag().toString());
										lnr.removeView(findViewById(idd));
										for(int i=0;i<medicines_FOR_REMINDER.size();i++){
											if(medicines_FOR_REMINDER.get(i).get_mid().equals(String.valueOf(idd))){
												medicines_FOR_REMINDER.remove(medicines_FOR_REMINDER.get(i));
												break;
											}
										}
									}});
								
						}});
					dialog_first.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
						
						public void onClick(DialogInterface dialog, int which) {
								
							
						}});
						dialog_first.show();
					}
				
				else if(list_click)
				{
					View view=LayoutInflater.from(MainActivity.this).inflate(R.layout.medicine_item_inflate,null);
					TextView tv1=(TextView)view.findViewById(R.id.textView_medicine);
					tv1.setText(text_medic);
		    		Log.d("hai", medicines.size()+"");
		    		// medicines gets only the name, while medicines_FOR_REMINDER gets the Medicine
		    		// from the last list pick.
		    		medicines.add(text_medic);
		    		medicines_FOR_REMINDER.add(cachemedicine);
		    		final TextView b_remove_medic =(TextView)view.findViewById(R.id.Button_remove_medic);
					b_remove_medic.setTag(cachemedicine.get_mid());
		    		final LinearLayout lnr=(LinearLayout)findViewById(R.id.lnr_2);
		    		view.setId(Integer.parseInt(cachemedicine.get_mid()));
		    		lnr.addView(view);
		    		b_remove_medic.setOnClickListener(new OnClickListener() {

						public void onClick(View v) {
							int idd=Integer.parseInt(v.getTag().toString());
							lnr.removeView(findViewById(idd));
							for(int i=0;i<medicines_FOR_REMINDER.size();i++){
								if(medicines_FOR_REMINDER.get(i).get_mid().equals(String.valueOf(idd))){
									medicines_FOR_REMINDER.remove(medicines_FOR_REMINDER.get(i));
									break;
								}
							}
						}});
	
				}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		});		
		
		lv_medic.setAdapter(adapter_medic);
		lv_patient.setAdapter(adapter_patient_);
		button_set_patient.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				P_D=new PatientDialog(MainActivity.this);
				P_D.show();
			}
		});
		et_medic.addTextChangedListener(new TextWatcher() {
			
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Filtering runs on a worker thread and publishResults comes back later, so it may
				// hide the list after this method has shown it.
				adapter_medic.getFilter().filter(s.toString());
				// A typed change drops the last pick; a pick sets list_click again after its setText.
				list_click=false;
				// check follows whether the typed text is a known name; whichever branch runs, the
				// list is then made visible and afterTextChanged decides its final state.
				if(!db.isname_exists(s.toString())){
					check=true;
					
					lv_medic.setVisibility(View.GONE);
				}
				else{ check=false;
				
				lv_medic.setVisibility(View.VISIBLE);
				}
				lv_medic.setVisibility(View.VISIBLE);
				}
			
			
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						
				
			}
			public void afterTextChanged(Editable s) {
			// Empty text hides the list, text written by a pick hides it once and clears
			// textcontrol_medic, and any other text shows it.
			if(s.length()==0)
			{lv_medic.setVisibility(View.GONE);}
			else if(s.length()>0 && textcontrol_medic==true)
			{lv_medic.setVisibility(View.GONE);textcontrol_medic=false;}
			else if(s.length()>0) { lv_medic.setVisibility(View.VISIBLE);
			}
					
			}
				
			});
		// The patient field is joined to its suggestion list as the medicine field is to its own.
		et_patient.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Unlike the medicine watcher, no existence check is made here, so any typed
				// patient text is accepted by the reminder button.
				adapter_patient_.getFilter().filter(s.toString());
				lv_patient.setVisibility(View.VISIBLE);
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void afterTextChanged(Editable s) {
			if(s.length()==0)
			{lv_patient.setVisibility(View.GONE);}
			else if(textcontrol_patient==true)
			{lv_patient.setVisibility(View.GONE);textcontrol_patient=false;}
			}
		});
		lv_patient.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				textcontrol_patient=true;
				lv_patient.setVisibility(View.GONE);
				// The row's own text: the name, or the bed number when patientsort is "2".
				et_patient.setText(((TextView)view.findViewById(R.id.list_text)).getText());
			}
		});
		pref_bedno=getpreference_int("alarm");
		Log.w("hai", pref_bedno +"pref_b");
		
	reminder.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				// Proceeds when the patient field is filled and either the medicine field has text
				// or at least one medicine is queued; a filled patient with no medicine text and
				// an empty queue only shows the toast.
				if((et_medic.getText().length() != 0 && et_patient.getText().length() != 0)||(medicines_FOR_REMINDER.size()!=0 && et_patient.getText().length() != 0))
				{
				// Read again, so a second reminder set from this screen takes the next bed number.
				pref_bedno=getpreference_int("alarm");
				Patient_Name = et_patient.getText().toString();
				db.addPatient_D(new Patient(Patient_Name,pref_bedno+""));
				try{
					// Queued medicines are sent as they are; otherwise the typed medicine text
					// becomes the sole queued Medicine, written to the database first only when
					// check marks it as new.
					if(medicines_FOR_REMINDER.size()!=0)
					{
						
						Intent i =new Intent(MainActivity.this, RadioGrp.class);
						startActivity(i);
						// The preference is advanced only after RadioGrp is started, so each
						// reminder takes the next bed number: with "alarm" at 3 the patient is
						// stored with "3" and the preference becomes 4.
						setpreference_int("alarm",pref_bedno+1);
					}
					else {
						medic_not_m4rem=et_medic.getText().toString();
						Medicine med=new Medicine(medic_not_m4rem,List_medic_id);
						if(check)db.addMedic_name(med);
						medicines_FOR_REMINDER.clear();
						cachemedicine=med;
						medicines_FOR_REMINDER.add(cachemedicine);
						Intent i =new Intent(MainActivity.this, RadioGrp.class);
						startActivity(i);
						setpreference_int("alarm",pref_bedno+1);
					}
					
					
					
				}
				catch (NumberFormatException ex)
				{
					
				}
			
				}
				else{
					Toast.makeText(MainActivity.this, "Enter Data in Field",Toast.LENGTH_SHORT).show();
				}
			}
		});

	}
	@Override
	public void onDestroy() {
		// The ad view is released before the activity's own teardown.
		adView.destroy();
		super.onDestroy();
	}
		/**
		 * Suggestion adapter for the medicine list: arrayList holds the rows now shown and is
		 * replaced by filter_here, while matching always runs against the outer mOriginalValues.
		 */
		public class ListAdapter extends BaseAdapter implements Filterable {
			int length;

			private LayoutInflater inflater;
			private  MainActivity activity;
			
			public int temp=-1;

			public List<Medicine> arrayList;

			filter_here filter;

			/**
			 * The context is cast to MainActivity, so this adapter can only be built from that
			 * activity.
			 */
			public ListAdapter(Activity context, ArrayList<Medicine> items) {
				inflater = LayoutInflater.from(context);
				this.activity=(MainActivity) context;
				temp=-1;
				arrayList=items;

				filter=new filter_here();

				System.out.println("hai");
			}

			public int getCount() {

				return arrayList.size();
			}

			public Object getItem(int position) {
				return position;
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				ViewHolder holder;
				// A new row stores its TextView in a ViewHolder tag, so a recycled row skips
				// findViewById.
				if (convertView == null) {
					holder = new ViewHolder();

					convertView = inflater.inflate(R.layout.list_inflate, null);

					holder.tv_text = (TextView) convertView.findViewById(R.id.list_text);		

					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();

				}

				holder.tv_text.setText(arrayList.get(position).get_taskdata());

				return convertView;
			}

			public Filter getFilter() {

				return filter;
			}

			private class ViewHolder {
				TextView tv_text;

			}

			public class filter_here extends Filter
			{
				Filter.FilterResults results;
				List<Medicine> FilteredArrList;
				@Override
				protected FilterResults performFiltering(CharSequence constraint) {
					
					results =  new Filter.FilterResults();
					FilteredArrList =  new ArrayList<Medicine>();
				
					if(mOriginalValues==null)
					{
						// Copies arrayList as the full list on the first filtering only; this must
						// happen before any result replaces arrayList with a filtered subset.
						mOriginalValues=new ArrayList<Medicine>(arrayList);
					}
					
					// An empty or null constraint returns the whole original list.
					if(constraint==null||constraint.length()==0)
					{
						results.count=mOriginalValues.size();
						results.values=mOriginalValues;
					}
					else
					{
						// Case-insensitive prefix match: typing "par" keeps a medicine named
						// "Paracetamol" but not one named "Aspirin".
						constraint=constraint.toString().toLowerCase();
						for(int i=0;i<mOriginalValues.size();i++)
						{
							Medicine data=mOriginalValues.get(i);
							if(data.get_taskdata().toLowerCase().startsWith(constraint.toString()))
							{
								FilteredArrList.add(data);
							}
						}
						results.count=FilteredArrList.size();
						results.values=FilteredArrList;
					}
					return results;
				}

				@Override
				protected void publishResults(CharSequence constraint, FilterResults results) {
					// An empty result only hides the list and keeps the previous rows in
					// arrayList; a non-empty one replaces the shown rows.
					if(((List<Medicine>)results.values).size()==0)
					{
						lv_medic.setVisibility(View.GONE);
					}
					else
					{
						arrayList=(List<Medicine>)results.values;
					}
					Log.d("from filter", ((List<Medicine>)results.values).size()+"");
					
					notifyDataSetChanged();
					
				}


			}

		}
	
	
}
