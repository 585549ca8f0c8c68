/*
 * Drives the editing tabs of a calculated sample project as a user would. Each test adds rows with
 * the panel buttons, types into table cells and removes rows again. It then reads the input tab's
 * totals to check that each edit reached the results and that each removal brought them back. An
 * edit can rebuild a tab's tables, so the tests look a table up again after an edit instead of
 * keeping the earlier reference. Every test starts its own calculated project, and reads and
 * writes of Swing components go through Program's run and edt helpers.
 */
package de.jallalin.ggsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import de.jallalin.ggsc.data.FundingType;
import de.jallalin.ggsc.data.PayablesReferType;
import de.jallalin.ggsc.start.Program;

import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.util.List;
import java.util.stream.IntStream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.Test;

/**
 * The editing jobs: Capex, Opex, Finance, Loans and Working capital.
 */
public class EditTest {

	/**
	 * Lists all JTables inside the tab in the order Program.find returns them; the capex test
	 * indexes into this list, so it depends on that order staying fixed.
	 */
	private static List<JTable> tables(Container tab) {
		return Program.edt(() -> Program.find(tab, JTable.class));
	}

	/** The button of the panel that holds the table. */
	private static JButton button(JTable table, String text) {
		// Climbs three levels from the table to the panel that also holds its buttons; the first
		// button whose text matches exactly is returned, and get() throws when none does.
		Container panel = table.getParent().getParent().getParent();
		return Program.find(panel, JButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get();
	}

	/** Selects the row and clicks on it, as the user does. */
	private static void select(JTable table, int row) {
		// Selection alone is not enough: each registered mouse listener is called directly with a
		// one-click MOUSE_CLICKED event at 0,0, so code that reacts to clicks, such as the enabled
		// state of the remove buttons checked later, also runs.
		Program.run(() -> {
			table.setRowSelectionInterval(row, row);
			for (MouseListener l : table.getMouseListeners()) {
				l.mouseClicked(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, 1, false));
			}
		});
	}

	private static void edit(JTable table, Object value, int row, int column) {
		// Goes through JTable.setValueAt, which converts the view column to the model column
		// before the model's setValueAt receives the value.
		Program.run(() -> table.setValueAt(value, row, column));
	}

	private static int rowOf(JTable table, String label) {
		return rowOf(table.getModel(), label, 0);
	}

	/** The row of the label's occurrence, counted from 0: on the Loans tab, that loan's detail. */
	private static int rowOf(TableModel labels, String label, int occurrence) {
		// String.valueOf turns a null cell into "null", and trim lets indented labels match.
		// skip(occurrence) drops the earlier matches, so occurrence 1 is the second row with that
		// label. A missing label fails the test with an AssertionError that names it.
		return IntStream.range(0, labels.getRowCount()).filter(r -> label.equals(String.valueOf(labels.getValueAt(r, 0)).trim()))
				.skip(occurrence).findFirst().orElseThrow(() -> new AssertionError("no row " + label));
	}

	private static int columnOf(JTable table, String name) {
		// getColumnIndex matches the column identifier, which falls back to the header value such
		// as a year, and throws IllegalArgumentException when no column has it.
		return Program.edt(() -> table.getColumnModel().getColumnIndex(name));
	}

	/** The table of the tab that shows the first columns beside the scrolled one. */
	private static JTable frozen(Container tab, JTable main) {
		// Picks the first other table in the tab with as many rows as the main one; rowOf searches
		// that label table, and its row indexes address the same rows in the main table.
		return tables(tab).stream().filter(t -> t != main && t.getModel().getRowCount() == main.getRowCount()).findFirst().get();
	}

	private static long number(String text) {
		// Strips the thousands separators, so "42,899,204" parses to 42899204; a decimal point
		// would make parseLong throw.
		return Long.parseLong(text.replace(",", ""));
	}

