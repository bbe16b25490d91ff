package com.torvetec.nursesaid.DB;

public class Patient {
	
	/**
	 * Stays 0 for every constructor except the three-argument one. 0 matches no autoincrement row.
	 */
	int _roid;
	String _pname;
	String _bednum;
	
	// Empty constructor
	public Patient(){
		
	}
	// constructor
	public Patient(int roid, String pname, String bednum){
		this._roid = roid;
		this._pname = pname;
		this._bednum = bednum;
	}
	
	// constructor
	public Patient(String pname){
		this._pname = pname;
	}
	// constructor
	public Patient(String pname, String bednum){
		this._pname = pname;
		this._bednum = bednum;
	}
	// getting ID
	public int get_RID(){
		return this._roid;
	}
	
	// setting id
	public void set_RID(int roid){
		this._roid = roid;
	}
	
	// getting name
	public String get_PName(){
		return this._pname;
	}
	
	// setting name
	public void set_Pname(String pname){
		this._pname = pname;
	}
	
	// getting bed number
	public String get_BedNum(){
		return this._bednum;
	}
	
	// setting bed number
	public void set_Bednum(String bednum){
		this._bednum = bednum;
	}
}
