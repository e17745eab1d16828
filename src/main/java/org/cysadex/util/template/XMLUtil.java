/*
 * Parses XML strings into DOM documents, writes documents or nodes back to text, and reads, writes
 * or restructures the nodes an XPath expression selects through XPathAPI. Most string-taking
 * methods parse with xml2dom and delegate to a Document-taking counterpart, serializing with
 * dom2xml when they modify the tree. Most path operations act on the first match only, while
 * getValuesByPathFromDom and setValuesByPathToDom handle every match. Any failure is rethrown as
 * XMLUtilException carrying only the original message.
 */
package org.cysadex.util.template;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.traversal.NodeIterator;
import org.xml.sax.InputSource;

public class XMLUtil {

	/**
	 * Leading whitespace is trimmed because a parser rejects text before an XML declaration. A
	 * null string throws inside the try and surfaces as XMLUtilException.
	 */
	public static Document xml2dom(String xml) throws XMLUtilException {

		try {
			xml = xml.trim();
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// keep external entities and DTDs from being resolved
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			dbf.setExpandEntityReferences(false);

			DocumentBuilder db = null;
			db = dbf.newDocumentBuilder();
			StringReader sr = new StringReader(xml);
			InputSource is = new InputSource(sr);
			return db.parse(is);
		} catch (Exception e) {
			throw new XMLUtilException(e.getMessage());
		}
	}

	public static String dom2xml(Document doc) throws XMLUtilException {
		try {
			// A null encoding leaves the transformer's default output encoding.
			return dom2xml(doc, null);
		} catch (Exception e) {
			throw new XMLUtilException(e.getMessage());
		}
	}

	public static String dom2xml(Document doc, String encoding)
			throws XMLUtilException {
		try {
			TransformerFactory tf = TransformerFactory.newInstance();
			// newTransformer with no stylesheet gives an identity transform, so the tree is
			// written out unchanged as text.
			Transformer transformer = tf.newTransformer();
			if (encoding != null) {
				transformer.setOutputProperty(OutputKeys.ENCODING, encoding);
			}
			DOMSource source = new DOMSource(doc);
			StringWriter sw = new StringWriter();
			StreamResult sr = new StreamResult(sw);
			transformer.transform(source, sr);
			return sw.toString();
		} catch (Exception e) {
			throw new XMLUtilException(e.getMessage());
		}
	}

	public static String node2xml(Node node) throws XMLUtilException {
		try {
			return node2xml(node, null);
		} catch (Exception e) {
			throw new XMLUtilException(e.getMessage());
		}
	}

	public static String node2xml(Node node, String encoding)
			throws XMLUtilException {
		try {
			TransformerFactory tf = TransformerFactory.newInstance();
			// Same identity transform as dom2xml, applied to any node so that a subtree can be
			// written on its own.
			Transformer transformer = tf.newTransformer();
			if (encoding != null) {
				transformer.setOutputProperty(OutputKeys.ENCODING, encoding);
			}
			DOMSource source = new DOMSource(node);
			StringWriter sw = new StringWriter();
			StreamResult sr = new StreamResult(sw);
			transformer.transform(source, sr);
			return sw.toString();
		} catch (Exception e) {
			throw new XMLUtilException(e.getMessage());
		}
	}

	public static String getValueByPath(final String xml, String path)
			throws XMLUtilException {
		String value = null;
		if (xml == null || path == null) {
			return null;
		}
		try {
			Document doc = xml2dom(xml.trim());
			NodeIterator nodeIterator = XPathAPI.selectNodeIterator(doc, path);
			Node curNode = nodeIterator.nextNode();
			// Only the first match is read. An attribute yields its value, and an element yields
			// its first child's node value: "" when it has no children, null when that child is
			// itself an element. No match, or any other node type, yields null. Example:
			// "<a><b>x</b></a>" with "/a/b" gives "x", untrimmed.
			if (curNode instanceof Attr) {
				value = curNode.getNodeValue();
			} else if (curNode instanceof Element) {
				Element elem = (Element) curNode;
				Node child = elem.getChildNodes().item(0);
				value = "";
				if (child != null) {
					value = child.getNodeValue();
				}
			} else {
				return null;
			}
			return value;
		} catch (Exception e) {
			throw new XMLUtilException(e.getMessage());
		}
	}

