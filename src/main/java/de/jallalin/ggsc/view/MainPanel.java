/*
 * Gives the project's tab panels a common base: each holds the shared project controller, its own
 * number-format helper and a flag that starts false. It listens as an Observer but does nothing on
 * update unless a subclass overrides update. Subclasses must report their own width and height.
 */
package de.jallalin.ggsc.view;

import de.jallalin.ggsc.controller.GgscProjectCon;
import de.jallalin.ggsc.utils.Frm;

import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JPanel;

public abstract class MainPanel extends JPanel implements Observer {

	private static final long serialVersionUID = 1L;
	private GgscProjectCon ggscProject;
	private Locale locale;
	public Frm frm; 
	/**
	 * Package-visible and false by default; only the accessor pair below and same-package code
	 * change it.
	 */
	boolean checkIfProjectCreatet = false;	
	
	public MainPanel(GgscProjectCon ggscProject) {
		this.ggscProject = ggscProject;
		frm = new Frm();
	}

	public GgscProjectCon getGgscProject() {
		return ggscProject;
	}

	public void setGgscProject(GgscProjectCon ggscProject) {
		this.ggscProject = ggscProject;
	}

	public boolean isCheckIfProjectCreatet() {
		return checkIfProjectCreatet;
	}

	public void setCheckIfProjectCreatet(boolean checkIfProjectCreatet) {
		this.checkIfProjectCreatet = checkIfProjectCreatet;
	}
		
	/**
	 * Empty by default, so an observed change does nothing unless a subclass overrides this
	 * method.
	 */
	@Override
	public void update(Observable o, Object arg) {		
	}
	
	public abstract int getMyWidth();
	public abstract int getMyHigh();
}
