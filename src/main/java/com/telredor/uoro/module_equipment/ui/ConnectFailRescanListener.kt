/*
 * Restarts robot discovery after a failed connection. It hides the rescan row, empties the
 * fragment's robot list, and shows and spins the loading icon and list inside the fragment's
 * connection-failure dialog. It then dismisses that dialog and calls the fragment's scan.
 */
package com.telredor.uoro.module_equipment.ui

import android.app.Dialog
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.telredor.uoro.module_equipment.R

class ConnectFailRescanListener(
    private val dialog: Dialog,
    private val fragment: EquipmentFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val llReScan = dialog.findViewById<LinearLayout>(R.id.ll_re_scan)
        llReScan.visibility = View.GONE

        //清空原有设备列表
        fragment.selectRobotAdapter.data.clear()
        // The list was cleared directly, which bypasses the adapter's change notifications, so a
        // full refresh is needed to remove stale rows.
        fragment.selectRobotAdapter.notifyDataSetChanged()

        val selectRobotView = fragment.connectFailDialog?.findViewById<View>(R.id.iv_loading_2)
        selectRobotView?.visibility = View.VISIBLE
        val robotListRecyclerView =
            fragment.connectFailDialog?.findViewById<View>(R.id.robot_list)
        robotListRecyclerView?.visibility = View.VISIBLE
        selectRobotView?.startAnimation(
            AnimationUtils.loadAnimation(
                dialog.context,
                R.anim.anim_ratate
            )
        )
        fragment.connectFailDialog?.dismiss()
        fragment.scan()
    }
}
