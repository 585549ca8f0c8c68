package de.jallalin.ggsc.utils;

import de.jallalin.ggsc.model.GgscProject;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;

/**
 * Writes the project as an object stream, the form that OpenProjectUtil reads back.
 */
public class SaveUtil {

	public void saveTheModel(GgscProject ggscProject, File myfile) throws IOException {
		// Try-with-resources closes the stream and flushes the buffer even when writeObject
		// throws; the IOException goes to the caller.
		try (ObjectOutput output = new ObjectOutputStream(
				new BufferedOutputStream(new FileOutputStream(myfile)))) {
			output.writeObject(ggscProject);
		}
	}

}
