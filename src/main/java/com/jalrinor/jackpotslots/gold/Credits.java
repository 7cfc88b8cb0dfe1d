/*
 * Charges a spin: reduceCredits subtracts Session's bet from its credits and returns the new
 * balance as text, after the constructor initializes Session.
 */
package com.jalrinor.jackpotslots.gold;

import android.app.Activity;

import com.jalrinor.jackpotslots.utils.Session;

public class Credits {

	public Credits(Activity activity) {
		Session.init(activity);
	}

	public String reduceCredits() {
		
		int bet = Session.getBet();
		int credits = Session.getCredits();
		Session.setCredits(credits - bet);

		return Session.getCredits() + "";
	}
}
