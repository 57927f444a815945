// Stand-in for the app store's ad SDK: where an ad's page returns to (unused here).
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
