/*
 * Holds the rows and column titles given to the constructor as a DefaultTableModel and refuses
 * every cell edit, so the table only shows values; setGggsProject stores a controller and a
 * formatter next to them.
 */
package de.jallalin.ggsc.view;

import de.jallalin.ggsc.controller.GgscProjectCon;
import de.jallalin.ggsc.utils.Frm;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Read-only table model of the power plant process tab.
 */
public class MyModellPowerPlant extends DefaultTableModel {

	private static final long serialVersionUID = 1L;
	private GgscProjectCon ggscProject;
	private Frm frm;

	public MyModellPowerPlant(Vector<? extends Vector> items, Vector<?> titels) {
		super(items, titels);
	}

	public void setGggsProject(GgscProjectCon ggscProject, Frm frm) {
		this.ggscProject = ggscProject;
		this.frm = frm;
	}

	/**
	 * Returning false for every row and column also keeps the JTable from opening a cell editor on
	 * a double-click.
	 */
	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}
}
