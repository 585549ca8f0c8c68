package de.jallalin.ggsc.utils;

import java.text.DecimalFormat;
import java.text.Format;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Die Klasse ermoeglicht die Formatierung der Tabellen auf einem Format. 
 * Erbe von DefaultTableCellRenderer.
 */
public class CellFormater extends DefaultTableCellRenderer {
	/**
	 * Die Longe, um die Klasse mit anderen Objekte zu identifizieren. 
	 */
	private static final long serialVersionUID = -9102567524324613395L;
	/**
	 * Das Objekt von Format wird verwendet um die Werte darzustellen.
	 */
	private Format formatter;
	private DecimalFormat form;

	/**
	 * Konstruktor mit dem Parameter Objekt der Klasse Format.
	 * Der Konstruktor prueft den Parameter auf null.
	 * @param formatter
	 */
	public CellFormater(Format formatter) {

		// Rejecting null here means setValue never has to check the formatter.
		if (formatter == null) {
			throw new NullPointerException();
		}

		this.formatter = formatter;
		this.form = new DecimalFormat();
	}

	@Override
	protected void setValue(Object obj) {
		// A null cell shows as empty. Format.format throws IllegalArgumentException for a value
		// type the formatter cannot handle.
		setText((obj == null) ? "" : formatter.format(obj));
	}

}
