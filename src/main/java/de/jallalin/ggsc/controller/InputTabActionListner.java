/*
 * Handles the input tab's calculate command by reading every form field into a project model,
 * turning text into numbers through the project controller's parser. On the first successful run
 * it hands the model to the controller and runs its generation steps in a fixed order. Later runs
 * reuse the stored model, skip the project timing inputs and only overwrite the other values
 * before all containers are refreshed. setProjectToCalculated switches the screen between input
 * mode and calculated mode, changing field locks, tabs and file menu items together. getPerKW
 * derives investment per kilowatt from the capex and power plant controllers.
 */
package de.jallalin.ggsc.controller;

import de.jallalin.ggsc.data.AcceptDeccideType;
import de.jallalin.ggsc.data.FeedInTraifOfType;
import de.jallalin.ggsc.data.PowerPlantType;
import de.jallalin.ggsc.data.RessourceType;
import de.jallalin.ggsc.exceptions.NegativNumberException;
import de.jallalin.ggsc.model.GgscProject;
import de.jallalin.ggsc.view.InputTab;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.text.ParseException;

/**
 * Only the action command "calculate" is acted on; any other command reaching this listener does
 * nothing.
 */
public class InputTabActionListner implements ActionListener {

	private InputTab inputTab;
	/**
	 * Holds the stored model, the calculated flag and the parser; every read and write in this
	 * listener goes through it.
	 */
	private GgscProjectCon ggscProjectCon;
	private boolean calculateControl = false;

