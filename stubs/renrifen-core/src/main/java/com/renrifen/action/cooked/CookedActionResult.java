// Stand-in for the game server, not the real one (see README).
package com.renrifen.action.cooked;

import com.renrifen.behavior.Context;
import com.renrifen.game.MUDEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * What an action gives back: a failure is a message key with its arguments; a success is a type
 * with its arguments. Either may hold steps to run, each given the actor and the context.
 */
public class CookedActionResult {

	private final boolean success;
	private final String key;
	private final Object[] args;
	private final List<BiConsumer<MUDEntity, Context>> steps = new ArrayList<>();

	//-------------------------------------------------------------------
	public CookedActionResult(String messageKey, Object... args) {
		this(false, messageKey, args);
	}

	//-------------------------------------------------------------------
	public CookedActionResult(boolean success, String type, Object... args) {
		this.success = success;
		this.key = type;
		this.args = args;
	}

	//-------------------------------------------------------------------
	public void add(BiConsumer<MUDEntity, Context> step) {
		steps.add(step);
	}

	//-------------------------------------------------------------------
	public boolean isSuccess() {
		return success;
	}

	//-------------------------------------------------------------------
	/**
	 * @return the message key of a failure, or the type of a success
	 */
	public String getKey() {
		return key;
	}

	//-------------------------------------------------------------------
	public Object[] getArgs() {
		return args;
	}

	//-------------------------------------------------------------------
	public List<BiConsumer<MUDEntity, Context>> getSteps() {
		return steps;
	}

}
