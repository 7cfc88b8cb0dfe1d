package com.jalrinor.jackpotslots.utils;

/**
 * Callback run when the game's sounds should be stopped and created anew.
 */
public interface Reinitsounds {
    /**
     * Dialog calls this when the video offer is answered "Not now".
     */
    void reinitialiseSounds();
}
