/*
 * Checks that TemplateGenHelper fills ##KEY## markers from a table into a new file and that its
 * escaping maps each character to a fixed entity. The fill test compares the whole output file.
 */
package com.garlevel.aproj2.template;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TemplateGenHelperTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private TemplateGenHelper helper = new TemplateGenHelper();

	@Test
	public void fillsEveryPlaceholderOfTheTemplate() throws Exception {
		File template = tmp.newFile();
		// NAME appears twice, OTHER has no value, and the AMOUNT value holds $ and a backslash.
		Files.write(template.toPath(), "Customer ##CIFID##\n##NAME## / ##NAME##\n##OTHER## ##AMOUNT##\n".getBytes("UTF-8"));
		File output = new File(tmp.getRoot(), "out.doc");
		Hashtable htValues = new Hashtable();
		// The lowercase key still fills ##CIFID##, so key matching ignores case.
		htValues.put("cifid", "1234567");
		htValues.put("NAME", "demo + testing");
		htValues.put("AMOUNT", "$1 C:\\x");

		assertTrue(helper.generateWordDoc(htValues, template.getPath(), output.getPath()));
		// The template uses \n, but the output is expected to end lines with the platform
		// separator.
		String nl = System.lineSeparator();
		// A marker with no value is left as written, and $1 and the backslash are copied
		// literally.
		assertEquals("Customer 1234567" + nl + "demo + testing / demo + testing" + nl + "##OTHER## $1 C:\\x" + nl,
				new String(Files.readAllBytes(output.toPath()), "UTF-8"));
	}

	@Test
	public void missingTemplateGivesFalse() {
		File output = new File(tmp.getRoot(), "out.doc");
		assertFalse(helper.generateWordDoc(new Hashtable(), new File(tmp.getRoot(), "none.txt").getPath(), output.getPath()));
		// A failed fill leaves no output file behind.
		assertFalse(output.exists());
	}

	@Test
	public void escapesSpecialCharactersAmpersandFirst() {
		// & is escaped first; otherwise the & in &lt; and &gt; would become &amp;lt; and &amp;gt;.
		assertEquals("a&lt;b &amp; c&gt;", helper.replaceSpecialCharXml("a<b & c>"));
		// Curly quotes map to the same entities as straight ones, and tab, dash and bullet become
		// numeric references.
		assertEquals("&apos;&apos;&quot;&quot;&#036;&#092;&#009;&#45;&#46;", helper.replaceSpecialCharXml("’'\"“$\\\t–•"));
		assertEquals("&#063;&#095;&#126;&#033;&#037;&#042;&#043;&#058;&#061;&#094;&#064;&#044;&#047;&#091;&#093;&#123;&#125;&#096;",
				helper.replaceSpecialCharXml("?_~!%*+:=^@,/[]{}`"));
	}
}
