/*
 * Keeps the app's SQLite data in one database with four tables: task lists, medicine entries tied
 * to a list id, patients, and reminders that store their own copies of a patient's id, name and
 * bed number and a medicine's id and text. Each insert, update, delete and query method opens the
 * database through the helper, does one statement or query, and closes it before returning. The
 * shared sqLiteDatabase field therefore holds the handle of the call in progress. Query methods
 * walk the cursor from first to last row and turn each row into a String, Medicine, Patient,
 * Reminder or User_Edit value.
 */
package com.torvetec.nursesaid.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Holds the schema as string constants and the create scripts built from them; SQLiteOpenHelper
 * opens the database named MYDATABASE_NAME and calls onCreate only when that database does not
 * exist yet.
 */
public class Data_New extends SQLiteOpenHelper {
    //database name
    public static final String MYDATABASE_NAME = "nurse";
    //database version
    public static final int MYDATABASE_VERSION = 1;
    //table names
    public static final String TABLE_TASK_LIST ="f_list";
    public static final String TABLE_PATIENT = "patient";
    public static final String TABLE_REMINDER = "reminder";
    /**
     * Medicine entries live in this table; each row points to a task list row through its l_id
     * text column, and KEY_M_TSK_DATA holds the entry's text.
     */
    public static final String TABLE_MEDICINE = "m_tasklist";
    //tasklist field name
    public static final String KEY_T_A_ID = "l_id";
    public static final String KEY_ITEM = "l_item";
    //patient field names
    public static final String KEY_P_A_ID = "_roid";
    /**
     * KEY_P_A_ID, KEY_P_NAME and KEY_B_NUM are reused as column names in the reminder table, where
     * they are plain text copies rather than keys.
     */
    public static final String KEY_P_NAME = "p_name";
    public static final String KEY_B_NUM = "p_b_no";
    //medicine field names
    public static final String KEY_M_A_ID = "_id";
    public static final String KEY_M_TSK_DATA = "_mitem";
    //reminder field names
    public static final String KEY_R_A_ID="r_id";
    public static final String KEY_R_TIME = "time";
    /**
     * Reminders are grouped by this date column for the overview and by KEY_R_TIME for alarm
     * lookups; both are stored and compared as text, so callers must pass exactly the string form
     * used when the reminder was added.
     */
    public static final String KEY_R_DATE = "ovrvw_date";
    /**
     * Holds a text flag: updateAlarmRingedornot writes the literal 'true', while
     * up_date_reminder_done_or_not writes whatever value it is given.
     */
    public static final String KEY_IS_REMINDER = "is_reminder";
    public static final String KEY_alarm_id ="alarm_id";
    /**
     * Patient rows get an autoincrement integer id in _roid; name and bed number are required
     * text.
     */
    private static final String CREATE_PATIENT_DATABASE= "create table " + TABLE_PATIENT + " (" + KEY_P_A_ID + " integer primary key autoincrement, " + KEY_P_NAME + " text not null, " + KEY_B_NUM + " text not null);";
    /**
     * Reminder rows carry their own autoincrement r_id, which delete_alarm and
     * up_date_reminder_done_or_not target; every other column is text not null, so the insert in
     * addReminder is rejected if any of those Reminder fields is null.
     */
    private static final String CREATE_TABLE_REM ="create table " + TABLE_REMINDER + " (" + KEY_R_A_ID +" integer primary key autoincrement, " + KEY_P_A_ID + " text not null, " + KEY_P_NAME + " text not null, " + KEY_B_NUM + " text not null, " + KEY_M_TSK_DATA + " text not null, " + KEY_M_A_ID + " text not null, "+  KEY_R_DATE + " text not null, " + KEY_R_TIME + " text not null, " + KEY_IS_REMINDER + " text not null, " + KEY_alarm_id + " text not null);";
    /**
     * Medicine table: autoincrement _id plus the owning list id and the entry text, both required.
     */
    private static final String SCRIPT_CREATE_DATABASE    = "create table " + TABLE_MEDICINE + " (" + KEY_M_A_ID + " integer primary key autoincrement, " + KEY_T_A_ID + " text not null, " + KEY_M_TSK_DATA + " text not null);";
    /**
     * Task list table: autoincrement l_id and the item text.
     */
    private static final String LIST_DATABASE ="create table " + TABLE_TASK_LIST + " (" + KEY_T_A_ID + " integer primary key autoincrement, " + KEY_ITEM + " text not null);";
    //currently opened database
    private SQLiteDatabase sqLiteDatabase;
    //create and initialize the database
    public void onCreate(SQLiteDatabase db) {
        // Runs once when the database is first created; none of the four tables declares a foreign
        // key, so their creation order does not matter.
        db.execSQL(SCRIPT_CREATE_DATABASE);
        db.execSQL(LIST_DATABASE);
        db.execSQL(CREATE_PATIENT_DATABASE);
        db.execSQL(CREATE_TABLE_REM);
    }
    //no upgrade steps for this version
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
    //constructor of the class
    public Data_New(Context context) {
        // Passing null as the factory uses the default cursor; raising MYDATABASE_VERSION would
        // send existing databases to onUpgrade instead of onCreate.
        super(context, MYDATABASE_NAME, null, MYDATABASE_VERSION);
    }

