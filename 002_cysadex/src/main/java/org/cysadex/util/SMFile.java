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

public class SMFile {

	public String sroot = null;

	public File froot = null;

	public Vector vfiledirs = null;

	public Vector vdirs = null;

	public Vector vfiles = null;

	public SMFileFilter smfilter;
	
	public static char PATHSEPERATOR = '.';
	
	public static String SPATHFORFILTER = null; //sroot

	public Properties propdirs = new Properties();

	public Properties propfiles = new Properties();

	public static String sseparator = "|";

	public boolean bListDirectChildrenOnly = false; //不列出子目录

	private static Set binary = new HashSet();

	static String[] asciiEntries = { "html", "htm", "txt", "xml", "java", "c",
			"cpp", "csv", "xsl", "css", "text", "js", "bat", "ini", "h", "hpp",
			"pl", "pm", "log", "src", "php", "php3", "inf", "nfo", "wml",
			"smml", "asp" };

	public static String ENDLINE ="\n";

	private static Properties mimeMap;

	public static String appendSeparatorIfNecessary(String sdir) {
		if (null == sdir)
			return null;

		//处理以“\”或“/”结尾的情况
		if (false == sdir.endsWith("\\")
				&& false == sdir.endsWith("/")) {
			sdir += "/"; //不是以"\"或"/"结尾，就添加
		}

		return sdir;
	}

	public static String trimEndingSeparator(String sdir) {
		while (sdir.endsWith("\\") || sdir.endsWith("/")) {
			//去掉结尾的"\"或"/"
			sdir = sdir.substring(0, sdir.length() - 1);
		}

		return sdir;
	}

	public static String escapeFilename(String sfilename) {
		return sfilename.replace('/','_').replace('\\','_').replace(':','_').replace('*','_').replace('?','_')
						.replace('"','_').replace('<','_').replace('>','_').replace('|','_').replace(' ','_'); 
		//对window系统中有特殊含义的符号进行转义
	}

	public SMFile() {
		froot = new File(File.separator);
		sroot = froot.getAbsolutePath();

		vfiledirs = new Vector();
		vdirs = new Vector();
		vfiles = new Vector();

		smfilter = null;

		SPATHFORFILTER = sroot;
		propdirs = new Properties();
		propfiles = new Properties();
		searchByFilename(sroot, smfilter);

	}

	public SMFile(String sdir, SMFileFilter smfilter) {
		froot = new File(sdir);
		sroot = froot.getAbsolutePath();

		vfiledirs = new Vector();
		vdirs = new Vector();
		vfiles = new Vector();

		this.smfilter = smfilter;

		propdirs = new Properties();
		propfiles = new Properties();

		SPATHFORFILTER = sroot;
		searchByFilename(sroot, smfilter);
	}

	public SMFile(String sdir, SMFileFilter smfilter,
			boolean bListDirectChildrenOnly) {
		froot = new File(sdir);
		sroot = froot.getAbsolutePath();

		vfiledirs = new Vector();
		vdirs = new Vector();
		vfiles = new Vector();

		this.smfilter = smfilter;

		propdirs = new Properties();
		propfiles = new Properties();

		SPATHFORFILTER = sroot;

		this.bListDirectChildrenOnly = bListDirectChildrenOnly;

		searchByFilename(sroot, smfilter);
	}

	public SMFile(String sdir) {
		froot = new File(sdir);
		sroot = froot.getAbsolutePath();

		vfiledirs = new Vector();
		vdirs = new Vector();
		vfiles = new Vector();

		smfilter = null;

		propdirs = new Properties();
		propfiles = new Properties();

		searchByFilename(sroot, smfilter);
	}

	public SMFile(int itest) {

	}

	public void finalize() {
		froot = null;
		sroot = null;
		vfiledirs = null;
		vdirs = null;
	}

