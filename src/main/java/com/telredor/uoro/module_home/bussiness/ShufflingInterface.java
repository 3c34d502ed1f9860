/*
 * Contract that returns a list of ShufflingEntity records; as in the other interfaces here, its
 * baseCommon constant is fixed at null.
 */
package com.telredor.uoro.module_home.bussiness;

import com.telredor.uoro.module_home.common.BaseCommon;
import com.telredor.uoro.module_home.entity.ShufflingEntity;

import java.util.List;

public interface ShufflingInterface
{
    BaseCommon baseCommon = null;

    List<ShufflingEntity> getData();
}
