/*
 * Gathers file-system helpers around one class. An instance scans a directory tree when it is
 * built, recording the full paths of its files and directories in vectors and a size, time and
 * flag summary of each in two property maps, and it rescans when a list is requested with a new
 * filter. The static methods copy, move, read, write and append files as text lines or bytes, and
 * translate between OS paths and a dot-separated path form. They also pick a transfer mode or MIME
 * type from an extension, build a relative link between two URLs and compare two files byte by
 * byte. A static initializer sets the line ending from the platform separator and loads the MIME
 * table before any of these run.
 */
package org.cysadex.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Instance state is filled by the constructors through searchByFilename and is replaced only
 * through searchAgain; the static helpers use none of it.
 */
public class SMFile {
	/**
	 * Absolute form of the root given to the constructor; searchAgain rescans from it.
	 */
	public String sroot = null;
	public File froot = null;
	/**
	 * Every entry, file or directory, whose name passed the filter in a scanned directory, in the
	 * order found.
	 */
	public Vector vfiledirs = null;
	/**
	 * Every directory found below the root, whatever the filter, since directories are listed
	 * unfiltered.
	 */
	public Vector vdirs = null;
	/**
	 * Only the regular files that passed the filter; getFileList copies this vector.
	 */
	public Vector vfiles = null;
	public SMFileFilter smfilter;
	/**
	 * Separator of the dot path form used by OSPathToStandardPath and standardPathToOSPath; a
	 * literal dot in a name is written there as backslash-dot.
	 */
	public static char PATHSEPERATOR = '.';
	/**
	 * Static, so one value is shared by every instance: the constructors that set it leave the
	 * root of the most recent scan here, while SMFile(String) and SMFile(int) leave it unchanged.
	 */
	public static String SPATHFORFILTER = null;
	/**
	 * Both maps are keyed by full path, with values of the form length|lastModified|flags built in
	 * searchByFilename.
	 */
	public Properties propdirs = new Properties();
	public Properties propfiles = new Properties();
	public static String sseparator = "|";

	/**
	 * When true the scan records only the root's own entries and does not descend; only the
	 * three-argument constructor sets it, and it does so before scanning.
	 */
	public boolean bListDirectChildrenOnly = false;

	private static Set<String> binary = new HashSet<String>();

	/**
	 * Extensions, compared case-insensitively by modeSelect, whose files are handled as text.
	 */
	static String[] asciiEntries = {
		"html", 
		"htm", 
		"txt", 
		"xml", 
		"java", 
		"c", 
		"cpp", 
		"csv", 
		"xsl", 
		"css", 
		"text", 
		"js", 
		"bat", 
		"ini", 
		"h", 
		"hpp", 
		"pl", 
		"pm", 
		"log", 
		"src", 
		"php", 
		"php3", 
		"inf", 
		"nfo", 
		"wml", 
		"smml", 
		"asp"
	};

	/**
	 * Replaced by the static initializer with the platform's line ending; parseFromTextFile
	 * appends it after each line.
	 */
	public static String ENDLINE = "\n";
	
	/**
	 * Extension-to-MIME lookup with lower-case keys, filled once in the static initializer.
	 */
	private static Properties mimeMap;
	
	/**
	 * Either slash or backslash counts as an existing separator, so a name already ending in one
	 * is returned unchanged while dir becomes dir/; null passes through as null.
	 */
	public static String appendSeparatorIfNecessary(String sdir){
		if(sdir == null){
			return null;
		}
		if(sdir.endsWith("\\") || sdir.endsWith("/")){
			return sdir;
		}
		return sdir + "/";
	}

	/**
	 * Strips every trailing slash or backslash, so a// becomes a and a string made only of
	 * separators becomes empty; null input throws NullPointerException.
	 */
	public static String trimEndingSeparator(String sdir){
		while(sdir.endsWith("\\") || sdir.endsWith("/")){
			sdir = sdir.substring(0, sdir.length() - 1);
		}
		return sdir;
	}
	
	/**
	 * Replaces slash, backslash, colon, asterisk, question mark, double quote, angle brackets,
	 * vertical bar and space each with an underscore, so a b:c?.txt becomes a_b_c_.txt.
	 */
	public static String escapeFilename(String sfilename){
		return sfilename.replace('/', '_').replace('\\', '_').replace(':', '_').replace('*', '_').replace('?', '_').replace('\"', '_').replace('<', '_').replace('>', '_').replace('|', '_').replace(' ', '_');
	}
	
    /**
     * Scans from the absolute form of File.separator, the file-system root, through every
     * subdirectory with no filter.
     */
    public SMFile(){
	    froot = new File(File.separator);
	    sroot = froot.getAbsolutePath();
	    vfiledirs = new Vector();
	    vdirs = new Vector();
	    vfiles = new Vector();
		smfilter	= null;
	    SPATHFORFILTER = sroot;
        propdirs = new Properties();
        propfiles = new Properties();
        searchByFilename(sroot, smfilter);
    }

