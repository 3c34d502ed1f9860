/*
 * Holds one process-wide, mutable list of user devices in a static field.
 */
package com.telredor.uoro.device.entity;

import java.util.ArrayList;
import java.util.List;

public class MyDeviceAllData {

    public static List<UserDevice> userDevices = new ArrayList<>();
}
