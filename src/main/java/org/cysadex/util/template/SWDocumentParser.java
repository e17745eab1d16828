/*
 * Splits text into paragraphs. After trimming and turning carriage returns and tabs into spaces,
 * init repeatedly cuts at the earliest blank line or line that starts with a space, and trims what
 * remains. Each piece is appended to document, which grows by one slot per piece.
 */
package org.cysadex.util.template;

public class SWDocumentParser {
	private String document[] = null;

	public SWDocumentParser() {
	}

	public SWDocumentParser(String content) {
		init(content);
	}

	public void init(String content) {
		content = content.trim().replace('\r', ' ').replace('\t', ' ');
		boolean isCut = true;
		int headIndex = -1;
		int spaceIndex = -1;
		int paraIndex = -1;
		// Example: "a\n\nb\n c" gives "a", "b" and "c", while a single newline before non-space
		// text stays inside a piece. Calling init again appends to the existing pieces.
		while (isCut) {
			paraIndex = content.indexOf("\n\n");
			spaceIndex = content.indexOf("\n ");
			headIndex = -1;
			if (paraIndex > 0)
				if (spaceIndex > 0)
					headIndex = paraIndex <= spaceIndex ? paraIndex : spaceIndex;
				else
					headIndex = paraIndex;
			else
				headIndex = spaceIndex;
			isCut = headIndex != -1;
			if (isCut)
				content = extract(content, headIndex);
			else
				addElement(content);
		}

	}

	public String[] getDocument() {
		return document;
	}

	private String extract(String content, int headIndex) {
		addElement(content.substring(0, headIndex));
		content = content.substring(headIndex).trim();
		return content;
	}

	private void addElement(String element) {
		int newIndex = document != null ? document.length : 0;
		String temp[] = new String[newIndex + 1];
		if (newIndex > 0)
			System.arraycopy(document, 0, temp, 0, document.length);
		temp[newIndex] = element;
		document = temp;
	}
}