	/**
	 * Scans the whole tree below sroot, applying smfilter to the names in each directory; a
	 * relative root is resolved against the working directory by getAbsolutePath.
	 */
	public SMFile(String sroot, SMFileFilter smfilter){
	    froot = new File(sroot);
	    this.sroot = froot.getAbsolutePath();
	    vfiledirs = new Vector();
	    vdirs = new Vector();
	    vfiles = new Vector();
	    this.smfilter = smfilter;
        propdirs = new Properties();
        propfiles = new Properties();
		SPATHFORFILTER = this.sroot;
        searchByFilename(this.sroot, smfilter);
    }
	
	/**
	 * Same as the two-argument form, except that the flag is stored before scanning, so true
	 * limits the scan to the root's own entries.
	 */
	public SMFile(String sroot, SMFileFilter smfilter, boolean bListDirectChildrenOnly){
	    froot = new File(sroot);
	    this.sroot = froot.getAbsolutePath();
	    vfiledirs = new Vector();
	    vdirs = new Vector();
	    vfiles = new Vector();
	    this.smfilter = smfilter;
        propdirs = new Properties();
        propfiles = new Properties();
		SPATHFORFILTER = this.sroot;
		this.bListDirectChildrenOnly = bListDirectChildrenOnly;
        searchByFilename(this.sroot, smfilter);
    }

	/**
	 * Unlike the other scanning constructors, this one does not update SPATHFORFILTER.
	 */
	public SMFile(String sroot){
	    froot = new File(sroot);
	    this.sroot = froot.getAbsolutePath();
	    vfiledirs = new Vector();
	    vdirs = new Vector();
	    vfiles = new Vector();
	    smfilter = null;
        propdirs = new Properties();
        propfiles = new Properties();
        searchByFilename(this.sroot, smfilter);
    }

	/**
	 * Builds an instance without scanning: the root and the three vectors stay null and the
	 * property maps stay empty.
	 */
	public SMFile(int i){
	}

    /**
     * Drops the references to the root and two of the vectors when the collector finalizes the
     * object.
     */
    public void finalize(){
        froot = null;
    	sroot = null;
    	vfiledirs = null;
        vdirs = null;
    }

	/**
	 * Depth-first scan of one directory in two passes. The first pass lists names through the
	 * filter and records each accepted regular file; the second lists all names unfiltered and
	 * records every directory, recursing into it unless bListDirectChildrenOnly is set, so the
	 * filter never prunes directories. Returns false when the root is missing or a listing fails;
	 * the results of the recursive calls are ignored, so one unreadable subdirectory does not stop
	 * its siblings.
	 */
	private boolean searchByFilename (String sRoot, SMFileFilter smfilter) {
    	/**
          *Search files according the filename as the filter.
          */
        if (!froot.exists()) return(false); 

		File dir = new File(sRoot);
		String[] s = null;
		if(smfilter == null){
        	s = dir.list();
		}
		else{
        	s = dir.list(smfilter);
		}
		// File.list returns null when sRoot is not a directory or cannot be read.
		if(s == null){
			return(false);
		}
		long length = 0;
		long lastmodified = 0;
        	for (int i = 0; i < s.length; i++) {
				String path = sRoot + File.separator + s[i];
				// Directories that pass the filter land here too, though this pass gives a
				// property entry only to files.
				vfiledirs.addElement(path);
        		File file = new File(path);
				if (file.isFile()) {
        			vfiles.addElement(path);
					lastmodified = file.lastModified();
					length = file.length();
					// Flags are four characters: F for file, then H, R and W, each replaced by a
					// dash when false.
					String sprop = "F";
					if(file.isHidden()){
						sprop += "H";
					}
					else{
						sprop += "-";
					}
					if(file.canRead()){
						sprop += "R";
					}
					else{
						sprop += "-";
					}
					if(file.canWrite()){
						sprop += "W";
					}
					else{
						sprop += "-";
					}
					// A visible, readable, writable 120-byte file modified at 1000 ms gives
					// 120|1000|F-RW.
					sprop			= "" + length + sseparator + lastmodified + sseparator + sprop;
		        	propfiles.put(path, sprop);
				}
        	}
		//search directories.//
        s = dir.list();
		if(s == null){
			return(false);
		}
        for (int i = 0; i < s.length; i++) {
			String path = sRoot + File.separator + s[i];
		 	File file = new File(path);
		 	if (file.isDirectory()) {
   				vdirs.addElement(path);
				lastmodified	= file.lastModified();
				// File.length is unspecified for a directory, so the first field is whatever the
				// system reports.
				length			= file.length();
				String sprop 	= "D";
				if(file.isHidden()){
					sprop += "H";
				}
				else{
					sprop += "-";
				}
				if(file.canRead()){
					sprop += "R";
				}
				else{
					sprop += "-";
				}
				if(file.canWrite()){
					sprop += "W";
				}
				else{
					sprop += "-";
				}
				sprop			= "" + length + sseparator + lastmodified + sseparator + sprop;
	        	propdirs.put(path, sprop);
   				// Each level of recursion adds to the same vectors and maps, so entries from all
   				// depths end up together.
   				if (!this.bListDirectChildrenOnly) {
   					searchByFilename(path, smfilter);
				} 
			}
		}
        return(true);
    }

