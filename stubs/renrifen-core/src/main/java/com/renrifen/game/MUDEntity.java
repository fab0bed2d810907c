// Stand-in for the game server, not the real one (see README).
package com.renrifen.game;

import com.renrifen.ecs.Component;
import com.renrifen.world.Location;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;

/**
 * A character or an item. A character carries its items in a ContainerComponent and receives text
 * through its output.
 */
public class MUDEntity {

	private final String name;
	private final Set<StandardEntityFlag> flags = EnumSet.noneOf(StandardEntityFlag.class);
	private final Map<Class<?>, Component> components = new HashMap<>();
	private int quantity = 1;
	private Location location;
	private Consumer<String> output = text -> {};

	//-------------------------------------------------------------------
	public MUDEntity(String name, StandardEntityFlag... flags) {
		this.name = name;
		this.flags.addAll(List.of(flags));
	}

	//-------------------------------------------------------------------
	public String getName() {
		return name;
	}

	//-------------------------------------------------------------------
	public Set<StandardEntityFlag> getFlags() {
		return flags;
	}

	//-------------------------------------------------------------------
	public boolean hasFlags(StandardEntityFlag... wanted) {
		return flags.containsAll(List.of(wanted));
	}

	//-------------------------------------------------------------------
	public int getQuantity() {
		return quantity;
	}

	//-------------------------------------------------------------------
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	//-------------------------------------------------------------------
	public MUDEntity addComponent(Component component) {
		components.put(component.getClass(), component);
		return this;
	}

	//-------------------------------------------------------------------
	public <T extends Component> Optional<T> getComponent(Class<T> type) {
		return Optional.ofNullable(type.cast(components.get(type)));
	}

	//-------------------------------------------------------------------
	/**
	 * @return the template this entity was made from, none for a character
	 */
	public ItemTemplate getTemplate() {
		return null;
	}

	//-------------------------------------------------------------------
	public Location getLocation() {
		return location;
	}

	//-------------------------------------------------------------------
	public void setLocation(Location location) {
		this.location = location;
	}

	//-------------------------------------------------------------------
	public void setOutput(Consumer<String> output) {
		this.output = output;
	}

	//-------------------------------------------------------------------
	public void receive(String text) {
		output.accept(text);
	}

}
