/*
 * A class that cannot be instantiated; the private constructor stops any code outside it from
 * creating one.
 */
package com.ads.player;

/**
 * Anchor of the player's class-path resources (OISimageScaler.js).
 */
public final class PlayerResources {
	private PlayerResources() {
	}
}
