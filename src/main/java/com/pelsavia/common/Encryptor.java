package com.pelsavia.common;

import com.pelsavia.PhoenixException;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 *  Utilities for encrypting sensitive strings.
 */
public class Encryptor
{
    /**
    *  The encrypted AES keys, indexed by key version. The tag of an encrypted string determines which key
    *  is used for decryption.
    */
    static final String keys []=
    {
        "1dj[+Q!b}p9[atCDDwFI+Q==P:Xr`Zy>BS5&e+Gc{:auxyT\\\\OAjhedU,,y^c,{3LQJ1+YFKmA0;-;Y5>L&m^f3+j|ZZNr/8:U6+9h9wDGPGJF\\%$@^aDHWZ{TdP*onAI/1>*2Z8r]r*)}]<}ej\\;S94#~,M@2k;Y^m=s'/_3?id2]D5Y7R+GNBCda\".uOriQTAOFHI$O}]U|b}$G[;K^v=O60J`Yw:#7oY#h@Kz)z)VSp]hz<W)K33VjC2v,e//",
        "1v`05YZsS\\*zi>Vmm~N>Svw'0icO:.2LLXeKQ(\"\"Ps,[.DbpBqQqV9'aiocB7_4T.Xvi!%5Z#8qOvZ#=LN/P`<kMBCGh=<|rP`t82Q\"$6VN#2Tc]Nh)4JTZA5m1Na3uA$tY[1Fw55b`'4nq%XHyrn0;QA>DFlnIV2VGYy=Hv@0R_V9^_$]b3kZbgqX&+Ny.snD]TGNr[i636`g9UVFo:Lh~w{]qhC$Je3V!3L>s_8,eV$[6w:K/B9BIja3F,u,T_"
    };

    /*
    *  A cipher is not thread safe, so a new instance is created on each call.
     *
     *  Return a cipher instance if possible that has a provider set (the system property primavera.encryptor.provider
     *  can set the cipher instance). If there's no provider, then return the default one.
     *
     *  @return cipher instance
    */
    private static Cipher getCipher()
        throws Exception
    {
        try
        {
            String providerName = AccessController.doPrivileged( new PrivilegedAction<String>()
            {
                @Override
                public String run()
                {
                    return System.getProperty( "primavera.encryptor.provider" );
                }
            } );

            if ( providerName != null && providerName.length() != 0 )
            {
                // The named provider is used only if lookup and getInstance both succeed. Any
                // failure falls through to the default provider below.
                return Cipher.getInstance( "AES/CFB8/PKCS5Padding", providerName );
            }
        }
        catch ( Exception e )// fall through
        {
        }

        return Cipher.getInstance( "AES/CFB8/PKCS5Padding" );
    }

    /*
    *  Encrypt the provided string using the current key version and a random IV.
    *  @param stringIn the string to cipher
    *  @return the encrypted string
    */
    public static String encrypt( String stringIn )
        throws Exception
    {
        Cipher cipher = getCipher();

        // The key version is always 1 here, so the tag is always "AE02" and each call gets a fresh
        // random IV; the else branch is never taken.
        int iKeyVersion = 1;
        SecretKeySpec key = getSecretKey( iKeyVersion );

        String tagByteStr="AE02";
        IvParameterSpec paramSpec = null;

        if ( iKeyVersion >= 1 )
        {
            paramSpec = createIvSpec( null );
        }
        else
        {
            tagByteStr="AE01";
            paramSpec = zeroIv();
        }

        cipher.init( Cipher.ENCRYPT_MODE, key, paramSpec );

        byte[] bytesIn = stringIn.getBytes("UTF-8");

        // Two random bytes are prepended to the plaintext, and decrypt strips them again.
        byte[] newBytesIn = new byte[bytesIn.length + 2];
        System.arraycopy(bytesIn, 0, newBytesIn, 2, bytesIn.length);

        byte [] randBytes = randomBytes( 2 );
        System.arraycopy(randBytes, 0, newBytesIn, 0, 2);

        byte[] encryptedBytes = cipher.doFinal( newBytesIn );

        if ( iKeyVersion >= 1 )
        {
            // The layout is a 4-char tag, 32 hex chars of IV, the ciphertext in hex, then the tag
            // again. decrypt relies on these exact offsets.
            return tagByteStr + toHex( paramSpec.getIV() ) + toHex( encryptedBytes ) + tagByteStr;
        }
        return tagByteStr + toHex( encryptedBytes ) + tagByteStr;
    }


