/*
 * Exposes the DeviceService singleton as a top-level property.
 */
package com.telredor.uoro.device.service

var deviceService: DeviceService = DeviceService
