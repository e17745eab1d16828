/*
 * String, stream and collection helpers: resolving a path against a base directory and opening it
 * with a class path fallback, splitting and replacing text, escaping XML special characters,
 * reading streams into strings, copying files, converting between Vector and array, and
 * bubble-sorting strings. The read and copy methods repeat FileHelper's, except that
 * readInputStreamAsString here resolves the default charset through file.encoding.
 */
package org.cysadex.util;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.commons.lang.SerializationUtils;

public class SMUtility {

	public static InputStream loadFileAsStream(String str, String sBaseDir) {
		// The name is first resolved against sBaseDir; if that file does not exist or cannot be
		// opened, the same relative name is tried as a class path resource, and null comes back
		// when neither is found.
		String strFilePath = getFullNameFromWD(str, sBaseDir);
		InputStream is = null;
		try {
			if (new File(strFilePath).exists()) {
				is = new FileInputStream(strFilePath);
			} else {
				is = loadFromClassPath(str);
			}
		} catch (FileNotFoundException e) {
			is = loadFromClassPath(str);
		}
		return is;
	}

	public static InputStream loadFromClassPath(String str) {
		InputStream is = null;
		try {
			is = SMUtility.class.getClassLoader()
					.getResourceAsStream(str);
		} catch (Exception e) {
			return null;
		}
		return is;
	}

	public static String getFullNameFromWD(String strFilePath, String sWD) {
		String strReturn = null;
		String sBaseDir = sWD;
		// A slash is appended unless sWD ends with a backslash, so "conf" and "app.xml" give
		// "conf/app.xml", while a path starting with either slash is returned as is.
		if (sWD.endsWith("/") || !sWD.endsWith("\\"))
			sBaseDir += "/";
		if (strFilePath.startsWith("/") || strFilePath.startsWith("\\"))
			strReturn = strFilePath;
		else
			strReturn = sBaseDir + strFilePath;
		return strReturn;
	}


	public static String[] splitByToken(String value, String token) {
		String[] aReturn = null;
		// StringTokenizer treats each character of token as a delimiter and skips empty tokens;
		// every token is then trimmed.
		StringTokenizer st = new StringTokenizer(value, token);

		aReturn = new String[st.countTokens()];
		int i = 0;
		while (st.hasMoreTokens()) {
			aReturn[i++] = st.nextToken().trim();
		}

		st = null;
		return aReturn;
	}

	/**
	 * Splits on any single character of token without trimming; with containingEmpty true every
	 * separator that closes an empty piece adds "", so "a,,b," gives a, "", b, "", while with
	 * false "1/2,3/4,5/6" split on ",/" gives 1 through 6.
	 */
	public static String[] splitByToken(String value, String token,
			boolean containingEmpty) {
		String[] aReturn = null;
		int nVlen = value.length();
		int nTlen = token.length();
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		boolean bSeperator = false;
		int j = 0;
		for (int i = 0; i < nVlen; i++) {
			bSeperator = false;
			for (j = 0; j < nTlen; j++) {
				if (value.charAt(i) == token.charAt(j)) {
					bSeperator = true;
					break;
				}
			}
			if (bSeperator) {
				if (sb.length() > 0) {
					al.add(sb.toString());
				} else if (containingEmpty) {
					al.add(sb.toString());
				}

				sb.delete(0, sb.length());

				// A separator in the last position closes one more, always empty, piece, kept only
				// when containingEmpty is true.
				if (i == nVlen - 1) {
					if (sb.length() > 0) {
						al.add(sb.toString());
					} else if (containingEmpty) {
						al.add(sb.toString());
					}
				}
			} else {
				sb.append(value.charAt(i));
				if (i == nVlen - 1) {
					if (sb.length() > 0) {
						al.add(sb.toString());
					} else if (containingEmpty) {
						al.add(sb.toString());
					}
				}
			}
		}
		nTlen = al.size();
		aReturn = new String[nTlen];
		for (int i = 0; i < nTlen; i++) {
			aReturn[i] = (String) al.get(i);
		}
		return aReturn;
	}

	public static Serializable cloneObject(Serializable oSource) {
		// Deep copy made by serializing and deserializing through commons-lang, so every object
		// reachable from oSource must be Serializable.
		return (Serializable) SerializationUtils.clone(oSource);
	}

	public static String replace(String source, String sPatternToSubstitute,
			String sPatternWanted, boolean bReplaceAll) {
		try {
			String sReturn = new String();
			// Each pass moves the text before the first match plus the replacement into sReturn
			// and cuts source after the match, so replaced text is never rescanned; "a.b.c" with
			// "." to "-" gives "a-b-c", or "a-b.c" when bReplaceAll is false, and an empty pattern
			// inserts the replacement once at the front.
			while (source.indexOf(sPatternToSubstitute) != -1) {
				String tmp = sReturn
						+ source.substring(0, source.indexOf(sPatternToSubstitute));
				source = source.substring(
						source.indexOf(sPatternToSubstitute)
								+ sPatternToSubstitute.length(), source.length());
				sReturn = tmp + sPatternWanted;
				if (!bReplaceAll || sPatternToSubstitute.length() == 0)
					break;
			}
			return sReturn + source;
		} catch (Exception e) {
			return sPatternToSubstitute;
		}
	}

