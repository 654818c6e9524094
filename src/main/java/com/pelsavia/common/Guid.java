package com.pelsavia.common;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.Locale;
import java.util.Random;

/*
 *
 * This is a basic GUID class that uses the
 * current time, random number, object identity hashcode,
 * and local address. This is not meant as a replacement
 * for a true HEX supplied GUID from native sources; however it
 * works for less demanding code
 *
 *
 */
public class Guid implements Serializable
{

    static final long serialVersionUID = 3368350104708216694L;

    // ================================================================================
	//
	// PRIVATE MEMBERS
	//
	// ================================================================================
	
	private static Random random = new Random();
	/**
	 * Guarded by the lock on random. It holds the last timestamp issued, so each Guid gets a
	 * strictly larger one.
	 */
	private static long lastTimestamp = 0;
	private static byte[] localAddress;

	/**
	 * This block must come after the random field, which it uses for the fallback bytes.
	 */
	static // initializer
	{
		try
		{
			// Only the first 4 bytes are copied into each Guid, so a 16-byte IPv6 address
			// contributes just its leading 4.
			localAddress = InetAddress.getLocalHost().getAddress();
		}
		catch (Exception ex)
		{
			// the local address could not be determined,
			// so use random bytes instead
			localAddress = new byte[4];
			int rnd = random.nextInt();
			writeInt(localAddress, rnd, 0);
		}
	}

	private byte[] guidBytes = new byte[16]; 

	// ================================================================================
	//
	// PUBLIC CONSTRUCTORS
	//
	// ================================================================================

	public Guid()
	{
		long timestamp;
		int rnd;
		
		synchronized (random)
		{
			// get current time 
			// offset by a fixed epoch difference
			
			timestamp = System.currentTimeMillis() + 12219292800000L;

			// If the clock steps back, or two Guids are made in the same millisecond, the last
			// value plus one is used. Timestamps therefore never repeat while this class stays
			// loaded.
			if (timestamp <= lastTimestamp)
			{
				// protect from time set back
				// and make sure that 
				// this has not been called twice
				// within the same millisecond
			
				timestamp = ++lastTimestamp;
			}
			else
			{
				lastTimestamp = timestamp;
			}
		
			rnd = random.nextInt();
		}
		
		// store the low order int of the timestamp
		// because we don't have enough bits for the full
		// data item
		int low32bitsOfTimeStamp = (int)(timestamp & 0xFFFFFFFF);

		// The int cast keeps the low 32 bits. These wrap every 2^32 ms, about 49.7 days, so the
		// timestamp part alone repeats across that span.
		writeInt(guidBytes, low32bitsOfTimeStamp, 0);
		
		// store a random number
		
		writeInt(guidBytes, rnd, 4);

		// store the object identity hashcode
		
		writeInt(guidBytes, System.identityHashCode(this), 8);

		// store machine address - 

		System.arraycopy(localAddress, 0, guidBytes, 12, 4);
	}
	
	// ================================================================================
	//
	// ACCESSORS
	//
	// ================================================================================

	@Override
	public String toString()
	{
		// Capacity 40 covers the 38-character result: 32 hex digits, 4 dashes and two braces.
		StringBuilder sb = new StringBuilder(40);
		
		// layout
		// {
		// 4 bytes
		// -2 bytes
		// -2 bytes
		// -2 bytes
		// - rest
		// }
		
		sb.append("{");
		sb.append(toHex(guidBytes, 4, 0));
		sb.append("-");
		sb.append(toHex(guidBytes, 2, 4));
		sb.append("-");
		sb.append(toHex(guidBytes, 2, 6));
		sb.append("-");
		sb.append(toHex(guidBytes, 2, 8));
		sb.append("-");
		sb.append(toHex(guidBytes, 6, 10));
		sb.append("}");
		
		// Locale.ENGLISH keeps the upper-casing of hex digits independent of the default locale.
		return sb.toString().toUpperCase(Locale.ENGLISH);
	}

	// ================================================================================
	//
	// PUBLIC METHODS
	//
	// ================================================================================
	
	/**
	 * 
	 * @return the bytes
	 */
	public byte[] toByteArray()
	{
		// The internal array is returned, so changes made by the caller alter this Guid and its
		// toString.
		return guidBytes;
	}

	/**
	 * Big-endian: 0x12345678 at offset 0 writes 12 34 56 78. The buffer needs 4 bytes from offset.
	 */
	private static void writeInt(byte buffer[], int value, int offset)
	{
		int ix = offset;
		buffer[ix++] = (byte)((value >> 24) & 0xFF);
		buffer[ix++] = (byte)((value >> 16) & 0xFF);
		buffer[ix++] = (byte)((value >> 8)  & 0xFF);
		buffer[ix++] = (byte)(value & 0xFF);
	}
	
	private static String toHex(byte bytes[], int length, int start)
	{		
		StringBuilder sb = new StringBuilder(length * 2);

		for (int ix = start, ixmax = start + length; ix < ixmax; ++ix)
		{
			// Masking with 0xFF stops sign extension, so byte -1 gives "ff", not "ffffffff". The
			// zero pad then makes 10 print as "0a".
			String word = Integer.toHexString(bytes[ix] & 0xFF);
			
			if (word.length() < 2) 
			{
				sb.append("0");
			}
			
			sb.append(word);
		}

		return sb.toString();
	}
	
	
	/**
	 * Simple test program
	 * @param argv
	 */
	public static void main(String[] argv)
	{
		// Any exception, including an interrupted join, ends the test with no output.
		try
		{
			//simple test to see if we get 10 different Guid values
			
			for (int i = 0; i < 10; ++i)
			{
				Guid theGUID = new Guid();
				
				System.out.println("Guid: " + theGUID.toString());
			}
			
			// multithread test 
			// waits for all threads to complete before exit
			
			Thread[] threads = new Thread[10];
			
			for (int ix = 0; ix < 10; ++ix)
			{
				threads[ix] = new Thread(new Runnable()
				{

					public void run()
					{
						String name = Thread.currentThread().getName();
						
						for (int i = 0; i < 10; ++i)
						{
							Guid theGUID = new Guid();
							
							// simple test to see if we get 10 different Guid values
							
							System.out.println(name + " guid: " + theGUID.toString());
						}						
					}
				});
			}
			
			// startall
			
			for (int ix = 0; ix < 10; ++ix)
			{
				threads[ix].start();
			}

			// do the join
			
			for (int ix = 0; ix < 10; ++ix)
			{
				threads[ix].join();
			}

		}
		catch (Exception ex)
		{
			//omit stack trace
		}
	}
}
