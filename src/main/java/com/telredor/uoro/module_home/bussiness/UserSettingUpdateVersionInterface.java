/*
 * Contract for fetching app version info and downloading the app file from a given URL.
 */
package com.telredor.uoro.module_home.bussiness;

import com.telredor.uoro.module_home.entity.UserSettingAppVersionEntity;

/**
 * 用户版本更新接口
 */
public interface UserSettingUpdateVersionInterface
{
    UserSettingAppVersionEntity getAppInfo();

    void downloadAppFile(String apkUrl);
}
