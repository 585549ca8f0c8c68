package de.jallalin.ggsc.view;

import de.jallalin.ggsc.controller.GgscProjectCon;

/**
 * Table model for the planning / reserves costs; same seven columns as CapexModell.
 */
class Capex_Modell extends CapexModell {

	private static final long serialVersionUID = 1L;

	/**
	 * Adds nothing, so the two cost tables differ only by type.
	 */
	public Capex_Modell(GgscProjectCon ggscProjectCon) {
		super(ggscProjectCon);
	}
}
