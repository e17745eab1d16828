/*
 * Checks that getInstance returns one shared TimeKeeper whose clock advances and whose UTC time
 * stays within five seconds of the system clock.
 */
package org.cysadex.services.time;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

public class TimeKeeperTest {
	@Test
	public void clockMovesForward() throws Exception {
		TimeKeeper tk = TimeKeeper.getInstance();
		assertSame(tk, TimeKeeper.getInstance());
		Date first = tk.getTime();
		// Polls every 100 ms for at most five seconds, so a clock that ticks coarsely still gets
		// time to move past first.
		long end = System.currentTimeMillis() + 5000;
		while (!tk.getTime().after(first) && System.currentTimeMillis() < end)
			Thread.sleep(100);
		assertTrue(tk.getTime().after(first));
		assertTrue(Math.abs(tk.getTime(TimeZone.getTimeZone("UTC")).getTime() - System.currentTimeMillis()) < 5000);
	}
}
