/*
 * Runs the consumables commands end to end. Each test puts items in the room or in the player's
 * inventory, types lines through the command manager and compares the texts each character
 * received. The player's texts fill playerHears and the other character's texts fill otherHears,
 * so a test checks both the actor's messages and what onlookers are told. JUnit makes a new
 * instance for each test, so every field starts fresh.
 */
package com.renrifen.consumables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renrifen.MUD;
import com.renrifen.RenriFenPlugin;
import com.renrifen.consumables.commands.DrinkCommand;
import com.renrifen.consumables.commands.EatCommand;
import com.renrifen.consumables.ecs.Consumable;
import com.renrifen.ecs.Component;
import com.renrifen.ecs.ComponentSupplier;
import com.renrifen.ecs.ContainerComponent;
import com.renrifen.game.ItemEntity;
import com.renrifen.game.ItemTemplate;
import com.renrifen.game.MUDEntity;
import com.renrifen.game.StandardEntityFlag;
import com.renrifen.world.Location;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Typed lines through the server's CommandManager, with the plug-in loaded as the server loads it.
 */
class ConsumablePluginTest {

	/**
	 * This is built with each test instance, so plug-in initialization runs again for every test.
	 */
	private final MUD mud = new MUD();
	private final Location room = new Location();
	/**
	 * Only the player gets a ContainerComponent, the inventory that the carried-item tests fetch
	 * and fill.
	 */
	private final MUDEntity player = new MUDEntity("Alice").addComponent(new ContainerComponent());
	private final List<String> playerHears = new ArrayList<>();
	private final List<String> otherHears = new ArrayList<>();

	//-------------------------------------------------------------------
	@BeforeEach
	void enterRoom() {
		MUDEntity other = new MUDEntity("Bob");
		player.setOutput(playerHears::add);
		other.setOutput(otherHears::add);
		// Entering sets each character's location, which the command manager passes to actions as
		// the current room. Messages to onlookers reach the other character through that room.
		room.enter(player);
		room.enter(other);
	}

	//-------------------------------------------------------------------
	/** An item built as the server builds it, with the component created by its registered name. */
	private static ItemEntity item(String name, Integer quantity, StandardEntityFlag... flags) {
		List<Component> components = new ArrayList<>();
		// Null gives no Consumable at all, which makes an item like the rock that cannot be eaten.
		// A number becomes its count of pieces.
		if (quantity != null) {
			// The component is created by the name the plug-in registers, so this also checks that
			// registration.
			Consumable consumable = (Consumable) ComponentSupplier.create("consumable");
			consumable.setQuantity(quantity);
			components.add(consumable);
		}
		return new ItemEntity(new ItemTemplate(name, components, flags));
	}

	//-------------------------------------------------------------------
	/** A liquid container holding the given drinkable liquid with that many sips. */
	private static ItemEntity container(String name, String liquid, int sips) {
		// The liquid is an item of its own with no Consumable, and its sips are the entity's
		// quantity.
		ItemEntity drinkable = item(liquid, null, StandardEntityFlag.DRINKABLE);
		drinkable.setQuantity(sips);
		ItemEntity container = item(name, null, StandardEntityFlag.LIQUID_CONTAINER);
		// The filled contents are added to the item, not to the template, because
		// ContainerComponent.makeCopyFrom gives each new item an empty container.
		ContainerComponent content = new ContainerComponent();
		content.add(drinkable);
		container.addComponent(content);
		return container;
	}

	//-------------------------------------------------------------------
	private void type(String... lines) {
		for (String line : lines) {
			mud.getCommandManager().execute(player, line);
		}
	}

	//-------------------------------------------------------------------
	@Test
	void serverLoadsThePlugin() {
		// This expects exactly one plug-in, so any other plug-in found by ServiceLoader fails
		// here.
		assertEquals(List.of("consumables"), mud.getPlugins().stream().map(RenriFenPlugin::getId).toList());
		assertInstanceOf(Consumable.class, ComponentSupplier.create("consumable"));
		assertInstanceOf(EatCommand.class, mud.getCommandManager().getCommand("eat"));
		assertInstanceOf(DrinkCommand.class, mud.getCommandManager().getCommand("drink"));
	}