	/**
	 * Clears all five collections first; without this a rescan would append a second copy of every
	 * earlier entry.
	 */
	private boolean searchAgain(SMFileFilter smfilter){
		vfiledirs.clear();
		vdirs.clear();
		vfiles.clear();
		propdirs.clear();
		propfiles.clear();
		return(searchByFilename(sroot, smfilter));
	}

    /**
     * Passing null does not rescan: the result reflects the last scan, whatever filter it used.
     */
    public String[] getDirList(){
	    return(getDirList(null));
    }
    public String[] getFileList(){
	    return(getFileList(null));
    }
    /**
     * A non-null filter is stored and triggers a full rescan, which also replaces the file list;
     * null is returned if that rescan fails.
     */
    public String[] getDirList(SMFileFilter smfilter){
		this.smfilter		= smfilter;
		if(smfilter != null){
			if(!searchAgain(smfilter)){
				return(null);
			}
		}
		// A new array of the path strings is returned, so later rescans do not change what the
		// caller holds.
		String[]	s		= new String[vdirs.size()];
		for(int i = 0; i < vdirs.size(); i++){
			s[i] = vdirs.elementAt(i).toString();
		}
	    return(s);
    }
    /**
     * Same rescan rule as getDirList; the array holds only files that passed the filter of the
     * last scan.
     */
    public String[] getFileList(SMFileFilter smfilter){
		this.smfilter		= smfilter;
		if(smfilter != null){
			if(!searchAgain(smfilter)){
				return(null);
			}
		}
		String[]	s		= new String[vfiles.size()];
		for(int i = 0; i < vfiles.size(); i++){
			s[i] = vfiles.elementAt(i).toString();
		}
	    return(s);
    }

    /**
     * Deletes the source only after a successful copy; if the delete fails, false is returned and
     * both files remain.
     */
    public static boolean fileMove(String sfileFrom, String sfileTo){
	    if(fileCopy(sfileFrom, sfileTo)){
	        return((new File(sfileFrom)).delete());
	    }
	    else{
	        return(false);
	    }
    }

    /**
     * Byte copy in 4 KB chunks that first creates any missing parent directories of the target; a
     * missing source gives false, and any exception is reported and gives false.
     */
    public static boolean fileCopy(String sfileFrom, String sfileTo)
    {
    	try{
			File file = null;
			file = new File(sfileFrom);
			if (!file.exists()){
				return(false);
			}
			// The later of the last slash and the last backslash marks the parent, so for
			// a/b\c.txt the index is 3 and a/b is created.
			int idx = sfileTo.lastIndexOf("/");
			int idx1 = sfileTo.lastIndexOf("\\");
			if (idx1 > idx)
				idx = idx1;
			if (idx != -1) {
				file = new File(sfileTo.substring(0, idx));
				if(!file.exists()){
					file.mkdirs();
				}
			}
			FileInputStream fis = new FileInputStream(sfileFrom);
			FileOutputStream fos = new FileOutputStream(sfileTo);
			int b=-1;
			int len = 0;
			byte outputByte[] = new byte[4096];
			while ((b = fis.read(outputByte)) != -1) {
				// len stays 0, so each chunk is written from the start of the buffer with the
				// count just read.
				fos.write(outputByte,len,b);
			}
			fis.close();
			fos.close();
			return(true);
		} catch (Exception e) {
			ExceptionBroadcast.print(e);
			return(false);
		}
	}

    /**
     * Text copy: each line is read and written with println, so line endings become the platform's
     * and the target always ends with one; the target is created if missing and truncated
     * otherwise.
     */
    public static boolean copyFile(String sfileFrom,String sfileTo) {
        BufferedReader br = null;
        PrintWriter bw = null;
        try {
			File file = new File(sfileFrom);
			if (!file.exists()){
				return(false);
			}
			file = new File(sfileTo);
			if (!file.exists()){
				file.createNewFile();
			}
			br = new BufferedReader(new FileReader(new File(sfileFrom)));
			String s = br.readLine();
			bw = new PrintWriter(new BufferedWriter(new FileWriter(sfileTo)));
            while (s != null) {
          		bw.println(s);
				s = br.readLine();
            }
            if (br != null)
                br.close();
            if (bw != null)
                bw.close();
        } 
        catch (IOException e) {
			e.printStackTrace();
            return(false);
        }
		finally {
           try {
               if (br != null)
           			br.close();
               if (bw != null)
           			bw.close();
		    } 
		    catch (Exception e1) {
		    }
		}
    	return(true);
    }

