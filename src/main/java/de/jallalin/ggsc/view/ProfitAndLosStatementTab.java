/*
 * Builds a read-only profit and loss table for a project and shows it in the centre of a tab, one
 * row per figure and one column per project year. setContent rebuilds everything: it clears the
 * centre panel, collects each row into rowData through putRow, wraps rowData in a non-editable
 * model inside MyJTable, and puts that table in a FrozenTablePane. The rebuild runs when the tab
 * is notified as an Observer with the tag "2" or "all". It can also run after ClockPrecision's
 * two-second background wait ends. The figures come from the project's profit and loss controller
 * and are formatted by the project's getFrm() helper.
 */
package de.jallalin.ggsc.view;

import de.jallalin.ggsc.controller.GgscProjectCon;
import de.jallalin.ggsc.controller.container.PAndLostContainer;
import de.jallalin.ggsc.model.OpexCostUnit;
import de.jallalin.ggsc.model.Year;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

/**
 * The Class ProfitAndLosStatementTab.
 */
public class ProfitAndLosStatementTab extends MainPanel implements Observer{

	private static final long serialVersionUID = 1L;

	/** The panel north. */
	private JComponent panelNorth;

	/** The panel cener. */
	private JComponent panelCener;

	/** The ttt. */
	private FreezableTableHeader ttt;

	/** The table. */
	private JTable table;

	/** The row data. */
	private Vector<Vector<Object>> rowData;

	/**
	 * Instantiates a new profit and los statement tab.
	 *
	 * @param ggscProject the ggsc project
	 */
	public ProfitAndLosStatementTab(GgscProjectCon ggscProject){
		// The tab has two BorderLayout panels. The north one is created empty, and the centre one
		// is refilled by every setContent call.
		super(ggscProject);
		this.setLayout(new BorderLayout());
		this.panelNorth = new JPanel();
		this.panelCener = new JPanel();
		this.panelNorth.setLayout(new BorderLayout());
		this.panelCener.setLayout(new BorderLayout());
		this.add(panelNorth, BorderLayout.NORTH);
		this.add(panelCener, BorderLayout.CENTER);
		this.setVisible(true);
	}

