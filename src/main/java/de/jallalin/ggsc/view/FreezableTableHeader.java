package de.jallalin.ggsc.view;

import javax.swing.table.JTableHeader;

/**
 * Table header of the profit and loss statement; no behaviour of its own.
 */
public class FreezableTableHeader extends JTableHeader {

	/**
	 * JTableHeader is Serializable; the id is fixed at 1.
	 */
	private static final long serialVersionUID = 1L;
}
