/*
 * Resolves a drink command for one actor into a CookedActionResult by trying several readings of
 * the command in a fixed order. When both a liquid name and a container name are given, matching
 * liquid is sought inside containers in the room and then in the actor's inventory. Otherwise the
 * target is looked up in the inventory, where it may be a drinkable item or a liquid container,
 * and finally in the room. Helpers return an empty Optional to mean "try the next path" and a
 * present one to end the search with a drink or a message.
 */
package com.renrifen.consumables.actions.cooked;

import com.renrifen.action.cooked.CookedActionResult;
import com.renrifen.action.cooked.ParameterType;
import com.renrifen.action.raw.Echo;
import com.renrifen.behavior.Context;
import com.renrifen.commands.CommandUtil;
import com.renrifen.ecs.ContainerComponent;
import com.renrifen.equipment.actions.raw.ChangeEquipmentLocation;
import com.renrifen.game.ItemEntity;
import com.renrifen.game.MUDEntity;
import com.renrifen.game.StandardEntityFlag;
import com.renrifen.inventory.actions.cooked.Inventory;
import com.renrifen.inventory.actions.raw.ChangeItemLocation;
import com.renrifen.world.Location;

import java.util.List;
import java.util.Optional;

public class DrinkAction {

    private static final System.Logger logger = System.getLogger(DrinkAction.class.getPackageName());
    /**
     * Message keys for CookedActionResult and Echo; the actor, liquid and container names fill
     * their arguments.
     */
    private static final String CANNOT_DRINK = "command.drink.mess.notDrinkable.self";
    private static final String DRINK_SELF = "command.drink.mess.self";
    private static final String DRINK_SELF_CONTAINER = "command.drink.mess.self.container";
    private static final String DRINK_OTHER_CONTAINER = "command.drink.mess.other.container";
    private static final String DRINK_OTHER = "command.drink.mess.other";
    private static final String DRINK_LAST_SELF = "command.drink.mess.self.rest";
    private static final String DRINK_LAST_OTHER = "command.drink.mess.other.rest";
    private static final String EMPTY = "command.drink.mess.empty";
    private static final String NO_SUCH_TARGET = "command.drink.mess.nosuchtarget";
    private static final String NO_SUCH_CONTAINER = "command.drink.mess.nosuchcontainer";
    private static final String LIQUID_NOT_IN_CONTAINER = "command.drink.mess.liquidnotincontainer";
    private static final String NO_CONTAINER_FILLED_WITH = "command.drink.mess.nocontainerwith";

    /**
     * If the liquid-from-container path yields nothing, the call falls through to the plain
     * inventory and room searches with the same target name.
     */
    public static CookedActionResult drink(MUDEntity actor, Context context) {
        // Special: "drink <liquid> from <container>" or "drink <liquid> in <container>"
        if (hasContainerAndLiquidArgs(context)) {
            Optional<CookedActionResult> actionResult = drinkLiquidFromContainer(actor, context);
            if (actionResult.isPresent()) {
                return actionResult.get();
            }
        }

        // Search inventory for a matching item
        Optional<CookedActionResult> actionResult = drinkFromInventory(actor, context);
        if (actionResult.isPresent()) {
            return actionResult.get();
        }

        // Search room for a matching item
        actionResult = drinkFromContainerInRoom(actor, context);
        if (actionResult.isPresent()) {
            return actionResult.get();
        }

        // Error: Drink target not found in inventory or room
        return new CookedActionResult(NO_SUCH_TARGET, (String) context.get(ParameterType.TARGET_NAME));
    }

    /**
     * Only the first room match decides. A liquid container is handed to justDrinkFromContainer,
     * which searches the room again by the same name, and anything else is refused.
     */
    private static Optional<CookedActionResult> drinkFromContainerInRoom(MUDEntity actor, Context context) {
        String liquidContainerName = (String) context.get(ParameterType.TARGET_NAME);
        Location room = (Location) context.get(ParameterType.ROOM_CURRENT);

        // Cannot find drink in inventory. Look in room
        List<MUDEntity> toDrink = Inventory.convertToItemEntityList(room, liquidContainerName);
        if (!toDrink.isEmpty()) {
            MUDEntity container = toDrink.getFirst();
            if (container.getFlags().contains(StandardEntityFlag.LIQUID_CONTAINER)) {
                return justDrinkFromContainer(actor, context);
            } else {
                return Optional.of(new CookedActionResult(CANNOT_DRINK, container.getName()));
            }
        }
        // Error: Target of 'drink from' not found.
        return Optional.of(new CookedActionResult(NO_SUCH_CONTAINER, liquidContainerName));
    }

