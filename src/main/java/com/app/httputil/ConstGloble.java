/*
 * Collects the app's shared constants: reply codes, string keys and request endpoints. The int
 * codes are the values NetworkUtil compares with the code field of each reply. TOKEN and CLASS_ID
 * serve both as saved-preference keys and as request header names. Every endpoint is the base url
 * plus a relative path. All fields are static final compile-time constants, so Java copies their
 * values into the classes that use them, and a change needs those classes rebuilt.
 */
package com.app.httputil;

public class ConstGloble {
	 public static final String APPID = "YOUR_APPID";
	 /**
	  * Shown by NetworkUtil when Volley reports a NetworkError, so it is the text users see when
	  * the request cannot reach the server.
	  */
	 public static final String HTTP_STRING = "数据获取失败,请检测网络后重新加载!";

	 /**
	  * Reply code for success: NetworkUtil passes the whole response text to the caller's Handler,
	  * with what set to this value.
	  */
	 public static final int SUCCESS_HTTP= 0;
	 /**
	  * Reply code for a server-side failure: NetworkUtil sends the reply's msg to the Handler and
	  * also shows it as a toast. NetworkUtil reuses this value for unparsable replies and Volley
	  * errors, so a Handler cannot tell those cases apart by what alone.
	  */
	 public static final int SUCCESS_HTTP_ERROR_ONE=-1;
	 /**
	  * Second success code, handled the same way as SUCCESS_HTTP, with the raw response as the
	  * message object.
	  */
	 public static final int SUCCESS_HTTP_ONE=1;
	 /**
	  * Reply code that NetworkUtil treats as a lost login: it blanks the saved token and class id
	  * and opens DialogActivity, and the caller's Handler receives nothing.
	  */
	 public static final int OUTLOGIN_HTTP=-99;
	 /**
	  * Has the same value 0 as SUCCESS_HTTP, so the two cannot be told apart by value wherever
	  * both could reach the same check.
	  */
	 public static final int REQUEST_CODE_QRCODE_PERMISSIONS = 0;
	 /**
	  * action
	  */
	 public static final String USER_PIC="user_pic";
	 public static final String USER_PIC_ERROR="user_pic_error";
	 public static final String NOTICE_PIC="notice_pic";
	 public static final String NOTICE_PIC_ERROR="notice_pic_error";
	 public static final String NOTICE_ROUND_LIST="notice_round_list";
	 public static final String MEMNAME="memname";
	 public static final String HASMEMNAME="hasmemname";
	 /**
	  * Used by NetworkUtil as a preference key and as a header name, so renaming the value changes
	  * what the server receives.
	  */
	 public static final String CLASS_ID = "class_id";
	 public static final String BTNSTATE = "btnstate";
	 public static final String EDITVIEW = "editview";
	 /**
	  * 系统设置
	  */
	 public static final String TIME = "time";

	 public static final String NOTICE = "notice";
	 public static final String URL = "url";
	 public static final String PHOTO = "photo";
	 /**
	  * Has the same two roles as CLASS_ID: NetworkUtil reads the saved token under this key for
	  * every request header and writes an empty value under it on a lost-login reply.
	  */
	 public static final String TOKEN="token";
	 public static final String MAIN_INFOR="main_infor";
 
	 public static final String FORCE_UPDATE = "force_update";
	 public static final String VERSION_NOTICE = "version_notice";
	 public static final String CODE = "code";
	 public static final String NOTICE_MAIN = "notice_main";
	 
	 public static final String CONNECT = "connect";

     public static final String KQBL="kqbl";

     public static final String TYRZ="tyrz";

     public static final String HZJZ="hzjz";
     public static final String BLJS="bljs";
     public static final String BLJSWC="bljswc";
     public static final String JRZHSQ="jrzhsq";

