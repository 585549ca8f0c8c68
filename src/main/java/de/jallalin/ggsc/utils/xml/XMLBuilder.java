/*
 * Saves a GgscProject as XML and loads it back with JAXB. save builds a JAXB context and a
 * marshaller with indented output, creates the target directory if it does not exist, wraps the
 * project in a JAXBElement under a fixed element name and writes it through a UTF-8 writer. open
 * unmarshals the file at path plus "/" plus filename. Errors are printed as stack traces, not
 * thrown, so callers learn of failure only from false or a null project.
 */
package de.jallalin.ggsc.utils.xml;

import de.jallalin.ggsc.model.GgscProject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.PropertyException;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;

public class XMLBuilder {

	/**
	 * Root element name for saved files; wrapping the project in a JAXBElement lets it be
	 * marshalled under this name.
	 */
	private final static QName GGSC_PROJECT_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "ggscProject");

	/**
	 * Writes the project as UTF-8 XML; false when it could not be written.
	 */
	public boolean save(String path, String filename, GgscProject project) {
		File targetDir = new File(path);
		JAXBContext context = null;
		try {
			context = JAXBContext.newInstance(GgscProject.class);
		} catch (JAXBException e1) {
			e1.printStackTrace();
		}
		Marshaller m = null;
		try {
			m = context.createMarshaller();
		} catch (JAXBException e1) {
			e1.printStackTrace();
		}
		try {
			m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		} catch (PropertyException e1) {
			e1.printStackTrace();
		}
		Writer w = null;
		try {
			// mkdirs also creates any missing parent directories, so a nested path works on the
			// first save.
			if (!targetDir.exists()) {
				targetDir.mkdirs();
			}
			// The path and file name are joined with a forward slash, and the charset is given
			// explicitly so the file matches the UTF-8 promised above.
			w = new FileWriter(targetDir.toString() + "/" + filename, StandardCharsets.UTF_8);
			try {
				JAXBElement<GgscProject> newModel = new JAXBElement<GgscProject>(GGSC_PROJECT_QNAME, GgscProject.class, project);
				m.marshal(newModel, w);
			} catch (JAXBException e) {
				e.printStackTrace();
				return false;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				// An exception from close is swallowed, so it never changes the value that save
				// returns.
				w.close();
			} catch (Exception e) {
				// ignore
			}
		}
		return true;
	}

	public GgscProject open(String path, String filename) {
		JAXBContext jc;
		GgscProject ggscProject = null;
		try {
			jc = JAXBContext.newInstance(GgscProject.class);
			Unmarshaller u = jc.createUnmarshaller();
			File f = new File(path + "/" + filename);
			// unmarshal returns Object, so the result is cast; if unmarshalling fails, ggscProject
			// stays null and null is returned.
			ggscProject = (GgscProject) u.unmarshal(f);
			System.out.println(ggscProject.toString());
		} catch (JAXBException e) {
			e.printStackTrace();
		}
		return ggscProject;
	}
}
