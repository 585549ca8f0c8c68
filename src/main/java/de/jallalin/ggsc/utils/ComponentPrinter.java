package de.jallalin.ggsc.utils;

import de.jallalin.ggsc.view.MainPanel;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JOptionPane;

/**
 * Prints a panel, scaled to the page width, on as many pages as its height needs. The print
 * dialog is shown when the printer is made; isReady tells whether the user confirmed it.
 */
public class ComponentPrinter implements Printable {

	private MainPanel comp;
	private PrinterJob job;
	private boolean ready;

	public ComponentPrinter(MainPanel comp, String jobName) {
		this.comp = comp;
		job = PrinterJob.getPrinterJob();
		job.setJobName(jobName);
		job.setPrintable(this);
		// printDialog shows the dialog at once and returns false when the user cancels; callers
		// check isReady before printPages.
		ready = job.printDialog();
	}

	public boolean isReady() {
		return ready;
	}

	public void printPages() {
		try {
			job.print();
		} catch (PrinterException e) {
			JOptionPane.showMessageDialog(comp, "Printing failed: " + e, "Dialog", JOptionPane.ERROR_MESSAGE);
		}
	}

	@Override
	public int print(Graphics g, PageFormat pf, int page) throws PrinterException {
		// Fits the panel width to the page: a 1000-wide panel on a 500-point imageable width gives
		// scale 0.5.
		double scale = pf.getImageableWidth() / comp.getMyWidth();
		// Page n starts n page heights down the scaled panel. With scaled height 1000 and
		// 700-point pages, page 1 exists (700 < 1000) and page 2 does not (1400 >= 1000).
		if (page * pf.getImageableHeight() >= scale * comp.getMyHigh())
			return Printable.NO_SUCH_PAGE;
		((Graphics2D) g).translate(pf.getImageableX(), pf.getImageableY() - page * pf.getImageableHeight());
		((Graphics2D) g).scale(scale, scale);
		// The whole panel is painted; the shift upward makes only this page's slice fall in the
		// imageable area.
		comp.printAll(g);
		return Printable.PAGE_EXISTS;
	}
}