     public static final String JJRZ="jjrz";
     public static final String TCZH="tczh";
	 public static final String JRLKXG="jrlkxg";
	 public static final String KSJZ="ksjz";
     public static final String CJZH="cjzh";
	 public static final String TJZT="tjzt";

	 public static final String CYGG="cygg";

     /* 网络地址 */
	 public static final String CHAT_SERVER_URL ="http://203.0.113.10:9005/";// 连接的服务器的地址;
	 /**
	  * Base for every endpoint below, so changing it moves all of them at once. Each path is
	  * appended without a leading slash, so this value must keep its trailing one.
	  */
	 public static final String url = "https://www.plateserver.example/sand-app/";


	 /**
	  * Resolves to the base followed by classpage/index.php; the fields below follow the same
	  * pattern with their own paths.
	  */
	 public static final String index = url + "classpage/index.php";//首页接口(获取)

	 public static final String setMemname = url + "classpage/setMemname.php";//首页接口(保存占座名称)

    /**
     * 自我介绍接口
     */
  	 public static final String getIntro = url + "getIntro.php";
  	 /**
  	  * Sits directly under the base with no folder segment, like getIntro above it.
  	  */
  	 public static final String initInfo = url + "initInfo.php";
  	 /**
  	  * 登录
  	  */
 	 public static final String login = url + "login";
 	 /**
 	  * 注销
 	  */
 	 public static final String logout = url + "logout.php";
     /**
  	 *群操盘管理
  	 */
 	 public static final String getClassList = url + "classpage/getClassList.php";



	 /**
		 *发送短信
		 */
		public static final String sendSms = url + "sendSms";

	 //用户管理

    /**
     *用户信息
     */
	    public static final String getMemberInfo = url + "member/getMemberInfo.php";
    /**
   	 *用户信息保存
   	 */
	    public static final String modifyMemberInfo= url + "member/modifyMemberInfo.php";
	    /**
	   	 *意见建议
	   	 */
	    public static final String addAdvice= url + "member/addAdvice.php";



    //首页数据获取	    
		
	    	/**
	    	 *工作日程
	    	 */
	    	//消息列表
		    public static final String messageList = url + "firstMod/messageList.php";
	
		    
		    
		    //客户汇总
		    public static final String hzjz = url + "firstMod/hzjz.php";
	
		    
		  //团长汇总
		    public static final String tchz = url + "firstMod/tchz.php";
		    
		    //员工岗位分配
		    public static final String getRygwfpPage = url + "firstMod/getRygwfpPage.php";
		    
		    public static final String getRygwfpResult = url + "firstMod/getRygwfpResult.php";
		    
		    public static final String saveRygwfp = url + "firstMod/saveRygwfp.php";
		    //管理人员绩效分配
		    public static final String getGlryjlfpPage = url + "firstMod/getGlryjlfpPage.php";
		    
		    public static final String saveGlryjlfp =url + "firstMod/saveGlryjlfp.php";
		    //管理人员培训分配
		    public static final String getGlrypxfpPage =url + "firstMod/getGlrypxfpPage.php";
		    
		    public static final String saveGlrypxfp =url + "firstMod/saveGlrypxfp.php";
		    
	  //获取确认所属
		    public static final String confirmLogin =url + "rwfj/confirmLogin.php";
		    //第二维度
		    /**
		     *人员分布以及监控功能 
             *
             * 
		     */
		    // 获取任务分解的数据
		    public static final String getUserRWFJ =url + "secondMod/getUserRWFJ.php";
		    
		    public static final String saveUserRWFJ =url + "secondMod/saveUserRWFJ.php";
		    
		    public static final String getUserJXFP =url + "secondMod/getUserJXFP.php";
		    
		   public static final String saveUserJXFP =url + "secondMod/saveUserJXFP.php";
		    
		    
		    //第三维度
		   // 意向方案复盘
		    public static final String getUserYXFYFP =url + "thirdMod/getUserYXFYFP.php";
		    
