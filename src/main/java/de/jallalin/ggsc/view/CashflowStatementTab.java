/*
 * Builds and refreshes a read-only cash flow table tab for a project. setContent reads the
 * project's years and asks the project's cash flow controller for each line item's total and
 * per-year values, formatting them through the project's formatter. Rows are collected into the
 * shared rowData vector through putRow, and getStyleTable then wraps them in a non-editable model
 * and table. setContent places that table, with its header, in the center panel and rebuilds it
 * when update receives "7" or "all", or when a ClockPrecision worker finishes. Any value whose
 * lookup throws is shown as "####", so one failing item does not stop the rest of the table.
 */
package de.jallalin.ggsc.view;

import de.jallalin.ggsc.controller.GgscProjectCon;
import de.jallalin.ggsc.model.Year;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * A MainPanel tab that also registers as an Observer. The constructor only lays out two empty
 * panels, so no table exists until setContent runs through update or ClockPrecision.
 */
public class CashflowStatementTab extends MainPanel implements Observer{

	private static final long serialVersionUID = 1L;

	private JComponent panelNorth;
	/**
	 * Holds the table header and scroll pane; it is cleared and refilled on every setContent call.
	 */
	private JComponent panelCener;
	/**
	 * Table from the latest setContent run; each rebuild replaces it with a new one instead of
	 * reusing it.
	 */
	private JTable table;
	/**
	 * Rows of the table being built. Each setContent call starts a fresh vector, putRow appends to
	 * it and getStyleTable hands it to the model, so putRow must not run before it is assigned.
	 */
	private Vector<Vector<Object>> rowData;
	
	public CashflowStatementTab(GgscProjectCon ggscProject) {
		super(ggscProject);
		// BorderLayout lets the center panel take all the space left below the north panel.
		setLayout(new BorderLayout());
		panelNorth = new JPanel();
		panelCener = new JPanel();
		panelNorth.setLayout(new BorderLayout());
		panelCener.setLayout(new BorderLayout());
		
		add(panelCener, BorderLayout.CENTER);
		add(panelNorth, BorderLayout.NORTH);
		
		this.setVisible(true);
	}

