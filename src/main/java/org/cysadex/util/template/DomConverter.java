/*
 * Contract for building a DOM Document from XML given as a stream, bytes or a string.
 */
package org.cysadex.util.template;

import java.io.InputStream;

import org.w3c.dom.Document;

public interface DomConverter {
	public Document convert(InputStream is);

	public Document convert(byte[] xmlData);

	public Document convert(String xmlData);
}