	public static String replaceReservedWord(String source) {
		if (source == null)
			return source;
		String tmp = source;
		try {
			if (source != null) {
				// The ampersand must be escaped first; otherwise the "&" inside "&lt;" and the
				// other entities would become "&amp;lt;".
				tmp = SMUtility.replace(tmp, "&", "&amp;", true);
				tmp = SMUtility.replace(tmp, "<", "&lt;", true);
				tmp = SMUtility.replace(tmp, ">", "&gt;", true);
				tmp = SMUtility.replace(tmp, "'", "&apos;", true);
				tmp = SMUtility.replace(tmp, "\"", "&quot;", true);
			}
			return tmp;
		} catch (Exception e) {
			return tmp;
		}
	}

	public static String getDefaultEncoding() {
		return System.getProperty("file.encoding");
	}

	public static String readFileAsString(String name) {
		return readFileAsString(name, null);
	}

	public static String readFileAsString(String name, String encoding) {
		try {
			File aFile = new File(name);
			if (!aFile.exists()) {
				return null;
			}
			FileInputStream fStream = new FileInputStream(name);
			return readInputStreamAsString(fStream, encoding);
		} catch (Exception e) {
			return null;
		}
	}

	public static String readInputStreamAsString(InputStream stream,
			String encoding) {
		if (encoding == null || encoding.equalsIgnoreCase("Default")) {
			// Null or "Default" falls back to the file.encoding system property; each line is then
			// re-terminated with line.separator as in FileHelper.
			encoding = getDefaultEncoding();
		}

		BufferedReader br = null;
		StringBuffer sb = new StringBuffer();
		try {
			Reader rd = new InputStreamReader(stream, encoding);
			br = new BufferedReader(rd);
			String aline = null;
			while ((aline = br.readLine()) != null) {
				sb.append(aline).append(
						System.getProperty("line.separator", "\n"));
			}
			br.close();
		} catch (Exception e) {
			return null;
		}
		return sb.toString();
	}

	public static int readInputStreamAsBinary(byte[] b, InputStream str,
			int nExpectFirstXBytes) {
		BufferedInputStream bis = null;
		int n = 0;
		try {
			bis = new BufferedInputStream(str);
			// Skips nExpectFirstXBytes, then one read: fewer bytes than b.length may come back, -1
			// at end of stream, 0 after an exception.
			bis.skip(nExpectFirstXBytes);
			n = bis.read(b, 0, b.length);
		} catch (Exception e) {
			ExceptionBroadcast.print(e);
			return 0;
		}
		return n;
	}

	public static void fileCopy(String src, String dst) {
		try {
			int c;
			byte[] b = new byte[1024];
			FileInputStream inputStream = new FileInputStream(src);
			FileOutputStream outputStream = new FileOutputStream(dst);
			while ((c = inputStream.read(b)) != -1)
				outputStream.write(b, 0, c);
			inputStream.close();
			outputStream.close();
		} catch (Exception ioe) {
			ExceptionBroadcast.print(ioe);
		}
	}

	public static String[] VtoS(Vector input) {
		String[] sReturn = new String[input.size()];
		for (int i = 0; i < input.size(); i++)
			sReturn[i] = (String) input.elementAt(i);
		return sReturn;
	}

	public static Vector StoV(String[] input) {
		Vector sReturn = new Vector();
		for (int i = 0; i < input.length; i++)
			sReturn.addElement(input[i]);
		return sReturn;
	}

	public static void arraySort(String[] array) {
		int nSwap = -1;
		// Bubble sort in natural String order: passes repeat until one makes no swap, so an
		// already sorted array costs a single pass; a null element throws.
		while (nSwap != 0) {
			nSwap = 0;
			for (int i = 0; i < array.length - 1; i++) {
				if (array[i].compareTo(array[i + 1]) > 0) {
					String tmp = array[i];
					array[i] = array[i + 1];
					array[i + 1] = tmp;
					nSwap++;
				}
			}
		}
	}

	public static void strVectorSort(Vector strVector) {
		int nSwap = -1;
		// Same bubble sort as arraySort, done in place on the Vector through setElementAt.
		while (nSwap != 0) {
			nSwap = 0;
			for (int i = 0; i < strVector.size() - 1; i++) {
				String si = (String) strVector.elementAt(i);
				String siplus = (String) strVector.elementAt(i + 1);
				if (si.compareTo(siplus) > 0) {
					String tmp = si;
					strVector.setElementAt(siplus, i);
					strVector.setElementAt(tmp, i + 1);
					nSwap++;
				}
			}
		}
	}

	public static void inutStreamToFile(InputStream IS) {
		inputStreamToFile(IS, "test.txt");
	}

	public static void inputStreamToFile(InputStream IS, String DestFileName) {
		inputStreamToFile(IS, DestFileName, false);
	}

	public static void inputStreamToFile(InputStream IS, String DestFileName,
			boolean bAppend) {
		FileOutputStream OS = null;
		try {
			// With bAppend true, bytes go after the existing content; IS stays open for the
			// caller.
			OS = new FileOutputStream(DestFileName, bAppend);
			byte[] buff = new byte[10240];
			int i = 0;
			while ((i = IS.read(buff)) != -1) {
				OS.write(buff, 0, i);
			}
		} catch (Exception e) {
			ExceptionBroadcast.print(e);
		} finally {
			try {
				if (OS != null)
					OS.close();
			} catch (IOException e) {
			}
		}
		return;
	}

	public static void main(String[] argv) {
		// Sample run that prints 1 to 6, one per line.
		String[] s = SMUtility
				.splitByToken(
						"1/2,3/4,5/6", ",/", false);
		for (int b = 0; b < s.length; b++) {
			System.out.println(s[b]);
		}
	}

}
