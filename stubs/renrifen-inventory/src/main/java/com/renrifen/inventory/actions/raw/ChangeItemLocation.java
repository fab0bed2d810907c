// Stand-in for the game server, not the real one (see README).
package com.renrifen.inventory.actions.raw;

import com.renrifen.action.cooked.ParameterType;
import com.renrifen.behavior.Context;
import com.renrifen.ecs.ContainerComponent;
import com.renrifen.game.MUDEntity;
import com.renrifen.world.Location;

/**
 * Steps that take an item away from where it is.
 */
public class ChangeItemLocation {

	private final MUDEntity item;

	//-------------------------------------------------------------------
	public ChangeItemLocation(MUDEntity item) {
		this.item = item;
	}

	//-------------------------------------------------------------------
	public void removeFromInventory(MUDEntity actor, Context context) {
		actor.getComponent(ContainerComponent.class).ifPresent(held -> held.remove(item));
	}

	//-------------------------------------------------------------------
	public void removeFromRoom(MUDEntity actor, Context context) {
		((Location) context.get(ParameterType.ROOM_CURRENT)).getItems().remove(item);
	}

}
