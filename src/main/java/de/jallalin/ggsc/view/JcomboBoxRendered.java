package de.jallalin.ggsc.view;

import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * Combo box of the given items, rendered centred like the combo boxes of the input tab.
 */
public class JcomboBoxRendered<T> extends JComboBox<T> {

	private static final long serialVersionUID = 1L;

	public JcomboBoxRendered(T[] items) {
		// The cast relies on the default renderer being a JLabel.
		super(items);
		((JLabel) getRenderer()).setHorizontalAlignment(JLabel.CENTER);
	}
}
