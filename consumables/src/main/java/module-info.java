module renrifen.consumables {

	requires de.rpgframework.core;
	requires transitive renrifen.core;
	requires simple.persist;
	requires lombok;
	requires renrifen.inventory;
	requires renrifen.equipment;
	requires com.fasterxml.jackson.annotation;

	exports com.renrifen.consumables;
	exports com.renrifen.consumables.commands;

	// Registers the plugin as a RenriFenPlugin service so the core can find it through
	// ServiceLoader.
	provides com.renrifen.RenriFenPlugin 
		with com.renrifen.consumables.ConsumablePlugin;

}