	/**
	 * Runs the same round trip for each of the five cost tables: add a row, fill it, check that
	 * the total investment rises and that the details tab shows the cost, then remove the row.
	 * After removal the row count, the number of tables and the total must all be back at their
	 * start values.
	 */
	@Test
	public void capexTablesAddEditAndRemoveCosts() {
		Program p = Program.calculated();
		p.tab(3);
		long total = number(p.text(p.in.getTotalInvestment()));
		// year and service life columns of the five tables
		int[][] columns = { { 5, 6 }, { 8, 9 }, { 7, 8 }, { 5, 6 }, { 5, 6 } };
		int shown = tables(p.frame.getCapexTab()).size();
		for (int i = 0; i < 5; i++) {
			int rows = tables(p.frame.getCapexTab()).get(i).getRowCount();
			Program.click(button(tables(p.frame.getCapexTab()).get(i), "add Cost"));
			JTable t = tables(p.frame.getCapexTab()).get(i);
			assertEquals(rows + 1, t.getRowCount());
			// In the table at index 1 the new cost row lands at index 6 rather than at the end, so
			// the edits address that row; in the other tables it is appended after the existing
			// rows.
			int row = i == 1 ? 6 : rows;
			edit(t, "geo cost " + i, row, 0);
			// The parseable "1,000,000" is stored; the following "abc" fails to parse and leaves
			// it in place, so the check below still reads "1,000,000".
			edit(tables(p.frame.getCapexTab()).get(i), "1,000,000", row, 1);
			edit(tables(p.frame.getCapexTab()).get(i), "abc", row, 1);
			// The year is passed as an Integer and the service life as a BigDecimal, the types
			// that CapexModell.setValueAt casts to.
			edit(tables(p.frame.getCapexTab()).get(i), 2014, row, columns[i][0]);
			edit(tables(p.frame.getCapexTab()).get(i), new BigDecimal(5), row, columns[i][1]);
			t = tables(p.frame.getCapexTab()).get(i);
			assertEquals("geo cost " + i, t.getValueAt(row, 0));
			assertEquals("1,000,000", t.getValueAt(row, 1));
			assertEquals(2014, t.getValueAt(row, columns[i][0]));
			p.tab(0);
			assertTrue(number(p.text(p.in.getTotalInvestment())) > total);
			p.tab(10);
			// On tab 10, the capex details, the cost's 2014 cell must not be "0".
			Object details = Program.cell(p.frame.getCapexDetailsTab().getTable().getModel(), "geo cost " + i, "2014");
			assertNotEquals("0", details);
			JTable detailsTable = p.frame.getCapexDetailsTab().getTable();
			assertEquals("5", Program.cell(detailsTable.getModel(), "geo cost " + i, 1).toString());
			// its reinvestments from 2021 on are written off over five years, then no more
			int depreciation = rowOf(detailsTable.getModel(), "geo cost " + i, 3);
			// A five-year life that starts in 2021 covers 2021 to 2025, so the fourth row labelled
			// with the cost (occurrence 3) is nonzero in 2025 and "0" in 2026.
			assertNotEquals("0", detailsTable.getValueAt(depreciation, columnOf(detailsTable, "2025")));
			assertEquals("0", detailsTable.getValueAt(depreciation, columnOf(detailsTable, "2026")));
			p.tab(3);
			t = tables(p.frame.getCapexTab()).get(i);
			// The row must be selected by a click before remove cost acts on it.
			select(t, row);
			Program.click(button(t, "remove cost"));
			assertEquals(rows, tables(p.frame.getCapexTab()).get(i).getRowCount());
			// each rebuild replaces the tables, the summary's too
			assertEquals(shown, tables(p.frame.getCapexTab()).size());
			p.tab(0);
			// The total must match the starting value exactly, so the removal undoes the cost
			// completely.
			assertEquals(total, number(p.text(p.in.getTotalInvestment())));
			p.tab(3);
		}
		JTable development = tables(p.frame.getCapexTab()).get(0);
		// Selecting row 0 of the first table leaves remove cost disabled, so that row cannot be
		// removed with the button.
		select(development, 0);
		assertFalse(button(development, "remove cost").isEnabled());

		JTable wellfield = tables(p.frame.getCapexTab()).get(1);
		int rows = wellfield.getRowCount();
		Program.click(button(wellfield, "add a pump"));
		wellfield = tables(p.frame.getCapexTab()).get(1);
		// add a pump appends a row named "geothermal pump 4" at index rows, right after the
		// existing rows.
		assertEquals("geothermal pump 4", wellfield.getValueAt(rows, 0));
		edit(wellfield, "200,000", rows, 1);
		p.tab(0);
		assertTrue(number(p.text(p.in.getTotalInvestment())) > total);
		p.tab(3);
		wellfield = tables(p.frame.getCapexTab()).get(1);
		select(wellfield, rows);
		// A pump row is not removed with remove cost, which stays disabled; it is removed with
		// remove pump.
		assertFalse(button(wellfield, "remove cost").isEnabled());
		Program.click(button(wellfield, "remove pump"));
		assertEquals(rows, tables(p.frame.getCapexTab()).get(1).getRowCount());
		p.tab(0);
		assertEquals(total, number(p.text(p.in.getTotalInvestment())));

		p.tab(3);
		JTable plant = tables(p.frame.getCapexTab()).get(2);
		// Column 3 of row 0 in the plant table shows "4,000,000" in the sample and takes an edited
		// amount; raising it to 5,000,000 must raise the total investment.
		assertEquals("4,000,000", plant.getValueAt(0, 3));
		edit(plant, "5,000,000", 0, 3);
		assertEquals("5,000,000", tables(p.frame.getCapexTab()).get(2).getValueAt(0, 3));
		p.tab(0);
		assertTrue(number(p.text(p.in.getTotalInvestment())) > total);
	}

