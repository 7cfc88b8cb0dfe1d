package com.jalrinor.jackpotslots.gold;

import android.app.Activity;

import com.jalrinor.jackpotslots.utils.Session;

public class Item {

	public Item(Activity activity) {
		Session.init(activity);
	}

	/**
	 * The prize is the bet-1 value, scaled by bet and multiplied by the factor: a jackpot is 300,
	 * 1000 or 5000 for bets 1 to 3.
	 */
	public void setJackpot(int multiplayer) {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		// A bet outside 1 to 3 pays nothing and leaves the last winnings value unchanged, yet
		// credits are still written back.
		switch (bet) {
		case 1:
			// Int multiplication can overflow for a large multiplier.
			credits += (300 * multiplayer);
			Session.setWinnings(300 * multiplayer);
			break;

		case 2:
			credits += (1000 * multiplayer);
			Session.setWinnings(1000 * multiplayer);
			break;
		case 3:
			credits += (5000 * multiplayer);
			Session.setWinnings(5000 * multiplayer);
			break;
		default:
			break;
		}
		Session.setCredits(credits);
	}

	/**
	 * Pays 60 per bet step, so bet 3 with multiplier 2 adds 360.
	 */
	public void setBlue7(int multiplayer) {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch (bet) {
		case 1:
			credits += (60 * multiplayer);
			Session.setWinnings(60 * multiplayer);
			break;
		case 2:
			credits += (120 * multiplayer);
			Session.setWinnings(120 * multiplayer);
			break;
		case 3:
			credits += (180 * multiplayer);
			Session.setWinnings(180 * multiplayer);
			break;
		default:
			break;
		}
		Session.setCredits(credits);
	}

	/**
	 * Pays 50 per bet step.
	 */
	public void setRed7(int multiplayer) {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch (bet) {
		case 1:
			credits += (50 * multiplayer);
			Session.setWinnings(50 * multiplayer);
			break;
		case 2:
			credits += (100 * multiplayer);
			Session.setWinnings(100 * multiplayer);
			break;
		case 3:
			credits += (150 * multiplayer);
			Session.setWinnings(150 * multiplayer);
			break;
		default:
			break;
		}
		Session.setCredits(credits);
	}

	/**
	 * Pays 40 per bet step.
	 */
	public void setGreen7(int multiplayer) {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch (bet) {
		case 1:
			credits += (40 * multiplayer);
			Session.setWinnings(40 * multiplayer);
			break;
		case 2:
			credits += (80 * multiplayer);
			Session.setWinnings(80 * multiplayer);
			break;
		case 3:
			credits += (120 * multiplayer);
			Session.setWinnings(120 * multiplayer);
			break;
		default:
			break;
		}
		Session.setCredits(credits);
	}

	/**
	 * Pays 10 per bet step.
	 */
	public void setSingleBar(int multiplayer) {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch (bet) {
		case 1:
			credits += (10 * multiplayer);
			Session.setWinnings(10 * multiplayer);
			break;
		case 2:
			credits += (20 * multiplayer);
			Session.setWinnings(20 * multiplayer);
			break;
		case 3:
			credits += (30 * multiplayer);
			Session.setWinnings(30 * multiplayer);
			break;
		default:
			break;
		}
		Session.setCredits(credits);
	}

	/**
	 * Pays 2 per bet step, the smallest prize.
	 */
	public void setAnyBar(int multiplayer) {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch (bet) {
		case 1:
			credits += (2 * multiplayer);
			Session.setWinnings(2 * multiplayer);
			break;
		case 2:
			credits += (4 * multiplayer);
			Session.setWinnings(4 * multiplayer);
			break;
		case 3:
			credits += (6 * multiplayer);
			Session.setWinnings(6 * multiplayer);
			break;
		default:
			break;
		}
		Session.setCredits(credits);
	}

	/**
	 * Pays 25 per bet step, so bet 2 with multiplier 1 adds 50.
	 */
	public void setAny7(int multiplayer) {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch (bet) {
		case 1:
			credits += (25 * multiplayer);
			Session.setWinnings(25 * multiplayer);
			break;
		case 2:
			credits += (50 * multiplayer);
			Session.setWinnings(50 * multiplayer);
			break;
		case 3:
			credits += (75 * multiplayer);
			Session.setWinnings(75 * multiplayer);
			break;
		default:
			break;
		}
		Session.setCredits(credits);
	}

}
