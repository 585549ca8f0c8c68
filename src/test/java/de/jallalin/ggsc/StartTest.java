/*
 * Checks two states. At start the frame shows the FILE and HELP menus, only tab 0 is enabled and
 * Save is off. After the sample calculation the totals, rates and field messages must match fixed
 * values, and every tab plus the Save, Export and Print items must be enabled.
 */
package de.jallalin.ggsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.jallalin.ggsc.start.Program;

import org.junit.Test;

/**
 * J1 Start and J3 Calculate.
 */
public class StartTest {

	@Test
	public void startShowsMenusAndOnlyTheInputTab() {
		Program p = Program.start();
		// isShowing is read through Program.edt like the other component reads.
		assertTrue(Program.edt(() -> p.frame.isShowing()));
		assertEquals("FILE", p.frame.getMenubar().getMenu(0).getText());
		assertEquals("HELP", p.frame.getMenubar().getMenu(1).getText());
		assertTrue(p.frame.getTabs().isEnabledAt(0));
		for (int i = 1; i < p.frame.getTabs().getTabCount(); i++) {
			assertFalse(p.frame.getTabs().isEnabledAt(i));
		}
		assertFalse(p.frame.getMenuFIletemSave().isEnabled());
	}

	@Test
	public void calculateComputesResultsAndUnlocks() {
		Program p = Program.calculated();
		assertEquals("42,899,204", p.text(p.in.getTotalInvestment()));
		assertEquals("19.87%", p.text(p.in.getPreTaxIRROfFCFtoProject()));
		assertEquals("9.18%", p.text(p.in.getWeightedAverageCostOfCapitalAfterTax()));
		assertEquals("18,264,187", p.text(p.in.getNetPresentValueOfEquity()));
		// The message of the equity NPV field names the discount rate used, 10.00%.
		assertEquals("Net present value of Equity @ 10.00%", Program.message(p.in.getNetPresentValueOfEquity()));
		// The distribution level field carries no message after a valid calculation.
		assertEquals("", Program.message(p.in.getDistrbutionLevel()));
		for (int i = 1; i < p.frame.getTabs().getTabCount(); i++) {
			assertTrue(p.frame.getTabs().isEnabledAt(i));
		}
		assertTrue(p.frame.getMenuFIletemSave().isEnabled());
		assertTrue(p.frame.getMenuFileExport().isEnabled());
		assertTrue(p.frame.getMenuFilePrint().isEnabled());
	}
}
