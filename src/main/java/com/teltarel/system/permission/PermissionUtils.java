/*
 * Collects permissions through chained calls, then startCheckPermission checks them. If none are
 * missing the listener succeeds at once; otherwise a one-off launcher asks for the missing ones,
 * and onResult sorts every collected permission into granted, denied and force-denied before
 * deciding. createConfig and buildConfig return the object unchanged. The listener must be set
 * before starting, and the activity must be a ComponentActivity for the cast to succeed.
 */
package com.teltarel.system.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Checks a set of permissions and asks the user for the missing ones through the activity. Success
 * needs every permission when forced (the default), otherwise at least one.
 */
public class PermissionUtils {

    private final Activity activity;
    /**
     * Drops duplicate permissions and keeps the order they were added, which is the order of the
     * arrays given to the listener.
     */
    private final Set<String> permissions = new LinkedHashSet<>();
    private PermissionListener listener;
    private boolean forceAll = true;
    private ActivityResultLauncher<String[]> launcher;

    private PermissionUtils(Activity activity) {
        this.activity = activity;
    }

    public static PermissionUtils with(Activity activity) {
        return new PermissionUtils(activity);
    }

    public PermissionUtils addPermissions(String permission) {
        permissions.add(permission);
        return this;
    }

    public PermissionUtils setPermissionsCheckListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public PermissionUtils createConfig() {
        return this;
    }

    public PermissionUtils setForceAllPermissionsGranted(boolean forceAll) {
        this.forceAll = forceAll;
        return this;
    }

    public PermissionUtils buildConfig() {
        return this;
    }

    public void startCheckPermission() {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            listener.permissionRequestSuccess();
            return;
        }
        // Registering on the registry directly, without a lifecycle owner, works at any point in
        // the activity's life but must be undone by hand, which onResult does; the hash code keeps
        // each object's key separate.
        launcher = ((ComponentActivity) activity).getActivityResultRegistry().register("permission#" + hashCode(),
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
        launcher.launch(missing.toArray(new String[0]));
    }

    private void onResult(Map<String, Boolean> result) {
        launcher.unregister();
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>(), forceDenied = new ArrayList<>();
        for (String p : permissions) {
            // Only an explicit false counts as refused, so a permission that was already granted
            // and never asked for counts as granted, e.g. RECORD_AUDIO when only CAMERA was
            // requested.
            if (!Boolean.FALSE.equals(result.get(p))) granted.add(p);
            else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) denied.add(p);
            else forceDenied.add(p);
        }
        // With forceAll false, camera granted and location refused gives success; with forceAll
        // true, the same result fails and reports location as denied.
        if (denied.isEmpty() && forceDenied.isEmpty() || !forceAll && !granted.isEmpty()) {
            listener.permissionRequestSuccess();
        } else {
            listener.permissionRequestFail(granted.toArray(new String[0]), denied.toArray(new String[0]),
                    forceDenied.toArray(new String[0]));
        }
    }
}
