/*
 * Exercises the FILE and HELP menu commands. New project clears the form and locks it again. Save
 * and Open round-trip a project file and keep the open project when a file cannot be read. Export
 * writes an .xls workbook and reports a path it cannot write, Print produces output only after the
 * dialog is confirmed, and About shows the program text. Files go to a JUnit TemporaryFolder that
 * is deleted after each test.
 */
package de.jallalin.ggsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.jallalin.ggsc.data.AcceptDeccideType;
import de.jallalin.ggsc.start.Program;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.List;

import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.StreamPrintService;
import javax.print.StreamPrintServiceFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.jfree.chart.ChartPanel;
import org.jfree.data.xy.XYSeriesCollection;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The jobs of the FILE and HELP menus.
 */
public class MenuTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The 120000 ms limit stops the test after two minutes instead of letting a blocked UI step
	 * hang the run.
	 */
	@Test(timeout = 120000)
	public void newProjectClearsAndLocks() {
		Program p = Program.start();
		p.sampleInput();
		// Heat utilization is turned off before calculating, so the heating fields are locked with
		// zeros that New project must keep.
		Program.choose(p.in.getHeatUilizationAfterPowerPlant(), AcceptDeccideType.NO);
		Program.click(p.in.getCalculate());
		p.tab(1);
		Program.click(p.frame.getMenuFileNewProject());
		assertEquals("", p.text(p.in.getProjectName()));
		// without heat utilization the locked heating fields keep their zeros
		assertEquals("0", p.text(p.in.getHeatingPrice()));
		assertEquals("0%", p.text(p.in.getHeatingPrice_PriceDevelopment()));
		Program.choose(p.in.getHeatUilizationAfterPowerPlant(), AcceptDeccideType.YES);
		// The result fields are empty again, and the result tabs and the Save, Export and Print
		// items are disabled as at start, while project start is editable again.
		assertEquals("", p.text(p.in.getPreTaxIRROfFCFtoProject()));
		assertFalse(p.frame.getTabs().isEnabledAt(1));
		assertFalse(p.frame.getMenuFIletemSave().isEnabled());
		assertFalse(p.frame.getMenuFileExport().isEnabled());
		assertFalse(p.frame.getMenuFilePrint().isEnabled());
		assertTrue(Program.edt(() -> p.in.getProjectStart().isEditable()));
		p.sampleInput();
		Program.type(p.in.getFlowRateInLs(), "120");
		Program.type(p.in.getProjectCalcPeriod(), "25");
		Program.click(p.in.getCalculate());
		assertEquals("120", p.text(p.in.getFlowRateInLs()));
		assertTrue(p.frame.getTabs().isEnabledAt(1));
		// The 120 l/s and 25-year inputs must give a pre-tax IRR other than the sample's 19.87%.
		assertFalse("19.87%".equals(p.text(p.in.getPreTaxIRROfFCFtoProject())));
		// the charts follow the new project's 25 years
		p.tab(1);
		List<ChartPanel> charts = Program.find(p.frame.getChartsTab(), ChartPanel.class);
		assertEquals(2, charts.size());
		assertEquals(25, ((XYSeriesCollection) charts.get(0).getChart().getXYPlot().getDataset()).getSeries(0).getItemCount());
		// The first chart series has one point per year, 25 here, and the widest chart-tab table
		// has 26 columns, one more than the years.
		assertEquals(26, Program.find(p.frame.getChartsTab(), JTable.class).stream().mapToInt(t -> t.getColumnCount()).max().getAsInt());
	}

	@Test
	public void saveAndOpenGiveBackTheProject() throws Exception {
		Program p = Program.calculated();
		File file = new File(folder.getRoot(), "demo.ggsc");
		Program.chooseFile(p.frame.getMenuFIletemSave(), file);
		// The empty Program.run lets pending UI work finish, so the save has completed before the
		// file length is read.
		Program.run(() -> { });
		assertTrue(file.length() > 0);
		Program.click(p.frame.getMenuFileNewProject());
		Program.chooseFile(p.frame.getMenuFileOpen(), file);
		Program.run(() -> { });
		assertEquals("Demo", p.text(p.in.getProjectName()));
		assertEquals("100", p.text(p.in.getFlowRateInLs()));
		assertEquals("19.87%", p.text(p.in.getPreTaxIRROfFCFtoProject()));
		// Open restores the saved inputs and the computed results, and it unlocks the tabs.
		assertEquals("18,264,187", p.text(p.in.getNetPresentValueOfEquity()));
		assertTrue(p.frame.getTabs().isEnabledAt(1));

		File notAProject = folder.newFile("other.ggsc");
		Files.write(notAProject.toPath(), "no project".getBytes());
		// A file holding plain text instead of a saved project raises an error dialog, and the
		// project that was open stays on screen.
		Program.chooseFile(p.frame.getMenuFileOpen(), notAProject);
		JDialog error = Program.dialog("Dialog");
		Program.run(() -> error.dispose());
		assertEquals("Demo", p.text(p.in.getProjectName()));
		assertEquals("19.87%", p.text(p.in.getPreTaxIRROfFCFtoProject()));
	}

	@Test
	public void exportWritesTheTenSheets() throws Exception {
		Program p = Program.calculated();
		File file = new File(folder.getRoot(), "demo");
		Program.chooseFile(p.frame.getMenuFileExport(), file);
		Program.run(() -> { });
		// The export adds ".xls" to the chosen name.
		try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(file.getPath() + ".xls"))) {
			assertEquals(10, wb.getNumberOfSheets());
			assertEquals("P&L", wb.getSheetName(0));
			assertEquals("heating process", wb.getSheetName(9));
			Sheet heating = wb.getSheet("heating process");
			assertEquals("potential for heat sales in MWh", heating.getRow(6).getCell(0).getStringCellValue());
			// The heat sales potential shown as "65,759" is written as a numeric cell, 65759,
			// without the separator.
			assertEquals(65759, heating.getRow(6).getCell(1).getNumericCellValue(), 0);
			// a percentage stays as it is shown, not its number part
			Sheet cashflow = wb.getSheet("Cashflow");
			int sum = 0;
			// The SUM column is found by scanning header row 0, and the IRR row by scanning column
			// 0, so the check does not depend on their positions.
			while (!"SUM".equals(cashflow.getRow(0).getCell(sum).getStringCellValue())) {
				sum++;
			}
			int irr = 1;
			while (!cashflow.getRow(irr).getCell(0).toString().trim().equals("pre-tax IRR of FCF to Project")) {
				irr++;
			}
			assertEquals("19.87%", cashflow.getRow(irr).getCell(sum).getStringCellValue());
		}
		// A path inside a folder that does not exist cannot be written, so an error dialog is
		// expected.
		Program.chooseFile(p.frame.getMenuFileExport(), new File(folder.getRoot(), "missing/demo"));
		assertError("The export could not be written");
	}

	/** The error message a file command shows; closes it. */
	private static void assertError(String message) {
		JDialog dialog = Program.dialog("Dialog");
		// startsWith lets the message carry more detail after the expected text.
		assertTrue(((String) Program.find(dialog, JOptionPane.class).get(0).getMessage()).startsWith(message));
		Program.run(() -> dialog.dispose());
	}

	/** A print service that needs no printer: it writes PostScript into the stream. */
	private static PrintService postScript(ByteArrayOutputStream out) {
		// Takes the first stream print service factory that turns pageable jobs into PostScript;
		// its service writes into out instead of to a printer.
		StreamPrintService stream = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
				DocFlavor.SERVICE_FORMATTED.PAGEABLE, "application/postscript")[0].getPrintService(out);
		// The proxy forwards every PrintService call to the stream service except equals, which
		// compares by reference to the proxy, so the service selected in the dialog matches the
		// one registered.
		return (PrintService) Proxy.newProxyInstance(MenuTest.class.getClassLoader(), new Class<?>[] { PrintService.class },
				(proxy, method, args) -> method.getName().equals("equals") ? proxy == args[0] : method.invoke(stream, args));
	}

	private static void printAndAnswer(Program p, PrintService service, String button) {
		// The menu click is queued with clickLater because the print dialog opens and waits for an
		// answer. The service is chosen by name in the dialog's first combo box, and the button
		// with the given text answers the dialog.
		Program.clickLater(p.frame.getMenuFilePrint());
		JDialog dialog = Program.dialog("Print");
		Program.choose(Program.find(dialog, JComboBox.class).get(0), service.getName());
		JButton answer = Program.find(dialog, JButton.class).stream().filter(b -> button.equals(b.getText())).findFirst().get();
		Program.click(answer);
		Program.run(() -> { });
	}

	@Test
	public void printPrintsTheChartsOnlyWhenConfirmed() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintService service = postScript(out);
		PrintServiceLookup.registerService(service);
		Program p = Program.calculated();
		printAndAnswer(p, service, "Cancel");
		// Cancel must produce no output at all.
		assertEquals(0, out.size());
		printAndAnswer(p, service, "Print");
		String ps = out.toString();
		// PostScript output begins with "%!PS"; the page marker and the colorimage operator show
		// that at least one page with image data was drawn.
		assertTrue(ps.startsWith("%!PS"));
		assertTrue(ps.contains("%%Page: 1"));
		assertTrue(ps.contains("colorimage"));
	}

	@Test
	public void aboutShowsTheText() {
		Program p = Program.start();
		// Item 0 of the HELP menu opens the About dialog.
		Program.clickLater(p.frame.getHelp().getItem(0));
		JDialog about = Program.dialog("About GGSC Software");
		String text = (String) Program.find(about, JOptionPane.class).get(0).getMessage();
		assertTrue(text.startsWith("GGSC Software 1.0.0"));
		Program.run(() -> about.dispose());
	}
}
