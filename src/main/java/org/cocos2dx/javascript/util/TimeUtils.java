/*
 * A single static counter shared by the ad helpers.
 */
package org.cocos2dx.javascript.util;

public class TimeUtils {
    // Reset when a native express ad shows.
    public static int count = 0;
}
