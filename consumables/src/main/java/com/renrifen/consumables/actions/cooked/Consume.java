/*
 * Carries out eating or drinking of a named item for one actor and returns a CookedActionResult
 * holding message keys and deferred steps instead of acting directly. Both public entry points
 * share one search: the actor's inventory first, then the current room, using only the first
 * match. In both modes the found item must carry the EDIBLE flag, or a refusal keyed by mode comes
 * back. Consuming lowers the entity's own quantity or queues its removal from where it was found.
 */
package com.renrifen.consumables.actions.cooked;

import com.renrifen.action.cooked.CookedActionResult;
import com.renrifen.action.cooked.ParameterType;
import com.renrifen.action.raw.Echo;
import com.renrifen.behavior.Context;
import com.renrifen.consumables.ecs.Consumable;
import com.renrifen.game.MUDEntity;
import com.renrifen.game.StandardEntityFlag;
import com.renrifen.inventory.actions.cooked.Inventory;
import com.renrifen.inventory.actions.raw.ChangeItemLocation;
import com.renrifen.world.Location;

import java.util.List;

public class Consume {

	private static final System.Logger logger = System.getLogger(Consume.class.getPackageName());

	/**
	 * Message keys handed to CookedActionResult and Echo, with item and actor names as their
	 * arguments.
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

	public static CookedActionResult eat(MUDEntity actor, Context context) {
		return consume(actor, context, ConsumeType.EAT);
	}

	public static CookedActionResult drink(MUDEntity actor, Context context) {
		return consume(actor, context, ConsumeType.DRINK);
	}

	/**
	 * An inventory match wins even when it is not edible, because the room is searched only when
	 * the inventory has no match at all; the final NO_SUCH_TARGET result is reached only when
	 * neither place matches the name.
	 */
	private static CookedActionResult consume(MUDEntity actor, Context context, ConsumeType type) {
		String itemName = (String) context.get(ParameterType.TARGET_NAME);
		Location room = (Location) context.get(ParameterType.ROOM_CURRENT);

		// look in inventory
		List<MUDEntity> toConsume = Inventory.convertToItemEntityList(actor, itemName);
		if (!toConsume.isEmpty()) {
			MUDEntity itemEntity = toConsume.getFirst();
			if (itemEntity.getFlags().contains(StandardEntityFlag.EDIBLE)) {
				return consumeItem(itemEntity, actor, type, true);
			} else {
				String msg = type == ConsumeType.EAT ? CANNOT_EAT : CANNOT_DRINK;
				return new CookedActionResult(msg, itemEntity.getName());
			}
		} else {
			// look in room
			toConsume = Inventory.convertToItemEntityList(room, itemName);
			if (!toConsume.isEmpty()) {
				MUDEntity itemEntity = toConsume.getFirst();
				if (itemEntity.getFlags().contains(StandardEntityFlag.EDIBLE)) {
					return consumeItem(itemEntity, actor, type, false);
				} else {
					String msg = type == ConsumeType.EAT ? CANNOT_EAT : CANNOT_DRINK;
					return new CookedActionResult(msg, itemEntity.getName());
				}
			}
		}

		// Cannot find item
		return new CookedActionResult(NO_SUCH_TARGET, itemName);
	}

	/**
	 * fromInventory decides which removal step is queued when the last unit goes, so the item
	 * leaves the place it was found in.
	 */
	private static CookedActionResult consumeItem(MUDEntity itemEntity, MUDEntity actor, ConsumeType type,
			boolean fromInventory) {
		// Success result named after the mode, EAT or DRINK, together with the item name.
		CookedActionResult result = new CookedActionResult(true, type.name(), itemEntity.getName());
		
		Consumable full = (Consumable) itemEntity.getTemplate().getComponent(Consumable.class);
		Consumable remain = itemEntity.getComponent(Consumable.class).get();
		// The count here is the entity's own quantity: with 3 units the item stays at 2, and the
		// actor and bystanders get the piece messages.
		if (itemEntity.getQuantity()>1) {
			itemEntity.setQuantity(itemEntity.getQuantity() - 1);
			// Still pieces left
			Echo selfEcho = new Echo(EAT_PIECE_SELF, itemEntity.getName());
			result.add(selfEcho::sendSelf);
			Echo otherEcho = new Echo(EAT_PIECE_OTHER, actor.getName(), itemEntity.getName());
			result.add(otherEcho::sendOthers);
		} else if (itemEntity.getQuantity()==1) {
			// Remove item from inventory / room
			if (fromInventory) {
				ChangeItemLocation location = new ChangeItemLocation(itemEntity);
				result.add(location::removeFromInventory);
			} else {
				ChangeItemLocation location = new ChangeItemLocation(itemEntity);
				result.add(location::removeFromRoom);
			}
			
			logger.log(System.Logger.Level.WARNING, "ToDo: Repair consumable");
		} else {
			// With a quantity below one, drinking returns the empty message with no steps, while
			// eating replaces the result with a plain text line and still queues removal of the
			// item.
			if (type==ConsumeType.DRINK) {
				return new CookedActionResult(EMPTY, itemEntity, actor);
			}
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

	private enum ConsumeType {
		EAT,
		DRINK
	}
}
