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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.commons.lang.SerializationUtils;

public class SMUtility {
	/**
	 * 将文件作为InputStream返回。需要给定工作路径。
	 * 如果给定的文件名是一个完整名，则不考虑工作路径的情况,
	 * 如果没有找到相应的文件，则按照classpath从class路径下进行文件搜索。
	 * @return InputStream 文件的InputStream;
	 */
	public static InputStream loadFileAsStream(String name, String wpath) {
		String fullname = getFullNameFromWD(name, wpath);
		InputStream is = null;
		try{
			File f = new File(fullname);
			if( f.exists() )
				is = new java.io.FileInputStream(fullname);
		}catch( FileNotFoundException e){}
		if( is == null )
			is = loadFromClassPath( name );
		return is;
	}

	/**
	 * 从classpath中读入文件，并作为InputStream返回; 
	 */
	public static InputStream loadFromClassPath( String name ){
		InputStream is = null;
		try{
			is = (new SMUtility()).getClass().getClassLoader().getResourceAsStream(name);
			return is;
		}catch(Exception e){
			return null;
		}
	}

	/**
	 * 将文件名和工作路径组合在一起就是完整路径名了！
	 */
	public static String getFullNameFromWD( String filename, String wpath) {
		String fullname = wpath;
		if( fullname.endsWith("/") || ! fullname.endsWith("\\") ){
			fullname += "/";
		}
		if( filename.startsWith("/") || filename.startsWith("\\")){ 
			fullname = filename;
		}else{
			fullname += filename;
		}
		return fullname;
	}
	/**
	 * 通过单一字符进行字符串读入
	 * 按照token将字符串分开作为String数组返回！
	 * 最小的字符串将去掉前后的空格。
	 * @param iString
	 * @param token
	 * @return
	 */
	public static String[] splitByToken( String iString, String token ){
		StringTokenizer st = new StringTokenizer(iString, token);
		// OK 得到返回的堆栈的大小，
		String[] oString;
		int i = st.countTokens();
		oString = new String[i];

		i = 0;
		while(st.hasMoreTokens() )
			oString[i++] = st.nextToken().trim();
		st = null;

		return oString;
	}
	/**
	 * 按照token将字符串分开作为String数组返回！
	 * 如果bKeepEmpty为true，则保留那些长度为零的字符串单元，
	 * 比如“甲  乙”这个字符串按照空格来分的话，就能分为
	 * “甲”，“”，“乙”三个单元，如果bKeepEmpty为false,则将
	 * ""单元忽略掉！
	 * @param String iString, String token, boolean bKeepEmpty
	 * @return String[]
	 */
	public static String[] splitByToken(String iString, String token, boolean bKeepEmpty ){
		int i = iString.length();
		int j = token.length();
		boolean bInToken = false;

		ArrayList vstring = new ArrayList();
		StringBuffer ssb = new StringBuffer();
		int iIndex = 0;

		for(int a=0;a<i;a++){
			bInToken = false;
			for(int b=0;b<j;b++){
				if( iString.charAt(a) == token.charAt(b)){
					bInToken = true;
					break;
				}
			}
			if( bInToken ){
				if( ssb.length() > 0 ){
					vstring.add(ssb.toString());
				}else if(bKeepEmpty){
					vstring.add(ssb.toString()); // null or "" ???
				}
				ssb.delete(0,ssb.length());
				if(a==i-1) {	// 要处理最后一个是字符数！
					if( ssb.length() > 0 ){
						vstring.add(ssb.toString());
					}else if(bKeepEmpty){
						vstring.add(ssb.toString()); // null or "" ???
					}
				}
			}else{
				ssb.append(iString.charAt(a));
				if(a==i-1) {	// 要处理最后一个是字符数！
					if( ssb.length() > 0 ){
						vstring.add(ssb.toString());
					}else if(bKeepEmpty){
						vstring.add(ssb.toString()); // null or "" ???
					}
				}
			}
		}
		
		i = vstring.size();
		String[] oString = new String[i];
		for(int a=0;a<i;a++){
			oString[a] = (String)vstring.get(a);
		}

		return oString;
	}


	public static Serializable cloneObject( Serializable source ){
		return (Serializable)(SerializationUtils.clone(source));
	}

	/**
	 * 返回一个被替换过字符串，该方法一般用于经过处理的xml文件，
	 * 而对原来的xml文件的保留字进行替换。本函数是对String.replace的替代。
	 * 本函数主要对字符进行替换。
	 * @param source
	 * @param from	需要替换的字符串
	 * @param to	替换后的字符串
	 * @param all	是否进行全部的替换。
	 * @return
	 */
	public static String replace( String source, String from, String to, boolean all ){
		try{
			String s1 = new String();
			int i = -1;
			while( ( i = source.indexOf(from) ) != -1 ){
				s1 += source.substring(0,i);
				source = source.substring(source.indexOf(from)+from.length(),source.length());
				s1 += to;
				if( !all )
					break;
			}
			s1 += source;
			return s1;
		}catch( Exception e ){
			return from;
		}
	}
	
	//将保留字& < > ' " 等如果用于xml文件则需要转义。
	public static String replaceReservedWord( String source ){
		try{
		if( source != null ){
			String s = source;
			s = replace(s,"&","&amp;",true);
			s = replace(s,"<","&lt;",true);
			s = replace(s,">","&gt;",true);
			s = replace(s,"'","&apos;",true);
			s = replace(s,"\"","&quot;",true);
			return s;
		}else{
			return null;
		}
		}catch(Exception e){
			return source;
		}
	}
	
