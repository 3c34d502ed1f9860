package com.telredor.uoro.common_base.bean

/**
 * 工作状态
 */
enum class WorkState {

	/**
	 * 空闲
	 */
	IDE,

	/**
	 * 工作中
	 */
	START,

	/**
	 * 工作暂停，但没有结束
	 */
	PAUSE
}
