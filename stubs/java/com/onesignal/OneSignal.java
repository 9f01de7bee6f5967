/*
 * Stand-in for the OneSignal push SDK, which is not served here: it keeps the push state the app
 * asks for and sends nothing.
 */
package com.onesignal;

public class OneSignal {
    /** True while the app has turned push notifications off. */
    public static boolean pushDisabled;

    public static void disablePush(boolean disable) {
        pushDisabled = disable;
    }
}
