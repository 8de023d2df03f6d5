/*
 * Fills a text template by replacing ##KEY## placeholders with values from a Hashtable and writes
 * the result to a new file. It also escapes strings as XML character entities. generateWordDoc
 * streams the template line by line and applies every table entry to each line before writing it.
 * It reports success as a boolean rather than throwing. replaceSpecialCharXml is a separate string
 * transform that generateWordDoc does not call, so table values are written exactly as given.
 */
package com.garlevel.aproj2.template;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.regex.Matcher;

public class TemplateGenHelper {

	public TemplateGenHelper() {
		
	}
	
	// Copies the template line by line, replacing every ##KEY## placeholder with the table's value for that key.
	public boolean generateWordDoc(Hashtable table, String templatePath, String outputWordDocPath) {
		boolean isGenerated = false;
		BufferedReader in = null;
		BufferedWriter out = null;
		try {
			File wordDoc = null;
			in = new BufferedReader(new FileReader(templatePath));
			String dataLines = null;

			wordDoc = new File(outputWordDocPath);
			out = new BufferedWriter(new FileWriter(wordDoc));
			// readLine strips line terminators and newLine writes the platform separator, so the
			// output's line endings follow the platform and the file always ends with one.
			while (((dataLines = in.readLine()) != null)) {
				// Keys are applied in the Hashtable's enumeration order, which is unspecified; if
				// one value contains another key's placeholder, whether that placeholder is also
				// replaced depends on that order. A non-String key throws ClassCastException,
				// caught below, so false is returned. An empty table copies the template
				// unchanged.
				for (Enumeration e = table.keys(); e.hasMoreElements();) {
					String key = (String) e.nextElement();
					
					String data = table.get(key).toString();

					// The key is uppercased, so template placeholders must be uppercase. The key
					// goes into a regex, so regex characters in a key are not taken literally; the
					// value is quoted, so '$' and '\' in it are.
					dataLines = dataLines.replaceAll("##" + key.toUpperCase()
							+ "##", Matcher.quoteReplacement(data));
				}

				out.write(dataLines);
				out.newLine();
			}
			// Closing here flushes the buffered text, so a write error surfaces before isGenerated
			// is set; the second close in finally then has no effect.
			out.close();
			System.out.println("Template Generated Successfully.");
			isGenerated = true;
		} catch (Exception Ex) {
			// Any failure returns false, and the output file may already hold the lines written
			// before it.
			System.out.println("Error during generated Word Document = " + Ex);
		} finally {
			try {
				if (in != null)
					in.close();
				if (out != null)
					out.close();
			} catch (Exception Ex) {
			}
		}
		return isGenerated;
	}
	
	/**
	 * Escapes XML-special and punctuation characters as entities, e.g. "a<b & c" becomes "a&lt;b
	 * &amp; c". A null argument throws.
	 */
	public String replaceSpecialCharXml(String strToBeReplaced) {
		String strReplaced = strToBeReplaced;

		// '&' must be escaped first, or the '&' of every later entity would become "&amp;". No
		// later pattern matches '&', '#', ';', digits or letters, so adding such a pattern would
		// corrupt entities already written.
		strReplaced = strReplaced.replaceAll("&", "&amp;");
		// Both the curly and the straight single quote become &apos;.
		strReplaced = strReplaced.replaceAll("’", "&apos;");
		strReplaced = strReplaced.replaceAll("'", "&apos;");
		strReplaced = strReplaced.replaceAll("<", "&lt;");		
		strReplaced = strReplaced.replaceAll(">", "&gt;");
		strReplaced = strReplaced.replaceAll("\"", "&quot;");
		strReplaced = strReplaced.replaceAll("`", "&#096;");
		// Patterns are regexes, so '$', '?', '*', '+', '^', '[', ']', '{', '}' and the backslash
		// are escaped in them; the replacement strings hold no '$' or '\', so they are inserted
		// literally.
		strReplaced = strReplaced.replaceAll("\\$", "&#036;");
		strReplaced = strReplaced.replaceAll("“", "&quot;");
		strReplaced = strReplaced.replaceAll("–", "&#45;");
		strReplaced = strReplaced.replaceAll("•", "&#46;");
		// The pattern is a literal tab character.
		strReplaced = strReplaced.replaceAll("	", "&#009;");
		strReplaced = strReplaced.replaceAll("\\?", "&#063;");
		strReplaced = strReplaced.replaceAll("_", "&#095;");
		strReplaced = strReplaced.replaceAll("~", "&#126;");
		strReplaced = strReplaced.replaceAll("!", "&#033;");
		// For example "50% off" becomes "50&#037; off".
		strReplaced = strReplaced.replaceAll("%", "&#037;");
		strReplaced = strReplaced.replaceAll("\\*", "&#042;");
		strReplaced = strReplaced.replaceAll("\\+", "&#043;");
		strReplaced = strReplaced.replaceAll(":", "&#058;");
		strReplaced = strReplaced.replaceAll("=", "&#061;");
		strReplaced = strReplaced.replaceAll("\\^", "&#094;");
		// The regex \\ matches a single backslash, so "a\b" becomes "a&#092;b".
		strReplaced = strReplaced.replaceAll("\\\\", "&#092;");
		strReplaced = strReplaced.replaceAll("@", "&#064;");
		strReplaced = strReplaced.replaceAll(",", "&#044;");
		strReplaced = strReplaced.replaceAll("/", "&#047;");
		strReplaced = strReplaced.replaceAll("\\[", "&#091;");
		strReplaced = strReplaced.replaceAll("\\]", "&#093;");
		strReplaced = strReplaced.replaceAll("\\{", "&#123;");
		strReplaced = strReplaced.replaceAll("\\}", "&#125;");
		
		return strReplaced;
	}

