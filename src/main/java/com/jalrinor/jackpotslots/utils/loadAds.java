/*
 * Single-method callback interface; implementers respond through onLoadAd.
 */
package com.jalrinor.jackpotslots.utils;

public interface loadAds {
    void onLoadAd();
}
