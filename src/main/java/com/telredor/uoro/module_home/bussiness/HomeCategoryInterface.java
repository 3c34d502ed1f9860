/*
 * Contract for fetching course categories as a list; baseCommon is an interface constant, so it is
 * implicitly static, final and always null.
 */
package com.telredor.uoro.module_home.bussiness;

import com.telredor.uoro.module_home.common.BaseCommon;
import com.telredor.uoro.module_home.entity.ProjectCategoryEntity;

import java.util.List;

public interface HomeCategoryInterface
{
    BaseCommon baseCommon = null;

    public List<ProjectCategoryEntity> getData();
}
