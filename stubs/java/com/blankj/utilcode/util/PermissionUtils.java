package com.blankj.utilcode.util;

import android.app.Activity;
import android.os.Bundle;

// Stand-in for utilcode 1.x PermissionUtils (not served in this package): only its PermissionActivity, which the
// push receiver starts with the "permissions" to ask the user for.
public final class PermissionUtils {
    public static class PermissionActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(getIntent().getStringArrayExtra("permissions"), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            finish();
        }
    }
}
