/*
 * Holds shared static string settings plus one public mutable boolean flag, false by default.
 */
package com.zalrevex;

public class Constants {
    public static final String APPODEAL_KEY = "YOUR_APPODEAL_KEY";
    public static final String SHORT_NAME = "alfa_android";
    public static final String PLATFORM = "android";

    public static boolean showInterstitialOnStartup = false;

}
