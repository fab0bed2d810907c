/*
 * Resolves an eat command for one actor into a CookedActionResult of message keys and deferred
 * steps. The target is sought in the actor's inventory and then in the current room, and only the
 * first match is used; it counts as food only if it carries a Consumable component. Eating lowers
 * the piece count kept on that component. The last piece queues removal of the item from where it
 * was found, with a message chosen by the template's piece count.
 */
package com.renrifen.consumables.actions.cooked;

import com.renrifen.action.cooked.CookedActionResult;
import com.renrifen.action.cooked.ParameterType;
import com.renrifen.action.raw.Echo;
import com.renrifen.behavior.Context;
import com.renrifen.consumables.ecs.Consumable;
import com.renrifen.game.MUDEntity;
import com.renrifen.inventory.actions.cooked.Inventory;
import com.renrifen.inventory.actions.raw.ChangeItemLocation;
import com.renrifen.world.Location;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class EatAction {

	private static final System.Logger logger = System.getLogger(EatAction.class.getPackageName());

	/**
	 * Message keys for CookedActionResult and Echo, filled with item and actor names.
	 */
	private static final String CANNOT_EAT = "command.eat.mess.notedible.self";
	private static final String CANNOT_DRINK = "command.drink.mess.notDrinkable.self";
	private static final String EAT_PIECE_SELF = "command.eat.piece.mess.self";
	private static final String EAT_PIECE_OTHER = "command.eat.piece.mess.other";
	private static final String EAT_SELF = "command.eat.mess.self";
	private static final String EAT_LAST_SELF = "command.eat.last.mess.self";
	private static final String EAT_OTHER = "command.eat.mess.other";
	private static final String EAT_LAST_OTHER = "command.eat.last.mess.other";
	private static final String EMPTY = "command.drink.mess.empty";
	private static final String NO_SUCH_TARGET = "command.eat.mess.nosuchtarget";

	/**
	 * An inventory match is never passed over for a room item, even when it has no Consumable
	 * component; the NO_SUCH_TARGET result comes only when neither place has an item with the
	 * name.
	 */
	public static CookedActionResult eat(MUDEntity actor, Context context) {
		String itemName = (String) context.get(ParameterType.TARGET_NAME);
		Location room = (Location) context.get(ParameterType.ROOM_CURRENT);

		// look in inventory
		List<MUDEntity> toConsume = Inventory.convertToItemEntityList(actor, itemName);
		if (!toConsume.isEmpty()) {
			MUDEntity itemEntity = toConsume.getFirst();
			Optional<Consumable> consumable = itemEntity.getComponent(Consumable.class);
			if (consumable.isPresent()) {
				return eatItem(itemEntity, actor, true);
			} else {
				return new CookedActionResult(CANNOT_EAT, itemEntity.getName());
			}
		} else {
			// look in room
			toConsume = Inventory.convertToItemEntityList(room, itemName);
			if (!toConsume.isEmpty()) {
				MUDEntity itemEntity = toConsume.getFirst();
				Optional<Consumable> consumable = itemEntity.getComponent(Consumable.class);
				if (consumable.isPresent()) {
					return eatItem(itemEntity, actor, false);
				} else {
					return new CookedActionResult(CANNOT_EAT, itemEntity.getName());
				}
			}
		}

		// Cannot find item
		return new CookedActionResult(NO_SUCH_TARGET, itemName);
	}

	/**
	 * fromInventory decides whether the final piece is removed from the inventory or from the
	 * room.
	 */
	private static CookedActionResult eatItem(MUDEntity itemEntity, MUDEntity actor, boolean fromInventory) {
		CookedActionResult result = new CookedActionResult(true, "eat", itemEntity.getName());
		logger.log(System.Logger.Level.WARNING, "ToDo: Repair eatItem");
		
		Consumable consumable = itemEntity.getComponent(Consumable.class).get();
		// With more than one piece left, one piece is eaten and the item stays. For example, 4
		// pieces become 3. A quantity that is not set counts as a single piece.
		int pieces = Objects.requireNonNullElse(consumable.getQuantity(), 1);
		if (pieces > 1) {
			// The count lives on the item's Consumable component, so the entity's own quantity is
			// left as it is.
			consumable.setQuantity(consumable.getQuantity() - 1);
			// Still pieces left
			Echo selfEcho = new Echo(EAT_PIECE_SELF, itemEntity.getName());
			result.add(selfEcho::sendSelf);
			Echo otherEcho = new Echo(EAT_PIECE_OTHER, actor.getName(), itemEntity.getName());
			result.add(otherEcho::sendOthers);
		} else if (pieces==1) {
			// Remove item from inventory / room
			if (fromInventory) {
				ChangeItemLocation location = new ChangeItemLocation(itemEntity);
				result.add(location::removeFromInventory);
			} else {
				ChangeItemLocation location = new ChangeItemLocation(itemEntity);
				result.add(location::removeFromRoom);
			}
			// The template's Consumable quantity separates items made of several pieces from
			// single ones. A template count of 5 with 1 piece left picks the "last piece"
			// messages, while a count of 1 or no count picks the plain eat messages.
			Integer capacity =  ((Consumable)itemEntity.getTemplate().getComponent(Consumable.class)).getQuantity();
			if (capacity != null && capacity > 1) {
				Echo selfEcho = new Echo(EAT_LAST_SELF, itemEntity.getName());
				result.add(selfEcho::sendSelf);
				Echo otherEcho = new Echo(EAT_LAST_OTHER, actor.getName(), itemEntity.getName());
				result.add(otherEcho::sendOthers);
			} else {
				Echo selfEcho = new Echo(EAT_SELF, itemEntity.getName());
				result.add(selfEcho::sendSelf);
				Echo otherEcho = new Echo(EAT_OTHER, actor.getName(), itemEntity.getName());
				result.add(otherEcho::sendOthers);
			}
		} else {
			// A piece count below one replaces the success result with a plain text line and still
			// queues the item's removal, without echoes.
			result = new CookedActionResult("error - no piece left to eat from " + itemEntity);
			if (fromInventory) {
				ChangeItemLocation location = new ChangeItemLocation(itemEntity);
				result.add(location::removeFromInventory);
			} else {
				ChangeItemLocation location = new ChangeItemLocation(itemEntity);
				result.add(location::removeFromRoom);
			}
		}
		
		return result;
	}

}
