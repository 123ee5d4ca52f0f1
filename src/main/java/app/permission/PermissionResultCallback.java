package app.permission;

import com.lib.activity.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import app.util.log.Logger;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

/**
 * Receives the permission request result map and only logs it; the activity is captured but its
 * state is never changed here.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public PermissionResultCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    public final BaseActivity activity;

    @Override
    public final void onActivityResult(Map<String, Boolean> obj) {
        BaseActivity baseActivity = this.activity;
        Map map = (Map) obj;
        int defaultValue = BaseActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        Logger.d("vzBaseActivity", Intrinsics.stringPlus("permissionLauncher.registerForActivityResult ", map));
    }
}
