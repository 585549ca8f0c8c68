/*
 * Checks the input tab's field validation. A value that fails the check turns the field red and
 * gets a message ending in the reason, and a corrected value turns it black with an empty message.
 * Calculate with any failing field shows "Please set and check all fileds" and keeps the result
 * tabs locked.
 */
package de.jallalin.ggsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.jallalin.ggsc.start.Program;

import java.awt.Color;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * J2: a field is checked when it loses the focus; Calculate refuses bad fields.
 */
public class InputCheckTest {

	/**
	 * Program.type enters the text into the field; the message is also the assertion text, so a
	 * failure shows what was actually reported.
	 */
	private static void assertRejected(JTextField field, String text, String message) {
		Program.type(field, text);
		assertEquals(Color.RED, field.getForeground());
		assertTrue(Program.message(field), Program.message(field).endsWith(message));
	}

	@Test
	public void badValuesTurnRedAndCalculateComputesNothing() {
		Program p = Program.start();
		p.sampleInput();
		assertRejected(p.in.getFlowRateInLs(), "", "must be a number");
		assertRejected(p.in.getFlowRateInLs(), "abc", "must be a number");
		assertRejected(p.in.getFlowRateInLs(), "-5", "can't be negative");
		assertRejected(p.in.getAvailability(), "5", "must be in percent");
		assertRejected(p.in.getBeginingOfOperation(), "2010", "can not be less than start of project");
		Program.type(p.in.getFlowRateInLs(), "100");
		assertEquals(Color.BLACK, p.in.getFlowRateInLs().getForeground());
		assertEquals("", Program.message(p.in.getFlowRateInLs()));

		// clickLater is used so that this thread stays free to find and close the refusal dialog.
		Program.clickLater(p.in.getCalculate());
		JDialog dialog = Program.dialog("Dialog");
		assertEquals("Please set and check all fileds", Program.find(dialog, JOptionPane.class).get(0).getMessage());
		Program.run(() -> dialog.dispose());
		assertFalse(p.frame.getTabs().isEnabledAt(1));
		// An empty total investment shows that nothing was calculated.
		assertEquals("", p.text(p.in.getTotalInvestment()));

		Program.type(p.in.getAvailability(), "95%");
		// the field check takes a year with decimals, the calculation does not
		Program.type(p.in.getBeginingOfOperation(), "2016.5");
		Program.clickLater(p.in.getCalculate());
		JDialog notAYear = Program.dialog("Dialog");
		assertEquals("Please set and check all fileds", Program.find(notAYear, JOptionPane.class).get(0).getMessage());
		Program.run(() -> notAYear.dispose());
		// 2016.5 passes the field check, yet Calculate still refuses it and the tabs stay locked.
		assertFalse(p.frame.getTabs().isEnabledAt(1));

		Program.type(p.in.getBeginingOfOperation(), "2016");
		Program.click(p.in.getCalculate());
		assertTrue(p.frame.getTabs().isEnabledAt(1));
	}
}
