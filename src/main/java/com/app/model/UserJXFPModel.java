/*
 * Holds a list of User_jxfp rows plus model-wide String values commmit, iskeep, tips, issubmit,
 * total and max_value, each starting as "". Each row carries member, module, group and job details
 * along with excite_perform_divided and bonus_share, all as Strings. The rows have no issubmit or
 * iskeep of their own and never read the model's, unlike HumanArrangeValueModel.Human_arrange.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserJXFPModel implements Serializable {
	/**
	 * Package-private; getUser_jxfp returns this list itself, and setUser_jxfp stores the given
	 * list without copying, so setting null makes the getter return null.
	 */
	List<User_jxfp> user_jxfp=new ArrayList<UserJXFPModel.User_jxfp>();
	private String commmit="";
	private String iskeep="";
	private String tips="";
	private String issubmit="";
	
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

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	public String getCommmit() {
		return commmit;
	}

	public void setCommmit(String commmit) {
		this.commmit = commmit;
	}

	public List<User_jxfp> getUser_jxfp() {
		return user_jxfp;
	}

	public void setUser_jxfp(List<User_jxfp> user_jxfp) {
		this.user_jxfp = user_jxfp;
	}
	/**
	 * Declared after the accessors above, which Java permits; total and max_value are Strings, and
	 * Integer.parseInt on their "" default throws NumberFormatException.
	 */
	private String total="";
	private String max_value="";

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

	/**
	 * User_jxfp is a non-static inner class that is Serializable, so a non-empty user_jxfp is
	 * serialized with the outer model.
	 */
	public class User_jxfp implements Serializable
	{
		private String member_id="";
		private String module_id="";
		/**
		 * Like bonus_share, this is held as a String, so any arithmetic across rows needs parsing
		 * first, and an untouched row still holds "".
		 */
		private String excite_perform_divided="";
		private String job_name="";
		private String group_id="";
		private String bonus_share="";
		private String user_name="";
		private String is_self="";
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
		public String getExcite_perform_divided() {
			return excite_perform_divided;
		}
		public void setExcite_perform_divided(String excite_perform_divided) {
			this.excite_perform_divided = excite_perform_divided;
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
		public String getBonus_share() {
			return bonus_share;
		}
		public void setBonus_share(String bonus_share) {
			this.bonus_share = bonus_share;
		}
		public String getUser_name() {
			return user_name;
		}
		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}
		public String getIs_self() {
			return is_self;
		}
		public void setIs_self(String is_self) {
			this.is_self = is_self;
		}
		public String getPic_url() {
			return pic_url;
		}
		public void setPic_url(String pic_url) {
			this.pic_url = pic_url;
		}
		
		
	}

}
