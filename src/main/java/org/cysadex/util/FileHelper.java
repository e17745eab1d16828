/*
 * Static helpers that read files and streams into strings or byte arrays, copy files, save a
 * stream to a file and delete a directory tree; failures are swallowed and turned into null or 0,
 * or printed through ExceptionBroadcast.
 */
package org.cysadex.util;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class FileHelper {

	public static String readFileAsString(String name, String encoding) {
		try {
			File aFile = new File(name);
			// A missing file and an exception while opening or reading both yield null, so callers
			// cannot tell the two apart.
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
		BufferedReader br = null;
		StringBuffer sb = new StringBuffer();
		try {			
			Reader rd = null;
			// A null encoding or "Default" in any case uses the platform charset; every line, the
			// last included, is followed by the line.separator property, so "a\r\nb" reads back as
			// a, separator, b, separator.
			if (null == encoding
					|| encoding.equalsIgnoreCase("Default"))
				rd = new InputStreamReader(stream );
			else
				rd = new InputStreamReader(stream ,
						encoding);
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
			// Skips nExpectFirstXBytes bytes, then does a single read, so the result can be fewer
			// than b.length, is -1 at end of stream, and is 0 after an exception.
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
			// With bAppend true, bytes go after the existing file content; IS is left open for its
			// caller to close.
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

	public static void deleteFilesUnder(File dir) {
		File[] children = null;
		if (dir.isDirectory()) {
			if (null != (children = dir.listFiles())) {
				for (int i = 0; i < children.length; i++) {
					// Children are removed first because File.delete fails on a non-empty
					// directory; dir itself, or a plain file passed in, is deleted last.
					deleteFilesUnder(children[i]);
				}
			}
		}

		dir.delete();
	}

	public static void main(String[] argv) {
	}
}
