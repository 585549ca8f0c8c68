package de.jallalin.ggsc.start;

import de.jallalin.ggsc.controller.GgscProjectCon;
import de.jallalin.ggsc.view.InputTab;
import de.jallalin.ggsc.view.MainFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

/**
 * Test helper: starts the program as Start does and types the sample input of JOBS.md.
 */
public class Program {

	public final MainFrame frame;
	public final GgscProjectCon con;
	public final InputTab in;

	private Program() {
		Start.main(new String[0]);
		frame = Start.frame;
		con = Start.ggscProject;
		in = frame.getInputTab();
	}

	public static Program start() {
		// Windows from an earlier start are disposed first, so they stop showing and dialog()
		// cannot pick up a stale one.
		for (Window w : Window.getWindows()) {
			w.dispose();
		}
		return new Program();
	}

	/**
	 * Runs the callable on the event dispatch thread and waits. Any exception it throws comes back
	 * wrapped in a RuntimeException on the calling thread. Must not be called from the event
	 * dispatch thread itself, where invokeAndWait throws.
	 */
	public static <T> T edt(Callable<T> c) {
		AtomicReference<T> result = new AtomicReference<T>();
		AtomicReference<Exception> error = new AtomicReference<Exception>();
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					result.set(c.call());
				} catch (Exception e) {
					error.set(e);
				}
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		if (error.get() != null) {
			throw new RuntimeException(error.get());
		}
		return result.get();
	}

	public static void run(Runnable r) {
		edt(() -> {
			r.run();
			return null;
		});
	}

	/** Types the text and leaves the field, as a user does. */
	public static void type(JTextField field, String text) {
		run(() -> {
			field.setText(text);
			// setText alone fires no focus events, so each focus listener gets a FOCUS_LOST event
			// directly. This runs whatever happens when the user leaves the field.
			for (FocusListener l : field.getFocusListeners()) {
				l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
			}
		});
	}

	public static void choose(JComboBox<?> box, Object item) {
		run(() -> box.setSelectedItem(item));
	}

	public static void click(AbstractButton b) {
		run(() -> b.doClick());
	}

	/** Presses the button from a later event, so that a modal dialog it opens does not block. */
	public static void clickLater(AbstractButton b) {
		SwingUtilities.invokeLater(() -> b.doClick());
	}

	/** Presses the menu item and answers its file chooser with the file. */
	public static void chooseFile(AbstractButton item, File file) {
		// The click is queued rather than awaited: the chooser is modal, and waiting for doClick
		// would block until it closed.
		clickLater(item);
		JFileChooser chooser = find(dialog(""), JFileChooser.class).get(0);
		run(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	/** Waits for a showing modal dialog with the given title part. */
	public static JDialog dialog(String title) {
		// 200 tries at 50 ms each give up after about 10 seconds with an AssertionError.
		for (int i = 0; i < 200; i++) {
			JDialog found = edt(() -> {
				for (Window w : Window.getWindows()) {
					// The window list is read on the event dispatch thread, and only showing
					// dialogs count.
					if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getTitle().contains(title)) {
						return (JDialog) w;
					}
				}
				return null;
			});
			if (found != null) {
				return found;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		throw new AssertionError("no dialog " + title);
	}

	public void sampleInput() {
		type(in.getProjectName(), "Demo");
		type(in.getProjectStart(), "2012");
		type(in.getBeginingOfOperation(), "2016");
		type(in.getProjectCalcPeriod(), "30");
		type(in.getFlowRateInLs(), "100");
		type(in.getInletTempInC(), "150");
		type(in.getDeliveryHeadInM(), "300");
		type(in.getEfficiencyOfDeliveryPump(), "75%");
		type(in.getAvailability(), "95%");
		type(in.getNumberOfProductionWells(), "1");
		type(in.getNumberOfInjectionWells(), "1");
		type(in.getDrillingDepthInMMD(), "3500");
		type(in.getTepmperaTurAfterPoewerPlantInC(), "70");
		type(in.getElectricityConsumptionOfPowerPlantInPercent(), "5%");
		type(in.getTemperatureAfterHeatingProcess(), "50");
		type(in.getTotalGeothermalFeedInTarif(), "250");
		type(in.getDegrissionOfFeedInTrarif(), "1%");
		type(in.getDegrissionOfFeenInTraifSince(), "2018");
		type(in.getFeeInTariffPeriodInYears(), "20");
		type(in.getElectricityPurchaseMarketPrice(), "60");
		type(in.getElectricityExchangePrice(), "50");
		type(in.getHeatingPrice(), "30");
		type(in.getElectricity(), "2%");
		type(in.getInvestment(), "2%");
		type(in.getOperating_expenses(), "2%");
		type(in.getHeatingPrice_PriceDevelopment(), "2%");
		type(in.getCorparateTaxFree(), "30%");
		type(in.getTermOfLoans(), "15");
		type(in.getGracePeriodOfLoans(), "2");
		type(in.getInTerestRateFor_Long_termLiabilities(), "5%");
		type(in.getFixed_interest_preiod(), "10");
		type(in.getDifferenzInInterestRateAfterTheFixedPeriod(), "1%");
		type(in.getInterestRateForCurrentLiabilities(), "8%");
		type(in.getInterestRateOnBankDeposits(), "1%");
		type(in.getDistrbutionLevel(), "50%");
		type(in.getExpectedCostOFEquityCapital(), "10%");
	}

	/** Starts the program, types the sample input and presses Calculate. */
	public static Program calculated() {
		Program p = start();
		p.sampleInput();
		click(p.in.getCalculate());
		return p;
	}

	public String text(JTextField f) {
		return edt(() -> f.getText());
	}

	/** The message beside an input field: its row holds name, note, field, example, message. */
	public static String message(JTextField field) {
		return edt(() -> {
			List<Component> row = Arrays.asList(field.getParent().getComponents());
			// Assumes the parent holds this row order, with the message label two positions after
			// the field. Any other layout fails the cast or reads the wrong label.
			return ((JLabel) row.get(row.indexOf(field) + 2)).getText();
		});
	}

	/** Selects a tab as the user's click does. */
	public void tab(int index) {
		run(() -> frame.getTabs().setSelectedIndex(index));
	}

	/** The components of a type below a container, in layout order. */
	public static <T> List<T> find(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		// Depth first: a matching container is added before the matches inside it.
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				found.addAll(find((Container) c, type));
			}
		}
		return found;
	}

	/** The cell of the row whose first column holds the label. */
	public static Object cell(TableModel m, String label, int column) {
		for (int r = 0; r < m.getRowCount(); r++) {
			// Null cells compare as "null"; the first row whose trimmed label matches wins.
			if (label.equals(String.valueOf(m.getValueAt(r, 0)).trim())) {
				return m.getValueAt(r, column);
			}
		}
		throw new AssertionError("no row " + label);
	}

	/** The cell of the row whose first column holds the label, in the column of that name. */
	public static Object cell(TableModel m, String label, String column) {
		for (int c = 0; c < m.getColumnCount(); c++) {
			// Column names must match exactly; the first match wins.
			if (column.equals(m.getColumnName(c))) {
				return cell(m, label, c);
			}
		}
		throw new AssertionError("no column " + column);
	}
}
