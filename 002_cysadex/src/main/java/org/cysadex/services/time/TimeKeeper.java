package org.cysadex.services.time;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.cysadex.util.ExceptionBroadcast;

public class TimeKeeper implements Runnable {
	private static TimeKeeper myInstance = null;
	private static Object lock = new Object();
	private boolean isStop = false;
	private Thread myThread = null;
	private Date now = null;
	
	private TimeKeeper() {
		now = new Date();
	}
	
	public static TimeKeeper getInstance() {
		if( null == myInstance ){
			synchronized( lock ){
				if( null == myInstance )	
					myInstance = new TimeKeeper();
			}
		}
		return myInstance;
	}
	
	/**
	 * 得到当前时间，返回的时间时区为本地时间时区。
	 * 
	 */
	public Date getTime() {
		return now;
	}
	/**
	 * 得到当前时间，返回指定时区的时间
	 * @param tz
	 * @return
	 */
	public Date getTime( TimeZone tz ){
		Calendar cal = Calendar.getInstance( tz );
		return (Date)cal.getTime();
	}
	
	public void run() {
		int i = 0;
		while( ! isStop ) {
			now = new Date();
			try{
				myThread.sleep(1000);
				if( i == 600 ){
					i = 0;
				}
				i++;
			}catch(Exception e){ 
				ExceptionBroadcast.print(e);
			}
		}
	}
}