    /**
     * Returns empty only when the inventory has no item with the name, so the room search runs
     * only then; any match ends the search with either a drink or a refusal.
     */
    private static Optional<CookedActionResult> drinkFromInventory(MUDEntity actor, Context context) {
        String itemName = (String) context.get(ParameterType.TARGET_NAME);

        // look in inventory
        List<MUDEntity> toDrink = Inventory.convertToItemEntityList(actor, itemName);
        if (!toDrink.isEmpty()) {
            MUDEntity itemEntity = toDrink.getFirst();

            // Maybe it is a LIQUID_CONTAINER
            if (!itemEntity.hasFlags(StandardEntityFlag.DRINKABLE) && itemEntity.hasFlags(StandardEntityFlag.LIQUID_CONTAINER)) {
                // It is a liquid container itself. Extract liquid from it
                ContainerComponent itemsFromContainer = itemEntity.getComponent(ContainerComponent.class).orElseThrow();
                // A container with no contents, or whose own quantity is below one, counts as
                // empty before its contents are looked at; orElseThrow throws if the container has
                // no ContainerComponent.
                if (itemsFromContainer.isEmpty() || itemEntity.getQuantity() < 1) {
                    return Optional.of(new CookedActionResult(EMPTY, itemEntity.getName()));
                }
                // Only the first content item is tried. If it is not drinkable or yields nothing,
                // control falls to the DRINKABLE check below, which refuses the container because
                // it lacks that flag.
                ItemEntity liquidFromContainer = (ItemEntity) itemsFromContainer.getFirst();

                if (liquidFromContainer.hasFlags(StandardEntityFlag.DRINKABLE)) {
                    Optional<CookedActionResult> actionResult = drinkLiquidFromContainer(actor, itemEntity, liquidFromContainer);
                    if (actionResult.isPresent()) {
                        return actionResult;
                    }
                }
            }

            // Maybe it can be drinked (non liquid container)?
            if (itemEntity.getFlags().contains(StandardEntityFlag.DRINKABLE)) {
                // Items on this path always come from the inventory, so the last unit is removed
                // from the inventory.
                return Optional.of(drinkLiquid(itemEntity, actor, true));
            } else {
                return Optional.of(new CookedActionResult(CANNOT_DRINK, itemEntity.getName()));
            }
        }

        return Optional.empty();
    }

    /**
     * Looks up containers by CONTAINER_NAME in the room first, and in the actor's inventory only
     * when the room has none. It then searches each container for contents named by TARGET_NAME.
     */
    private static Optional<CookedActionResult> drinkLiquidFromContainer(MUDEntity actor, Context context) {
        String liquidName = (String) context.get(ParameterType.TARGET_NAME);
        Location room = (Location) context.get(ParameterType.ROOM_CURRENT);
        String containerName = (String) context.get(ParameterType.CONTAINER_NAME);

        // Pouches, bottles, canteens, ...
        List<MUDEntity> containerItems = Inventory.convertToItemEntityList(room, containerName);
        if (containerItems.isEmpty()) {
            List<MUDEntity> allFromInventory = ChangeEquipmentLocation.getAllFromInventory(actor, containerName);
            if (allFromInventory.isEmpty()) {
                // For an indexed "all" name, the message shows only the item name extracted from
                // it.
                String name = CommandUtil.isIndexAll(containerName) ? CommandUtil.extractItemnameFromIndexedAll(containerName) : containerName;
                return Optional.of(new CookedActionResult(NO_SUCH_CONTAINER, name));
            }
            containerItems = allFromInventory.stream().toList();
        }

        // We have a list of potential containers to drink from
        Optional<CookedActionResult> notInContainer = Optional.empty();
        // The first LIQUID_CONTAINER holding a matching liquid ends the loop: its first drinkable
        // match is drunk, and if none of its matches is drinkable the loop stops with
        // NO_CONTAINER_FILLED_WITH rather than trying the next container. Containers that have a
        // match but lack the flag are passed over without a message.
        for (MUDEntity container : containerItems) {
            // Search for liquids with a matching name
            List<MUDEntity> liquidInContainer = Inventory.convertToItemEntityList(container, liquidName);
            // A container without a matching liquid gives the error only when no later container
            // is drunk from.
            if (liquidInContainer.isEmpty()) {
                notInContainer = Optional.of(new CookedActionResult(LIQUID_NOT_IN_CONTAINER, liquidName, container.getName()));
                continue;
            }
            if (container.hasFlags(StandardEntityFlag.LIQUID_CONTAINER)) {
                for (MUDEntity liquidItem : liquidInContainer) {
                    Optional<CookedActionResult> drinkResult = drinkLiquidFromContainer(actor, container, liquidItem);
                    if (drinkResult.isPresent()) {
                        return drinkResult;
                    }
                }
                // The message uses the container name as typed, not the name of the container
                // found.
                return Optional.of(new CookedActionResult(NO_CONTAINER_FILLED_WITH, containerName, liquidName));
            }
        }
        
        // Empty when every container was passed over, which sends drink on to the inventory
        // search.
        return notInContainer;
    }
    