	private boolean searchByFilename(String sdir, SMFileFilter smfilter) {
		if (froot.exists() == false)
			return false;

		File fdir = new File(sdir);
		//列出满足条件的文件和目录

		String[] sfiledirs = null;
		if (null == smfilter) {
			sfiledirs = fdir.list();
		} else {
			sfiledirs = fdir.list(smfilter);
		}

		File fkid = null;
		String skid, stype, sprop;
		long llen = 0, ltime = 0;
		for (int i = 0; i < sfiledirs.length; i++) {
			skid = sdir + File.separator + sfiledirs[i]; //子目录

			//将这个文件或目录加入列表
			vfiledirs.addElement(skid);

			fkid = new File(skid);
			if (fkid.isFile()) {
				//这是一个文件
				vfiles.addElement(skid);

				//获取文件属性
				ltime = fkid.lastModified();
				llen = fkid.length();

				stype = "F";
				if (fkid.isHidden()) {
					stype += "H";
				} else {
					stype += "-";
				}

				if (fkid.canRead()) {
					stype += "R";
				} else {
					stype += "-";
				}

				if (fkid.canWrite()) {
					stype += "W";
				} else {
					stype += "-";
				}

				//属性格式：长度|修改时间|类型标志
				sprop = llen + SMFile.sseparator + ltime + SMFile.sseparator
						+ stype;
				propfiles.put(skid, sprop);
			}
		}

		sfiledirs = fdir.list();

		for (int i = 0; i < sfiledirs.length; i++) {

			skid = sdir + File.separator + sfiledirs[i]; //子目录

			fkid = new File(skid);
			if (fkid.isDirectory()) {
				//这是一个目录
				vdirs.addElement(skid);

				//获取文件属性
				ltime = fkid.lastModified();
				llen = fkid.length();

				stype = "D";

				if (fkid.isHidden()) {
					stype += "H";
				} else {
					stype += "-";
				}

				if (fkid.canRead()) {
					stype += "R";
				} else {
					stype += "-";
				}

				if (fkid.canWrite()) {
					stype += "W";
				} else {
					stype += "-";
				}

				sprop = llen + SMFile.sseparator + ltime + SMFile.sseparator
						+ stype;

				propdirs.put(skid, sprop);

				if (false == bListDirectChildrenOnly) {
					searchByFilename(skid, smfilter);
				}
			}
		}

		return true;
	}

	public String[] getDirList() {
		return getDirList(null);
	}

	public String[] getFileList() {
		return getFileList(null);
	}

	public String[] getDirList(SMFileFilter smfilter) {
		this.smfilter = smfilter;
		if (null != smfilter && false == searchByFilename(sroot, smfilter)) {
			return null;
		}

		String[] sdirs = new String[vdirs.size()];
		for (int i = 0; i < vdirs.size(); i++) {
			sdirs[i] = vdirs.elementAt(i).toString();
		}

		return sdirs;
	}

	public String[] getFileList(SMFileFilter smfilter) {
		this.smfilter = smfilter;
		if (null != smfilter && false == searchByFilename(sroot, smfilter)) {
			return null;
		}

		String[] sfiles = new String[vfiles.size()];
		for (int i = 0; i < vfiles.size(); i++) {
			sfiles[i] = vfiles.elementAt(i).toString();
		}

		return sfiles;
	}

	/**
	 * 文件移动
	 * 
	 * @param soldfile
	 * @param snewfile
	 * @return
	 */

	public static boolean fileMove(String soldfile, String snewfile) {
		if (SMFile.fileCopy(soldfile, snewfile)) {
			File old = new File(soldfile);

			return old.delete();
		} else {
			return false;
		}
	}

