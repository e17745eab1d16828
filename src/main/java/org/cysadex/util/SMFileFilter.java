/*
 * Filters directory listings by one of three modes held in imatchpattern: name suffix, name
 * prefix, or last-modified time between two dates. The name-based accept handles the first two
 * itself and hands modes 11 to 20 to the File-based accept, which only acts on the timestamp mode.
 */
package org.cysadex.util;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.util.Date;


public class SMFileFilter implements FileFilter , FilenameFilter {
	final public static int	SUFFIXMATCH = 1;
	final public static int	PREFIXMATCH = 3; 
	final public static int TIMESTAMPMATCH = 11; 	
	public int imatchpattern  = SUFFIXMATCH ;	
	/**
	 * A null string makes the suffix and prefix modes accept every name.
	 */
	public String	smatchedstring ;
	public Date dtstart ;
	public Date dtend ;

	public SMFileFilter() { super() ; }
	
	public SMFileFilter(Date aStart , Date aEnd) {
		dtend = aEnd ;
		dtstart = aStart  ;
		imatchpattern = TIMESTAMPMATCH ;
	}
	
	public SMFileFilter(int iPattern, String sPattern) {
		imatchpattern = iPattern  ;
		smatchedstring = sPattern ;
	}
	public boolean accept(File dir, String name) {
		if (imatchpattern > 20) {
			return false ;
		}
		if (imatchpattern > 10) {
			File ff = new File(dir, name) ;
			return this.accept(ff);	
		}
		if (name == null) {  
			return false;  
		}  
		if (dir == null) {  
			return false;  
		}
		if (dir.exists() == false) {  
			return false;  
		}

		
		String strPattern = smatchedstring ;
		switch (imatchpattern) {		
			case SUFFIXMATCH:

				if (smatchedstring == null ) {
					return true ;
				}
				if ( File.pathSeparator.equals("\\") )
					return (name.toUpperCase().endsWith(strPattern)) ;
				else
					return (name.endsWith(smatchedstring)) ;
							
			case PREFIXMATCH:
				if (smatchedstring == null ) {
					return true ;
				}
				if ( File.pathSeparator.equals("\\") ) { 
					return (name.toUpperCase().startsWith(strPattern)) ;
				}
				else {
					return (name.startsWith(smatchedstring)) ;
				}
		}
		// Mode values other than 1 and 3 reach here and reject every name.
		return false ;
	}
	
	public boolean accept(File pathname) {
		
		if (imatchpattern > 20) {
			return false ;
		}
		if (imatchpattern < 10) {
			return false  ;
		}

		Date aFileLastModifyDate = new Date(pathname.lastModified()) ;
		switch (imatchpattern) {		
			case TIMESTAMPMATCH:
				if ( dtstart == null && dtend == null ) {
					return true ;
				}
				else if ( dtstart == null && dtend != null ) {
						return (aFileLastModifyDate.before(dtend)) ;
				}
				else if ( dtstart != null && dtend == null ) {
						return (aFileLastModifyDate.after(dtstart)) ;
				}
				else if ( dtstart != null && dtend != null ) {
						// Both bounds are exclusive, so a file modified exactly at dtstart or at
						// dtend is rejected.
						return (aFileLastModifyDate.after(dtstart) && aFileLastModifyDate.before(dtend)) ;
				}
			}
		return false ;
	}
}
