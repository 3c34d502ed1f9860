/*
 * Declares getData, returning a UserSettingConcatEntity; the baseCommon field is implicitly
 * static, final and null.
 */
package com.telredor.uoro.module_user.bussiness;

import com.telredor.uoro.module_home.common.BaseCommon;
import com.telredor.uoro.module_user.entity.UserSettingConcatEntity;

public interface UserSettingLinkeMeInterface {
    BaseCommon baseCommon = null;
    UserSettingConcatEntity getData();
}