    /**
     * Each call opens the file in append mode and writes content followed by the platform line
     * ending, creating the file first if it is missing.
     */
    public static boolean appendToFile(String fname, String content){
        PrintWriter bw = null;
        try{
			File file =null;
			file = new File(fname);
			if (!file.exists()) {
				file.createNewFile();
			}

            bw = new PrintWriter(new BufferedWriter(new FileWriter(fname, true)));
        	bw.println(content);
            if (bw != null)
                bw.close();
        }
        catch(Exception e){
           System.err.println("Can not write the file!" + e);
   		   ExceptionBroadcast.print(e);
           return(false);
        }
        finally{
            if (bw != null)
                bw.close();
        }
        return(true);
    }

    /**
     * Calls the single-line form once per element, so the file is opened and closed for each line.
     */
    public static boolean appendToFile(String fname, String s1[]){
        try{
         for(int i = 0; i < s1.length; i++){
			appendToFile(fname, s1[i]);
         }
         return(true);
        }
        catch(Exception ex){
           System.err.println("Can not write the file!" + ex);
   		   ExceptionBroadcast.print(ex);
           return(false);
        }
    }

    /**
     * Writes one key=value line per entry in the table's own iteration order; a value that is not
     * a String throws ClassCastException, which is caught and gives false after the earlier lines
     * are already written.
     */
    public static boolean appendToFile(String fname, Properties prop){
        try{
			Object[] obj = prop.keySet().toArray();
			int len = obj.length;
			for(int i = 0; i < len; i++){
				if(obj[i] != null){
					String skey = obj[i].toString();
					String value = (String)prop.get(skey);
					appendToFile(fname, skey + '=' + value);
				}
			}

         return(true);
        }
        catch(Exception ex){
           System.err.println("Can not write the file!" + ex);
   		   ExceptionBroadcast.print(ex);
           return(false);
        }
    }

	/**
	 * Converts an OS path to the dot form in two passes. The first escapes every dot not already
	 * preceded by a backslash as backslash-dot; the second turns each File.separator into a dot,
	 * except that on Windows a backslash followed by a dot is kept as an escape. On Unix a/b.txt
	 * becomes a/b\.txt and then a.b\.txt, and dir/ becomes dir.
	 */
	public static String OSPathToStandardPath(String sOSPath){
		if(sOSPath == null){
			return(null);
		}
		String sresult = "";
		int idx = sOSPath.indexOf(PATHSEPERATOR);
		while(idx != -1){
			// A leading dot is escaped directly, since there is no earlier character to check.
			if(idx == 0){
				sresult += "\\" + PATHSEPERATOR;
				sOSPath = sOSPath.substring(idx + 1);
				idx = sOSPath.indexOf(PATHSEPERATOR);
				continue;
			}
			// Already escaped, so it is copied through unchanged.
			if(sOSPath.charAt(idx - 1) == '\\'){
				sresult += sOSPath.substring(0, idx + 1);
				sOSPath = sOSPath.substring(idx + 1);
				idx = sOSPath.indexOf(PATHSEPERATOR);
				continue;
			}
			sresult += sOSPath.substring(0, idx) + "\\" + PATHSEPERATOR;
			sOSPath = sOSPath.substring(idx + 1);
			idx = sOSPath.indexOf(PATHSEPERATOR);
		}
		sresult = sresult + sOSPath;
		sOSPath = "";
		idx = sresult.indexOf(File.separator);
		while(idx != -1){
			// A trailing separator becomes a trailing dot and ends the scan.
			if(idx == sresult.length() - 1){
				sOSPath = sOSPath + sresult.substring(0, idx) +	PATHSEPERATOR;
				sresult = "";
				break;
			}
			// On Windows the separator doubles as the escape, so a backslash followed by a dot is
			// an escaped dot from the first pass and both characters are copied.
			if(File.separatorChar == '\\' && sresult.charAt(idx + 1) == PATHSEPERATOR){
				sOSPath = sOSPath + sresult.substring(0, idx + 2);
				if(idx == sresult.length() - 2){
					sresult = "";
					break;
				}
				sresult = sresult.substring(idx + 2);
				idx = sresult.indexOf(File.separator);
				continue;
			}
			sOSPath = sOSPath + sresult.substring(0, idx) +	PATHSEPERATOR;
			sresult = sresult.substring(idx + 1);
			idx = sresult.indexOf(File.separator);
		}
		return(sOSPath + sresult);
	}

	/**
	 * Reverses the dot form: a leading dot becomes File.separator, backslash-dot becomes a literal
	 * dot with the backslash dropped, and every other dot becomes File.separator. On Unix a.b\.txt
	 * becomes a/b.txt, undoing the example in OSPathToStandardPath.
	 */
	public static String standardPathToOSPath(String sPrivatePath){
		if(sPrivatePath == null){
			return(null);
		}
		String sresult = "";
		int idx = sPrivatePath.indexOf(PATHSEPERATOR);
		while(idx != -1){
			if(idx == 0){
				sresult += File.separator;
				sPrivatePath = sPrivatePath.substring(idx + 1);
				idx = sPrivatePath.indexOf(PATHSEPERATOR);
				continue;
			}
			if(sPrivatePath.charAt(idx - 1) == '\\'){
				sresult += sPrivatePath.substring(0, idx - 1) + PATHSEPERATOR;
				sPrivatePath = sPrivatePath.substring(idx + 1);
			}
			else{
				sresult += sPrivatePath.substring(0, idx) + File.separator;
				sPrivatePath = sPrivatePath.substring(idx + 1);
			}
			idx = sPrivatePath.indexOf(PATHSEPERATOR);
		}
		return(sresult + sPrivatePath);
	}
	
