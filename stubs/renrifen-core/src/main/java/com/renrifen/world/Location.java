// Stand-in for the game server, not the real one (see README).
package com.renrifen.world;

import com.renrifen.game.MUDEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A room, with the items lying in it and the characters in it.
 */
public class Location {

	private final List<MUDEntity> items = new ArrayList<>();
	private final List<MUDEntity> characters = new ArrayList<>();

	//-------------------------------------------------------------------
	public List<MUDEntity> getItems() {
		return items;
	}

	//-------------------------------------------------------------------
	public List<MUDEntity> getCharacters() {
		return characters;
	}

	//-------------------------------------------------------------------
	public void enter(MUDEntity character) {
		characters.add(character);
		character.setLocation(this);
	}

}
