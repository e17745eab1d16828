/*
 * Covers the smaller helpers: date formatting and conversion, lookup in a working folder before
 * the class path, string splitting, replacing and sorting, deep copies, and OrderedMap ordering.
 * Several checks run the same input through SMUtility and GHUtility and expect the same output.
 */
package org.cysadex.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import org.cysadex.util.dataStructure.OrderedMap;
import org.cysadex.util.template.DateTimeFormatter;
import org.cysadex.util.template.DeepCloneUtil;
import org.cysadex.util.template.GHUtility;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HelpersTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void dateStrings() {
		Calendar c = Calendar.getInstance();
		// Calendar months are zero-based, which is why the named constant is used instead of a
		// number.
		c.set(2024, Calendar.MARCH, 5, 6, 7, 8);
		Date d = c.getTime();
		// With no pattern, the result is the digits of year, month, day, hour, minute and second
		// in that order.
		assertEquals("20240305060708", DateFormatter.getDateTimeString(d));
		assertEquals("05/03/2024", DateFormatter.getDateTimeString(d, "dd/MM/yyyy"));
		// The two-argument form parses the compact pattern shown above, while the three-argument
		// form parses with the given input pattern and formats with the output one.
		assertEquals("2024-03-05", DateFormatter.convertDateTimeString("20240305060708", "yyyy-MM-dd"));
		assertEquals("06:07", DateFormatter.convertDateTimeString("2024-03-05 06:07", "yyyy-MM-dd HH:mm", "HH:mm"));
		assertEquals("2024-03-05T06:07:08", DateTimeFormatter.getDateTimeString(d));
	}

	@Test
	public void unparsableDateStringComesBackAsItWas() {
		// Input that does not fit the expected pattern comes back unchanged rather than throwing.
		assertEquals("not a date", DateFormatter.convertDateTimeString("not a date", "yyyy"));
	}

	@Test
	public void loadsFromWorkFolderElseClassPath() throws Exception {
		File f = tmp.newFile("conf.txt");
		SMFile.writeToFile(f.getPath(), "local");
		String wd = tmp.getRoot().getPath();
		assertEquals(f.getPath(), new File(SMUtility.getFullNameFromWD("conf.txt", wd)).getPath());
		// GHUtility joins a relative name to the folder with a slash and returns absolute paths as
		// they are.
		assertEquals(wd + "/conf.txt", GHUtility.getFullNameFromWD("conf.txt", wd));
		assertEquals("/abs", GHUtility.getFullNameFromWD("/abs", wd));
		// A name present in the working folder is read from there, while the SMFile class resource
		// falls back to the class path, as the matching available counts show.
		assertEquals("local\n", SMUtility.readInputStreamAsString(SMUtility.loadFileAsStream("conf.txt", wd), null));
		String resource = "org/cysadex/util/SMFile.class";
		InputStream is = SMUtility.loadFileAsStream(resource, wd);
		assertEquals(SMUtility.loadFromClassPath(resource).available(), is.available());
		// An absent resource yields null, not an exception.
		assertNull(SMUtility.loadFromClassPath("no/such/resource"));
	}

	@Test(timeout = 10000)
	public void stringHelpers() {
		// With no flag, tokens are trimmed and empty ones dropped, and each character of the
		// delimiter string splits; true keeps empty tokens, including a trailing one.
		assertArrayEquals(new String[] { "a", "b" }, SMUtility.splitByToken(" a ,, b", ","));
		assertArrayEquals(new String[] { "a", "b" }, GHUtility.splitByToken(" a ,, b", ","));
		assertArrayEquals(new String[] { "1", "2", "3", "4" }, SMUtility.splitByToken("1/2,3/4", ",/", false));
		assertArrayEquals(new String[] { "1", "2", "3", "4" }, GHUtility.splitByToken("1/2,3/4", ",/", false));
		assertArrayEquals(new String[] { "a", "", "b", "" }, SMUtility.splitByToken("a,,b,", ",", true));
		assertArrayEquals(new String[] { "a", "", "b", "" }, GHUtility.splitByToken("a,,b,", ",", true));
		// The flag chooses every occurrence (true) or only the first (false).
		assertEquals("x-b-a", SMUtility.replace("a-b-a", "a", "x", false));
		assertEquals("x-b-x", GHUtility.replace("a-b-a", "a", "x", true));
		// An empty search string puts the replacement once at the front, even with the flag set.
		assertEquals("xab", SMUtility.replace("ab", "", "x", true));
		assertEquals("xab", GHUtility.replace("ab", "", "x", true));
		// All five XML reserved characters become their predefined entity references.
		assertEquals("&lt;a href=&quot;x&quot;&gt;&amp;&apos;", SMUtility.replaceReservedWord("<a href=\"x\">&'"));
		String[] s = { "c", "a", "b" };
		SMUtility.arraySort(s);
		assertArrayEquals(new String[] { "a", "b", "c" }, s);
		String[] g = { "c", "a", "b" };
		GHUtility.arraySort(g);
		assertArrayEquals(s, g);
		// StoV and VtoS convert between arrays and Vectors, and strVectorSort sorts the Vector
		// passed in.
		Vector v = SMUtility.StoV(new String[] { "z", "y" });
		SMUtility.strVectorSort(v);
		assertArrayEquals(new String[] { "y", "z" }, SMUtility.VtoS(v));
		Vector w = GHUtility.StoV(new String[] { "z", "y" });
		GHUtility.strVectorSort(w);
		assertArrayEquals(new String[] { "y", "z" }, GHUtility.VtoS(w));
	}

	@Test
	public void deepCopies() {
		ArrayList list = new ArrayList(Arrays.asList(new Object[] { new ArrayList(Arrays.asList(new String[] { "x" })) }));
		ArrayList a = (ArrayList) SMUtility.cloneObject(list);
		ArrayList b = (ArrayList) DeepCloneUtil.deepClone(list);
		assertEquals(list, a);
		assertEquals(list, b);
		// Equal contents with a distinct inner list show that the copy is deep, not shallow.
		assertNotSame(list.get(0), a.get(0));
		assertNotSame(list.get(0), b.get(0));
	}

	@Test
	public void orderedMapValuesFollowKeyOrder() {
		OrderedMap m = new OrderedMap();
		m.put("c", "3");
		m.put("a", "1");
		m.put("b", "2");
		// values() comes back in key order, not in insertion order.
		assertEquals(Arrays.asList(new String[] { "1", "2", "3" }), m.values());
	}
}
