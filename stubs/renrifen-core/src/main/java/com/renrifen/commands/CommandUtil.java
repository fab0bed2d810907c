// Stand-in for the game server, not the real one (see README).
package com.renrifen.commands;

/**
 * Item names in the indexed form "all.NAME", which stands for every item called NAME.
 */
public class CommandUtil {

	private static final String ALL = "all.";

	//-------------------------------------------------------------------
	public static boolean isIndexAll(String name) {
		return name != null && name.toLowerCase().startsWith(ALL);
	}

	//-------------------------------------------------------------------
	public static String extractItemnameFromIndexedAll(String name) {
		return name.substring(ALL.length());
	}

}
