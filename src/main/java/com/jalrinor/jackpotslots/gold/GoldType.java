/*
 * Lists the winning reel combinations that Winnings.getGold can return.
 */
package com.jalrinor.jackpotslots.gold;

public enum GoldType {
	JACKPOT, BLUE_7, RED_7, GREEN_7, ANY_7, SINGLE_BAR, ANY_BAR;
}
