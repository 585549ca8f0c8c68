/*
 * Coordinates the per-year containers of a project across nine ContainerManager instances. It uses
 * the Year list from GgscProjectCon.getProjectDuration() to find each year's container. The
 * refresh methods call refreshContainer on profit-and-loss or cash-flow containers. The update
 * methods only set the calculated flags of each container type to false, for one year or for all
 * years. Every manager must be injected through its setter before any refresh or update method
 * runs. findElem maps a calendar year to a list index using the manager's projectstart.
 */
package de.jallalin.ggsc.controller.container;

import de.jallalin.ggsc.controller.GgscProjectCon;
import de.jallalin.ggsc.model.Year;

public class ContainerControlling {

	/**
	 * Supplies the iterated years. Replacing it through setGgscProjectCon changes which years
	 * every loop below visits.
	 */
	private GgscProjectCon ggscProjectCon;

	/**
	 * All nine managers stay null after construction. Calling a refresh or update method before
	 * the matching setter has run throws a NullPointerException.
	 */
	private ContainerManager<Container> profitAndlostContainerManager;
	private ContainerManager<Container> cashFlowConatinerManager;
	private ContainerManager<Container> loanContainerManager;
	private ContainerManager<Container> financeConatinerManager;
	private ContainerManager<Container> workingCapitalContainerManager;
	private ContainerManager<Container> balanceSheetContainerManager;
	private ContainerManager<Container> opexContainerManager;
	private ContainerManager<Container> chartsContainerManager;
	private ContainerManager<Container> capexDetailsContainerManager;

	public ContainerControlling(GgscProjectCon ggscProjectCon) {
		this.ggscProjectCon = ggscProjectCon;
	}
	
	/////////MAIN
	
	/**
	 * will re calcualte all PAndLost containers
	 */
	public void refreshProfitAndlost() {
		// Each project year maps to a list index of year minus projectstart. For example, with
		// projectstart 2020, year 2023 reads index 3. A year outside the stored range makes
		// Vector.get throw.
		for (Year year : ggscProjectCon.getProjectDuration()) {
			// The manager is typed on Container, so the cast assumes this manager holds only
			// PAndLostContainer objects. Any other element type fails with a ClassCastException.
			PAndLostContainer pAndLostContainer = (PAndLostContainer) profitAndlostContainerManager
					.findElem(year.getYear());
			pAndLostContainer.refreshContainer();
		}
	}
	/**
	 * will re calcualte the P&Lost for the one year
	 * @param year
	 */
	public void refreshProfitAndLosOfTheYear(Year year){
		// Same lookup as refreshProfitAndlost, restricted to one year. The other years'
		// profit-and-loss containers are not touched.
		PAndLostContainer pAndLostContainer = (PAndLostContainer) profitAndlostContainerManager
		.findElem(year.getYear());
pAndLostContainer.refreshContainer();
		
	}
	/**
	 * will re calcualte all cash flow containers
	 */
	public void refreshCashFlow(){
		// Walks the same project years as refreshProfitAndlost, but reads from the cash-flow
		// manager instead of the profit-and-loss one.
		for (Year year : ggscProjectCon.getProjectDuration()) {
			CashFlowCantainer cashFlowCantainer = (CashFlowCantainer) cashFlowConatinerManager
					.findElem(year.getYear());
			cashFlowCantainer.refreshContainer();
		}
	}

	////////////////////P AND LOST UPDATES

