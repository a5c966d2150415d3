/*
 * Holds a list of Train_value rows together with model-wide String values tips, iskeep, issubmit,
 * commmit, max_value and total, each starting as "". Each row carries member and job details, its
 * own train_value string, and its own issubmit and iskeep fields. These row fields are independent
 * of the model's fields of the same names: setting issubmit on the model leaves every row's
 * issubmit unchanged, and the reverse also holds.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HumanTrainDistValueModel implements Serializable {
	private String tips="";
	private String iskeep="";
	private String issubmit="";
	private String commmit="";
	private String max_value="";
	private String total="";
	
	
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public String getMax_value() {
		return max_value;
	}
	public void setMax_value(String max_value) {
		this.max_value = max_value;
	}
	public String getTips() {
		return tips;
	}
	public void setTips(String tips) {
		this.tips = tips;
	}
	public String getIskeep() {
		return iskeep;
	}
	public void setIskeep(String iskeep) {
		this.iskeep = iskeep;
	}
	public String getIssubmit() {
		return issubmit;
	}
	public void setIssubmit(String issubmit) {
		this.issubmit = issubmit;
	}
	public String getCommmit() {
		return commmit;
	}
	public void setCommmit(String commmit) {
		this.commmit = commmit;
	}
	/**
	 * Package-private and declared after the outer accessors; it shares its name with the row
	 * field Train_value.train_value, but it holds the rows, not a value.
	 */
	List<Train_value> train_value=new ArrayList<HumanTrainDistValueModel.Train_value>();
	public List<Train_value> getTrain_value() {
		return train_value;
	}
	public void setTrain_value(List<Train_value> train_value) {
		this.train_value = train_value;
	}
	/**
	 * Train_value is Serializable, so a non-empty train_value is serialized with the outer model.
	 */
	public class Train_value implements Serializable
	{
		private String member_id="";
		private String module_id="";
		private String job_name="";
		private String group_id="";
		private String user_name="";
		private String pic_url="";
		private String is_self="";
		/**
		 * Stored as a String, so arithmetic on it needs parsing first, and Integer.parseInt on the
		 * "" default throws NumberFormatException.
		 */
		private String train_value="";
		/**
		 * Per-row values, initialised separately to "" and changed only through this row's
		 * setters, unlike HumanArrangeValueModel.Human_arrange, which reads these from its model.
		 */
		private String issubmit = "";
		private String iskeep = "";
		public String getMember_id() {
			return member_id;
		}
		public void setMember_id(String member_id) {
			this.member_id = member_id;
		}
		public String getModule_id() {
			return module_id;
		}
		public void setModule_id(String module_id) {
			this.module_id = module_id;
		}
		public String getJob_name() {
			return job_name;
		}
		public void setJob_name(String job_name) {
			this.job_name = job_name;
		}
		public String getGroup_id() {
			return group_id;
		}
		public void setGroup_id(String group_id) {
			this.group_id = group_id;
		}
		public String getUser_name() {
			return user_name;
		}
		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}
		public String getPic_url() {
			return pic_url;
		}
		public void setPic_url(String pic_url) {
			this.pic_url = pic_url;
		}
		public String getIs_self() {
			return is_self;
		}
		public void setIs_self(String is_self) {
			this.is_self = is_self;
		}
		public String getTrain_value() {
			return train_value;
		}
		public void setTrain_value(String train_value) {
			this.train_value = train_value;
		}

		public String getIssubmit() {
			return issubmit;
		}

		public void setIssubmit(String issubmit) {
			this.issubmit = issubmit;
		}

		public String getIskeep() {
			return iskeep;
		}

		public void setIskeep(String iskeep) {
			this.iskeep = iskeep;
		}
		
	}

}
