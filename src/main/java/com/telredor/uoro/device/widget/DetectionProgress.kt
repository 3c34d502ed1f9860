/*
 * Enumerates detection-flow steps in declaration order, each with a display alias label.
 */
package com.telredor.uoro.device.widget

/**
 * 检测流程
 */
enum class DetectionProgress(val alias: String) {
    BEFORE("护理前检测"),//护理前检测
    ON_MASK("敷膜"),
    PREPARE("设备准备"),
    USE("开始使用"),
    AFTER("护理后检测"),//护理后检测
    CHART("图表"),

}
