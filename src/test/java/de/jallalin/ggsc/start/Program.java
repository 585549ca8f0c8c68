package de.jallalin.ggsc.start;

import de.jallalin.ggsc.controller.GgscProjectCon;
import de.jallalin.ggsc.view.InputTab;
import de.jallalin.ggsc.view.MainFrame;

import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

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
		for (Window w : Window.getWindows()) {
			w.dispose();
		}
		return new Program();
	}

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

	/** Waits for a showing modal dialog with the given title part. */
	public static JDialog dialog(String title) {
		for (int i = 0; i < 200; i++) {
			JDialog found = edt(() -> {
				for (Window w : Window.getWindows()) {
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
}