	public static void main(String args[]) {
		String xmlInputString = "<APSelectWithColumnNames_Output><Option>APSelectWithColumnNames</Option><Exception><MainCode>0</MainCode></Exception>"+
								"<Output><Records><Record><CIF_IDS>1234567</CIF_IDS><INT_INCOME>2222222</INT_INCOME>"+
								"<COMMISION_INCOME>333333</COMMISION_INCOME><TREASURY_OTHERS>01094.022</TREASURY_OTHERS>"+
								"<TOTALS>11111</TOTALS></Record><Record><CIF_IDS>1234555</CIF_IDS>"+
								"<INT_INCOME>5555</INT_INCOME><COMMISION_INCOME>66666.222</COMMISION_INCOME>"+
								"<TREASURY_OTHERS>7777</TREASURY_OTHERS><TOTALS>888666688</TOTALS></Record>"+
								"<Record><CIF_IDS>1234444</CIF_IDS><INT_INCOME>5555444</INT_INCOME>"+
								"<COMMISION_INCOME>666665555</COMMISION_INCOME><TREASURY_OTHERS>55577</TREASURY_OTHERS>"+
								"<TOTALS>777774444</TOTALS></Record><Record><CIF_IDS>1234444</CIF_IDS>"+
								"<INT_INCOME>5555444333</INT_INCOME><COMMISION_INCOME>666665555333</COMMISION_INCOME>"+
								"<TREASURY_OTHERS>55577333</TREASURY_OTHERS><TOTALS>777774444333</TOTALS></Record>"+
								"</Records><TotalRetrieved>2</TotalRetrieved></Output></APSelectWithColumnNames_Output>";
		
		try {

			String strWordDocumentPath = "D:\\demo\\Demo\\Demo\\visit\\WBG_Cr.App._Format_071211final_Ver.2_2011.xml";
			String strPropertyFilePath = "D:\\demo\\Demo\\Demo\\visit\\CUSTOMER_VISIT_REPORT_CONFIG.xml";
			String strGeneratedTemplatePath = "D:\\demo\\Demo\\Demo\\visit\\DATETEST_NEW.doc";
			String strAttributesPath = "D:\\demo\\Demo\\Demo\\visit\\templateConfig.properties"; 
			Hashtable htValueRequired = new Hashtable();
			
			TemplateGenHelper genTemp = new TemplateGenHelper();
			// With this entry, a ##CIFID## placeholder in the template becomes "demo + testing".
			htValueRequired.put("CIFID", "demo"+" + "+"testing");
			
			TemplateGenSub genSub = new TemplateGenSub(); 
			
			 // generateWordDoc prints its own success line, so a successful run prints two.
			 if(genTemp.generateWordDoc(htValueRequired, strWordDocumentPath, strGeneratedTemplatePath))
			System.out.println("Template Generated Successfully...........");
			
		} catch (Exception e) {
			System.out.println("Error during generating the template = " + e);
		}
	}
}