	//-------------------------------------------------------------------
	@Test
	void eatPiecesFromTheRoomAndAWholeCarriedItem() {
		room.getItems().add(item("bread", 3));
		ContainerComponent carried = player.getComponent(ContainerComponent.class).orElseThrow();
		carried.add(item("apple", 1));
		// The pear's Consumable is built directly with no quantity set, and the test expects it to
		// be eaten in one go.
		carried.add(new ItemEntity(new ItemTemplate("pear", List.of(new Consumable()))));

		// The bread has three pieces. Two bites leave one, and the third takes the last piece and
		// removes the bread, so the fourth finds nothing.
		type("eat bread", "eat bread", "eat bread", "eat bread", "eat apple", "eat pear");

		assertEquals(List.of("You eat a piece of the bread.", "You eat a piece of the bread.",
				"You eat the last piece of the bread.", "You find nothing called \"bread\" to eat.",
				"You eat the apple.", "You eat the pear."), playerHears);
		// The failed fourth attempt is not echoed, so the onlooker hears five lines to the
		// player's six.
		assertEquals(List.of("Alice eats a piece of the bread.", "Alice eats a piece of the bread.",
				"Alice eats the last piece of the bread.", "Alice eats the apple.", "Alice eats the pear."), otherHears);
		assertTrue(room.getItems().isEmpty());
		assertTrue(carried.isEmpty());
	}

	//-------------------------------------------------------------------
	@Test
	void eatWhatCannotBeEaten() {
		room.getItems().add(item("rock", null));

		// A bare "eat" passes empty arguments, hence the empty quoted name below.
		type("eat rock", "eat");

		assertEquals(List.of("You cannot eat the rock.", "You find nothing called \"\" to eat."), playerHears);
		assertEquals(List.of(), otherHears);
	}

	//-------------------------------------------------------------------
	@Test
	void drinkACarriedItemAndACarriedContainer() {
		ContainerComponent carried = player.getComponent(ContainerComponent.class).orElseThrow();
		ItemEntity potion = item("potion", null, StandardEntityFlag.DRINKABLE);
		potion.setQuantity(2);
		carried.add(potion);
		carried.add(container("bottle", "wine", 2));

		// The potion has two sips, so two drinks use it up and remove it, and the third finds
		// none. The two-sip bottle gives "some", then "the rest", then reports that it is empty.
		type("drink potion", "drink potion", "drink potion", "drink bottle", "drink bottle", "drink bottle");

		assertEquals(List.of("You drink the potion.", "You drink the potion.",
				"You find no potion to drink from.", "You drink some wine from the bottle.",
				"You drink the rest of the wine from the bottle.", "The bottle is empty."), playerHears);
		assertEquals("Alice drinks the rest of the wine from the bottle.", otherHears.getLast());
		// Only the empty bottle is left in the inventory.
		assertEquals(1, carried.size());
	}

	//-------------------------------------------------------------------
	@Test
	void drinkFromAContainerInTheRoom() {
		room.getItems().add(container("fountain", "water", 3));

		// Two drinks from three sips leave one, so both messages say "some" rather than "the
		// rest".
		type("drink fountain", "drink fountain");

		assertEquals(List.of("You drink some water from the fountain.", "You drink some water from the fountain."), playerHears);
		assertEquals(List.of("Alice drinks some water from the fountain.", "Alice drinks some water from the fountain."), otherHears);
	}

	//-------------------------------------------------------------------
	@Test
	void drinkALiquidFromANamedContainer() {
		room.getItems().add(container("fountain", "water", 3));

		// Both "from" and "in" select the container, and the third drink takes the last of three
		// sips.
		type("drink water from fountain", "drink water in fountain", "drink water from fountain");

		assertEquals(List.of("You drink some water from the fountain.", "You drink some water from the fountain.",
				"You drink the rest of the water from the fountain."), playerHears);
		assertEquals("Alice drinks the rest of the water from the fountain.", otherHears.getLast());
	}

	//-------------------------------------------------------------------
	@Test
	void drinkMistakes() {
		room.getItems().add(container("fountain", "water", 3));
		room.getItems().add(item("bread", 3));
		room.getItems().add(item("barrel", null, StandardEntityFlag.LIQUID_CONTAINER).addComponent(new ContainerComponent()));

		// The lines try, in order, a liquid the fountain lacks, a missing container, the same
		// container by its "all." form, food without the drinkable flag, and a liquid container
		// that never held anything. The "all." form shows in the message without its prefix.
		type("drink wine from fountain", "drink water from cup", "drink water from all.cup", "drink bread", "drink barrel");

		assertEquals(List.of("There is no wine in the fountain.", "You find no cup to drink from.",
				"You find no cup to drink from.", "You cannot drink the bread.",
				"You find nothing called \"barrel\" to drink."), playerHears);
		assertEquals(List.of(), otherHears);
	}

}
