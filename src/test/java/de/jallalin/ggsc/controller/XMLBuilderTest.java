/*
 * Builds a project from the sample input, saves it as XML in a temporary folder, opens it again
 * and compares a few values. It then checks that saving fails when the folder path names an
 * existing file.
 */
package de.jallalin.ggsc.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.jallalin.ggsc.model.GgscProject;
import de.jallalin.ggsc.start.Program;
import de.jallalin.ggsc.utils.xml.XMLBuilder;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * J22: XMLBuilder.save then open on the same path.
 */
public class XMLBuilderTest {

	/**
	 * Each test gets a fresh folder that JUnit deletes afterwards, so saved files do not carry
	 * over between runs.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void savedProjectOpensWithTheSameValues() {
		// The project holds values computed after Calculate, not just the typed input.
		Program p = Program.calculated();
		GgscProject project = p.con.getGgscProjectMod();
		String path = new File(folder.getRoot(), "xml").getPath();
		assertTrue(new XMLBuilder().save(path, "demo.xml", project));
		GgscProject read = new XMLBuilder().open(path, "demo.xml");
		// "Demo" is the project name that sampleInput types.
		assertEquals("Demo", read.getProjectName());
		assertEquals(project.getFlowRateInLS(), read.getFlowRateInLS());
		assertEquals(project.getYearProjectStart(), read.getYearProjectStart());
		assertEquals(project.getExpectedCostOfEquityCapital(), read.getExpectedCostOfEquityCapital());
		assertEquals(project.getPowerPlantType(), read.getPowerPlantType());
		// a folder that is a file cannot take the project
		assertFalse(new XMLBuilder().save(new File(path, "demo.xml").getPath(), "demo.xml", project));
	}
}
