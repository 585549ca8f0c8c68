package de.jallalin.ggsc.view;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

/**
 * Lets a table cell be edited through a given combo box by passing it to DefaultCellEditor.
 */
public class MyComboBoxEditor extends DefaultCellEditor {

	private static final long serialVersionUID = 6743265327415273352L;
	
	
	public MyComboBoxEditor(JComboBox comboBox) {
		super(comboBox);
	}

}