	/**
	 * will set all the p an lost containers to unculculated, to make a new
	 * redesign calculation
	 */
	public void updateProfitAndlost() {
		// Only clears flags and computes nothing. Each PAndLostContainer is marked uncalculated
		// for every listed figure, across all project years.
		for (Year year : ggscProjectCon.getProjectDuration()) {
			PAndLostContainer pAndLostContainer = (PAndLostContainer) profitAndlostContainerManager
					.findElem(year.getYear());
			pAndLostContainer.setInterestetIncomeCalculated(false);
			pAndLostContainer.setPlCalculated(false);
			pAndLostContainer.setEbtCalculated(false);
			pAndLostContainer.setDepricationCalkulated(false);
			pAndLostContainer.setRevenuesCalculated(false);
			pAndLostContainer.setElectricityCalculated(false);
			pAndLostContainer.setElectricityTariffMWhCalculated(false);
			pAndLostContainer.setElectricitySupplyMWhCalculated(false);
			pAndLostContainer.setHeatCalculated(false);
			pAndLostContainer.setHeatingPriceMWhCalculated(false);
			pAndLostContainer.setHeatSupplyMWhCalculated(false);
			pAndLostContainer.setElectricityPurchasesCalculated(false);
			pAndLostContainer.setElectricityPurchasePriceMWhCalculated(false);
			pAndLostContainer.setRohertragCalculated(false);
			pAndLostContainer.setOperationalEpenditureCalculated(false);
			pAndLostContainer.setEbitdaCaclulated(false);
			pAndLostContainer.setDepricationCalkulated(false);
			pAndLostContainer.setEbitCalculated(false);
			pAndLostContainer.setInterestExpenseCaclulated(false);
			pAndLostContainer
					.setInterestExpenseForCurrentLiabilitiesCaclulated(false);
			pAndLostContainer
					.setInterestExpenseForLongTermLiabilitiesCalculated(false);
			pAndLostContainer.setInterestetIncomeCalculated(false);
			pAndLostContainer.setEbtCalculated(false);
			pAndLostContainer.setCorporateTaxesCalculated(false);
			pAndLostContainer.setNetIncomeCalculated(false);
			pAndLostContainer.setIncomeRetentionCalculated(false);
			pAndLostContainer.setDistributionOfProfitsCaclulated(false);
			pAndLostContainer.setSupportingNetIncomeCalculated(false);
			pAndLostContainer
					.setSupportingEBTPostTaxLossaccumulatedCalculated(false);
			pAndLostContainer
					.setSupportingEBTPreTaxLossaccumulatedCalculated(false);
			pAndLostContainer.setSupportingDebtserviceCalculated(false);
			pAndLostContainer.setElectricityPurchaseMWhCalculated(false);

		}
	}

	/////////////////// LOAN CALCUALTION UPDATE

	/**
	 * will set all the loan containers and their loan details to uncalculated
	 */
	public void updateLoanContainers() {
		// Resets flags at two levels: the per-year totals on the container, and then every
		// LoanDetail it holds.
		for (Year year : ggscProjectCon.getProjectDuration()) {
			LoansDetailsContainer loansDetailsContainer = (LoansDetailsContainer) loanContainerManager
					.findElem(year.getYear());
			loansDetailsContainer.setValueOfTheLoanCalculated(false);
			loansDetailsContainer.setSumConstrInterestCalc(false);
			// A container with no loan details skips this loop. Only the two container-level flags
			// above are then cleared.
			for (LoanDetail ld : loansDetailsContainer.getLoanDetails()) {
				ld.setToThe0101Calculated(false);
				ld.setToThe3112Calculated(false);
				ld.setBorrowingCalculated(false);
				ld.setAnnuityCalculated(false);
				ld.setInterestCalculated(false);
				ld.setAnnuityRepaymentCalculated(false);
				ld.setAmortisableRepaymentCalculated(false);
				ld.setUnscheduledRepaymentCalculated(false);
				ld.setToThe3112Calculated(false);
			}
		}

	}

	/**
	 * will set the cash flow container of the year to uncalculated, to make a
	 * new redesign calculation
	 */
	public void updatedCashFlowContainerOfTheYear(Year year) {
		// Clears one year's cash-flow check flags and four figure flags.
		// updateLoanCashflowContainers does the same for every year.
		CashFlowCantainer cashFlowCantainer = (CashFlowCantainer) cashFlowConatinerManager
				.findElem(year.getYear());
		cashFlowCantainer.setChecksToUnculculated();
		cashFlowCantainer.setBalanceSheetAproachCalculated(false);
		cashFlowCantainer.setCashflowFromFinanceingCalculated(false);
		cashFlowCantainer.setMinuswWthdrawalsFromLiquidFundsCalculated(false);
		cashFlowCantainer.setOperatingCashflowCalculated(false);

	}

