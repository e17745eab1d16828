/*
 * Walks a DOM tree depth-first, reporting the document's start and end and each node's entry and
 * exit to a handler. setDocument and setHandler must both be called before startToWalk.
 */
package org.cysadex.util.template;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DomManipulater {
	
	Node doc=null;
	DomManipulatingHandler dh=null;
	
	public void setDocument(Node d) {
		if(d==null){
			System.out.println("throw new NullPointerException()");
		}
		doc=d;
	}

	public void setHandler(DomManipulatingHandler dh2) {
		if(dh2==null){
			System.out.println("throw new NullPointerException()");
		}
		dh=dh2;
	}

	public void startToWalk() {
		dh.documentStart(doc);
		NodeList nl=doc.getChildNodes();
		int len=nl.getLength();
		for(int i=0;i<len;i++){
			walk(nl.item(i));
		}
		dh.documentEnd(doc);
	}

	public void walk(Node node) {
		// A false return skips this node's children and its nodeEnd call.
		if(dh.nodeStart(node)){
			NodeList nl=node.getChildNodes();
			int len=nl.getLength();
			for(int i=0;i<len;i++){
				walk(nl.item(i));
			}
			dh.nodeEnd(node);
		}
	}

}