	/**
	 * Returns every line of a text file without its terminator, or null when the file does not
	 * exist; a read error is reported and the lines read before it are returned.
	 */
	public static String[] parseLinesFromFile(String sfilename){
        Vector vector			= new Vector();
        File file = new File(sfilename);
        BufferedReader br = null;
        if(!file.exists()){
            return(null);
        }
        try{
    		br = new BufferedReader(new FileReader(sfilename));
    		String s = br.readLine();
            while (s != null){
                vector.addElement(s);
                s = br.readLine();
            }
        }
        catch(Exception e){
			 System.err.println("Can not open or read the file " + sfilename);
   		     ExceptionBroadcast.print(e);
        }
        finally{
            try{
            	if (br != null){
            		br.close();
				}
			}
			catch(Exception e){
			}
        }
        if(vector == null){
            return(null);
        }
        else{
        	String[] s = new String[vector.size()];
        	int len = vector.size();
        	for(int i = 0; i < len; i++){
				s[i] = vector.elementAt(i).toString();
			}
			return(s);
        }
    }

	/**
	 * Rejoins the lines with ENDLINE after each one, so terminators become the platform's and one
	 * always ends the text; an empty file gives an empty string and a missing one gives null.
	 */
	public static String parseFromTextFile(String sfilename){
        String[] sa 			= null;
        sa = parseLinesFromFile(sfilename);
        if(sa == null){
            return(null);
        }
        int len = sa.length;
        StringBuffer strbuf = new StringBuffer();
        for(int i = 0; i < len; i++){
            strbuf.append(sa[i] + ENDLINE);
        }
		return(new String(strbuf));
    }
    /**
     * Fills buff starting iOffset bytes into the file with a single read, returning the count that
     * read reports, -1 at end of file, or 0 after an exception.
     */
    public static int readBinaryFile(byte[] buff, String sFileName, int iOffset){
		return(SMFile.readBinaryFile(buff, new File(sFileName), iOffset));
    }
    public static int readBinaryFile(byte[] buff, File f, int iOffset) {
        BufferedInputStream fis = null;
		int ret = 0;
        try {
            fis = new BufferedInputStream(new FileInputStream(f));
            fis.skip(iOffset);
            // buff.length bounds the read; when fewer bytes remain, the tail of buff keeps its old
            // contents.
            ret = fis.read(buff, 0, buff.length);
            return(ret);
        }
        catch (Exception e) {
    		ExceptionBroadcast.print(e);
    		return(0);
        }
        finally{
        	try{
        		fis.close();
        	}
        	catch(Exception e){
			}
        }
    }
    
    /**
     * Reads a whole file into an array sized by its length, looping because one read may return
     * fewer bytes than asked. A missing file gives an empty array; after an exception the partly
     * filled array is returned with the unread bytes left zero.
     */
    public static byte[] readBinaryFile(File file) {
        if(!file.exists()){
        	return(new byte[0]);
        }
		int size = (int)file.length();
		byte data[] = new byte[size];
		InputStream input = null;
		try{
			input = new FileInputStream(file);
			int byte_read = 0;
			int total_read = 0;
			while( total_read < size && -1 != (byte_read = input.read(data, total_read, size - total_read)) ){
				total_read += byte_read;
			}
			return(data);
		}
		catch(Exception e){
    		ExceptionBroadcast.print(e);
        	return(data);
        }
        finally{
        	try{
        		input.close();
        	}
        	catch(Exception e){
			}
        }
    }

    /**
     * Writes the whole array, appending when bappend is true and otherwise replacing the file's
     * contents; null data or any exception gives false.
     */
    public static boolean writeBinaryFile( String sfilename, byte[] barray, boolean bappend ){
		if(barray == null){
			return(false);
		}
		BufferedOutputStream bos = null;
		try {
			bos = new BufferedOutputStream( new FileOutputStream(sfilename, bappend) );
			bos.write(barray);
			bos.close();
			return(true);
		}
		catch (Exception e) {
			System.err.println( "Can not write to the file" + sfilename );
			return(false);
		}
    }

