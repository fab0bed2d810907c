// Stand-in for the game server, not the real one (see README).
package com.renrifen.game;

import com.renrifen.ecs.Component;

/**
 * An item made from a template.
 */
public class ItemEntity extends MUDEntity {

	private final ItemTemplate template;

	//-------------------------------------------------------------------
	/**
	 * The item gets a copy of each template component, or the template's own where that is used
	 * by reference.
	 */
	public ItemEntity(ItemTemplate template) {
		super(template.getName(), template.getFlags());
		this.template = template;
		for (Component component : template.getComponents()) {
			addComponent(component.useByReference() ? component : component.makeCopyFrom());
		}
	}

	//-------------------------------------------------------------------
	@Override
	public ItemTemplate getTemplate() {
		return template;
	}

}
