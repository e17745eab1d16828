package org.cysadex.util.template;

public class SWDocumentParser {
	private String document[] = null;

	public SWDocumentParser() {
	}

	public SWDocumentParser(String conent) {
		init(conent);
	}

	public void init(String conent) {
		conent = conent.trim().replace('\r', ' ').replace('\t', ' ');
		boolean isCut = true;
		int headIndex = -1;
		int spaceIndex = -1;
		int paraIndex = -1;
		while (isCut) {
			paraIndex = conent.indexOf("\n\n");
			spaceIndex = conent.indexOf("\n ");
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
				conent = extract(conent, headIndex);
			else
				addElement(conent);
		}

	}

	public String[] getDocument() {
		return document;
	}

	private String extract(String conent, int headIndex) {
		addElement(conent.substring(0, headIndex));
		conent = conent.substring(headIndex).trim();
		return conent;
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