    /**
     * Copies a stream to a file in 1 KB chunks under the same append rule; closing bis also closes
     * the caller's stream when the copy completes.
     */
    public static boolean writeBinaryFile( String sfilename, InputStream in, boolean bappend ){
		if(in == null){
			return(false);
		}
		BufferedOutputStream bos = null;
		BufferedInputStream bis = null;
		try {
			bos = new BufferedOutputStream( new FileOutputStream(sfilename, bappend) );
			bis = new BufferedInputStream( in );
		    int b = -1;
		    int len = 0;
		    byte outputByte[] = new byte[1024];
		    while ((b = bis.read(outputByte)) != -1) {
		        bos.write(outputByte,len,b);
		    }
			bos.close();
			bis.close();
			return(true);
		}
		catch (Exception e) {
			System.err.println( "Can not write to the file" + sfilename );
			return(false);
		}
    }
	/**
	 * Replaces the file's contents with content followed by one platform line ending; null content
	 * writes nothing and gives false.
	 */
	public static boolean writeToFile(String sfilename, String content){
		if(content == null){
			return(false);
		}
		PrintWriter bw = null;
		try {
			bw	= new PrintWriter(new BufferedWriter(new FileWriter(sfilename)));
			bw.println(content);
			bw.close();
			return(true);
		}
		catch (Exception e) {
			System.err.println( "Can not write to the file " + sfilename );
			ExceptionBroadcast.print(e);
			return(false);
		}
		finally{
			if(bw != null){
				bw.close();
			}
		}
    }

	/**
	 * One println per element; a null element is written as the text null, since PrintWriter
	 * prints a null string that way.
	 */
	public static boolean writeToFile(String sfilename, String[] s){
		if(s == null){
			return(false);
		}
		PrintWriter bw = null;
		try {
			bw	= new PrintWriter(new BufferedWriter(new FileWriter(sfilename)));
			int len = s.length;
			for(int i = 0; i < len; i++){
				bw.println(s[i]);
			}
			bw.close();
			return(true);
		}
		catch (Exception e) {
			System.err.println( "Can not write to the file " + sfilename );
			ExceptionBroadcast.print(e);
			return(false);
		}
		finally{
			if(bw != null){
				bw.close();
			}
		}
    }
	
	/**
	 * Writes each element's toString on its own line, skipping null elements.
	 */
	public static boolean writeToFile(String sfilename, Object[] obj){
		if(obj == null){
			return(false);
		}
		PrintWriter bw = null;
		try {
			bw	= new PrintWriter(new BufferedWriter(new FileWriter(sfilename)));
			int len = obj.length;
			for(int i = 0; i < len; i++){
				if(obj[i] != null){
					bw.println(obj[i].toString());
				}
			}
			bw.close();
			return(true);
		}
		catch (Exception e) {
			System.err.println( "Can not write to the file " + sfilename );
			ExceptionBroadcast.print(e);
			return(false);
		}
		finally{
			if(bw != null){
				bw.close();
			}
		}
    }

	/**
	 * Takes the text after the last dot; with no dot lastIndexOf gives -1, so the whole name is
	 * compared. notes.TXT gives ascii, while archive.tar.gz compares gz and gives binary.
	 */
	public static String modeSelect(String sfilename){
		if(sfilename == null)
			return null;
		String sextend	= sfilename.substring(sfilename.lastIndexOf(".") + 1);
		for(int i = 0;i < asciiEntries.length;i++){
			if(asciiEntries[i].equalsIgnoreCase(sextend)){
				return("ascii");
			}
		}
		return("binary");
	}

	/**
	 * Looks up the lower-cased text after the last dot; a name without a dot gets
	 * application/octet-stream, while an extension missing from the table gets null.
	 */
	public static String getMIMEType(String sfilename){
		if(null == sfilename){
			return(null);
		}
		int lastLoc = -1;
		if(-1 != (lastLoc = sfilename.lastIndexOf("."))){
			return(mimeMap.getProperty(sfilename.substring(lastLoc + 1).toLowerCase()));
		}
		return("application/octet-stream");
	}

