/*
 * Keeps one process-wide clock whose cached Date a daemon thread replaces about once a second, so
 * getTime() is cheap but can lag real time by up to that interval; the first getInstance() call
 * builds the instance and starts that thread.
 */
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
		myThread = new Thread(this);
		myThread.setDaemon(true);
		myThread.start();
	}

	public static TimeKeeper getInstance() {
		if (null == myInstance) {
			// The second null check inside the lock stops two threads that both passed the first
			// check from each building an instance and thread.
			synchronized (lock) {
				if (null == myInstance) {
					myInstance = new TimeKeeper();
				}
			}
		}
		
		return myInstance;
	}

	public Date getTime() {
		return now;
	}
	
	public Date getTime(TimeZone aTz) {
		return Calendar.getInstance(aTz).getTime();
	}


	public void run() {
		while (!isStop) {
			now = new Date();
			try {
				Thread.sleep(1000);
			} catch (Exception e) {
				ExceptionBroadcast.print(e);
			}
		}
	}

}
