// Stand-in for the game server, not the real one (see README).
package com.renrifen.ecs;

/**
 * A part of an entity, such as what it holds or how much of it is left.
 */
public interface Component {

	/**
	 * @return true when items share the template's instance, false when each gets a copy
	 */
	public boolean useByReference();

	public Component makeCopyFrom();

}
