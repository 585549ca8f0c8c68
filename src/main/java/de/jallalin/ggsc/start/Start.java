package de.jallalin.ggsc.start;

import de.jallalin.ggsc.controller.GgscProjectCon;
import de.jallalin.ggsc.view.MainFrame;

/**
 * Die Klasse ermoeglicht den Programm benutzer das Programm zu starten.
 */

public class Start implements Runnable{

	/**
	 * Das Objekt der Klasse GgscProjectCon.
	 */
	static GgscProjectCon ggscProject;
	/**
	 * Das Objekt der Klasse MainFrame. 
	 */
	static MainFrame frame;
	
	public static void main(String[] args) {

		Start start = new Start();
		// Must be created before run(), because MainFrame receives it in its constructor.
		ggscProject = new GgscProjectCon();

		// run() is called directly, so the frame is built on the main thread, and it must exist
		// before init(frame) is called.
		start.run();

		ggscProject.init(frame);

	}

	/**
	 * Diese Methode macht es, dass das Hauptfenster mit dem Programm erscheint.
	 */
	@Override
	public void run() {
		/**
		 * Hier ist die Methode mit den grafischen Elementen.
		 * @see MainFrame
		 */
		frame = new MainFrame(ggscProject);

	}

}
