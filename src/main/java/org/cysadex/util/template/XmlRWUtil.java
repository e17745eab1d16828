/*
 * Reads XML from a stream into a DOM with external entities and DTD loading turned off. Picks
 * nodes by a local-name path through a DomManipulater walk that feeds a DomExtractingHandler.
 */
package org.cysadex.util.template;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * 读取DOM树中某种类型的某些节点，并以ArrayList返回
 */
public class XmlRWUtil {
	
	/**
	 * 从可读取对象中读取XML文档，返回一棵DOM树
	 */
	public static Document read( InputStream is ) throws Exception
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		factory.setExpandEntityReferences(false);
		return factory.newDocumentBuilder().parse(is);
	}
	
	/**
	 *	从DOM树中取得与指定路径相符合的某个节点列表
	 */
	public static ArrayList getNodesFromDocument( Node doc, String localNamePath, String attr, String value )
	{
		// The path is set on the handler before the walk, and matches are read only after
		// startToWalk has run.
		DomManipulater dm = new DomManipulater();
		DomExtractingHandler eh = new DomExtractingHandler();
		eh.setNodePath(localNamePath);
		
		dm.setHandler(eh);
		dm.setDocument(doc);
		dm.startToWalk();
		
		Properties condition = null;
		ArrayList nodes = null;
		// The attribute filter applies only when both attr and value are non-null; otherwise the
		// unfiltered list is returned.
		if(null!=attr && null!=value)
		{
			condition = new Properties();
			condition.setProperty(attr, value);
			nodes = eh.getMatchedNodes(condition);
		}
		else 
		{
			nodes = eh.getMatchedNodes();
		}
		return nodes;
	}
	public static ArrayList getNodesFromDocument( Node doc, String localNamePath)
	{
		return getNodesFromDocument(doc,localNamePath,null,null);
	}
	/**
	 *	从DOM树中取得与指定路径相符合的节点列表中的第一个节点
	 */
	public static Node getNodeFromDocument( Node doc, String localNamePath )
	{
		ArrayList list = getNodesFromDocument(doc,localNamePath,null,null);
		if(0==list.size()) return null;
		return (Node)list.get(0);
	}
	
	/**
	 * Returns the first child whatever its type, or null if there is none.
	 */
	public static Node getTextNode(Node node){
	    return node.getFirstChild();
	}
}