	public static String[] getValuesByPath(String xml, String path)
			throws XMLUtilException {
		if (xml == null || path == null) {
			return null;
		}
		try {
			Document doc = xml2dom(xml.trim());
			return getValuesByPathFromDom(doc, path);
		} catch (Exception e) {
			throw new XMLUtilException(e.getMessage());
		}
	}

	public static String[] getValuesByPathFromDom(Document doc, String path)
			throws XMLUtilException {

		if (doc == null || path == null) {
			return null;
		}
		try {
			NodeIterator nodeIterator = XPathAPI.selectNodeIterator(doc, path);
			List list = new ArrayList();
			Node curNode = null;
			// Unlike getValueByPath, each value is trimmed. Matches whose value is null are
			// skipped, such as text nodes or elements whose first child is an element.
			while ((curNode = nodeIterator.nextNode()) != null) {
				String value = null;
				if (curNode instanceof Attr) {
					value = curNode.getNodeValue();
				}
				if (curNode instanceof Element) {
					Element elem = (Element) curNode;
					Node child = elem.getChildNodes().item(0);
					if (child != null) {
						value = child.getNodeValue();
					} else {
						value = "";
					}
				}
				if (value != null) {
					list.add(value.trim());
				}
			}
			// No usable match gives null, not an empty array.
			if (list.size() <= 0) {
				return null;
			}

			int valueCount = list.size();
			String[] values = new String[valueCount];
			for (int i = 0; i < valueCount; i++) {
				values[i] = (String) list.get(i);
			}
			return values;
		} catch (Exception e) {
			throw new XMLUtilException(e.getMessage());
		}
	}

	public static String setValueByPath(String xml, String path, String value,
			String encoding) throws XMLUtilException {

		// Null arguments return the input unchanged instead of throwing.
		if (xml == null || path == null || value == null) {
			return xml;
		}
		try {
			Document doc = xml2dom(xml.trim());
			doc = setValueByPathToDom(doc, path, value);
			return dom2xml(doc, encoding);
		} catch (Exception e) {
			e.printStackTrace();
			throw new XMLUtilException(e.getMessage());
		}
	}

	public static Document setValueByPathToDom(Document doc, String path,
			String value) throws XMLUtilException {
		if (doc == null || path == null || value == null) {
			return doc;
		}
		try {
			NodeIterator nodeIterator = XPathAPI.selectNodeIterator(doc, path);
			Node curNode = nodeIterator.nextNode();
			// Writes to the first match only, and a path matching nothing leaves the document
			// unchanged.
			if (curNode instanceof Attr) {
				curNode.setNodeValue(value);
			}
			if (curNode instanceof Element) {
				Element elem = (Element) curNode;
				Node child = elem.getChildNodes().item(0);
				// Only the first child's value is replaced, so other children of a mixed element
				// remain. An element without children gets a new text node.
				if (child != null) {
					child.setNodeValue(value);
				} else {
					elem.appendChild(doc.createTextNode(value));
				}
			}
			return doc;
		} catch (Exception e) {
			e.printStackTrace();
			throw new XMLUtilException(e.getMessage());
		}
	}

	public static String insertXMLFragByPath(String xml, String path,
			String xmlFrag, String encoding) throws XMLUtilException {
		if (xml == null || path == null || xmlFrag == null) {
			return xml;
		}
		try {
			Document doc = xml2dom(xml.trim());
			doc = insertXMLFragByPathToDom(doc, path, xmlFrag);
			return dom2xml(doc, encoding);
		} catch (Exception e) {
			throw new XMLUtilException(e.getMessage());
		}
	}

