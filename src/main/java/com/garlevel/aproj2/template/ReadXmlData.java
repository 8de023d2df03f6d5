/*
 * Parses one XML file into a list of BusinessDataVO rows. The record shape comes from whichever of
 * the FIELDS, GRIDFIELDS or GRIDDETAILFIELDS tags is found first in that order, so a file holding
 * more than one kind yields only the first kind. readData must run before getXmlDataRecords, which
 * returns the list that readData left in alRecords. Each readData call replaces that list, and
 * BlankRecord sets it to null. main reads three paths in turn on one instance and prints each
 * resulting list.
 */
package com.garlevel.aproj2.template;

import java.io.File;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ReadXmlData
{
	protected Logger MyLogger = Logger.getLogger(this.getClass().getName());

	/**
	 * Null until the first readData call and again after BlankRecord; getXmlDataRecords hands out
	 * this same list object.
	 */
	ArrayList alRecords = null;

	/**
	 * Returns false only when building the parser, reading the file or parsing it throws. A file
	 * with none of the three record tags still returns true with an empty list, so an empty result
	 * must be checked separately.
	 */
	public boolean readData(String fileName)
	{
		System.out.println("Reading the Xml file data....");
		boolean isReadData = true;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		Document doc = null;
		try
		{
			// A fresh list is made before parsing, so after a failure alRecords holds only the
			// rows added before the exception, never rows from an earlier file.
			alRecords = new ArrayList();

			factory = DocumentBuilderFactory.newInstance();
			//Do not resolve external entities or DTDs
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setExpandEntityReferences(false);
			builder = factory.newDocumentBuilder();
			// A null fileName makes the File constructor throw NullPointerException, which the
			// catch below turns into false.
			doc = builder.parse(new File(fileName));
			doc.getDocumentElement().normalize();

			//Reading XML Extension Screen //Reading XML Mapping Creation Screen  //Reading XML Mapping Detail Screen
			NodeList listOfAllFields = doc.getElementsByTagName("FIELDS");
			NodeList listOfAllGridFields = doc.getElementsByTagName("GRIDFIELDS");
			NodeList listOfGridDtlFields = doc.getElementsByTagName("GRIDDETAILFIELDS");
			int totalFields = listOfAllFields.getLength();
			System.out.println("Total number of fields are : " + totalFields);

			//If contents in reading file /Reading XML Extension Screen
			if (listOfAllFields.getLength() > 0)
			{
				for (int intCounter = 0; intCounter < listOfAllFields.getLength(); intCounter++)
				{
					System.out.println("The Counter Value = " + (intCounter + 1));
					Node fNode = listOfAllFields.item(intCounter);

					if (fNode.getNodeType() == Node.ELEMENT_NODE)
					{
						Element eElement = (Element) fNode;
						//EXTNAME
						Element lElementEXTNAME = (Element) eElement.getElementsByTagName("EXTNAME").item(0);
						System.out.println("Field 1 : " + getFieldValue(lElementEXTNAME));
						//TempName
						Element lElementTEMPNAME = (Element) eElement.getElementsByTagName("TEMPNAME").item(0);
						System.out.println("Field 2 : " + getFieldValue(lElementTEMPNAME));
						//ISFORMAT
						Element lElementISFORMAT = (Element) eElement.getElementsByTagName("ISFORMAT").item(0);
						System.out.println("Field 3 : " + getFieldValue(lElementISFORMAT));
						//FORMAT
						Element lElementFORMAT = (Element) eElement.getElementsByTagName("FORMAT").item(0);
						System.out.println("Field 4 : " + getFieldValue(lElementFORMAT));

						// Four values select the extension-row constructor, so only the getters
						// over strArrExtCol work on this record.
						BusinessDataVO bdto = new BusinessDataVO(getFieldValue(lElementEXTNAME), getFieldValue(lElementTEMPNAME), getFieldValue(lElementISFORMAT), getFieldValue(lElementFORMAT));
						alRecords.add(bdto);
					}
				}
			}
			//If contents in reading file /Reading XML Mapping Creation Screen
			else if (listOfAllGridFields.getLength() > 0)
			{
				for (int intCounter = 0; intCounter < listOfAllGridFields.getLength(); intCounter++)
				{
					System.out.println("The Counter Value = " + (intCounter + 1));
					Node fNode = listOfAllGridFields.item(intCounter);

					if (fNode.getNodeType() == Node.ELEMENT_NODE)
					{
						Element eElement = (Element) fNode;
						//LBLNAME
						Element lEleLBLNAME = (Element) eElement.getElementsByTagName("LBLNAME").item(0);
						System.out.println("Grid Xml Field 1 : " + getFieldValue(lEleLBLNAME));
						//DBCOLNAME
						Element lEleDBCOLNAME = (Element) eElement.getElementsByTagName("DBCOLNAME").item(0);
						System.out.println("Grid Xml Field 2 : " + getFieldValue(lEleDBCOLNAME));
						//MAPCOLNAME
						Element lEleMAPCOLNAME = (Element) eElement.getElementsByTagName("MAPCOLNAME").item(0);
						System.out.println("Grid Xml Field 3 : " + getFieldValue(lEleMAPCOLNAME));
						//LBLWIDTH
						Element lEleLBLWIDTH = (Element) eElement.getElementsByTagName("LBLWIDTH").item(0);
						System.out.println("Grid Xml Field 4 : " + getFieldValue(lEleLBLWIDTH));
						//COLALIGN
						Element lEleCOLALIGN = (Element) eElement.getElementsByTagName("COLALIGN").item(0);
						System.out.println("Grid Xml Field 5 : " + getFieldValue(lEleCOLALIGN));

						// Five values select the grid-column constructor.
						BusinessDataVO bdto = new BusinessDataVO(getFieldValue(lEleLBLNAME), getFieldValue(lEleDBCOLNAME), getFieldValue(lEleMAPCOLNAME), getFieldValue(lEleLBLWIDTH),getFieldValue(lEleCOLALIGN));
						alRecords.add(bdto);
					}
				}
			}
			//If contents in reading file /Reading XML Mapping Detail Screen
			else if (listOfGridDtlFields.getLength() > 0)
			{
				for (int intCounter = 0; intCounter < listOfGridDtlFields.getLength(); intCounter++)
				{
					System.out.println("The Counter Value listOfGridDtlFld= " + (intCounter + 1));
					Node fNode = listOfGridDtlFields.item(intCounter);

					if (fNode.getNodeType() == Node.ELEMENT_NODE)
					{
						Element eElement = (Element) fNode;
						//TEMPLBLNAME
						Element lEleTEMPLBLNAME = (Element) eElement.getElementsByTagName("TEMPLBLNAME").item(0);
						System.out.println("Grid Detail Xml Field 1 : " + getFieldValue(lEleTEMPLBLNAME));
						//MAPXMLNAME
						Element lEleMAPXMLNAME = (Element) eElement.getElementsByTagName("MAPXMLNAME").item(0);
						System.out.println("Grid Detail Xml Field 2 : " + getFieldValue(lEleMAPXMLNAME));
						//DBTABLENAME
						Element lEleDBTABLENAME = (Element) eElement.getElementsByTagName("DBTABLENAME").item(0);
						System.out.println("Grid Detail Xml Field 3 : " + getFieldValue(lEleDBTABLENAME));
						
						// Three values select the grid-detail constructor; TEMPLBLNAME becomes the
						// record's map label name.
						BusinessDataVO bdto = new BusinessDataVO(getFieldValue(lEleTEMPLBLNAME), getFieldValue(lEleMAPXMLNAME), getFieldValue(lEleDBTABLENAME));
						alRecords.add(bdto);
					}
				}
			}
			else
			{
				System.out.println("Unable to read Xml Contents : " + "\n");
			}
			System.out.println("Readed Xml contents into ArrayList : " + "\n" + alRecords);
		}
		catch (Exception e)
		{
			System.out.println("Error in reading Xml file : " + e);
			isReadData = false;
		}
		finally
		{
			factory = null;
			builder = null;
			doc = null;
		}
		return isReadData;
	}

	// A missing or empty field element gives "", so the record and the rest of the file are still read.
	private String getFieldValue(Element lElement)
	{
		return lElement == null ? "" : lElement.getTextContent().trim();
	}

	public ArrayList getXmlDataRecords()
	{
		return alRecords;
	}

	/**
	 * After this, getXmlDataRecords returns null until readData runs again.
	 */
	public void BlankRecord()
	{
		alRecords = null;
	}

	/**
	 * Each read replaces the instance's list, so arrlst is fetched again after every call.
	 * filePath1 and filePath3 are null, so those two reads return false and print empty lists.
	 */
	public static void main(String[] args)
	{
		String filePath1 = null;
		String filePath3 = null;
		String sTargetSystem = null;
		try
		{
			String filePath2 = "D:\\F backup\\demo\\Demo\\Demo\\TemplateGeneration_Configuration\\BD TEMPLATE GEN\\Copy of CorporateLoan_LoanProposalFormat_Grid.xml";
			ReadXmlData xmldata = new ReadXmlData();
			new BusinessValidation();
			ArrayList arrlst = new ArrayList();

			if (xmldata.readData(filePath1))
			{
				System.out.println("Readed Xml contents into ArrayList");
			}
			arrlst = xmldata.getXmlDataRecords();
			System.out.println("Array List Contents: " + arrlst);

			if (xmldata.readData(filePath2))
			{
				System.out.println("Readed Xml contents into ArrayList2");
			}
			arrlst = xmldata.getXmlDataRecords();
			System.out.println("Array List Contents:2--> " + arrlst);

			if (xmldata.readData(filePath3))
			{
				System.out.println("Readed Xml contents into ArrayList3");
			}
			arrlst = xmldata.getXmlDataRecords();
			System.out.println("Array List Contents:3--> " + arrlst);
			
			sTargetSystem = "CO-0000000151-VR";
		}
		catch (Exception e)
		{
			System.out.println("Error in reading Xml file:");
			
		}
	}
}
