/*
 * Holds one group's index data as String fields, plus four lists whose rows are the non-static
 * inner types MessageList, ExplainList, Group_wall and Group_round_status. Every String starts as
 * "" and every list starts as an empty ArrayList, so a freshly built model reads as empty rather
 * than null. Getters hand back the model's own list object, so adding to a returned list changes
 * the model directly. Rows belong to an outer instance and are created as model.new MessageList()
 * and so on, and serializing any row also serializes the model that encloses it.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupIndexModel implements Serializable {
	/**
	 * These String fields are public and also wrapped by getters and setters, so code can change
	 * them either way and both routes reach the same value.
	 */
	public String group_name="";
	public String group_decla="";
	public String group_id="";
	public String begain="";
	public String lsced_status="";
	public String showdjs="";
	public String endtime="";
	public String delaytime="";
	/**
	 * Package-private, so outside the package the list is reached only through getMessageList and
	 * setMessageList; passing null to the setter replaces the empty default, and the getter then
	 * returns null.
	 */
	List<MessageList> messageList=new ArrayList<GroupIndexModel.MessageList>();
	List<ExplainList> explainList=new ArrayList<GroupIndexModel.ExplainList>();
	/**
	 * Group_wall, like the other inner list types of this class, is Serializable.
	 */
	public List<Group_wall> group_wall=new ArrayList<GroupIndexModel.Group_wall>();
	List<Group_round_status> group_round_status_all=new ArrayList<GroupIndexModel.Group_round_status>();
	
	
	
	public String getShowdjs() {
		return showdjs;
	}
	public void setShowdjs(String showdjs) {
		this.showdjs = showdjs;
	}
	public String getEndtime() {
		return endtime;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	public String getDelaytime() {
		return delaytime;
	}
	public void setDelaytime(String delaytime) {
		this.delaytime = delaytime;
	}
	public String getLsced_status() {
		return lsced_status;
	}
	public void setLsced_status(String lsced_status) {
		this.lsced_status = lsced_status;
	}
	public String getBegain() {
		return begain;
	}
	public void setBegain(String begain) {
		this.begain = begain;
	}
	public String getGroup_name() {
		return group_name;
	}
	public void setGroup_name(String group_name) {
		this.group_name = group_name;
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
	
	/**
	 * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
	 * show up in the model.
	 */
	public void setMessageList(List<MessageList> messageList) {
		this.messageList = messageList;
	}
	public List<MessageList> getMessageList() {
		return messageList;
	}
	public List<ExplainList> getExplainList() {
		return explainList;
	}
	public void setExplainList(List<ExplainList> explainList) {
		this.explainList = explainList;
	}
	public List<Group_wall> getGroup_wall() {
		return group_wall;
	}
	public void setGroup_wall(List<Group_wall> group_wall) {
		this.group_wall = group_wall;
	}
	public List<Group_round_status> getGroup_round_status_all() {
		return group_round_status_all;
	}
	public void setGroup_round_status_all(
			List<Group_round_status> group_round_status_all) {
		this.group_round_status_all = group_round_status_all;
	}


	
	/**
	 * A non-static inner class: each MessageList keeps a reference to the GroupIndexModel that
	 * created it, so it cannot be built without one.
	 */
	public class MessageList implements Serializable
	{
		private String message_id="";
		private String push_time="";
		private String content="";
		public String getMessage_id() {
			return message_id;
		}
		public void setMessage_id(String message_id) {
			this.message_id = message_id;
		}
		public String getPush_time() {
			return push_time;
		}
		public void setPush_time(String push_time) {
			this.push_time = push_time;
		}
		public String getContent() {
			return content;
		}
		public void setContent(String content) {
			this.content = content;
		}
		
	}
	
	public class ExplainList implements Serializable
	{
		private String name="";
		private String value="";
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getValue() {
			return value;
		}
		public void setValue(String value) {
			this.value = value;
		}
		
	}
	
	/**
	 * Its fields are public and also wrapped by accessors, like the outer String fields, so a
	 * direct write and a setter call change the same value.
	 */
	public class Group_wall implements Serializable
	{
		public String createtime="";
		public String group_id="";
		public String pic_address="";
		public String w_id="";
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
	
	
	public class Group_round_status implements Serializable
	{
		private String module_id="";
		private String module_status="";
		private String base_module_id="";
		/**
		 * module_order is a String, so sorting rows by it with String.compareTo is lexical: "10"
		 * comes before "9" because '1' sorts below '9'. Parse it first for numeric order, and note
		 * that Integer.parseInt on the "" default throws NumberFormatException.
		 */
		private String module_order="";
		private String pic_url="";
		private String result_status="";
		public String getResult_status() {
			return result_status;
		}
		public void setResult_status(String result_status) {
			this.result_status = result_status;
		}
		public String getPic_url() {
			return pic_url;
		}
		public void setPic_url(String pic_url) {
			this.pic_url = pic_url;
		}
		public String getBase_module_id() {
			return base_module_id;
		}
		public void setBase_module_id(String base_module_id) {
			this.base_module_id = base_module_id;
		}
		public String getModule_order() {
			return module_order;
		}
		public void setModule_order(String module_order) {
			this.module_order = module_order;
		}
		public String getModule_id() {
			return module_id;
		}
		public void setModule_id(String module_id) {
			this.module_id = module_id;
		}
		public String getModule_status() {
			return module_status;
		}
		public void setModule_status(String module_status) {
			this.module_status = module_status;
		}
		
	}

}
