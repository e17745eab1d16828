/*
 * Callback set for keyword mapping: a key lookup plus begin, end and result steps.
 */
package org.cysadex.util.template;

public interface MappingHandler {
	void startToMap();

	String replace(String key);

	void endOfMapping(String result);

	String getResult();
}
