// Stand-in for the game server, not the real one (see README).
module renrifen.inventory {
	requires transitive renrifen.core;

	exports com.renrifen.inventory.actions.cooked;
	exports com.renrifen.inventory.actions.raw;
}
