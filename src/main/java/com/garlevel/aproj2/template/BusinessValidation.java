/*
 * Checks single field values held as text: by type (digits, amounts, dates, date-times, existing
 * file paths), by minimum and maximum length, and by mandatory flags, each check returning true
 * when the value passes. checkDataType picks a rule from the type name and passes dates to
 * validateDate and date-times to validateDateTime. validateDateTime splits the value and hands its
 * halves to validateDate and validateTime. Other methods build SQL select text and an XML request
 * that wraps such a query.
 */
package com.garlevel.aproj2.template;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

import org.apache.log4j.Logger;

public class BusinessValidation
{
	private static Logger MyLogger = Logger.getLogger(BusinessValidation.class);
	String sReturnValue = "";
	String sAppServerIP = null;
	int  sBootStrapPort;
	String sServerType = null;
	String cabinetName = "";
	String sessionId = "";
	String userName = "";
	String password = "";
	Socket client = null;
	DataInputStream in;
	DataOutputStream out;
	Hashtable ht = null;

	public BusinessValidation()
	{
		System.out.println("Business Validation Started.....");
	}
	
	/**
	 * Only sValue is quoted, with each single quote doubled, so the value it's becomes 'it''s'; a
	 * null sValue becomes the text null through String.valueOf. Column and table names go into the
	 * statement exactly as passed.
	 */
	public String DynamicQuery(String Col_Name, String sValue, String TV, String TableName )
	{
		String sQuery ="";
		sQuery = "select "+Col_Name+" from "+TableName+" where wi_name='"+String.valueOf(sValue).replace("'", "''")+"'";
		return sQuery;
	}
	
	/**
	 * Nothing is quoted: columns a, table t and condition x=1 give select a from t where x=1, so
	 * sWhereCnd must already be a full condition.
	 */
	public String ProcDynamicQuery(String Col_Name, String TableName, String sWhereCnd )
	{
		String sQuery ="";
		sQuery = "select "+Col_Name+" from "+TableName+" where "+sWhereCnd;
		return sQuery;
	}

	private String APSelectWithcColumnName(String sQuery, String sessionId, String cabinetName)
	{
		String sInputXML = "<?xml version='1.0'?>" + "<APSelectWithColumnNames_Input>" + "<Option>APSelectWithColumnNames</Option>" + "<QueryString>" + sQuery + "</QueryString>" + "<EngineName>" + cabinetName + "</EngineName>" + "<SessionId>" + sessionId + "</SessionId>" + "</APSelectWithColumnNames_Input>";
		return sInputXML;
	}

