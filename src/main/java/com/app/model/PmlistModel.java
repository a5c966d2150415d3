/*
 * Holds a pmlist of rows, each with a group_name, total_score and row_num kept as Strings that
 * start as "". The list starts empty; getPmlist returns the live list, and setPmlist stores the
 * caller's list without copying.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PmlistModel implements Serializable {
	List<Pmlist> pmlist=new ArrayList<PmlistModel.Pmlist>();

	public List<Pmlist> getPmlist() {
		return pmlist;
	}

	public void setPmlist(List<Pmlist> pmlist) {
		this.pmlist = pmlist;
	}
	
	/**
	 * Pmlist is Serializable, so a non-empty pmlist is serialized with the outer model.
	 */
	public class Pmlist implements Serializable
	{
		private String group_name="";
		private String total_score="";
		/**
		 * row_num and total_score are Strings, so sorting by them lexically puts "10" before "2".
		 */
		private String row_num="";//排名
		public String getGroup_name() {
			return group_name;
		}
		public void setGroup_name(String group_name) {
			this.group_name = group_name;
		}
		public String getTotal_score() {
			return total_score;
		}
		public void setTotal_score(String total_score) {
			this.total_score = total_score;
		}
		public String getRow_num() {
			return row_num;
		}
		public void setRow_num(String row_num) {
			this.row_num = row_num;
		}
		
		
	}

}
