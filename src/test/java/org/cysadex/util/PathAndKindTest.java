/*
 * Checks SMFile's path string helpers, conversion between OS paths and dotted standard paths,
 * relative paths between URLs, and lookups of kind and MIME type by extension.
 */
package org.cysadex.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PathAndKindTest {
	@Test
	public void pathAndNameHelpers() {
		assertEquals("a/", SMFile.appendSeparatorIfNecessary("a"));
		// An existing backslash counts as a separator, and trimming removes a whole run of mixed
		// trailing separators.
		assertEquals("a\\", SMFile.appendSeparatorIfNecessary("a\\"));
		assertEquals("a", SMFile.trimEndingSeparator("a/\\/"));
		assertEquals("a_b_c_d_e", SMFile.escapeFilename("a/b:c*d e"));
	}

	@Test
	public void standardPathEscapesDotsAndRoundTrips() {
		String std = SMFile.OSPathToStandardPath("/tmp/a.b/c.txt");
		// Separators become dots and literal dots are escaped with a backslash, so the reverse
		// conversion can tell them apart.
		assertEquals(".tmp.a\\.b.c\\.txt", std);
		assertEquals("/tmp/a.b/c.txt", SMFile.standardPathToOSPath(std));
	}

	@Test
	public void relativePathBetweenUrls() {
		// The second URL is the base folder. Equal URLs give null, a different host returns the
		// target unchanged, and a string that is not a URL comes back as given.
		assertEquals("../b/c.html", SMFile.getRelativePath("http://h/a/b/c.html", "http://h/a/d/"));
		assertEquals("../", SMFile.getRelativePath("http://h/a/", "http://h/a/d/"));
		assertEquals("b/c.html", SMFile.getRelativePath("http://h/a/b/c.html", "http://h/a/"));
		assertEquals(null, SMFile.getRelativePath("http://h/a/", "http://h/a/"));
		assertEquals("http://x/a/b.html", SMFile.getRelativePath("http://x/a/b.html", "http://h/a/"));
		assertEquals("bad", SMFile.getRelativePath("bad", "http://h/a/"));
	}

	@Test
	public void fileKinds() {
		// Extensions match without regard to case, and a name without an extension gets
		// application/octet-stream.
		assertEquals("ascii", SMFile.modeSelect("notes.TXT"));
		assertEquals("binary", SMFile.modeSelect("photo.png"));
		assertEquals("application/pdf", SMFile.getMIMEType("doc.PDF"));
		assertEquals("application/octet-stream", SMFile.getMIMEType("noextension"));
	}
}
