// Stand-in for the game server, not the real one (see README).
package com.renrifen.ecs;

import java.util.HashMap;
import java.util.Map;

/**
 * Component types by name, so that the server can create them when it builds items.
 */
public class ComponentSupplier {

	private static final Map<String, Class<? extends Component>> types = new HashMap<>();

	//-------------------------------------------------------------------
	public static void registerComponent(String name, Class<? extends Component> type) {
		types.put(name, type);
	}

	//-------------------------------------------------------------------
	public static Component create(String name) {
		try {
			return types.get(name).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create component " + name, e);
		}
	}

}
