/*
 * Covers XMLUtil's XPath-style reads and writes on XML strings and DOM documents, its exception
 * for malformed input, and XmlRWUtil's lookup of nodes by a slash-separated name path.
 */
package org.cysadex.util.template;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XMLTest {
	private static final String XML = "<shop><item id=\"1\" kind=\"x\">apple</item>"
			+ "<item id=\"2\">pear</item><box><item>nut</item></box><owner/></shop>";

	/**
	 * Drops everything up to and including the first ?>, so serialised bodies compare as plain
	 * strings.
	 */
	private static String body(String xml) {
		return xml.substring(xml.indexOf("?>") + 2);
	}

	@Test
	public void readsValuesByPath() throws Exception {
		// Positions are one-based, and without one the first match is read. An empty element
		// yields an empty string and no match yields null.
		assertEquals("pear", XMLUtil.getValueByPath(XML, "/shop/item[2]"));
		assertEquals("1", XMLUtil.getValueByPath(XML, "/shop/item/@id"));
		assertEquals("", XMLUtil.getValueByPath(XML, "/shop/owner"));
		assertNull(XMLUtil.getValueByPath(XML, "/shop/none"));
		assertArrayEquals(new String[] { "apple", "pear" }, XMLUtil.getValuesByPath(XML, "/shop/item"));
		// Value lists follow document order, and //@id finds attributes at any depth.
		assertArrayEquals(new String[] { "1", "2" }, XMLUtil.getValuesByPathFromDom(XMLUtil.xml2dom(XML), "//@id"));
		assertNull(XMLUtil.getValuesByPath(XML, "/shop/none"));
	}

	@Test
	public void writesValuesByPath() throws Exception {
		// Each setter returns new XML text, which is read back here through getValueByPath.
		assertEquals("Ann", XMLUtil.getValueByPath(XMLUtil.setValueByPath(XML, "/shop/owner", "Ann", null), "/shop/owner"));
		assertEquals("9", XMLUtil.getValueByPath(XMLUtil.setValueByPath(XML, "/shop/item/@id", "9", "UTF-8"), "/shop/item/@id"));
		// The fragment's root element is dropped and its children are placed inside box.
		String inserted = XMLUtil.insertXMLFragByPath(XML, "/shop/box", "<x><a>1</a><b/></x>", null);
		assertTrue(body(inserted), body(inserted).contains("<box><a>1</a><b/></box>"));
		// Values go to the matches in order, while the item under box is outside the path and
		// keeps its text.
		String set = XMLUtil.setValuesByPath(XML, "/shop/item", new String[] { "fig", "kiwi" }, null);
		assertArrayEquals(new String[] { "nut" }, XMLUtil.getValuesByPath(set, "/shop/box/item"));
		assertArrayEquals(new String[] { "fig", "kiwi" }, XMLUtil.getValuesByPath(set, "/shop/item"));
		// Removes the empty owner element and, given an attribute path, the kind attribute,
		// changing the document passed in.
		Document doc = XMLUtil.removeEmptyNode(XMLUtil.xml2dom(XML), "/shop/owner");
		XMLUtil.removeEmptyNode(doc, "/shop/item/@kind");
		assertEquals("<shop><item id=\"1\">apple</item><item id=\"2\">pear</item><box><item>nut</item></box></shop>",
				body(XMLUtil.dom2xml(doc)));
		assertEquals("<item id=\"1\">apple</item>", body(XMLUtil.node2xml(doc.getDocumentElement().getFirstChild())));
	}

	@Test
	public void unparsableXmlThrowsXMLUtilException() {
		try {
			// The unclosed item makes parsing fail, which surfaces as XMLUtilException with a
			// non-empty message.
			XMLUtil.getValueByPath("<shop><item></shop>", "/shop");
			fail();
		} catch (XMLUtilException e) {
			assertTrue(e.getMessage(), e.getMessage().length() > 0);
		}
	}

	@Test
	public void picksNodesByWalkingTheDom() throws Exception {
		Document doc = XmlRWUtil.read(new ByteArrayInputStream(XML.getBytes("UTF-8")));
		// The name path may start with or without a slash, and an attribute name and value narrow
		// the result.
		ArrayList items = XmlRWUtil.getNodesFromDocument(doc, "shop/item");
		assertEquals(2, items.size());
		assertEquals("2", ((Element) items.get(1)).getAttribute("id"));
		ArrayList kinds = XmlRWUtil.getNodesFromDocument(doc, "/shop/item", "kind", "x");
		assertEquals(1, kinds.size());
		assertEquals(0, XmlRWUtil.getNodesFromDocument(doc, "shop/item", "kind", "y").size());
		assertEquals("nut", XmlRWUtil.getTextNode(XmlRWUtil.getNodeFromDocument(doc, "shop/box/item")).getNodeValue());
		// From the root element the path is taken relative to it, while from the document a path
		// that leaves out the root name finds nothing.
		assertEquals(1, XmlRWUtil.getNodesFromDocument(doc.getDocumentElement(), "box/item").size());
		assertNull(XmlRWUtil.getNodeFromDocument(doc, "item"));
	}
}
