package com.pelsavia.common.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class TNSInfo {
	String output = "";
	Object lock = new Object();

public TNSInfo(final String sid)
{
	Thread t = new Thread()
	{
		@Override
		public void run()
		{
			BufferedReader br = null;
			try {
				Runtime rt = Runtime.getRuntime();
				Process p = rt.exec(new String[] { "tnsping", sid });
				br = new BufferedReader(new InputStreamReader(p.getInputStream()));
                StringBuilder sb = new StringBuilder(100);
				String line = br.readLine();
				while (line!=null) {
                    sb.append(line);
					line = br.readLine();
				}
				// Output is read to end of stream before waitFor, so a full pipe cannot block the
				// child process.
				p.waitFor();
				output = sb.toString();
				synchronized(lock) {
					lock.notifyAll();
				}
			}
			catch (Exception e) {
                // This write and the read of output are unsynchronized, so the waiting thread may
                // not see the value the worker stored.
                output = "";
			}
			finally {
				IOCloserUtils.close(br);
			}
		}
	};
	// A daemon thread lets the JVM exit even if tnsping hangs.
	t.setDaemon(true);
	// tnsping could block forever if tns is messed up
	// so execute it in a thread. only wait for 3 seconds though
	t.start();
	synchronized(lock) {
		try {
			// This skips waiting if the worker already finished before the lock was taken, which
			// avoids a missed notify.
			if ((output == null) || (output.length() == 0)) {
				// After 3 seconds output may still be "", and then both getters return null.
				lock.wait(3000);
			}
		}
		catch (InterruptedException ie) { 
        //ignore this
        }
	}
}

public String getTNSHost()
{
	return findValue("HOST");
}

public String getTNSPort()
{
	return findValue("PORT");
}

/**
 * Returns the trimmed text between the '=' following the key and the next ')'
 * in the tnsping output, or null if not found.
 */
private String findValue(String key)
{
	// This is a plain substring search: it finds the first occurrence of the key anywhere, not
	// only a whole key name.
	int pos = output.indexOf(key);
	if (pos >= 0) {
		pos = output.indexOf('=', pos+key.length());
		if (pos>=0) {
			int rParen = output.indexOf(")", pos+1);
			if (rParen>=0) {
				return output.substring(pos+1, rParen).trim();
			}
		}
	}
	return null;
}

}