	/**
	 * Builds a link from sURL's location to sabsoluteURL. If protocol, host or port differ, or
	 * either URL is malformed, sabsoluteURL is returned as is. Otherwise path segments are matched
	 * case-insensitively from the start, and each unmatched segment of sURL's path, including its
	 * last, becomes ../; identical paths leave the result null.
	 */
	public static String getRelativePath(String sabsoluteURL, String sURL){
		String sresult = null;
		String sprotocol1 = "";
		String sprotocol2 = "";
		String shost1 = "";
		String shost2 = "";
		String spath1 = "";
		String spath2 = "";
		try{
			URL url1 = new URL(sabsoluteURL);
			URL url2 = new URL(sURL);
			sprotocol1 = url1.getProtocol();
			sprotocol2 = url2.getProtocol();
			shost1 = url1.getHost();
			shost2 = url2.getHost();
			spath1 = url1.getPath();
			spath2 = url2.getPath();
			int iport1 = url1.getPort();
			int iport2 = url2.getPort();
			boolean bprotocol = sprotocol1.equalsIgnoreCase(sprotocol2);
			boolean bhost = shost1.equalsIgnoreCase(shost2);
			if(bprotocol == false || bhost == false || iport1 != iport2){
				return(sabsoluteURL);
			}
			String sparentlink = "";
			StringTokenizer st1 = new StringTokenizer(spath1, "/");
			StringTokenizer st2 = new StringTokenizer(spath2, "/");
			// For /a/b/c.html against /a/x/y.html, a matches, then b differs from x, giving ../
			// plus ../ for y.html and then b/c.html, so the result is ../../b/c.html. After a
			// mismatch both tokenizers are drained, so the loop ends and neither check below
			// applies.
			while(st1.hasMoreTokens() && st2.hasMoreTokens()){
				String snext1 = st1.nextToken();
				String snext2 = st2.nextToken();
				if(snext1.equalsIgnoreCase(snext2) == false){
					sparentlink += "../";
					while(st2.hasMoreTokens()){
						sparentlink += "../";
						st2.nextToken();
					}
					while(st1.hasMoreTokens()){
						snext1 = snext1 + "/" + st1.nextToken();
					}
					sresult	= sparentlink + snext1;
				}
			}
			// sURL's path is longer: /a against /a/b/c gives ../../.
			if(st1.hasMoreTokens() == false && st2.hasMoreTokens() == true){
				while(st2.hasMoreTokens()){
					sparentlink += "../";
					st2.nextToken();
				}
				sresult	= sparentlink;
			}
			// sabsoluteURL's path is longer: /a/b/c against /a gives b/c.
			if(st1.hasMoreTokens() == true && st2.hasMoreTokens() == false){
				String snext1 = st1.nextToken();
				while(st1.hasMoreTokens()){
					snext1 = snext1 + "/" + st1.nextToken();
				}
				sresult	= snext1;
			}
		}
		catch(MalformedURLException e){
			return(sabsoluteURL);
		}
		return(sresult);
	}

