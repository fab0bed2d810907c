// Stand-in for the game server, not the real one (see README).
module simple.persist {
	exports org.prelle.simplepersist;
}
