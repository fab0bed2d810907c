// Stand-in for the game server, not the real one (see README).
package com.renrifen.commands;

import com.renrifen.Localization;
import com.renrifen.action.cooked.CookedActionResult;
import com.renrifen.action.cooked.ParameterType;
import com.renrifen.behavior.Context;
import com.renrifen.game.MUDEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands a character's typed line to the command registered for its first word.
 */
public class CommandManager {

	private final Map<String, Command> commands = new HashMap<>();

	//-------------------------------------------------------------------
	public CommandManager registerCommand(Command command) {
		commands.put(command.getVerb(), command);
		return this;
	}

	//-------------------------------------------------------------------
	public Command getCommand(String verb) {
		return commands.get(verb);
	}

	//-------------------------------------------------------------------
	/**
	 * Runs the steps of the result in order, then sends a failed result's text to the character.
	 */
	public void execute(MUDEntity character, String line) {
		String[] words = line.trim().split("\\s+", 2);
		Command command = getCommand(words[0].toLowerCase());
		if (command == null) {
			character.receive("Unknown command: " + words[0]);
			return;
		}
		Context context = new Context();
		context.put(ParameterType.ROOM_CURRENT, character.getLocation());
		CookedActionResult result = command.execute(character, words.length > 1 ? words[1] : "", context);
		result.getSteps().forEach(step -> step.accept(character, context));
		if (!result.isSuccess()) {
			character.receive(Localization.getText(result.getKey(), result.getArgs()));
		}
	}

}
