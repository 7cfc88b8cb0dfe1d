package com.jalrinor.jackpotslots.sync;

/**
 * A leaderboard entry.
 */
public class Player {
	/**
	 * Public and unchecked fields. The score is a long, like the server record's "score".
	 */
	public String name;
	public long score;
	public int rank;
}
