// Stand-in for the game server, not the real one (see README).
package com.renrifen.equipment.actions.raw;

import com.renrifen.game.MUDEntity;
import com.renrifen.inventory.actions.cooked.Inventory;

import java.util.List;

public class ChangeEquipmentLocation {

	//-------------------------------------------------------------------
	/**
	 * @return the items the character carries that match the name
	 */
	public static List<MUDEntity> getAllFromInventory(MUDEntity character, String name) {
		return Inventory.convertToItemEntityList(character, name);
	}

}
