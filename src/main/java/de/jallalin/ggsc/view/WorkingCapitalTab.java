/*
 * Swing tab that shows the working-capital figures as a seven-row grid. It covers receivables and
 * payables days of repayment, yearly status values and changes against the prior year, all read
 * from the GgscProjectCon and its working-capital controller. setContent builds two models: a
 * one-column table of row labels, and a main table with three leading columns plus one column per
 * project year. Both go into a FrozenTablePane. As an Observer, the tab rebuilds everything when
 * notified with "9" or "all", the same key the model raises after an edit.
 */
package de.jallalin.ggsc.view;

import de.jallalin.ggsc.controller.GgscProjectCon;
import de.jallalin.ggsc.data.PayablesReferType;
import de.jallalin.ggsc.model.Year;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class WorkingCapitalTab extends MainPanel implements Observer {
	private static final long serialVersionUID = 1L;
	private JPanel panelNorth, panelWest, panelEast, panelCenter;
	private Vector<Object> item;
	private WoringCapitalModell model;
	private JTable table;
	private Vector<String> titels;
	private Vector<Vector<Object>> itemns;
	private Vector<String> freezeTitels;
	private Vector<Vector<Object>> freezItems;
	private JScrollPane scrollNorth;
	private GridBagLayout gbl;
	private GridBagConstraints gbc;


	/**
	 * The constructor builds only the empty frame; no table exists until setContent runs.
	 */
	public WorkingCapitalTab(GgscProjectCon ggscProject) {
		super(ggscProject);
		setLayout(new BorderLayout());
		panelNorth = new JPanel();
		panelWest = new JPanel();
		panelEast = new JPanel();
		panelCenter = new JPanel();
		panelCenter.setLayout(new BorderLayout());

		add(panelCenter, BorderLayout.CENTER);
		add(panelWest, BorderLayout.WEST);
		add(panelEast, BorderLayout.EAST);
		setVisible(true);

	}
	/* 
	 * sezt alle Werte in der Tabelle
	 * */

	public void setContent() {
		panelCenter.removeAll();
		Vector<Vector<Object>> rowData = new Vector<Vector<Object>>();
		titels = new Vector<String>();
		item =new Vector<Object>();

		freezeTitels=new Vector<String>();
		freezItems=new Vector<Vector<Object>>();
		freezeTitels.add(new String(""));
		Vector<Object> freezeItem = new Vector<Object>();
		titels.addElement(new String(""));
		titels.addElement(new String(""));
		titels.addElement(new String(""));
		// Three blank headers come first, for the days, caption and reference columns, followed by
		// one header per project year in the order getProjectDuration returns them.
		for(Year y:this.getGgscProject().getProjectDuration()){
			this.titels.addElement(y.getYear().toString());
		}
		freezeItem.add(new String("Receivables"));
		// Each label becomes its own one-cell row, and the helper hands back an empty vector for
		// the next label.
		freezeItem=putRowDadaToVector(freezeItem, freezItems);

		item.addElement("days for term of payment");
		item.addElement(new String());
		item.addElement(new String());
		for(Year y: this.getGgscProject().getProjectDuration()){
			item.addElement(new String());
		}
		rowData.addElement(item);
		item = null;
		item=new Vector<Object>();
		freezeItem.add(new String("'status receivables p.a."));
		freezeItem=putRowDadaToVector(freezeItem, freezItems);
		// Row 1, column 0 holds the receivables days, which the model lets the user edit.
		item.addElement(getGgscProject().getReceivablesDaysOfrepayment());
		item.addElement(new String());
		item.addElement(new String());
		for(Year y: getGgscProject().getProjectDuration()){
			// If the calculation fails for one year, that cell shows "####" and the rest of the
			// table is still built.
			try {
				item.addElement(this.getGgscProject().getFrm().nToSMoney(this.getGgscProject().getWorkingKapitalCon().getReceivablesStatusReceivablesPA(y.getYear())));
			} catch (Exception e) {
				item.addElement("####");
			}
		}
		rowData.addElement(item);
		item=new Vector<Object>();
		freezeItem.add(new String("change vs. prior year"));
		freezeItem=putRowDadaToVector(freezeItem, freezItems);
		item.addElement("");
		item.addElement(new String());
		item.addElement(new String());
		for(Year y:getGgscProject().getProjectDuration()){
			try {
				item.addElement(getGgscProject().getFrm().nToSMoney(this.getGgscProject().getWorkingKapitalCon().getReceivablesChangeVSpriorYear(y.getYear())));
			} catch (Exception e) {
				item.addElement("####");
			}
		}
		rowData.addElement(item);
		item=new Vector<Object>();
		freezeItem.add(new String(""));
		freezeItem=putRowDadaToVector(freezeItem, freezItems);
		item.addElement("");
		item.addElement("");
		item.addElement(new String());
		for(Year y :this.getGgscProject().getProjectDuration()){
			item.addElement("");
		}
		rowData.addElement(item);
		item = null;
		item=new Vector<Object>();
		freezeItem.add(new String("Payables"));
		freezeItem=putRowDadaToVector(freezeItem, freezItems);
		item.addElement("");
		item.addElement(new String());
		item.addElement(new String());
		for(Year y: this.getGgscProject().getProjectDuration()){
			item.addElement("");
		}
		rowData.addElement(item);
		item=new Vector<Object>();
		freezeItem.add(new String("'status receivables p.a."));
		freezeItem=putRowDadaToVector(freezeItem, freezItems);
		// Row 5 holds the payables days in column 0 and the current PayablesReferType in column 2;
		// the model lets the user edit both.
		item.addElement(getGgscProject().getPayablesDaysOfrepayment());
		item.addElement("payables refer to");
		item.addElement(getGgscProject().getPayablesReferTo());
		for(Year y: getGgscProject().getProjectDuration()){
			try {
				item.addElement(this.getGgscProject().getFrm().nToSMoney(this.getGgscProject().getWorkingKapitalCon().getPayablesstatusReceivablesPA(y.getYear())));
			} catch (Exception e) {
				item.addElement("####");
			}
		}
		rowData.addElement(item);
		item=new Vector<Object>();
		freezeItem.add(new String("change vs. prior year"));
		freezeItem=putRowDadaToVector(freezeItem, freezItems);
		item.addElement("");
		item.addElement("");
		item.addElement("");
		for(Year y:getGgscProject().getProjectDuration()){
			try {
				item.addElement(this.getGgscProject().getFrm().nToSMoney(this.getGgscProject().getWorkingKapitalCon().getChangeVSriorYear(y.getYear())));
			} catch (Exception e) {
				item.addElement("####");
			}
		}

		rowData.addElement(item);
		item=new Vector<Object>();

		// No listeners are registered yet, so setItems fires nothing while these models are built.
		model = new WoringCapitalModell(rowData, titels,getGgscProject());
		WoringCapitalModell modelForfreezCol = new WoringCapitalModell(freezItems, freezeTitels, getGgscProject());
		table = new MyJTable(model,this,getGgscProject().getProjectDuration().size());
		JTable freezeTable=new MyJTable(modelForfreezCol, this, this.getGgscProject().getProjectDuration().size());
		PayablesReferType payablesReferTo[] = PayablesReferType.values();
		// A combo box listing every PayablesReferType value becomes the editor for the view's
		// fourth column.
		TableColumn tableColum = table.getColumnModel().getColumn(3);

		tableColum.setCellEditor(new DefaultCellEditor(new JComboBox(payablesReferTo)));

		JTableHeader header = table.getTableHeader();
		TableColumnModel columnModel = table.getColumnModel();
		columnModel.getColumn(1).setPreferredWidth(150);
		columnModel.getColumn(2).setPreferredWidth(150);
		// 0 is JTable.AUTO_RESIZE_OFF, so the preferred widths set here are kept rather than
		// squeezed to the viewport width.
		table.setAutoResizeMode(0);
		freezeTable.getColumnModel().getColumn(0).setPreferredWidth(300);
		FrozenTablePane scrollPane=new FrozenTablePane(freezeTable,table,this);
		// The main table's header is placed above the scroll pane by hand.
		panelCenter.add(header,BorderLayout.NORTH);
		panelCenter.add(scrollPane,BorderLayout.CENTER);
		panelCenter.revalidate();



	}
	public JTable getTable(){
		return this.table;
	}


	@Override
	public void update(Observable o, Object arg) {
		// The argument is cast to String, so a notification with any other argument type throws
		// ClassCastException, and a null argument throws NullPointerException at equals.
		String observerNots = (String) arg;
		if(observerNots.equals("9")||observerNots.equals("all")){
			System.out.println("Rechne working capital tab aus");
			setContent();
		}

	}
	/**
	 * Adds row to rows and returns a fresh empty vector. Callers must reassign their row variable
	 * to the result, or the next label would be appended to a row that is already stored.
	 */
	private Vector<Object> putRowDadaToVector(Vector<Object> row,Vector<Vector<Object>> rows){
		rows.add(row);
		return new Vector<Object>();
	}
	@Override
	public int getMyWidth() {
		return 0;
	}
	@Override
	public int getMyHigh() {
		return 0;
	}
}
