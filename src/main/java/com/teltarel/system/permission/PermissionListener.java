package com.teltarel.system.permission;

public interface PermissionListener {

    void permissionRequestSuccess();

    /** forceDeniedPermissions: denied with "don't ask again", so only the system settings can grant them. */
    void permissionRequestFail(String[] grantedPermissions, String[] deniedPermissions, String[] forceDeniedPermissions);
}
