/*
 * Holds one row read from a template XML file, in one of three shapes chosen by how many strings
 * the constructor gets: four for an extension row, five for a grid column row, three for a grid
 * detail row. Each constructor fills only its own array and leaves the other two null, so calling
 * a getter from another shape throws NullPointerException. Callers must therefore know which shape
 * a record has.
 */
package com.garlevel.aproj2.template;

import org.apache.log4j.Logger;

public class BusinessDataVO implements Comparable
{
	protected Logger MyLogger = Logger.getLogger(this.getClass().getName());
	//XML Extention Screen
	private String[] strArrExtCol;
	//XML Mapping Creat Template Screen	
	private String[] strArrGridCol;
	//XML Mapping Detail Screen	
	private String[] strArrGridDtl;

	//BusinessDataVO for XML Extention Screen
	public BusinessDataVO(String extName, String tempName, String isFormat, String format)
	{
		System.out.println("Inside BusinessDataVO class");
		// Four slots in parameter order; getExtName through getFormat read them by index 0 to 3.
		strArrExtCol = new String[4];
		strArrExtCol[0] = extName;
		strArrExtCol[1] = tempName;
		strArrExtCol[2] = isFormat;
		strArrExtCol[3] = format;
	}
	
	//BusinessDataVO for XML Mapping Creat Template Screen
	public BusinessDataVO(String lblName, String dbColName, String mapColName, String lblWidth, String lblAlign)
	{
		System.out.println("Inside BusinessDataVO class");
		strArrGridCol = new String[5];
		strArrGridCol[0] = lblName;
		strArrGridCol[1] = dbColName;
		strArrGridCol[2] = mapColName;
		strArrGridCol[3] = lblWidth;
		strArrGridCol[4] = lblAlign;
	}
	
	//BusinessDataVO for XML Mapping Detail Screen
	public BusinessDataVO(String mapLblName, String mapXmlName, String dbTblName)
	{
		System.out.println("Inside BusinessDataVO class");
		strArrGridDtl = new String[3];
		strArrGridDtl[0] = mapLblName;
		strArrGridDtl[1] = mapXmlName;
		strArrGridDtl[2] = dbTblName;
	}
	
	public String getExtName()
	{
		return strArrExtCol[0];
	}


	public String getTempName()
	{
		return strArrExtCol[1];
	}

	public String getIsFormat()
	{
		return strArrExtCol[2];
	}
	
	public String getFormat()
	{
		return strArrExtCol[3];
	}
	
	/**
	 * The getters from here to getLblAlign read strArrGridCol, which only the five-argument
	 * constructor creates.
	 */
	public String getLblName()
	{
		return strArrGridCol[0];
	}


	public String getDBColName()
	{
		return strArrGridCol[1];
	}


	public String getMapColName()
	{
		return strArrGridCol[2];
	}


	public String getLblWidth()
	{
		return strArrGridCol[3];
	}
	
	public String getLblAlign()
	{
		return strArrGridCol[4];
	}


	/**
	 * These three getters read strArrGridDtl, which only the three-argument constructor creates,
	 * as for rows read from GRIDDETAILFIELDS.
	 */
	public String getMapLblName()
	{
		return strArrGridDtl[0];
	}


	public String getMapXmlName()
	{
		return strArrGridDtl[1];
	}
	
	public String getDbTblName()
	{
		return strArrGridDtl[2];
	}

	public int hashCode()
	{
		return 1;
	}

	public boolean equals(Object o)
	{
		return true;
	}

	public int compareTo(Object o)
	{
		return 0;
	}
}
