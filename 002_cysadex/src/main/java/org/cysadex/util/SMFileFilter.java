package org.cysadex.util;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.util.Date;

// 这是一个文件过滤的类。
public class SMFileFilter implements FileFilter, FilenameFilter {
	public static final int SUFFIXMATCH = 1;
	public static final int PREFIXMATCH = 3;
	public static final int TIMESTAMPMATCH = 11;//用时间标记进行文件过滤。
	public int imatchpattern = SUFFIXMATCH;
	public String smatchedstring;
	public Date dtstart;
	public Date dtend;
	
	public SMFileFilter() {}
	public SMFileFilter( Date start, Date end ) {
		dtend = end;
		dtstart = start;
		imatchpattern = TIMESTAMPMATCH;
	}
	/**
	 * 一般只用了进行字符串识别的过滤模式。
	 * @param i
	 * @param match
	 */
	public SMFileFilter(int i, String match){
		imatchpattern = i;
		smatchedstring = match;
	}

	/**
	 * FileFilter接口
	 */
	public boolean accept( File pathname ){
		if( imatchpattern > 20 ){
			return false;
		}else if( imatchpattern < 10 ){
			return false;
		}else{
			pathname.lastModified();
			Date dtmodi = new Date( pathname.lastModified() );
			switch( imatchpattern ){
				case TIMESTAMPMATCH:
					if( dtstart == null && dtend == null)
						return true;
					else if( dtstart == null && dtend != null ){
						return dtmodi.before(dtend);
					}else if( dtstart != null && dtend == null ){
						return dtmodi.after(dtstart);
					}else if( dtstart != null && dtend != null ){
						return dtmodi.after(dtstart) && dtmodi.before(dtend);
					}
				default:
					return false;
			}
		}
	}
	
	public boolean accept( File file, String filename ) {
		if( imatchpattern > 20 ){
			return false;
		}else if( imatchpattern > 10 ){
			String s = file.getName(); //尾巴的名字，比如\\dir\\sub,取sub
			file = new File( SMFile.SPATHFORFILTER + File.separator + s + File.separator + filename);
			return accept( file );
		}else{
			if( filename == null )
				return false;
			if( file == null )
				return false;
			if( ! file.exists() )
				return false;

			String s = smatchedstring;
			switch( imatchpattern ){
				case SUFFIXMATCH:
					if( smatchedstring == null )
						return true;
					if( File.pathSeparator.equals("\\"))
						return filename.toUpperCase().endsWith(s);
					else
						return filename.endsWith(smatchedstring);
				case PREFIXMATCH:
					if( smatchedstring == null )
						return true;
					if( File.pathSeparator.equals("\\"))
						return filename.toUpperCase().startsWith(s);
					else
						return filename.startsWith(smatchedstring);
				default:
					return false;
			}
		}
	}
}
