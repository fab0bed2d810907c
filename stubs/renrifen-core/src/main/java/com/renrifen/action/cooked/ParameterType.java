// Stand-in for the game server, not the real one (see README).
package com.renrifen.action.cooked;

public enum ParameterType {
	TARGET_NAME,
	CONTAINER_NAME,
	ROOM_CURRENT
}
