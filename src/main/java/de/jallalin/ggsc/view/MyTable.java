/*
 * Returns JTable's editorComp, the component of the cell being edited, instead of preparing the
 * renderer.
 */
package de.jallalin.ggsc.view;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class MyTable extends JTable {
	private static final long serialVersionUID = 1L;
	public Component prepareRenderer(TableCellRenderer renderer, int row,int column) {
		return editorComp;
	}
}
