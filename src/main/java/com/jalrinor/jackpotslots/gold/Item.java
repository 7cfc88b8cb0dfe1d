/*
 * Pays out wins. Each method reads the session bet and credits and looks up a fixed base payout
 * for bet 1, 2 or 3. It multiplies that by the multiplier, stores the product as the session's
 * winnings and adds it to credits. The constructor initializes Session, which has to happen before
 * any payout call. For any other bet, credits are written back unchanged and winnings are not set,
 * so the previous win amount stays stored.
 */
package com.jalrinor.jackpotslots.gold;

import android.app.Activity;

import com.jalrinor.jackpotslots.utils.Session;

public class Item {

	public Item(Activity activity) {
		Session.init(activity);
	}

	/**
	 * Jackpot pays 300, 1000 or 5000 per multiplier unit for bets 1 to 3, so bet 2 with multiplier
	 * 3 adds 3000.
	 */
	public void setJackpot(int multiplier) {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch (bet) {
		case 1:
			credits += (300 * multiplier);
			Session.setWinnings(300 * multiplier);
			break;

		case 2:
			credits += (1000 * multiplier);
			Session.setWinnings(1000 * multiplier);
			break;
		case 3:
			credits += (5000 * multiplier);
			Session.setWinnings(5000 * multiplier);
			break;
		default:
			break;
		}
		// Runs even when no case matched, then storing the same value that was read above.
		Session.setCredits(credits);
	}

	/**
	 * Blue 7 pays 60, 120 or 180 per multiplier unit for bets 1 to 3.
	 */
	public void setBlue7(int multiplier) {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch (bet) {
		case 1:
			credits += (60 * multiplier);
			Session.setWinnings(60 * multiplier);
			break;
		case 2:
			credits += (120 * multiplier);
			Session.setWinnings(120 * multiplier);
			break;
		case 3:
			credits += (180 * multiplier);
			Session.setWinnings(180 * multiplier);
			break;
		default:
			break;
		}
		Session.setCredits(credits);
	}

	/**
	 * Red 7 pays 50, 100 or 150 per multiplier unit for bets 1 to 3.
	 */
	public void setRed7(int multiplier) {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch (bet) {
		case 1:
			credits += (50 * multiplier);
			Session.setWinnings(50 * multiplier);
			break;
		case 2:
			credits += (100 * multiplier);
			Session.setWinnings(100 * multiplier);
			break;
		case 3:
			credits += (150 * multiplier);
			Session.setWinnings(150 * multiplier);
			break;
		default:
			break;
		}
		Session.setCredits(credits);
	}

	/**
	 * Green 7 pays 40, 80 or 120 per multiplier unit for bets 1 to 3.
	 */
	public void setGreen7(int multiplier) {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch (bet) {
		case 1:
			credits += (40 * multiplier);
			Session.setWinnings(40 * multiplier);
			break;
		case 2:
			credits += (80 * multiplier);
			Session.setWinnings(80 * multiplier);
			break;
		case 3:
			credits += (120 * multiplier);
			Session.setWinnings(120 * multiplier);
			break;
		default:
			break;
		}
		Session.setCredits(credits);
	}

	/**
	 * Single bar pays 10, 20 or 30 per multiplier unit for bets 1 to 3.
	 */
	public void setSingleBar(int multiplier) {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch (bet) {
		case 1:
			credits += (10 * multiplier);
			Session.setWinnings(10 * multiplier);
			break;
		case 2:
			credits += (20 * multiplier);
			Session.setWinnings(20 * multiplier);
			break;
		case 3:
			credits += (30 * multiplier);
			Session.setWinnings(30 * multiplier);
			break;
		default:
			break;
		}
		Session.setCredits(credits);
	}

	/**
	 * Any bar pays 2, 4 or 6 per multiplier unit for bets 1 to 3, so bet 3 with multiplier 2 adds
	 * 12.
	 */
	public void setAnyBar(int multiplier) {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch (bet) {
		case 1:
			credits += (2 * multiplier);
			Session.setWinnings(2 * multiplier);
			break;
		case 2:
			credits += (4 * multiplier);
			Session.setWinnings(4 * multiplier);
			break;
		case 3:
			credits += (6 * multiplier);
			Session.setWinnings(6 * multiplier);
			break;
		default:
			break;
		}
		Session.setCredits(credits);
	}

	/**
	 * Any 7 pays 25, 50 or 75 per multiplier unit for bets 1 to 3.
	 */
	public void setAny7(int multiplier) {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch (bet) {
		case 1:
			credits += (25 * multiplier);
			Session.setWinnings(25 * multiplier);
			break;
		case 2:
			credits += (50 * multiplier);
			Session.setWinnings(50 * multiplier);
			break;
		case 3:
			credits += (75 * multiplier);
			Session.setWinnings(75 * multiplier);
			break;
		default:
			break;
		}
		Session.setCredits(credits);
	}

}
