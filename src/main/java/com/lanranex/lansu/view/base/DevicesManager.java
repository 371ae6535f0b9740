/*
 * Declares one callback that receives a DeviceEntity to add.
 */
package com.lanranex.lansu.view.base;

import com.lanranex.lansu.bean.DeviceEntity;

public interface DevicesManager {
    void addDevices(DeviceEntity deviceEntity);
}