	/**
	 * Adds an opex cost, gives it an amount and a 2020 percentage, and checks that total opex and
	 * the equity NPV change; after removal both texts must be exactly as before.
	 */
	@Test
	public void opexAddEditAndRemoveCost() {
		Program p = Program.calculated();
		String opex = p.text(p.in.getTotalOperationalExpenditure());
		String npv = p.text(p.in.getNetPresentValueOfEquity());
		p.tab(4);
		Program.click(button(p.frame.getOpexTab().getTable(), "add Cost"));
		JTable table = p.frame.getOpexTab().getTable();
		// The new row's label "SOME COST" sits in the label table, and its index there gives the
		// row to edit in the main table.
		int row = rowOf(frozen(p.frame.getOpexTab(), table), "SOME COST");
		// Column 0 of the main table takes the amount; the unparseable "abc" that follows leaves
		// "100,000".
		edit(table, "100,000", row, 0);
		edit(p.frame.getOpexTab().getTable(), "abc", row, 0);
		table = p.frame.getOpexTab().getTable();
		assertEquals("100,000", table.getValueAt(row, 0));
		edit(table, "50%", row, columnOf(table, "2020"));
		// "50%" is stored and shown with two decimals as "50.00%".
		assertEquals("50.00%", p.frame.getOpexTab().getTable().getValueAt(row, columnOf(table, "2020")));
		// a negative percentage is refused with a message and the value stays
		JTable shown = p.frame.getOpexTab().getTable();
		int y2020 = columnOf(shown, "2020");
		// The edit is queued with invokeLater, so this thread can go on to find and dispose the
		// refusal dialog that it opens.
		SwingUtilities.invokeLater(() -> shown.setValueAt("-50%", row, y2020));
		JDialog refused = Program.dialog("Dialog");
		Program.run(() -> refused.dispose());
		assertEquals("50.00%", p.frame.getOpexTab().getTable().getValueAt(row, y2020));
		p.tab(0);
		assertNotEquals(opex, p.text(p.in.getTotalOperationalExpenditure()));
		assertNotEquals(npv, p.text(p.in.getNetPresentValueOfEquity()));
		p.tab(4);
		table = p.frame.getOpexTab().getTable();
		select(table, row);
		Program.click(button(table, "remove cost"));
		p.tab(0);
		assertEquals(opex, p.text(p.in.getTotalOperationalExpenditure()));
		assertEquals(npv, p.text(p.in.getNetPresentValueOfEquity()));
	}

