package com.garlevel.aproj2.template;

/**
 * Reads tag values from an XML result, such as the APSelectWithColumnNames output, by plain text
 * search; used by TemplateGenSub.
 */
public class XMLParserGenTemp {

	private String strInputXML = "";
	// Where getNextValueOf searches from.
	private int iNextPos = 0;

	public XMLParserGenTemp() {
		
	}
	
	public XMLParserGenTemp(String xml) {
		setInputXML(xml);
	}
	
	// Sets the text to read and starts the record cursor over.
	public void setInputXML(String xml) {
		strInputXML = xml;
		iNextPos = 0;
	}
	
	// Text between the first <tag> and its </tag>; "" when the tag is not there.
	public String getValueOf(String tag) {
		int iStart = strInputXML.indexOf("<" + tag + ">");
		int iEnd = strInputXML.indexOf("</" + tag + ">", iStart);
		if (iStart == -1 || iEnd == -1) {
			return "";
		}
		return strInputXML.substring(iStart + tag.length() + 2, iEnd);
	}
	
	// Number of <tag> elements; the cursor does not move.
	public int getNoOfFields(String tag) {
		int iCount = 0;
		int iPos = strInputXML.indexOf("<" + tag + ">");
		while (iPos != -1) {
			iCount++;
			iPos = strInputXML.indexOf("<" + tag + ">", iPos + 1);
		}
		return iCount;
	}
	
	// Inner text of the next <tag> element after the one returned before; "" when none is left.
	public String getNextValueOf(String tag) {
		int iStart = strInputXML.indexOf("<" + tag + ">", iNextPos);
		if (iStart == -1) {
			return "";
		}
		iNextPos = iStart + 1;
		return new XMLParserGenTemp(strInputXML.substring(iStart)).getValueOf(tag);
	}
}
