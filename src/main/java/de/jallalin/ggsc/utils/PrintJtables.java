/*
 * Sends Swing content to the printer. printMTabls prints a list of tables one after another on a
 * shared PrinterJob without showing dialogs. printJcomponent shows page and print dialogs, then
 * prints a panel scaled to the page width and split over as many pages as its scaled height needs.
 */
package de.jallalin.ggsc.utils;

import de.jallalin.ggsc.view.MainPanel;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;

public class PrintJtables {

	private static final double SCALE = 0.5;
	
	public PrintJtables() {

	}

	public boolean printMTabls(Vector<JTable> jtables){

		
		PageFormat pf = new PageFormat();

		PrinterJob pj = PrinterJob.getPrinterJob();

		// each table is printed on as many pages as it needs
		try {
			for (JTable jt : jtables) {
				Printable p = jt.getPrintable(JTable.PrintMode.FIT_WIDTH, null, null);
				// The same job is reused, so each table replaces the previous printable before its
				// own print call. On a PrinterException, the tables already printed stay printed
				// and false is returned.
				pj.setPrintable(p, pf);
				pj.print();
			}
		} catch (PrinterException e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	public boolean booleanPrintTab1(MainPanel mainPanel) {


		return false;
	}

	public boolean printTab(Vector<MainPanel> panels) {


		return false;
	}


	public void printJcomponent(final MainPanel comp) {

		PrinterJob job = PrinterJob.getPrinterJob();

		Printable printable = new Printable() {

			@Override
			public int print(Graphics g, PageFormat pf, int page) throws PrinterException {

				// The scale fits the panel's width to the printable width; for example, a width of
				// 1000 and an imageable width of 500 give 0.5.
				double scale = pf.getImageableWidth()/comp.getMyWidth();

				// Example: a height of 2000 scales to 1000. With an imageable height of 700, pages
				// 0 and 1 exist, and page 2 (1400 ≥ 1000) ends the job.
				if ( page * pf.getImageableHeight() >= scale*comp.getMyHigh() ) 
					return Printable.NO_SUCH_PAGE;

				((Graphics2D)g).translate (pf.getImageableX(), pf.getImageableY()-page*pf.getImageableHeight());
				((Graphics2D)g).scale(scale, scale);

				// Hier etwas anmalen.
				comp.printAll( g );

				return Printable.PAGE_EXISTS;
			}
		};

		job.setPrintable (printable, job.pageDialog (job.defaultPage()));
		if (job.printDialog()) {
			try {
				job.print();
			} catch(PrinterException ex) {
				JOptionPane.showMessageDialog(comp, "Printing failed: " + ex, "Dialog", JOptionPane.ERROR_MESSAGE);
			}
		}
	}


	private BufferedImage createImage(MainPanel panel) {

	    Dimension size = panel.getPreferredSize();
	    BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_ARGB);

	    // paint the panel to a buffered image
	    Graphics2D g2d = image.createGraphics();
	    panel.paint(g2d);
	    g2d.dispose();

	    // now scale it down nicely
	    AffineTransform at = new AffineTransform();
	    at.scale(SCALE, SCALE);
	    AffineTransformOp scaleOp = new AffineTransformOp(at, AffineTransformOp.TYPE_BILINEAR);
	    return scaleOp.filter(image, null);

	}

			


}