	public InputTabActionListner(InputTab inputTab,
			GgscProjectCon ggscProjectCon) {
		this.inputTab = inputTab;
		this.ggscProjectCon = ggscProjectCon;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// calculate button pressed
		if (actionEvent.getActionCommand().equals("calculate")) {

			// When areFieldsOk fails, no field is read and only the error dialog in the else
			// branch is shown.
			if (inputTab.areFieldsOk()) {
				GgscProject myNewProject;
				// The calculated flag decides whether values overwrite the stored model in place
				// or fill a fresh one.
				if (ggscProjectCon.isProjectCalculated()) {
					myNewProject = ggscProjectCon.getGgscProjectMod();
				} else {
					// The fresh model reaches the controller only after every field has parsed, so
					// a failed first attempt stores nothing.
					myNewProject = new GgscProject();
				}

				try {

					// Project Variables
					if (!ggscProjectCon.isProjectCalculated()) {

						// Name, start year, operation begin and calculation period are read only
						// before the first calculation; their fields are locked afterwards, so
						// these values stay as first entered.
						myNewProject
								.setProjectName(inputTab.getProjectName().getText());
						
						//put field black or red due to input
						try {
							// A non-numeric value or a value of zero or less turns the field red
							// and leaves the start year unset; nothing is calculated then.
							Integer projectStart = Integer.parseInt(inputTab
									.getProjectStart().getText());

							if (projectStart <= 0) {
								throw new NegativNumberException();
							} else {
								inputTab.getProjectStart().setForeground(
										Color.BLACK);
								myNewProject
										.setYearProjectStart(projectStart);
							}
						} catch (Exception e) {
							// Catching Exception covers both the NumberFormatException from
							// parseInt and the NegativNumberException, and both become one
							// ParseException for the outer handler.
							inputTab.getProjectStart().setForeground(
									Color.RED);
							// The field text and offset 0 are carried in the exception, but the
							// outer catch only shows the dialog.
							throw new ParseException(inputTab.getProjectStart().getText(), 0);
						}
						
						// A bad value here throws NumberFormatException. The catch below then
						// skips the rest of the inputs and the calculation.
						myNewProject.setYearBegingOfOperation(Integer
								.parseInt(inputTab
										.getBeginingOfOperation().getText()));
						myNewProject.setPeriodCalculation(Integer
								.parseInt(inputTab
										.getProjectCalcPeriod().getText()));

					}

					// Site Variables
					myNewProject
							.setRessourceType((RessourceType) inputTab
									.getRessourceType().getSelectedItem());
					// ston and stop both read text through the project controller's parser. A
					// ParseException from either one ends input reading at that field, and
					// nothing is calculated.
					myNewProject.setFlowRateInLS(ggscProjectCon.getPars()
							.ston(inputTab.getFlowRateInLs().getText()));
					myNewProject.setInletTemperatureInCelsius(ggscProjectCon
							.getPars().ston(inputTab.getInletTempInC().getText()));
					myNewProject.setDeliveryHeadInM(ggscProjectCon.getPars()
							.ston(inputTab.getDeliveryHeadInM().getText()));
					myNewProject
							.setEfficiencyOfDeliveryPumpInM(ggscProjectCon
									.getPars().stop(
											inputTab.getEfficiencyOfDeliveryPump()
													.getText()));
					myNewProject.setAvailability(ggscProjectCon.getPars().stop(
							inputTab.getAvailability().getText()));
					myNewProject
							.setNumberOfProductionWells(ggscProjectCon
									.getPars().ston(
											inputTab.getNumberOfProductionWells()
													.getText()));
					myNewProject
							.setNumberOfInjectionWells(ggscProjectCon
									.getPars().ston(
											inputTab.getNumberOfInjectionWells()
													.getText()));
					myNewProject.setDrilling_Depth_In_m_MD(ggscProjectCon
							.getPars().ston(
									inputTab.getDrillingDepthInMMD().getText()));

					// Power Plant Variables
					myNewProject
							.setPowerPlantType((PowerPlantType) inputTab
									.getPowerPlantType().getSelectedItem());
					myNewProject
							.setTemperatureAfterPowerPlantProcessInCelsius(ggscProjectCon
									.getPars().ston(
											inputTab.getTepmperaTurAfterPoewerPlantInC()
													.getText()));
					myNewProject
							.setFeedInTraifOfType((FeedInTraifOfType) inputTab
									.getFeedInTariffOf().getSelectedItem());
					myNewProject
							.setElectricityConsumptionOfPowerPlantInPercent(ggscProjectCon
									.getPars()
									.stop(inputTab
											.getElectricityConsumptionOfPowerPlantInPercent()
											.getText()));

					// Heat Usage Variables
					myNewProject
							.setHeatUtilizationAfterPowerPlant((AcceptDeccideType) inputTab
									.getHeatUilizationAfterPowerPlant()
									.getSelectedItem());
					myNewProject.setTempAftHeatingProcess(ggscProjectCon
							.getPars().ston(
									inputTab.getTemperatureAfterHeatingProcess()
											.getText()));

					// Feed in Tariff Heat
					myNewProject
							.setTotalGeothermalFeed_inTariffEurPerMWh(ggscProjectCon
									.getPars().ston(
											inputTab.getTotalGeothermalFeedInTarif()
													.getText()));
					myNewProject
							.setDegressionOfFeed_in_tariffIn_Percent(ggscProjectCon
									.getPars().stop(
											inputTab.getDegrissionOfFeedInTrarif()
													.getText()));
					myNewProject
							.setDegressionOfFeedInTariffSince(ggscProjectCon
									.getPars()
									.ston(inputTab
											.getDegrissionOfFeenInTraifSince()
											.getText()).intValue());
					myNewProject
							.setFeedInTariffPeriodInYears(ggscProjectCon
									.getPars()
									.ston(inputTab.getFeeInTariffPeriodInYears()
											.getText()).intValue());

					// Electricity Market
					myNewProject
							.setElectricityPurchaseMarketPricePerMWh(ggscProjectCon
									.getPars().ston(
											inputTab.getElectricityPurchaseMarketPrice()
													.getText()));
					myNewProject
							.setElectricityExchangePricePErMWhAfterFeedIn(ggscProjectCon
									.getPars().ston(
											inputTab
													.getElectricityExchangePrice()
													.getText()));

					// Heat Market
					myNewProject.setHeatingPrice(ggscProjectCon.getPars().ston(
							inputTab.getHeatingPrice().getText()));

					// Money and costs
					myNewProject.setElectricity(ggscProjectCon.getPars().stop(
							inputTab.getElectricity().getText()));
					myNewProject.setInvestment(ggscProjectCon.getPars().stop(
							inputTab.getInvestment().getText()));
					myNewProject.setOperatingExpenses(ggscProjectCon.getPars()
							.stop(inputTab.getOperating_expenses().getText()));
					myNewProject
							.setHeatingPriceDevelopmentInPercent(ggscProjectCon
									.getPars()
									.stop(inputTab
											.getHeatingPrice_PriceDevelopment()
											.getText()));
					myNewProject.setCorporateTaxRate(ggscProjectCon.getPars()
							.stop(inputTab.getCorparateTaxFree().getText()));

					// Credit
					myNewProject.setTermOfLoans(ggscProjectCon.getPars().ston(
							inputTab.getTermOfLoans().getText()));
					myNewProject.setGracePeriodOfLoan(ggscProjectCon.getPars()
							.ston(inputTab.getGracePeriodOfLoans().getText()));
					myNewProject
							.setLoanBorrowingTo0107((AcceptDeccideType) inputTab
									.getLoanBorrowingToThe().getSelectedItem());
					myNewProject
							.setInterestRateForLongTermLiabilities(ggscProjectCon
									.getPars()
									.stop(inputTab
											.getInTerestRateFor_Long_termLiabilities()
											.getText()));
					myNewProject.setFixedInterestPeriod(ggscProjectCon.getPars()
							.ston(inputTab.getFixed_interest_preiod().getText()));
					myNewProject
							.setDifferenzInInterestPeriod(ggscProjectCon
									.getPars()
									.stop(inputTab
											.getDifferenzInInterestRateAfterTheFixedPeriod()
											.getText()));
					myNewProject
							.setInterestRateForCurrentLiabilities(ggscProjectCon
									.getPars()
									.stop(inputTab
											.getInterestRateForCurrentLiabilities()
											.getText()));
					myNewProject.setInterestRateOnBankDeposits(ggscProjectCon
							.getPars().stop(
									inputTab.getInterestRateOnBankDeposits()
											.getText()));
					myNewProject.setDistirbutionLeveL(ggscProjectCon.getPars()
							.stop((inputTab.getDistrbutionLevel()).getText()));
					myNewProject
							.setWithdrawalsFromLiquidFunds((AcceptDeccideType) inputTab
									.getWithDrawalsFromLiquidFunds()
									.getSelectedItem());
					myNewProject
							.setExpectedCostOfEquityCapital(ggscProjectCon
									.getPars()
									.stop(inputTab.getExpectedCostOFEquityCapital()
											.getText()));

				} catch (ParseException | NumberFormatException e) {
					// Returning here skips the generation steps and the refresh. On a reused
					// project, setters that ran before the failing field have already changed the
					// stored model.
					inputTab.showErrorDialog();
					return;
				}
				// Generation runs only on the first calculation. The model is stored before the
				// calls, which take no arguments; duration comes first, then capex, opex and
				// loans, and setProjectToCalculated(true) finally generates runtime values.
				if (!ggscProjectCon.isProjectCalculated()) {

					ggscProjectCon.setGgscProjectMod(myNewProject);

					// calculation methods
					ggscProjectCon.generateProjectDuration();
					ggscProjectCon.addStaticCapexCostsProject();
					ggscProjectCon.addStaticOpexCostsProject();
					ggscProjectCon.generateLoans();
					setProjectToCalculated(true);

				}

				// refresh Values
				ggscProjectCon.getContainerControlling()
						.updateAllContainers();
				// The refresh and makeChange("0") run after every successful calculate, first or
				// repeated; a repeated run does not call the generation steps again.
				ggscProjectCon.makeChange("0");
			} else {
				// Fields are not read here, so the stored model keeps its values.
				inputTab.showErrorDialog();
			}
		}
	}