	/**
	 * will set all the relating cash flow containers to uncalculated, to make a new 
	 * redesign calculation
	 */
	public void updateLoanCashflowContainers() {
		// Applies the same five resets as updatedCashFlowContainerOfTheYear, but to each project
		// year in turn.
		for (Year year : ggscProjectCon.getProjectDuration()) {
			CashFlowCantainer cashFlowCantainer = (CashFlowCantainer) cashFlowConatinerManager
					.findElem(year.getYear());
			cashFlowCantainer.setChecksToUnculculated();
			cashFlowCantainer.setBalanceSheetAproachCalculated(false);
			cashFlowCantainer.setCashflowFromFinanceingCalculated(false);
			cashFlowCantainer.setMinuswWthdrawalsFromLiquidFundsCalculated(false);
			cashFlowCantainer.setOperatingCashflowCalculated(false);

		}
	}

	/**
	 * will set all the relating finance containers to uncalculated, to make a new
	 * redesign calculation
	 */
	public void updateFinanceContainers() {
		// Marks every source and use of funds as uncalculated in each year's FinanceContainer,
		// including construction-phase and operating-phase totals.
		for (Year year : ggscProjectCon.getProjectDuration()) {
			FinanceContainer financeContainer = (FinanceContainer) financeConatinerManager
					.findElem(year.getYear());
			financeContainer.setCorporateTaxesCalculated(false);
			financeContainer.setCurrentDevelopmentCalculated(false);
			financeContainer.setDevelopmentAccumulatedCalculated(false);
			financeContainer.setDistributionOfProfitsCaclucalted(false);
			financeContainer.setEquityCalculated(false);
			financeContainer.setInvestmentCalculated(false);
			financeContainer.setLoanRepaymentsCalculated(false);
			financeContainer.setLoansCaulculated(false);
			financeContainer.setNegativeOperatingCashflowCalculated(false);
			financeContainer.setNegativeWCmovementCalcualted(false);
			financeContainer.setPositiveOperatingCashflowCalculated(false);
			financeContainer.setPositiveWCmovementCalculated(false);
			financeContainer.setReinvestmentCalculated(false);
			financeContainer.setThereforeForConstructionPhaseCalculated(false);
			financeContainer.setThereforeForOperatingPhaseCalculated(false);
			financeContainer.setTotalSourcesOfFundsCalculated(false);
			financeContainer.setTotalUsesOfFundsCalculated(false);

		}
	}

	/**
	 * will set all the relating Working Capital containers to uncalculated, to
	 * make a new redesign calculation
	 */
	public void updateWorkingCapitalContainers() {
		// Clears the change and status flags for both payables and receivables in each year's
		// WorkingCapitalContainer.
		for (Year year : ggscProjectCon.getProjectDuration()) {
			WorkingCapitalContainer workingCapitalContainer = (WorkingCapitalContainer) workingCapitalContainerManager
					.findElem(year.getYear());
			workingCapitalContainer
					.setPayables_ChangeVSpriorYearCalculated(false);
			workingCapitalContainer
					.setPayables_StatusReceivablesPAcalculated(false);
			workingCapitalContainer
					.setReceivables_ChangeVSpriorYearCalculated(false);
			workingCapitalContainer
					.setReceivables_StatusReceivablesPAcalculated(false);

		}
	}

	/**
	 * will set one Balancesheet container to uncalculated, to make a new
	 * redesign calculation
	 * 
	 * @param year
	 */
	public void updateBalanceSheetContainserOfTheYear(Year year) {
		// Single-year form of updateBalanceSheetContainser. It clears the same flags, but only for
		// the container of the given year.
		BalanceSheetContainer balanceSheetContainer = (BalanceSheetContainer) balanceSheetContainerManager
				.findElem(year.getYear());
		balanceSheetContainer.setAgreedCalculated(false);
		balanceSheetContainer.setCapitalisedFinancialExpensesCalculated(false);
		balanceSheetContainer.setCapitalStockReservesCalculated(false);
		balanceSheetContainer.setCurrentLiabilitiesCalculated(false);
		balanceSheetContainer.setEquityRatioCalculated(false);
		balanceSheetContainer.setEqutiyCalculated(false);
		balanceSheetContainer.setFixedAssetsCalculated(false);
		balanceSheetContainer.setLiquidFundsCalculated(false);
		balanceSheetContainer.setLongTermLiabilitiesCalculated(false);
		balanceSheetContainer
				.setLossCarriedForwardRetainedIncomeCalculated(false);
		balanceSheetContainer.setPayablesCalculated(false);
		balanceSheetContainer.setReceivablesOoperatingReserveCalculated(false);
		balanceSheetContainer.setTotalAssetsCalculated(false);
		balanceSheetContainer.setTotalLiabilitiesCalculated(false);

	}