    static boolean randomEnabled = true;

    /** Just a convenience method around nextBytes of SecureRandom. If randomEnabled is false, an array of characters
     *  '$%' will be used as a "random" array.
     * @param numBytes  the number of bytes to generate
     * @return  the array of bytes filled with random bytes
     */
    private static byte[] randomBytes( int numBytes )
    {
        if ( !randomEnabled  )
        {
            return "$%".getBytes( );
        }
        byte [] randBytes =  new byte[ numBytes ];
        new SecureRandom().nextBytes( randBytes );
        return randBytes;
    }

    /*
    *  Decrypt the provided string. It's assumed you passed in the original encryptedString
    *  @param encryptedString the string to decrypt
    *  @return the original string
    */
    public static String decrypt( String encryptedString )
        throws PhoenixException
    {
        String originalString = "";
        try
        {

            if ( !isEncrypted( encryptedString ) )
            {
                throw new PhoenixException( "Incorrect encryption used, unable to decrypt" );
            }

            // The whole string is decoded, tags included. Each 4-char tag becomes 2 bytes, which
            // explains the offset of 2 and the subtraction of 4 below.
            byte[] encryptedBytes = fromHex( encryptedString );

            int storedIVLength = 0;
            byte[] ivBytes = new byte[16];

            int iKeyVersion = 0;

            if(encryptedString.startsWith( "AE01" ))
            {
                storedIVLength = 0;
                iKeyVersion = 0;

            }
            else if(encryptedString.startsWith( "AE02" ))
            {
                storedIVLength = 16;
                System.arraycopy( encryptedBytes, 2, ivBytes, 0, storedIVLength );
                iKeyVersion = 1;
            }

            // For example, an AE02 string of 4+32+36+4 chars decodes to 38 bytes: 2 tag bytes, 16
            // IV bytes, 18 cipher bytes and 2 tag bytes.
            int cipherBytesLength = encryptedBytes.length -4 - storedIVLength;
            byte[] cipherBytes = new byte[cipherBytesLength];
            System.arraycopy( encryptedBytes, 2 + storedIVLength, cipherBytes, 0, cipherBytesLength );


            Cipher cipher = getCipher();

            SecretKeySpec key = getSecretKey( iKeyVersion );
            // For AE01 the IV array is left untouched, so decryption uses the same all-zero IV
            // that zeroIv produces.
            AlgorithmParameterSpec paramSpec = createIvSpec( ivBytes );

            cipher.init( Cipher.DECRYPT_MODE, key, paramSpec );

            byte[] original = cipher.doFinal( cipherBytes );

            // Fewer than 2 bytes means the random prefix is missing, so no text can follow it.
            if( original.length < 2 )
            {
                throw new PhoenixException( "Result of decryption was invalid, unable to decrypt" );
            }

            originalString = new String( original, 2, original.length-2 , "UTF-8" );

            return originalString;
        }
        catch(Exception e)
        {
            throw new PhoenixException("Problem occurred during decryption, unable to decrypt", e);
        }
    }


    /** Determine if an unknown string is an encrypted string or not by checking the first and last 4 characters
     * to see if they are "AE01" or "AE02"
     * @param encryptedString string to check
     * @return true is string is encrypted, false otherwise.
     */
    public static boolean isEncrypted(String encryptedString)
    {
        if ( encryptedString == null )
        {
            return false;
        }

        int length = encryptedString.length();

        // Strings shorter than 16 characters are rejected before the tags are checked.
        if ( length < 16 )
        {
            return false;
        }

        // The first and last four characters carry the tag of the encryption format.
        if( ( encryptedString.startsWith( "AE01" ) || encryptedString.startsWith( "AE02" ) ) &&
             ( encryptedString.endsWith( "AE01" ) || encryptedString.endsWith( "AE02" ) ) )
        {
            return true;
        }

        return false;
    }

