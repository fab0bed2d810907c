// Stand-in for the game server, not the real one (see README).
package com.renrifen.ecs;

import com.renrifen.game.MUDEntity;

import java.util.ArrayList;

/**
 * What an entity holds: a character's inventory, or the contents of a container.
 */
public class ContainerComponent extends ArrayList<MUDEntity> implements Component {

	//-------------------------------------------------------------------
	@Override
	public boolean useByReference() {
		return false;
	}

	//-------------------------------------------------------------------
	/**
	 * Each item made from a template starts with an empty container of its own.
	 */
	@Override
	public Component makeCopyFrom() {
		return new ContainerComponent();
	}

}
