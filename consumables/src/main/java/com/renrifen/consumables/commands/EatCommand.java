/*
 * Puts the whole argument text into the context as the target name, even when it is empty, and
 * returns whatever EatAction.eat makes of it. Unlike drinking, no container part is split off.
 */
package com.renrifen.consumables.commands;

import com.renrifen.action.cooked.CookedActionResult;
import com.renrifen.action.cooked.ParameterType;
import com.renrifen.behavior.Context;
import com.renrifen.commands.Command;
import com.renrifen.consumables.actions.cooked.EatAction;
import com.renrifen.game.MUDEntity;

/**
 * "eat &lt;item&gt;"
 */
public class EatCommand implements Command {

	//-------------------------------------------------------------------
	@Override
	public String getVerb() {
		return "eat";
	}

	//-------------------------------------------------------------------
	@Override
	public CookedActionResult execute(MUDEntity actor, String arguments, Context context) {
		context.put(ParameterType.TARGET_NAME, arguments);
		return EatAction.eat(actor, context);
	}

}
