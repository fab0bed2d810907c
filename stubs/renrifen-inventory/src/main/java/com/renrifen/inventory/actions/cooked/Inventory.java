// Stand-in for the game server, not the real one (see README).
package com.renrifen.inventory.actions.cooked;

import com.renrifen.commands.CommandUtil;
import com.renrifen.ecs.ContainerComponent;
import com.renrifen.game.MUDEntity;
import com.renrifen.world.Location;

import java.util.List;

/**
 * Finds items by name, case-insensitive; "all.NAME" stands for every item called NAME.
 */
public class Inventory {

	//-------------------------------------------------------------------
	/**
	 * @param holder a character or a container
	 */
	public static List<MUDEntity> convertToItemEntityList(MUDEntity holder, String name) {
		return holder.getComponent(ContainerComponent.class).map(held -> matching(held, name)).orElse(List.of());
	}

	//-------------------------------------------------------------------
	public static List<MUDEntity> convertToItemEntityList(Location room, String name) {
		return matching(room.getItems(), name);
	}

	//-------------------------------------------------------------------
	private static List<MUDEntity> matching(List<MUDEntity> items, String name) {
		String wanted = CommandUtil.isIndexAll(name) ? CommandUtil.extractItemnameFromIndexedAll(name) : name;
		return items.stream().filter(item -> item.getName().equalsIgnoreCase(wanted)).toList();
	}

}
