// Stand-in for the game server, not the real one (see README).
package com.renrifen.action.raw;

import com.renrifen.Localization;
import com.renrifen.action.cooked.ParameterType;
import com.renrifen.behavior.Context;
import com.renrifen.game.MUDEntity;
import com.renrifen.world.Location;

/**
 * A message key with its arguments, sent as text to characters.
 */
public class Echo {

	private final String key;
	private final Object[] args;

	//-------------------------------------------------------------------
	public Echo(String key, Object... args) {
		this.key = key;
		this.args = args;
	}

	//-------------------------------------------------------------------
	public void sendSelf(MUDEntity actor, Context context) {
		actor.receive(Localization.getText(key, args));
	}

	//-------------------------------------------------------------------
	/**
	 * Sends the text to every other character in the current room.
	 */
	public void sendOthers(MUDEntity actor, Context context) {
		String text = Localization.getText(key, args);
		for (MUDEntity other : ((Location) context.get(ParameterType.ROOM_CURRENT)).getCharacters()) {
			if (other != actor) {
				other.receive(text);
			}
		}
	}

}
