/*
 * Shows a fixed title, a back button that finishes the activity, and the app's own icon, label and
 * version name, all read through one PackageManager.
 */
package com.bririlin;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 关于我们: the app's icon, name and version, read from the package manager.
 */
public class AboutActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_about);
        ((TextView) findViewById(R.id.title_tv)).setText("关于我们");
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The same PackageManager serves the icon, the label and the version lookup below.
        PackageManager pm = getPackageManager();
        ((ImageView) findViewById(R.id.logo_iv)).setImageDrawable(getApplicationInfo().loadIcon(pm));
        ((TextView) findViewById(R.id.name_tv)).setText(getApplicationInfo().loadLabel(pm));
        String version;
        // Looking up this app's own package name normally succeeds. The catch maps
        // NameNotFoundException to null, and the check below also covers a null versionName, so
        // either case shows "版本号:V" with nothing after it.
        try {
            version = pm.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        ((TextView) findViewById(R.id.version_tv)).setText("版本号:V" + (version == null ? "" : version));
    }
}
