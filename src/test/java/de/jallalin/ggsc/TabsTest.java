/*
 * Reads the result tabs of one sample calculation and compares labelled cells with fixed expected
 * values. All tests share that calculation through the static field set in @BeforeClass. Each test
 * first switches to the tab it reads, so the tests need no particular order.
 */
package de.jallalin.ggsc;

import static org.junit.Assert.assertEquals;

import de.jallalin.ggsc.start.Program;

import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.jfree.chart.ChartPanel;
import org.jfree.data.xy.XYSeriesCollection;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The result tabs on the sample input.
 */
public class TabsTest {

	private static Program p;

	@BeforeClass
	public static void calculate() {
		p = Program.calculated();
	}

	private static TableModel model(JTable table) {
		// Reads the table model through Program.edt, like the other component reads.
		return Program.edt(() -> table.getModel());
	}

	@Test
	public void chartsShowOnePointPerYearAndTheRates() {
		p.tab(1);
		List<ChartPanel> charts = Program.find(p.frame.getChartsTab(), ChartPanel.class);
		assertEquals(2, charts.size());
		XYSeriesCollection first = (XYSeriesCollection) charts.get(0).getChart().getXYPlot().getDataset();
		XYSeriesCollection second = (XYSeriesCollection) charts.get(1).getChart().getXYPlot().getDataset();
		assertEquals(4, first.getSeriesCount());
		assertEquals(8, second.getSeriesCount());
		assertEquals(30, first.getSeries(0).getItemCount());
		// Thirty points with the last at 2041 give one point per year from 2012 to 2041.
		assertEquals(2041, first.getSeries(0).getMaxX(), 0);
		List<JTable> tables = Program.find(p.frame.getChartsTab(), JTable.class);
		// The evaluation table is the one with two columns, and the data table is a wider one.
		TableModel evaluation = tables.stream().filter(t -> t.getColumnCount() == 2).findFirst().get().getModel();
		assertEquals("19.87%", Program.cell(evaluation, "pre-tax IRR of FCF to Project", 1));
		assertEquals("9.18%", Program.cell(evaluation, "Weighted Average Cost of Capital after tax (WACC)", 1));
		TableModel data = tables.stream().filter(t -> t.getColumnCount() > 2).findFirst().get().getModel();
		assertEquals("11,341,658", Program.cell(data, "REVENUES", "2016"));
	}

	@Test
	public void capexDetailsShowInvestmentPerYear() {
		p.tab(10);
		TableModel m = model(p.frame.getCapexDetailsTab().getTable());
		assertEquals(34, m.getColumnCount());
		assertEquals("500,000", Program.cell(m, "land", "2013"));
		assertEquals("7,000,000", Program.cell(m, "production well drilling cost", "2014"));
		// The drilling cost falls in 2014 only, so 2015 shows "0".
		assertEquals("0", Program.cell(m, "production well drilling cost", "2015"));
	}

	@Test
	public void powerPlantProcessShowsProduction() {
		p.tab(11);
		TableModel m = model(p.frame.getPlantProcessTab().getTable());
		assertEquals("4,425", Program.cell(m, "gross power in kWel", 1));
		assertEquals("36,825", Program.cell(m, "(gross) electricity production in MWh", 1));
		assertEquals("613.65", Program.cell(m, "own electricity consumption in kW", 1));
	}

	@Test
	public void heatingProcessShowsHeatSales() {
		p.tab(12);
		TableModel m = model(p.frame.getHeatingProcessTab().getTable());
		assertEquals("100", Program.cell(m, "flow rate in l/s", 1));
		assertEquals("20", Program.cell(m, "usable temperature difference for heat supply in K", 1));
		assertEquals("65,759", Program.cell(m, "potential for heat sales in MWh", 1));
	}

	@Test
	public void profitAndLossHasAColumnPerYear() {
		p.tab(2);
		TableModel m = model(p.frame.getProfitAndLost().getTable());
		// The table has 32 columns: two leading ones, then 2012 at index 2 through 2041 at index
		// 31, which makes 30 years.
		assertEquals(32, m.getColumnCount());
		assertEquals("2012", m.getColumnName(2));
		assertEquals("2041", m.getColumnName(31));
		assertEquals("0", Program.cell(m, "REVENUES", "2015"));
		assertEquals("11,341,658", Program.cell(m, "REVENUES", "2016"));
		assertEquals("250", Program.cell(m, "electricity tariff / MWh", "2035"));
		// The tariff stays at 250 through 2035 and is 80.42 from 2036.
		assertEquals("80.42", Program.cell(m, "electricity tariff / MWh", "2036"));
	}

	@Test
	public void cashflowShowsTheRates() {
		p.tab(7);
		TableModel m = model(p.frame.getCashflowStatementTab().getTable());
		assertEquals("2041", m.getColumnName(31));
		assertEquals("-22,100,204", Program.cell(m, "- investment", "2015"));
		assertEquals("19.87%", Program.cell(m, "pre-tax IRR of FCF to Project", "SUM"));
		assertEquals("14.99%", Program.cell(m, "after-tax IRR of FCF to Project", "SUM"));
	}

	@Test
	public void balanceSheetAgrees() {
		p.tab(8);
		TableModel m = model(p.frame.getBalanceSheetTab().getTable());
		// The table has 31 columns, one more than the 30 years checked below.
		assertEquals(31, m.getColumnCount());
		// For every year from 2012 to 2041, the agreed row is "0", and total assets equal total
		// liabilities when compared as displayed text.
		for (int year = 2012; year <= 2041; year++) {
			assertEquals("0", Program.cell(m, "agreed", String.valueOf(year)));
			assertEquals(Program.cell(m, "Total assets", String.valueOf(year)), Program.cell(m, "Total liabilities", String.valueOf(year)));
		}
		// Fixed assets in 2015 equal the 42,899,204 total investment that StartTest reads on the
		// input tab.
		assertEquals("42,899,204", Program.cell(m, "Fixed assets", "2015"));
	}
}