	public static boolean fileCopy(String soldfile, String snewfile) {
		try {
			File fold = new File(soldfile);

			if (fold.exists() == false)
				return false;

			//确定新文件是放在哪个目录下面
			int islash = snewfile.lastIndexOf("/"); //Linux下特有
			int ibslash = snewfile.lastIndexOf("\\"); //Windows下特有
			ibslash = ((islash > ibslash) ? islash : ibslash);

			if (ibslash != -1) {
				//判断文件所在目录是否存在
				File fparent = new File(snewfile.substring(0, ibslash));

				if (fparent.exists() == false) {
					//不存在的话创建目录
					fparent.mkdirs();
				}
			}

			FileInputStream stin = new FileInputStream(soldfile);
			FileOutputStream stout = new FileOutputStream(snewfile);

			int bytes = -1;
			int offset = 0;
			byte[] buffer = new byte[4096];
			while ((bytes = stin.read(buffer)) != -1) {
				stout.write(buffer, offset, bytes);
			}

			stin.close();
			stout.close();
			stin = null;
			stout = null;

			return true;
		} catch (Exception e) {
			ExceptionBroadcast.print(e);
			return false;
		}
	}

	/**
	 * 将源文件内容复制到目的文件中，源文件保持不变
	 * 
	 * @param source
	 *                  源文件路径
	 * @param target
	 *                  目的文件路径
	 * @return true 复制成功；false 复制失败
	 */
	public static boolean copyFile(String source, String target) {
		BufferedReader reader = null;
		PrintWriter writer = null;

		try {
			File sFile = new File(source);
			if (!sFile.exists()) // 源文件不存在
				return false;

			File tFile = new File(target);
			if (!tFile.exists()) // 目的文件不存在
				tFile.createNewFile();

			reader = new BufferedReader(new FileReader(sFile));
			String lineData = reader.readLine();
			writer = new PrintWriter(new BufferedWriter(new FileWriter(target)));
			while (lineData != null) {
				writer.println(lineData);
				lineData = reader.readLine();
			}

			if (reader != null)
				reader.close();
			if (writer != null)
				writer.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {

			try {
				if (reader != null) {
					reader.close();
				}

				if (writer != null) {
					writer.close();
				}
			} catch (Exception ex) {
			}
		}

	}

	public static boolean appendToFile(String sfilename, String sdata) {
		boolean bok = true;
		//      将文本内容添加到指定文件的尾部
        PrintWriter writer = null;
        try {
			File f = new File(sfilename);
			if (!f.exists()) {
				f.createNewFile();
			}

			writer = new PrintWriter(new BufferedWriter(new FileWriter(sfilename, true)));
			writer.println(sdata);

			if (writer != null) {
				writer.close();
			}

		} catch (Exception e) {
			System.err.println("Can not write the file!" + e);
			bok = false;
			ExceptionBroadcast.print(e);
		}finally{
			if(writer !=null)
				writer.close();
		}

		return bok;
	}
	
	public static boolean appendToFile(String sfilename, String[] sdatas) {
		boolean bok = true;
		
		try{
		//	将多行文本添加到指定文件的尾部
	        for (String sdata : sdatas) {
	            SMFile.appendToFile(sfilename,sdata);
	        }
	        
		} catch (Exception e) {
			System.err.println("Can not write the file!" + e);
			bok = false;
			ExceptionBroadcast.print(e);
		}

		return bok;
	}
	
	

	public static boolean appendToFile(String sfilename, Properties prop) {
		boolean bok = true;
        
		try{
			//将多行文本添加到指定文件的尾部
	        Object[] objs = prop.keySet().toArray();
	        
	        int ilen = objs.length;
	        
	        for (int i = 0; i < ilen; i++) {
	            if (objs[i] == null) {
	                continue;
	            }
		          	
            	String stmp = objs[i].toString();
            	String sval=(String)prop.get(stmp);
	        	
            	SMFile.appendToFile(sfilename,stmp + "=" + sval);
	        }
	        
		} catch (Exception e) {
			System.err.println("Can not write the file!" + e);
			bok = false;
			ExceptionBroadcast.print(e);
		}

		return bok;
	}
	/*
	 * 将操作系统路径转换为以PATHSEPERATOR分隔的标准路径，原有的PATHSEPERATOR以\转义
	 */
	public static String OSPathToStandardPath(String spath) {
		if (spath == null) {
			return null;
		}

		String sfinal = "";
		int isep = spath.indexOf(SMFile.PATHSEPERATOR);
		while (isep != -1) {
			if (isep == 0) {
				sfinal += "\\" + SMFile.PATHSEPERATOR;

				spath = spath.substring(isep + 1);
				isep = spath.indexOf(SMFile.PATHSEPERATOR);
			} else {
				if (spath.charAt(isep - 1) == '\\') {
					sfinal += spath.substring(0, isep + 1);
					spath = spath.substring(isep + 1);
				} else {
					sfinal += spath.substring(0, isep) + "\\"
							+ SMFile.PATHSEPERATOR;
					spath = spath.substring(isep + 1);
				}

				isep = spath.indexOf(SMFile.PATHSEPERATOR);
			}
		}

		spath = sfinal + spath;
		sfinal = "";
		isep = spath.indexOf(File.separator);
		while (isep != -1) {
			if (isep == spath.length() - 1) {
				sfinal += spath.substring(0, isep) + SMFile.PATHSEPERATOR;
				spath = "";
				break;
			}

			if (File.separatorChar == '\\'
					&& spath.charAt(isep + 1) == SMFile.PATHSEPERATOR) {
				sfinal += spath.substring(0, isep + 2);

				if (isep == spath.length() - 2) {
					spath = "";
					break;
				}

				spath = spath.substring(isep + 2);
				isep = spath.indexOf(File.separator);
			} else {
				sfinal += spath.substring(0, isep) + SMFile.PATHSEPERATOR;
				spath = spath.substring(isep + 1);
				isep = spath.indexOf(File.separator);
			}
		}

		sfinal += spath;

		return sfinal;
	}

	/*
	 * 将以PATHSEPERATOR分隔的标准路径转换为操作系统路径，以\转义的PATHSEPERATOR还原为原字符
	 */
	public static String standardPathToOSPath(String spath) {
		if (spath == null) {
			return null;
		}

		String sfinal = "";
        
		int isep = spath.indexOf(SMFile.PATHSEPERATOR);
		while (isep != -1) {
			if (isep == 0) {
				sfinal += File.separator;
				spath = spath.substring(isep + 1);
				isep = spath.indexOf(SMFile.PATHSEPERATOR);
			} else {
				if (spath.charAt(isep - 1) == '\\') {
					sfinal += spath.substring(0, isep - 1) + SMFile.PATHSEPERATOR;
					spath = spath.substring(isep + 1);
				} else {
					sfinal += spath.substring(0, isep) + File.separator;
					spath = spath.substring(isep + 1);
				}
				
				isep = spath.indexOf(SMFile.PATHSEPERATOR);
			}
		}

		sfinal += spath;

		return sfinal;
	}

	/**
	 * description readFile
	 * @param sfile
	 * @return String[]
	 */
	public static String[] parseLinesFromFile(String sfile) {
		BufferedReader reader = null;
		
		File f = new File(sfile);
		if (f.exists() == false) {
			return null;
		}

		Vector vlist = new Vector();
		try {
			reader =  new BufferedReader(new FileReader(sfile));
			String stmp = reader.readLine();
			while (stmp != null) {
				vlist.addElement(stmp);

				stmp = reader.readLine();
			}
		} catch (Exception e) {
			System.err.println("Can not open or read the file " + sfile);
			ExceptionBroadcast.print(e);
		}finally{
			
			try{
				if (reader != null) {
					reader.close();
				}
			}catch(Exception e){
				
			}
		}


		if (vlist == null) {
			return null;
		}

		String[] lines = new String[vlist.size()];
		int ilen = vlist.size();
		for (int i = 0; i < ilen; i++) {
			lines[i] = vlist.elementAt(i).toString();
		}

		return lines;
	}

	public static String parseFromTextFile(String sfile) {
		String[] lines = SMFile.parseLinesFromFile(sfile);

		if (lines == null) {
			return null;
		}

		int ilen = lines.length;
		StringBuffer sbfinal = new StringBuffer();
		for (int i = 0; i < ilen; i++)
			sbfinal.append(lines[i] + ENDLINE);

		return new String(sbfinal);
	}

	public static int readBinaryFile(byte[] buffer, String sfilename, int pos) {
		return SMFile.readBinaryFile(buffer, new File(sfilename), pos);
	}

	// method readBinaryFile

	static public int readBinaryFile(byte[] buffer, File file, int pos) {
		BufferedInputStream in = null;
		int iread = 0;
		try {
			in = new BufferedInputStream(new FileInputStream(file));
			in.skip(pos);
			iread = in.read(buffer, 0, buffer.length);
		} catch (Exception e) {
			ExceptionBroadcast.print(e);
			return 0;
		}
		return iread;
	}

	static public byte[] readBinaryFile(File file) {
		if (!file.exists()) {
			return new byte[0];
		}

		int fs = (int) file.length();
		byte[] buffer = new byte[fs];
		InputStream is = null;
		try {
			is = new FileInputStream(file);
			int count=0;

            for (int offset=0;offset < fs;){
                
            	if (-1==(count=is.read(buffer,offset,fs-offset))) break;
            	
                offset +=count;
            }
			
		} catch (Exception e) {
			ExceptionBroadcast.print(e);
		} finally{
			try {
				is.close();
			} catch (Exception e) {
			}
		}

		return buffer;
	}

	public static boolean writeBinaryFile(String sfilename, byte[] buffer,
			boolean bappendable) {
		if (buffer == null) {
			return false;
		}
		File f = new File(sfilename);
		BufferedOutputStream out = null;
		try {
			out = new BufferedOutputStream(new FileOutputStream(sfilename,
					bappendable));
			out.write(buffer);

			if (out != null) {
				out.close();
			}

		} catch (Exception e) {
			System.err.println("Can not write to the file"
					+ sfilename);

			return false;
		}

		return true;
	}

	public static boolean writeBinaryFile(String sfilename, InputStream is,
			boolean bappendable) {
		if (is == null) {
			return false;
		}
		File f = new File(sfilename);
		BufferedOutputStream out = null;
		BufferedInputStream in = null;
		try {
			out = new BufferedOutputStream(new FileOutputStream(sfilename,
					bappendable));
			in = new BufferedInputStream(is);

			int num = -1, offset = 0;
			byte[] buffer = new byte[1024];

			while ((num = in.read(buffer)) != -1) {
				out.write(buffer, offset, num);
			}

			if (out != null) {
				out.close();
			}
			if (in != null) {
				in.close();
			}
		} catch (Exception e) {
			System.err.println("Can not write to the file"
					+ sfilename);

			return false;
		}

		return true;
	}

	/**
	 * 将文本写入文件，覆盖原有内容
	 */
	public static boolean writeToFile(String sfilename, String sdata) {
		if (sdata == null) {
			return false;
		}

		File f = new File(sfilename);
		
		PrintWriter out = null;
		try {
			out = new PrintWriter(new BufferedWriter(
					new FileWriter(sfilename)));
			out.println(sdata);
			out.close();

		} catch (Exception e) {
			System.err.println("Can not write to the file " + sfilename);
			ExceptionBroadcast.print(e);

			return false;
		}finally{
			if(out !=null){
				out.close();
			}
		}

		return true;
	}

	public static boolean writeToFile(String sfilename, String[] saData) {
		if (saData == null) {
			return false;
		}
		File f = new File(sfilename);
		PrintWriter out = null;
		try {
			out = new PrintWriter(new BufferedWriter(
					new FileWriter(sfilename)));
			for (String sdata : saData) {
				out.println(sdata);
			}
			out.close();

		} catch (Exception e) {
			System.err.println("Can not write to the file " + sfilename);
			ExceptionBroadcast.print(e);
			return false;
		}finally{
			if(out !=null){
				out.close();
			}
		}

		return true;
	}

	public static boolean writeToFile(String sfilename, Object[] saData) {
		if (saData == null) {
			return false;
		}

		File f = new File(sfilename);
		PrintWriter out = null;
		try {
			out = new PrintWriter(new BufferedWriter(
					new FileWriter(sfilename)));
			
			int ilen=saData.length;
			for (int i=0;i<ilen;i++) {
				if(saData[i] !=null){
					out.println(saData[i].toString());
				}
			}
			out.close();

		} catch (Exception e) {
			System.err.println("Can not write to the file " + sfilename);
			ExceptionBroadcast.print(e);
			return false;
		}finally{
			if(out !=null){
				out.close();
			}
		}

		return true;
	}

	public static String modeSelect(String sfilename) {
		if (sfilename == null) {
			return null;
		}
		String ex = sfilename.substring(sfilename.lastIndexOf(".") + 1);

		for (int i = 0; i < asciiEntries.length; i++) {
			if (asciiEntries[i].equalsIgnoreCase(ex)) {
				return "ascii";
			}
		}

		return "binary";
	}

	public static String getMIMEType(String fname){
	    
		if (null==fname) return null;
	    
	    String type =null;

	    String ext=null;
	    
	    int i=-1;
	    
	    if (-1 != (i = fname.lastIndexOf("."))) {
	        ext=fname.substring(i+1);        
	        type = mimeMap.getProperty(ext.toLowerCase());
	    } else{ 
	    	type = "application/octet-stream";
	    }
	    
	    return type;
	}

	/**
	 * 计算sreal相对于stodir的路径；协议、主机或端口不同时返回sreal
	 * 
	 * @param sreal  
	 * @param stodir
	 * @return
	 */
	public static String getRelativePath(String sreal, String stodir) {
		String sfinal = null;

		String scheme1 = "";
		String scheme2 = "";
		String bakscheme1 = "";
		String bakscheme2 = "";

	    String sdotdotslash = "";

		try {

			URL surl1 = new URL(sreal);
			URL surl2 = new URL(stodir);

			scheme1 = surl1.getProtocol();
			scheme2 = surl2.getProtocol();
			bakscheme1 = scheme1;
			bakscheme2 = scheme2;

			String shost1 = surl1.getHost();
			String shost2 = surl2.getHost();

			String spath1 = surl1.getPath();
			String spath2 = surl2.getPath();

			int iport1 = surl1.getPort();
			int iport2 = surl2.getPort();

			boolean bschemeequal = bakscheme1.equalsIgnoreCase(bakscheme2);
			boolean bhostequal = shost1.equalsIgnoreCase(shost2);

			if (!(bschemeequal && bhostequal && iport1 == iport2)) {
				sfinal = sreal;
			} else {
				StringTokenizer st1 = new StringTokenizer(spath1, "/");
				StringTokenizer st2 = new StringTokenizer(spath2, "/");

				while (st1.hasMoreTokens() && st2.hasMoreTokens()) {
					String stoken1 = st1.nextToken();
					String stoken2 = st2.nextToken();

					if (!stoken1.equalsIgnoreCase(stoken2)) {
					    sdotdotslash +="../";
					    
                        while (st2.hasMoreTokens()) {
                            sdotdotslash += "../";
                            st2.nextToken();
                        }

                        String srest = stoken1;
                        while (st1.hasMoreTokens()) {
                            srest += "/" + st1.nextToken();
                        }

                        sfinal = sdotdotslash + srest;
					}
				}

				if (!st1.hasMoreTokens() && st2.hasMoreTokens()) {
					String sup = sdotdotslash + "../";

					while (st2.hasMoreTokens()) {
						sup += "../";
						st2.nextToken();
					}

					sfinal = sup;
				}
			}
		} catch (MalformedURLException e) {
			sfinal = sreal;
		}

		return sfinal;
	}

	public static boolean diff(File f1, File f2) throws IOException {
		// Quick checks to deal with some nulls...
		if ((f1 == null) && (f2 != null)) {
			return true;
		}

		if ((f1 != null) && (f2 == null)) {
			return true;
		}

		if ((f1 == null) && (f2 == null)) {
			return false;
		}

		// Do the abstract paths describe the same file?
		if (f1.compareTo(f2) == 0) {
			return false;
		}

		if (f1.exists() && f2.exists()) {
			if (f1.length() != f2.length()) {
				return true;
			}

			BufferedInputStream it1 = new BufferedInputStream(
					new FileInputStream(f1));
			BufferedInputStream it2 = new BufferedInputStream(
					new FileInputStream(f2));

			try {
				while (true) {
					int b1 = it1.read();
					int b2 = it2.read();

					if (b1 != b2) {
						return true;
					}

					if (b1 == -1) {
						break;
					}
				}

				return false;
			} finally {
				it1.close();
				it2.close();
			}
		} else {
			return true;
		}
	}

	public static void main(String[] args) {
		try {
            File f1 = new File("d:\\swdir\\us5day.xml");
            File f2 = new File("d:\\swdir\\us5day1.xml");
            System.out.println(SMFile.diff(f1, f2));
            
            System.out.println("rename"+f1.renameTo(f2));
            System.out.println(f2.renameTo(f1));
        }catch (Exception e1) {
			ExceptionBroadcast.print(e1);
		}
	}
	
	static{
		if (File.separator.equals("/")){
			ENDLINE = "\n";
		}else{
			ENDLINE = "\r\n";
		} 
	}
	
	static{
	    mimeMap = new Properties();
	    
	    try{
		    InputStream in = SMUtility.loadFromClassPath("classconf/mime.properties");
		    mimeMap.load(in);
	    }catch(Exception e){
	        
	        mimeMap.setProperty("doc", "application/msword");
	        mimeMap.setProperty("xsl", "application/msexcel");
	                
	        mimeMap.setProperty("txt","text/plain");
	        mimeMap.setProperty("html","text/html");
	        mimeMap.setProperty("htm","text/html");
	        mimeMap.setProperty("xml","text/xml");
	               
	        mimeMap.setProperty("gif","image/gif");
	        mimeMap.setProperty("jpg","image/jpeg");
	        mimeMap.setProperty("jpe","image/jpeg");
	        mimeMap.setProperty("jpeg","image/jpeg");
	          
	        mimeMap.setProperty("java","text/plain");
	        mimeMap.setProperty("body","text/html");

	        mimeMap.setProperty("rtx","text/richtext");
	        mimeMap.setProperty("tsv","text/tab-separated-values");
	        mimeMap.setProperty("etx","text/x-setext");
	        mimeMap.setProperty("ps","application/x-postscript");
	        mimeMap.setProperty("class","application/java");
	        mimeMap.setProperty("csh","application/x-csh");
	        mimeMap.setProperty("sh","application/x-sh");
	        mimeMap.setProperty("tcl","application/x-tcl");
	        mimeMap.setProperty("tex","application/x-tex");
	        mimeMap.setProperty("texinfo","application/x-texinfo");
	        mimeMap.setProperty("texi","application/x-texinfo");
	        mimeMap.setProperty("t","application/x-troff");
	        mimeMap.setProperty("tr","application/x-troff");
	        mimeMap.setProperty("roff","application/x-troff");
	        mimeMap.setProperty("man","application/x-troff-man");
	        mimeMap.setProperty("me","application/x-troff-me");
	        mimeMap.setProperty("ms","application/x-wais-source");
	        mimeMap.setProperty("src","application/x-wais-source");
	        mimeMap.setProperty("zip","application/zip");
	        mimeMap.setProperty("bcpio","application/x-bcpio");
	        mimeMap.setProperty("cpio","application/x-cpio");
	        mimeMap.setProperty("gtar","application/x-gtar");
	        mimeMap.setProperty("shar","application/x-shar");
	        mimeMap.setProperty("sv4cpio","application/x-sv4cpio");
	        mimeMap.setProperty("sv4crc","application/x-sv4crc");
	        mimeMap.setProperty("tar","application/x-tar");
	        mimeMap.setProperty("ustar","application/x-ustar");
	        mimeMap.setProperty("dvi","application/x-dvi");
	        mimeMap.setProperty("hdf","application/x-hdf");
	        mimeMap.setProperty("latex","application/x-latex");
	        mimeMap.setProperty("bin","application/octet-stream");
	        mimeMap.setProperty("oda","application/oda");
	        mimeMap.setProperty("pdf","application/pdf");
	        mimeMap.setProperty("ps","application/postscript");
	        mimeMap.setProperty("eps","application/postscript");
	        mimeMap.setProperty("ai","application/postscript");
	        mimeMap.setProperty("rtf","application/rtf");
	        mimeMap.setProperty("nc","application/x-netcdf");
	        mimeMap.setProperty("cdf","application/x-netcdf");
	        mimeMap.setProperty("cer","application/x-x509-ca-cert");
	        mimeMap.setProperty("exe","application/octet-stream");
	        mimeMap.setProperty("gz","application/x-gzip");
	        mimeMap.setProperty("Z","application/x-compress");
	        mimeMap.setProperty("z","application/x-compress");
	        mimeMap.setProperty("hqx","application/mac-binhex40");
	        mimeMap.setProperty("mif","application/x-mif");
	        mimeMap.setProperty("ief","image/ief");
	        mimeMap.setProperty("tiff","image/tiff");
	        mimeMap.setProperty("tif","image/tiff");
	        mimeMap.setProperty("ras","image/x-cmu-raster");
	        mimeMap.setProperty("pnm","image/x-portable-anymap");
	        mimeMap.setProperty("pbm","image/x-portable-bitmap");
	        mimeMap.setProperty("pgm","image/x-portable-graymap");
	        mimeMap.setProperty("ppm","image/x-portable-pixmap");
	        mimeMap.setProperty("rgb","image/x-rgb");
	        mimeMap.setProperty("xbm","image/x-xbitmap");
	        mimeMap.setProperty("xpm","image/x-xpixmap");
	        mimeMap.setProperty("xwd","image/x-xwindowdump");
	        mimeMap.setProperty("au","audio/basic");
	        mimeMap.setProperty("snd","audio/basic");
	        mimeMap.setProperty("aif","audio/x-aiff");
	        mimeMap.setProperty("aiff","audio/x-aiff");
	        mimeMap.setProperty("aifc","audio/x-aiff");
	        mimeMap.setProperty("wav","audio/x-wav");
	        mimeMap.setProperty("mpeg","video/mpeg");
	        mimeMap.setProperty("mpg","video/mpeg");
	        mimeMap.setProperty("mpe","video/mpeg");
	        mimeMap.setProperty("qt","video/quicktime");
	        mimeMap.setProperty("mov","video/quicktime");
	        mimeMap.setProperty("avi","video/x-msvideo");
	        mimeMap.setProperty("movie","video/x-sgi-movie");
	        mimeMap.setProperty("avx","video/x-rad-screenplay");
	        mimeMap.setProperty("wrl","x-world/x-vrml");
	        mimeMap.setProperty("rm","audio/x-pn-realaudio");
	        mimeMap.setProperty("ram","audio/x-pn-realaudio");
	        mimeMap.setProperty("ra","audio/x-pn-realaudio");	        
	    }
	}

}
