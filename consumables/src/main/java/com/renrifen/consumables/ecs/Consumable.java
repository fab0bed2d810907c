/*
 * Component storing an item's quantity and edible-or-drinkable type as persisted attributes,
 * copied by value through two identical copy methods.
 */
package com.renrifen.consumables.ecs;

import com.renrifen.ecs.Component;

import lombok.Getter;
import lombok.Setter;

import org.prelle.simplepersist.Attribute;

/**
 * A Consumable is an item that can be consumed, eg. eaten or drunk.
 */
public class Consumable implements Component {

	public enum Type {
		EDIBLE,
		DRINKABLE
	}

	@Getter @Setter @Attribute
	private Integer quantity;
	@Getter @Setter @Attribute
	private Type type;

	@Override
	public boolean useByReference() {
		return false;
	}
	
	@Override
	public Component makeCopyFrom() {
		Consumable ret = new Consumable();
		// Unset fields stay null in the copy; Integer and enum values are immutable, so sharing
		// them is harmless.
		if (quantity!=null) ret.quantity = quantity;
		if (type!=null) ret.type = type;
		return ret;
	}

	@Override
	public Consumable clone() {
		Consumable ret = new Consumable();
		if (quantity!=null) ret.quantity = quantity;
		if (type!=null) ret.type = type;
		return ret;
	}

}
