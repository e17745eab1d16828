/*
 * Callbacks for the DOM walk; returning false from nodeStart skips that node's subtree and its
 * nodeEnd call.
 */
package org.cysadex.util.template;

import org.w3c.dom.Node;

public interface DomManipulatingHandler {

	public void documentStart(Node doc);

	public void documentEnd(Node doc);

	public boolean nodeStart(Node node);

	public void nodeEnd(Node node);

}
