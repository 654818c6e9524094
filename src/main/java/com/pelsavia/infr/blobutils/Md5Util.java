/*
 * Computes MD5 hashes of text as hex strings and checks text against a stored hash. md5Hex digests
 * the UTF-8 bytes of the input, and toHex turns the 16-byte digest into 32 uppercase hex
 * characters; verifyMd5 reruns md5Hex and compares the strings, and runSelfTest chains both on its
 * first argument.
 */
package com.pelsavia.infr.blobutils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
	private static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

	public static String md5Hex(final String clearText) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		MessageDigest md = MessageDigest.getInstance("MD5");

		md.update(clearText.getBytes("UTF-8"));
		byte[] encodedBytes = md.digest();

		return toHex(encodedBytes);
	}

	public static boolean verifyMd5(final String clearText, final String savedPass) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		String clearTextPass = md5Hex(clearText);

		// The comparison is exact and case-sensitive, so a stored hash in lowercase hex never
		// matches the uppercase output of md5Hex.
		return clearTextPass.equals(savedPass);
	}

	private static String toHex(final byte[] bytes) {
		final StringBuilder strBuffer = new StringBuilder(2 * bytes.length);

		for (int i = 0; i < bytes.length; i++) {
			final byte b = bytes[i];
			// Masking before shifting keeps a negative byte in range: b = -1 (0xFF) gives indexes
			// 15 and 15, producing FF.
			final char high = HEX_DIGITS[(b & 0xF0) >> 4];
			final char low = HEX_DIGITS[b & 0x0F];

			strBuffer.append(high);
			strBuffer.append(low);
		}
		return strBuffer.toString();
	}
	
    public static void runSelfTest(String[] arg) {
        try {
            System.out.println(arg[0]);
            String x = md5Hex(arg[0]);
            System.out.println(x);
            System.out.println("validate = " + verifyMd5(arg[0], x));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