	/**
	 * 得到系统的默认的Encoding;
	 * @return
	 */
	public static String getDefaultEncoding(){
		return System.getProperty("file.encoding");
	}
	
	//将文件作为字符串读入,
	//如果读入失败,则返回null!
	public static String readFileAsString( String sFilePath){
		return readFileAsString( sFilePath, null );
	}
	
	public static String readFileAsString( String sFilePath, String encode){
		InputStream is = null;
		try{
			File f = new File(sFilePath);
			if( f.exists() ){
				is = new java.io.FileInputStream(sFilePath);
				return readInputStreamAsString( is, encode );
			}else
				return null;
		}catch(Exception e){
			return null;
		}
	}
	
	/**
	 * 读入inputStream 到 字符串,要考虑存储时候的编码，否则读入时候会有乱码!
	 * @param is
	 * @param encode: 以那种格式进行编码.
	 * @return
	 */
	public static String readInputStreamAsString( InputStream is, String encode ){
		if( encode == null || encode.equalsIgnoreCase("Default") )
			encode = getDefaultEncoding();
		InputStreamReader isr = null;
		
		String sLine = null;
		StringBuffer sb = new StringBuffer();
		try{
			isr = new InputStreamReader(is, encode);
			BufferedReader br = new BufferedReader(isr);
			while( (sLine = br.readLine()) != null ){
				sb.append(sLine).append(System.getProperty("line.separator", "\n"));
			}
			br.close();
		}catch( Exception e ){
			return null;
		}
		return sb.toString();
	}
	
	/**
	 * 将 InputStream 读入 byte []
	 * 当 int = -1 的时候认为读取结束。
	 * @return 返回读入bytes的长度.
	 */
	public static int readInputStreamAsBinary( byte[] bb, InputStream is, int startByte ){
		InputStreamReader isr = null;
		int ilen = 0;
		try{
			BufferedInputStream bis = new BufferedInputStream(is);
			bis.skip(startByte);
			ilen = bis.read(bb, 0, bb.length);
		}catch( Exception e ){
			ExceptionBroadcast.print(e);
		}
		return ilen;
	}
	
	//拷贝文件!
	public static void fileCopy( String scrPath, String dstPath ) {
	    try {
	        int bytesum = 0;
	        int byteread = 0;
	        byte[] buffer = new byte[1024];

	        FileInputStream fis = new FileInputStream(scrPath);
	        FileOutputStream fs = new FileOutputStream(dstPath);
	        while ((byteread = fis.read(buffer)) != -1) {
	            fs.write(buffer, 0, byteread);
	        }
	        fis.close();
	        fs.close();
	    } catch (Exception e) {
	    	ExceptionBroadcast.print(e);
	    }
	}

	//Vector和String[]传递数据.
	public static String[] VtoS( Vector v ){
		String[] ss = new String[v.size()];
		for(int i=0;i<v.size();i++)
			ss[i] = (String)v.elementAt(i);
		return ss;
	}
	//Vector和String[]传递数据.
	public static Vector StoV( String[] ss ){
		Vector v = new Vector();
		for(int i=0;i<ss.length;i++)
			v.addElement(ss[i]);
		return v;
	}
    public static void arraySort(String array[])
    {
        int swaped = -1;
        String temp = null;
        for(; swaped != 0;)
        {
            swaped = 0;
            for(int i = 0; i < array.length - 1; i++)
                if(array[i].compareTo(array[i + 1]) > 0)
                {
                    temp = array[i];
                    array[i] = array[i + 1];
                    array[i + 1] = temp;
                    swaped++;
                }

        }

    }
    
    public static void strVectorSort(java.util.Vector v)
    {
        int swaped = -1;
        for(; swaped != 0;)
        {
            swaped = 0;
            for(int i = 0; i < v.size() - 1; i++)
            {
                String s1 = (String)v.elementAt(i);
                String s2 = (String)v.elementAt(i + 1);
                if(s1.compareTo(s2) > 0)
                {
                    String temp = s1;
                    v.setElementAt(s2, i);
                    v.setElementAt(temp, i + 1);
                    swaped++;
                }
            }

        }

    }
	
    /**
     * 测试函数。
     * @param is
     */
    //将inputStream 写入文件;
    public static void inutStreamToFile(InputStream is){
    	inputStreamToFile(is, "test.txt");
    }
    //将inputStream 写入文件;
    public static void inputStreamToFile(InputStream is, String sfile){
    	inputStreamToFile( is, sfile, false );
    }
    public static void inputStreamToFile(InputStream in, String sfile, boolean bcon){
    		FileOutputStream fs = null;  
    		try {
	        int byteread = 0;
	        byte[] buffer = new byte[1024*10];
	
	        fs = new FileOutputStream(sfile, bcon); // 是否追加.
	        while ((byteread = in.read(buffer)) != -1) {
	            fs.write(buffer, 0, byteread);
	        }
	    } catch (Exception e) {
	    	ExceptionBroadcast.print(e);
	    } finally {  
	    	try{if( fs != null ) fs.close();}catch(IOException ie){} //最后关闭.
        }
    }
	public static void main(String[] args) {
		String s = "1/2,3/4,5/6";
		String[] ss = SMUtility.splitByToken(s, ",/", false);
		for(int i=0;i<ss.length;i++)
			System.out.println(ss[i]);
	}
}
