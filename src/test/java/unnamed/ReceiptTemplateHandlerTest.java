package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import org.junit.jupiter.api.*;
import org.xml.sax.XMLReader;

class ReceiptTemplateHandlerTest {

	static String render(String receipt, String itemTemplate, Vector items) throws Exception {
		File main = File.createTempFile("bon", ".xml"), item = File.createTempFile("linie", ".xml");
		Files.writeString(main.toPath(), receipt);
		Files.writeString(item.toPath(), itemTemplate);
		SAXParserFactory factory = SAXParserFactory.newInstance();
		ReceiptTemplateHandler lines = new ReceiptTemplateHandler(null, null, null, null, null, "<CUT>", "{%%content%%}");
		XMLReader itemReader = factory.newSAXParser().getXMLReader();
		itemReader.setContentHandler(lines);
		Hashtable<String, Object> values = new Hashtable<String, Object>();
		values.put("masa", "Masa 7");
		values.put("total", "54.50");
		values.put("bon", "2000000000015");
		ReceiptTemplateHandler handler = new ReceiptTemplateHandler(values, items, itemReader, lines, item.toURI().toString(), "<CUT>", "{%%content%%}");
		factory.newSAXParser().parse(main, handler);
		return handler.output.toString();
	}

	static SaleItem sale(String product, String quantity, String price, String value) {
		SaleItem item = new SaleItem();
		item.product = product;
		item.quantity = quantity;
		item.price = price;
		item.value = value;
		return item;
	}

	@Test
	void rendersSalesPaddingEscapesCutterAndBarcode() throws Exception {
		Vector items = new Vector();
		items.add(sale("Ciorba de burta", "2", "12.50", "25.00"));
		items.add(sale("Apa", "1", "4.50", "4.50"));
		String text = render("<document linePrefix='|'>"
				+ "<line><esc value='@'/><text value='BON'/><space size='3' char='-x'/><info field='masa' size='8' align='right'/></line>"
				+ "<sales/>"
				+ "<line lineSuffix='!'><text value='Total'/><info field='total' size='9' align='right'/></line>"
				+ "<line><info field='lipsa' size='5'/></line>"
				+ "<line><barcode field='bon'/></line>"
				+ "<line><int value='29'/><cutter/></line></document>",
				"<document><line linePrefix='&gt;'><info field='produs' size='10'/><info size='3'/>"
				+ "<info field='cantitate' size='3' align='right'/><info field='pret' size='7' align='right'/>"
				+ "<info field='valoare' size='7' align='right'/></line></document>", items);
		assertEquals("|\u001B@BON---  Masa 7\n"
				+ ">Ciorba de   2  12.50  25.00\n"
				+ ">Apa         1   4.50   4.50\n"
				+ "|Total    54.50!\n"
				+ "|{2000000000015}\n"
				+ "|\u001D<CUT>\n", text);
	}
}
