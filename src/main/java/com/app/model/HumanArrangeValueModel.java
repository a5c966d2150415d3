/*
 * Holds a set of human_arrange rows together with model-wide String values tips, iskeep, issubmit,
 * commmit and max_value, each starting as "". Each Human_arrange row carries member and job
 * details plus its own list of Jobs, giving three levels: model, row and job. The rows do not
 * store iskeep or issubmit themselves; their getters read these values from the enclosing model,
 * so setting them on the model changes what every row created from it reports. Building a job
 * takes two steps: model.new Human_arrange(), then arrange.new Jobs().
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HumanArrangeValueModel implements Serializable {
	private String tips="";
	private String iskeep="";
	private String issubmit="";
	private String commmit="";
	/**
	 * max_value and the row totals are Strings, so a caller doing arithmetic must parse them, and
	 * Integer.parseInt on the "" default throws NumberFormatException.
	 */
	private String max_value="";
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
	 * Declared after the outer accessors and package-private; getHuman_arrange returns this list
	 * itself, so rows added through it become part of the model.
	 */
	List<Human_arrange> human_arrange=new ArrayList<HumanArrangeValueModel.Human_arrange>();
	public List<Human_arrange> getHuman_arrange() {
		return human_arrange;
	}
	public void setHuman_arrange(List<Human_arrange> human_arrange) {
		this.human_arrange = human_arrange;
	}
	
	
	public class Human_arrange implements Serializable
	{
		/**
		 * Jobs is nested inside Human_arrange, so creating one needs a Human_arrange instance, and
		 * Jobs itself is Serializable.
		 */
		List<Jobs> jobs=new ArrayList<HumanArrangeValueModel.Human_arrange.Jobs>();
		private String type="";
		private String total="";
		private String is_self="";
		public String getIs_self() {
			return is_self;
		}
		public void setIs_self(String is_self) {
			this.is_self = is_self;
		}
		public String getTotal() {
			return total;
		}
		public void setTotal(String total) {
			this.total = total;
		}
		public String getType() {
			return type;
		}
		public void setType(String type) {
			this.type = type;
		}
		public List<Jobs> getJobs() {
			return jobs;
		}
		public void setJobs(List<Jobs> jobs) {
			this.jobs = jobs;
		}
		
		
		private String is_qz="";
		private String job_cj_id="";
		
		public String getIs_qz() {
			return is_qz;
		}
		public void setIs_qz(String is_qz) {
			this.is_qz = is_qz;
		}
		public String getJob_cj_id() {
			return job_cj_id;
		}
		public void setJob_cj_id(String job_cj_id) {
			this.job_cj_id = job_cj_id;
		}
		private String member_id="";
		private String module_id="";
		private String job_name="";
		private String group_id="";
		private String user_name="";
		private String pic_url="";
		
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
		
		/**
		 * Reads the enclosing model's issubmit through HumanArrangeValueModel.this, and there is
		 * no setter here. For example, after model.setIssubmit("x"), every row made by that model
		 * returns "x" from this getter.
		 */
		public String getIssubmit() {
			return HumanArrangeValueModel.this.issubmit;
		}
		public String getIskeep() {
			return HumanArrangeValueModel.this.iskeep;
		}
		/**
		 * Jobs is nested one level deeper than Human_arrange, so serializing a single Jobs also
		 * serializes its Human_arrange and, through it, the whole model.
		 */
		public class Jobs implements Serializable
		{
			private String job_name="";
			private String cj_id="";
			private String engery_value="";
			public String getJob_name() {
				return job_name;
			}
			public void setJob_name(String job_name) {
				this.job_name = job_name;
			}
			public String getCj_id() {
				return cj_id;
			}
			public void setCj_id(String cj_id) {
				this.cj_id = cj_id;
			}
			public String getEngery_value() {
				return engery_value;
			}
			public void setEngery_value(String engery_value) {
				this.engery_value = engery_value;
			}
			
		}
	}

}
