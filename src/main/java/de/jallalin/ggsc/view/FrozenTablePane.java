package de.jallalin.ggsc.view;

import java.awt.event.MouseListener;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * This class represents an JScrollPane that has a frozen table at first
 * column. The JTable in the middle can be scrolled and contains all cells
 * except first column. The frozened table (left column) is fixed.
 */
public class FrozenTablePane extends JScrollPane {


	private static final long serialVersionUID = 1880428839861606334L;
	private JTable mainTable;
	private JTable frozenTable;
	
	 

	/**
	 * Initializes the FrozenTablePane
	 * @param table Table that can be scolled
	 * @param colsToFreeze Number of columns from the left of the table
	 * that should be freezed
	 */
	public FrozenTablePane(final JTable table, int colsToFreeze, MainPanel mainpanel, int projektDuration) {
		// The main table becomes the scroll pane's viewport view; the frozen copy is attached
		// later as the row header so both scroll vertically together.
		super(table);
		this.mainTable = table;

		//Create temporary TableModel that contains information from column
		//that should be freezed
		TableModel model = table.getModel();				
		// Snapshot of the first colsToFreeze columns; later edits to the original model are not
		// reflected here.
		TableModel frozenModel = new DefaultTableModel (model.getRowCount(), colsToFreeze);		
		for (int i=0; i< model.getRowCount(); i++) {
			for (int j=0; j<colsToFreeze; j++) {						
				// Every frozen cell must hold a String or null, otherwise this cast throws
				// ClassCastException.
				String value = (String)model.getValueAt(i,j);
				frozenModel.setValueAt(value, i, j);
			}
		}				
		frozenTable = new MyJTable(frozenModel, mainpanel,  projektDuration);	
		
		TableColumnModel columnModel = frozenTable.getColumnModel();
		columnModel.getColumn(0).setPreferredWidth(300);
		frozenTable.setColumnModel(columnModel);
		
		
		//remove columns that should be freezed from the JTable in the center
		for (int j=0; j<colsToFreeze; j++) {
			// Always removes index 0 because each removal shifts the remaining columns left; the
			// columns leave only the view, the model keeps them.
			table.removeColumn(table.getColumnModel().getColumn(0));
		}
		
		// Without auto-resize the columns keep their widths and the pane scrolls horizontally
		// instead of squeezing them.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		
		ListSelectionListener lsl = new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {

            }
        };

        //Set selectionModel
       
        table.getSelectionModel().addListSelectionListener(lsl);
        frozenTable.getSelectionModel().addListSelectionListener(lsl);
		JTableHeader header = table.getTableHeader();
		
		frozenTable.setBackground(header.getBackground());
		frozenTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        if(mainpanel.getClass().equals(OpexTab.class)) {
        	frozenTable.setEnabled(true);
        }
        else
        	frozenTable.setEnabled(true);

        // Sharing one selection model keeps a selected row highlighted in both tables; it replaces
        // the model the listener above was added to.
        frozenTable.setSelectionModel(mainTable.getSelectionModel());
        frozenTable.setColumnSelectionAllowed(false);
         
        frozenTable.getColumnModel().getColumn(0).setPreferredWidth(300);         
        JViewport viewport = new JViewport();
        viewport.setView(frozenTable);
        // The row header viewport takes the frozen table's preferred width, so the 300 pixel first
        // column fixes how wide the frozen part is.
        viewport.setPreferredSize(frozenTable.getPreferredSize());
        
		setRowHeaderView(viewport);
		// The frozen table's header fills the top-left corner so its column titles line up with
		// the main header.
		setCorner(JScrollPane.UPPER_LEFT_CORNER, frozenTable.getTableHeader());
		
	}
	/**
	 * Places an already built frozen table as row header next to the main table
	 * @param frozenTable
	 * @param table
	 */
	public FrozenTablePane(JTable frozenTable, JTable table, MainPanel mainpanel) {
		
		// Expects frozenTable and table to have the same row count and row order, because only the
		// selection model is shared, not the data.
		super(table);
		this.mainTable = table;
		this.frozenTable = frozenTable;
		if(mainpanel.getClass().equals(OpexTab.class)) 
        	this.frozenTable.setEnabled(true);
        else
        	this.frozenTable.setEnabled(true);		
		//Share the same selection model.              
        this.frozenTable.setSelectionModel(this.mainTable.getSelectionModel());
        this.frozenTable.setColumnSelectionAllowed(false);             
         
        JViewport viewport = new JViewport();
        viewport.setView(this.frozenTable);
        viewport.setPreferredSize(frozenTable.getPreferredSize());
        
		setRowHeaderView(viewport);
		
		
	}
	/**
	 * Mouse events on the frozen column are delivered only to the listener passed here.
	 */
	public void setMouseListnerToFreezTable(MouseListener mouseListener) {
		frozenTable.addMouseListener(mouseListener);
	}

	public JTable getMaintable() {
		return mainTable;
	}

	public JTable getFrozenTable() {
		return frozenTable;
	}
		
	
}
