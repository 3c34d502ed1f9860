/*
 * Marker interface that extends CommonAction and adds no members of its own.
 */
package com.teltarel.arch.action

import com.teltarel.common.action.CommonAction

interface ArchAction : CommonAction {

}