	/**
	 * will set all the relating Balancesheet containers to uncalculated, to make
	 * a new redesign calculation
	 */
	public void updateBalanceSheetContainser() {
		// Repeats the single-year reset of updateBalanceSheetContainserOfTheYear for each project
		// year.
		for (Year year : ggscProjectCon.getProjectDuration()) {
			BalanceSheetContainer balanceSheetContainer = (BalanceSheetContainer) balanceSheetContainerManager
					.findElem(year.getYear());
			balanceSheetContainer.setAgreedCalculated(false);
			balanceSheetContainer
					.setCapitalisedFinancialExpensesCalculated(false);
			balanceSheetContainer.setCapitalStockReservesCalculated(false);
			balanceSheetContainer.setCurrentLiabilitiesCalculated(false);
			balanceSheetContainer.setEquityRatioCalculated(false);
			balanceSheetContainer.setEqutiyCalculated(false);
			balanceSheetContainer.setFixedAssetsCalculated(false);
			balanceSheetContainer.setLiquidFundsCalculated(false);
			balanceSheetContainer.setLongTermLiabilitiesCalculated(false);
			balanceSheetContainer
					.setLossCarriedForwardRetainedIncomeCalculated(false);
			balanceSheetContainer.setPayablesCalculated(false);
			balanceSheetContainer
					.setReceivablesOoperatingReserveCalculated(false);
			balanceSheetContainer.setTotalAssetsCalculated(false);
			balanceSheetContainer.setTotalLiabilitiesCalculated(false);

		}
	}

	// OPEX CONTAINERS

	/**
	 * will set all the relating Opex containers to uncalculated, to make a new
	 * redesign calculation
	 */
	public void updateOpexContainers() {
		// Clears the three developing-capex flags of each year's OpexContainer.
		for (Year year : ggscProjectCon.getProjectDuration()) {
			OpexContainer opexContainer = (OpexContainer) opexContainerManager
					.findElem(year.getYear());
			opexContainer.setDevelopingCapexCalculated(false);
			opexContainer.setDevelopingCapexPowertPlantCalculated(false);
			opexContainer
					.setDevelopingCapexWithoutWellsAndPowertPlantCalculated(false);

		}
	}

	/////CHARTSCONTAINER

	public void updateChartsContainers() {
		// Clears all twelve ChartsContainer flags for each year. The stored values are left in
		// place until their setters run again.
		for (Year year : ggscProjectCon.getProjectDuration()) {
			ChartsContainer chartsContainer = (ChartsContainer) chartsContainerManager
					.findElem(year.getYear());
			chartsContainer.setControlCalculated(false);
			chartsContainer.setDebtServiceCalculated(false);
			chartsContainer.setDepreicationCalculated(false);
			chartsContainer.setEarbingBoforeTaxCalculated(false);
			chartsContainer.setEbitdaCalculated(false);
			chartsContainer.setEbtCalculated(false);
			chartsContainer.setInerestExpenseCalculated(false);
			chartsContainer.setLabourCostsInsurancesCalculated(false);
			chartsContainer.setMaintenanceCalculated(false);
			chartsContainer.setMaterialEnergyCalculated(false);
			chartsContainer.setOtherOperCostsCalculated(false);
			chartsContainer.setRevenuesCalculated(false);
		}
	}

	/// CAPEX DETAILS CONTAINER

