// Stand-in for the game server, not the real one (see README).
module renrifen.core {
	exports com.renrifen;
	exports com.renrifen.action.cooked;
	exports com.renrifen.action.raw;
	exports com.renrifen.behavior;
	exports com.renrifen.commands;
	exports com.renrifen.ecs;
	exports com.renrifen.game;
	exports com.renrifen.world;

	uses com.renrifen.RenriFenPlugin;
}