    /**
     * Handles a bare drink on a room item. It walks every room match, skips those without the flag
     * or without contents, and tries the first content item of each until one succeeds; it returns
     * empty when none does.
     */
    private static Optional<CookedActionResult> justDrinkFromContainer(MUDEntity actor, Context context) {
        String containerName = (String) context.get(ParameterType.TARGET_NAME);
        Location room = (Location) context.get(ParameterType.ROOM_CURRENT);

        List<MUDEntity> containerItems = Inventory.convertToItemEntityList(room, containerName);
        if (containerItems.isEmpty()) {
        	String name = CommandUtil.isIndexAll(containerName) ? CommandUtil.extractItemnameFromIndexedAll(containerName) : containerName;
            return Optional.of(new CookedActionResult(NO_SUCH_CONTAINER, name));
        }
        
        for (MUDEntity container : containerItems) {
            if (container.hasFlags(StandardEntityFlag.LIQUID_CONTAINER)) {
            	ContainerComponent inventory = container.getComponent(ContainerComponent.class).orElse(null);
            	if (inventory==null || inventory.isEmpty())
            		continue;
                ItemEntity liquidInContainer = (ItemEntity) inventory.getFirst();
                Optional<CookedActionResult> actionResult = drinkLiquidFromContainer(actor, container, liquidInContainer);
                if (actionResult.isPresent()) {
                    return actionResult;
                }
            }
        }
        return Optional.empty();
    }

    /**
     * Empty means the liquid is not drinkable, which lets callers try another liquid or container;
     * the success result is named with the actor rather than the item.
     */
    private static Optional<CookedActionResult> drinkLiquidFromContainer(MUDEntity actor, MUDEntity container, MUDEntity liquidItem) {
        CookedActionResult result = new CookedActionResult(true, "drink", actor.getName());
        if (!liquidItem.hasFlags(StandardEntityFlag.DRINKABLE)) {
            return Optional.empty();
        }
        // The sips are the liquid's own quantity. The last sip leaves the container empty.
        if (liquidItem.getQuantity() > 1) {
            liquidItem.setQuantity(liquidItem.getQuantity() - 1);
            addEchoes(result, DRINK_SELF_CONTAINER, DRINK_OTHER_CONTAINER, actor, liquidItem.getName(), container.getName());
        } else if (liquidItem.getQuantity() == 1) {
            ChangeItemLocation location = new ChangeItemLocation(liquidItem);
            // The lambda removes the liquid from the container's inventory rather than the
            // actor's, so only the liquid goes and the container itself is kept.
            result.add((character, ctx) -> location.removeFromInventory(container, ctx));
            addEchoes(result, DRINK_LAST_SELF, DRINK_LAST_OTHER, actor, liquidItem.getName(), container.getName());
        } else {
            // A liquid quantity below one returns the empty message with no steps.
            return Optional.of(new CookedActionResult(EMPTY, container.getName()));
        }
    	return Optional.of(result);
    }

    /**
     * The actor hears the texts without the own name, which the others hear first.
     */
    private static void addEchoes(CookedActionResult result, String selfKey, String otherKey, MUDEntity actor, Object... names) {
        // Example: names ("water", "flask") reach the actor as they are, while others get (actor
        // name, "water", "flask"), so the other-key texts expect one extra leading argument.
        Echo selfEcho = new Echo(selfKey, names);
        result.add(selfEcho::sendSelf);
        Object[] otherArgs = new Object[names.length + 1];
        otherArgs[0] = actor.getName();
        System.arraycopy(names, 0, otherArgs, 1, names.length);
        Echo otherEcho = new Echo(otherKey, otherArgs);
        result.add(otherEcho::sendOthers);
    }

    private static boolean hasContainerAndLiquidArgs(Context context) {
        String liquidName = (String) context.get(ParameterType.TARGET_NAME);
        String containerName = (String) context.get(ParameterType.CONTAINER_NAME);

        // Both names must be non-null and non-empty before the liquid-from-container path is
        // tried.
        return (containerName != null && !containerName.isEmpty() && liquidName != null && !liquidName.isEmpty());
    }

    /**
     * Unlike the container helper, this counts the item's own quantity. A quantity below one
     * returns the empty message without echoes; otherwise the echoes follow the decrement or the
     * queued removal.
     */
    private static CookedActionResult drinkLiquid(MUDEntity itemEntity, MUDEntity actor, boolean fromInventory) {
        CookedActionResult result = new CookedActionResult(true, "drink", itemEntity.getName());
        if (itemEntity.getQuantity() > 1) {
            itemEntity.setQuantity(itemEntity.getQuantity() - 1);
        } else if (itemEntity.getQuantity() == 1) {
            // The last unit removes the item from where it was found.
            ChangeItemLocation location = new ChangeItemLocation(itemEntity);
            result.add(fromInventory ? location::removeFromInventory : location::removeFromRoom);
        } else {
            return new CookedActionResult(EMPTY, itemEntity.getName());
        }
        addEchoes(result, DRINK_SELF, DRINK_OTHER, actor, itemEntity.getName());
        return result;
    }

}