	public void updateCapexDetailsContainers() {
		// cdc is each year's CapexDetailsContainer. Its accumulated, depreciation and residual
		// flags are cleared.
		for (Year year : ggscProjectCon.getProjectDuration()) {
			CapexDetailsContainer cdc = (CapexDetailsContainer) capexDetailsContainerManager
					.findElem(year.getYear());
			cdc.setAssetsInvestmentReinvestmentAccumulatedCalculated(false);
			cdc.setConstructionInterestAccumulatedCalculated(false);
			cdc.setDepreciationOfAssetsAccumulatedCacluclated(false);
			cdc.setDepreciationOfConstructionInterestAccumulatedCalculated(false);
			cdc.setDepreciationOfConstructionInterestPACalculated(false);
			cdc.setResidualCalculated(false);

		}
	}

	/**
	 * will set all the containers of all years to uncalculated, so that they
	 * are calculated again
	 */
	public void updateAllContainers() {
		// Touches every one of the nine managers. The single-year methods are not needed here,
		// because their all-years counterparts run instead. This method computes nothing itself;
		// it only leaves every container of every year flagged as uncalculated.
		updateProfitAndlost();
		updateLoanContainers();
		updateLoanCashflowContainers();
		updateFinanceContainers();
		updateWorkingCapitalContainers();
		updateBalanceSheetContainser();
		updateOpexContainers();
		updateChartsContainers();
		updateCapexDetailsContainers();
	}
	
	///////////////// GETTER / SETTER

	public GgscProjectCon getGgscProjectCon() {
		return ggscProjectCon;
	}

	public void setGgscProjectCon(GgscProjectCon ggscProjectCon) {
		this.ggscProjectCon = ggscProjectCon;
	}

	public ContainerManager<Container> getProfitAndlostContainerManager() {
		return profitAndlostContainerManager;
	}

	/**
	 * The injected manager's projectstart must match the first project year, or the index lookups
	 * in findElem will point at the wrong year.
	 */
	public void setProfitAndlostContainerManager(
			ContainerManager<Container> profitAndlostContainerManager) {
		this.profitAndlostContainerManager = profitAndlostContainerManager;
	}

	public ContainerManager<Container> getCashFlowConatinerManager() {
		return cashFlowConatinerManager;
	}

	public void setCashFlowConatinerManager(
			ContainerManager<Container> cashFlowConatinerManager) {
		this.cashFlowConatinerManager = cashFlowConatinerManager;
	}

	public ContainerManager<Container> getLoanContainerManager() {
		return loanContainerManager;
	}

	public void setLoanContainerManager(
			ContainerManager<Container> loanContainerManager) {
		this.loanContainerManager = loanContainerManager;
	}

	public ContainerManager<Container> getFinanceConatinerManager() {
		return financeConatinerManager;
	}

	public void setFinanceConatinerManager(
			ContainerManager<Container> financeConatinerManager) {
		this.financeConatinerManager = financeConatinerManager;
	}

	public ContainerManager<Container> getWorkingCapitalContainerManager() {
		return workingCapitalContainerManager;
	}

	public void setWorkingCapitalContainerManager(
			ContainerManager<Container> workingCapitalContainerManager) {
		this.workingCapitalContainerManager = workingCapitalContainerManager;
	}

	public ContainerManager<Container> getBalanceSheetContainerManager() {
		return balanceSheetContainerManager;
	}

	public void setBalanceSheetContainerManager(
			ContainerManager<Container> balanceSheetContainerManager) {
		this.balanceSheetContainerManager = balanceSheetContainerManager;
	}

	public ContainerManager<Container> getOpexContainerManager() {
		return opexContainerManager;
	}

	public void setOpexContainerManager(
			ContainerManager<Container> opexContainerManager) {
		this.opexContainerManager = opexContainerManager;
	}

	public ContainerManager<Container> getChartsContainerManager() {
		return chartsContainerManager;
	}

	public void setChartsContainerManager(
			ContainerManager<Container> chartsContainerManager) {
		this.chartsContainerManager = chartsContainerManager;
	}

	public ContainerManager<Container> getCapexDetailsContainerManager() {
		return capexDetailsContainerManager;
	}

	public void setCapexDetailsContainerManager(ContainerManager<Container> capexDetailsContainerManager) {
		this.capexDetailsContainerManager = capexDetailsContainerManager;
	}

}
