/*
 * Splits the drink arguments into a target name and an optional container name, puts them into the
 * context and returns the result of DrinkAction.drink unchanged.
 */
package com.renrifen.consumables.commands;

import com.renrifen.action.cooked.CookedActionResult;
import com.renrifen.action.cooked.ParameterType;
import com.renrifen.behavior.Context;
import com.renrifen.commands.Command;
import com.renrifen.consumables.actions.cooked.DrinkAction;
import com.renrifen.game.MUDEntity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * "drink &lt;item&gt;", "drink &lt;liquid&gt; from &lt;container&gt;" or "drink &lt;liquid&gt; in
 * &lt;container&gt;"
 */
public class DrinkCommand implements Command {

	/**
	 * The reluctant first group splits at the first "from" or "in" set off by whitespace, so
	 * "water from fountain" gives "water" and "fountain", and "wine in jug from shelf" gives
	 * "wine" and "jug from shelf".
	 */
	private static final Pattern FROM_CONTAINER = Pattern.compile("(.+?)\\s+(?:from|in)\\s+(.+)", Pattern.CASE_INSENSITIVE);

	//-------------------------------------------------------------------
	@Override
	public String getVerb() {
		return "drink";
	}

	//-------------------------------------------------------------------
	@Override
	public CookedActionResult execute(MUDEntity actor, String arguments, Context context) {
		Matcher matcher = FROM_CONTAINER.matcher(arguments);
		if (matcher.matches()) {
			context.put(ParameterType.TARGET_NAME, matcher.group(1));
			context.put(ParameterType.CONTAINER_NAME, matcher.group(2));
		} else {
			// Without such a keyword, the whole text is the target, even when it is empty, and no
			// container name is put.
			context.put(ParameterType.TARGET_NAME, arguments);
		}
		return DrinkAction.drink(actor, context);
	}

}
