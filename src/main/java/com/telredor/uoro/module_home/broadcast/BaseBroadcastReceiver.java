/*
 * Abstract base for the module's broadcast receivers; it adds nothing to BroadcastReceiver.
 */
package com.telredor.uoro.module_home.broadcast;

import android.content.BroadcastReceiver;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver
{
    public BaseBroadcastReceiver()
    {
    }
}
