/*
 * Properties-backed MappingHandler: replace returns null for unknown keys, and startToMap leaves
 * the previous result in place until endOfMapping overwrites it.
 */
package org.cysadex.util.template;

import java.util.Properties;

public class KeywordReplaceHandler implements MappingHandler {
	String result = null;
	Properties keywordMap = null;

	public KeywordReplaceHandler() {
		keywordMap = new Properties();
	}

	public void setKeyword(String key, String val) {
		keywordMap.setProperty(key, val);
	}

	public void startToMap() {
	}

	public String replace(String key) {
		return keywordMap.getProperty(key);
	}

	public void endOfMapping(String result) {
		this.result = result;
	}

	public String getResult() {
		return result;
	}
}
