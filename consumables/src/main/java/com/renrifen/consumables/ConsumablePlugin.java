/*
 * Plugs the consumables module into the game: it gives the plugin id, loads the module's localized
 * texts, registers the consumable component under a lookup key and adds the eat and drink commands
 * to the MUD's command manager.
 */
package com.renrifen.consumables;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renrifen.RenriFenPlugin;
import com.renrifen.Localization;
import com.renrifen.MUD;
import com.renrifen.consumables.commands.DrinkCommand;
import com.renrifen.consumables.commands.EatCommand;
import com.renrifen.consumables.ecs.Consumable;
import com.renrifen.ecs.ComponentSupplier;

public class ConsumablePlugin implements RenriFenPlugin {

	//-------------------------------------------------------------------
	@JsonIgnore
	public String getId() {
		// Fixed id of the plugin; Jackson skips this getter when serializing.
		return "consumables";
	}

	//-------------------------------------------------------------------
	public void initialize(MUD mud) {
		Localization.addPropertiesFor(ConsumablePlugin.class);

		// Register components
		ComponentSupplier.registerComponent("consumable", Consumable.class);

		mud.getCommandManager()
			.registerCommand(new EatCommand())
			.registerCommand(new DrinkCommand());
	}

}
