package de.jallalin.ggsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import de.jallalin.ggsc.start.Program;

import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTable;

import org.junit.Test;

/**
 * The editing jobs: Capex, Opex, Finance, Loans and Working capital.
 */
public class EditTest {

	private static List<JTable> tables(Container tab) {
		return Program.edt(() -> Program.find(tab, JTable.class));
	}

	/** The button of the panel that holds the table. */
	private static JButton button(JTable table, String text) {
		Container panel = table.getParent().getParent().getParent();
		return Program.find(panel, JButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get();
	}

	/** Selects the row and clicks on it, as the user does. */
	private static void select(JTable table, int row) {
		Program.run(() -> {
			table.setRowSelectionInterval(row, row);
			for (MouseListener l : table.getMouseListeners()) {
				l.mouseClicked(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, 1, false));
			}
		});
	}

	private static void edit(JTable table, Object value, int row, int column) {
		Program.run(() -> table.setValueAt(value, row, column));
	}

	private static long number(String text) {
		return Long.parseLong(text.replace(",", ""));
	}

	@Test
	public void capexTablesAddEditAndRemoveCosts() {
		Program p = Program.calculated();
		p.tab(3);
		long total = number(p.text(p.in.getTotalInvestment()));
		// year and service life columns of the five tables
		int[][] columns = { { 5, 6 }, { 8, 9 }, { 7, 8 }, { 5, 6 }, { 5, 6 } };
		for (int i = 0; i < 5; i++) {
			int rows = tables(p.frame.getCapexTab()).get(i).getRowCount();
			Program.click(button(tables(p.frame.getCapexTab()).get(i), "add Cost"));
			JTable t = tables(p.frame.getCapexTab()).get(i);
			assertEquals(rows + 1, t.getRowCount());
			int row = i == 1 ? 6 : rows;
			edit(t, "geo cost " + i, row, 0);
			edit(tables(p.frame.getCapexTab()).get(i), "1,000,000", row, 1);
			edit(tables(p.frame.getCapexTab()).get(i), "abc", row, 1);
			edit(tables(p.frame.getCapexTab()).get(i), 2014, row, columns[i][0]);
			edit(tables(p.frame.getCapexTab()).get(i), new BigDecimal(20), row, columns[i][1]);
			t = tables(p.frame.getCapexTab()).get(i);
			assertEquals("geo cost " + i, t.getValueAt(row, 0));
			assertEquals("1,000,000", t.getValueAt(row, 1));
			assertEquals(2014, t.getValueAt(row, columns[i][0]));
			p.tab(0);
			assertTrue(number(p.text(p.in.getTotalInvestment())) > total);
			p.tab(10);
			Object details = Program.cell(p.frame.getCapexDetailsTab().getTable().getModel(), "geo cost " + i, "2014");
			assertNotEquals("0", details);
			assertEquals("20", Program.cell(p.frame.getCapexDetailsTab().getTable().getModel(), "geo cost " + i, 1).toString());
			p.tab(3);
			t = tables(p.frame.getCapexTab()).get(i);
			select(t, row);
			Program.click(button(t, "remove cost"));
			assertEquals(rows, tables(p.frame.getCapexTab()).get(i).getRowCount());
			p.tab(0);
			assertEquals(total, number(p.text(p.in.getTotalInvestment())));
			p.tab(3);
		}
		JTable development = tables(p.frame.getCapexTab()).get(0);
		select(development, 0);
		assertFalse(button(development, "remove cost").isEnabled());

		JTable wellfield = tables(p.frame.getCapexTab()).get(1);
		int rows = wellfield.getRowCount();
		Program.click(button(wellfield, "add a pump"));
		wellfield = tables(p.frame.getCapexTab()).get(1);
		assertEquals("geothermal pump 4", wellfield.getValueAt(rows, 0));
		edit(wellfield, "200,000", rows, 1);
		p.tab(0);
		assertTrue(number(p.text(p.in.getTotalInvestment())) > total);
		p.tab(3);
		wellfield = tables(p.frame.getCapexTab()).get(1);
		select(wellfield, rows);
		assertFalse(button(wellfield, "remove cost").isEnabled());
		Program.click(button(wellfield, "remove pump"));
		assertEquals(rows, tables(p.frame.getCapexTab()).get(1).getRowCount());
		p.tab(0);
		assertEquals(total, number(p.text(p.in.getTotalInvestment())));
	}
}
