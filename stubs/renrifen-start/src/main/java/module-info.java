// Stand-in for the game server's start, not the real one (see README).
module renrifen.start {

	requires renrifen.consumables;

}
