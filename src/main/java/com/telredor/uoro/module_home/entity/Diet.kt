/*
 * Diet entry with a name and a type; isDiet is a nullable var, so it can change after
 * construction.
 */
package com.telredor.uoro.module_home.entity

data class Diet(var isDiet:Int?,val dietName: String,val dietType: String)
