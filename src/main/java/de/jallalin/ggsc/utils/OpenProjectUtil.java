/*
 * Restores a project written with Java serialization. The file must hold a GgscProject as its
 * first object, or the cast throws ClassCastException. The file stream is closed by
 * try-with-resources on every path.
 */
package de.jallalin.ggsc.utils;

import de.jallalin.ggsc.model.GgscProject;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectInputStream;

public class OpenProjectUtil {

	public GgscProject loadGgscProject(File myfile) throws IOException,
			ClassNotFoundException {
		try (InputStream file = new FileInputStream(myfile)) {
		InputStream buffer = new BufferedInputStream(file);
		ObjectInput input = new ObjectInputStream(buffer);
		GgscProject ggscProject = (GgscProject) input.readObject();
		input.close();

		return ggscProject;
		}
	}

}
