/*
 * Static helpers for joining paths, splitting and replacing strings, reading files and streams as
 * text or bytes, copying streams to files, converting between Vector and String arrays, and
 * bubble-sorting strings. Most I/O methods catch every exception and report failure by returning
 * null or 0, or by doing nothing.
 */
package org.cysadex.util.template;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

public class GHUtility {
	/**
	 * Joins a relative name onto the working directory, adding '/' unless the directory already
	 * ends in '/' or '\'. A name that starts with either separator is returned unchanged; for
	 * example ("a.txt", "work") gives "work/a.txt".
	 */
	public static String getFullNameFromWD(String dn, String workDir) {
		String n = workDir;
		if (!n.endsWith("/")) {
			if (n.endsWith("\\")) {

			} else {
				n = n + "/";
			}
		}
		String fullName = null;
		if (dn.startsWith("/") || dn.startsWith("\\")) {
			fullName = dn;
		} else {
			fullName = n + dn;
		}
		return fullName;
	}
   /**
    * Splits on any character of splitter, dropping empty tokens and trimming each one; for example
    * ("a, b,,c", ",") gives ["a","b","c"].
    */
   public static String[] splitByToken(String original,String splitter){
	    StringTokenizer stk=new StringTokenizer(original,splitter);
	    String[] results=new String[stk.countTokens()];
	    int index=0;
	    while(stk.hasMoreTokens()){
	    	results[index]=stk.nextToken().trim();
	    	
	    	index++;
	    }
	    stk=null;
	    return results;
   }
   /**
    * Splits on any character of splitter without trimming, and allowNone keeps the empty pieces
    * between adjacent separators; for example ("a,,b", ",", true) gives ["a","","b"]. An empty
    * splitter never enters the inner loop, so the result is an empty array.
    */
   public static String[] splitByToken(String original,String splitter,boolean allowNone){
	   int len=original.length();
	   int splen=splitter.length();
	   ArrayList result=new ArrayList();
	   StringBuffer tmp=new StringBuffer();
	   for(int i=0;i<len;i++){
	   	   
		   for(int p=0;p<splen;p++){
		   		if(original.charAt(i)!=splitter.charAt(p)){
		   			// A character is appended only after it has failed to match every splitter
		   			// character, that is, at the last p.
		   			if(p<splen-1){
		   				continue;
		   			}
		   			tmp.append(original.charAt(i));
		   			// The last character of the input closes the final piece.
		   			if(i==len-1){ 		 		   				
		   				if(tmp.length()>0){
		   					result.add(tmp.toString());
		   				}else if(allowNone){
		   					result.add(tmp.toString());
		   				}	
		   			}
			   		
		   		}else{
			   		if(tmp.length()>0){
			   			result.add(tmp.toString());
			   		}else if(allowNone){
			   			result.add(tmp.toString());
			   		}
			   		tmp.delete(0, tmp.length());
			   		// A separator in the last position adds a trailing empty piece when allowNone
			   		// is set, so ("a,", ",", true) gives ["a",""].
			   		if(i==len-1){ 		 		   				
		   				if(tmp.length()>0){
		   					result.add(tmp.toString());
		   				}else if(allowNone){
		   					result.add(tmp.toString());
		   				}	
		   			}
		   			break;
		   		}
	   	    }
	   	   
	   }
	   String[] results2=new String[result.size()];
	   for(int i=0;i<result.size();i++){
		   results2[i]=(String)result.get(i);
	   }
		return results2;
	   
   }
	/**
	 * Replaces the first match, or every match when replaceAll is set, by cutting source at each
	 * match. For example ("a.b.c", ".", "-", false) gives "a-b.c". An empty oldString stops after
	 * one pass, so ("ab", "", "x", true) gives "xab".
	 */
	public static String replace(String source, String oldString, String newString, boolean replaceAll) {
        
		try {
            String output = new String();

            while (source.indexOf(oldString) != -1) {
                output += source.substring(0, source.indexOf(oldString));
                source = source.substring(source.indexOf(oldString) + oldString.length(), source.length());
                output += newString;
                if (!replaceAll || oldString.length() == 0) {
                    break;
                }
            }


            output += source;
            return output;
		} catch (Exception e) {
			return oldString;
		}
	}
    public static String getDefaultEncoding(){
    	return System.getProperty("file.encoding");	
    }
    public static String readFileAsString(String fileName){
    	return readFileAsString(fileName,null);
    }
    /**
     * Returns null when the file does not exist or cannot be read; a null encoding means the
     * platform default.
     */
    public static String readFileAsString(String fileName,String encoding){
        try {

        	File f=new File(fileName);
        	if(!f.exists()){
        		return null;
        	}
        	
        	return readInputStreamAsString(new FileInputStream(fileName),encoding);
        	
        	
        	
        } catch (Exception e) {
            return null;
        }
    }
    public static String readInputStreamAsString(InputStream is,String encoding) {
    	// A null or "Default" encoding, in any letter case, falls back to the file.encoding
    	// property.
    	if(encoding==null||encoding.equalsIgnoreCase("Default")){		
    		encoding=getDefaultEncoding();
    	}
        BufferedReader    in = null;
        StringBuffer    sb = new StringBuffer();

        try {

            
        	
            InputStreamReader isr = new InputStreamReader(is,encoding);
            in = new BufferedReader(isr);

            String    s = null;
            while ((s = in.readLine()) != null) {
                // readLine strips every line ending and a system separator is added after each
                // line, the last included. The original endings are therefore normalised, and
                // non-empty text always ends with a separator.
                sb.append(s).append(System.getProperty("line.separator", "\n"));
            }
            
            in.close();
            in = null;

        } catch (Exception e) {

            // An unsupported encoding or a read error returns null.
            return null;
        }

        return sb.toString();
    }
    /**
     * Skips off bytes and then does a single read into buffer. It returns the count read, which
     * can be less than buffer.length or -1 at end of stream, and returns 0 on an exception.
     */
    public static int readInputStreamAsBinary(byte[] buffer,InputStream in,int off){
    	   BufferedInputStream bsin= null;   
    	   int readnums=0;
    	   try{
    	   bsin= new BufferedInputStream(in);
    	   bsin.skip(off);
    	   readnums = bsin.read(buffer, 0, buffer.length);
    	   }catch(Exception ee){
    		   
    		   return 0;
    	   }
    	   return readnums;
    }
	/**
	 * Copies src to dest in 1 KB chunks, overwriting dest; any exception is swallowed.
	 */
	public static void fileCopy(String src,String dest) {
			try {

				byte[] buffer = new byte[1024];
				FileInputStream in = new FileInputStream(src);
				FileOutputStream out = new FileOutputStream(dest);
				int i = 0;
				while ((i = in.read(buffer)) != -1) {
					out.write(buffer, 0, i);
				}
				in.close();
				out.close();
			} catch (Exception e) {
			}
	}

