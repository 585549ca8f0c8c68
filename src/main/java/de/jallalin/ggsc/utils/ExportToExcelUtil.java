package de.jallalin.ggsc.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Die Klasse ermoeglicht die Tabellen in Form von Excel zu exportieren. 
 */
public class ExportToExcelUtil {

	/** 
	 * Die Methode exportiert Tabellen in Excel Format.
	 * Schreiben als nueme Wert, nummer von Zelle und Zeile abhaengig.
	 * @param jTables ist Tabellen, die in Excel exportiert werden aus verschiedene Gesichtspunkte.
	 * @param myfile wird zu definieren, wo Tabellen exportiert werden.
	 * @param names ist der Tabellen Name. 
	 * @param pars ist das Objekt der Klasse Pars.
	 * @throws FileNotFoundException werfen, wenn Datei wurde nicht gefunden. 
	 * @throws IOException werfen, wenn es ein Fehler ist beim schreiben
	 * @see Pars
	 */
	public void poiWriter(Vector<JTable> jTables, Vector<String> names, File myfile, Pars pars)
			throws FileNotFoundException, IOException{


		Vector<TableModel> models = new Vector<TableModel>();

		for (JTable jt : jTables) {
			models.add(jt.getModel());
		}

		HSSFWorkbook wb = new HSSFWorkbook();

		for (TableModel model : models) {

			// names must hold one distinct entry per table, in the same order. indexOf uses
			// equals, so a model passed twice looks up the first name again, and createSheet
			// rejects a repeated sheet name.
			Sheet sheet = wb.createSheet(names.get(models.indexOf(model)));
			Row r = null;
			Cell c = null;

			for (int colNum = 0; colNum < model.getColumnCount(); colNum++) {

				// The header goes in row 0 and data starts at row 1. A table with no columns gets
				// no header row.
				if (colNum == 0) {
					r = sheet.createRow(0);
				}
				c = r.createCell(colNum);

				c.setCellValue(model.getColumnName(colNum));
			}
			for (int rowNum = 0; rowNum < model.getRowCount(); rowNum++) {
				r = sheet.createRow(rowNum + 1);
				for (int cellnum = 0; cellnum < model.getColumnCount(); cellnum++) {
					c = r.createCell(cellnum);
					// A null value leaves the created cell blank.
					if (model.getValueAt(rowNum, cellnum) != null) {

						try {
							// only a cell that is a number as a whole is written as a number
							String text = model.getValueAt(rowNum, cellnum).toString();
							ParsePosition position = new ParsePosition(0);
							Number number = pars.getStringToNumber().parse(text, position);
							// A prefix such as "12abc" parses as 12 but stops before the end, so
							// it is written as text.
							if (number == null || position.getIndex() < text.length()) {
								throw new ParseException(text, position.getIndex());
							}
							c.setCellValue(number.doubleValue());
						} catch (ParseException e) {
							c.setCellValue(model.getValueAt(rowNum, cellnum)
									.toString());

						}
					}
				}
			}
		}
		// ".xls" is always appended to the chosen path, matching the HSSF binary format. The
		// stream is closed even if write fails.
		try (FileOutputStream fos = new FileOutputStream(myfile.getPath()
				+ ".xls")) {
			wb.write(fos);
		}

	}
}