			/**
			 * Rebuilds the whole table from current controller values. Each row holds a label, a
			 * SUM cell and one cell per year, matching the header built below; with three project
			 * years, every row and the header have five cells. Rows are written in a fixed order
			 * through the reused row variable and putRow, and that order is the order shown on
			 * screen.
			 */
			public void setContent() {
				
				// Removes the previous header and scroll pane first, so repeated rebuilds replace
				// the old table instead of stacking a new one beside it.
				panelCener.removeAll();
				GgscProjectCon project  = this.getGgscProject();
				
				Vector<Year> years = project.getProjectDuration();
				Vector<String> columnNames = new Vector<String>();
				// With no project duration the method does nothing more, leaving the center panel
				// empty after removeAll.
				if(years != null) {
					
					//Header erzegen
					columnNames.addElement("");
					// Header: an unlabeled label column, then the SUM column, then one column per
					// year in the order getProjectDuration returns them.
					columnNames.addElement("SUM");
					for(Year y: years) {
						columnNames.addElement(y.getYear().toString());
					}
	
					//Rows einfügen:
					rowData = new Vector<Vector<Object>>();
					// First row vector. Every later row is the empty vector that putRow returns
					// after storing the previous one.
					Vector<Object> row = new Vector<Object>();
					/**
	 				* nun wird alles in eine tabele geschrieben
	 				* 
	 				*/					
					
					row.addElement("Cashflow Statement");
					row.addElement("");
					// The title row has only blanks beside its label, but it still fills every
					// column.
					for(Year y: years) { row.addElement("");}
					
					// putRow stores the finished row and returns a fresh vector. Reassigning row
					// here is what starts the next line item; without it, the next cells would be
					// appended to the same row.
					row = putRow(row);
					row.addElement("EBT");
					// The SUM cell comes from the controller's total getter, and the year cells
					// below come from the per-year getter called with the year as an int. Unlike
					// most later rows, the totals for EBT, depreciation and construction interest
					// are not inside a try. An exception from those getters or from nToSMoney
					// therefore leaves setContent before the table is built.
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummeEBT()));
					for(Year y: years) { 
						// Each year is fetched in its own try, so a failing year becomes "####"
						// while the other years of the row still show values.
						try {
						row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getEBT(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}
					
					row = putRow(row);
					row.addElement("+ depreciation");
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummePlusDepreciation()));
					for(Year y: years) { 
						try {
						row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getPlusDepreciation(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}
					
					row = putRow(row);
					row.addElement("- construction interest");
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummeMinusConstructionInterest()));
					for(Year y: years) { 
						try {
						row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getMinusConstructionInterest(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}
					
					row = putRow(row);
					row.addElement("= operating Cashflow");
					// From here on, most totals are also wrapped in a try, so a failing total
					// shows "####" in the SUM column.
					try {
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummeOperatingCashflow()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						try {
						row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getOperatingCashflow(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}		

					row = putRow(row);
					row.addElement("- investment");
					try {
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummeMinusInvestment()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						try {
						row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getMinusInvestment(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}	
					
					row = putRow(row);
					row.addElement("- reinvestment");
					try {
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummeReinvestment()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						try {
						row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getReinvestment(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}

					row = putRow(row);
					row.addElement("= Cashflow from investment");
					try {
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummeCashflowFromInvestment()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						try {
						row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getCashflowFromInvestment(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}
					
					row = putRow(row);
					row.addElement("+ equity");
					try {
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummePlusEquity()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						try {
						row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getPlusEquity(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}
					
					row = putRow(row);
					row.addElement("+ loans");
					try {
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummePlusLoans()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						try {
						row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getPlusLoans(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}		

					row = putRow(row);
					row.addElement("+/- WC movement");
					try {
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummeWCMovement()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						try {
						row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getWCMovement(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}		
					row = putRow(row);
					row.addElement("- loan repayments");
					try {
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummMinusLoanRepayments()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						try {
						row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getMinusLoanRepayments(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}	
					
					row = putRow(row);
					row.addElement("- distribution of profits");
					try {
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummeMinusDistributionOfProfits()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						try {
						row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getMinusDistributionOfProfits(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}		

					row = putRow(row);
					row.addElement("- withdrawals from liquid funds");
					try {
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummeMinusWithdrawalsFromLiquidFunds()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						try {
						row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getMinusWithdrawalsFromLiquidFunds(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}		

					row = putRow(row);
					row.addElement("= Cashflow from financing");
					try {
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummeCashflowFromFinancing()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						try {
						row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getCashflowFromFinancing(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}		

					row = putRow(row);
					row.addElement("- operating taxes");
					try {						
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummeMinusOperatingTaxes()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						try {
						row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getMinusOperatingTaxes(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}	
					
					row = putRow(row);
					row.addElement("= Change in Cash & Equivalents");
					try {
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummeChangeInCashAndEquivalents()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						try {
						row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getChangeInCashAndEquivalents(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}		

					
					
					
					row = putRow(row);
					row.addElement("+ opening balance");
					// Opening and closing balances have no total. The SUM cell is left empty and
					// only the per-year values are filled.
					row.addElement(new String(""));
					for(Year y: years) { 
						try {
						row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getPlusOpeningBalance(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}		

					row = putRow(row);
					row.addElement("= closing balance");
					row.addElement("");
					for(Year y: years) { 
						try {
						row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getClosingBalance(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}		

					row = putRow(row);
					row.addElement("");
					// Here the label sits in the SUM column and the first cell is blank. Each year
					// cell holds whatever getSufficied returns for the Year object itself, added
					// without money formatting.
					row.addElement("sufficient liquidity");
					for(Year y: years) { 
						try {
							row.addElement(project.getCashFlowCon().getSufficied(y));
						} catch (Exception e) {row.addElement("####");}
					}		
					
					row = putRow(row);
					// The two balance sheet approach rows also leave SUM empty and fill only the
					// years.
					row.addElement("balance sheet approach: cash");
					row.addElement("");
					for(Year y: years) { 
						try {
							row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getBalanceSheetApproachCash(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}		
					
					row = putRow(row);
					row.addElement("balance sheet approach: current liabilities");
					row.addElement("");
					for(Year y: years) { 
						try {
							row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getBalanceSheetApproachCurrentLiabilities(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}		
					
					// Two blank rows act as spacers before the next block, and each still gets a
					// blank cell for every column.
					row = putRow(row);
					row.addElement("");
					row.addElement("");
					for(Year y: years) { 
						row.addElement("");
					}
					
					row = putRow(row);
					row.addElement("");
					row.addElement("");
					for(Year y: years) { 
						row.addElement("");
					}
					
					// Heading row for the project free cash flow block; all its value cells are
					// blank.
					row = putRow(row);
					row.addElement("Internal Rate of Free Casflow");
					row.addElement("");
					for(Year y: years) { 
						row.addElement("");
					}
					
					row = putRow(row);
					// EBITDA starts the free cash flow block. From here, rows follow the pattern
					// of a total plus one try block per year.
					row.addElement("EBITDA");
					try {
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummeEBITDA()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						try {
							row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getEBITDA(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}	
					
					row = putRow(row);
					row.addElement("investment/reinvestment");
					try {
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummeInvestmentReinvestment()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						try {
							row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getInvestmentReinvestment(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}	
					
					row = putRow(row);
					// Uses the same WC movement getters as the "+/- WC movement" row above,
					// repeated inside this block.
					row.addElement("WC movement");
					try {
						row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummeWCMovement()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						try {
							row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getWCMovement(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}	
					
					row = putRow(row);
					row.addElement("pre-tax Free Casflow");
					try {
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummePreTaxFreeCasflow()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						try {
							row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getPreTaxFreeCasflow(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}	
					
					row = putRow(row);
					row.addElement("Corporate taxes");
					try {
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummeCorporateTaxes()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						try {
							row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getCorporateTaxes(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}	

					row = putRow(row);
					row.addElement("after-tax Free Casflow");
					try {
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummeAfterTaxFreeCasflow()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						try {
							row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getAfterTaxFreeCasflow(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}	

					row = putRow(row);
					row.addElement("");
					row.addElement("");
					for(Year y: years) { 
						row.addElement("");
					}

					row = putRow(row);
					row.addElement("pre-tax IRR of FCF to Project");
					try {
					// The IRR rows hold one figure in the SUM column, formatted as a percentage by
					// pToS, and leave the year cells blank.
					row.addElement(this.getGgscProject().getFrm().pToS(project.getCashFlowCon().getPreTaxIrrOfFcf()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { row.addElement("");}

					row = putRow(row);
					row.addElement("after-tax IRR of FCF to Project");
					try {
					row.addElement(this.getGgscProject().getFrm().pToS(project.getCashFlowCon().getAfterTaxIrrOfFcf()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { row.addElement("");}
					
					row = putRow(row);
					row.addElement("");
					row.addElement("");
					for(Year y: years) { row.addElement("");	}			
					
					row = putRow(row);
					row.addElement("Internal Rate of Cash to Equity");
					row.addElement("");
					for(Year y: years) { row.addElement("");	}			
					
					row = putRow(row);
					// The equity block repeats the pre-tax free cash flow row with the same
					// getters as the project block above.
					row.addElement("pre-tax Free Casflow");
					try {
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummePreTaxFreeCasflow()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						try {
							row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getPreTaxFreeCasflow(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}	
					
					row = putRow(row);
					row.addElement("interest expense");
					try {
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummeInterestExpense()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						try {
							row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getInterestExpense(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}	

					row = putRow(row);
					row.addElement("interest income");
					try {
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummeInterestIncome()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						try {
							row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getInterestIncome(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}	
					
					row = putRow(row);
					row.addElement("loans");
					try {
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummeLoans()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						try {
							row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getLoans(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}	

					row = putRow(row);
					row.addElement("loan repayments");
					try {
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummeLoanRepayments()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						try {
							row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getLoanRepayments(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}	

					row = putRow(row);
					row.addElement("pre-tax FCF to Equity");
					try {
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummePreTaxFCFtoEquity()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						try {
							row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getPreTaxFCFtoEquity(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}	
					
					row = putRow(row);
					// Corporate taxes repeat the project block's row with the same getters.
					row.addElement("Corporate taxes");
					try {
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummeCorporateTaxes()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						try {
							row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getCorporateTaxes(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}	
					
					row = putRow(row);
					row.addElement("after-tax FCF to Equity");
					try {
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getSummeAfterTaxFCFtoEquity()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						try {
							row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getAfterTaxFCFtoEquity(y.getYear().intValue())));
						} catch (Exception e) {row.addElement("####");}
					}	

					row = putRow(row);
					row.addElement("");
					row.addElement("");
					for(Year y: years) { row.addElement("");	}			
					
					row = putRow(row);
					// The equity IRR rows use the same single-percentage layout as the project IRR
					// rows.
					row.addElement("pre-tax IRR of FCF to Equity");
					try {
					row.addElement(this.getGgscProject().getFrm().pToS(project.getCashFlowCon().getPreTaxIRRofFCFtoEquity()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { row.addElement("");	}			
					
					row = putRow(row);
					row.addElement("after-tax IRR of FCF to Equity");
					try {
					row.addElement(this.getGgscProject().getFrm().pToS(project.getCashFlowCon().getAfterTaxIRRofFCFtoEquity()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { row.addElement("");	}			
					
					
					row = putRow(row);
					try {
					// The label cell is built from text wrapped in literal quote characters,
					// followed by the rate formatted by pDecToS. If looking up or formatting the
					// rate fails, "####" replaces the label itself.
					row.addElement(new String("\"Net present value of Equity @ \"" + this.getGgscProject().getFrm().pDecToS(this.getGgscProject().getCashFlowCon().getPercentForNetpresentValueOfEquity())));
					} catch (Exception e) {row.addElement("####");}
					try {
					// The value comes from getNetPresentValueOfEquity, while the label shows the
					// rate from getPercentForNetpresentValueOfEquity, so the two are not tied
					// together here.
					row.addElement(this.getGgscProject().getFrm().nToSMoney(project.getCashFlowCon().getNetPresentValueOfEquity()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { row.addElement("");	}			

					row = putRow(row);
					row.addElement("");
					row.addElement("");
					for(Year y: years) { row.addElement("");	}			
					
					row = putRow(row);
					row.addElement("");
					row.addElement("");
					for(Year y: years) { 
						row.addElement("");	
						}			
					
					row = putRow(row);
					row.addElement("WACC");
					try {
					// WACC and the two capital ratios below are single percentages in the SUM
					// column, laid out like the IRR rows.
					row.addElement(this.getGgscProject().getFrm().pToS(project.getCashFlowCon().getWACC()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						row.addElement("");	
						}		
					
					row = putRow(row);
					row.addElement("equity/total capital");
					try {
					row.addElement(this.getGgscProject().getFrm().pToS(project.getCashFlowCon().getEquityTotalCapital()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						row.addElement("");	
						}		
					
					
					row = putRow(row);
					row.addElement("loans/total capital");
					try {
					row.addElement(this.getGgscProject().getFrm().pToS(project.getCashFlowCon().getLoansTotalCapital()));
					} catch (Exception e) {row.addElement("####");}
					for(Year y: years) { 
						row.addElement("");	
						}		
					
					// Stores the last line item; the empty vector returned here is not used.
					row = putRow(row);
					/**
					 * Nun wird auf die Tabelle und die Scrollpane gezeichnet
					 * 
					 */
					table = getStyleTable(columnNames);
			   	 	// The header is added to the panel on its own at NORTH, with the scroll pane
			   	 	// at CENTER.
			   	 	JTableHeader header = table.getTableHeader();
				   	TableColumnModel columnModel = table.getColumnModel();
				   	columnModel.getColumn(0).setPreferredWidth(300);
				   	// The SUM column gets 150 pixels. Column 0's width of 300 is set again here,
				   	// although getStyleTable already set it.
				   	columnModel.getColumn(1).setPreferredWidth(150);
			   	 		// Passes the table, 1, this tab and the number of project years, read
			   	 		// again from the project, to FrozenTablePane.
			   	 		FrozenTablePane scrollPane = new FrozenTablePane(table, 1, this, this.getGgscProject().getProjectDuration().size());
				 		panelCener.add(header, BorderLayout.NORTH);
				 		panelCener.add(scrollPane, BorderLayout.CENTER);
					// revalidate makes Swing lay out the replaced children again after removeAll
					// and the two adds.
					panelCener.revalidate();
				}
			
			
			}

			
	/**
	 * Returns the table from the latest setContent run, or null if setContent has not built one
	 * yet.
	 */
	public JTable getTable() {
		return table;
	}

	
	/**
	 * Appends the given row to rowData and returns a new empty vector for the next row. The caller
	 * must switch to the returned vector, because the stored one is now part of the table data.
	 */
	private Vector<Object> putRow(Vector<Object> row) {
		rowData.addElement(row);
		return new Vector<Object> ();
	}

	/**
	 * Wraps rowData and the header names in a model and configures the table. It relies on
	 * setContent having filled rowData first.
	 */
	private JTable getStyleTable(Vector<String> columnNames) {
		
		DefaultTableModel cashFlowModel = new DefaultTableModel(rowData, columnNames) {
			private static final long serialVersionUID = 7268850190091044091L;

			// Every cell is read-only, whatever its row or column.
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return false;
			}
			// Reports column 0 to the table as String and every other column as Integer.
			public Class<?> getColumnClass(int columnIndex) {
				if (columnIndex > 0) return Integer.class;
				else return String.class;
			}
		};
		
		// MyJTable receives the model, this tab and the number of project years.
		table = new MyJTable(cashFlowModel, this, getGgscProject().getProjectDuration().size());
		TableColumnModel columnModel = table.getColumnModel();
		columnModel.getColumn(0).setPreferredWidth(300);
		// AUTO_RESIZE_OFF keeps columns at their preferred widths instead of shrinking them to
		// fit, so a wide table scrolls horizontally.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setEnabled(true);
		table.setGridColor(Color.black);
		table.setSelectionForeground(Color.white);
		return table;
	}

	
		/**
		 * Reacts to observed changes. The value is cast straight to String, so a non-String value
		 * throws ClassCastException and null throws NullPointerException at equals. Only "7" or
		 * "all" triggers a rebuild; any other value is ignored.
		 */
		public void update(Observable observable, Object value) {
			String observerNots = (String)value;
			if(observerNots.equals("7") || observerNots.equals("all")) {
				System.out.println("Rechne cashflow tab aus");
				setContent();
			}
			
		}


		/**
		 * Background worker that waits about two seconds off the Swing event thread, then rebuilds
		 * the table in done, which SwingWorker runs on the event thread.
		 */
		class ClockPrecision extends SwingWorker<Long, Object> {

			@Override
			public Long doInBackground() {
				final long start = System.nanoTime();
				try {
					Thread.sleep(2000);
				} catch (InterruptedException ignore) {
				}

				// Returns the start time from System.nanoTime converted to milliseconds by
				// dividing by one million; for example, 5,000,000,000 ns gives 5000.
				return start / 1000000;
			}

			@Override
			protected void done() {
				try {
					// Any exception from setContent is caught and dropped here, so the worker ends
					// without passing it on.
					setContent();
				} catch (Exception e) {
				}
				
			}
		}

		@Override
		public int getMyWidth() {
			// Returns 0 for the width, and getMyHigh below also returns 0.
			return 0;
		}

		@Override
		public int getMyHigh() {
			return 0;
		}
}