	/**
	 * With true it generates runtime values, enables all tabs, locks eight fields and enables
	 * Save, Export and Print; with false it unlocks the fields, disables tabs and menu items and
	 * computes nothing. The controller's calculated flag is set only after runtime values are
	 * generated.
	 */
	public void setProjectToCalculated(boolean status) {

		// Editability is the inverse of status, so a calculated project locks these inputs.
		boolean statusFields = false;

		if (status) {
			// unlock all tabs
			// getting all runtime values
			ggscProjectCon.generateRuntimeValues();
			ggscProjectCon.getMainFrame().enableAllTabs();

		} else {
			statusFields = true;
			ggscProjectCon.getMainFrame().disableAllTabs();
		}

		// Only these eight fields change editability; every other input stays editable after
		// calculation and its new value is taken on the next calculate.
		inputTab.getProjectName().setEditable(statusFields);
		
		inputTab.getBeginingOfOperation().setEditable(statusFields);
		
		inputTab.getProjectStart().setEditable(statusFields);
		
		inputTab.getProjectCalcPeriod().setEditable(statusFields);
		
		inputTab.getTermOfLoans().setEditable(statusFields);
		
		inputTab.getGracePeriodOfLoans().setEditable(statusFields);
		
		inputTab.getFixed_interest_preiod().setEditable(statusFields);
				
		inputTab.getInTerestRateFor_Long_termLiabilities().setEditable(statusFields);
		
		ggscProjectCon.setProjectCalculated(status);

		// Set state of Menubar
		ggscProjectCon.getMainFrame().getMenuFIletemSave().setEnabled(status);
		ggscProjectCon.getMainFrame().getMenuFileExport().setEnabled(status);
		ggscProjectCon.getMainFrame().getMenuFilePrint().setEnabled(status);

	}

	// CAPEX per kW
	public BigDecimal getPerKW() {
		// Divides total investment by gross electrical power in kW, rounding half up to six
		// decimals; for example 12000000 divided by 5000 gives 2400.000000. A gross power of zero
		// makes BigDecimal.divide throw ArithmeticException.
		BigDecimal result = (ggscProjectCon.getCapexCon()
				.getTotalInvestment())
				.divide(
						ggscProjectCon.getPowerPlantCon().getGrossPowerInKWel(),
								6, BigDecimal.ROUND_HALF_UP);
		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		return result;
	}

}
