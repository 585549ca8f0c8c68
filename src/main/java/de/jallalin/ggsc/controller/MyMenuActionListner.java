/*
 * Turns menu commands into project actions, choosing the action by the event's command string. New
 * resets the input tab. Save writes the current model through SaveUtil, and Open reads one through
 * OpenProjectUtil and then rebuilds the view. Export gathers ten result tables with sheet names
 * for ExportToExcelUtil, Print prints the charts tab, and About shows the product notice. Every
 * command reaches the frame, the model and the other controllers through the one GgscProjectCon
 * passed to the constructor, and file failures are reported through showError.
 */
package de.jallalin.ggsc.controller;

import de.jallalin.ggsc.model.GgscProject;
import de.jallalin.ggsc.utils.ComponentPrinter;
import de.jallalin.ggsc.utils.ExportToExcelUtil;
import de.jallalin.ggsc.utils.OpenProjectUtil;
import de.jallalin.ggsc.utils.SaveUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

public class MyMenuActionListner implements ActionListener {

	/**
	 * Shared controller that every command uses to reach the main frame, the current model and the
	 * input tab listener.
	 */
	private GgscProjectCon ggscProjectCon;
	/**
	 * Each filter is later paired with setAcceptAllFileFilterUsed(false), so it is the only choice
	 * the dialog offers.
	 */
	private FileFilter ggscType = new FileNameExtensionFilter(
			"Financial model GGSC (.ggsc)", "ggsc");
	private FileFilter excelType = new FileNameExtensionFilter(
			"Excel spreadsheet (.xls)", "xls");
	private FileFilter wordType = new FileNameExtensionFilter(
			"Word document (.doc)", "doc");

	/**
	 * Static text shown only by the About command.
	 */
	private String infoMessage = "GGSC Software 1.0.0\n"
			+ "\n" + "Copryright(C) 2013,2014 [GGSC] www.vendor.example\n"
			+ "\n"
			+ "This software has been developed by Muster, Beispiel & Coll. [GGSC] Partnerschaft von Rechtsanwalten.\n"
			+ "The ownership of the results of the tool, including industrial and intellectual property rights, and of the reports and other documents relating to it shall be entitled to [GGSC].\n"
			+ "The software was created with great care.\n"
			+ "[GGSC] does not warrant that the contents and information calculated and presented are accurate and complete.\n"
			+ "The use is at your own risk and does not constitute a contractual relationship between [GGSC] and users.\n" 
			+ "\n" + "This is free software,licensed under the BSD License.\n"
			+ "\n"
			+ "GGSC software has been developed by Alex Sample (alex.sample@mail.example) with JAVA for [GGSC]\n"
			+ "\n"
			+ "THIS SOFTWARE IS PROVIDED BY ALEX SAMPLE “AS IS” AND ANY EXPRESS OR IMPLIED WARRANTIES, \nINCLUDING, BUT NOT LIMITED TO, \nTHE IMPLIED WARRANTIES OF MERCHANTABILITY AND FITNESS FOR A PARTICULAR PURPOSE ARE DISCLAIMED. \nIN NO EVENT SHALL ALEX SAMPLE BE LIABLE FOR ANY DIRECT, INDIRECT, INCIDENTAL, SPECIAL, EXEM-PLARY, \nOR CONSEQUENTIAL DAMAGES (INCLUDING, BUT NOT LIMITED TO, PROCUREMENT OF SUBSTITUTE GOODS OR SER-VICES; \nLOSS OF USE, DATA, OR PROFITS; OR BUSINESS INTER-RUPTION) HOWEVER CAUSED AND ON ANY THEORY OF LIABILITY, \nWHETHER IN CONTRACT, STRICT LIABILITY, OR TORT (INCLUDING NEGLIGENCE OR OTHERWISE) \nARISING IN ANY WAY OUT OF THE USE OF THIS SOFTWARE, EVEN IF ADVISED OF THE POSSIBILITY OF SUCH DAMAGE.\n"
			+ "\n"
			+ "GGSC software comes with ABSOLUTELY NO WARRANTY.\n"
			+ "\n"
			+ "This product includes software developed by the:\n"
			+ "(The Apache Software License, Version 2.0) Commons Codec (commons-codec:commons-codec:1.5 - http://commons.apache.org/codec/)\n"
			+ "(GNU Lesser General Public Licence) jcommon (jfree:jcommon:1.0.16 - http://www.jfree.org/jcommon/)\n"
			+ "(GNU Lesser General Public Licence) jfreechart (jfree:jfreechart:1.0.13 - http://www.jfree.org/jfreechart/)\n"
			+ "(The Apache Software License, Version 2.0) Apache POI (org.apache.poi:poi:3.9 - http://poi.apache.org/)";

