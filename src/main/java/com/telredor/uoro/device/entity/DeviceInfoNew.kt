/*
 * Declares a class with no members, so its instances carry no data.
 */
package com.telredor.uoro.device.entity

class DeviceInfoNew {
}
