/*
 * Receives the result map of a permission request and only logs it; nothing here acts on the
 * grants.
 */
package app.permission;

import com.lib.activity.BaseActivity;

import app.util.log.Logger;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public PermissionResultCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    public final BaseActivity activity;

    @Override
    public final void onActivityResult(Map<String, Boolean> results) {
        // The whole map is logged; the stored activity is not used by this method.
        Logger.d("vzBaseActivity", "permissionLauncher.registerForActivityResult " + results);
    }
}
