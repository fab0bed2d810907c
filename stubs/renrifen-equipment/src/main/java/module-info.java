// Stand-in for the game server, not the real one (see README).
module renrifen.equipment {
	requires transitive renrifen.inventory;

	exports com.renrifen.equipment.actions.raw;
}
