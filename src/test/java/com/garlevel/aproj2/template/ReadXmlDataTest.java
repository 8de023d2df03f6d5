/*
 * Writes small XML files into a temporary folder, reads each with one shared ReadXmlData, and
 * checks which BusinessDataVO getters each element kind fills. FIELDS, GRIDFIELDS and
 * GRIDDETAILFIELDS each give one record per element. The last test checks that a missing or
 * malformed file returns false, and that every read replaces the record list from the call before.
 */
package com.garlevel.aproj2.template;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReadXmlDataTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private ReadXmlData reader = new ReadXmlData();

	/**
	 * Wrapping the fragment in ROOT gives the file a single root, so several sibling elements
	 * still parse.
	 */
	private String write(String strXml) throws Exception {
		File f = tmp.newFile();
		Files.write(f.toPath(), ("<ROOT>" + strXml + "</ROOT>").getBytes("UTF-8"));
		return f.getPath();
	}

	/**
	 * Asserts success and exactly one record, so each input passed here must hold one element.
	 */
	private BusinessDataVO readOnly(String strXml) throws Exception {
		assertTrue(reader.readData(write(strXml)));
		ArrayList alRecords = reader.getXmlDataRecords();
		assertEquals(1, alRecords.size());
		return (BusinessDataVO) alRecords.get(0);
	}

	@Test
	public void readsExtensionScreenFields() throws Exception {
		// The padded " Ext1 " is expected back trimmed.
		BusinessDataVO vo = readOnly("<FIELDS><EXTNAME> Ext1 </EXTNAME><TEMPNAME>Temp1</TEMPNAME><ISFORMAT>Y</ISFORMAT><FORMAT>dd/MM/yyyy</FORMAT></FIELDS>");
		assertEquals("Ext1", vo.getExtName());
		assertEquals("Temp1", vo.getTempName());
		assertEquals("Y", vo.getIsFormat());
		assertEquals("dd/MM/yyyy", vo.getFormat());
		// An empty FORMAT element reads as "". The count is 2 rather than 3, so this read replaced
		// the earlier one-record list.
		assertTrue(reader.readData(write("<FIELDS><EXTNAME>x</EXTNAME><FORMAT/></FIELDS><FIELDS><EXTNAME>y</EXTNAME></FIELDS>")));
		assertEquals(2, reader.getXmlDataRecords().size());
		assertEquals("", ((BusinessDataVO) reader.getXmlDataRecords().get(0)).getFormat());
	}

	@Test
	public void readsMappingCreationGridFields() throws Exception {
		BusinessDataVO vo = readOnly("<GRIDFIELDS><LBLNAME>Name</LBLNAME><DBCOLNAME>COL_NAME</DBCOLNAME><MAPCOLNAME>MAP_NAME</MAPCOLNAME><LBLWIDTH>120</LBLWIDTH><COLALIGN>left</COLALIGN></GRIDFIELDS>");
		assertEquals("Name", vo.getLblName());
		assertEquals("COL_NAME", vo.getDBColName());
		assertEquals("MAP_NAME", vo.getMapColName());
		assertEquals("120", vo.getLblWidth());
		// COLALIGN is read through getLblAlign.
		assertEquals("left", vo.getLblAlign());
	}

	@Test
	public void readsMappingDetailFields() throws Exception {
		BusinessDataVO vo = readOnly("<GRIDDETAILFIELDS><TEMPLBLNAME>Label</TEMPLBLNAME><MAPXMLNAME>map.xml</MAPXMLNAME><DBTABLENAME>TBL</DBTABLENAME></GRIDDETAILFIELDS>");
		// TEMPLBLNAME is read through getMapLblName.
		assertEquals("Label", vo.getMapLblName());
		assertEquals("map.xml", vo.getMapXmlName());
		assertEquals("TBL", vo.getDbTblName());
	}

	@Test
	public void failedReadsReturnFalseAndStartANewList() throws Exception {
		readOnly("<GRIDDETAILFIELDS><TEMPLBLNAME>L</TEMPLBLNAME><MAPXMLNAME>M</MAPXMLNAME><DBTABLENAME>T</DBTABLENAME></GRIDDETAILFIELDS>");
		// A missing file gives false and an empty list, not the record from the read before it.
		assertFalse(reader.readData(new File(tmp.getRoot(), "missing.xml").getPath()));
		assertTrue(reader.getXmlDataRecords().isEmpty());
		// An unclosed tag makes the file malformed, so the read fails.
		assertFalse(reader.readData(write("<FIELDS><EXTNAME>x</FIELDS>")));
		// A well-formed file with no known elements succeeds with no records.
		assertTrue(reader.readData(write("<OTHER/>")));
		assertTrue(reader.getXmlDataRecords().isEmpty());
		// After BlankRecord the list is null rather than empty, so callers must check for null.
		reader.BlankRecord();
		assertNull(reader.getXmlDataRecords());
	}
}
