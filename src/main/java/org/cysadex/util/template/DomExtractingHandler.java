/*
 * Matches DOM nodes against a slash-separated path of names, one level per depth, and records each
 * node whose chain of names from the walked node follows the whole path. documentStart resets
 * depth and results, so one handler can be reused across documents. nodeStart and nodeEnd move
 * depth down and up. getMatchedNodes returns the collected nodes, or only those elements that
 * carry the given attribute values.
 */
package org.cysadex.util.template;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Collects the nodes whose names, from the walked node down, follow the node path
 */
public class DomExtractingHandler implements DomManipulatingHandler {
	private String[] names = new String[0];
	private int depth = 0;
	private ArrayList matched = new ArrayList();

	public void setNodePath(String localNamePath) {
		names = GHUtility.splitByToken(localNamePath, "/");
	}

	public void documentStart(Node doc) {
		depth = 0;
		matched.clear();
	}

	public void documentEnd(Node doc) {
	}

	public boolean nodeStart(Node node) {
		String name = node.getLocalName();
		if (null == name)
			name = node.getNodeName();
		// A name that differs at the current depth, or any node once depth has reached the path
		// length, returns false without changing depth.
		if (depth >= names.length || !names[depth].equals(name))
			return false;
		// At the last segment the node is recorded and depth stays put; for path shop/item, the
		// name item at depth 1 is added.
		if (depth == names.length - 1) {
			matched.add(node);
			return false;
		}
		depth++;
		return true;
	}

	public void nodeEnd(Node node) {
		depth--;
	}

	public ArrayList getMatchedNodes() {
		return matched;
	}

	public ArrayList getMatchedNodes(Properties condition) {
		ArrayList nodes = new ArrayList();
		for (int i = 0; i < matched.size(); i++) {
			Node node = (Node) matched.get(i);
			if (node instanceof Element && matches((Element) node, condition))
				nodes.add(node);
		}
		return nodes;
	}

	/**
	 * Every key in condition must be present on the element with an equal value, so an empty
	 * condition matches any element.
	 */
	private boolean matches(Element elem, Properties condition) {
		Iterator it = condition.keySet().iterator();
		while (it.hasNext()) {
			String attr = (String) it.next();
			if (!elem.hasAttribute(attr)
					|| !condition.getProperty(attr).equals(elem.getAttribute(attr)))
				return false;
		}
		return true;
	}
}
