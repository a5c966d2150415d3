/*
 * Holds a group's name, id, declaration, sign and begain as Strings that start as "", plus a
 * group_wall list of its own inner Group_wall rows, which starts as an empty ArrayList. The list
 * field is declared after its accessors, which Java allows. getGroup_wall returns the live list,
 * and setGroup_wall stores the caller's list without copying.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupInfoModel implements Serializable {
	public List<Group_wall> getGroup_wall() {
		return group_wall;
	}
	public void setGroup_wall(List<Group_wall> group_wall) {
		this.group_wall = group_wall;
	}
	/**
	 * Package-private, so other packages reach it only through the accessors above; setting null
	 * replaces the empty default.
	 */
	List<Group_wall> group_wall=new ArrayList<GroupInfoModel.Group_wall>();
	private String group_decla="";	
	private String group_id="";
	private String group_name="";
	private String sign="";
	private String begain="";
	
	public String getBegain() {
		return begain;
	}
	public void setBegain(String begain) {
		this.begain = begain;
	}
	public String getGroup_decla() {
		return group_decla;
	}
	public void setGroup_decla(String group_decla) {
		this.group_decla = group_decla;
	}
	public String getGroup_id() {
		return group_id;
	}
	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}
	public String getGroup_name() {
		return group_name;
	}
	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}
	public String getSign() {
		return sign;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	
	/**
	 * This Group_wall is a distinct type from GroupIndexModel.Group_wall; it is Serializable, so a
	 * non-empty group_wall is serialized with the outer object.
	 */
	public class Group_wall implements Serializable
	{
		/**
		 * Unlike GroupIndexModel.Group_wall, these fields are private, so they are read and
		 * written only through the accessors below.
		 */
		private String createtime="";
		private String group_id="";
		private String pic_address="";
		private String w_id="";
		public String getCreatetime() {
			return createtime;
		}
		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}
		public String getGroup_id() {
			return group_id;
		}
		public void setGroup_id(String group_id) {
			this.group_id = group_id;
		}
		public String getPic_address() {
			return pic_address;
		}
		public void setPic_address(String pic_address) {
			this.pic_address = pic_address;
		}
		public String getW_id() {
			return w_id;
		}
		public void setW_id(String w_id) {
			this.w_id = w_id;
		}
		
		
	}

}
