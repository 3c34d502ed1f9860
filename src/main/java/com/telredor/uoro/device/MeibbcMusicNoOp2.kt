package com.telredor.uoro.device

/**
 * @description 空操作 lambda
 */
object MeibbcMusicNoOp2 : () -> Unit{
    /**
     * Does nothing; usable wherever a no-argument callback is required.
     */
    override fun invoke() {
    }
}
