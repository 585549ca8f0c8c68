/*
 * Bundles the widgets of one input row: a name label, the input component, a note label, an
 * example label and a message label, plus a validity flag. The constructors centre the content of
 * a plain JTextField or a JComboBox and give it the description as tooltip; the four-argument
 * constructor also sets its editability. isFieldOk lets only editable plain JTextFields be
 * invalid, and the flag they report is set from outside through setFieldOk.
 */
package de.jallalin.ggsc.view;

import java.math.BigDecimal;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * This class represents the Componets of the text fields for the input section
 * 
 *
 */
public class InputTabFiled {
	private final JLabel name;
	private final JLabel note;
	private final JComponent field;
	private final JLabel example;
	private final JLabel message;
	/**
	 * Starts false in every constructor, so an editable text field counts as invalid until
	 * setFieldOk(true) is called.
	 */
	private boolean fieldOk;
	
	private BigDecimal exmapleNumber = new BigDecimal("0.0155");
	
	/**
	 * Used for JComboBox and JTextField fields without note and example
	 * @param deskription Deskription to this field
	 */
	InputTabFiled(String name, JComponent field, String deskription) {
		this.name = new JLabel(name);
		this.field = field;
		fieldOk = false;
		
		// The combo check uses instanceof, but the text field check needs the exact JTextField
		// class, so a subclass such as JFormattedTextField gets neither alignment nor tooltip; the
		// renderer cast expects the combo's renderer to be a JLabel, as the default renderer is.
		if(field instanceof JComboBox) {
			((JLabel) ((JComboBox)this.field).getRenderer()).setHorizontalAlignment(JLabel.CENTER);
			this.field.setToolTipText(deskription);		
		}
		else if(field.getClass().equals(JTextField.class)) {
			((JTextField)this.field).setHorizontalAlignment(JLabel.CENTER);
			this.field.setToolTipText(deskription);
		}

		this.note = new JLabel("");

		note.setHorizontalAlignment(JLabel.RIGHT);		
		this.example = new JLabel("");
		example.setHorizontalAlignment(JLabel.LEFT);

		message = new JLabel("");
	
	}
	/**
	 * Used for JTextfield and Jcombobox
	 * @param fieldeditable whether a JTextField may be edited
	 * @param deskription Deskription to this field
	 */
	InputTabFiled(String name, JComponent field, boolean fieldeditable, String deskription) {
		this.name = new JLabel(name);	
		this.field = field;
		fieldOk = false;

		this.note = new JLabel("");
		note.setHorizontalAlignment(JLabel.RIGHT);

		this.example = new JLabel("");
		example.setHorizontalAlignment(JLabel.LEFT);
		message = new JLabel("");
		// fieldeditable is applied only to a plain JTextField; a combo box keeps its own
		// editability.
		if(field.getClass().equals(JTextField.class)) {
			((JTextComponent)this.field).setEditable(fieldeditable);
			((JTextField)this.field).setHorizontalAlignment(JLabel.CENTER);
			this.field.setToolTipText(deskription);

		}
		else if(field instanceof JComboBox) {
			((JLabel) ((JComboBox)this.field).getRenderer()).setHorizontalAlignment(JLabel.CENTER);
			this.field.setToolTipText(deskription);	
		}

	}
	/**
	 * Note text sits right-aligned and example text left-aligned so the two frame the field
	 * between them.
	 */
	InputTabFiled(String name, JComponent field, String note, String example, String deskription) {
		this.name = new JLabel(name);
		this.field = field;
		this.note = new JLabel(note);		
		this.note.setHorizontalAlignment(JLabel.RIGHT);
		this.example = new JLabel(example);
		this.example.setHorizontalAlignment(JLabel.LEFT);
		this.message = new JLabel("");
		fieldOk = false;
		if(field.getClass().equals(JTextField.class)) {
			((JTextField)this.field).setHorizontalAlignment(JLabel.CENTER);
			this.field.setToolTipText(deskription);
		}
		else if(field instanceof JComboBox) {
			((JLabel) ((JComboBox)this.field).getRenderer()).setHorizontalAlignment(JLabel.CENTER);
			this.field.setToolTipText(deskription);	
		}
		
	}
	public JLabel getName() {
		return name;
	}
	public JLabel getNote() {
		return note;
	}
	public JComponent getField() {
		return field;
	}
	public JLabel getExample() {
		return example;
	}
	public JLabel getMessage() {
		return message;
	}
	public boolean isFieldOk() {
		// Only editable JTextFields need to be checked
		if(field.getClass().equals(JTextField.class) && ((JTextComponent)field).isEditable()) {
			// The match is on the label text, ignoring case, so renaming this label changes which
			// field may be left empty.
			if(name.getText().equalsIgnoreCase("Project name"))// Project name may be empty
				return true;
			return fieldOk;
		}
		// Combo boxes, non-editable text fields and any other component always count as valid.
		return true;
	}
	public void setFieldOk(boolean fieldOk) {
		this.fieldOk = fieldOk;
	}

}
