// Stand-in for the game server, not the real one (see README).
package com.renrifen.game;

import com.renrifen.ecs.Component;

import java.util.List;

/**
 * What the items made from it start with.
 */
public class ItemTemplate {

	private final String name;
	private final List<Component> components;
	private final StandardEntityFlag[] flags;

	//-------------------------------------------------------------------
	public ItemTemplate(String name, List<Component> components, StandardEntityFlag... flags) {
		this.name = name;
		this.components = components;
		this.flags = flags;
	}

	//-------------------------------------------------------------------
	public Component getComponent(Class<? extends Component> type) {
		return components.stream().filter(type::isInstance).findFirst().orElse(null);
	}

	//-------------------------------------------------------------------
	public String getName() {
		return name;
	}

	//-------------------------------------------------------------------
	public List<Component> getComponents() {
		return components;
	}

	//-------------------------------------------------------------------
	public StandardEntityFlag[] getFlags() {
		return flags;
	}

}
