// Stand-in for the game server, not the real one (see README).
package com.renrifen;

/**
 * A plug-in that the MUD finds through ServiceLoader.
 */
public interface RenriFenPlugin {

	public String getId();

	public void initialize(MUD mud);

}
