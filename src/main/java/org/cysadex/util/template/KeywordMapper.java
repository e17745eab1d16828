/*
 * Replaces keywords enclosed in a left and right tag ("$" by default) with values from a key map,
 * and writes unknown keys back with their tags. replace scans the input once, copying plain text
 * into document and tag text into keyword. It then passes the finished text through the handler's
 * startToMap, endOfMapping and getResult steps.
 */
package org.cysadex.util.template;

import java.util.HashMap;

public final class KeywordMapper {
	private boolean keywordOnly = false;
	private String slefttag = "$";
	private String srighttag = "$";
	private int slefttaglen = slefttag.length();
	private int srighttaglen = srighttag.length();
	private StringBuffer document = new StringBuffer(100);
	private StringBuffer keyword = new StringBuffer(100);
	KeywordReplaceHandler mh = null;

	public KeywordMapper() {
		mh = new KeywordReplaceHandler();
	}

	public void setMapping(String key, String res) {
		mh.setMapping(key, res);
	}

	public void setKeywordOnly(boolean b) {
		keywordOnly = b;
	}

	public void setLeftTag(char c) {
		slefttag = String.valueOf(c);
		slefttaglen = 1;
	}

	public void setRightTag(char c) {
		srighttag = String.valueOf(c);
		srighttaglen = 1;
	}

	public void setLeftTag(String s) {
		slefttag = s;
		slefttaglen = s.length();
	}

	public void setRightTag(String s) {
		srighttag = s;
		srighttaglen = s.length();
	}

	public String replace(String s) {
		if (null == s)
			return null;
		document.delete(0, document.length());
		keyword.delete(0, keyword.length());
		int stat = 0;
		boolean skip = false;
		String sub = null;
		mh.startToMap();
		for (int i = 0; i < s.length(); i++) {
			// Only the first tag character is compared before the full isATag check, so tags must
			// be non-empty or charAt(0) throws. While a keyword is open, only the right tag is
			// looked for, so a second left tag becomes part of the keyword.
			if (stat == 0
					&& s.charAt(i) == slefttag.charAt(0)
					&& isATag(i, slefttag, s)) {
				keyword.delete(0, keyword.length());
				stat = 1;
			} else if (stat != 0 && s.charAt(i) == srighttag.charAt(0)
					&& isATag(i, srighttag, s)) {
				// Example with "a=$KEY1$" and KEY1 mapped to REAL_KEY1: the "$" at 2 opens a
				// keyword, then K, E, Y and 1 join it, giving "$KEY1". The "$" at 7 closes it, sub
				// is "KEY1" and document becomes "a=REAL_KEY1". For a multi-character right tag, i
				// moves to the tag's last character and the loop's increment steps past it.
				i = (i + srighttaglen) - 1;
				// the collected keyword still starts with the left tag
				sub = keyword.substring(slefttaglen, keyword.length());
				String res = null;
				if (null == (res = mh.replace(sub)))
					res = (new StringBuffer(slefttag)).append(sub).append(
							srighttag).toString();
				document.append(res);
				skip = true;
				stat = 0;
			}
			// The opening tag characters land in keyword because stat is already 1. With
			// keywordOnly set, plain text also goes into keyword and is thrown away when the next
			// tag clears it.
			if (!skip)
				if (stat == 0 && !keywordOnly)
					document.append(s.charAt(i));
				else
					keyword.append(s.charAt(i));
			else
				skip = false;
		}
		// An unclosed tag at the end is kept as raw text, left tag included.
		if (stat != 0 && !keywordOnly)
			document.append(keyword);
		mh.endOfMapping(document.toString());
		return mh.getResult();
	}

	private boolean isATag(int n, String s, String s1) {
		for (int i = 0; i < s.length(); i++)
			if (n + i >= s1.length() || s.charAt(i) != s1.charAt(n + i))
				return false;
		return true;
	}

	public static void main(String args[]) {
		KeywordMapper mh = new KeywordMapper();
		mh.setMapping("KEY1", "REAL_KEY1");
		mh.setMapping("KEY2", "REAL_KEY2");
		mh.setMapping("KEY3", "REAL_KEY3");
		System.out
				.println("Result ---> "
						+ mh.replace("parameter1=$KEY1$,parameter2=$KEY2$,parameter3=$KEY3$"));
	}

	final class KeywordReplaceHandler {
		String result = null;
		HashMap map = null;

		public KeywordReplaceHandler() {
			map = new HashMap();
		}

		public void setMapping(String key, String val) {
			if (null == val)
				map.put(key, "");
			else
				map.put(key, val);
		}

		public void startToMap() {
			result = null;
		}

		public String replace(String key) {
			return (String) map.get(key);
		}

		public void endOfMapping(String result) {
			this.result = result;
		}

		public String getResult() {
			return result;
		}
	}
}