    /** Return the hex representation of the key based on the provided index.
     * @param iKeyVersion index in the key array.
     * @return  hex representation of the key
     * @throws PhoenixException catch all
     */
    private static String getKeyString( int iKeyVersion )
        throws PhoenixException
    {
        try
        {
            // an out-of-range version falls back to the newest key
            if ( iKeyVersion < 0 || iKeyVersion >= keys.length )
            {
                iKeyVersion = keys.length - 1;
            }

            return PasswordCipher.decrypt(keys[iKeyVersion]);
        }
        catch ( PhoenixException e )
        {
            throw new PhoenixException("Encryption Failure");
        }
    }

    /**  Create the SecretKeySpec given the provided index, that maps to a specific entry in the keys array.
     * @param iKeyVersion index in the keys array
     * @return  SecretKeySpec of the decrypted key
     * @throws Exception catch all
     */
    private static SecretKeySpec getSecretKey( int iKeyVersion )
            throws Exception
    {
        return new SecretKeySpec(fromHex(getKeyString(iKeyVersion)), "AES");
    }

    private static IvParameterSpec zeroIv()
    {
        return new IvParameterSpec( fromHex( "00000000000000000000000000000000" ) );
    }

    /** Creates an IvParameterSpec spec based on the provided byte[] array. If bytes is null, assume user wants a
     *  randomly generated IV.
     * @param bytes     array to pass around to SecretKeySpec
     * @return  the created IV
     */
    private static IvParameterSpec createIvSpec( byte[] bytes )
    {
        if ( bytes == null )
        {
            return new IvParameterSpec( randomBytes( 16 ) );
        }
        return new IvParameterSpec( bytes );
    }

    /*
    * Convert a buffer of bytes into a hexadecimal string.
    * @param buf Buffer of bytes to convert
    * @return String of hex digits, two digits per input byte.
    */
    public static String toHex(byte[] buf)
    {
        StringBuilder strbuf = new StringBuilder(buf.length * 2);
        for (int i = 0; i < buf.length; i++)
        {
            // Single-digit values are padded, so every byte yields exactly two characters.
            if (((int) buf[i] & 0xff) < 0x10)
                strbuf.append('0');
            strbuf.append(Long.toString((int) buf[i] & 0xff, 16));
        }
        return strbuf.toString().toUpperCase();
    }

    /*
    * Convert a hexadecimal string into a byte array.
    * @param hex String of hex digits to convert 
    * @return Array of bytes corresponding to the input string.
    */
    public static byte[] fromHex(String hex)
    {
        int digitValue;
        char theChar;
        hex = hex.toUpperCase();
        // For an odd-length input the last digit is read but never stored.
        byte[] bytes = new byte[hex.length() / 2];
        int prevDigit=0;
        int bytenum = 0;
        for(int i=0; i < hex.length(); i++)
        {
            theChar = hex.charAt(i);
            if (Character.isLetter(theChar))
                digitValue = 10 + (int)theChar - (int)'A';
            else
                digitValue = (int)theChar - (int)'0';

            // A byte is written at every odd index, combining the previous digit as the high
            // nibble. For example, "1F" gives 0x1F.
            if (((i-1)%2) == 0)
                bytes[bytenum++] = (byte)((prevDigit*16) + digitValue);
            prevDigit = digitValue;
        }
        return bytes;
    }
    /** Encrypts a password with AES (the tagged form that decrypt reads). */
    public static String encryptPasswordAES(String password) throws PhoenixException
    {
        return PasswordCipher.encryptWrapped(password);
    }

    /** Encrypts a password with the older cipher; printable breaks the result into lines. */
    public static String encryptPassword(String password, boolean printable) throws PhoenixException
    {
        return PasswordCipher.encode(password, printable);
    }

    /** Cuts an encrypted password to the 255 characters a password column holds. */
    public static String convertToSmallPassword(String encryptedPassword)
    {
        return PasswordCipher.truncate(encryptedPassword);
    }
}
