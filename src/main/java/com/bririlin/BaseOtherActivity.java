package com.bririlin;

import android.os.Bundle;
import android.view.WindowManager;

/**
 * Base of the screens whose header picture runs up under a translucent status bar.
 */
public class BaseOtherActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the subclass inflates its layout, right after the base registration.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