	/**
	 * Type names are matched case-insensitively, and any name not handled below passes. The NUMBER
	 * and AMOUNT checks stand alone, and AMOUNT returns at once, while DATE, DATETIME and FILEPATH
	 * form one chain; an exception inside a branch gives false.
	 */
	private boolean checkDataType(String sFieldValue, String TV, String strFormat)
	{
		boolean blReturnValue = true;
		if (TV.toUpperCase().equals("NUMBER"))
		{
			try
			{
				if (!sFieldValue.equals(""))
				{
					// Every character must be a digit, so -5 and 1.5 fail, while an empty value
					// passes.
					for (int i = 0; i < sFieldValue.length(); i++)
					{
						if (!Character.isDigit(sFieldValue.charAt(i)))
						{
							blReturnValue = false;
						}
					}
				}
			}
			catch (Exception e)
			{
				blReturnValue = false;
			}
		}
		//Amount datatype check
		if(TV.toUpperCase().equals("AMOUNT"))
		{
			// Up to 12 characters may come before the point and 3 after it: 123456789012.125
			// passes, 1234567890123 fails on length, and 1.2345 fails with four decimals. Text
			// that Double.parseDouble rejects, an empty value included, also fails.
			int beforeLength = 12;
			int afterPointLength = 3;
			//To Amount is Double
			try
			{
				Double.parseDouble(sFieldValue);
			}
			catch(Exception e)
			{
				blReturnValue = false;
				System.out.println("Invalid Amount.");
				MyLogger.debug("Invalid Amount.");
			}
			//Checking the Amount Length 
			int point= sFieldValue.indexOf(".");
			if(point> beforeLength)
				blReturnValue = false;
			if(sFieldValue.length()>beforeLength && point == -1)
				blReturnValue = false;
			if(point!= -1)
			{
				int afterDecimalLength=sFieldValue.substring(point+1, sFieldValue.length()).length();
				if(afterDecimalLength > afterPointLength)
				{
					blReturnValue = false;
				}
				else if(sFieldValue.substring(point+1, sFieldValue.length()).indexOf(".")!=-1)
				{
					blReturnValue = false;
				}
			}
			
			return blReturnValue;
		}
		if (TV.toUpperCase().equals("DATE"))
		{
			try
			{
				if(!sFieldValue.equals(""))
					blReturnValue = validateDate(sFieldValue, true, strFormat);
			}
			catch (Exception e)
			{
				blReturnValue = false;
			}
		}
		else if (TV.toUpperCase().equals("DATETIME"))
		{
			try
			{
				if (!sFieldValue.equals(""))
				{
					blReturnValue = validateDateTime(sFieldValue, true, strFormat);
				}
			}
			catch (Exception e)
			{
				blReturnValue = false;
			}
		}
		//File path check
		else if (TV.toUpperCase().equals("FILEPATH"))
		{
			File f = null;
			try
			{
				f= new File(sFieldValue);
				// Passes when the path names an existing file or directory as seen by the running
				// JVM.
				if(f.exists())
				{
					blReturnValue=true;
				} else
				{
					blReturnValue=false;
				}
			}
			catch (Exception e)
			{
				System.out.println("Error in validating Document path = "+e);
				MyLogger.debug("Error in validating Document path = "+e);
				blReturnValue = false;
			}
			finally{
				f=null;
			}
		}
		
		return blReturnValue;
	}
	