	public MyMenuActionListner(GgscProjectCon ggscProjectCon) {
		this.ggscProjectCon = ggscProjectCon;
	}// konstruktor

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// Echoes the command to standard output; each case also prints its own name.
		System.out.println(actionEvent.getActionCommand());
		// A string switch needs a non-null command, or it throws NullPointerException; commands
		// that match no case reach default and do nothing.
		switch (actionEvent.getActionCommand()) {
		case "newProject":
			// Tab 0 is selected before the other tabs are disabled, and the project is marked as
			// not calculated.
			ggscProjectCon.getMainFrame().getTabs().setSelectedIndex(0);
			ggscProjectCon.getMainFrame().getInputTab().clearTextFields();

			ggscProjectCon.getMainFrame().disableAllTabs();
			ggscProjectCon.getInputTabActionListner().setProjectToCalculated(
					false);
			System.out.println("newProject");
			break;
		case "saveProject":

			// The suggested file name is the project name followed directly by the timestamp, with
			// no separator; colons are kept out of the pattern by using underscores.
			DateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd HH_mm_ss");
			Calendar cal = Calendar.getInstance();
			String date = dateFormat.format(cal.getTime());
			String fileName = ggscProjectCon.getProjectName() + date;
			File defaultFile = new File(fileName);
			JFileChooser fileChooser = new JFileChooser(
					System.getProperty("user.home"));
			fileChooser.addChoosableFileFilter(ggscType);
			fileChooser.setFileFilter(ggscType);
			// Dropping the accept-all filter leaves .ggsc as the only filter in the dialog.
			fileChooser.setAcceptAllFileFilterUsed(false);

			fileChooser.setSelectedFile(defaultFile);
			int response = fileChooser.showSaveDialog(ggscProjectCon
					.getMainFrame());
			// Cancel or a dialog error skips the save, and the model is left untouched.
			if (response == JFileChooser.APPROVE_OPTION) {
				SaveUtil saveUtil = new SaveUtil();
				File saveFile = fileChooser.getSelectedFile();
				try {
					// The selected file is passed on as chosen; this method adds no extension to
					// it.
					saveUtil.saveTheModel(ggscProjectCon.getGgscProjectMod(),
							saveFile);
				} catch (IOException e) {
					showError("The project could not be saved: " + e);
				}
			}
			System.out.println("saveProject");
			break;
		case "openProject":

			// Unlike save and export, this dialog is given no start directory.
			JFileChooser openChooser = new JFileChooser();
			openChooser.addChoosableFileFilter(ggscType);
			openChooser.setFileFilter(ggscType);
			openChooser.setAcceptAllFileFilterUsed(false);
			int openResponse = openChooser.showOpenDialog(ggscProjectCon
					.getMainFrame());
			if (openResponse == JFileChooser.APPROVE_OPTION) {

				File openFile = openChooser.getSelectedFile();
				OpenProjectUtil openProjectUtil = new OpenProjectUtil();
				try {
					GgscProject newggscProject = openProjectUtil
							.loadGgscProject(openFile);
					// The new model is installed only after loading succeeds, so a failed load
					// keeps the old project. The UI steps that follow rely on it already being in
					// place.
					ggscProjectCon.setGgscProjectMod(newggscProject);
					ggscProjectCon.getMainFrame().getTabs().setSelectedIndex(0);

					ggscProjectCon.getMainFrame().getInputTab()
							.clearTextFields();
					ggscProjectCon.makeChange("0");
					ggscProjectCon.getMainFrame().getInputTab()
							.setAllFiledsOK();
					ggscProjectCon.getInputTabActionListner()
							.setProjectToCalculated(true);
				} catch (ClassNotFoundException | ClassCastException e) {
					showError("The file is not a project: " + e);
				} catch (IOException e) {
					showError("The project could not be opened: " + e);
				}

			}
			System.out.println("openProject");
			break;
		case "exportProject":

			DateFormat exportDateFormat = new SimpleDateFormat(
					"yyyy_MM_dd HH_mm_ss");
			Calendar exportCal = Calendar.getInstance();
			String exportDate = exportDateFormat.format(exportCal.getTime());
			String exportFileName = ggscProjectCon.getProjectName()
					+ exportDate;
			File exportDefaultFile = new File(exportFileName);
			JFileChooser exportChooser = new JFileChooser(
					System.getProperty("user.home"));
			exportChooser.addChoosableFileFilter(excelType);
			exportChooser.setFileFilter(excelType);
			exportChooser.setAcceptAllFileFilterUsed(false);

			exportChooser.setSelectedFile(exportDefaultFile);
			int exportResponse = exportChooser.showSaveDialog(ggscProjectCon
					.getMainFrame());
			if (exportResponse == JFileChooser.APPROVE_OPTION) {
				File exportFile = exportChooser.getSelectedFile();

				ExportToExcelUtil exportToExcelUtil = new ExportToExcelUtil();

				// makeChange("all") runs before the tables are read, so the export takes their
				// contents as they are after that call.
				ggscProjectCon.makeChange("all");
				try {
					// names and jtables are parallel lists: entry i of names labels table i, so
					// both must keep the same order and the same count, ten each.
					Vector<String> names = new Vector<String>();

					Vector<JTable> jtables = new Vector<JTable>();
					jtables.add(ggscProjectCon.getMainFrame()
							.getProfitAndLost().getTable());
					jtables.add(ggscProjectCon.getMainFrame().getOpexTab()
							.getTable());
					jtables.add(ggscProjectCon.getMainFrame().getFinanceTab()
							.getTable());
					jtables.add(ggscProjectCon.getMainFrame().getLoansTab()
							.getTable());
					jtables.add(ggscProjectCon.getMainFrame()
							.getCashflowStatementTab().getTable());
					jtables.add(ggscProjectCon.getMainFrame()
							.getBalanceSheetTab().getTable());
					jtables.add(ggscProjectCon.getMainFrame()
							.getWorkingCapitalTab().getTable());
					jtables.add(ggscProjectCon.getMainFrame()
							.getCapexDetailsTab().getTable());
					jtables.add(ggscProjectCon.getMainFrame()
							.getPlantProcessTab().getTable());
					jtables.add(ggscProjectCon.getMainFrame()
							.getHeatingProcessTab().getTable());
					names.add(new String("P&L"));
					names.add(new String("Opex"));
					names.add(new String("Finance"));
					names.add(new String("Loans"));
					names.add(new String("Cashflow"));

					names.add(new String("Balance sheet"));
					names.add(new String("Working capital"));
					names.add(new String("capex details"));
					names.add(new String("power plant process"));
					names.add(new String("heating process"));
					// Beyond the tables and labels, the writer also gets the project's parameters
					// from getPars().
					exportToExcelUtil.poiWriter(jtables, names, exportFile,
							ggscProjectCon.getPars());
				} catch (IOException e) {
					showError("The export could not be written: " + e);
				}

				// Unlike the other commands, this log line prints only when the dialog was
				// approved.
				System.out.println("exportProject");
			}
			break;
		case "printProject":
			// makeChange("1") is called before the charts tab is handed to the printer.
			ggscProjectCon.makeChange("1");
			ComponentPrinter printer = new ComponentPrinter(ggscProjectCon
					.getMainFrame().getChartsTab(), ggscProjectCon.getProjectName());
			// Pages are printed only if the printer reports it is ready; otherwise nothing happens
			// and no message is shown.
			if (printer.isReady()) {
				printer.printPages();
				
			}
			System.out.println("printProject");
			break;
		// The match is case-sensitive, so the command must be exactly "About".
		case "About":
			JOptionPane.showMessageDialog(ggscProjectCon.getMainFrame(), infoMessage,
					"About GGSC Software",
					JOptionPane.INFORMATION_MESSAGE);
			System.out.println("help");
			break;
		default:
			break;
		}

	}

	/** Tells the user that a file command failed. */
	private void showError(String message) {
		// The dialog is modal and centred on the main frame, so the user must close it before the
		// command ends.
		JOptionPane.showMessageDialog(ggscProjectCon.getMainFrame(), message, "Dialog",
				JOptionPane.ERROR_MESSAGE);
	}

}
