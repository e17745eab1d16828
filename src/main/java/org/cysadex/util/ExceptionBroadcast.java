/*
 * Prints a caught Throwable's stack trace to standard error between two banner lines written to
 * standard output.
 */
package org.cysadex.util;

public class ExceptionBroadcast {
	public static void print(Throwable aEx) {
		System.out.println("!!!!!!!!!!!!!!!!> This Exception Has been caught Begin <!!!!!!!!!!!!!!!!!!!");
		aEx.printStackTrace(); 
		System.out.println("!!!!!!!!!!!!!!!!!!> This Exception Has been caught end <!!!!!!!!!!!!!!!!!!!");
	}
}
