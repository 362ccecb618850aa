/*
 * Runs this class's main in a child JVM with a language that has no profile. It then expects
 * message MMI_9026 in the child's output and exit status 1.
 */
package com.weldazo.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Paths;

import org.junit.Test;

public class MenuBuilderTest
{
	/** Builds the menu tree in a JVM of its own, since a missing profile ends the JVM. */
	public static void main(String[] args)
	{
		new MenuBuilder().buildMenuProfile();
	}
	
	@Test
	public void noProfileForTheLanguageShowsMMI_9026AndExits() throws Exception
	{
		// Headless mode sends the message to the error stream instead of a dialog. Merging that
		// stream into the output lets a single read capture it.
		Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-Djava.awt.headless=true", "-Duser.language=fr", "-cp", System.getProperty("java.class.path"),
				MenuBuilderTest.class.getName()).redirectErrorStream(true).start();
		// Reading all the output before waitFor keeps the child from blocking on a full pipe.
		String output = new String(process.getInputStream().readAllBytes());
		
		// Passing the output as the message shows the child's text if the assertion fails.
		assertEquals(output, 1, process.waitFor());
		assertTrue(output, output.contains("MMI_9026: The menu profile could not be found"));
	}
}
