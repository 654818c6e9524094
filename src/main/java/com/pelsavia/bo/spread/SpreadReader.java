package com.pelsavia.bo.spread;

/**
 * Sequential reader over spread blob data: '|'-delimited strings, single
 * characters and base64-encoded doubles.
 */
public class SpreadReader {
	StringBuffer buffer = new StringBuffer();
	char[] data = null;
	int position = 0;
	
	
	public SpreadReader(char[] data) {
		this.data = data;
	}
	
	public char readChar() {
		char ch = 0;
		if (data != null && position < data.length) {
			ch = data[position++];
		}
		return ch;
	}

	public String readString() {
		buffer.setLength(0); // empty buffer
		if (data != null && position < data.length) {
			// loop until the delimiter '|' is found
			while (position < data.length && data[position] != '|') {
				buffer.append(data[position++]);
			}
			// Steps past the end without error when the data has no trailing delimiter.
			++position; // skip over delimiter
		}
		
		return buffer.toString();
	}

	public double readDouble() {
		double retval = 0;
		int i, j;
		
		// Each double takes 11 chars: 11 base64 chars padded with '=' to 12 decode to 9 bytes, and
		// only 8 of them are kept. The check requires all 11 chars to remain.
		if (data != null && data.length - position >= 11) {
			char[] szData = new char[13];
			for (i = 0; i < 11; ++i)
				szData[i] = data[position++];
			szData[11] = '=';
			szData[12] = 0;
			
			byte[] dataInBytes = new byte[8];
			for (int chunkIndex = 0; chunkIndex < 3; ++chunkIndex) {
				char[] chunk = new char[4];
				for (j = 0; j < 4; ++j)
					chunk[j] = szData[chunkIndex * 4 + j];
				byte[] binData = java.util.Base64.getDecoder().decode(new String(chunk));
				for (int k = 0; k < binData.length; ++k)
					dataInBytes[chunkIndex * 3 + k] = binData[k];
			}

			retval = fromBytes(dataInBytes);
		}
		
		return retval;
	}


	/**
	 * Convert double to bytes.
	 */
	public static byte[] toBytes(double value) {
		long l = Double.doubleToRawLongBits(value);
		byte[] data = new byte[8];
		for (int i=0; i<data.length; i++) {
			data[i] = (byte) (l & 0xFF);
			l >>>= 8;
		}
		
		return data;
	}
	
	/**
	 * Convert from bytes to a double.  Be sure data is encoded as little endian!
	 */
	public static double fromBytes(byte[] data) {
		long l = 0;
		for (int i=0; i<data.length; i++) {
			l <<= 8;
			// Bytes are read from last to first, so data[0] is the least significant byte. This is
			// the inverse of toBytes.
			l &= ~0xFF;
			l |= 0xFF & data[data.length-i-1];
		}
		
		return Double.longBitsToDouble(l);
	}
}
