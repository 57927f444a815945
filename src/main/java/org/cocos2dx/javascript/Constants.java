/*
 * Static settings that the ad code reads when it starts, loads or opens ads; the tests change some
 * of them per case and restore the defaults afterwards.
 */
package org.cocos2dx.javascript;

import android.view.Gravity;

/**
 * The ad switches and placement ids that LoginActivity and the ad helpers read. The fields are not
 * final, so the switches can be set while the app runs. The ids are placeholders: the real ones
 * come from the ad platform.
 */
public class Constants {
    // This is the ad build.
    public static boolean adProj = true;
    public static String adAppID = "media-id";

    /**
     * LoginTest expects sign-in to open the splash screen when this is 1 and the game directly
     * when it is 0.
     */
    public static int nStatus = 0;
    /**
     * When nStatus is 1 and bBaoli is true, AdsTest sets this to 1 and expects a closed native ad
     * to come back on every other close.
     */
    public static int nPlan = 0;
    public static boolean bBaoli = false;

    public static String bannerID = "banner-id";
    public static String nativeIconID = "native-icon-id";
    public static String insertID = "insert-id";
    public static String nativeID = "native-id";
    /**
     * AdsTest expects the native ad to load with this id when nativeID is empty.
     */
    public static String nativeID2 = "native-id-2";
    public static String videoID = "video-id";
    public static String splashID = "splash-id";

    /**
     * Gravity of the banner's container; AdsTest checks only its vertical part.
     */
    public static int bannerPos = Gravity.BOTTOM;
}
