/*
 * Writes a two-line template and a properties file whose INCOME_TAGS entry lists record tags
 * separated by #, then passes query results to generateMsWordDoc. It checks that each Record gives
 * one filled copy with XML-escaped values. A nonzero MainCode or a result without the expected
 * tags gives an empty string, and an unknown properties key or a missing template gives null.
 */
package com.garlevel.aproj2.template;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TemplateGenSubTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String strTemplate;
	private String strProperties;

	@Before
	public void writeFiles() throws Exception {
		File template = tmp.newFile();
		Files.write(template.toPath(), "[##CIF_IDS##\n=##TOTALS##]\n".getBytes("UTF-8"));
		strTemplate = template.getPath();
		File properties = tmp.newFile();
		Files.write(properties.toPath(), "INCOME_TAGS=CIF_IDS#TOTALS\n".getBytes("UTF-8"));
		strProperties = properties.getPath();
	}

	private String result(String strMainCode) {
		// A&B and x<y are not valid XML. The result is read by text search, so they still come
		// through and get escaped in the output.
		return "<APSelectWithColumnNames_Output><Exception><MainCode>" + strMainCode + "</MainCode></Exception>"
				+ "<Output><Records><Record><CIF_IDS>1234567</CIF_IDS><TOTALS>A&B</TOTALS></Record>"
				+ "<Record><CIF_IDS>1234555</CIF_IDS><TOTALS>x<y</TOTALS></Record></Records>"
				+ "<TotalRetrieved>2</TotalRetrieved></Output></APSelectWithColumnNames_Output>";
	}

	@Test
	public void fillsOneTemplateCopyPerRecord() {
		// The copies are joined with no separator, and the template's line breaks do not appear in
		// the result.
		assertEquals("[1234567=A&amp;B][1234555=x&lt;y]",
				new TemplateGenSub().generateMsWordDoc(result("0"), strTemplate, strProperties, "INCOME_TAGS"));
	}

	@Test
	public void failedQueryGivesEmptyBodyAndErrorsGiveNull() {
		TemplateGenSub gen = new TemplateGenSub();
		// A failed query gives "" rather than null, so callers can tell it apart from an error.
		assertEquals("", gen.generateMsWordDoc(result("1"), strTemplate, strProperties, "INCOME_TAGS"));
		assertEquals("", gen.generateMsWordDoc("<Output/>", strTemplate, strProperties, "INCOME_TAGS"));
		// A key missing from the properties file gives null even though the query succeeded.
		assertNull(gen.generateMsWordDoc(result("0"), strTemplate, strProperties, "NO_SUCH_KEY"));
		assertNull(gen.generateMsWordDoc(result("0"), new File(tmp.getRoot(), "none.txt").getPath(), strProperties, "INCOME_TAGS"));
	}
}
