/*
 * Declares an empty class here that has no members, state or behavior.
 */
package com.telredor.uoro.common_base.widget

class UUToast