	/**
	 * Every element must be a String, or the cast throws ClassCastException.
	 */
	public static String[] VtoS(Vector v) {
		int size = v.size();
		String[] s = new String[size];

		for (int i = 0; i < v.size(); i++) {
			s[i] = (String) v.elementAt(i);

		}

		return s;
	}

	public static Vector StoV(String[] s) {
		Vector v = new Vector();
		for (int i = 0; i < s.length; i++) {
			v.addElement(s[i]);
		}
		return v;
	}

	/**
	 * Sorts in place by String.compareTo with bubble passes that repeat until a pass makes no
	 * swap, so an already sorted array costs one pass.
	 */
	public static void arraySort(String[] s) {
		String trans = "";
		int rounds = -1;
		while (rounds != 0) {
			rounds = 0;
			for (int i = 0; i < s.length - 1; i++) {
				if (s[i].compareTo(s[i + 1]) > 0) {
					trans = s[i];
					s[i] = s[i + 1];
					s[i + 1] = trans;
					rounds++;
				}

			}

		}
	}

	/**
	 * The same bubble sort as arraySort, applied to a Vector of Strings through elementAt and
	 * setElementAt.
	 */
	public static void strVectorSort(Vector v) {
		String s1 = "";
		String s2 = "";
		String trans = "";
		int rounds = -1;
		while (rounds != 0) {
			rounds = 0;
			for (int i = 0; i < v.size() - 1; i++) {
				s1 = (String) v.elementAt(i);
				s2 = (String) v.elementAt(i + 1);
				if (s1.compareTo(s2) > 0) {
					trans = s1;
					v.setElementAt(s2, i);
					v.setElementAt(trans, i + 1);
					rounds++;
				}

			}

		}
	}

	/**
	 * Writes the stream to test.txt in the current directory, overwriting it.
	 */
	public static void inutStreamToFile(InputStream in) {
		inputStreamToFile(in, "test.txt");

	}

	public static void inputStreamToFile(InputStream in, String fileName) {
		inputStreamToFile(in, fileName, false);
	}

	/**
	 * Copies the stream to fileName in 10 KB chunks, appending when append is set. The output is
	 * closed in finally, but the input stream is left open for the caller.
	 */
	public static void inputStreamToFile(InputStream in, String fileName,boolean append) {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(fileName,append);
			byte[] b = new byte[1024 * 10];
			int i = 0;
			while ((i = in.read(b)) != -1) {
				fos.write(b, 0, i);
			}
		} catch (Exception e) {

		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {

			}
		}

	}
}
