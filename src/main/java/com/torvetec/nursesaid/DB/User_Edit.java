package com.torvetec.nursesaid.DB;

/**
 * One row of the task list table: its id and the task name.
 */
public class User_Edit {
	int _id;
	String _item_name;

	public User_Edit() {

	}

	public User_Edit(String item_name) {
		this._item_name = item_name;
	}

	public User_Edit(int id, String item_name) {
		this._id = id;
		this._item_name = item_name;
	}

	public int getID() {
		return this._id;
	}

	public void setID(int id) {
		this._id = id;
	}

	public String getitem_name() {
		return this._item_name;
	}

	public void setitem_name(String item_name) {
		this._item_name = item_name;
	}
}
