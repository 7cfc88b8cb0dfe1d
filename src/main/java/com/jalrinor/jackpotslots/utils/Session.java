/*
 * Static accessors that store and read named game and account values (credits, bet, winnings,
 * scores, ad and video counters, name, id, sign-in flags) through one shared Utils instance, each
 * value under a fixed key with a fixed default. init must run before any other method, because
 * every accessor calls through mUtils, which is null until then. Each getter and its setter use
 * the same key and the same typed pair of Utils methods.
 */
package com.jalrinor.jackpotslots.utils;

import android.app.Activity;
import android.widget.TextView;

public class Session {
    /**
     * Shared by every accessor and replaced by each init call, so the most recent Activity passed
     * in wins.
     */
    private static Utils mUtils;

    public static void init(Activity activity) {
        mUtils = new Utils(activity);
    }


    public static void setCredits(int credits) {
        mUtils.setPreference("credits", credits);
    }

    public static int getCredits() {
        return mUtils.getPreference("credits", 0);
    }


    public static void setVideoCount(int videoCount) {
        mUtils.setIntPreference("countVideo", videoCount);
    }

    public static int getVideoCount() {
        // With nothing stored, the count reads as 5.
        return mUtils.getIntPreference("countVideo", 5);
    }



    public static void setAdTimer(long timer) {
        mUtils.setlongPreference("addTimer", timer);
    }

    public static long getAdTimer() {
        return mUtils.getlongPreference("addTimer", 0);
    }

    public static void setWinnings(int winnings) {
        mUtils.setPreference("winnings", winnings);
    }

    public static int getWinnings() {
        return mUtils.getPreference("winnings", 0);
    }

    public static void setBet(int bet) {
        mUtils.setPreference("bet", bet);
    }

    public static int getBet() {
        int bet = mUtils.getPreference("bet", 0);
        // an unset bet counts as the minimum bet of 1
        if (bet == 0) bet++;
        return bet;
    }

    public static void setHighScore(int score) {
        mUtils.setPreference("highScore", score);
    }

    public static int getHighScore() {
        // With no stored score, the high score reads as 250 rather than 0.
        return mUtils.getPreference("highScore", 250);
    }


    public static void setMax(boolean max) {
        mUtils.setPreference("max", max);
    }

    public static boolean isMax() {
        return mUtils.getPreference("max", false);
    }


    public static int getAppCount() {
        return mUtils.getPreference("count", 1);
    }

    public static void setAppCount(int count) {
        mUtils.setPreference("count", count);
    }

    public static String getName() {
        return mUtils.getPreference("name", "");
    }

    public static void setName(String name) {
        mUtils.setPreference("name", name);
    }

    public static String getId() {
        return mUtils.getPreference("id", "");
    }

    public static void setId(String id) {
        mUtils.setPreference("id", id);
    }


    // cycles the bet through 1..3 and shows the new value
    public static void setBet(TextView txtBet) {
        int bet = getBet();
        // Example: a stored 3 wraps to 1, and a stored 0 reads as 1 through getBet and so becomes
        // 2.
        if (bet >= 3) {
            setBet(1);
        } else {
            bet++;
            setBet(bet);
        }

        // Reads back through getBet so the label shows exactly what was stored.
        txtBet.setText("" + getBet());
    }


    public static void setAgainSignIn(boolean AgainSignIn) {
        mUtils.setbooleanPreference("AgainSignIn", AgainSignIn);
    }

    public static boolean getAgainSignIn() {
        // Defaults to true, while getSignedIn defaults to false.
        return mUtils.getbooleanPreference("AgainSignIn", true);
    }

    public static boolean getSignedIn() {
        return mUtils.getbooleanPreference("isSignedIn", false);
    }

    public static void setSignedIn(boolean isSignedIn) {
        mUtils.setbooleanPreference("isSignedIn", isSignedIn);
    }
}
