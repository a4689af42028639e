// Stand-in for share_plus's receiver that records the share target the user picked.
package dev.fluttercommunity.plus.share;

public class SharePlusPendingIntent {
    public static String a = "";
}