    /**
     * Inserts one medicine entry under the list id from medic.get_taskid(); _id is assigned by
     * SQLite, so medic's own mid is not written, and no duplicate check is made here.
     */
    public void addMedic_name(Medicine medic) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_M_TSK_DATA, medic.get_taskdata());
        values.put(KEY_T_A_ID, medic.get_taskid());
        sqLiteDatabase.insert(TABLE_MEDICINE, null, values);
        sqLiteDatabase.close();
    }
    /**
     * Reads the task list table, not the medicine table: returns the item text of the list row
     * whose l_id equals id. Since l_id is the primary key at most one row matches; no match
     * returns null. Example: id "3" with a list row (3, "Morning") gives "Morning".
     */
    public String getmedicName(String id){
        String ff = null;
        sqLiteDatabase = this.getReadableDatabase();
        String medc_details[] = {KEY_T_A_ID, KEY_ITEM};
        Cursor cursor = sqLiteDatabase.query(TABLE_TASK_LIST, medc_details, KEY_T_A_ID + " = ?", new String[]{String.valueOf(id)}, null, null, null);
        int index_CONTENT = cursor.getColumnIndex(Data_New.KEY_ITEM);
        for (cursor.moveToFirst(); !(cursor.isAfterLast()); cursor.moveToNext()) {
            ff = cursor.getString(index_CONTENT);
        }
        cursor.close();
        sqLiteDatabase.close();
        return ff;
    }
    /**
     * Finds the _id of the medicine entry with this text inside list list_id; both must match. If
     * the same text was added twice to one list, the loop keeps the last row the cursor returns;
     * no match gives null. Example: a row (5, "2", "Paracetamol") with list_id "2" gives "5".
     */
    public String getmedicid(String name,String list_id){
        String ff = null;
        sqLiteDatabase = this.getReadableDatabase();
        String medic_details[] = {KEY_M_A_ID};
        Cursor cursor = sqLiteDatabase.query(TABLE_MEDICINE, medic_details, KEY_T_A_ID + " = ? and " + KEY_M_TSK_DATA + " = ?", new String[]{String.valueOf(list_id), String.valueOf(name)}, null, null, null);
        int index_CONTENT = cursor.getColumnIndex(Data_New.KEY_M_A_ID);
        for (cursor.moveToFirst(); !(cursor.isAfterLast()); cursor.moveToNext()) {
            ff = cursor.getString(index_CONTENT);
        }
        cursor.close();
        sqLiteDatabase.close();
        return ff;
    }
    /**
     * True when any medicine row, in any list, has exactly this text; the list id is not part of
     * the filter, so a name already used in another list also counts. The count is read before the
     * cursor is closed.
     */
    public Boolean isname_exists(String name){
        sqLiteDatabase = this.getReadableDatabase();
        String medc_details[] = {KEY_M_TSK_DATA};
        Cursor cursor = sqLiteDatabase.query(TABLE_MEDICINE, medc_details, KEY_M_TSK_DATA + " = ?", new String[]{String.valueOf(name)}, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        sqLiteDatabase.close();
        if (count > 0)
            return true;
        else
            return false;
    }
    /**
     * True when at least one patient has exactly this name; SQLite's default text comparison for =
     * is case-sensitive, so "Anna" and "anna" differ.
     */
    public Boolean is_pname_exists(String name){
        sqLiteDatabase = this.getReadableDatabase();
        String patt_details[] = {KEY_P_A_ID};
        Cursor cursor = sqLiteDatabase.query(TABLE_PATIENT, patt_details, KEY_P_NAME + " = ?", new String[]{String.valueOf(name)}, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        sqLiteDatabase.close();
        if (count > 0)
            return true;
        else
            return false;
    }
    //adding details to the reminder db
    public void addReminder(Reminder rem){
        // Writes one reminder row from the Reminder's package-visible fields; r_id is assigned by
        // SQLite. The patient and medicine values are copies, so renaming a patient later through
        // up_date leaves rows already stored here unchanged.
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_P_A_ID, rem._patid);
        values.put(KEY_M_A_ID,rem._key_Med_id);						//medicine
        values.put(KEY_R_TIME, rem._time);
        values.put(KEY_R_DATE, rem.Date);
        values.put(KEY_M_TSK_DATA, rem._key_task_data);	//medicine
        values.put(KEY_P_NAME, rem._key_pat_name);
        values.put(KEY_B_NUM, rem.bedno);
        values.put(KEY_IS_REMINDER,rem.isreminderdone);
        values.put(KEY_alarm_id,rem.alarm_id);
        sqLiteDatabase.insert(TABLE_REMINDER, null, values);
        sqLiteDatabase.close();

    }
    //gets all reminder patient ids by time
    public ArrayList<String> getallpatients_within_time(String time){
        // First step of the time lookup: each distinct patient id with a reminder at exactly this
        // time string. Several reminders for one patient at that time give one entry; no match
        // gives an empty list.
        sqLiteDatabase = this.getReadableDatabase();
        String selectQuery = "select distinct "+ Data_New.KEY_P_A_ID+" from "+Data_New.TABLE_REMINDER+" where "+Data_New.KEY_R_TIME+" = ?";
        Cursor cursor=sqLiteDatabase.rawQuery(selectQuery,new String[]{String.valueOf(time)});
        int index_CONTENT = cursor.getColumnIndex(Data_New.KEY_P_A_ID);
        ArrayList<String> dataid= new ArrayList<String>();
        for(cursor.moveToFirst();!(cursor.isAfterLast());cursor.moveToNext()){
            String ff =cursor.getString(index_CONTENT);
            dataid.add(ff);
        }
        System.out.println("haisizeeeee"+dataid.size()+"hhhhh"+time);
        cursor.close();
        sqLiteDatabase.close();
        return  dataid;
    }
    //update alarm corresponding time-when ringing is done
    public void updateAlarmRingedornot(String time){
        // Marks every reminder at this time as done by setting is_reminder to the text 'true',
        // across all patients and dates that share the time string; time is bound as a parameter.
        sqLiteDatabase = this.getWritableDatabase();
        String strSQL = "update "+TABLE_REMINDER+" set "+KEY_IS_REMINDER+"='true' where "+KEY_R_TIME+"=?";
        sqLiteDatabase.execSQL( strSQL, new Object[]{String.valueOf(time)} );
        sqLiteDatabase.close();
    }
    //get all toatal reminder dates
    public ArrayList<String> getalldates(){
        // Lists each distinct reminder date once, for example three reminders on two days give two
        // strings; each can be passed to getall_Reminder_4_ovrvw to load that day.
        sqLiteDatabase = this.getReadableDatabase();
        String selectQuery = "select distinct "+ Data_New.KEY_R_DATE+" from "+Data_New.TABLE_REMINDER;
        Cursor cursor=sqLiteDatabase.rawQuery(selectQuery,null);
        int index_CONTENT = cursor.getColumnIndex(Data_New.KEY_R_DATE);
        ArrayList<String> dataid= new ArrayList<String>();
        for(cursor.moveToFirst();!(cursor.isAfterLast());cursor.moveToNext()){
            String ff =cursor.getString(index_CONTENT);
            dataid.add(ff);
        }
        cursor.close();
        sqLiteDatabase.close();
        return  dataid;
    }
    public ArrayList<String> getall_medids_within_time(String pat_id,String time){
        // Second step after getallpatients_within_time: for one patient id and time, the distinct
        // medicine ids, as text, that have reminders; each can then be passed with the same pair
        // into getallreminders_within_time.
        sqLiteDatabase = this.getReadableDatabase();
        String selectQuery = "select distinct "+ Data_New.KEY_M_A_ID+" from "+Data_New.TABLE_REMINDER+" where "+Data_New.KEY_P_A_ID+" = ? AND "+ Data_New.KEY_R_TIME+" = ?";
        Cursor cursor=sqLiteDatabase.rawQuery(selectQuery,new String[]{String.valueOf(pat_id), String.valueOf(time)});
        int index_CONTENT = cursor.getColumnIndex(Data_New.KEY_M_A_ID);
        ArrayList<String> dataid= new ArrayList<String>();
        for(cursor.moveToFirst();!(cursor.isAfterLast());cursor.moveToNext()){
            String ff =cursor.getString(index_CONTENT);
            dataid.add(ff);
        }
        cursor.close();
        sqLiteDatabase.close();
        return dataid;
    }
    //getting the total reminders by time for details
    public ArrayList<Reminder> getallreminders_within_time(String time,String id,String medid) {
        // Final step of the time lookup: all reminders that match medicine id, patient id and time
        // together. Each Reminder is built from the nine text columns, starting with date and
        // time; r_id is not passed to the constructor.
        sqLiteDatabase = this.getReadableDatabase();
        String rem_details[] = {KEY_R_A_ID,KEY_M_A_ID, KEY_P_A_ID, KEY_R_TIME, KEY_R_DATE, KEY_M_TSK_DATA, KEY_P_NAME, KEY_B_NUM,KEY_IS_REMINDER,KEY_alarm_id};
        String selectQuery = "select * from "+TABLE_REMINDER+" where "+KEY_M_A_ID+" = '"+medid+"' AND "+ KEY_P_A_ID + " = '"+ id +"' AND "+ KEY_R_TIME + " = '"+ time+"'";
        // The three values are bound in the order medid, id, time, matching the order of the ?
        // placeholders in the selection.
        Cursor cursor=sqLiteDatabase.query(TABLE_REMINDER, rem_details, KEY_M_A_ID + " = ? AND "+ KEY_P_A_ID + " = ? AND "+ KEY_R_TIME + " = ?", new String[]{String.valueOf(medid), String.valueOf(id), String.valueOf(time)}, null, null, null);
        ArrayList<Reminder> list = new ArrayList<Reminder>();
        // Column positions are looked up by name once before the loop, so the order of rem_details
        // does not affect which value goes into which Reminder argument.
        int index_CONTENT=cursor.getColumnIndex(KEY_R_A_ID);
        int keyid = cursor.getColumnIndex(Data_New.KEY_M_A_ID);
        int patid = cursor.getColumnIndex(Data_New.KEY_P_A_ID);
        int time_ = cursor.getColumnIndex(Data_New.KEY_R_TIME);
        int date_ = cursor.getColumnIndex(Data_New.KEY_R_DATE);
        int tsk_data = cursor.getColumnIndex(Data_New.KEY_M_TSK_DATA);
        int b_num = cursor.getColumnIndex(Data_New.KEY_B_NUM);
        int p_name = cursor.getColumnIndex(Data_New.KEY_P_NAME);
        int is_rem = cursor.getColumnIndex(Data_New.KEY_IS_REMINDER);
        int alarm_id = cursor.getColumnIndex(Data_New.KEY_alarm_id);
        for (cursor.moveToFirst(); !(cursor.isAfterLast()); cursor.moveToNext()) {
            String ff = cursor.getString(index_CONTENT);
            Reminder reminder = new Reminder(cursor.getString(date_),
                    cursor.getString(time_),
                    cursor.getString(patid),
                    cursor.getString(keyid),
                    cursor.getString(tsk_data),
                    cursor.getString(p_name),
                    cursor.getString(b_num),
                    cursor.getString(is_rem),
                    cursor.getString(alarm_id));
            list.add(reminder);
        }
        cursor.close();
        System.out.println("list size"+list.size());
        sqLiteDatabase.close();
        return list;
    }
    //get all reminders at the given time
    public ArrayList<Reminder> getall_Reminder(String time) {
        // Every reminder whose time equals the argument, regardless of patient, medicine or date;
        // uses the same row-to-Reminder mapping as getallreminders_within_time.
        sqLiteDatabase = this.getReadableDatabase();
        String rem_details[] = {KEY_R_A_ID, KEY_M_A_ID, KEY_P_A_ID, KEY_R_TIME, KEY_R_DATE, KEY_M_TSK_DATA, KEY_P_NAME, KEY_B_NUM, KEY_IS_REMINDER,KEY_alarm_id};
        Cursor cursor=sqLiteDatabase.query(TABLE_REMINDER, rem_details, KEY_R_TIME + " = ?", new String[]{String.valueOf(time)}, null, null, null);
        ArrayList<Reminder> list = new ArrayList<Reminder>();
        int index_CONTENT=cursor.getColumnIndex(KEY_R_A_ID);
        int keyid = cursor.getColumnIndex(Data_New.KEY_M_A_ID);
        int patid = cursor.getColumnIndex(Data_New.KEY_P_A_ID);
        int time_ = cursor.getColumnIndex(Data_New.KEY_R_TIME);
        int date_ = cursor.getColumnIndex(Data_New.KEY_R_DATE);
        int tsk_data = cursor.getColumnIndex(Data_New.KEY_M_TSK_DATA);
        int b_num = cursor.getColumnIndex(Data_New.KEY_B_NUM);
        int p_name = cursor.getColumnIndex(Data_New.KEY_P_NAME);
        int is_rem = cursor.getColumnIndex(Data_New.KEY_IS_REMINDER);
        int alarm_id = cursor.getColumnIndex(Data_New.KEY_alarm_id);
        for (cursor.moveToFirst(); !(cursor.isAfterLast()); cursor.moveToNext()) {
            String ff = cursor.getString(index_CONTENT);
            Reminder reminder = new Reminder(cursor.getString(date_),
                    cursor.getString(time_),
                    cursor.getString(patid),
                    cursor.getString(keyid),
                    cursor.getString(tsk_data),
                    cursor.getString(p_name),
                    cursor.getString(b_num),
                    cursor.getString(is_rem),
                    cursor.getString(alarm_id));
            list.add(reminder);
        }
        cursor.close();
        sqLiteDatabase.close();
        return list;
    }
    //getting all reminders of a patient
    public ArrayList<Reminder> getall_Reminder_4_details(String pat_id){
        // All reminders of one patient, compared as text against the copied _roid column, so the
        // id must be passed in the same string form that addReminder stored, e.g. "4" rather than
        // "04".
        sqLiteDatabase = this.getReadableDatabase();
        String rem_details[] = {KEY_R_A_ID, KEY_M_A_ID, KEY_P_A_ID, KEY_R_TIME, KEY_R_DATE, KEY_M_TSK_DATA, KEY_P_NAME, KEY_B_NUM, KEY_IS_REMINDER,KEY_alarm_id};
        Cursor cursor=sqLiteDatabase.query(TABLE_REMINDER, rem_details, KEY_P_A_ID + " = ?", new String[]{String.valueOf(pat_id)}, null, null, null);
        ArrayList<Reminder> list = new ArrayList<Reminder>();
        int index_CONTENT=cursor.getColumnIndex(KEY_R_A_ID);
        int keyid = cursor.getColumnIndex(Data_New.KEY_M_A_ID);
        int patid = cursor.getColumnIndex(Data_New.KEY_P_A_ID);
        int time_ = cursor.getColumnIndex(Data_New.KEY_R_TIME);
        int date_ = cursor.getColumnIndex(Data_New.KEY_R_DATE);
        int tsk_data = cursor.getColumnIndex(Data_New.KEY_M_TSK_DATA);
        int b_num = cursor.getColumnIndex(Data_New.KEY_B_NUM);
        int p_name = cursor.getColumnIndex(Data_New.KEY_P_NAME);
        int is_rem = cursor.getColumnIndex(Data_New.KEY_IS_REMINDER);
        int alarm_id = cursor.getColumnIndex(Data_New.KEY_alarm_id);

        for (cursor.moveToFirst(); !(cursor.isAfterLast()); cursor.moveToNext()) {
            String ff = cursor.getString(index_CONTENT);
            Reminder reminder = new Reminder(cursor.getString(date_),
                    cursor.getString(time_),
                    cursor.getString(patid),
                    cursor.getString(keyid),
                    cursor.getString(tsk_data),
                    cursor.getString(p_name),
                    cursor.getString(b_num),
                    cursor.getString(is_rem),
                    cursor.getString(alarm_id));
            list.add(reminder);
        }
        cursor.close();
        sqLiteDatabase.close();
        return list;
    }
    //get all rminders by date for overview
    public ArrayList<Reminder> getall_Reminder_4_ovrvw(String d_ate){
        // Reminders for one date, for the overview; unlike the time lookups it reads r_id as an
        // int and passes it first to Reminder, and that id is what delete_alarm and
        // up_date_reminder_done_or_not match on.
        sqLiteDatabase = this.getReadableDatabase();
        String rem_details[] = {KEY_R_A_ID, KEY_M_A_ID, KEY_P_A_ID, KEY_R_DATE, KEY_R_TIME, KEY_M_TSK_DATA, KEY_P_NAME, KEY_B_NUM, KEY_IS_REMINDER,KEY_alarm_id};
        Cursor cursor=sqLiteDatabase.query(TABLE_REMINDER, rem_details, KEY_R_DATE + " = ?", new String[]{String.valueOf(d_ate)}, null, null, null);
        ArrayList<Reminder> list = new ArrayList<Reminder>();
        int index_CONTENT=cursor.getColumnIndex(KEY_R_A_ID);
        int keyid = cursor.getColumnIndex(Data_New.KEY_M_A_ID);
        int patid = cursor.getColumnIndex(Data_New.KEY_P_A_ID);
        int time_ = cursor.getColumnIndex(Data_New.KEY_R_TIME);
        int date_ = cursor.getColumnIndex(Data_New.KEY_R_DATE);
        int tsk_data = cursor.getColumnIndex(Data_New.KEY_M_TSK_DATA);
        int b_num = cursor.getColumnIndex(Data_New.KEY_B_NUM);
        int p_name = cursor.getColumnIndex(Data_New.KEY_P_NAME);
        int is_rem = cursor.getColumnIndex(Data_New.KEY_IS_REMINDER);
        int alarm_id = cursor.getColumnIndex(Data_New.KEY_alarm_id);
        for (cursor.moveToFirst(); !(cursor.isAfterLast()); cursor.moveToNext()) {
            int ff = cursor.getInt(index_CONTENT);
            Reminder reminder = new Reminder(ff,
                    cursor.getString(date_),
                    cursor.getString(time_),
                    cursor.getString(patid),
                    cursor.getString(keyid),
                    cursor.getString(tsk_data),
                    cursor.getString(p_name),
                    cursor.getString(b_num),
                    cursor.getString(is_rem),
                    cursor.getString(alarm_id));
            list.add(reminder);
        }
        cursor.close();
        sqLiteDatabase.close();
        return list;
    }
    //getting details from medicine table
    public ArrayList<Medicine> getall_medicine(String taskid){
        // All medicine entries of one list id, each built as Medicine(mid, text, listId); the
        // constructor takes the text before the list id, the reverse of the projection order.
        sqLiteDatabase = this.getReadableDatabase();
        String medc_details[] = {KEY_M_A_ID, KEY_T_A_ID, KEY_M_TSK_DATA};
        Cursor cursor=sqLiteDatabase.query(TABLE_MEDICINE, medc_details, KEY_T_A_ID + "=?", new String[]{String.valueOf(taskid)}, null, null, null);
        ArrayList<Medicine> list = new ArrayList<Medicine>();
        int index_CONTENT=cursor.getColumnIndex(KEY_M_A_ID);
        int index_CONTENT1=cursor.getColumnIndex(KEY_T_A_ID);
        int index_CONTENT2 = cursor.getColumnIndex(KEY_M_TSK_DATA);
        for(cursor.moveToFirst();!(cursor.isAfterLast());cursor.moveToNext()){
            String ff =cursor.getString(index_CONTENT);
            Medicine medic = new Medicine(ff,cursor.getString(index_CONTENT2),cursor.getString(index_CONTENT1));
            list.add(medic);
        }
        cursor.close();
        sqLiteDatabase.close();
        return list;
    }
    //adding an item to the front list
    public void add_front_Details(User_Edit usr) {
        // Adds a task list row with only the item text; l_id is generated by SQLite, so any id set
        // on usr is not written.
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_ITEM, usr.getitem_name());
        sqLiteDatabase.insert(TABLE_TASK_LIST, null, values);
        sqLiteDatabase.close();
    }
    //getting all items of the front list
    public ArrayList<User_Edit> getAll_list(){
        // Returns every task list row with its generated l_id, which up_date_tasklist and
        // delete_byID match on later; no sort is given, so the order is whatever SQLite returns.
        sqLiteDatabase = this.getReadableDatabase();
        String todo_details[] = {KEY_ITEM,KEY_T_A_ID};
        Cursor cursor=sqLiteDatabase.query(TABLE_TASK_LIST, todo_details, null, null, null, null, null);
        ArrayList<User_Edit> list_name = new ArrayList<User_Edit>();
        int index_CONTENT=cursor.getColumnIndex(KEY_ITEM);
        int index_CONTENT_id = cursor.getColumnIndex(KEY_T_A_ID);
        for(cursor.moveToFirst();!(cursor.isAfterLast());cursor.moveToNext()){
            String item_1=cursor.getString(index_CONTENT);
            int item_id=cursor.getInt(index_CONTENT_id);
            User_Edit usr = new User_Edit();
            usr.setID(item_id);
            usr.setitem_name(item_1);

            list_name.add(usr);
        }
        cursor.close();
        sqLiteDatabase.close();
        return list_name;
    }
    //delete from table
    public void delete_byID(int d_id) {
        // The int id is joined into the where clause as digits; an id with no matching row deletes
        // nothing.
        sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.delete(TABLE_TASK_LIST, KEY_T_A_ID + "=" + d_id, null);
        sqLiteDatabase.close();
    }
    public void delete_pat_names(int patient_id) {
        // Removes one patient row by _roid; reminder rows keep their own copies of that patient's
        // id, name and bed number.
        sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.delete(TABLE_PATIENT, KEY_P_A_ID + "=" + patient_id, null);
        sqLiteDatabase.close();
    }
    public void delete_alarm(int d_id) {
        // Deletes one reminder by its r_id, the integer carried by Reminder objects from the
        // overview queries.
        sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.delete(TABLE_REMINDER, KEY_R_A_ID + "=" + d_id, null);
        sqLiteDatabase.close();
    }
    //update a task list item
    public void up_date_tasklist(User_Edit usrr){
        // Renames the list row whose l_id equals usrr.getID(); only the item text changes.
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_ITEM, usrr.getitem_name());
        sqLiteDatabase.update(TABLE_TASK_LIST, values, KEY_T_A_ID + "=" + usrr.getID(), null);
        sqLiteDatabase.close();
    }
    public void up_date_reminder_done_or_not(String id,String value){
    // Sets the done flag of one reminder chosen by r_id, with id bound as a string argument; value
    // is stored exactly as given.
    sqLiteDatabase = this.getWritableDatabase();
    ContentValues values = new ContentValues();
        values.put(KEY_IS_REMINDER, value);
    sqLiteDatabase.update(TABLE_REMINDER, values, KEY_R_A_ID + "=?", new String[]{id});
        sqLiteDatabase.close();
}
    /**
     * Overwrites name and bed number of the patient whose _roid is p_u.get_RID(). A Patient built
     * without an id has _roid 0, which autoincrement never assigns, so such a call updates
     * nothing.
     */
    public void up_date(Patient p_u) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_P_NAME, p_u.get_PName());
        values.put(KEY_B_NUM, p_u.get_BedNum());
        sqLiteDatabase.update(TABLE_PATIENT, values, KEY_P_A_ID + "=" + p_u.get_RID(), null);
        sqLiteDatabase.close();
    }

    /**
     * Inserts name and bed number with a generated _roid; the table accepts duplicate names and
     * bed numbers, so is_pname_exists is the check to run first.
     */
    public void addPatient_D(Patient pa) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_P_NAME, pa.get_PName());
        values.put(KEY_B_NUM, pa.get_BedNum());
        sqLiteDatabase.insert(TABLE_PATIENT, null, values);
        sqLiteDatabase.close();
    }
    /**
     * Builds one Patient per row through its setters, keeping _roid so up_date and
     * delete_pat_names can address the same row later.
     */
    public ArrayList<Patient> getAll_pat_details() {
        sqLiteDatabase = this.getReadableDatabase();
        String patient_details[] =  {KEY_P_A_ID, KEY_P_NAME, KEY_B_NUM};
        Cursor cursor=sqLiteDatabase.query(TABLE_PATIENT, patient_details, null, null, null, null, null);
        ArrayList<Patient> list_P_details = new ArrayList<Patient>();
        int index_CONTENT=cursor.getColumnIndex(KEY_P_A_ID);
        int index_CONTENT_1 = cursor.getColumnIndex(KEY_P_NAME);
        int index_CONTENT_2=cursor.getColumnIndex(KEY_B_NUM);
        for(cursor.moveToFirst();!(cursor.isAfterLast());cursor.moveToNext()){
            int detail_1=cursor.getInt(index_CONTENT);
            String detail_2=cursor.getString(index_CONTENT_1);
            String detail_3 = cursor.getString(index_CONTENT_2);
            Patient p= new Patient();
            p.set_RID(detail_1);
            p.set_Pname(detail_2);
            p.set_Bednum(detail_3);
            list_P_details.add(p);
        }
        cursor.close();
        sqLiteDatabase.close();
        return list_P_details;
    }
    //getting all reminders
