/*
 * Reads packed fields from a character array by advancing one shared position: single chars,
 * '|'-delimited strings, and doubles stored as 11 Base64 characters. Reads must follow the order
 * the data was written in, since each call continues where the last one stopped.
 */
package com.pelsavia.infr.blobutils;

class BlobReader
{
    final public static char DATAMGR_PACK_DELIM = '|';
    final public static String DATEMGR_PACK_HEADER = "DATEMGRDATA";    

    StringBuilder buffer = new StringBuilder();
    char[] data = null;
    int position = 0;
    public BlobReader(char[] data)
    {
        this.data = data;
    }

    /**
     * Returns char 0 once the data is used up or null, so 0 can't be told apart from a stored 0.
     */
    public char ReadChar()
    {
        char ch = 0;
        
        if ( data != null && position < data.length )
            ch = data[position++];
        
        return ch;
    }
        
    /**
     * Collects characters up to the next '|' or the end, reusing one buffer; with no data left it
     * returns an empty string.
     */
    public String ReadString()
    {
        buffer.setLength(0);
       
        if ( data != null  && position < data.length )
        {
            while ( position < data.length &&  data[position]!=DATAMGR_PACK_DELIM )
            {
                buffer.append(data[position++]);
            }
            // Steps past the delimiter so the next read starts after it; at the end of data this
            // just moves past the length.
            position++;
        }
        
        
        return buffer.toString();
                
    }

    /**
     * Eight bytes of a double take 11 Base64 characters without padding; appending '=' gives 12,
     * decoded as three 4-char groups into 3 + 3 + 2 = 8 bytes.
     */
    public double ReadDoubleValue()
    {
        double retval = 0;        
        // If too few characters remain, nothing is consumed and 0 is returned.
        if(data != null && (data.length - position + 1) >= 11)
        {
            char[] szData = new char[13];
            int i = 0;
            for (i = 0 ; i < 11; i++)
            {
                szData[i] = data[position];                
                position++;
            }
            // The padding marks the final group as two bytes, so the third decode fills indexes 6
            // and 7.
            szData[11] = '=';
            szData[12] = 0;

            byte [] dataInBytes = new byte[8];                
            for (i = 0; i < 3; i++)
            {
                char [] chunk = new char[4];
                int j =0;
                for ( j =0; j < 4; j++) {
                     chunk[j] = szData[i*4+j];                    
                }   
                byte[] binData = java.util.Base64.getDecoder().decode(new String(chunk));    
                for (j=0; j < binData.length; j++) {
                   dataInBytes[i*3+j] = binData[j];
                }            
            }   
            retval = ByteArrayToDouble(dataInBytes);       
        }        
        
        return retval;                
    }

    /**
     * Writes the raw bits least significant byte first, for example 1.0 becomes bytes
     * 0,0,0,0,0,0,0xF0,0x3F.
     */
    public static byte[] DoubleToByteArray(double value) {
        long l = Double.doubleToRawLongBits(value);
        byte[] data = new byte[8];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (l & 0xff);
            l >>>= 8;
        }
        return data;
    }    
    
/**
 * Reverses DoubleToByteArray by reading from the last byte to the first, so data[0] ends as the
 * lowest 8 bits; masking with 0xff stops sign extension of negative bytes.
 */
public static double ByteArrayToDouble(byte[] data) {
    long l = 0; 
    for (int i = 0; i < data.length; i++) {
        l <<= 8; 
        l &= ~0xff;             //clear bottom 8 bits
        l |= data[data.length - i - 1] & 0xff;
    }
    return Double.longBitsToDouble(l);
}  
    

}
