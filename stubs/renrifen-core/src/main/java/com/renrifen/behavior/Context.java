// Stand-in for the game server, not the real one (see README).
package com.renrifen.behavior;

import com.renrifen.action.cooked.ParameterType;

import java.util.EnumMap;

/**
 * The values a command hands to its action.
 */
public class Context extends EnumMap<ParameterType, Object> {

	//-------------------------------------------------------------------
	public Context() {
		super(ParameterType.class);
	}

}
