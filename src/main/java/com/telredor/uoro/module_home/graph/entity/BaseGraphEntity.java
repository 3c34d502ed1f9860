package com.telredor.uoro.module_home.graph.entity;

/**
 * 描述：折线图基本类
 */
public abstract class BaseGraphEntity {
}