		    public static final String modifyUserYXFYFP =url + "thirdMod/modifyUserYXFYFP.php";
		    //  问题目标交流复盘
		    public static final String getUserWTMBJLFP =url + "thirdMod/getUserWTMBJLFP.php";
		    
		   public static final String modifyUserWTMBJLFP =url + "thirdMod/modifyUserWTMBJLFP.php";
		    
		    
		    //第四维度
		   //合作贷款方案
		    public static final String getCopLoanPlan =url + "fourMod/getCopLoanPlan.php";
		    
		    public static final String saveCopLoanPlan =url + "fourMod/saveCopLoanPlan.php";
		    
		    //第五维度
		    
		    /**
		     *人员排兵布阵
		     */
		    
		    public static final String getHumanArrangeValue =url + "human/getHumanArrangeValue.php";
		    
		    public static final String modifyHumanArrangeValue=url + "human/modifyHumanArrangeValue.php";
		    /**
		     *人员充能
		     */
		    public static final String getHumanVigorValue =url + "human/getHumanVigorValue.php";
		    
		    public static final String modifyHumanVigorValue=url + "human/modifyHumanVigorValue.php";
		    /**
		     *人员培养分配
		     */
		    public static final String getHumanTrainDistValue =url + "human/getHumanTrainDistValue.php";
		    
		    public static final String modifyHumanTrainDistValue=url + "human/modifyHumanTrainDistValue.php";
		    
		    /**
		     *网点绩效中间方法
		     */
		    public static final String getSRJG=url + "branchPerformance/getSRJG.php";
		    public static final String getKHJG=url + "branchPerformance/getKHJG.php";
		    public static final String getZZDK=url + "branchPerformance/getZZDK.php";
		    public static final String getZBZY=url + "branchPerformance/getZBZY.php";
		    public static final String getLSCED=url + "branchPerformance/getLSCED.php";
		    public static final String getSalePerform=url + "branchPerformance/getSalePerform.php";
		    /**
		     * Shares the branchPerformance folder with the five getters above it; getAbility,
		     * under a separate heading below, uses the same folder.
		     */
		    public static final String getModuleResult=url + "branchPerformance/getModuleResult.php";
		    /**
		     *网点绩效
		     */
		    public static final String getAbility=url + "branchPerformance/getAbility.php";
		    
		    /**
		     *KPI
		     */
		    public static final String getResultPm=url + "kpi/getResultPm.php";
		    /**
		     * getResultPm and getBarPm are the only paths under the kpi folder.
		     */
		    public static final String getBarPm=url + "kpi/getBarPm.php";
		    /**
		     *加入群
		     */
		    //被申请加入
		    public static final String applyGroup= url + "group/applyGroup.php";
		    //获取被通过加入或不通过的群
		    public static final String checkApply= url + "group/checkApply.php";
		    //添加群
		    public static final String addGroup= url + "group/addGroup.php";
		    public static final String setManager= url + "group/setManager.php";
		    //获取群信息
		    public static final String getGroupInfo= url + "group/getGroupInfo.php";
		    //修改群信息
		    public static final String modifyGroupMsgInfo= url + "group/modifyGroupMsgInfo.php";
         //扫二维码
		     public static final String scanQrCode= url + "qr/scanQrCode.php";
		    //退出群
		    public static final String leaveGroup= url + "group/leaveGroup.php";
		    //获取退出的群
		    public static final String getOutGroup= url + "group/getOutGroup.php";
		    //获取我的群
		   public static final String getGroupDetail= url + "group/getGroupDetail.php";
           //获取群通知列表
		    public static final String getApplyList= url + "group/getApplyList.php";
           //获取首页接口
		    public static final String first_index= url + "firstMod/index.php";
           //获取群列表接口
		     public static final String group_index= url + "group/index.php";
           
           //图片链接域名
           public static final String pic_url="https://sand-YOUR_APPID.cossh.myqcloud.com";

}
