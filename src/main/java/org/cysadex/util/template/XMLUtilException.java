/*
 * Checked exception whose only state is the message given to Exception.
 */
package org.cysadex.util.template;

public class XMLUtilException extends Exception {
	public XMLUtilException(String message) {
		super(message);
	}
}
