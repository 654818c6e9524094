package com.pelsavia.bo.spread;

/**
 * Used to read encoded data. The encoded data has the following format:<br><br>
 * 
 * DATEMGRDATA|token1|token2|...<br><br>
 * 
 * where every string token is separated by '<code>|</code>' character. Double values are stored as 11 base64 characters.
 *  
 * */
public class EncodedDataReader
{   
  /**
   * Token separator character.
   */
  public static final char SEPARATOR = '|';
  
  /**
   * Data prefix.
   */
  public static final String HEADER = "DATEMGRDATA";
  
  /**
   * Reused by readToken and cleared at each call, so an instance is not meant for use by several
   * threads at once.
   */
  StringBuffer buffer = new StringBuffer();
  char[] data = null;
  int position = 0;
  
  /**
   * Constructor. 
   * @param encodedData encoded data used to create this object 
   */
  public EncodedDataReader(char[] encodedData)
  {
    data = encodedData;
  }

  /**
   * Returns next character from the data string, or '\0' if there is none.
   */
  public char readChar()
  {
    char c='\0';
    if(data != null && position < data.length)
    {
      c = data[position];
      position++;
    }
    return c;
  }
  
  /**
   * Extracts next token from the data. The tokens are separated by separator character '<code>|</code>'.
   * @return next token in the data string without '<code>|</code>' if found, 
   *         an empty string otherwise
   */
  public String readToken()
  {
    buffer.setLength(0);
    // Once position reaches the end, every call returns an empty string, so an empty token and
    // exhausted data look the same to the caller.
    if(data != null && position < data.length)
    {
      // Stops at the separator or the end of the data; the increment after the loop steps over the
      // separator, or just past the end when the last token has none.
      while(position < data.length && data[position] != SEPARATOR)
      {
        buffer.append(data[position]);
        position++;
      }
      position++;
    }
    return buffer.toString();
  }
  
  /**
   * Returns next double value encoded in base64, or a 0 if not found.
   */
  public double readDouble()
  {    
    double value = 0;
    int numDoubleBytes = 8;
    int size = 11; //size in characters of a double converted to string
    //Extract next 11 characters from the data
    if(data!=null && (data.length - position >= size))
    {
      // Two extra slots hold the '=' pad and a terminator so the 11 characters make three full
      // groups of 4 (12 characters, 9 bytes at most).
      char doubleBytes[] = new char[size + 2];
      for(int i = 0; i < size; ++i)
      {
        doubleBytes[i] = data[position];
        position++;
      }
     
      //Pad it with '='
      doubleBytes[size]='=';
      doubleBytes[size+1]='\0';
      
      //Decode the base64 string of 11 characters into a byte array of 8 bytes representing a double value
      byte[] bytes = new byte[numDoubleBytes];
      // Each group of 4 characters yields up to 3 bytes at offsets 0, 3 and 6; the last group,
      // padded with '=', should yield the final 2 bytes to fill the 8-byte array.
      for(int j=0; j<3; j++)
      {
        char[] quadruplet = new char[4];
        for(int i=0; i<4; i++)
          quadruplet[i]=doubleBytes[j*4+i];
        byte[] decodedBytes = java.util.Base64.getDecoder().decode(new String(quadruplet));
        
        for(int k=0; k<decodedBytes.length; k++)
          bytes[j*3+k]=decodedBytes[k];
      }
      value = bytesToDouble(bytes); 
    }
    return value;
  }
  
  /**
   * Converts a double value to an array of bytes.
   * @param value double value to be converted to bytes
   * @return an array of bytes representing given double value
   */
  public static byte[] doubleToBytes(double value)
  {
    // Little-endian order: bytes[0] holds the lowest 8 bits of the raw IEEE 754 bits, e.g. 1.0
    // (0x3FF0000000000000) gives bytes[6]=0xF0 and bytes[7]=0x3F.
    byte[] bytes = new byte[8];
    long longValue = Double.doubleToRawLongBits(value);
    for(int i=0; i<bytes.length; i++)
    {
      bytes[i] = (byte) (longValue & 0xFF);
      longValue = longValue >>>8;
    }
    return bytes;
  }
  
  /**
   * Converts an array of bytes to a double value.
   * @param bytes array of bytes to be converted to double value
   * @return a double value corresponding to given bytes
   */
  public static double bytesToDouble(byte[] bytes)
  {
    long longValue = 0;
    // Reads from the last byte back to the first, the inverse of doubleToBytes; the & 0xFF stops a
    // negative byte from sign-extending over the bits already shifted in.
    for(int i=0; i <bytes.length; i++)
      longValue = ((longValue << 8) & 0xFFFFFFFFFFFFFF00L) | (bytes[bytes.length-i-1] & 0xFF);
    return Double.longBitsToDouble(longValue);
  }

}