	public static Document insertXMLFragByPathToDom(Document doc, String path,
			String xmlFrag) throws XMLUtilException {

		if (doc == null || path == null || xmlFrag == null) {
			return doc;
		}
		try {
			NodeIterator nodeIterator = XPathAPI.selectNodeIterator(doc, path);
			Node curNode = nodeIterator.nextNode();
			// All of the first match's children are removed. getChildNodes is live, so item(0) is
			// removed until the length reaches zero. A path matching nothing makes curNode null
			// and ends in XMLUtilException.
			NodeList nodes = curNode.getChildNodes();
			if (nodes != null) {
				while (nodes.getLength() > 0) {
					curNode.removeChild(nodes.item(0));
				}
			}

			Document fragdom = xml2dom(xmlFrag);
			// Only the children of the fragment's root are inserted and the root itself is
			// dropped, so "<r><x/><y/></r>" adds x and y. importNode copies them into doc, since
			// nodes from another document cannot be appended directly.
			nodes = fragdom.getDocumentElement().getChildNodes();
			for (int i = 0; i < nodes.getLength(); i++) {
				curNode.appendChild(doc.importNode(nodes.item(i), true));
			}

			return doc;
		} catch (Exception e) {
			throw new XMLUtilException(e.getMessage());
		}
	}

	public static String setValuesByPath(String xml, String path,
			String[] values, String encoding) throws XMLUtilException {

		if (xml == null || path == null || values == null) {
			return xml;
		}
		try {
			Document doc = xml2dom(xml.trim());
			doc = setValuesByPathToDom(doc, path, values);
			return dom2xml(doc, encoding);
		} catch (Exception e) {
			throw new XMLUtilException(e.getMessage());
		}
	}

	public static Document setValuesByPathToDom(Document doc, String path,
			String[] values) throws XMLUtilException {
		if (doc == null || path == null || values == null) {
			return doc;
		}
		try {
			NodeIterator nodeIterator = XPathAPI.selectNodeIterator(doc, path);
			Node curNode = nodeIterator.nextNode();
			// An attribute match takes values[0]. An attribute with an empty array, no match, or
			// any other node type returns null rather than the document.
			if (curNode instanceof Attr && values.length > 0) {
				curNode.setNodeValue(values[0]);
			} else if (curNode instanceof Element) {
				Node parentNode = null;
				Node tempNode = null;
				// parentNode ends as the parent of the last match removed, and the new elements go
				// there.
				parentNode = curNode.getParentNode();
				parentNode.removeChild(curNode);
				// remove every other node matching the path, re-querying after each removal
				nodeIterator = XPathAPI.selectNodeIterator(doc, path);
				while (null != (tempNode = nodeIterator.nextNode())) {
					parentNode = tempNode.getParentNode();
					parentNode.removeChild(tempNode);
					nodeIterator = XPathAPI.selectNodeIterator(doc, path);
				}
				Element temp = (Element) curNode;
				String tagName = temp.getTagName();
				// One element per value is appended at the end of that parent, named like the
				// first match but without its attributes or other children. Example:
				// "<a><v>1</v><v>2</v></a>" with "/a/v" and {"x","y","z"} gives three v elements
				// holding x, y and z. An empty array just removes all matches.
				for (int i = 0; i < values.length; i++) {
					Element e = doc.createElement(tagName);
					e.appendChild(doc.createTextNode(values[i]));
					parentNode.appendChild(e);
				}
			} else {
				return null;
			}
			return doc;
		} catch (Exception e) {
			throw new XMLUtilException(e.getMessage());
		}
	}

	public static Document removeEmptyNode(Document doc, String path)
			throws XMLUtilException {
		if (doc == null || path == null) {
			return doc;
		}
		try {
			NodeIterator nodeIterator = XPathAPI.selectNodeIterator(doc, path);
			Node curNode = nodeIterator.nextNode();
			if (curNode == null) {
				return doc;
			}
			// Removes the first match whether or not it has content: an attribute through its
			// owner element, an element from its parent.
			if (curNode instanceof Attr) {
				Attr attr = (Attr) curNode;
				attr.getOwnerElement().removeAttribute(attr.getName());
			}
			if (curNode instanceof Element) {
				Node parentNode = curNode.getParentNode();
				parentNode.removeChild(curNode);
			}
			return doc;
		} catch (Exception e) {
			e.printStackTrace();
			throw new XMLUtilException(e.getMessage());
		}
	}
}
