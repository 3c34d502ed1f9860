/*
 * Holds a plan list reply: a type code and a nullable list of project categories.
 */
package com.telredor.uoro.module_home.viewmodel

import com.telredor.uoro.module_home.entity.ProjectCategoryEntity

data class ProjectCategoryWrap(
  val type:Int,
  val categoryVOList:List<ProjectCategoryEntity>?
)
