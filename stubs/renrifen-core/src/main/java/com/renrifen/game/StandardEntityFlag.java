// Stand-in for the game server, not the real one (see README).
package com.renrifen.game;

public enum StandardEntityFlag {
	EDIBLE,
	DRINKABLE,
	LIQUID_CONTAINER
}
