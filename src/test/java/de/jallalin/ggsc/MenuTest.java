package de.jallalin.ggsc;

import static org.junit.Assert.assertEquals;

import de.jallalin.ggsc.start.Program;

import java.io.File;
import java.io.FileInputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The jobs of the FILE and HELP menus.
 */
public class MenuTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void exportWritesTheTenSheets() throws Exception {
		Program p = Program.calculated();
		File file = new File(folder.getRoot(), "demo");
		Program.chooseFile(p.frame.getMenuFileExport(), file);
		Program.run(() -> { });
		try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(file.getPath() + ".xls"))) {
			assertEquals(10, wb.getNumberOfSheets());
			assertEquals("P&L", wb.getSheetName(0));
			assertEquals("heating process", wb.getSheetName(9));
			Sheet heating = wb.getSheet("heating process");
			assertEquals("potential for heat sales in MWh", heating.getRow(6).getCell(0).getStringCellValue());
			assertEquals(65759, heating.getRow(6).getCell(1).getNumericCellValue(), 0);
		}
	}
}
