// Stand-in for the game server, not the real one (see README).
package com.renrifen.commands;

import com.renrifen.action.cooked.CookedActionResult;
import com.renrifen.behavior.Context;
import com.renrifen.game.MUDEntity;

/**
 * A typed command, found by its verb, the first word of the line.
 */
public interface Command {

	public String getVerb();

	/**
	 * @param arguments the rest of the typed line after the verb, trimmed
	 */
	public CookedActionResult execute(MUDEntity actor, String arguments, Context context);

}
