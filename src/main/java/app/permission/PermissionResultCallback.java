package app.permission;

import com.lib.activity.BaseActivity;

import h.r.b.o;

import j.a.a.b;

import java.util.Map;

/**
 * Receives the permission request result map and only logs it; the activity is captured but its
 * state is never changed here.
 */
public final class PermissionResultCallback implements d.a.e.a {
    public PermissionResultCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    public final BaseActivity activity;

    @Override // d.a.e.a
    public final void a(Object obj) {
        BaseActivity baseActivity = this.activity;
        Map map = (Map) obj;
        int defaultValue = BaseActivity.DEFAULT_VALUE;
        o.e(baseActivity, "this$0");
        b.d("vzBaseActivity", o.l("permissionLauncher.registerForActivityResult ", map));
    }
}
