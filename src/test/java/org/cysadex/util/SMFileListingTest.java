/*
 * Builds a small tree in a temporary folder and checks that SMFile lists files and folders
 * recursively. It also checks that name, date and non-recursive filters narrow the lists, and that
 * attributes for each path are recorded in propfiles and propdirs.
 */
package org.cysadex.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SMFileListingTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String root;

	/**
	 * Turns absolute entries into sorted, slash-separated paths relative to root, so the checks
	 * depend neither on listing order nor on the platform.
	 */
	private String names(String[] paths) {
		String[] s = new String[paths.length];
		for (int i = 0; i < paths.length; i++)
			s[i] = paths[i].substring(root.length() + 1).replace(File.separatorChar, '/');
		Arrays.sort(s);
		return Arrays.toString(s);
	}

	@Test
	public void listsAFolderTree() throws Exception {
		root = tmp.getRoot().getAbsolutePath();
		tmp.newFolder("sub", "deep");
		tmp.newFile("a.txt");
		File old = tmp.newFile("b.log");
		tmp.newFile("sub/c.txt");
		tmp.newFile("sub/deep/d.txt");
		Calendar c = Calendar.getInstance();
		c.set(2020, Calendar.JANUARY, 1);
		// Backdating b.log lets the date filters split files by whether they changed within the
		// last hour.
		old.setLastModified(c.getTimeInMillis());
		Date anHourAgo = new Date(System.currentTimeMillis() - 3600 * 1000);

		SMFile all = new SMFile(root);
		assertEquals("[a.txt, b.log, sub/c.txt, sub/deep/d.txt]", names(all.getFileList()));
		assertEquals("[sub, sub/deep]", names(all.getDirList()));
		// Values are pipe-separated: for the empty b.log the fields are 0, its last-modified time
		// in milliseconds and F-RW, while folders carry D-RW.
		String[] attrs = all.propfiles.getProperty(old.getPath()).split("\\|");
		assertEquals("0", attrs[0]);
		assertEquals(old.lastModified(), Long.parseLong(attrs[1]));
		assertEquals("F-RW", attrs[2]);
		assertEquals("D-RW", all.propdirs.getProperty(root + File.separator + "sub").split("\\|")[2]);

		assertEquals("[a.txt, sub/c.txt, sub/deep/d.txt]",
				names(new SMFile(root, new SMFileFilter(SMFileFilter.SUFFIXMATCH, ".txt")).getFileList()));
		// The true argument stops recursion, so only root's own entries are listed.
		assertEquals("[b.log]", names(new SMFile(root, new SMFileFilter(SMFileFilter.PREFIXMATCH, "b"), true).getFileList()));
		assertEquals("[sub]", names(new SMFile(root, null, true).getDirList()));
		// The first date bounds the modification time from below and the second from above.
		assertEquals("[a.txt, sub/c.txt, sub/deep/d.txt]",
				names(new SMFile(root, new SMFileFilter(anHourAgo, null)).getFileList()));
		assertEquals("[b.log]", names(new SMFile(root, new SMFileFilter(null, anHourAgo)).getFileList()));

		// Refiltering an existing listing leaves only the matches in propfiles, while the same
		// filter leaves getDirList unchanged.
		assertEquals("[b.log]", names(all.getFileList(new SMFileFilter(SMFileFilter.SUFFIXMATCH, ".log"))));
		assertEquals(1, all.propfiles.size());
		assertEquals("[sub, sub/deep]", names(all.getDirList(new SMFileFilter(SMFileFilter.SUFFIXMATCH, ".log"))));
	}
}
