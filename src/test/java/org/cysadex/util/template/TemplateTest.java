/*
 * Checks keyword substitution between configurable tags, the MappingHandler view of
 * KeywordReplaceHandler, and how SWDocumentParser splits text into paragraphs.
 */
package org.cysadex.util.template;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TemplateTest {
	@Test
	public void keywordsAreReplacedBetweenTags() {
		KeywordMapper km = new KeywordMapper();
		km.setMapping("K1", "one");
		km.setMapping("K2", null);
		// A null mapping becomes empty text, an unknown keyword keeps its tags, and a lone tag
		// character with no closing tag is left as it is.
		assertEquals("a=one,b=,c=$K3$", km.replace("a=$K1$,b=$K2$,c=$K3$"));
		assertEquals("one costs $5", km.replace("$K1$ costs $5"));
		km.setLeftTag("${");
		km.setRightTag("}");
		assertEquals("x one y", km.replace("x ${K1} y"));
		// The char overload changes only the left tag, and keyword-only mode drops the text around
		// the tags.
		km.setLeftTag('#');
		assertEquals("x one y", km.replace("x #K1} y"));
		km.setLeftTag("${");
		km.setKeywordOnly(true);
		assertEquals("one${K3}", km.replace("x ${K1} y ${K3}"));
	}

	@Test
	public void keywordReplaceHandlerIsAMappingHandler() {
		KeywordReplaceHandler krh = new KeywordReplaceHandler();
		krh.setKeyword("K", "v");
		MappingHandler mh = krh;
		mh.startToMap();
		assertEquals("v", mh.replace("K"));
		assertNull(mh.replace("other"));
		mh.endOfMapping("done");
		assertEquals("done", mh.getResult());
	}

	@Test
	public void documentSplitsIntoParagraphs() {
		// A blank line or an indented line starts a paragraph, and leading spaces and CR LF
		// endings are trimmed.
		String text = "First para\nline two\n\nSecond\n  Third indented\r\n";
		assertArrayEquals(new String[] { "First para\nline two", "Second", "Third indented" },
				new SWDocumentParser(text).getDocument());
	}
}
