/*
 * Drives four library entry points on sample inputs and prints what each returns. It reads field
 * records from an XML file, fills a text template from a key-to-value table, fills one template
 * copy per record of an inline query result, and checks a date-time string. The four steps share
 * no state. The template file is read back only when generateWordDoc reports success.
 */
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Hashtable;

import com.garlevel.aproj2.template.BusinessDataVO;
import com.garlevel.aproj2.template.BusinessValidation;
import com.garlevel.aproj2.template.ReadXmlData;
import com.garlevel.aproj2.template.TemplateGenHelper;
import com.garlevel.aproj2.template.TemplateGenSub;

/**
 * Runs the library on the sample files in example/; start it from the project root after mvn package.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		ReadXmlData reader = new ReadXmlData();
		if (reader.readData("example/fields.xml")) {
			// getXmlDataRecords returns an untyped list, so each element is cast to
			// BusinessDataVO.
			for (Object o : reader.getXmlDataRecords()) {
				BusinessDataVO vo = (BusinessDataVO) o;
				System.out.println("Record: " + vo.getExtName() + ", " + vo.getTempName() + ", " + vo.getIsFormat() + ", " + vo.getFormat());
			}
		}

		// TemplateGenHelperTest shows each key filling its ##KEY## marker in the template,
		// whatever the key's case.
		Hashtable<String, String> htValues = new Hashtable<String, String>();
		htValues.put("CIFID", "1234567");
		htValues.put("NAME", "demo + testing");
		if (new TemplateGenHelper().generateWordDoc(htValues, "example/letter.txt", "target/letter.txt")) {
			System.out.println("Filled template:\n" + new String(Files.readAllBytes(Paths.get("target/letter.txt")), "UTF-8"));
		}

		// A MainCode of 0 marks the result as usable. Each Record yields one filled copy of
		// record.txt, with tags chosen by the INCOME_TAGS entry of the properties file.
		String xml = "<APSelectWithColumnNames_Output><Exception><MainCode>0</MainCode></Exception><Output><Records>"
				+ "<Record><CIF_IDS>1234567</CIF_IDS><TOTALS>11111</TOTALS></Record>"
				+ "<Record><CIF_IDS>1234555</CIF_IDS><TOTALS>888666688</TOTALS></Record>"
				+ "</Records><TotalRetrieved>2</TotalRetrieved></Output></APSelectWithColumnNames_Output>";
		System.out.println("Record copies: " + new TemplateGenSub().generateMsWordDoc(xml, "example/record.txt", "example/template.properties", "INCOME_TAGS"));

		// 2020 is a leap year, so 29 February passes. In this format HH24 means a 24-hour clock,
		// and MM stands for both month and minutes.
		System.out.println("validateDateTime(29/02/2020 23:59:59) = "
				+ new BusinessValidation().validateDateTime("29/02/2020 23:59:59", true, "dd/MM/yyyy HH24:MM:SS"));
	}
}
