// Stand-in for the game server, not the real one (see README).
package com.renrifen;

import com.renrifen.commands.CommandManager;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

/**
 * Finds and initializes its plug-ins when created.
 */
public class MUD {

	private static final System.Logger logger = System.getLogger(MUD.class.getPackageName());

	private final CommandManager commandManager = new CommandManager();
	private final List<RenriFenPlugin> plugins = new ArrayList<>();

	//-------------------------------------------------------------------
	public MUD() {
		for (RenriFenPlugin plugin : ServiceLoader.load(RenriFenPlugin.class)) {
			logger.log(System.Logger.Level.INFO, "Initialize plugin {0}", plugin.getId());
			plugin.initialize(this);
			plugins.add(plugin);
		}
	}

	//-------------------------------------------------------------------
	public CommandManager getCommandManager() {
		return commandManager;
	}

	//-------------------------------------------------------------------
	public List<RenriFenPlugin> getPlugins() {
		return plugins;
	}

}
