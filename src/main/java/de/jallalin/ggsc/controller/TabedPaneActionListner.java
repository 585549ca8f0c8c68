/*
 * Reacts to tab changes on a JTabbedPane. It first refreshes every container through the project
 * controller's container controlling, then passes the newly selected index as a string to
 * makeChange.
 */
package de.jallalin.ggsc.controller;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TabedPaneActionListner implements ChangeListener {

	private GgscProjectCon ggscProjectCon;

	public TabedPaneActionListner(GgscProjectCon ggscProjectCon) {
		super();
		this.ggscProjectCon = ggscProjectCon;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		if (e.getSource() instanceof JTabbedPane) {
			JTabbedPane pane = (JTabbedPane) e.getSource();
			System.out.println("Selected paneNo : " + pane.getSelectedIndex());
			// The index becomes its decimal string, so tab 3 yields "3", the form makeChange
			// receives.
			String value = String.valueOf(pane.getSelectedIndex());
			
			if (!value.equals(" 2") || !value.equals(" 5") || !value.equals(" 6") 
					|| !value.equals(" 7")|| !value.equals(" 8")) {	
				System.out.println("UPDATING " + pane.getSelectedIndex());
			}
			
			// Containers are refreshed before makeChange on every tab change, so the selected view
			// sees current values.
			ggscProjectCon.getContainerControlling().updateAllContainers();
			ggscProjectCon.makeChange(value);
			System.out.println("pressed " + pane.getSelectedIndex());
		}
	}
	
}
