/*
 * Builds a document body by filling one copy of a text template per Record in an XML response,
 * taking each placeholder's value from that record and XML-escaping it. generateMsWordDoc reads
 * the whole template into memory and loads the tag list from a properties file. Only when MainCode
 * is "0" does it loop over the records, appending each filled copy. XmlEncode applies the same
 * escaping sequence as TemplateGenHelper.replaceSpecialCharXml.
 */
package com.garlevel.aproj2.template;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.util.Properties;
import java.util.StringTokenizer;

public class TemplateGenSub {

	public TemplateGenSub() {
		
	}
	
	// Fills one copy of the template per <Record>; the '#'-separated tag list is read from the given property.
	public String generateMsWordDoc(String xmlInputString, String wordDocumentPath, String propertyFilePath, String propertyKey) {
		BufferedReader bufRead = null;
		FileInputStream fisProps = null;
		String strVal = null;
		StringBuffer sbWordTemp = null;
		StringBuffer sbTemp = null;
		String strReturnVal="";
		XMLParserGenTemp objXMLParserGenTemp = null;
		XMLParserGenTemp objXMLParserGenTempSub = null;
		StringTokenizer st = null;
		Properties props = null;
		String strProps = null;
		try {
			bufRead = new BufferedReader(new FileReader(wordDocumentPath));
			sbWordTemp = new StringBuffer();
			sbTemp = new StringBuffer();
			objXMLParserGenTemp = new XMLParserGenTemp();
			
						
			while ((strVal=bufRead.readLine())!=null)
			{
				// Lines are appended with no separator, so the template's line breaks are dropped
				// and a placeholder split across two lines joins into one.
				sbWordTemp.append(strVal);
			}	
			
			objXMLParserGenTemp.setInputXML(xmlInputString);
			
			props = new Properties();
			fisProps = new FileInputStream(propertyFilePath);
			props.load(fisProps);
			// The key's value is the tag list. A missing key leaves strProps null, the first record
			// then throws, and null is returned.
			strProps = props.getProperty(propertyKey);
			
			// Any other MainCode skips the loop and returns an empty string, as does a response
			// with no records.
			if(objXMLParserGenTemp.getValueOf("MainCode").equals("0"))
			{
				for(int i = 0 ; i < objXMLParserGenTemp.getNoOfFields("Record"); i++ )
				{
					// Each pass takes getNextValueOf("Record") as the input of a fresh parser, so
					// tags are looked up within that record only.
					objXMLParserGenTempSub = new XMLParserGenTemp(objXMLParserGenTemp.getNextValueOf("Record"));
					// StringTokenizer skips empty tokens, so "CIF_IDS##TOTALS" yields two tags.
					// Each tag is uppercased for the placeholder but looked up in its given case.
					st = new StringTokenizer(strProps, "#");
					// Restarting from the unfilled template keeps one record's values out of the
					// next copy; the copies are concatenated with no separator.
					strReturnVal = sbWordTemp.toString();

					while (st.hasMoreElements()) 
					{
						String strPropTag = st.nextToken();
						// The encoded value holds no '$' or '\', so replaceAll inserts it
						// literally, while the tag itself is read as a regex. XmlEncode throws on
						// a null value, which makes the method return null.
						strReturnVal = strReturnVal.replaceAll("##" + strPropTag.toUpperCase()+ "##", XmlEncode(objXMLParserGenTempSub.getValueOf(strPropTag)));
					}
					sbTemp.append(strReturnVal);
				}
				
				
			}
			
		} catch (Exception e) {
			// On any exception null is returned, so a failure can't pass for an empty or partial body.
			System.out.println("Error during generated Word Document = " + e);
			return null;
		} finally {
			try {
				if (bufRead != null)
					bufRead.close();
				if (fisProps != null)
					fisProps.close();
			} catch (Exception e) {
			}
		}
		
		return sbTemp.toString();
	}
	
	/**
	 * Escapes XML-special and punctuation characters as entities, handling '&' first so that no
	 * entity it writes is escaped again; a null argument throws NullPointerException.
	 */
	private static String XmlEncode(String toEncode){
		String strToBeReplaced = toEncode;

		strToBeReplaced = strToBeReplaced.replaceAll("&", "&amp;");
		strToBeReplaced = strToBeReplaced.replaceAll("’", "&apos;");
		strToBeReplaced = strToBeReplaced.replaceAll("'", "&apos;");
		strToBeReplaced = strToBeReplaced.replaceAll("<", "&lt;");		
		strToBeReplaced = strToBeReplaced.replaceAll(">", "&gt;");
		
		strToBeReplaced = strToBeReplaced.replaceAll("\"", "&quot;");
		strToBeReplaced = strToBeReplaced.replaceAll("`", "&#096;");
		strToBeReplaced = strToBeReplaced.replaceAll("\\$", "&#036;");
		strToBeReplaced = strToBeReplaced.replaceAll("“", "&quot;");
		strToBeReplaced = strToBeReplaced.replaceAll("–", "&#45;");
		strToBeReplaced = strToBeReplaced.replaceAll("•", "&#46;");
		strToBeReplaced = strToBeReplaced.replaceAll("	", "&#009;");
		strToBeReplaced = strToBeReplaced.replaceAll("\\?", "&#063;");
		strToBeReplaced = strToBeReplaced.replaceAll("_", "&#095;");
		strToBeReplaced = strToBeReplaced.replaceAll("~", "&#126;");
		strToBeReplaced = strToBeReplaced.replaceAll("!", "&#033;");
		strToBeReplaced = strToBeReplaced.replaceAll("%", "&#037;");
		strToBeReplaced = strToBeReplaced.replaceAll("\\*", "&#042;");
		strToBeReplaced = strToBeReplaced.replaceAll("\\+", "&#043;");
		strToBeReplaced = strToBeReplaced.replaceAll(":", "&#058;");
		strToBeReplaced = strToBeReplaced.replaceAll("=", "&#061;");
		strToBeReplaced = strToBeReplaced.replaceAll("\\^", "&#094;");
		strToBeReplaced = strToBeReplaced.replaceAll("\\\\", "&#092;");
		strToBeReplaced = strToBeReplaced.replaceAll("@", "&#064;");
		strToBeReplaced = strToBeReplaced.replaceAll(",", "&#044;");
		strToBeReplaced = strToBeReplaced.replaceAll("/", "&#047;");
		strToBeReplaced = strToBeReplaced.replaceAll("\\[", "&#091;");
		strToBeReplaced = strToBeReplaced.replaceAll("\\]", "&#093;");
		strToBeReplaced = strToBeReplaced.replaceAll("\\{", "&#123;");
		strToBeReplaced = strToBeReplaced.replaceAll("\\}", "&#125;");
		
		return strToBeReplaced;
	}
}
