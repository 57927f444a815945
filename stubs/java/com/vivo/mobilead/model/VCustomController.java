// Stand-in for the app store's ad SDK: what device data the app lets it use.
package com.vivo.mobilead.model;

public interface VCustomController {
    boolean isCanUsePhoneState();

    String getImei();

    boolean isCanUseLocation();

    VLocation getLocation();

    boolean isCanUseWriteExternal();

    boolean isCanPersonalRecommend();
}
