/*
 * Renders an XML receipt template as text through SAX callbacks. A document element resets output
 * and sets default line affixes. Fragment elements (text, space, info, esc, int, cutter, barcode)
 * append to line, and endElement adds each finished line to output with its affixes and a newline.
 * A sales or comenzi element loads each item's fields into subHandler's values, has the shared
 * reader parse templatePath, and appends subHandler.output. Fragments need an open line element,
 * and lines need an earlier document element.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class ReceiptTemplateHandler extends DefaultHandler {

	private String documentPrefix = "";

	private String documentSuffix = "";

	/**
	 * Accumulated result; it is recreated on each document element, so a parent reads it again
	 * after each sub-parse.
	 */
	public StringBuffer output;

	private StringBuffer line;

	private Map<String,Object> values;

	/**
	 * Cast to SaleItem under sales and to OrderItem under comenzi, so its contents must match the
	 * element used.
	 */
	private Vector items;

	private XMLReader reader;

	private ReceiptTemplateHandler subHandler;

	private String templatePath;

	private String linePrefix = "";

	private String lineSuffix = "";

	private String cutterText;

	private String barcodeTemplate;

	public ReceiptTemplateHandler() {}

	public ReceiptTemplateHandler(Map<String,Object> values, 
			Vector items, 
			XMLReader reader, 
			ReceiptTemplateHandler subHandler, 
			String templatePath, 
			String cutterText, 
			String barcodeTemplate) {
		super();
		this.values = values;
		this.items = items;
		this.reader = reader;
		this.subHandler = subHandler;
		this.templatePath = templatePath;
		this.cutterText = cutterText;
		this.barcodeTemplate = barcodeTemplate;
	}

	/**
	 * Values that Validators.correctString rejects fall back to the document affixes, not to empty
	 * strings.
	 */
	private void readLineAffixes(Attributes attrs) {
		String prefix = attrs.getValue("linePrefix");
		if (!Validators.correctString(prefix))
			prefix = this.documentPrefix;
		String suffix = attrs.getValue("lineSuffix");
		if (!Validators.correctString(suffix))
			suffix = this.documentSuffix;
		this.linePrefix = prefix;
		this.lineSuffix = suffix;
	}

	@Override
	public final void startElement(String uri, String localName, String qName, Attributes attrs) throws SAXException {

		if (qName.equalsIgnoreCase("document")) {
			this.output = new StringBuffer();
			String linePrefix = attrs.getValue("linePrefix");
			if (!Validators.correctString(linePrefix))
				linePrefix = "";
			String lineSuffix = attrs.getValue("lineSuffix");
			if (!Validators.correctString(lineSuffix))
				lineSuffix = "";
			this.documentPrefix = linePrefix;
			this.documentSuffix = lineSuffix;
		}

		if (qName.equalsIgnoreCase("line")) {
			this.line = new StringBuffer();
			readLineAffixes(attrs);
		}

		if (qName.equalsIgnoreCase("sales")) {
			readLineAffixes(attrs);
			// Each item becomes a fresh table keyed produs, cantitate, pret and valoare, which is
			// set as subHandler's values before the reparse. Hashtable rejects nulls, so a null
			// item field throws. IO errors are wrapped and abort the outer parse.
			for (int i = 0; i < items.size(); i++) {
				SaleItem item = (SaleItem) items.elementAt(i);
				Hashtable saleTable = new Hashtable();
				saleTable.put("produs", item.product);
				saleTable.put("cantitate", item.quantity);
				saleTable.put("pret", item.price);
				saleTable.put("valoare", item.value);
				subHandler.values = saleTable;
				try {
					reader.parse(templatePath);
					output.append(subHandler.output);
				} catch (IOException ioe) {
					Logger.logException(this, ioe);
					throw new SAXException(ioe);
				}
			}
		}

		if (qName.equalsIgnoreCase("comenzi")) {
			// Same loop as sales, but with no pret key and without reading line affixes.
			for (int i = 0; i < items.size(); i++) {
				OrderItem item = (OrderItem) items.elementAt(i);
				Hashtable saleTable = new Hashtable();
				saleTable.put("produs", item.product);
				saleTable.put("cantitate", item.quantity);
				saleTable.put("valoare", item.value);
				subHandler.values = saleTable;
				try {
					reader.parse(templatePath);
					output.append(subHandler.output);
				} catch (IOException ioe) {
					Logger.logException(this, ioe);
					throw new SAXException(ioe);
				}
			}
		}

		if (qName.equalsIgnoreCase("space")) {
			// Appends the first character of char size times: size 3 with char "-=" gives "---".
			// char must be non-empty.
			int spaceCount = Integer.parseInt(attrs.getValue("size"));
			String spaceChar = attrs.getValue("char");
			for (int i = 0; i < spaceCount; i++) {
				line.append(spaceChar.substring(0, 1));
			}
		}

		if (qName.equalsIgnoreCase("text")) {
			String text = attrs.getValue("value");
			line.append(text);
		}

		if (qName.equalsIgnoreCase("info")) {
			int size = Integer.parseInt(attrs.getValue("size"));
			String field = attrs.getValue("field");
			String align = attrs.getValue("align");
			boolean right = false;
			if (align != null && align.equalsIgnoreCase("right"))
				right = true;
			if (field == null)
				return;
			String value = (String) values.get(field);
			if (value == null)
				return;
			// Padded to size with spaces, and right-aligned only when align is "right" in any
			// letter case.
			String text = TextPadder.pad(size, value, new Character(' '), right);
			line.append(text);
		}

		if (qName.equalsIgnoreCase("esc")) {
			String text = "\u001B" + attrs.getValue("value");
			line.append(text);
		}

		if (qName.equalsIgnoreCase("cutter")) {
			line.append(cutterText);
		}

		if (qName.equalsIgnoreCase("int")) {
			try {
				// The decimal value becomes one char, so 10 appends a line feed; unparseable or
				// missing values are logged and skipped.
				int i = Integer.parseInt(attrs.getValue("value"));
				char c = (char) i;
				line.append(c);
			} catch (NumberFormatException nef) {
				Logger.logException(this, nef);
			}
		}

		if (qName.equalsIgnoreCase("barcode")) {
			String field = attrs.getValue("field");
			String value = (String) values.get(field);
			// Every %%content%% in barcodeTemplate is replaced by the field's value.
			String text = barcodeTemplate.replace("%%content%%", value);
			line.append(text);
		}

	}

	@Override
	public final void endElement(String uri, String localName, String qName) {
		if (qName.equalsIgnoreCase("line")) {
			// Empty lines are dropped even when they have affixes. Prefix "[", suffix "]" and
			// content "AB" give "[AB]" plus a newline, while no content gives nothing.
			if (line.length() > 0) {
				String lineText = linePrefix + line.toString() + lineSuffix + '\n';
				output.append(lineText);
			}
		}
	}

	@Override
	public final void warning(SAXParseException e) {
		Logger.logException(this, e);
	}

	@Override
	public final void error(SAXParseException e) {
		Logger.logException(this, e);
	}
}
