// Stand-in for the game server's start, not the real one (see README).
package com.renrifen.start;

import com.renrifen.MUD;
import com.renrifen.consumables.ecs.Consumable;
import com.renrifen.ecs.Component;
import com.renrifen.ecs.ComponentSupplier;
import com.renrifen.ecs.ContainerComponent;
import com.renrifen.game.ItemEntity;
import com.renrifen.game.ItemTemplate;
import com.renrifen.game.MUDEntity;
import com.renrifen.game.StandardEntityFlag;
import com.renrifen.world.Location;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * One room with a player and one more character. Each line of standard input is the player's
 * typed command.
 */
public class Start {

	//-------------------------------------------------------------------
	public static void main(String[] args) throws IOException {
		MUD mud = new MUD();
		Location room = new Location();
		MUDEntity player = new MUDEntity("Alice").addComponent(new ContainerComponent());
		MUDEntity other = new MUDEntity("Bob");
		player.setOutput(System.out::println);
		other.setOutput(text -> System.out.println(other.getName() + ": " + text));
		room.enter(player);
		room.enter(other);
		room.getItems().addAll(List.of(item("bread", 3), item("apple", 1), item("rock", null),
				container("fountain", liquid("water", 3)), container("barrel")));
		player.getComponent(ContainerComponent.class).orElseThrow()
				.addAll(List.of(container("bottle", liquid("wine", 2)), liquid("potion", 1), item("cheese", 2)));

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			mud.getCommandManager().execute(player, line);
		}
	}

	//-------------------------------------------------------------------
	/** With that many pieces in a component built by its registered name, or none for null. */
	private static MUDEntity item(String name, Integer pieces) {
		List<Component> components = List.of();
		if (pieces != null) {
			Consumable consumable = (Consumable) ComponentSupplier.create("consumable");
			consumable.setQuantity(pieces);
			components = List.of(consumable);
		}
		return new ItemEntity(new ItemTemplate(name, components));
	}

	//-------------------------------------------------------------------
	private static MUDEntity liquid(String name, int sips) {
		MUDEntity liquid = new ItemEntity(new ItemTemplate(name, List.of(), StandardEntityFlag.DRINKABLE));
		liquid.setQuantity(sips);
		return liquid;
	}

	//-------------------------------------------------------------------
	private static MUDEntity container(String name, MUDEntity... liquids) {
		ContainerComponent content = new ContainerComponent();
		content.addAll(List.of(liquids));
		return new ItemEntity(new ItemTemplate(name, List.of(), StandardEntityFlag.LIQUID_CONTAINER)).addComponent(content);
	}

}
