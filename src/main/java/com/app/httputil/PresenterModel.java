/*
 * Sends each of the app's server calls as a POST through NetworkUtil and passes the reply back to
 * the screen that asked for it. Each request method builds an endpoint URL from one base and fills
 * a string map of form fields. It then gives NetworkUtil an Android Handler whose handleMessage
 * switches on msg.what. On success the JSON text in msg.obj is read with the shared Gson or with
 * org.json, and the result goes to the calling activity, but only if the activity has the expected
 * type and is not finishing. Error codes either reach an activity's error method, open
 * HttpGetValueErrorDialog, or are dropped.
 */
package com.app.httputil;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.app.application.BaseApplication;
import com.app.model.AbilityModel;
import com.app.model.AddGroupModel;
import com.app.model.ApplyListModel;
import com.app.model.ClassListModel;
import com.app.model.CopLoanPlanModel;
import com.app.model.CurrentRecordModel;
import com.app.model.FirstIndexModel;
import com.app.model.GetIntroModel;
import com.app.model.GlryjlfpPageModel;
import com.app.model.GroupDetailModel;
import com.app.model.GroupIndexModel;
import com.app.model.GroupInfoModel;
import com.app.model.HumanArrangeValueModel;
import com.app.model.HumanTrainDistValueModel;
import com.app.model.IndexModel;
import com.app.model.InitInfoModel;
import com.app.model.LSCEDModel;
import com.app.model.LoginModel;
import com.app.model.MemberInfoModel;
import com.app.model.MessageListModel;
import com.app.model.ModuleResultModel;
import com.app.model.PmlistModel;
import com.app.model.RygwfpPageModel;
import com.app.model.RygwfpResultModel;
import com.app.model.SalePerformModel;
import com.app.model.ScanQrCodeModel;
import com.app.model.UserJXFPModel;
import com.app.model.UserRWFJModel;
import com.app.model.UserWTMBJLFPModel;
import com.app.model.UserYXFYFPModel;
import com.app.model.VigorValueModel;
import com.app.model.ZBZYModel;
import com.app.model.ZZDKModel;
import com.google.gson.Gson;
import com.bririlin.AdvertisingActivity;
import com.bririlin.AnnouncementListActivity;
import com.bririlin.BranchHomeActivity;
import com.bririlin.BranchInformationActivity;
import com.bririlin.ClassChangeActivity;
import com.bririlin.ClassHomePageActivity;
import com.bririlin.CreatTeamActivity;
import com.bririlin.CultureWallActivity;
import com.bririlin.CurrentRecordActivity;
import com.bririlin.EmplloyeePerformanceDistributionLookActivity;
import com.bririlin.EmployeeEnergyValueFillInTheFormActivity;
import com.bririlin.EmployeeEnergyValueFillInTheFormLookActivity;
import com.bririlin.EmployeeMarketingTaskActivity;
import com.bririlin.EmployeePerformanceDistributionActivity;
import com.bririlin.EmployeePostMarketingExpensesActivity;
import com.bririlin.EmployeePostMarketingExpensesLookActivity;
import com.bririlin.ExpansionCorporateLendingProgramsActivity;
import com.bririlin.ExpansionCorporateLendingProgramsLookActivity;
import com.bririlin.FeedbackActivity;
import com.bririlin.FillInTheFormForTheManagerEnergyValueActivity;
import com.bririlin.FillInTheTrainingValueFormActivity;
import com.bririlin.FillInTheTrainingValueFormLookActivity;
import com.bririlin.FillInTheWorkScheduleActivity;
import com.bririlin.FillInTheWorkScheduleLookActivity;
import com.bririlin.FirstRoundHomeActivity;
import com.bririlin.JobAllocationActivity;
import com.bririlin.LSCEDActivity;
import com.bririlin.LoginActivity;
import com.bririlin.MainActivity;
import com.bririlin.OutsideTheTargetActivity;
import com.bririlin.OutsideTheTargetLookActivity;
import com.bririlin.PostAllocationTableActivity;
import com.bririlin.PresidentTookOfficeActivity;
import com.bririlin.RankingListActivity;
import com.bririlin.ScanActivity;
import com.bririlin.SettingActivity;
import com.bririlin.StaffTrainingValueFillInTheFormActivity;
import com.bririlin.UserInforActivity;
import com.util.ApplyListDialogUtil;
import com.util.HttpGetValueErrorDialog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PresenterModel {
    /**
     * Base address, read once when the class is initialised, from the system property sand.api,
     * with a built-in default. Endpoints are joined to it by plain string concatenation, so the
     * base must end with a slash. With the default base, adding "login" gives a path ending in
     * sand-app/login. A base without the trailing slash would merge its last path segment with the
     * endpoint name.
     */
    private static final String WEB_SITE_URL = System.getProperty("sand.api", "https://api.example/sand-app/");

    /**
     * The single shared instance, created on the first getInstance call. Every request method is
     * an instance method, so callers reach them through getInstance, and by then the instance and
     * the Gson parser both exist.
     */
    private static PresenterModel instance;
    /**
     * Parser shared by all the reply handlers. It is created in the same block as the instance, so
     * it is set before any instance method can run, and nothing in this class replaces it later.
     */
    private static Gson gson;

    /**
     * Builds the instance lazily, checking for null both before and after taking the lock, so
     * concurrent first calls create only one instance. The lock is taken on NetworkUtil.class, not
     * on this class. Later calls find the instance already set and return it without locking.
     */
    public static PresenterModel getInstance() {
        if (instance == null) {
            synchronized (NetworkUtil.class) {
                if (instance == null) {
                    instance = new PresenterModel();
                    // Gson is built only here, next to the instance, so the static parser is set
                    // when the instance is set.
                    gson = new Gson();
                }
            }
        }
        return instance;
    }

    /**
     * Holds the handler of the latest request made by most methods in this class. Each such method
     * assigns it just before posting, so the next call overwrites it. Error branches read it back
     * as a guard. The handler that actually receives a reply is always the local one given to
     * post, so replacing the field does not redirect a reply that is still pending.
     */
    private Handler handler = null;

    /**
     * 发送短信
     */
    public void sendSms(boolean isLoading, final Activity activity, String memno) {
        // Asks the server to send a code for the given member number. The reply body is not
        // parsed. Success only triggers LoginActivity.getSendSms, and every other msg.what value
        // is ignored, so this method makes no callback on failure.
        String url = WEB_SITE_URL + "sendSms";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("memno", memno);
        // This method, like login, logout and getClassList, passes an inline handler and does not
        // store it in the shared field. new Handler() with no Looper argument binds to the looper
        // of the calling thread, so handleMessage runs on that thread.
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Handler's own handleMessage is empty, so this call has no effect on its own. The
                // work is done by the branch below.
                super.handleMessage(msg);
                if (msg.what == ConstGloble.SUCCESS_HTTP) {
                    // The reply is routed only when the caller is a LoginActivity; any other
                    // activity gets nothing. The isFinishing check keeps UI methods from running
                    // on a screen that is already closing, for example one the user left while the
                    // request was in flight.
                    if (activity instanceof LoginActivity) {
                        if (!activity.isFinishing()) {
                            ((LoginActivity) activity).getSendSms();
                        }
                    }
                }
            }
        });
    }

    /**
     * 登录
     */
    public void login(boolean isLoading, final Activity activity, String memno, String smsCode) {
        // Sends the member number and the SMS code under the field names memno and smscode, plus
        // the socket id that BaseApplication holds at the moment of the call. A socket id that
        // BaseApplication receives after this line runs is not part of this request.
        String url = WEB_SITE_URL + "login";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("memno", memno);
        mapParam.put("smscode", smsCode);
        mapParam.put("socketid", BaseApplication.getInstance().scoket_id);
        // Inline handler: the shared field is not touched by login, so a login reply cannot be
        // affected by other requests that replace that field.
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == ConstGloble.SUCCESS_HTTP) {
                    // Parsing happens before the activity check, so the model is built even when
                    // the caller is not a LoginActivity; in that case the result is discarded. A
                    // JsonSyntaxException from malformed text is not caught in this handler.
                    LoginModel model = gson.fromJson(msg.obj.toString(), LoginModel.class);
                    if (activity instanceof LoginActivity) {
                        if (!activity.isFinishing()) {
                            ((LoginActivity) activity).getLogin(model);
                        }
                    }
                }
            }
        });
    }

    /**
     * 退出登录
     */
    public void logout(boolean isLoading, final Activity activity) {
        // Posts an empty parameter map, so the request identifies nothing on its own. Only a
        // SettingActivity caller is told of success, through getLogout with no arguments.
        String url = WEB_SITE_URL + "logout.php";
        HashMap<String, String> mapParam = new HashMap<>();
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == ConstGloble.SUCCESS_HTTP) {
                    // As with the other write calls, no error code is handled, so a failed logout
                    // produces no callback from this class.
                    if (activity instanceof SettingActivity) {
                        if (!activity.isFinishing()) {
                            ((SettingActivity) activity).getLogout();
                        }
                    }
                }
            }
        });
    }

    /**
     * 修改成员信息
     */
    public void modifyMemberInfo(boolean isLoading, final Activity activity, String member_name, String pic_url) {
        // Sends the new display name and a picture URL as two form fields. Only a URL string for
        // the picture travels here, not image data.
        String url = WEB_SITE_URL + "member/modifyMemberInfo.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("member_name", member_name);
        mapParam.put("pic_url", pic_url);
        // From here on most methods store their handler in the shared field before posting. The
        // exceptions are sendSms, login, logout and getClassList, which pass theirs inline.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == ConstGloble.SUCCESS_HTTP) {
                    // Success carries no data to the screen: UserInforActivity.modifyMemberInfo is
                    // called with no arguments, and the reply body is not read.
                    if (activity instanceof UserInforActivity) {
                        if (!activity.isFinishing()) {
                            ((UserInforActivity) activity).modifyMemberInfo();
                        }
                    }
                }
            }
        };
        // The handler is stored before this call, so it is already in the field when a reply
        // arrives. post receives the same reference, so this request's reply always reaches this
        // handler, even after later calls replace the field.
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 获取成员信息
     */
    public void getMemberInfo(boolean isLoading, final Activity activity) {
        // Fetches the current member's profile with no parameters. The parsed MemberInfoModel goes
        // to UserInforActivity.getMemberInfo, the same screen that modifyMemberInfo reports to.
        String url = WEB_SITE_URL + "member/getMemberInfo.php";
        HashMap<String, String> mapParam = new HashMap<>();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == ConstGloble.SUCCESS_HTTP) {
                    // Gson maps the reply onto MemberInfoModel. JSON fields with no matching
                    // member are skipped, and members with no JSON field keep their default
                    // values.
                    MemberInfoModel model = gson.fromJson(msg.obj.toString(), MemberInfoModel.class);
                    if (activity instanceof UserInforActivity) {
                        if (!activity.isFinishing()) {
                            ((UserInforActivity) activity).getMemberInfo(model);
                        }
                    }
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);

    }

    /**
     * 新增反馈信息
     */
    public void addAdvice(boolean isLoading, final Activity activity, String advice) {
        // Submits the feedback text in the advice field. FeedbackActivity.addAdvice is called on
        // success without any reply data, and errors produce no callback here.
        String url = WEB_SITE_URL + "member/addAdvice.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("advice", advice);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == ConstGloble.SUCCESS_HTTP) {
                    if (activity instanceof FeedbackActivity) {
                        if (!activity.isFinishing()) {
                            ((FeedbackActivity) activity).addAdvice();
                        }
                    }
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 获取初始化信息
     */
    public void initInfo(boolean isLoading, final Activity activity) {
        // Loads start-up data for MainActivity. This read method has an error branch that opens
        // HttpGetValueErrorDialog instead of calling back into the activity, a pattern most read
        // methods below repeat.
        String url = WEB_SITE_URL + "initInfo.php";
        // A raw HashMap, as in the other read methods. The same map object goes to post and, on
        // error, to the dialog, so the dialog sees exactly the parameters of the failed request.
        HashMap mapParam = new HashMap();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only two codes are handled; any other msg.what value passes through the switch
                // with no effect.
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        InitInfoModel model = gson.fromJson(msg.obj.toString(), InitInfoModel.class);
                        if (activity instanceof MainActivity) {
                            // The model is handed over only while MainActivity is alive. If it is
                            // finishing, the parsed data is dropped and there is no retry.
                            if (!activity.isFinishing()) {
                                ((MainActivity) activity).getInitInfo(model);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        // The dialog gets this handler, not the shared field, which a later
                        // request made in the meantime may have replaced.
                        if (handler == null) {
                            return;
                        }
                        // The dialog receives the request URL, the same parameter map, the raw
                        // error body and this handler. Whatever it later sends to that handler is
                        // processed by this same switch.
                        HttpGetValueErrorDialog.getInstance().showDialog(activity, url, mapParam, msg.obj.toString(), this);
                        break;
                }
            }
        };
        // isLoading is passed straight to NetworkUtil.post. This class never shows or hides a
        // loading indicator itself.
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 修改组员名称
     */
    public void setMemname(boolean isLoading, final Activity activity, String memname) {
        // Sends the new member name as memname. MainActivity.getMemname is called on success with
        // no reply data, and failures produce no callback here.
        String url = WEB_SITE_URL + "classpage/setMemname.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("memname", memname);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == ConstGloble.SUCCESS_HTTP) {
                    if (activity instanceof MainActivity) {
                        if (!activity.isFinishing()) {
                            ((MainActivity) activity).getMemname();
                        }
                    }
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 获取欢迎界面
     */
    public void getIntro(boolean isLoading, final Activity activity) {
        // Loads welcome-screen data for AdvertisingActivity. Errors are handled the same way as in
        // initInfo: the dialog is shown, and the activity is not called.
        String url = WEB_SITE_URL + "getIntro.php";
        HashMap mapParam = new HashMap();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        // Parsed into GetIntroModel only on the success code; the error branch
                        // never parses the body and hands it on as text.
                        GetIntroModel model = gson.fromJson(msg.obj.toString(), GetIntroModel.class);
                        if (activity instanceof AdvertisingActivity) {
                            if (!activity.isFinishing()) {
                                ((AdvertisingActivity) activity).getIntro(model);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (handler == null) {
                            return;
                        }
                        HttpGetValueErrorDialog.getInstance().showDialog(activity, url, mapParam, msg.obj.toString(), this);
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 扫二维码登录
     */
    public void confirmLogin(boolean isLoading, final Activity activity, String qrcode) {
        // Sends a scanned QR code string to the confirmLogin endpoint. Success calls
        // ScanActivity.confirmLogin with no data, and every other code is ignored.
        String url = WEB_SITE_URL + "rwfj/confirmLogin.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("qrcode", qrcode);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == ConstGloble.SUCCESS_HTTP) {
                    if (activity instanceof ScanActivity) {
                        if (!activity.isFinishing()) {
                            ((ScanActivity) activity).confirmLogin();
                        }
                    }
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 扫描二维码
     */
    public void scanQrCode(boolean isLoading, final Activity activity, String qr_id, String isCover) {
        // Sends the scanned id and the isCover flag as given. Three reply codes are told apart.
        // SUCCESS_HTTP and SUCCESS_HTTP_ONE both parse a ScanQrCodeModel but reach different
        // ScanActivity methods. SUCCESS_HTTP_ERROR_ONE passes the raw body text to
        // getScanQrCodeError.
        String url = WEB_SITE_URL + "qr/scanQrCode.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("qr_id", qr_id);
        mapParam.put("isCover", isCover);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        // Success on the first code goes to getScanQrCode; the same ScanActivity
                        // also receives confirmLogin replies, so it has several entry points for
                        // one scan flow.
                        ScanQrCodeModel model = gson.fromJson(msg.obj.toString(), ScanQrCodeModel.class);
                        if (activity instanceof ScanActivity) {
                            if (!activity.isFinishing()) {
                                ((ScanActivity) activity).getScanQrCode(model);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ONE:
                        // Same model class as the first case; only the target method differs, so
                        // ScanActivity alone decides how the two success codes differ.
                        ScanQrCodeModel confirmModel = gson.fromJson(msg.obj.toString(), ScanQrCodeModel.class);
                        if (activity instanceof ScanActivity) {
                            if (!activity.isFinishing()) {
                                ((ScanActivity) activity).getScanQrCodeOne(confirmModel);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        // Unlike initInfo and getIntro, this error goes back to the activity as
                        // raw text rather than to HttpGetValueErrorDialog.
                        if (activity instanceof ScanActivity) {
                            if (!activity.isFinishing()) {
                                ((ScanActivity) activity).getScanQrCodeError(msg.obj.toString());
                            }
                        }
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 切换班级
     */
    public void getClassList(boolean isLoading, final Activity activity, int page) {
        // Fetches one page of classes for ClassChangeActivity, with limit fixed at ten per page.
        String url = WEB_SITE_URL + "classpage/getClassList.php";
        HashMap mapParam = new HashMap();
        mapParam.put("limit", "10");
        // The page number is sent as decimal text, so page 3 becomes "3". The caller owns paging:
        // this method neither checks the number nor advances it.
        mapParam.put("page", page + "");
        // Inline handler, not stored in the shared field, so later requests leave the field
        // reference for this list unchanged.
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        ClassListModel model = gson.fromJson(msg.obj.toString(), ClassListModel.class);
                        if (activity instanceof ClassChangeActivity) {
                            if (!activity.isFinishing()) {
                                ((ClassChangeActivity) activity).getClassList(model);
                            }
                        }
                        break;
                    // Errors call getClassListError with no arguments; the error body is not
                    // passed on, unlike in scanQrCode.
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (activity instanceof ClassChangeActivity) {
                            if (!activity.isFinishing()) {
                                ((ClassChangeActivity) activity).getClassListError();
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * 班级首页
     */
    public void index(final boolean isFlag, final Activity activity, String class_id) {
        // isFlag does two jobs. It is the loading flag given to post, and in the error branch it
        // decides whether the dialog appears. With isFlag false, an error reply produces neither a
        // dialog nor a callback.
        String url = WEB_SITE_URL + "classpage/index.php";
        HashMap mapParam = new HashMap();
        mapParam.put("class_id", class_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        // A successful reply always reaches the screen, whatever isFlag is; the
                        // flag only affects errors and the loading indicator.
                        IndexModel model = gson.fromJson(msg.obj.toString(), IndexModel.class);
                        if (activity instanceof ClassHomePageActivity) {
                            if (!activity.isFinishing()) {
                                ((ClassHomePageActivity) activity).getIndex(model);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        // A call made with isFlag false ends here on error, before the field check
                        // and the dialog.
                        if (!isFlag)
                            return;
                        if (handler == null) {
                            return;
                        }
                        // Only reached with isFlag true; the dialog gets the same URL, parameter
                        // map and handler as the original post.
                        HttpGetValueErrorDialog.getInstance().showDialog(activity, url, mapParam, msg.obj.toString(), this);
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isFlag, activity, url, mapParam, handler);
    }

    /**
     * 团队创建
     */
    public void addGroup(boolean isLoading, final Activity activity, String group_name) {
        // Creates a team with the given name. The parsed AddGroupModel reaches
        // CreatTeamActivity.getAddGroup, and failures give no callback here.
        String url = WEB_SITE_URL + "group/addGroup.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_name", group_name);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == ConstGloble.SUCCESS_HTTP) {
                    AddGroupModel model = gson.fromJson(msg.obj.toString(), AddGroupModel.class);
                    if (activity instanceof CreatTeamActivity) {
                        if (!activity.isFinishing()) {
                            ((CreatTeamActivity) activity).getAddGroup(model);
                        }
                    }
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 分支机构首页
     */
    public void group_index(final boolean isFlag, final Activity activity, String group_id) {
        // Follows the isFlag pattern of index: the flag controls both the loading indicator and
        // whether an error opens the dialog.
        String url = WEB_SITE_URL + "group/index.php";
        HashMap mapParam = new HashMap();
        mapParam.put("group_id", group_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        // The reply for the branch home is parsed into GroupIndexModel and handed
                        // over only to a live BranchHomeActivity.
                        GroupIndexModel model = gson.fromJson(msg.obj.toString(), GroupIndexModel.class);
                        if (activity instanceof BranchHomeActivity) {
                            if (!activity.isFinishing()) {
                                ((BranchHomeActivity) activity).getGroupIndex(model);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (!isFlag)
                            return;
                        if (handler == null) {
                            return;
                        }
                        HttpGetValueErrorDialog.getInstance().showDialog(activity, url, mapParam, msg.obj.toString(), this);
                        break;
                }
            }
        };
        // isFlag stands where other methods pass isLoading, so a silent call also runs without the
        // loading indicator.
        NetworkUtil.getInstance().post(isFlag, activity, url, mapParam, handler);
    }

    /**
     * 修改团队信息
     */
    public void modifyGroupMsgInfo(boolean isLoading, final Activity activity, String group_id, String group_name, String group_decla, String photos) {
        // Sends id, name, declaration and photos as four form fields. photos is a single string,
        // so the caller must encode any list into it. CultureWallActivity is told of success
        // without reply data.
        String url = WEB_SITE_URL + "group/modifyGroupMsgInfo.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_id", group_id);
        mapParam.put("group_name", group_name);
        mapParam.put("group_decla", group_decla);
        mapParam.put("photos", photos);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == ConstGloble.SUCCESS_HTTP) {
                    if (activity instanceof CultureWallActivity) {
                        if (!activity.isFinishing()) {
                            ((CultureWallActivity) activity).getModifyGroupMsgInfo();
                        }
                    }
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 消息列表
     */
    public void messageList(boolean isLoading, final Activity activity, String class_id, int page) {
        // Fetches one page of messages for a class, with limit fixed at twenty per page. As in
        // getClassList, the page is sent as decimal text and the caller tracks it.
        String url = WEB_SITE_URL + "firstMod/messageList.php";
        HashMap mapParam = new HashMap();
        mapParam.put("limit", "20");
        mapParam.put("page", page + "");
        mapParam.put("class_id", class_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        // Parsed into MessageListModel and passed to AnnouncementListActivity; a
                        // page of any size, including empty, is handed on unchanged.
                        MessageListModel model = gson.fromJson(msg.obj.toString(), MessageListModel.class);
                        if (activity instanceof AnnouncementListActivity) {
                            if (!activity.isFinishing()) {
                                ((AnnouncementListActivity) activity).getMessageList(model);
                            }
                        }
                        break;
                    // Errors reach getMessageListError with no arguments, not the dialog, so a
                    // failed page is reported on the list screen itself.
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (activity instanceof AnnouncementListActivity) {
                            if (!activity.isFinishing()) {
                                ((AnnouncementListActivity) activity).getMessageListError();
                            }
                        }
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 团队详情
     */
    public void getGroupDetail(final boolean isFlag, final Activity activity, String group_id) {
        // Loads team details for BranchInformationActivity. Errors follow the isFlag rule of
        // index.
        String url = WEB_SITE_URL + "group/getGroupDetail.php";
        HashMap mapParam = new HashMap();
        mapParam.put("group_id", group_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        // BranchInformationActivity receives replies from several methods in this
                        // class: details, join, leave, member removal, manager change and the
                        // apply list.
                        GroupDetailModel model = gson.fromJson(msg.obj.toString(), GroupDetailModel.class);
                        if (activity instanceof BranchInformationActivity) {
                            if (!activity.isFinishing()) {
                                ((BranchInformationActivity) activity).getGroupDetail(model);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (!isFlag)
                            return;
                        if (handler == null) {
                            return;
                        }
                        HttpGetValueErrorDialog.getInstance().showDialog(activity, url, mapParam, msg.obj.toString(), this);
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isFlag, activity, url, mapParam, handler);
    }

    /**
     * 申请入团接口
     */
    public void applyGroup(boolean isLoading, final Activity activity, String group_id, String isCover) {
        // Sends a request to join a team together with the isCover flag. All three outcomes reach
        // BranchInformationActivity. The two success codes pass only the msg field of the reply,
        // and the error code passes the raw body.
        String url = WEB_SITE_URL + "group/applyGroup.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_id", group_id);
        mapParam.put("isCover", isCover);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        try {
                            // The body is read with org.json rather than Gson because only the msg
                            // field is used. If msg is missing or the body is not JSON, the
                            // JSONException is caught and printed, and the activity gets no
                            // callback.
                            JSONObject data = new JSONObject(msg.obj.toString());
                            String replyMsg = data.getString("msg");
                            if (activity instanceof BranchInformationActivity) {
                                if (!activity.isFinishing()) {
                                    ((BranchInformationActivity) activity).getApplyGroup(replyMsg);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ONE:
                        try {
                            JSONObject data = new JSONObject(msg.obj.toString());
                            // Second success code, with the same parsing but a different target
                            // method, getApplyGroupOne. A missing msg field skips the callback
                            // just as in the first case.
                            String replyMsg = data.getString("msg");
                            if (activity instanceof BranchInformationActivity) {
                                if (!activity.isFinishing()) {
                                    ((BranchInformationActivity) activity).getApplyGroupOne(replyMsg);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        // The error case does no JSON parsing, so it cannot fail the way the
                        // success cases can.
                        if (activity instanceof BranchInformationActivity) {
                            if (!activity.isFinishing()) {
                                ((BranchInformationActivity) activity).getApplyGroupError(msg.obj.toString());
                            }
                        }
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 主动离开团队
     */
    public void leaveGroup(boolean isLoading, final Activity activity, String group_id) {
        // Leaves the given team. BranchInformationActivity.getLeaveGroup runs on success, and
        // errors produce no callback here.
        String url = WEB_SITE_URL + "group/leaveGroup.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_id", group_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == ConstGloble.SUCCESS_HTTP) {
                    if (activity instanceof BranchInformationActivity) {
                        if (!activity.isFinishing()) {
                            ((BranchInformationActivity) activity).getLeaveGroup();
                        }
                    }
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 将成员踢出团队
     */
    public void getOutGroup(boolean isLoading, final Activity activity, String group_id, String apply_id) {
        // Removes the member identified by apply_id. The reply body is not read; the same apply_id
        // is handed back to the activity's getOutGroup. The anonymous class can use it because the
        // parameter is never reassigned.
        String url = WEB_SITE_URL + "group/getOutGroup.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_id", group_id);
        mapParam.put("apply_id", apply_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == ConstGloble.SUCCESS_HTTP) {
                    // The activity learns which member was removed from the captured argument, not
                    // from the server reply.
                    if (activity instanceof BranchInformationActivity) {
                        if (!activity.isFinishing()) {
                            ((BranchInformationActivity) activity).getOutGroup(apply_id);
                        }
                    }
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 组长转让，指定下一任组长
     */
    public void setManager(boolean isLoading, final Activity activity, String group_id, String nextManagerId) {
        // The Java parameter nextManagerId is sent under the field name next_manager_id. The
        // server reads the form field name, so a change to either side must be matched on the
        // other.
        String url = WEB_SITE_URL + "group/setManager.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_id", group_id);
        mapParam.put("next_manager_id", nextManagerId);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Success calls setManager with no arguments; any refresh of the member list is
                // left to the activity.
                if (msg.what == ConstGloble.SUCCESS_HTTP) {
                    if (activity instanceof BranchInformationActivity) {
                        if (!activity.isFinishing()) {
                            ((BranchInformationActivity) activity).setManager();
                        }
                    }
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 获取所有入团申请列表
     */
    public void getApplyList(boolean isLoading, final Activity activity, String group_id, final String type) {
        // The type argument is used only on the client and is not sent. Type "1" delivers the
        // parsed list to BranchInformationActivity. Any other value shows it in a new
        // ApplyListDialogUtil built on the activity. A null type throws NullPointerException when
        // the reply arrives.
        String url = WEB_SITE_URL + "group/getApplyList.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_id", group_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        // Parsed once, before the choice of destination, so both paths get the
                        // same ApplyListModel.
                        ApplyListModel model = gson.fromJson(msg.obj.toString(), ApplyListModel.class);
                        // String equality with the literal "1": values such as "01" or " 1" take
                        // the dialog path.
                        if (type.equals("1")) {
                            if (activity instanceof BranchInformationActivity) {
                                if (!activity.isFinishing()) {
                                    ((BranchInformationActivity) activity).getApplyList(model);
                                }
                            }
                        } else {
                            // A new ApplyListDialogUtil is created for each reply. It is built
                            // without the instanceof and isFinishing checks that guard the
                            // activity path.
                            new ApplyListDialogUtil(activity).setValue(model);
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        // Errors are shown only on the dialog path; for type "1" an error reply is
                        // dropped.
                        if (!type.equals("1")) {
                            new ApplyListDialogUtil(activity).setErrorValue(msg.obj.toString());
                        }
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 第一模块首页
     */
    public void first_index(final boolean isFlag, final Activity activity, String group_id, String module_id) {
        // Loads the first module's home for FirstRoundHomeActivity. Both group_id and module_id
        // are sent, and errors follow the isFlag rule of index.
        String url = WEB_SITE_URL + "firstMod/index.php";
        HashMap mapParam = new HashMap();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        FirstIndexModel model = gson.fromJson(msg.obj.toString(), FirstIndexModel.class);
                        if (activity instanceof FirstRoundHomeActivity) {
                            if (!activity.isFinishing()) {
                                ((FirstRoundHomeActivity) activity).first_index(model);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (!isFlag)
                            return;
                        if (handler == null) {
                            return;
                        }
                        HttpGetValueErrorDialog.getInstance().showDialog(activity, url, mapParam, msg.obj.toString(), this);
                        break;
                }
            }
        };
        // As in index, isFlag stands in for the loading flag.
        NetworkUtil.getInstance().post(isFlag, activity, url, mapParam, handler);
    }

    /**
     * 获取合作状态
     */
    public void hzjz(boolean isLoading, final Activity activity, String group_id, String module_id) {
        // Reads the cooperation status and passes three string fields of the reply, hzjzzt, is_hz
        // and msg, to FirstRoundHomeActivity.hzjz.
        String url = WEB_SITE_URL + "firstMod/hzjz.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == ConstGloble.SUCCESS_HTTP) {
                    try {
                        // The body is parsed first, and each of the three keys is read inside the
                        // call. If the body is not JSON or any key is absent, the exception is
                        // caught below and no callback is made, even when the other keys are
                        // present.
                        JSONObject data = new JSONObject(msg.obj.toString());
                        if (activity instanceof FirstRoundHomeActivity) {
                            if (!activity.isFinishing()) {
                                ((FirstRoundHomeActivity) activity).hzjz(data.getString("hzjzzt"), data.getString("is_hz"), data.getString("msg"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);

    }

    /**
     * 退出合作
     */
    public void tchz(boolean isLoading, final Activity activity, String group_id, String module_id) {
        // Ends cooperation for the group and module. The same request serves two screens: on
        // success, tchz is called on whichever of FirstRoundHomeActivity or
        // PresidentTookOfficeActivity made the call.
        String url = WEB_SITE_URL + "firstMod/tchz.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == ConstGloble.SUCCESS_HTTP) {
                    if (activity instanceof FirstRoundHomeActivity) {
                        if (!activity.isFinishing()) {
                            ((FirstRoundHomeActivity) activity).tchz();
                        }
                    }
                    // A separate if rather than an else. Each check tests the caller's class on
                    // its own, and no reply data is passed to either.
                    if (activity instanceof PresidentTookOfficeActivity) {
                        if (!activity.isFinishing()) {
                            ((PresidentTookOfficeActivity) activity).tchz();
                        }
                    }
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 岗位分配
     */
    public void getRygwfpPage(boolean isLoading, final Activity activity, String group_id, String module_id) {
        // Loads the job-allocation page for JobAllocationActivity. Errors open the shared error
        // dialog with this request's URL and parameters.
        String url = WEB_SITE_URL + "firstMod/getRygwfpPage.php";
        HashMap mapParam = new HashMap();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        // The page model feeds JobAllocationActivity, which later sends its result
                        // back through saveRygwfp.
                        RygwfpPageModel model = gson.fromJson(msg.obj.toString(), RygwfpPageModel.class);
                        if (activity instanceof JobAllocationActivity) {
                            if (!activity.isFinishing()) {
                                ((JobAllocationActivity) activity).getRygwfpPage(model);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (handler == null) {
                            return;
                        }
                        HttpGetValueErrorDialog.getInstance().showDialog(activity, url, mapParam, msg.obj.toString(), this);
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 保存用户岗位分配结果
     */
    public void saveRygwfp(boolean isLoading, final Activity activity, String group_id, String rygwstr, String module_id) {
        // Saves the allocation, which the caller encodes into the single rygwstr field. Success
        // calls saveRygwfp with no data, and an error passes the raw body to saveRygwfpError.
        String url = WEB_SITE_URL + "firstMod/saveRygwfp.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_id", group_id);
        mapParam.put("rygwstr", rygwstr);
        mapParam.put("module_id", module_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        if (activity instanceof JobAllocationActivity) {
                            if (!activity.isFinishing()) {
                                ((JobAllocationActivity) activity).saveRygwfp();
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        // The save error goes back to the screen, not to the dialog, so the
                        // entered allocation stays on screen while the text is shown there.
                        if (activity instanceof JobAllocationActivity) {
                            if (!activity.isFinishing()) {
                                ((JobAllocationActivity) activity).saveRygwfpError(msg.obj.toString());
                            }
                        }
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * （查看）岗位分配
     */
    public void getRygwfpResult(boolean isLoading, final Activity activity, String group_id, String module_id) {
        // Read-only view of the saved allocation, parsed into RygwfpResultModel and delivered to
        // PostAllocationTableActivity.
        String url = WEB_SITE_URL + "firstMod/getRygwfpResult.php";
        HashMap mapParam = new HashMap();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        RygwfpResultModel model = gson.fromJson(msg.obj.toString(), RygwfpResultModel.class);
                        if (activity instanceof PostAllocationTableActivity) {
                            if (!activity.isFinishing()) {
                                ((PostAllocationTableActivity) activity).getRygwfpResult(model);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (handler == null) {
                            return;
                        }
                        HttpGetValueErrorDialog.getInstance().showDialog(activity, url, mapParam, msg.obj.toString(), this);
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }


    /**
     * 管理层能量值填报
     */
    public void getGlryjlfpPage(boolean isLoading, final Activity activity, String group_id, String module_id) {
        // Loads the manager energy-value form. The model goes to either the fill-in screen or
        // FillInTheTrainingValueFormLookActivity, so both screens must accept a GlryjlfpPageModel.
        String url = WEB_SITE_URL + "firstMod/getGlryjlfpPage.php";
        HashMap mapParam = new HashMap();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        GlryjlfpPageModel model = gson.fromJson(msg.obj.toString(), GlryjlfpPageModel.class);
                        if (activity instanceof FillInTheFormForTheManagerEnergyValueActivity) {
                            if (!activity.isFinishing()) {
                                ((FillInTheFormForTheManagerEnergyValueActivity) activity).getGlryjlfpPage(model);
                            }
                        }
                        // A separate check for the Look screen: which of the two ifs fires depends
                        // only on the caller's class.
                        if (activity instanceof FillInTheTrainingValueFormLookActivity) {
                            if (!activity.isFinishing()) {
                                ((FillInTheTrainingValueFormLookActivity) activity).getGlryjlfpPage(model);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (handler == null) {
                            return;
                        }
                        HttpGetValueErrorDialog.getInstance().showDialog(activity, url, mapParam, msg.obj.toString(), this);
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 保存管理层能量值填报结果
     */
    public void saveGlryjlfp(boolean isLoading, final Activity activity, String group_id, String module_id, final String isCommit, String glryjlStr, String isCover) {
        // Save methods from here on share one shape. The form data travels as one string field,
        // and isCommit and isCover are passed through. isCommit is also captured by the handler
        // and handed back, so the screen gets back the value it sent for whichever save the reply
        // answers.
        String url = WEB_SITE_URL + "firstMod/saveGlryjlfp.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        mapParam.put("isCommit", isCommit);
        mapParam.put("glryjlStr", glryjlStr);
        mapParam.put("isCover", isCover);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Three outcomes. SUCCESS_HTTP calls getSubmitGlryjlfpPage with isCommit.
                // SUCCESS_HTTP_ERROR_ONE passes the raw body to saveGlryjlfpError.
                // SUCCESS_HTTP_ONE passes isCommit and the reply's msg field to saveDialogError.
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        if (activity instanceof FillInTheFormForTheManagerEnergyValueActivity) {
                            if (!activity.isFinishing()) {
                                ((FillInTheFormForTheManagerEnergyValueActivity) activity).getSubmitGlryjlfpPage(isCommit);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (activity instanceof FillInTheFormForTheManagerEnergyValueActivity) {
                            if (!activity.isFinishing()) {
                                ((FillInTheFormForTheManagerEnergyValueActivity) activity).saveGlryjlfpError(msg.obj.toString());
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ONE:
                        // If msg is missing or the body is not JSON, the exception is printed and
                        // saveDialogError is not called, so the screen gets no response at all for
                        // that reply.
                        try {
                            JSONObject data = new JSONObject(msg.obj.toString());
                            if (activity instanceof FillInTheFormForTheManagerEnergyValueActivity) {
                                if (!activity.isFinishing()) {
                                    ((FillInTheFormForTheManagerEnergyValueActivity) activity).saveDialogError(isCommit,data.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };
        // Same post as the reads; the handler just stored is the one that receives this save's
        // reply.
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 管理层培训值填报
     */
    public void getGlrypxfpPage(boolean isLoading, final Activity activity, String group_id, String module_id) {
        // Uses the same model class as the energy-value page. On the Look screen the result goes
        // to getGlryjlfpPage, the same method getGlryjlfpPage delivers to, so that screen takes
        // both replies through one entry point.
        String url = WEB_SITE_URL + "firstMod/getGlrypxfpPage.php";
        HashMap mapParam = new HashMap();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        GlryjlfpPageModel model = gson.fromJson(msg.obj.toString(), GlryjlfpPageModel.class);
                        if (activity instanceof FillInTheTrainingValueFormActivity) {
                            if (!activity.isFinishing()) {
                                ((FillInTheTrainingValueFormActivity) activity).getGlrypxfpPage(model);
                            }
                        }
                        // Only the Look screen is shared with the energy-value read; the fill-in
                        // screen here is FillInTheTrainingValueFormActivity.
                        if (activity instanceof FillInTheTrainingValueFormLookActivity) {
                            if (!activity.isFinishing()) {
                                ((FillInTheTrainingValueFormLookActivity) activity).getGlryjlfpPage(model);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (handler == null) {
                            return;
                        }
                        HttpGetValueErrorDialog.getInstance().showDialog(activity, url, mapParam, msg.obj.toString(), this);
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 保存管理层培训结果
     */
    public void saveGlrypxfp(boolean isLoading, final Activity activity, String group_id, String module_id, final String isCommit, String glrypxStr, String isCover) {
        // Training-value counterpart of saveGlryjlfp. The fill-in screen's callbacks keep the
        // names getSubmitGlryjlfpPage and saveDialogError, with saveGlrypxfpError for errors.
        String url = WEB_SITE_URL + "firstMod/saveGlrypxfp.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        mapParam.put("isCommit", isCommit);
        mapParam.put("glrypxStr", glrypxStr);
        mapParam.put("isCover", isCover);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        if (activity instanceof FillInTheTrainingValueFormActivity) {
                            if (!activity.isFinishing()) {
                                ((FillInTheTrainingValueFormActivity) activity).getSubmitGlryjlfpPage(isCommit);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (activity instanceof FillInTheTrainingValueFormActivity) {
                            if (!activity.isFinishing()) {
                                ((FillInTheTrainingValueFormActivity) activity).saveGlrypxfpError(msg.obj.toString());
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ONE:
                        // Same msg extraction as the energy-value save; a body without msg ends in
                        // the catch with no callback.
                        try {
                            JSONObject data = new JSONObject(msg.obj.toString());
                            if (activity instanceof FillInTheTrainingValueFormActivity) {
                                if (!activity.isFinishing()) {
                                    ((FillInTheTrainingValueFormActivity) activity).saveDialogError(isCommit,data.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 员工能量值填报
     */
    public void getHumanVigorValue(boolean isLoading, final Activity activity, String group_id, String module_id) {
        // Loads the employee energy-value form into a VigorValueModel for either the fill-in
        // screen or its Look variant.
        String url = WEB_SITE_URL + "human/getHumanVigorValue.php";
        HashMap mapParam = new HashMap();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        VigorValueModel model = gson.fromJson(msg.obj.toString(), VigorValueModel.class);
                        if (activity instanceof EmployeeEnergyValueFillInTheFormActivity) {
                            if (!activity.isFinishing()) {
                                ((EmployeeEnergyValueFillInTheFormActivity) activity).getHumanVigorValue(model);
                            }
                        }
                        // The Look screen here also receives getHumanTrainDistValue replies,
                        // through a different method.
                        if (activity instanceof EmployeeEnergyValueFillInTheFormLookActivity) {
                            if (!activity.isFinishing()) {
                                ((EmployeeEnergyValueFillInTheFormLookActivity) activity).getHumanVigorValue(model);
                            }
                        }

                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (handler == null) {
                            return;
                        }
                        HttpGetValueErrorDialog.getInstance().showDialog(activity, url, mapParam, msg.obj.toString(), this);
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 保存能量值结果
     */
    public void modifyHumanVigorValue(boolean isLoading, final Activity activity, String group_id, String module_id, final String isCommit, String jlzs, String isCover) {
        // Sends the entries as one jlzs string together with isCommit and isCover. Replies follow
        // the three-outcome save pattern and end in EmployeeEnergyValueFillInTheFormActivity.
        String url = WEB_SITE_URL + "human/modifyHumanVigorValue.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        mapParam.put("isCommit", isCommit);
        mapParam.put("jlzs", jlzs);
        mapParam.put("isCover", isCover);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        if (activity instanceof EmployeeEnergyValueFillInTheFormActivity) {
                            if (!activity.isFinishing()) {
                                ((EmployeeEnergyValueFillInTheFormActivity) activity).getSubmitGlryjlfpPage(isCommit);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (activity instanceof EmployeeEnergyValueFillInTheFormActivity) {
                            if (!activity.isFinishing()) {
                                ((EmployeeEnergyValueFillInTheFormActivity) activity).saveGlrypxfpError(msg.obj.toString());
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ONE:
                        try {
                            // SUCCESS_HTTP_ONE carries a message for the screen; only its msg
                            // field is used, alongside the captured isCommit.
                            JSONObject data = new JSONObject(msg.obj.toString());
                            if (activity instanceof EmployeeEnergyValueFillInTheFormActivity) {
                                if (!activity.isFinishing()) {
                                    ((EmployeeEnergyValueFillInTheFormActivity) activity).saveDialogError(isCommit,data.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 员工培训值填报
     */
    public void getHumanTrainDistValue(boolean isLoading, final Activity activity, String group_id, String module_id) {
        // The Look screen here is EmployeeEnergyValueFillInTheFormLookActivity, which takes this
        // model through its own getHumanTrainDistValue, so one Look screen handles both employee
        // value reads.
        String url = WEB_SITE_URL + "human/getHumanTrainDistValue.php";
        HashMap mapParam = new HashMap();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        HumanTrainDistValueModel model = gson.fromJson(msg.obj.toString(), HumanTrainDistValueModel.class);
                        // The fill-in screen for training values is
                        // StaffTrainingValueFillInTheFormActivity, which is also the target of
                        // modifyHumanTrainDistValue.
                        if (activity instanceof StaffTrainingValueFillInTheFormActivity) {
                            if (!activity.isFinishing()) {
                                ((StaffTrainingValueFillInTheFormActivity) activity).getHumanTrainDistValue(model);
                            }
                        }
                        if (activity instanceof EmployeeEnergyValueFillInTheFormLookActivity) {
                            if (!activity.isFinishing()) {
                                ((EmployeeEnergyValueFillInTheFormLookActivity) activity).getHumanTrainDistValue(model);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (handler == null) {
                            return;
                        }
                        HttpGetValueErrorDialog.getInstance().showDialog(activity, url, mapParam, msg.obj.toString(), this);
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 保存员工培训值结果
     */
    public void modifyHumanTrainDistValue(boolean isLoading, final Activity activity, String group_id, String module_id, final String isCommit, String pxzs, String isCover) {
        // The entries travel in pxzs, and outcomes go to StaffTrainingValueFillInTheFormActivity
        // through the same three-way switch.
        String url = WEB_SITE_URL + "human/modifyHumanTrainDistValue.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        mapParam.put("isCommit", isCommit);
        mapParam.put("pxzs", pxzs);
        mapParam.put("isCover", isCover);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        if (activity instanceof StaffTrainingValueFillInTheFormActivity) {
                            if (!activity.isFinishing()) {
                                ((StaffTrainingValueFillInTheFormActivity) activity).getSubmitGlryjlfpPage(isCommit);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (activity instanceof StaffTrainingValueFillInTheFormActivity) {
                            if (!activity.isFinishing()) {
                                ((StaffTrainingValueFillInTheFormActivity) activity).saveGlrypxfpError(msg.obj.toString());
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ONE:
                        try {
                            JSONObject data = new JSONObject(msg.obj.toString());
                            if (activity instanceof StaffTrainingValueFillInTheFormActivity) {
                                if (!activity.isFinishing()) {
                                    ((StaffTrainingValueFillInTheFormActivity) activity).saveDialogError(isCommit,data.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 工作安排
     */
    public void getHumanArrangeValue(boolean isLoading, final Activity activity, String group_id, String module_id, String non_null) {
        // The non_null argument is sent unchanged and never read on the client. Results go to the
        // work-schedule screen or its Look variant.
        String url = WEB_SITE_URL + "human/getHumanArrangeValue.php";
        HashMap mapParam = new HashMap();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        mapParam.put("non_null", non_null);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        HumanArrangeValueModel model = gson.fromJson(msg.obj.toString(), HumanArrangeValueModel.class);
                        if (activity instanceof FillInTheWorkScheduleActivity) {
                            if (!activity.isFinishing()) {
                                ((FillInTheWorkScheduleActivity) activity).getHumanArrangeValue(model);
                            }
                        }
                        // As with the other Look screens, the same parsed model is delivered
                        // through a method of the same name.
                        if (activity instanceof FillInTheWorkScheduleLookActivity) {
                            if (!activity.isFinishing()) {
                                ((FillInTheWorkScheduleLookActivity) activity).getHumanArrangeValue(model);
                            }
                        }

                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (handler == null) {
                            return;
                        }
                        HttpGetValueErrorDialog.getInstance().showDialog(activity, url, mapParam, msg.obj.toString(), this);
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 保存工作安排结果
     */
    public void modifyHumanArrangeValue(boolean isLoading, final Activity activity, String group_id, String module_id, final String isCommit, String gzaps, String isCover) {
        // Schedule entries travel in gzaps, and outcomes reach FillInTheWorkScheduleActivity
        // through the three-way save switch.
        String url = WEB_SITE_URL + "human/modifyHumanArrangeValue.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        mapParam.put("isCommit", isCommit);
        mapParam.put("gzaps", gzaps);
        mapParam.put("isCover", isCover);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        if (activity instanceof FillInTheWorkScheduleActivity) {
                            if (!activity.isFinishing()) {
                                ((FillInTheWorkScheduleActivity) activity).getSubmitGlryjlfpPage(isCommit);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (activity instanceof FillInTheWorkScheduleActivity) {
                            if (!activity.isFinishing()) {
                                ((FillInTheWorkScheduleActivity) activity).saveGlrypxfpError(msg.obj.toString());
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ONE:
                        try {
                            JSONObject data = new JSONObject(msg.obj.toString());
                            if (activity instanceof FillInTheWorkScheduleActivity) {
                                if (!activity.isFinishing()) {
                                    ((FillInTheWorkScheduleActivity) activity).saveDialogError(isCommit,data.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 获取当前回合结果
     */
    public void getModuleResult(boolean isLoading, final Activity activity, String group_id, String module_id) {
        // CurrentRecordActivity issues several result reads for one group and module, and each has
        // its own success and error methods, such as getModuleResult and getModuleResultError.
        // Issuing these reads back to back leaves only the last handler in the shared field, but
        // each request still gets its reply through its own handler.
        String url = WEB_SITE_URL + "branchPerformance/getModuleResult.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        ModuleResultModel model = gson.fromJson(msg.obj.toString(), ModuleResultModel.class);
                        if (activity instanceof CurrentRecordActivity) {
                            if (!activity.isFinishing()) {
                                ((CurrentRecordActivity) activity).getModuleResult(model);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        // Errors call getModuleResultError with no details, so each section of the
                        // record screen learns of its own failure independently.
                        if (activity instanceof CurrentRecordActivity) {
                            if (!activity.isFinishing()) {
                                ((CurrentRecordActivity) activity).getModuleResultError();
                            }
                        }
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 获取SRJG结果
     */
    public void getSRJG(boolean isLoading, final Activity activity, String group_id, String module_id) {
        // Parses into ModuleResultModel like getModuleResult but delivers to getSRJG, and errors
        // call getSRJGError with no details.
        String url = WEB_SITE_URL + "branchPerformance/getSRJG.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        ModuleResultModel model = gson.fromJson(msg.obj.toString(), ModuleResultModel.class);
                        if (activity instanceof CurrentRecordActivity) {
                            if (!activity.isFinishing()) {
                                ((CurrentRecordActivity) activity).getSRJG(model);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (activity instanceof CurrentRecordActivity) {
                            if (!activity.isFinishing()) {
                                ((CurrentRecordActivity) activity).getSRJGError();
                            }
                        }
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 销售成绩
     */
    public void getSalePerform(boolean isLoading, final Activity activity, String group_id, String module_id) {
        // Only the success code is handled. An error here gives CurrentRecordActivity no callback,
        // unlike the result reads just before and after it.
        String url = WEB_SITE_URL + "branchPerformance/getSalePerform.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == ConstGloble.SUCCESS_HTTP) {
                    SalePerformModel model = gson.fromJson(msg.obj.toString(), SalePerformModel.class);
                    if (activity instanceof CurrentRecordActivity) {
                        if (!activity.isFinishing()) {
                            ((CurrentRecordActivity) activity).getSalePerform(model);
                        }
                    }
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 能力成绩
     */
    public void getAbility(boolean isLoading, final Activity activity, String group_id, String module_id) {
        // Ability scores parse into AbilityModel for getAbility, and errors go to getAbilityError.
        String url = WEB_SITE_URL + "branchPerformance/getAbility.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        AbilityModel model = gson.fromJson(msg.obj.toString(), AbilityModel.class);
                        if (activity instanceof CurrentRecordActivity) {
                            if (!activity.isFinishing()) {
                                ((CurrentRecordActivity) activity).getAbility(model);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (activity instanceof CurrentRecordActivity) {
                            if (!activity.isFinishing()) {
                                ((CurrentRecordActivity) activity).getAbilityError();
                            }
                        }
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 获取ZBZY结果
     */
    public void getZBZY(boolean isLoading, final Activity activity, String group_id, String module_id) {
        // Parses into ZBZYModel for getZBZY, with getZBZYError on error.
        String url = WEB_SITE_URL + "branchPerformance/getZBZY.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        ZBZYModel model = gson.fromJson(msg.obj.toString(), ZBZYModel.class);
                        if (activity instanceof CurrentRecordActivity) {
                            if (!activity.isFinishing()) {
                                ((CurrentRecordActivity) activity).getZBZY(model);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (activity instanceof CurrentRecordActivity) {
                            if (!activity.isFinishing()) {
                                ((CurrentRecordActivity) activity).getZBZYError();
                            }
                        }
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 获取ZZDK结果
     */
    public void getZZDK(boolean isLoading, final Activity activity, String group_id, String module_id) {
        // Parses into ZZDKModel for getZZDK, with getZZDKError on error.
        String url = WEB_SITE_URL + "branchPerformance/getZZDK.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        ZZDKModel model = gson.fromJson(msg.obj.toString(), ZZDKModel.class);
                        if (activity instanceof CurrentRecordActivity) {
                            if (!activity.isFinishing()) {
                                ((CurrentRecordActivity) activity).getZZDK(model);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (activity instanceof CurrentRecordActivity) {
                            if (!activity.isFinishing()) {
                                ((CurrentRecordActivity) activity).getZZDKError();
                            }
                        }
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 获取KHJG结果
     */
    public void getKHJG(boolean isLoading, final Activity activity, String group_id, String module_id) {
        // Unlike the other result reads, this one parses into CurrentRecordModel before calling
        // getKHJG.
        String url = WEB_SITE_URL + "branchPerformance/getKHJG.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        CurrentRecordModel model = gson.fromJson(msg.obj.toString(), CurrentRecordModel.class);
                        if (activity instanceof CurrentRecordActivity) {
                            if (!activity.isFinishing()) {
                                ((CurrentRecordActivity) activity).getKHJG(model);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (activity instanceof CurrentRecordActivity) {
                            if (!activity.isFinishing()) {
                                ((CurrentRecordActivity) activity).getKHJGError();
                            }
                        }
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 获取排名数据
     */
    public void getResultPm(boolean isLoading, final Activity activity, String module_id) {
        // Ranking data is requested by module alone, with no group_id. RankingListActivity gets
        // the parsed PmlistModel, and error codes are not handled.
        String url = WEB_SITE_URL + "kpi/getResultPm.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("module_id", module_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == ConstGloble.SUCCESS_HTTP) {
                    PmlistModel model = gson.fromJson(msg.obj.toString(), PmlistModel.class);
                    if (activity instanceof RankingListActivity) {
                        if (!activity.isFinishing()) {
                            ((RankingListActivity) activity).getResultPm(model);
                        }
                    }
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 每个指标进行排名
     */
    public void getBarPm(boolean isLoading, final Activity activity, final String type, String module_id) {
        // Per-indicator ranking. The reply is not parsed here; it goes to RankingListActivity as
        // raw text together with the type that was asked for. The captured type travels with each
        // reply, so replies to calls with different types arrive labelled.
        String url = WEB_SITE_URL + "kpi/getBarPm.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("type", type);
        mapParam.put("module_id", module_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == ConstGloble.SUCCESS_HTTP) {
                    if (activity instanceof RankingListActivity) {
                        if (!activity.isFinishing()) {
                            ((RankingListActivity) activity).getBarPm(type, msg.obj.toString());
                        }
                    }
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 获取团队信息
     */
    public void getGroupInfo(boolean isLoading, final Activity activity, String group_id) {
        // Loads team info for CultureWallActivity, the same screen that modifyGroupMsgInfo reports
        // to. Errors open the error dialog.
        String url = WEB_SITE_URL + "group/getGroupInfo.php";
        HashMap mapParam = new HashMap();
        mapParam.put("group_id", group_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case ConstGloble.SUCCESS_HTTP:
                        GroupInfoModel model = gson.fromJson(msg.obj.toString(), GroupInfoModel.class);
                        if (activity instanceof CultureWallActivity) {
                            if (!activity.isFinishing()) {
                                ((CultureWallActivity) activity).getGroupInfo(model);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (handler == null) {
                            return;
                        }
                        HttpGetValueErrorDialog.getInstance().showDialog(activity, url, mapParam, msg.obj.toString(), this);
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 员工绩效分配
     */
    public void getUserJXFP(boolean isLoading, final Activity activity, String group_id, String module_id) {
        // Employee performance distribution, delivered to either the fill-in screen or
        // EmplloyeePerformanceDistributionLookActivity.
        String url = WEB_SITE_URL + "secondMod/getUserJXFP.php";
        HashMap mapParam = new HashMap();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        UserJXFPModel model = gson.fromJson(msg.obj.toString(), UserJXFPModel.class);
                        if (activity instanceof EmployeePerformanceDistributionActivity) {
                            if (!activity.isFinishing()) {
                                ((EmployeePerformanceDistributionActivity) activity).getUserJXFP(model);
                            }
                        }
                        if (activity instanceof EmplloyeePerformanceDistributionLookActivity) {
                            if (!activity.isFinishing()) {
                                ((EmplloyeePerformanceDistributionLookActivity) activity).getUserJXFP(model);
                            }
                        }

                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (handler == null) {
                            return;
                        }
                        HttpGetValueErrorDialog.getInstance().showDialog(activity, url, mapParam, msg.obj.toString(), this);
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 保存员工绩效分配
     */
    public void saveUserJXFP(boolean isLoading, final Activity activity, final String group_id, String module_id, final String isCommit, String jxfps, String isCover) {
        // The distribution entries travel in jxfps, with the standard three-way save handling on
        // EmployeePerformanceDistributionActivity.
        String url = WEB_SITE_URL + "secondMod/saveUserJXFP.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        mapParam.put("isCommit", isCommit);
        mapParam.put("jxfps", jxfps);
        mapParam.put("isCover", isCover);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        if (activity instanceof EmployeePerformanceDistributionActivity) {
                            if (!activity.isFinishing()) {
                                ((EmployeePerformanceDistributionActivity) activity).getSubmitGlryjlfpPage(isCommit);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (activity instanceof EmployeePerformanceDistributionActivity) {
                            if (!activity.isFinishing()) {
                                ((EmployeePerformanceDistributionActivity) activity).saveGlrypxfpError(msg.obj.toString());
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ONE:
                        try {
                            JSONObject data = new JSONObject(msg.obj.toString());
                            if (activity instanceof EmployeePerformanceDistributionActivity) {
                                if (!activity.isFinishing()) {
                                    ((EmployeePerformanceDistributionActivity) activity).saveDialogError(isCommit,data.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 员工任务分解
     */
    public void getUserRWFJ(boolean isLoading, final Activity activity, String group_id, String module_id, String type) {
        // Unlike the other module reads, a type is sent to the server, and only success is
        // handled. EmployeeMarketingTaskActivity receives the UserRWFJModel.
        String url = WEB_SITE_URL + "secondMod/getUserRWFJ.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        mapParam.put("type", type);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == ConstGloble.SUCCESS_HTTP) {
                    UserRWFJModel model = gson.fromJson(msg.obj.toString(), UserRWFJModel.class);
                    if (activity instanceof EmployeeMarketingTaskActivity) {
                        if (!activity.isFinishing()) {
                            ((EmployeeMarketingTaskActivity) activity).getUserRWFJ(model);
                        }
                    }
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 保存员工任务分解
     */
    public void saveUserRWFJ(boolean isLoading, final Activity activity, final String group_id, String module_id, final String isCommit, String rwfjs, String isCover, final String type) {
        // type is sent in the request and also kept for the reply, so every callback to
        // EmployeeMarketingTaskActivity carries type alongside isCommit.
        String url = WEB_SITE_URL + "secondMod/saveUserRWFJ.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        mapParam.put("isCommit", isCommit);
        mapParam.put("rwfjs", rwfjs);
        mapParam.put("type", type);
        mapParam.put("isCover", isCover);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        try {
                            // On success the handler reads master_commmit from the reply and
                            // passes it first, followed by isCommit and type. If that key is
                            // missing, the success callback is skipped and only a stack trace is
                            // printed.
                            JSONObject data = new JSONObject(msg.obj.toString());
                            if (activity instanceof EmployeeMarketingTaskActivity) {
                                if (!activity.isFinishing()) {
                                    ((EmployeeMarketingTaskActivity) activity).getSubmitGlryjlfpPage(data.getString("master_commmit"), isCommit, type);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    // The error callback here takes type as a second argument, unlike in the other
                    // save methods.
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (activity instanceof EmployeeMarketingTaskActivity) {
                            if (!activity.isFinishing()) {
                                ((EmployeeMarketingTaskActivity) activity).saveGlrypxfpError(msg.obj.toString(), type);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ONE:
                        try {
                            JSONObject data = new JSONObject(msg.obj.toString());
                            if (activity instanceof EmployeeMarketingTaskActivity) {
                                if (!activity.isFinishing()) {
                                    ((EmployeeMarketingTaskActivity) activity).saveDialogError(isCommit,data.getString("msg"),type);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 员工营销费用填报
     */
    public void getUserYXFYFP(boolean isLoading, final Activity activity, String group_id, String module_id) {
        // Marketing-expense form, delivered to the fill-in screen or its Look variant.
        String url = WEB_SITE_URL + "thirdMod/getUserYXFYFP.php";
        HashMap mapParam = new HashMap();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        UserYXFYFPModel model = gson.fromJson(msg.obj.toString(), UserYXFYFPModel.class);
                        if (activity instanceof EmployeePostMarketingExpensesActivity) {
                            if (!activity.isFinishing()) {
                                ((EmployeePostMarketingExpensesActivity) activity).getUserYXFYFP(model);
                            }
                        }
                        if (activity instanceof EmployeePostMarketingExpensesLookActivity) {
                            if (!activity.isFinishing()) {
                                ((EmployeePostMarketingExpensesLookActivity) activity).getUserYXFYFP(model);
                            }
                        }

                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (handler == null) {
                            return;
                        }
                        HttpGetValueErrorDialog.getInstance().showDialog(activity, url, mapParam, msg.obj.toString(), this);
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 保存员工营销费用填报
     */
    public void modifyUserYXFYFP(boolean isLoading, final Activity activity, final String group_id, String module_id, final String isCommit, String yxfys, String isCover) {
        // Entries travel in yxfys, and the three outcomes reach
        // EmployeePostMarketingExpensesActivity.
        String url = WEB_SITE_URL + "thirdMod/modifyUserYXFYFP.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        mapParam.put("isCommit", isCommit);
        mapParam.put("yxfys", yxfys);
        mapParam.put("isCover", isCover);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        if (activity instanceof EmployeePostMarketingExpensesActivity) {
                            if (!activity.isFinishing()) {
                                ((EmployeePostMarketingExpensesActivity) activity).getSubmitGlryjlfpPage(isCommit);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (activity instanceof EmployeePostMarketingExpensesActivity) {
                            if (!activity.isFinishing()) {
                                ((EmployeePostMarketingExpensesActivity) activity).saveGlrypxfpError(msg.obj.toString());
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ONE:
                        try {
                            JSONObject data = new JSONObject(msg.obj.toString());
                            if (activity instanceof EmployeePostMarketingExpensesActivity) {
                                if (!activity.isFinishing()) {
                                    ((EmployeePostMarketingExpensesActivity) activity).saveDialogError(isCommit,data.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 员工WTMBJLFP填报
     */
    public void getUserWTMBJLFP(boolean isLoading, final Activity activity, String group_id, String module_id) {
        // Loads a UserWTMBJLFPModel for OutsideTheTargetActivity or its Look variant.
        String url = WEB_SITE_URL + "thirdMod/getUserWTMBJLFP.php";
        HashMap mapParam = new HashMap();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        UserWTMBJLFPModel model = gson.fromJson(msg.obj.toString(), UserWTMBJLFPModel.class);
                        if (activity instanceof OutsideTheTargetActivity) {
                            if (!activity.isFinishing()) {
                                ((OutsideTheTargetActivity) activity).getUserWTMBJLFP(model);
                            }
                        }
                        if (activity instanceof OutsideTheTargetLookActivity) {
                            if (!activity.isFinishing()) {
                                ((OutsideTheTargetLookActivity) activity).getUserWTMBJLFP(model);
                            }
                        }

                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (handler == null) {
                            return;
                        }
                        HttpGetValueErrorDialog.getInstance().showDialog(activity, url, mapParam, msg.obj.toString(), this);
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 保存员工WTMBJLFP填报
     */
    public void modifyUserWTMBJLFP(boolean isLoading, final Activity activity, final String group_id, String module_id, final String isCommit, String wtfps, String isCover) {
        // Entries travel in wtfps, with three-way save handling on OutsideTheTargetActivity.
        String url = WEB_SITE_URL + "thirdMod/modifyUserWTMBJLFP.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        mapParam.put("isCommit", isCommit);
        mapParam.put("wtfps", wtfps);
        mapParam.put("isCover", isCover);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        if (activity instanceof OutsideTheTargetActivity) {
                            if (!activity.isFinishing()) {
                                ((OutsideTheTargetActivity) activity).getSubmitGlryjlfpPage(isCommit);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (activity instanceof OutsideTheTargetActivity) {
                            if (!activity.isFinishing()) {
                                ((OutsideTheTargetActivity) activity).saveGlrypxfpError(msg.obj.toString());
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ONE:
                        try {
                            JSONObject data = new JSONObject(msg.obj.toString());
                            if (activity instanceof OutsideTheTargetActivity) {
                                if (!activity.isFinishing()) {
                                    ((OutsideTheTargetActivity) activity).saveDialogError(isCommit,data.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(true, activity, url, mapParam, handler);
    }

    /**
     * 对公贷款计划填报
     */
    public void getCopLoanPlan(boolean isLoading, final Activity activity, String group_id, String module_id) {
        // The corporate loan plan is parsed as CopLoanPlanModel. The lending screens receive it
        // through a method named getUserWTMBJLFP, so that name must stay in step with those
        // activities.
        String url = WEB_SITE_URL + "fourMod/getCopLoanPlan.php";
        HashMap mapParam = new HashMap();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        CopLoanPlanModel model = gson.fromJson(msg.obj.toString(), CopLoanPlanModel.class);
                        if (activity instanceof ExpansionCorporateLendingProgramsActivity) {
                            if (!activity.isFinishing()) {
                                ((ExpansionCorporateLendingProgramsActivity) activity).getUserWTMBJLFP(model);
                            }
                        }
                        if (activity instanceof ExpansionCorporateLendingProgramsLookActivity) {
                            if (!activity.isFinishing()) {
                                ((ExpansionCorporateLendingProgramsLookActivity) activity).getUserWTMBJLFP(model);
                            }
                        }

                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (handler == null) {
                            return;
                        }
                        HttpGetValueErrorDialog.getInstance().showDialog(activity, url, mapParam, msg.obj.toString(), this);
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 保存对公贷款计划填报结果
     */
    public void saveCopLoanPlan(boolean isLoading, final Activity activity, final String group_id, String module_id, final String isCommit, String fdjhs, String isCover) {
        // Plan entries travel in fdjhs, with three-way save handling on
        // ExpansionCorporateLendingProgramsActivity.
        String url = WEB_SITE_URL + "fourMod/saveCopLoanPlan.php";
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("group_id", group_id);
        mapParam.put("module_id", module_id);
        mapParam.put("isCommit", isCommit);
        mapParam.put("fdjhs", fdjhs);
        mapParam.put("isCover", isCover);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        if (activity instanceof ExpansionCorporateLendingProgramsActivity) {
                            if (!activity.isFinishing()) {
                                ((ExpansionCorporateLendingProgramsActivity) activity).getSubmitGlryjlfpPage(isCommit);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (activity instanceof ExpansionCorporateLendingProgramsActivity) {
                            if (!activity.isFinishing()) {
                                ((ExpansionCorporateLendingProgramsActivity) activity).saveGlrypxfpError(msg.obj.toString());
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ONE:
                        try {
                            JSONObject data = new JSONObject(msg.obj.toString());
                            if (activity instanceof ExpansionCorporateLendingProgramsActivity) {
                                if (!activity.isFinishing()) {
                                    ((ExpansionCorporateLendingProgramsActivity) activity).saveDialogError(isCommit,data.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

    /**
     * 获取LSCED数据
     */
    public void getLSCED(boolean isLoading, final Activity activity) {
        // Takes no parameters and sends an empty map. LSCEDActivity receives the parsed model, and
        // errors open the error dialog with that same empty map.
        String url = WEB_SITE_URL + "branchPerformance/getLSCED.php";
        HashMap mapParam = new HashMap();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ConstGloble.SUCCESS_HTTP:
                        LSCEDModel model = gson.fromJson(msg.obj.toString(), LSCEDModel.class);
                        if (activity instanceof LSCEDActivity) {
                            if (!activity.isFinishing()) {
                                ((LSCEDActivity) activity).getLSCED(model);
                            }
                        }
                        break;
                    case ConstGloble.SUCCESS_HTTP_ERROR_ONE:
                        if (handler == null) {
                            return;
                        }
                        HttpGetValueErrorDialog.getInstance().showDialog(activity, url, mapParam, msg.obj.toString(), this);
                        break;
                }
            }
        };
        NetworkUtil.getInstance().post(isLoading, activity, url, mapParam, handler);
    }

}