public ArrayList<Reminder> getall_Reminder_4_ovrvw_2nd(){
        // Every reminder in the table, with r_id; the same mapping as getall_Reminder_4_ovrvw but
        // without a date filter.
        sqLiteDatabase = this.getReadableDatabase();
        String rem_details[] = {KEY_R_A_ID, KEY_M_A_ID, KEY_P_A_ID, KEY_R_DATE, KEY_R_TIME, KEY_M_TSK_DATA, KEY_P_NAME, KEY_B_NUM, KEY_IS_REMINDER,KEY_alarm_id};
        Cursor cursor=sqLiteDatabase.query(TABLE_REMINDER, rem_details, null, null, null, null, null);
        ArrayList<Reminder> list = new ArrayList<Reminder>();
        int index_CONTENT=cursor.getColumnIndex(KEY_R_A_ID);
        int keyid = cursor.getColumnIndex(Data_New.KEY_M_A_ID);
        int patid = cursor.getColumnIndex(Data_New.KEY_P_A_ID);
        int time_ = cursor.getColumnIndex(Data_New.KEY_R_TIME);
        int date_ = cursor.getColumnIndex(Data_New.KEY_R_DATE);
        int tsk_data = cursor.getColumnIndex(Data_New.KEY_M_TSK_DATA);
        int b_num = cursor.getColumnIndex(Data_New.KEY_B_NUM);
        int p_name = cursor.getColumnIndex(Data_New.KEY_P_NAME);
        int is_rem = cursor.getColumnIndex(Data_New.KEY_IS_REMINDER);
        int alarm_id = cursor.getColumnIndex(Data_New.KEY_alarm_id);
        for(cursor.moveToFirst();!(cursor.isAfterLast());cursor.moveToNext()){
            int ff =cursor.getInt(index_CONTENT);
            Reminder reminder = new Reminder(ff,
                    cursor.getString(date_),
                    cursor.getString(time_),
                    cursor.getString(patid),
                    cursor.getString(keyid),
                    cursor.getString(tsk_data),
                    cursor.getString(p_name),
                    cursor.getString(b_num),
                    cursor.getString(is_rem),
                    cursor.getString(alarm_id));
            list.add(reminder);
        }
        cursor.close();
        sqLiteDatabase.close();
        return list;
    }
    //getting pat id from bednumber
    public String get_pid(String bedno){
        // Returns a patient id for a bed number. Callers must pass a bed number that at least one
        // patient has, because the first row is read directly after moveToFirst; if several
        // patients share the bed, DISTINCT keeps one row per id and the first is returned.
        sqLiteDatabase = this.getReadableDatabase();
        String selectQuery = "select distinct "+ Data_New.KEY_P_A_ID+" from "+Data_New.TABLE_PATIENT+" where "+Data_New.KEY_B_NUM+" = ?";
        Cursor cursor=sqLiteDatabase.rawQuery(selectQuery,new String[]{String.valueOf(bedno)});
        int index_CONTENT = cursor.getColumnIndex(Data_New.KEY_P_A_ID);
        System.out.println(cursor);
        System.out.println("cursor size"+cursor.getCount());
        cursor.moveToFirst();
        String ff =cursor.getString(index_CONTENT);
        cursor.close();
        sqLiteDatabase.close();
        return  ff;
    }
}
