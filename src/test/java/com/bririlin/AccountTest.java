/*
 * Robolectric tests of the account screens: SMS login, the agreement page, the settings entries,
 * editing a profile with a picture upload, app sharing, feedback, about and logout. Each test
 * builds real activities, taps views with click, waits for asynchronous results with waitFor, and
 * checks toasts, started intents, stored preferences and server replies read through post. Screens
 * are usually chained by building the next activity from the intent the previous one started.
 */
package com.bririlin;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.app.httputil.SPFUtile;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.util.AlertDialogBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads a stored preference string through SPFUtile with the application context. The tests
     * expect "" for a value that was cleared or never set.
     */
    static String pref(String key) {
        return SPFUtile.getSharePreferensFinals(key, RuntimeEnvironment.getApplication());
    }

    /**
     * setup creates, starts and resumes the activity. The test then waits until the relative view
     * becomes visible before using the screen.
     */
    static MainActivity home() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> a.relative.getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void loginBySmsCodeReturnsHome() throws Exception {
        // a member with a name and a class, not logged in on this phone
        String phone = "137" + String.format("%08d", System.nanoTime() % 100000000);
        // The account gets a name and joins a class through the server before home is opened.
        post("sendSms", "", "memno", phone);
        String t = post("login", "", "memno", phone, "smscode", teacher("code " + phone), "socketid", "").getString("token");
        post("classpage/setMemname.php", t, "memname", "孙七");
        post("qr/scanQrCode.php", t, "qr_id", "sand-class-1", "isCover", "0");
        MainActivity a = home();
        click(a.userNameTv);
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1, next.requestCode);
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class, next.intent).setup().get();
        // Asking for a code with an empty phone number only shows a toast.
        click(l.codeTv);
        assertEquals("请输入您的手机号", ShadowToast.getTextOfLatestToast());
        l.phoneEt.setText(phone);
        click(l.loginTv);
        assertEquals("请输入您的验证码", ShadowToast.getTextOfLatestToast());
        click(l.codeTv);
        // the reply starts the countdown; Robolectric's window never turns visible, so the test ticks the chronometer
        waitFor(() -> !l.codeTv.isClickable());
        l.codeTv.getOnChronometerTickListener().onChronometerTick(l.codeTv);
        assertEquals("剩余 59 秒", l.codeTv.getText().toString());
        // Idling past the 60-second countdown means the next tick resets the label and makes the
        // button clickable again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        l.codeTv.getOnChronometerTickListener().onChronometerTick(l.codeTv);
        assertEquals("发送验证码", l.codeTv.getText().toString());
        assertTrue(l.codeTv.isClickable());
        String code = teacher("code " + phone);
        // Chooses a code that is guaranteed to differ from the real one.
        l.codeEt.setText(code.equals("000000") ? "111111" : "000000");
        click(l.loginTv);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(l.isFinishing());
        // A rejected code stores no token.
        assertEquals("", pref("token"));
        l.codeEt.setText(code);
        click(l.loginTv);
        waitFor(l::isFinishing);
        assertEquals("孙七", pref("memname"));
        // The class joined through scanQrCode before login is saved on this phone when login
        // succeeds.
        assertEquals("1", pref("class_id"));
        // neither the code sent nor the token replied reaches the system log
        for (ShadowLog.LogItem i : ShadowLog.getLogs()) assertFalse(i.msg.contains("smscode=" + code) || i.msg.contains(pref("token")));
        assertEquals("孙七", post("member/getMemberInfo.php", pref("token")).getString("memname"));
        // Passes the login screen's result back to home, which then shows the member's name and
        // the start label.
        shadowOf(a).receiveResult(next.intent, shadowOf(l).getResultCode(), shadowOf(l).getResultIntent());
        assertEquals("孙七", a.userNameTv.getText().toString());
        assertEquals("开始", a.beginTv.getText().toString());
    }

    @Test
    public void agreementOpensInWebActivity() {
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Tapping the agreement text starts WebActivity, which titles itself and loads the
        // protocol page.
        click(l.xyTv);
        WebActivity w = Robolectric.buildActivity(WebActivity.class, shadowOf(l).getNextStartedActivity()).setup().get();
        assertEquals("平台使用协议", w.titleTv.getText().toString());
        assertEquals("https://www.appsite.example/sand-app//static/protocol.htm", shadowOf(w.webview).getLastLoadedUrl());
    }

    @Test
    public void settingsShowsProfileAndOpensEachEntry() throws Exception {
        login("周八");
        // The avatar is expected to load from the image host followed by this stored photo path.
        save("photo", "/p/zhou.png");
        MainActivity a = home();
        click(a.settingIv);
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(2, next.requestCode);
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class, next.intent).setup().get();
        assertEquals("周八", s.userNameTv.getText().toString());
        assertTrue(ImageLoader.getInstance().getLoadingUriForView(s.userLogoIv).startsWith("https://img.example/p/zhou.png"));
        // The two arrays pair each tap with the screen it must start. Only the profile entry,
        // index 0, is checked for request code 1.
        View[] taps = {s.enterIv, s.shareAppLinear, s.feedbackLinear, s.aboutLinear};
        Class<?>[] screens = {UserInforActivity.class, ShareAppActivity.class, FeedbackActivity.class, AboutActivity.class};
        for (int i = 0; i < taps.length; i++) {
            click(taps[i]);
            ShadowActivity.IntentForResult r = shadowOf(s).getNextStartedActivityForResult();
            assertEquals(screens[i].getName(), r.intent.getComponent().getClassName());
            if (i == 0) assertEquals(1, r.requestCode);
        }
        // The back icon finishes the settings screen.
        click(s.backIv);
        assertTrue(s.isFinishing());
    }

    @Test
    public void editProfileUploadsPictureAndSavesName() throws Exception {
        String token = login("吴九").getString("token");
        MainActivity a = home();
        // Built without an intent from home; home stays running to receive the profile change.
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(s.enterIv);
        // The controller is kept so the screen can be destroyed at the end.
        ActivityController<UserInforActivity> uc = Robolectric.buildActivity(UserInforActivity.class, shadowOf(s).getNextStartedActivity()).setup();
        UserInforActivity u = uc.get();
        waitFor(() -> "吴九".equals(u.nameEt.getText().toString()));
        // pick from the gallery: the popup, then the picker's result with a real picture
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(u.userLogoIv);
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popwnd_buttonChooseFromLocal));
        ShadowActivity.IntentForResult pick = shadowOf(u).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A real 300×200 PNG in the cache directory acts as the picked picture.
        File picture = new File(u.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(u).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload is complete once pic_url holds the server's upload path.
        waitFor(() -> u.pic_url.startsWith("/data/upload/report/"));
        File stored = new File(System.getProperty("sand.cos"), u.pic_url);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // inJustDecodeBounds reads only the stored file's width and height, without decoding its
        // pixels.
        BitmapFactory.decodeFile(stored.getPath(), size);
        assertEquals(100, size.outWidth);
        assertEquals(101, size.outHeight);
        assertTrue(ImageLoader.getInstance().getLoadingUriForView(u.userLogoIv).startsWith("https://cos.example" + u.pic_url));
        // save: an empty name is refused, then name and picture are saved and home shows the name
        u.nameEt.setText(" ");
        click(u.saveTv);
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        u.nameEt.setText("郑十");
        click(u.saveTv);
        waitFor(u::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The new picture path is both stored locally and returned by the server for this token.
        assertEquals(u.pic_url, pref("photo"));
        assertEquals(u.pic_url, post("member/getMemberInfo.php", token).getString("pic_url"));
        // Home picks up the new name while running, without receiving an activity result.
        waitFor(() -> "郑十".equals(a.userNameTv.getText().toString()));
        // Settings refreshes its name from the profile screen's result.
        shadowOf(s).receiveResult(new Intent(s, UserInforActivity.class), shadowOf(u).getResultCode(), null);
        assertEquals("郑十", s.userNameTv.getText().toString());
        uc.destroy();
        // After the profile screen is destroyed, no receiver remains registered for the user_pic
        // action.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent("user_pic")).isEmpty());
    }

    @Test
    public void shareAppPassesThePageToEachPlatform() {
        // A stored token makes the share page URL carry it as a query parameter.
        save("token", "tk1");
        ShareAppActivity s = Robolectric.buildActivity(ShareAppActivity.class).setup().get();
        assertEquals("https://h5.example/app/shareApp.php?token=tk1", shadowOf(s.webview).getLastLoadedUrl());
        // The page's JavaScript interface is called directly, the same way the page script would
        // call it.
        ShareAppActivity.AndroidToast js = (ShareAppActivity.AndroidToast) shadowOf(s.webview).getJavascriptInterface("AndroidToast");
        String[] names = {Wechat.NAME, WechatMoments.NAME, QQ.NAME};
        for (int i = 0; i < 3; i++) {
            String url = "https://h5.example/app/invite.php?n=" + i;
            // share_wx maps to Wechat, share_pyq to WechatMoments and share_qq to QQ.
            if (i == 0) js.share_wx("img/logo.png", "一起来演练", "沙盘" + i, url);
            if (i == 1) js.share_pyq("img/logo.png", "一起来演练", "沙盘" + i, url);
            if (i == 2) js.share_qq("img/logo.png", "一起来演练", "沙盘" + i, url);
            assertEquals(names[i], ShareSDK.lastPlatform);
            assertEquals("沙盘" + i, ShareSDK.lastParams.title);
            assertEquals("一起来演练", ShareSDK.lastParams.text);
            // QQ receives the link as titleUrl, while the other two platforms receive it as url.
            assertEquals(url, i == 2 ? ShareSDK.lastParams.titleUrl : ShareSDK.lastParams.url);
            // The relative image path is resolved against the page's app directory.
            assertEquals("https://h5.example/app/img/logo.png", ShareSDK.lastParams.imageUrl);
        }
    }

    @Test
    public void shareBackKeyStepsOnePageBack() {
        ShareAppActivity s = Robolectric.buildActivity(ShareAppActivity.class).setup().get();
        // Three history entries leave a page to go back to.
        for (String page : new String[]{"shareApp.php", "a.php", "b.php"}) shadowOf(s.webview).pushEntryToHistory("https://h5.example/app/" + page);
        // the WebView's stand-in hands keys to no listener: one press is a down and an up to the screen's listener
        View.OnKeyListener back = ReflectionHelpers.getField(ReflectionHelpers.getField(s.webview, "mListenerInfo"), "mOnKeyListener");
        back.onKey(s.webview, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        back.onKey(s.webview, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Exactly one goBack per press, so only one of the down and up events may act.
        assertEquals(1, shadowOf(s.webview).getGoBackInvocations());
    }

    @Test
    public void feedbackNeedsTextThenCloses() throws Exception {
        login("褚十四");
        FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals("意见反馈", f.titleTv.getText().toString());
        // Text made only of spaces is refused just like empty text.
        f.yijianEt.setText("   ");
        click(f.submitTv);
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        f.yijianEt.setText("希望增加夜间模式");
        click(f.submitTv);
        waitFor(f::isFinishing);
    }

    @Test
    public void aboutShowsNameAndVersion() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("沙盘演练", ((TextView) a.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("版本号:V1.0", ((TextView) a.findViewById(R.id.version_tv)).getText().toString());
    }

    @Test
    public void logoutAfterConfirmShowsHomeLoggedOut() throws Exception {
        String token = login("陈十三").getString("token");
        // Joining a class makes home show the start label before logout.
        post("qr/scanQrCode.php", token, "qr_id", "sand-class-1", "isCover", "0");
        MainActivity a = home();
        assertEquals("开始", a.beginTv.getText().toString());
        click(a.settingIv);
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class, next.intent).setup().get();
        click(s.outloginTv);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof AlertDialogBase);
        assertEquals("是否确定退出登录?", ((TextView) d.findViewById(R.id.dlg_message)).getText().toString());
        // Cancel closes the dialog and leaves the stored token in place.
        click(d.findViewById(R.id.btn_cancel));
        assertFalse(d.isShowing());
        assertEquals(token, pref("token"));
        click(s.outloginTv);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitFor(s::isFinishing);
        // Confirming clears the token and class id on this phone.
        assertEquals("", pref("token"));
        assertEquals("", pref("class_id"));
        // After logout the server rejects the old token with code −99.
        assertEquals(-99, post("member/getMemberInfo.php", token).getInt("code"));
        // Home receives the settings result and switches to its logged-out labels.
        shadowOf(a).receiveResult(next.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        assertEquals("请登录", a.userNameTv.getText().toString());
        assertEquals("查看", a.beginTv.getText().toString());
    }
}