	/**
	 * Sets the content.
	 */
	public void setContent(){
		// Removing the old header and scroll pane first keeps repeated rebuilds from stacking
		// tables in the panel.
		panelCener.removeAll();
		GgscProjectCon proj = getGgscProject();
		Vector<Year> years = proj.getProjectDuration();
		Vector<String> columnNames = new Vector<String>();
		// With no project duration nothing is built, and the centre panel stays empty after
		// removeAll, without a revalidate.
		if(years != null){
			// Every row must match these columns: a label, the total, then one cell per year. A
			// three-year project gives five columns, so each row below adds 1 + 1 + 3 elements.
			columnNames.addElement("");
		columnNames.addElement("SUM");
		for (Year y : years) {
			columnNames.addElement(y.getYear().toString());
		}
		// Daten Vector

		rowData = new Vector<Vector<Object>>();
		Vector<Object> row = new Vector<Object>();
		row.addElement("Profit & Loss Statement");
		row.addElement("");
		for (Year y : years) {
			row.addElement("");
		}
		// The title row has blank total and year cells so it lines up with the columns.
		row = putRow(row);

		row.addElement("REVENUES");
		// Each cell has its own try, so a figure that throws shows "####" while the rest of the
		// row and table still fill in. Revenue cells are formatted with nToSMoney, most quantity
		// rows with nToS.
		try{
			row.addElement(getGgscProject().getFrm().nToSMoney(getGgscProject().getProfitAndLostStatementCon().getSummeRevenues()));
		}catch(Exception e){
			row.addElement("####");
		}
		for (Year y : years) {
			try{
				row.addElement(getGgscProject().getFrm().nToSMoney(getGgscProject().getProfitAndLostStatementCon().getRevenues(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		// The returned fresh vector must be assigned back to row; otherwise the next label would
		// be appended to the row already stored in rowData.
		row = putRow(row);

		row.addElement("Electricity");
		try{
			row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getSummeElectricity()));
		}catch(Exception e){
			row.addElement("####");
		}
		for (Year y : years) {
			try{
				row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getElectricity(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		row.addElement("electricity tariff / MWh");
		try{
			row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getSummeelectricityTariffMWh()));
		}catch(Exception e){
			row.addElement("####");
		}
		for (Year y : years) {
			try{
				row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getelectricityTariffMWh(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		row.addElement("electricity supply MWh");
		try{
			row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getSummElectricitySupplyMWh()));
		}catch(Exception e){
			row.addElement("####");
		}
		for (Year y : years) {
			try{
				row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getElectricitySupplyMWh(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		row.addElement("Heat");
		try{
			row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getSummHeat()));
		}catch(Exception e){
			row.addElement("####");
		}
		for (Year y : years) {
			try{
				row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getHeat(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		row.addElement("heating price / MWh");
		try{
			row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getSummHeatingPriceMWh()));
		}catch(Exception e){
			row.addElement("####");
		}
		for (Year y : years) {
			try{
				row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getHeatingPriceMWh(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		row.addElement("heat supply MWh");
		try{
			row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getSummHeatSupplyMWh()));
		}catch(Exception e){
			row.addElement("####");
		}
		for (Year y : years) {
			try{
				row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getHeatSupplyMWh(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		row.addElement("ELECTRICITY PURCHASES");
		try{
			row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getSummElectricityPurchases()));
		}catch(Exception e){
			row.addElement("####");
		}
		for (Year y : years) {
			try{
				row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getElectricityPurchases(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		row.addElement("electricity purchase price / MWh");
		try{
			row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getSummElectricityPurchasePriceMWh()));
		}catch(Exception e){
			row.addElement("####");
		}
		for (Year y : years) {
			try{
				row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getElectricityPurchasePriceMWh(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		row.addElement("electricity purchase MWh");
		try{
			row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getSummElectricityPurchaseMWh()));
		}catch(Exception e){
			row.addElement("####");
		}
		for (Year y : years) {
			try{
				row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().geteElectricityPurchaseMWh(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		row.addElement("GROSS PROFIT");
		try{
			row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getSummRoherTrag()));
		}catch(Exception e){
			row.addElement("####");
		}
		for (Year y : years) {			
			try{
				row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getRoherTrag(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		// A row of single spaces works as a visual separator between sections.
		row.addElement(" ");
		row.addElement(" ");
		for (Year y : years) {
			row.addElement(" ");
		}
		row = putRow(row);

		row.addElement("Operational expenditure");
		try{
			row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getSumOperationalExpenditure()));
		}catch(Exception e){
			row.addElement("####");
		}
		for (Year y : years) {			
			try{
				row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getOperationalExpenditure(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		// One row is added for each opex cost unit, labelled with its cost name. Its total and
		// yearly figures are asked for per unit, so the number of rows here follows the
		// controller's list.
		for(OpexCostUnit ocu:getGgscProject().getOpexCostsCon().getOpexCostUnits()){
			row.addElement(ocu.getCostName());
			try{
				row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getSumSepcOperationExpenditure(ocu)));
			}catch(Exception e){
				row.addElement("####");
			}
			for (Year y : years) {			
				try{
					row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getSepcOperationExpenditure(y.getYear(),ocu)));
				}catch(Exception e){
					row.addElement("####");
				}
			}
			row = putRow(row);
		}

		row.addElement("EBITDA");
		try{
			row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getSumEbitda()));
		}catch(Exception e){
			row.addElement("####");
		}
		for (Year y : years) {			
			try{
				row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getEbitda(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		row.addElement(" ");
		row.addElement(" ");
		for (Year y : years) {
			row.addElement(" ");
		}
		row = putRow(row);

		// The "Depreciation" heading row and the "depreciation" detail row below read the same sum
		// and yearly getters, so they always show equal values.
		row.addElement("Depreciation");
		try{
			row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getSumDeprication()));
		}catch(Exception e){
			row.addElement("####");
		}
		for (Year y : years) {			
			try{
				row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getDeprication(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		row.addElement("depreciation");
		try{
			row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getSumDeprication()));
		}catch(Exception e){
			row.addElement("####");
		}
		for (Year y : years) {			
			try{
				row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getDeprication(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		row.addElement("EBIT");
		try{
			row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getSumEbit()));
		}catch(Exception e){
			row.addElement("####");
		}
		for (Year y : years) {			
			try{
				row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getEbit(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		row.addElement(" ");
		row.addElement(" ");
		for (Year y : years) {
			row.addElement(" ");
		}
		row = putRow(row);

		row.addElement("Interest expense");
		try{
			row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getSumInterestExpense()));
		}catch(Exception e){
			row.addElement("####");
		}
		for (Year y : years) {			
			try{
				row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getInterestExpense(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		row.addElement("interest expense for current liabilities");
		try{
			row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getSumInterestExpenseForCurrentLiabilities()));
		}catch(Exception e){
			row.addElement("####");
		}
		for (Year y : years) {			
			try{
				row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getInterestExpenseForCurrentLiabilities(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		row.addElement("interest expense for long-term liabilities");
		try{
			row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getSumInterestExpenseForLongTermLiabilities()));
		}catch(Exception e){
			row.addElement("####");
		}
		for (Year y : years) {			
			try{
				row.addElement(getGgscProject().getFrm().nToS(getGgscProject().getProfitAndLostStatementCon().getInterestExpenseForLongTermLiabilities(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		row.addElement(" ");
		row.addElement(" ");
		for (Year y : years) {
			row.addElement(" ");
		}
		row = putRow(row);

		// For the yearly cells, this heading looks up the per-year container by year with findElem
		// and reads its interest income directly. A missing entry (null) or a container of another
		// type throws, and the catch shows "####".
		row.addElement("Interest income");
		try{
			row.addElement(getGgscProject().getFrm().nToSMoney(getGgscProject().getProfitAndLostStatementCon().getSumInterestIncome()));
		}catch(Exception e){
			row.addElement("####");
		}
		for (Year y : years) {			
			try{
				PAndLostContainer pac = (PAndLostContainer)getGgscProject().getProfitAndLostStatementCon().getpAndLostContainers().findElem(y.getYear());
				row.addElement(getGgscProject().getFrm().nToSMoney(pac.getInterestIncome()));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		// The detail row reads the same sum getter as the heading, but its yearly cells come from
		// the controller's getInterestIncome(year) instead of the container.
		row.addElement("interest income");
		try{
			row.addElement(getGgscProject().getFrm().nToSMoney(getGgscProject().getProfitAndLostStatementCon().getSumInterestIncome()));
		}catch(Exception e){
			row.addElement("####");
		}
		for (Year y : years) {			
			try{
				row.addElement(getGgscProject().getFrm().nToSMoney(getGgscProject().getProfitAndLostStatementCon().getInterestIncome(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		row.addElement("EBT");
		try{
			row.addElement(getGgscProject().getFrm().nToSMoney(getGgscProject().getProfitAndLostStatementCon().getSumEBT()));
		}catch(Exception e){
			row.addElement("####");
		}
		for (Year y : years) {			
			try{
				row.addElement(getGgscProject().getFrm().nToSMoney(getGgscProject().getProfitAndLostStatementCon().getEBT(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		row.addElement(" ");
		row.addElement(" ");
		for (Year y : years) {
			row.addElement(" ");
		}
		row = putRow(row);

		row.addElement("Corporate taxes");
		try{
			row.addElement(getGgscProject().getFrm().nToSMoney(getGgscProject().getProfitAndLostStatementCon().getSumCorporateTaxes()));
		}catch(Exception e){
			row.addElement("####");
		}
		for (Year y : years) {			
			try{
				row.addElement(getGgscProject().getFrm().nToSMoney(getGgscProject().getProfitAndLostStatementCon().getCorporateTaxes(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		row.addElement("Net Income");
		try{
			row.addElement(getGgscProject().getFrm().nToSMoney(getGgscProject().getProfitAndLostStatementCon().getSumNetIncome()));
		}catch(Exception e){
			row.addElement("####");
		}
		for (Year y : years) {			
			try{
				row.addElement(getGgscProject().getFrm().nToSMoney(getGgscProject().getProfitAndLostStatementCon().getNetIncome(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		row.addElement(" ");
		row.addElement(" ");
		for (Year y : years) {
			row.addElement(" ");
		}
		row = putRow(row);

		row.addElement("Distribution of profits");
		try{
			row.addElement(getGgscProject().getFrm().nToSMoney(getGgscProject().getProfitAndLostStatementCon().getSumDistributionIfProfits()));
		}catch(Exception e){
			row.addElement("####");
		}
		for (Year y : years) {			
			try{
				row.addElement(getGgscProject().getFrm().nToSMoney(getGgscProject().getProfitAndLostStatementCon().getDistributionIfProfits(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		row.addElement("Income retention");
		try{
			row.addElement(getGgscProject().getFrm().nToSMoney(getGgscProject().getProfitAndLostStatementCon().getSumIncomeRetention()));
		}catch(Exception e){
			row.addElement("####");
		}
		for (Year y : years) {			
			try{
				row.addElement(getGgscProject().getFrm().nToSMoney(getGgscProject().getProfitAndLostStatementCon().getIncomeRetention(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		row.addElement(" ");
		row.addElement(" ");
		for (Year y : years) {
			row.addElement(" ");
		}
		row = putRow(row);

		row.addElement(" ");
		row.addElement(" ");
		for (Year y : years) {
			row.addElement(" ");
		}
		row = putRow(row);

		row.addElement(" ");
		row.addElement(" ");
		for (Year y : years) {
			row.addElement(" ");
		}
		row = putRow(row);

		row.addElement(" ");
		row.addElement(" ");
		for (Year y : years) {
			row.addElement(" ");
		}
		row = putRow(row);

		// The supporting section comes after four blank rows. Its rows put an Integer 0 in the SUM
		// column instead of a computed total.
		row.addElement("Supporting");
		row.addElement("");
		for (Year y : years) {
			row.addElement("");
		}
		row = putRow(row);

		// Yearly net income here is read from the per-year container found by year, not from
		// getNetIncome(year) as in the row above.
		row.addElement("Net Income");
		row.addElement(0);
		for (Year y : years) {
			try{
				row.addElement(getGgscProject().getFrm().nToSMoney(((PAndLostContainer)getGgscProject().getProfitAndLostStatementCon().getpAndLostContainers().findElem(y.getYear())).getNetIncome()));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		row.addElement("EBT Post-Tax Loss accumulated");
		row.addElement(0);
		for (Year y : years) {
			try{
				row.addElement(getGgscProject().getFrm().nToSMoney(getGgscProject().getProfitAndLostStatementCon().getEBTPostTTaxLossAccumulated(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		row.addElement("EBT Pre-Tax Loss accumulated");
		row.addElement(0);
		for (Year y : years) {
			try{
				row.addElement(getGgscProject().getFrm().nToSMoney(getGgscProject().getProfitAndLostStatementCon().getEBTPreTaxLossAccumulated(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		row.addElement("debt service");
		row.addElement(0);
		for (Year y : years) {
			try{
				row.addElement(getGgscProject().getFrm().nToSMoney(getGgscProject().getProfitAndLostStatementCon().getDebtService(y.getYear())));
			}catch(Exception e){
				row.addElement("####");
			}
		}
		row = putRow(row);

		// This row has only empty strings in the year cells.
		row.addElement("term of loans");
		row.addElement(0);
		for (Year y : years) {
			row.addElement("");
		}
		row = putRow(row);

		// The last row holds Integer zeros in every cell after the empty label.
		row.addElement("");
		row.addElement(0);
		for (Year y : years) {			
			row.addElement(0);
		}
		row = putRow(row);

		// getStyleTable also stores the new table in the table field, so getTable returns the
		// latest rebuild.
		table = getStyleTable(columnNames);

		// The pane gets the table, 1, this tab and the year count, which is read again from the
		// project.
		final FrozenTablePane scrollPane = new FrozenTablePane(table
				,1 ,this,getGgscProject().getProjectDuration().size());
		// The header is taken from the table and placed above the scroll pane in the centre
		// panel's north slot.
		JTableHeader header = table.getTableHeader();
		panelCener.add(header, BorderLayout.NORTH);
		panelCener.add(scrollPane, BorderLayout.CENTER);
		// After removeAll and add, revalidate makes Swing lay out the new components; without it
		// the new table may not appear until something else triggers a layout.
		panelCener.revalidate();
		}
	}

	/**
	 * Gets the table.
	 *
	 * @return the table
	 */
	public JTable getTable(){
		// Returns null until setContent has built a table at least once.
		return this.table;
	}

	/**
	 * Put row.
	 *
	 * @param row the row
	 * @return the vector
	 */
	private Vector<Object> putRow(Vector<Object> row){
		// Stores the given row in rowData and hands back a new empty vector. Callers rely on this
		// pairing to start each row fresh; reusing the old reference would mix rows.
		rowData.addElement(row);
		row = new Vector<Object>();
		return row;
	}

	/**
	 * Gets the style table.
	 *
	 * @param columnNames the column names
	 * @return the style table
	 */
	private JTable getStyleTable(Vector<String> columnNames){
		// The model is built on rowData and columnNames. No cell can be edited, whatever the row
		// or column.
		DefaultTableModel cashFlowModel = new DefaultTableModel(rowData, columnNames) {

			private static final long serialVersionUID = 6483056677970057719L;

			@Override
			public boolean isCellEditable(int arg0, int arg1) {
				return false;
			}
			@Override
			public Class<?> getColumnClass(int columnIndex)
			{
				// Column 0 (labels) is reported as String, and every other column as Integer.
				// JTable uses this class to choose the renderer and sorter behaviour for the
				// column.
				if (columnIndex>0)
					return Integer.class;
				else
					return String.class;
			}

		};

		// MyJTable is given the model, this tab and the number of project years.
		table = new MyJTable(cashFlowModel,this,getGgscProject().getProjectDuration().size());
		// With auto-resize off, columns keep their own widths, and a long project scrolls sideways
		// instead of squeezing columns.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setEnabled(true);
		table.setGridColor(Color.black);
		table.setSelectionForeground(Color.white);
		return table;
	}

	/* (non-Javadoc)
	 * @see de.jallalin.ggsc.view.MainPanel#getMyWidth()
	 */
	@Override
	public int getMyWidth() {
		// Returns 0 for this tab.
		return 0;
	}

	/* (non-Javadoc)
	 * @see de.jallalin.ggsc.view.MainPanel#getMyHigh()
	 */
	@Override
	public int getMyHigh() {
		// Returns 0 for this tab.
		return 0;
	}

	/* (non-Javadoc)
	 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	@Override
	public void update(Observable o, Object arg) {
		// The notification argument must be a String or null; any other type throws
		// ClassCastException at this cast.
		String observerNots = (String)arg;
		// Only the tags "2" and "all" trigger a rebuild. A null argument or any other tag is
		// ignored.
		if(observerNots!= null && (observerNots.equals("2") || observerNots.equals("all"))){
			System.out.println("Rechne P&L tab aus");
			setContent();
		}
	}

	/**
	 * The Class ClockPrecision.
	 */
	class ClockPrecision extends SwingWorker<Long, Object> {

		@Override
		public Long doInBackground() {
			// System.nanoTime gives an arbitrary origin, so this value only means something
			// compared with another nanoTime reading.
			long start = System.nanoTime();

			try{
				// The wait is 2000 ms. An interrupt ends it early and is swallowed, so done()
				// still runs.
				Thread.sleep(2000);
			}catch(InterruptedException ex){
			}

			// Dividing by 1,000,000 turns nanoseconds into milliseconds; for example,
			// 5,000,000,000 ns becomes 5000.
			return start/1000000;
		}

		@Override
		protected void done(){
			// SwingWorker runs done() on the event dispatch thread, so the Swing components can be
			// rebuilt here. A failed rebuild is told to the user.
			try{
				setContent();
			}catch(Exception e){
				// The dialog is centred on this tab and includes the exception's text.
				JOptionPane.showMessageDialog(ProfitAndLosStatementTab.this, "The P&L could not be shown: " + e, "Dialog", JOptionPane.ERROR_MESSAGE);
			}
		}
	}
}
