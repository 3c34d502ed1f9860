/*
 * Contract that reports as a boolean whether the user's base data check passes; baseCommon is a
 * constant null.
 */
package com.telredor.uoro.module_home.bussiness;

import com.telredor.uoro.module_home.common.BaseCommon;

public interface HomeIsBaseDataInterface
{
    BaseCommon baseCommon = null;

    public boolean isUserLoginBaseData();
}
