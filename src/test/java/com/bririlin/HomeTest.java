package com.bririlin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

public class HomeTest extends AppTest {

    @Test
    public void launcherShowsInitInfoLoggedOut() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        waitFor(() -> a.relative.getVisibility() == android.view.View.VISIBLE);
        assertEquals("请登录", a.userNameTv.getText().toString());
        assertEquals("查看", a.beginTv.getText().toString());
    }

    @Test
    public void launcherShowsNameAndClassLoggedIn() throws Exception {
        String token = login("李四").getString("token");
        post("qr/scanQrCode.php", token, "qr_id", "sand-class-1", "isCover", "0");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> a.relative.getVisibility() == android.view.View.VISIBLE);
        assertEquals("李四", a.userNameTv.getText().toString());
        assertEquals("开始", a.beginTv.getText().toString());
    }
}
