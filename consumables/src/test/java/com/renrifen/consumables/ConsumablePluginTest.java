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
import com.renrifen.world.Location;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Typed lines through the server's CommandManager, with the plug-in loaded as the server loads it.
 */
class ConsumablePluginTest {

	private final MUD mud = new MUD();
	private final Location room = new Location();
	private final MUDEntity player = new MUDEntity("Alice").addComponent(new ContainerComponent());
	private final List<String> playerHears = new ArrayList<>();
	private final List<String> otherHears = new ArrayList<>();

	//-------------------------------------------------------------------
	@BeforeEach
	void enterRoom() {
		MUDEntity other = new MUDEntity("Bob");
		player.setOutput(playerHears::add);
		other.setOutput(otherHears::add);
		room.enter(player);
		room.enter(other);
	}

	//-------------------------------------------------------------------
	/** An item built as the server builds it, with the component created by its registered name. */
	private static ItemEntity item(String name, Integer quantity) {
		List<Component> components = new ArrayList<>();
		if (quantity != null) {
			Consumable consumable = (Consumable) ComponentSupplier.create("consumable");
			consumable.setQuantity(quantity);
			components.add(consumable);
		}
		return new ItemEntity(new ItemTemplate(name, components));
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

		type("eat bread", "eat bread", "eat bread", "eat bread", "eat apple");

		assertEquals(List.of("You eat a piece of the bread.", "You eat a piece of the bread.",
				"You eat the last piece of the bread.", "You find nothing called \"bread\" to eat.",
				"You eat the apple."), playerHears);
		assertEquals(List.of("Alice eats a piece of the bread.", "Alice eats a piece of the bread.",
				"Alice eats the last piece of the bread.", "Alice eats the apple."), otherHears);
		assertTrue(room.getItems().isEmpty());
		assertTrue(carried.isEmpty());
	}

	//-------------------------------------------------------------------
	@Test
	void eatWhatCannotBeEaten() {
		room.getItems().add(item("rock", null));

		type("eat rock", "eat");

		assertEquals(List.of("You cannot eat the rock.", "You find nothing called \"\" to eat."), playerHears);
		assertEquals(List.of(), otherHears);
	}

}
