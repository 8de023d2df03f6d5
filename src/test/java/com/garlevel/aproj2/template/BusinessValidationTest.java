/*
 * Pins the output of BusinessValidation's two query builders and its date and time checks for
 * fixed inputs. The query cases show quote doubling and the handling of a null value. The date
 * cases cover leap days, three layouts, non-digits, short fields, an unsupported separator and
 * hour 24. The time cases show that HH accepts hours 1 to 12 and HH24 accepts 0 to 23.
 */
package com.garlevel.aproj2.template;

import static org.junit.Assert.*;

import org.junit.Test;

public class BusinessValidationTest {

	private static final String DATE_TIME = "dd/MM/yyyy HH24:MM:SS";

	private BusinessValidation validation = new BusinessValidation();

	@Test
	public void buildsQueryText() {
		// The single quote in the value is doubled, while column and table names go in verbatim.
		assertEquals("select NAME from CUSTOMERS where wi_name='O''Neil'", validation.DynamicQuery("NAME", "O'Neil", "TEXT", "CUSTOMERS"));
		// A null value becomes the text null inside quotes, not SQL NULL.
		assertEquals("select NAME from CUSTOMERS where wi_name='null'", validation.DynamicQuery("NAME", null, "TEXT", "CUSTOMERS"));
		// The condition is placed after where exactly as given.
		assertEquals("select NAME from CUSTOMERS where id = 5", validation.ProcDynamicQuery("NAME", "CUSTOMERS", "id = 5"));
	}

	@Test
	public void acceptsOnlyRealDateTimes() {
		assertTrue(validation.validateDateTime("29/02/2020 23:59:59", true, DATE_TIME));
		assertTrue(validation.validateDateTime("2020-12-31 00:00:00", true, "yyyy-MM-dd HH24:MM:SS"));
		assertTrue(validation.validateDateTime("12/31/2020 12:00:00", true, "MM/dd/yyyy HH:MM:SS"));
		// 31 February fails, so the day is checked against the month and not only against 1 to 31.
		assertFalse(validation.validateDateTime("31/02/2020 10:00:00", true, DATE_TIME));
		assertFalse(validation.validateDateTime("aa/bb/cccc 10:00:00", true, DATE_TIME));
		// Single-digit day and month and a two-digit year fail, so every field must be full width.
		assertFalse(validation.validateDateTime("1/1/20 10:00:00", true, DATE_TIME));
		// A dot separator fails even when the format itself uses dots.
		assertFalse(validation.validateDateTime("01.01.2020 10:00:00", true, "dd.MM.yyyy HH24:MM:SS"));
		assertFalse(validation.validateDateTime("01/01/2020 24:00:00", true, DATE_TIME));
		assertFalse(validation.validateDateTime("01/01/2020", true, DATE_TIME));
	}

	@Test
	public void checksTimeUnderTwelveAndTwentyFourHourTokens() {
		assertTrue(validation.validateTime("00:30:00", "HH24:MM:SS"));
		// 00 fails under HH but passes under HH24.
		assertFalse(validation.validateTime("00:30:00", "HH:MM:SS"));
		assertTrue(validation.validateTime("12:59:59", "HH:MM:SS"));
		assertFalse(validation.validateTime("13:00:00", "HH:MM:SS"));
		assertFalse(validation.validateTime("10:60:00", "HH24:MM:SS"));
		assertFalse(validation.validateTime("10:00:60", "HH24:MM:SS"));
		assertFalse(validation.validateTime("10:00", "HH24:MM:SS"));
		// A format with lowercase tokens and no seconds is rejected.
		assertFalse(validation.validateTime("10:00:00", "hh:mm"));
	}
}
