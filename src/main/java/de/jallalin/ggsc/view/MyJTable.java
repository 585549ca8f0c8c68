/*
 * Gives one JTable subclass different looks and editors depending on the exact runtime class of
 * the panel it was built with. prepareRenderer lets the normal renderer configure the cell
 * component first, then overrides background, font and sometimes foreground. These overrides are
 * mostly keyed on the row's label in model column 0 and on fixed view row numbers. getCellRenderer
 * swaps in right-aligned renderers for the value columns of two panel types, and getCellEditor
 * returns combo-box editors for specific cells that hold enum values. A panel class that matches
 * no branch gets plain JTable behavior in all three methods.
 */
package de.jallalin.ggsc.view;

import de.jallalin.ggsc.data.FundingType;
import de.jallalin.ggsc.data.KindOfLoanType;
import de.jallalin.ggsc.data.PayablesReferType;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class MyJTable extends JTable {
	private static final long serialVersionUID = 6615265324496365633L;
	/**
	 * Only the exact runtime class of this panel is consulted, so a subclass of one of the tab
	 * classes matches no branch and falls back to default behavior.
	 */
	private MainPanel mainPanel; 
	/**
	 * Number of project years; getCellEditor uses it to bound the rows that get the loan-type
	 * editor.
	 */
	private int projectDuration;
	private TableModel tableModel;
	
	public MyJTable (TableModel tableModel, MainPanel mainPanel, int projectDuration){
		super(tableModel);
		this.tableModel = tableModel;
		this.mainPanel = mainPanel;
		this.projectDuration = projectDuration;
	}
	/**
	 * Every branch first calls super.prepareRenderer, which asks the renderer for its component
	 * and resets that component's font and colors from the table. Only then are the branch's
	 * overrides applied, which is why a bold font set for one row does not carry over to the next
	 * cell drawn with the same reused component. In each if-chain the first matching condition
	 * decides the style.
	 */
	public Component prepareRenderer(TableCellRenderer renderer, int row,
			int column) {

		if (this.mainPanel.getClass().equals(ProfitAndLosStatementTab.class)) {
			Component c = super.prepareRenderer(renderer, row, column);
			/*
			 * CellRenderer for ProfitAndLosStatementTab
			 */
			Font font = c.getFont();

			// get data typ of cells
			int modelRow = convertRowIndexToModel(row);

			// Model column 0 holds the row label that selects the style; the cast requires that
			// label to be a String.
			String type = (String) getModel().getValueAt(modelRow, 0);
			// View row 0 is checked before selection, so it stays gray even when selected, and a
			// selected row shows blue instead of its label color.
			if (row == 0) {
				c.setBackground(Color.GRAY);
			} else if (isRowSelected(row)) {

				c.setBackground(Color.blue);
			} else if ("REVENUES".equals(type)
					|| "ELECTRICITY PURCHASES".equals(type)
					|| "ROHERTRAG".equals(type) || "EBITDA".equals(type)
					|| "EBIT".equals(type) || "EBT".equals(type)
					|| "Net Income".equals(type)) {

				// Example: a row labelled "EBIT" below row 0 that is not selected is drawn yellow
				// in every column.
				c.setBackground(Color.YELLOW);
			} else if ("Operational expenditure".equals(type)
					|| "Depreciation".equals(type)
					|| "Interest expense".equals(type)
					|| "Interest income".equals(type)
					|| "Corporate taxes".equals(type)) {
				// Cost and tax headings are bold on light gray; the bold font is derived from the
				// font super just set.
				c.setFont(font.deriveFont(Font.BOLD));
				c.setBackground(Color.LIGHT_GRAY);

			} else if (" ".equals(type)) {
				// A label made of a single space marks a spacer row, drawn white.
				c.setBackground(Color.WHITE);
			} else {

				c.setBackground(Color.LIGHT_GRAY);
			}
			return c;

		} else if (this.mainPanel.getClass().equals(OpexTab.class)) {
			/*
			 * CellRenderer for Opex
			 */
			Color colorBlocked = new Color(238, 238, 238);

			Component c = super.prepareRenderer(renderer, row, column);
			/*
			 * sets Background color that indicate, whether the cell is editable
			 * or not
			 */
			boolean iseditable = this.getModel().isCellEditable(row, column);

			// Selection wins over editability; cells the model reports as non-editable get the
			// light gray colorBlocked (238,238,238) and editable ones get white, which shows where
			// input is accepted.
			if (isRowSelected(row)) {
				c.setBackground(Color.yellow);
			} else if (!(iseditable)) {
				c.setBackground(colorBlocked);
			}

			else {
				c.setBackground(Color.WHITE);
			}
			return c;

		} else if (this.mainPanel.getClass().equals(FinanceTab.class)) {
			Color color = null;
			Component c = super.prepareRenderer(renderer, row, column);

			
			
			Font font = c.getFont();

			// get data typ of cells
			int modelRow = convertRowIndexToModel(row);

			// toString accepts any non-null label object here, not only Strings.
			String type = this.getModel().getValueAt(modelRow, 0).toString();

			/*
			 * Background color that indicate, whether the cell is editable or
			 * not
			 */
			boolean iseditable = this.getModel().isCellEditable(modelRow, convertColumnIndexToModel(column));

			// The value is read from the same model row as the label above.
			Object value = this.getModel().getValueAt(modelRow, convertColumnIndexToModel(column));
			// Foreground is reset to black on every call because the component is reused and the
			// fallback branch below may have painted a previous cell blue or red.
			color = new Color(0, 0, 0);
			c.setForeground(color);

			// Editable cells are tested first, so they stay white even in row 0 or when selected.
			// Calling super.prepareRenderer again returns the component with its font and colors
			// reset before the white background is set.
			if (iseditable) {
				c = super.prepareRenderer(renderer, row, column);
				c.setBackground(Color.WHITE);
			} else if (row == 20 || row == 10) {

				c.setFont(font.deriveFont(Font.BOLD));
				c.setBackground(Color.YELLOW);
			} else if (row == 0) {
				c.setBackground(Color.GRAY);

			} else if (isRowSelected(row)) {

				c.setBackground(Color.blue);
			} else if ("LIABILITIES".equals(type)) {
				c.setFont(font.deriveFont(Font.BOLD));
				c.setBackground(Color.YELLOW);
			} else if ("Equity ratio".equals(type)) {
				c.setFont(font.deriveFont(Font.BOLD, 15));
				c.setBackground(Color.YELLOW);
			} else if ("agreed".equals(type)) {
				c.setFont(font.deriveFont(Font.BOLD));

				c.setBackground(Color.lightGray);
			} else if ("Total assets".equals(type)) {
				// Totals get a 15-point bold font on green here, unlike the white used for the
				// same labels in the balance-sheet branch.
				c.setFont(font.deriveFont(Font.BOLD, 15));
				c.setBackground(Color.green);
			} else if ("Total liabilities".equals(type)) {
				c.setFont(font.deriveFont(Font.BOLD, 15));
				c.setBackground(Color.green);
			} else {

				// In the fallback branch a String value of "OK" in any letter case is drawn blue
				// and "NO" red; any other value keeps the black foreground set above. Example:
				// "ok" turns blue, "No" turns red.
				if (value.getClass().equals(String.class)) {
					if (((String) value).equalsIgnoreCase("OK")) {
						color = new Color(0, 0, 255);
						c.setForeground(color);
					} else if (((String) value).equalsIgnoreCase("NO")) {

						color = new Color(255, 0, 0);
						c.setForeground(color);
					}
				}

				c.setBackground(Color.LIGHT_GRAY);
			}
			return c;
		} else if (this.mainPanel.getClass().equals(LoansTab.class)) {
			/*
			 * CellRenderer for Loans
			 */
			Component c = super.prepareRenderer(renderer, row, column);
			Font font = c.getFont();

			// get data typ of cells
			int modelRow = convertRowIndexToModel(row);
			TableModel loanModel = this.getModel();
			boolean iseditable = loanModel.isCellEditable(row, column);

			String type = this.getModel().getValueAt(modelRow, 0).toString();

			// View row 1 is the highlighted row: right-aligned, bold and yellow. The cast to
			// JLabel holds for DefaultTableCellRenderer, which is a JLabel.
			if (row == 1) {
				// value is right-aligned and bold
				((JLabel) c).setHorizontalAlignment(SwingConstants.RIGHT);
				c.setFont(new Font(c.getName().toUpperCase(), Font.BOLD, 15));
				c.setFont(font.deriveFont(Font.BOLD));
				c.setBackground(Color.YELLOW);

			} else if (row == 0) {
				// Row 0 is orange; in the remaining rows editable cells are white and the rest
				// light gray.
				c.setBackground(Color.ORANGE);
			} else if (iseditable) {
				c.setBackground(Color.WHITE);
			} else {
				c.setBackground(Color.LIGHT_GRAY);
			}

			return c;
		} else if(this.mainPanel.getClass().equals(CashflowStatementTab.class)){
			Component c = super.prepareRenderer(renderer, row,column);
			/*
			 * CellRenderer for Cashflow statement
			 */
			Font font = c.getFont();

			// get data typ of cells
			int modelRow = convertRowIndexToModel(row);

			String type = (String) getModel().getValueAt(modelRow, 0);
			// Both the label and the cell value are cast to String, so this branch expects a table
			// that holds only strings.
			String value = (String) getModel().getValueAt(row, column);
			// Foreground is reset to black because the reused component may still carry the blue
			// or red of an earlier OK/NO cell.
			Color color = new Color(0,0,0);
			c.setForeground(color);
			if (row == 0) {
				c.setBackground(Color.GRAY);
			} else if (isRowSelected(row)) {

				c.setBackground(Color.blue);
			} else if ("= closing balance".equals(type)
					|| "pre-tax IRR of FCF to Project".equals(type)
					|| "after-tax IRR of FCF to Project".equals(type)
					|| "pre-tax IRR of FCF to Equity".equals(type)
					|| "after-tax IRR of FCF to Equity".equals(type)
					|| "Net present value @ 8%".equals(type)
					|| "WACC".equals(type)) {

				// Closing balance, IRR, NPV and WACC rows are highlighted yellow.
				c.setBackground(Color.YELLOW);
			} else {
				// Only cells outside the highlighted rows get the OK/NO coloring: blue for "OK"
				// and red for "NO", ignoring case.
				if (value.equalsIgnoreCase("OK")) {
					color = new Color(0,0,255);
					c.setForeground(color);
				}else if (value.equalsIgnoreCase("NO")){
					color = new Color(255,0,0);
					c.setForeground(color);
				}

				c.setBackground(Color.LIGHT_GRAY);
			}
			
			return c;
		}else if (this.mainPanel.getClass().equals(BalanceSheetTab.class)) {
			/*
			 * CellRenderer for BalanceSheetTab
			 */
			Component c = super.prepareRenderer(renderer, row, column);
			Font font = c.getFont();

			// get data typ of cells
			int modelRow = convertRowIndexToModel(row);

			String type = (String) getModel().getValueAt(modelRow, 0);

			// View row 1 is bold on yellow and row 0 is gray with a 15-point bold font; both are
			// tested before selection, so they keep their colors when selected.
			if (row == 1) {
				// value is bold
				
				c.setFont(font.deriveFont(Font.BOLD));
				c.setBackground(Color.YELLOW);
	
				}else if (row == 0) {
				c.setBackground(Color.GRAY);
				c.setFont(font.deriveFont(Font.BOLD, 15));
				} else if (isRowSelected(row)) {

				c.setBackground(Color.blue);
			} else if ("ASSETS".equals(type)) {
				c.setFont(font.deriveFont(Font.BOLD));
				c.setBackground(Color.YELLOW);
			} else if ("LIABILITIES".equals(type)) {
				c.setFont(font.deriveFont(Font.BOLD));
				c.setBackground(Color.YELLOW);
			} else if ("Equity ratio".equals(type)) {
				c.setFont(font.deriveFont(Font.BOLD, 15));
				c.setBackground(Color.YELLOW);
			} else if ("agreed".equals(type)) {
				c.setFont(font.deriveFont(Font.BOLD));
		
				c.setBackground(Color.lightGray);
			} else if ("Total assets".equals(type)) {
				c.setFont(font.deriveFont(Font.BOLD, 15));
				// Totals use a 15-point bold font on white.
				c.setBackground(Color.WHITE);
			} else if ("Total liabilities".equals(type)) {
				c.setFont(font.deriveFont(Font.BOLD, 15));
				c.setBackground(Color.WHITE);
			} else {

				c.setBackground(Color.LIGHT_GRAY);
			}
			return c;
		} else if (this.mainPanel.getClass().equals(WorkingCapitalTab.class)) {
			/*
			 * CellRenderer for WorkingCapitalTab
			 */
			Component c = super.prepareRenderer(renderer, row, column);

			boolean iseditable = this.getModel().isCellEditable(row, column);
			int modelRow = convertRowIndexToModel(row);

			String type = this.getModel().getValueAt(modelRow, 0).toString();

			// With more than one model column, only view columns 0 and 2 can turn white, and only
			// when the model reports them editable. Every other cell, and every cell of a
			// one-column model, is light gray. Example: an editable cell in column 1 is still
			// gray.
			if (super.getModel().getColumnCount() > 1) {
				if (column == 0 || column == 2) {
					if (iseditable) {
						c.setBackground(Color.WHITE);
					} else {
						c.setBackground(Color.LIGHT_GRAY);
					}

				} else {
					c.setBackground(Color.LIGHT_GRAY);
				}
			} else {
				c.setBackground(Color.LIGHT_GRAY);

			}
			return c;
		}else if (this.mainPanel.getClass().equals(CapexDetailsTab.class)){
			Component c = super.prepareRenderer(renderer, row,
					column);
			/*
			 * CellRenderer for CapexDetailsTab
			 */
			Font font = c.getFont();

			// get data typ of cells
			int modelRow = convertRowIndexToModel(row);

			
			
			String type = this.getModel().getValueAt(modelRow, 0).toString();
			// These labels are checked before selection, so the land row stays yellow and the four
			// section rows stay gray even when selected. The component headings tested after the
			// selection check turn blue when selected.
			if ("Project development / land".equals(type)) {
				c.setFont(font.deriveFont(Font.BOLD));
				c.setBackground(Color.YELLOW);
			} else if ("INVESTMENT".equals(type)
					|| "REINVESTMENT".equals(type)
					|| "DEPRECIATION OF INVESTMENT".equals(type)
					|| "DEPRECIATION OF REINVESTMENT".equals(type)) {
				c.setBackground(Color.GRAY);

			} else if (isRowSelected(row)) {

		
				c.setBackground(Color.blue);
			} else if ("Wellfield / Drilling".equals(type)) {
				c.setFont(font.deriveFont(Font.BOLD));
				c.setBackground(Color.YELLOW);
			} else if ("Geothermal pumps".equals(type)) {
				c.setFont(font.deriveFont(Font.BOLD));
				c.setBackground(Color.YELLOW);
			} else if ("Power plant".equals(type)) {
				c.setFont(font.deriveFont(Font.BOLD));
				c.setBackground(Color.YELLOW);
			} else if ("Interconnection / Heating process".equals(type)) {
				c.setFont(font.deriveFont(Font.BOLD));
				c.setBackground(Color.YELLOW);

			} else {

				c.setBackground(Color.LIGHT_GRAY);
			}
			return c;

		}else{
		// Panels without a branch use plain JTable renderer preparation.
		return super.prepareRenderer(renderer, row, column);
	}
	}
	/**
	 * Only the opex and balance-sheet panels change the renderer; the profit-and-loss branch
	 * returns the default renderer for every column.
	 */
	public TableCellRenderer getCellRenderer(int row, int column) {

		if (mainPanel.getClass().equals(ProfitAndLosStatementTab.class)) {

			TableCellRenderer c = super.getCellRenderer(row, column);

			if (column == 0) {
				return c;
			} else {
				return c;
			}
		} else if (mainPanel.getClass().equals(OpexTab.class)) {
			TableCellRenderer c = super.getCellRenderer(row, column);
			/*
			 * give aligned columns with exception of 0 column
			 */

			DefaultTableCellRenderer alignedRenderer = new DefaultTableCellRenderer();

			// Column 0 keeps the default renderer. Every other column gets a fresh right-aligned
			// DefaultTableCellRenderer built on each call, which shows values as text via toString
			// instead of a class-specific default renderer. prepareRenderer still applies the
			// colors afterwards.
			if (column == 0) {
				return c;
			} else {
				// Apply spezidfic cellRenderer
				alignedRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				return alignedRenderer;
			}
		} else if (mainPanel.getClass().equals(BalanceSheetTab.class)) {
			TableCellRenderer c = super.getCellRenderer(row, column);
			/*
			 * give aligned columns with exception of 0 column
			 */

			DefaultTableCellRenderer alignedRenderer = new DefaultTableCellRenderer();

			// Same split as the opex branch: the label column stays default and the value columns
			// are right-aligned.
			if (column == 0) {
				return c;
			} else {
				// Apply spezidfic cellRenderer
				alignedRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				return alignedRenderer;
			}
		} else {
			return super.getCellRenderer(row, column);
		}
	}

	/**
	 * Editors are created anew on every call, so no combo box is shared between cells.
	 */
	public TableCellEditor getCellEditor(int row, int column) {

		if (mainPanel.getClass().equals(FinanceTab.class)) {

			Object cellValue = getValueAt(row, column);
			// This restricted list offers only equity and loan.
			FundingType[] valuesFundingTypeNegativOperationCf = new FundingType[2];

			valuesFundingTypeNegativOperationCf[0] = FundingType.equity;
			valuesFundingTypeNegativOperationCf[1] = FundingType.loan;

			JcomboBoxRendered<FundingType> fundingTypeNegativOperationCf = new JcomboBoxRendered<FundingType>(
					valuesFundingTypeNegativOperationCf);

			DefaultCellEditor jcomboFundEditorNegativOperationCf = new DefaultCellEditor(
					fundingTypeNegativOperationCf);

			JcomboBoxRendered<FundingType> fundingType = new JcomboBoxRendered<FundingType>(
					FundingType.values());

			DefaultCellEditor jcomboFundEditor = new DefaultCellEditor(
					fundingType);
			// The rules apply in order. Rows 3 and 6 get the full FundingType combo when the cell
			// already holds a FundingType, and column 1 of row 4 gets the equity/loan combo.
			// Column 1 from row 28 down gets the full combo, and all other cells use the default
			// editor for their column class. Example: row 30, column 1 gets the full list even if
			// it holds text.
			if (cellValue instanceof FundingType && (row == 3 || row == 6)) {
				return jcomboFundEditor;
			} else if (column == 1 && row == 4) {
				return jcomboFundEditorNegativOperationCf;
			} else if (column == 1 && row >= 28) {
				return jcomboFundEditor;
			} else {
				super.getCellEditor();
				return super.getCellEditor(row, column);
			}
		} else if (mainPanel.getClass().equals(LoansTab.class)) {

			Object cellValue = getValueAt(row, column);

			// Combo editor listing every KindOfLoanType value.
			JComboBox funding = new JComboBox<KindOfLoanType>(
					KindOfLoanType.values());
			DefaultCellEditor jcomboFundEditor = new DefaultCellEditor(funding);

			if (cellValue instanceof KindOfLoanType) {
				// Only cells that already hold a KindOfLoanType in rows 2 to projectDuration + 1
				// get the combo. Example: with 20 project years, rows 2 through 21 qualify and row
				// 22 falls back to the default editor.
				if (row >= 2 && row < projectDuration + 2) {
					return jcomboFundEditor;
				} else {
					super.getCellEditor();
					return super.getCellEditor(row, column);
				}
			} else {
				super.getCellEditor();
				return super.getCellEditor(row, column);
			}
		} else if (mainPanel.getClass().equals(WorkingCapitalTab.class)) {

			PayablesReferType[] payablesReferType = PayablesReferType.values();
			TableCellEditor celleditor = new DefaultCellEditor(new JComboBox(
					payablesReferType));
			// Only the cell at view row 5, column 2 picks from the PayablesReferType values.
			if (row == 5 && column == 2) {

				return celleditor;
			} else {

				return super.getCellEditor(row, column);
			}
		} else {

			return super.getCellEditor(row, column);
		}
	}

}