	/**
	 * Both limits are inclusive: with iLength 3, abc passes checkMinLength and checkMaxLength,
	 * while ab fails the minimum and abcd fails the maximum.
	 */
	private boolean checkMinLength(String sFieldValue, int iLength)
	{
		if (sFieldValue.length() < iLength)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	private static boolean checkMaxLength(String sFieldValue, int iLength)
	{
		if (sFieldValue.length() > iLength)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * Only the six patterns tested below are understood, matched case-insensitively. Day, month
	 * and year are read from fixed positions, so the value must be zero-padded, as in 05/03/2021.
	 * With any other pattern d stays null, Integer.parseInt throws and the outer catch returns
	 * false; text too short for the substrings fails the same way.
	 */
	private boolean validateDate(String sFieldValue, boolean isDateTime, String strFormat)
	{
		String d = null;//Date
		String m = null;//Month
		String y = null;//Year
 
		int da = 0;//Date int
		int ma = 0;//month int
		int ya = 0;//year int
		int iDayValue = 0;
		
		Date dt=null;//Date Object to validate from formater
		String sPattern = "";
		boolean bValidValue = true;
		
		try
		{
			sPattern = strFormat;
		       
		    //Splitting Date value in Date,Month,Year
		    if ( (sPattern.equalsIgnoreCase("dd/MM/yyyy")) || (sPattern.equalsIgnoreCase("dd-MM-yyyy")))
		    {
		       d = sFieldValue.substring(0, 2);
		       m = sFieldValue.substring(3, 5);
		       y = sFieldValue.substring(6, 10);
		    }
		    if ((sPattern.equalsIgnoreCase("MM/dd/yyyy")) || (sPattern.equalsIgnoreCase("MM-dd-yyyy")))
		    {
		       m = sFieldValue.substring(0, 2);
		       d = sFieldValue.substring(3, 5);
		       y = sFieldValue.substring(6, 10);
		    }
		    if ( (sPattern.equalsIgnoreCase("yyyy/MM/dd"))  || (sPattern.equalsIgnoreCase("yyyy-MM-dd")) )
		    {
		       y = sFieldValue.substring(0, 4);
		       m = sFieldValue.substring(5, 7);
		       d = sFieldValue.substring(8, 10);
		    }

			//Converting Value into integer
			da = Integer.parseInt(d);
			ma = Integer.parseInt(m);
			ya = Integer.parseInt(y);
			MyLogger.debug("Day : " + d + " Month : " + m + " Year : " + y);

			//Checking Month Value
			if (ma == 1 || ma == 3 || ma == 5 || ma == 7 || m.equalsIgnoreCase("08") || ma == 10 || ma == 12)
			{
				iDayValue = 31;
			}
			else if (ma == 2)
			{
				if (ya % 4 == 0)
				{
					iDayValue = 29;
				}
				else
				{
					iDayValue = 28;
				}
			}
			else
			{
				iDayValue = 30;
			}

			if (sPattern == null)
			{
				bValidValue = false;
			}
			if (d.equals("00") || da > iDayValue)
			{
				MyLogger.debug("Invalid Day.");
				bValidValue = false;
			}
			if (m.equals("00") || ma > 12)
			{
				MyLogger.debug("Invalid Month.");
				bValidValue = false;
			}
			if (y.equals("0000"))
			{
				MyLogger.debug("Invalid Year.");
				bValidValue = false;
			}
			
			//Checking from Formater
			SimpleDateFormat formatter = new SimpleDateFormat(sPattern);
			try
			{
				dt = formatter.parse(sFieldValue);
			}
			catch(Exception e)
			{  
			    bValidValue=false;  
			}	
			if(!formatter.format(dt).equals(sFieldValue))
			{
				bValidValue=false;  
			}
			else
			{
				bValidValue=true;
			}
		}
		catch (Exception e)
		{ 
			System.out.println("Error in validating date "+e.toString());
			bValidValue = false;
		}
		finally
		{
			d = null;//Date
			m = null;//Month
			y = null;//Year
			
			da = 0;//Date int
			ma = 0;//month int
			ya = 0;//year int
			iDayValue = 0;
			dt=null;
			sPattern = "";
		}

		return bValidValue;
	}
	
	/**
	 * Both the value and the format are split on a single space. The first parts go to
	 * validateDate and the second parts to validateTime, and both must pass, as 25/12/2021
	 * 14:30:00 does with dd/MM/yyyy HH24:MM:SS. A value or format without a space throws on the
	 * second index and yields false.
	 */
	public boolean validateDateTime(String sFieldValue, boolean isDateTime, String strFormat)
	{
		boolean bValiddt = false;
	    String sDate=null;
	    String sTime = null;
	    String dateFormat = null;
	    String timeFormat = null;
	    try
		{
	    	String[] dt=sFieldValue.split(" ");
			sDate=dt[0];
			sTime=dt[1]; 
			
			String[] inputDateFormat=strFormat.split(" ");
			dateFormat=inputDateFormat[0];
			timeFormat=inputDateFormat[1];
			
			System.out.println("Date Format = "+dateFormat);
			MyLogger.debug("Date Format = "+dateFormat);
			System.out.println("Time Format = "+timeFormat);
			MyLogger.debug("Time Format = "+timeFormat);
			
			if(validateDate(sDate, isDateTime, dateFormat) && validateTime(sTime, timeFormat))
				bValiddt= true;
		}
	    catch (Exception e)
		{
			System.out.println("Error in validating DateTime = "+e);
			MyLogger.debug("Error in validating DateTime = "+e);
		}
	    finally
	    {
		    sDate=null;
		    sTime = null;
	    }
		return bValiddt;
	}
	
	/**
	 * Hours, minutes and seconds come from positions 0-2, 3-5 and 6-8, so the time must be
	 * zero-padded, as in 09:05:00, and the separators are not compared. Short or non-numeric text,
	 * or a format other than the two below, leaves the result false.
	 */
	public boolean validateTime(String sTime, String strFormat)
	{
		boolean bValidTime = false;
	    String sHH = null;
	    String sMM = null;
	    String sSS = null;
	    int iHH = 0;
		int iMM = 0;
		int iSS = 0;
		try
		{
			sHH = sTime.substring(0, 2);
		    sMM = sTime.substring(3, 5);
		    sSS = sTime.substring(6, 8);
		    
		    iHH = Integer.parseInt(sHH);
			iMM = Integer.parseInt(sMM);
			iSS = Integer.parseInt(sSS);
			
	    	// The 12-hour form allows hours 01 to 12, so 00:15:00 fails here but passes under
	    	// HH24:MM:SS, which allows 00 to 23.
	    	if(strFormat.trim().equalsIgnoreCase("HH:MM:SS"))
		    {
		    	if(sHH.equals("00") || iHH>12)
		    	{
		    		bValidTime = false;
		    	}
		    	else if (iMM>59)
		    	{
		    		bValidTime = false;
		    	}
		    	else if (iSS>59)
		    	{
		    		bValidTime = false;
		    	}
		    	else
		    	{
		    		bValidTime = true;
		    	}
		    }
		    else if(strFormat.trim().equalsIgnoreCase("HH24:MM:SS"))
		    {
		    	if(iHH>23)
		    	{
		    		bValidTime = false;
		    	}
		    	else if (iMM>59)
		    	{
		    		bValidTime = false;
		    	}
		    	else if (iSS>59)
		    	{
		    		bValidTime = false;
		    	}
		    	else
		    	{
		    		bValidTime = true;
		    	}
		    }
		}
	    catch (Exception e)
		{
			System.out.println("Error in validating Time = "+e);
			MyLogger.debug("Error in validating Time = "+e);
		}
	    finally
	    {
	    	 sHH = null;
	 	     sMM = null;
	 	     sSS = null;
	 	     iHH = 0;
	 	     iMM = 0;
	 	     iSS = 0;
	    }
	    return bValidTime;
	}
	
	/**
	 * Y requires a non-empty value. CM requires one only for field number 8 with one of the first
	 * three listed target systems, or for field number 9 with one of the other four. Every other
	 * combination and every other flag passes, and all comparisons ignore case.
	 */
	private boolean checkMandatory(String sFieldValue, String sMandatory, String sTargetSystem, String sNo)
	{
		boolean blReturnValue = true;
		if (sMandatory.equalsIgnoreCase("Y"))
		{
			if (sFieldValue.equalsIgnoreCase(""))
			{
				blReturnValue = false;
			}
			else
			{
				blReturnValue = true;
			}
		}
		else if (sMandatory.equalsIgnoreCase("CM"))
		{
			//Retail_Individual Classic, Retail_Individual Premier, Entity
			MyLogger.debug("Sno = "+sNo+" , Target Value = "+sTargetSystem+" , sFieldValue = "+sFieldValue);
			if (sNo.equalsIgnoreCase("8") && (sTargetSystem.equalsIgnoreCase("Entity") || sTargetSystem.equalsIgnoreCase("Retail Individual Classic") || sTargetSystem.equalsIgnoreCase("Retail Individual Premier")))
			{
				if (sFieldValue.equalsIgnoreCase(""))
				{
					blReturnValue = false;
				}
				else
				{
					blReturnValue = true;
				}
			}
			//sTargetSystem = RSBB, Commercial, Corporate, Treasury
			else if (sNo.equalsIgnoreCase("9") && (sTargetSystem.equalsIgnoreCase("RSBB") || sTargetSystem.equalsIgnoreCase("Commercial") || sTargetSystem.equalsIgnoreCase("Corporate") || sTargetSystem.equalsIgnoreCase("Treasury")))
			{
				if (sFieldValue.equalsIgnoreCase(""))
				{
					blReturnValue = false;
				}
				else
				{
					blReturnValue = true;
				}
			}
			else
			{
				blReturnValue = true;
			}
		}
		else
		{
			blReturnValue = true;
		}
		return blReturnValue;
	}

	public String getErrorDesc()
	{
		return sReturnValue;
	}
}
