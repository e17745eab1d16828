/*
 * Exercises the file helpers of SMFile, SMUtility, FileHelper and GHUtility inside a temporary
 * folder that JUnit creates and removes for each test. The tests cover text writes and appends,
 * binary reads at offsets, copies and moves, and what missing files return. The text writers end
 * every line with a newline, which is why each read-back string has a trailing newline.
 */
package org.cysadex.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.cysadex.util.template.GHUtility;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileIOTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Resolves a name inside the rule's temporary folder.
	 */
	private String path(String name) {
		return new File(tmp.getRoot(), name).getPath();
	}

	@Test
	public void writesAppendsAndReadsText() throws Exception {
		String f = path("a.txt");
		assertTrue(SMFile.writeToFile(f, new String[] { "one", "two" }));
		assertTrue(SMFile.appendToFile(f, "three"));
		assertTrue(SMFile.appendToFile(f, new String[] { "four" }));
		Properties p = new Properties();
		p.setProperty("k", "v");
		assertTrue(SMFile.appendToFile(f, p));
		// Properties are appended as key=value lines, so the file holds five lines in write order.
		assertArrayEquals(new String[] { "one", "two", "three", "four", "k=v" },
				SMFile.parseLinesFromFile(f));
		// Null elements are skipped and the Integer is written as its text, giving x then 2.
		assertTrue(SMFile.writeToFile(f, new Object[] { "x", null, Integer.valueOf(2) }));
		assertEquals("x\n2\n", SMFile.parseFromTextFile(f));
		assertTrue(SMFile.writeToFile(f, "text"));
		assertEquals("text\n", SMUtility.readFileAsString(f));
		assertEquals("text\n", FileHelper.readFileAsString(f, null));
		assertEquals("text\n", GHUtility.readFileAsString(f, "UTF-8"));
		assertEquals("text\n", SMUtility.readInputStreamAsString(new FileInputStream(f), "Default"));
	}

	@Test
	public void writesReadsAndComparesBinary() throws Exception {
		String f = path("b.bin");
		assertTrue(SMFile.writeBinaryFile(f, new byte[] { 1, 2, 3 }, false));
		assertTrue(SMFile.writeBinaryFile(f, new ByteArrayInputStream(new byte[] { 4, 5 }), true));
		assertArrayEquals(new byte[] { 1, 2, 3, 4, 5 }, SMFile.readBinaryFile(new File(f)));
		byte[] buff = new byte[2];
		// Counts this process's open descriptors where /proc exists, so the check after the offset
		// read shows that the read left no file open.
		String[] fds = new File("/proc/self/fd").list();
		// Reads buff.length bytes from offset 3 of the five bytes 1 to 5, giving 4 and 5 and a
		// count of 2.
		assertEquals(2, SMFile.readBinaryFile(buff, f, 3));
		if (fds != null)
			assertEquals(fds.length, new File("/proc/self/fd").list().length);
		assertArrayEquals(new byte[] { 4, 5 }, buff);
		// Offset 1 yields bytes 2 and 3, and offset 2 through the stream helper yields 3 and 4.
		assertEquals(2, SMFile.readBinaryFile(buff, new File(f), 1));
		assertArrayEquals(new byte[] { 2, 3 }, buff);
		assertEquals(2, SMUtility.readInputStreamAsBinary(buff, new FileInputStream(f), 2));
		assertArrayEquals(new byte[] { 3, 4 }, buff);
		assertEquals(2, FileHelper.readInputStreamAsBinary(buff, new FileInputStream(f), 0));
		// From offset 4 only one byte remains, so the count is 1 and only buff[0] is overwritten,
		// with 5.
		assertEquals(1, GHUtility.readInputStreamAsBinary(buff, new FileInputStream(f), 4));
		assertEquals(5, buff[0]);

		String g = path("c.bin");
		SMFile.writeBinaryFile(g, new byte[] { 1, 2, 3, 4, 6 }, false);
		// diff is true when the contents differ, here only in the last byte (5 against 6), and
		// false when a file is compared with itself.
		assertTrue(SMFile.diff(new File(f), new File(g)));
		assertFalse(SMFile.diff(new File(f), new File(f)));
	}

	@Test
	public void copiesAndMovesFiles() throws Exception {
		String src = path("src.txt");
		SMFile.writeToFile(src, "data");
		String nested = path("x/y/copy.txt");
		// fileCopy creates the missing x and y folders for the target.
		assertTrue(SMFile.fileCopy(src, nested));
		assertFalse(SMFile.diff(new File(src), new File(nested)));
		assertTrue(SMFile.copyFile(src, path("lines.txt")));
		assertEquals("data\n", SMUtility.readFileAsString(path("lines.txt")));
		SMUtility.fileCopy(src, path("u.txt"));
		FileHelper.fileCopy(src, path("f.txt"));
		GHUtility.fileCopy(src, path("g.txt"));
		SMUtility.inputStreamToFile(new FileInputStream(src), path("s.txt"));
		// The true flag appends, so after one write and two appends s.txt holds data three times.
		FileHelper.inputStreamToFile(new FileInputStream(src), path("s.txt"), true);
		GHUtility.inputStreamToFile(new FileInputStream(src), path("s.txt"), true);
		assertEquals("data\ndata\ndata\n", SMUtility.readFileAsString(path("s.txt")));
		for (String name : new String[] { "u.txt", "f.txt", "g.txt" })
			assertEquals("data\n", SMUtility.readFileAsString(path(name)));
		assertTrue(SMFile.fileMove(nested, path("moved.txt")));
		assertFalse(new File(nested).exists());
		// The whole x folder goes, not just the files in it, as the next check shows.
		FileHelper.deleteFilesUnder(new File(path("x")));
		assertFalse(new File(path("x")).exists());
	}

	@Test
	public void copiesToATargetWithoutAFolder() {
		String src = path("src.txt");
		SMFile.writeToFile(src, "data");
		// Checks that fileCopy accepts a target path with no parent folder; nanoTime keeps the
		// name unique, and finally deletes it from the working folder.
		String target = "cysadex-copy-" + System.nanoTime() + ".tmp";
		try {
			assertTrue(SMFile.fileCopy(src, target));
			assertEquals("data\n", SMUtility.readFileAsString(target));
		} finally {
			new File(target).delete();
		}
	}

	@Test
	public void missingFilesAreReportedNotThrown() {
		String none = path("none.txt");
		assertNull(SMUtility.readFileAsString(none));
		assertNull(FileHelper.readFileAsString(none, null));
		assertNull(GHUtility.readFileAsString(none));
		assertNull(SMFile.parseLinesFromFile(none));
		assertNull(SMFile.parseFromTextFile(none));
		assertEquals(0, SMFile.readBinaryFile(new File(none)).length);
		assertEquals(0, SMFile.readBinaryFile(new byte[4], none, 0));
		assertFalse(SMFile.fileCopy(none, path("copy.txt")));
		assertFalse(SMFile.fileMove(none, path("copy.txt")));
		assertFalse(SMFile.copyFile(none, path("copy.txt")));
		assertFalse(SMFile.writeToFile(path("no/dir.txt"), "x"));
	}
}