	/**
	 * Setting the land cost's funding type to loan lowers the equity sum while operating loans
	 * stay "0"; choosing loan in the 2021 column of row 3 then makes operating loans positive.
	 */
	@Test
	public void financeFundingTypesChangeTheSources() {
		Program p = Program.calculated();
		long equity = number(p.text(p.in.getSummEquity()));
		p.tab(5);
		JTable main = p.frame.getFinanceTab().getTable();
		JTable costs = frozen(p.frame.getFinanceTab(), main);
		// The funding type sits in column 1 of the label table, next to the cost names.
		edit(costs, FundingType.loan, rowOf(costs, "land"), 1);
		main = p.frame.getFinanceTab().getTable();
		assertEquals(FundingType.loan, frozen(p.frame.getFinanceTab(), main).getValueAt(rowOf(costs, "land"), 1));
		p.tab(0);
		assertTrue(number(p.text(p.in.getSummEquity())) < equity);
		assertEquals("0", p.text(p.in.getSummOperatiingLoans()));
		p.tab(5);
		main = p.frame.getFinanceTab().getTable();
		// Row 3 is addressed by index, not by label, so this step depends on the sample's row
		// order.
		edit(main, FundingType.loan, 3, columnOf(main, "2021"));
		p.tab(0);
		assertTrue(number(p.text(p.in.getSummOperatiingLoans())) > 0);
	}

	/**
	 * Changes the 2015 loan's column 3 and checks that its derived column 5, its annuity and the
	 * equity NPV all follow.
	 */
	@Test
	public void loanEditChangesItsDetailsAndTheResults() {
		Program p = Program.calculated();
		String npv = p.text(p.in.getNetPresentValueOfEquity());
		p.tab(6);
		JTable table = p.frame.getLoansTab().getTable();
		int row = rowOf(table, "2015");
		int y2020 = columnOf(table, "2020");
		TableModel labels = frozen(p.frame.getLoansTab(), table).getModel();
		// the 2013 loan's first repayment, in 2015 with the 01.07 option, is positive and lowers its balance
		int balance = rowOf(labels, "to the 01.01.", 1);
		int y2015 = columnOf(table, "2015");
		// Occurrence 1 of "to the 01.01." is the second loan's balance: 320,157 at the start of
		// 2015, less the 2015 repayment of 9,037, gives 311,120 at the start of 2016.
		assertEquals("320,157", table.getValueAt(balance, y2015));
		assertEquals("9,037", table.getValueAt(rowOf(labels, "repayment", 1), y2015));
		assertEquals("311,120", table.getValueAt(balance, columnOf(table, "2016")));
		// the fourth loan's details, that of 2015
		int annuity = rowOf(labels, "annuity", 3);
		String before = table.getValueAt(annuity, y2020).toString();
		// Setting column 3 of the 2015 row to 20 makes column 5 read 18, so column 5 follows from
		// column 3.
		edit(table, "20", row, 3);
		table = p.frame.getLoansTab().getTable();
		assertEquals("20", table.getValueAt(row, 3));
		assertEquals("18", table.getValueAt(row, 5));
		assertNotEquals(before, table.getValueAt(annuity, y2020));
		p.tab(0);
		assertNotEquals(npv, p.text(p.in.getNetPresentValueOfEquity()));
	}

	/**
	 * Changes the days of row 1 and the reference of row 5 on the working capital tab and checks
	 * that their 2016 amounts and the equity NPV change.
	 */
	@Test
	public void workingCapitalDaysAndReferenceChangeTheRows() {
		Program p = Program.calculated();
		String npv = p.text(p.in.getNetPresentValueOfEquity());
		p.tab(9);
		JTable table = p.frame.getWorkingCapitalTab().getTable();
		int y2016 = columnOf(table, "2016");
		assertEquals("932,191", table.getValueAt(1, y2016));
		// Setting the days in column 0 of row 1 to 60 doubles the 2016 amount from 932,191 to
		// 1,864,382, so that amount grows in proportion to the days.
		edit(table, "60", 1, 0);
		table = p.frame.getWorkingCapitalTab().getTable();
		assertEquals("1,864,382", table.getValueAt(1, y2016));
		String payables = table.getValueAt(5, y2016).toString();
		// Switching row 5's reference in column 2 to capex must change its 2016 amount.
		edit(table, PayablesReferType.capex, 5, 2);
		table = p.frame.getWorkingCapitalTab().getTable();
		assertEquals(PayablesReferType.capex, table.getValueAt(5, 2));
		assertNotEquals(payables, table.getValueAt(5, y2016));
		p.tab(0);
		assertNotEquals(npv, p.text(p.in.getNetPresentValueOfEquity()));
	}
}
