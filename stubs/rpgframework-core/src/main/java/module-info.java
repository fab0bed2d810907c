// Stand-in for the game server, not the real one (see README). Nothing in it is called.
module de.rpgframework.core {
}