	/**
	 * Reports whether two files differ. One null and one not, either file missing, or unequal
	 * lengths count as different without reading; two nulls or the same abstract path count as
	 * equal. Otherwise the bytes are compared one at a time until a mismatch or the shared end of
	 * file, and read errors propagate as IOException.
	 */
	public static boolean diff(File fl1, File fl2)
			throws IOException {
		if (fl1 == null && fl2 != null)
			return(true);
		if (fl1 != null && fl2 == null)
			return(true);
		if (fl1 == null && fl2 == null)
			return(false);
		if (fl1.compareTo(fl2) == 0)
			return(false);
		if (!fl1.exists() || !fl2.exists())
			return(true);
		if (fl1.length() != fl2.length())
			return(true);

		BufferedInputStream is1 = new BufferedInputStream(
				new FileInputStream(fl1));
		BufferedInputStream is2 = new BufferedInputStream(
				new FileInputStream(fl2));

		try {
			int c1, c2;
			do {
				c1 = is1.read();
				c2 = is2.read();
				if (c1 != c2) {
					return(true);
				}
			} while (c1 != -1);
		} finally {
			is1.close();
			is2.close();
		}
		return(false);
	}
	static {
		// A slash separator selects LF; any other separator selects CRLF.
		if(File.separator.equals("/")){
			ENDLINE = "\n";
		}
		else{
			ENDLINE = "\r\n";
		}
		mimeMap = new Properties();
		try{
			// Any exception while loading the resource switches to the built-in table below.
			InputStream is = SMUtility.loadFromClassPath("classconf/mime.properties");
		    mimeMap.load(is);
		}
		catch(Exception e){
		    mimeMap.setProperty("doc", "application/msword");
		    mimeMap.setProperty("xsl", "application/msexcel");
		    mimeMap.setProperty("txt", "text/plain");
		    mimeMap.setProperty("html", "text/html");
		    mimeMap.setProperty("htm", "text/html");
		    mimeMap.setProperty("xml", "text/xml");
		    mimeMap.setProperty("gif", "image/gif");
		    mimeMap.setProperty("jpg", "image/jpeg");
		    mimeMap.setProperty("jpe", "image/jpeg");
		    mimeMap.setProperty("jpeg", "image/jpeg");
		    mimeMap.setProperty("java", "text/plain");
		    mimeMap.setProperty("body", "text/html");
		    mimeMap.setProperty("rtx", "text/richtext");
		    mimeMap.setProperty("tsv", "text/tab-separated-values");
		    mimeMap.setProperty("etx", "text/x-setext");
		    // ps is set twice; the later entry, application/postscript, is the one kept.
		    mimeMap.setProperty("ps", "application/x-postscript");
		    mimeMap.setProperty("class", "application/java");
		    mimeMap.setProperty("csh", "application/x-csh");
		    mimeMap.setProperty("sh", "application/x-sh");
		    mimeMap.setProperty("tcl", "application/x-tcl");
		    mimeMap.setProperty("tex", "application/x-tex");
		    mimeMap.setProperty("texinfo", "application/x-texinfo");
		    mimeMap.setProperty("texi", "application/x-texinfo");
		    mimeMap.setProperty("t", "application/x-troff");
		    mimeMap.setProperty("tr", "application/x-troff");
		    mimeMap.setProperty("roff", "application/x-troff");
		    mimeMap.setProperty("man", "application/x-troff-man");
		    mimeMap.setProperty("me", "application/x-troff-me");
		    mimeMap.setProperty("ms", "application/x-wais-source");
		    mimeMap.setProperty("src", "application/x-wais-source");
		    mimeMap.setProperty("zip", "application/zip");
		    mimeMap.setProperty("bcpio", "application/x-bcpio");
		    mimeMap.setProperty("cpio", "application/x-cpio");
		    mimeMap.setProperty("gtar", "application/x-gtar");
		    mimeMap.setProperty("shar", "application/x-shar");
		    mimeMap.setProperty("sv4cpio", "application/x-sv4cpio");
		    mimeMap.setProperty("sv4crc", "application/x-sv4crc");
		    mimeMap.setProperty("tar", "application/x-tar");
		    mimeMap.setProperty("ustar", "application/x-ustar");
		    mimeMap.setProperty("dvi", "application/x-dvi");
		    mimeMap.setProperty("hdf", "application/x-hdf");
		    mimeMap.setProperty("latex", "application/x-latex");
		    mimeMap.setProperty("bin", "application/octet-stream");
		    mimeMap.setProperty("oda", "application/oda");
		    mimeMap.setProperty("pdf", "application/pdf");
		    mimeMap.setProperty("ps", "application/postscript");
		    mimeMap.setProperty("eps", "application/postscript");
		    mimeMap.setProperty("ai", "application/postscript");
		    mimeMap.setProperty("rtf", "application/rtf");
		    mimeMap.setProperty("nc", "application/x-netcdf");
		    mimeMap.setProperty("cdf", "application/x-netcdf");
		    mimeMap.setProperty("cer", "application/x-x509-ca-cert");
		    mimeMap.setProperty("exe", "application/octet-stream");
		    mimeMap.setProperty("gz", "application/x-gzip");
		    mimeMap.setProperty("Z", "application/x-compress");
		    mimeMap.setProperty("z", "application/x-compress");
		    mimeMap.setProperty("hqx", "application/mac-binhex40");
		    mimeMap.setProperty("mif", "application/x-mif");
		    mimeMap.setProperty("ief", "image/ief");
		    mimeMap.setProperty("tiff", "image/tiff");
		    mimeMap.setProperty("tif", "image/tiff");
		    mimeMap.setProperty("ras", "image/x-cmu-raster");
		    mimeMap.setProperty("pnm", "image/x-portable-anymap");
		    mimeMap.setProperty("pbm", "image/x-portable-bitmap");
		    mimeMap.setProperty("pgm", "image/x-portable-graymap");
		    mimeMap.setProperty("ppm", "image/x-portable-pixmap");
		    mimeMap.setProperty("rgb", "image/x-rgb");
		    mimeMap.setProperty("xbm", "image/x-xbitmap");
		    mimeMap.setProperty("xpm", "image/x-xpixmap");
		    mimeMap.setProperty("xwd", "image/x-xwindowdump");
		    mimeMap.setProperty("au", "audio/basic");
		    mimeMap.setProperty("snd", "audio/basic");
		    mimeMap.setProperty("aif", "audio/x-aiff");
		    mimeMap.setProperty("aiff", "audio/x-aiff");
		    mimeMap.setProperty("aifc", "audio/x-aiff");
		    mimeMap.setProperty("wav", "audio/x-wav");
		    mimeMap.setProperty("mpeg", "video/mpeg");
		    mimeMap.setProperty("mpg", "video/mpeg");
		    mimeMap.setProperty("mpe", "video/mpeg");
		    mimeMap.setProperty("qt", "video/quicktime");
		    mimeMap.setProperty("mov", "video/quicktime");
		    mimeMap.setProperty("avi", "video/x-msvideo");
		    mimeMap.setProperty("movie", "video/x-sgi-movie");
		    mimeMap.setProperty("avx", "video/x-rad-screenplay");
		    mimeMap.setProperty("wrl", "x-world/x-vrml");
		    mimeMap.setProperty("rm", "audio/x-pn-realaudio");
		    mimeMap.setProperty("ram", "audio/x-pn-realaudio");
		    mimeMap.setProperty("ra", "audio/x-pn-realaudio");
		}
	}
	/**
	 * Compares two files and prints the result, then renames the first onto the second and back
	 * again, printing whether each rename succeeded.
	 */
	public static void main(String[] args){
		try{
			File f1 = new File("d:\\swdir\\us5day.xml");
			File f2 = new File("d:\\swdir\\us5day1.xml");
			System.out.println(diff(f1, f2));
			System.out.println("rename" + f1.renameTo(f2));
			System.out.println(f2.renameTo(f1));
		}
		catch(Exception e){
			ExceptionBroadcast.print(e);
		}
	}
}
