/*
 * Turns passwords into printable blocks and back with a keyed substitution cipher, and hands text
 * already in Encryptor's format to Encryptor. encode cuts clear text into segments. For each
 * segment, encryptSegment draws a random 16-character key, buildCodeMaps turns that key into a
 * permutation of the 94 printable characters, and encodeBody writes a length and CRC header, the
 * shifted text and random padding. decrypt strips whitespace, cuts the text back into
 * 256-character segments and undoes each one through decryptSegment, buildCodeMaps and decodeBody,
 * which rejects a segment whose CRC does not match. All state is local to each call apart from the
 * shared random source.
 */
package com.pelsavia.common;

import com.pelsavia.PhoenixException;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;

public class PasswordCipher
{

    /** A default constructor */
    public PasswordCipher()
    {
    }

    /**
     * Null is read as empty. A decoded result of 256 characters or more is tried again as a
     * further layer of this cipher; if that fails, the once-decoded text is returned.
     */
    public static String decrypt(String encPassword)
        throws PhoenixException
    {
        if(encPassword == null)
            encPassword = "";
        if(Encryptor.isEncrypted(encPassword))
            return Encryptor.decrypt(encPassword);
        StringBuilder decBuffer = new StringBuilder(encPassword.length());
        // Removes the line breaks that printable encode inserts, so the printable and compact
        // forms decode alike.
        encPassword = encPassword.replaceAll("\\s", "");

        int pos = 0;
        encPassword = encPassword.trim();
        int encLen = encPassword.length();
        if(encLen == 0)
            return encPassword;
        while(pos < encLen) 
        {
            // Each encoded segment is 256 characters long: 254 from encodeBody plus two random
            // characters.
            int end = pos + 256;
            if(end > encLen)
                end = encLen;
            String encSegment = encPassword.substring(pos, end);
            decBuffer.append(decryptSegment(encSegment, true));
            pos = end;
        }
        String decPassword = decBuffer.toString();
        if(decPassword.length() >= 256)
            try
            {
                return decrypt(decPassword);
            }
            catch(Exception ex)
            {
                return decPassword;
            }
        return decPassword;
    }

    public static java.lang.String encrypt(String decPassword)
        throws PhoenixException
    {
        return encode(decPassword, true);
    }

    /**
     * Any failure inside Encryptor is rethrown as PhoenixException with the cause attached.
     */
    public static String encryptWrapped(String cleartext)
        throws PhoenixException
    {
        try
        {
            return Encryptor.encrypt(cleartext);
        }
        catch(Exception ex)
        {
            throw new PhoenixException("Unable to encrypt password", ex);
        }
    }

    /**
     * Without printable, the segments are joined with no separators. Each clear-text segment
     * becomes four 64-character lines.
     */
    public static String encode(String decPassword, boolean printable)
        throws PhoenixException
    {
        StringBuilder encBuffer = new StringBuilder(decPassword.length());
        if(decPassword.length() == 0)
            return decPassword;
        int pos = 0;
        int decLen = decPassword.length();
        // a character above 255 takes four code characters, so such a text goes in shorter segments
        int segLen = decPassword.chars().anyMatch(c -> c > 255) ? 57 : 64;
        // Worst case: 64 characters escaped to three each give a body of 6 + 192 = 198, and 57
        // characters escaped to four give 6 + 228 = 234. With the 20-character prefix, the second
        // case exactly fills 254.
        while(pos < decLen) 
        {
            int end = pos + segLen;
            if(end > decLen)
                end = decLen;
            String decSegment = decPassword.substring(pos, end);
            String encSegment = encryptSegment(decSegment);
            encBuffer.append(encSegment.substring(0, 64));
            if(printable)
                encBuffer.append("\r\n");
            encBuffer.append(encSegment.substring(64, 128));
            if(printable)
                encBuffer.append("\r\n");
            encBuffer.append(encSegment.substring(128, 192));
            if(printable)
                encBuffer.append("\r\n");
            // Characters 192 to 253 plus two random characters make up the fourth 64-character
            // line.
            encBuffer.append(encSegment.substring(192, 254));
            encBuffer.append(randomChar());
            encBuffer.append(randomChar());
            if(printable)
                encBuffer.append("\r\n");
            pos = end;
        }
        return encBuffer.toString();
    }

    /**
     * Keeps at most the first 255 characters; shorter text is returned unchanged.
     */
    public static String truncate(String encryptedPassword)
    {
        if(encryptedPassword.length() > 255)
            return encryptedPassword.substring(0, 255);
        else
            return encryptedPassword;
    }

    /**
     * A fresh random key is drawn for every segment, so encoding the same text twice gives
     * different output.
     */
    private static String encryptSegment(String plainPassword)
        throws PhoenixException
    {
        char acEncodeMap[] = new char[94];
        char acDecodeMap[] = new char[94];
        if(plainPassword.length() == 0)
            throw new PhoenixException("The input to the Encryptor was invalid.");
        String key = generateKey();
        buildCodeMaps(key, acEncodeMap, acDecodeMap);
        return encodeBody(key, plainPassword, acEncodeMap);
    }

    /**
     * With escapeCode set, a segment starting with a backslash yields the rest of its text
     * unchanged. Otherwise the layout is version '1', three random characters, the 16-character
     * key at positions 4 to 19, then the body.
     */
    private static String decryptSegment(String encryptedPassword, boolean escapeCode)
        throws PhoenixException
    {
        char acEncodeMap[] = new char[94];
        char acDecodeMap[] = new char[94];
        if(encryptedPassword.charAt(0) == '\\' && escapeCode)
            return encryptedPassword.substring(1);
        if(encryptedPassword.length() < 20)
            throw new PhoenixException("The input to the Decryptor was invalid.");
        if(encryptedPassword.charAt(0) != '1')
            throw new PhoenixException("The encryption used for this blob uses an incompatible version.");
        String key = encryptedPassword.substring(4, 20);
        buildCodeMaps(key, acEncodeMap, acDecodeMap);
        return decodeBody(key, encryptedPassword.substring(20), acDecodeMap);
    }

    private static String generateKey()
    {
        StringBuilder key = new StringBuilder(16);
        for(long i = 0L; i < 16L; i++)
            key.append(randomChar());

        return key.toString();
    }

    /**
     * Returns one of the 94 characters from '!' to '~'.
     */
    private static char randomChar()
    {
        return (char)(0x21 + random.nextInt(94));
    }

    /**
     * Each index from 0 to 93 takes a start slot from the key character at index mod key length
     * and probes forward to the first free slot. The encode map is therefore a permutation of 0 to
     * 93 and the decode map is its inverse. The fill value 255 marks a free slot, since no index
     * reaches it.
     */
    private static void buildCodeMaps(String key, char acEncodeMap[], char acDecodeMap[])
    {
        int keyLen = key.length();
        Arrays.fill(acEncodeMap, '\377');
        Arrays.fill(acDecodeMap, '\377');
        for(int nIndex = 0; nIndex < 94; nIndex++)
        {
            int nReplacement = key.charAt(nIndex % keyLen);
            int nTrans;
            for(nTrans = ((nIndex ^ (nReplacement & 0xf0) >> 2) + 5 * (nReplacement & 0xf)) % 94; acDecodeMap[nTrans] != '\377'; nTrans = (nTrans + 1) % 94);
            acDecodeMap[nTrans] = (char)nIndex;
            acEncodeMap[nIndex] = (char)nTrans;
        }

    }

    /**
     * Undoes encodeBody: each character's map value is shifted up by three times its position,
     * taken mod 94 and offset by 33. A decoded backslash starts an escape whose next two
     * characters hold the high and low nibbles.
     */
    private static String decodeBody(String key, String encodedPassword, char acDecodeMap[])
        throws PhoenixException
    {
        int nIndex = 0;
        int nStoredCrc = 0;
        int inputEncodedLength = encodedPassword.length();
        int encodedLength = inputEncodedLength;
        StringBuilder clearTextBuffer = new StringBuilder(encodedLength);
        int postion = 0;
        for(int nRemainingLen = 0; nRemainingLen < encodedLength;)
        {
            int nReplacement = encodedPassword.charAt(nIndex);
            if(nReplacement <= 32 || nReplacement >= 127)
                throw new PhoenixException("The input to the Decryptor was invalid.");
            int nLeft = acDecodeMap[nReplacement - 33];
            nLeft += postion * 3;
            nReplacement = nLeft % 94 + 33;
            postion++;
            if(nReplacement == 92)
            {
                if(nIndex + 2 > inputEncodedLength)
                    throw new PhoenixException("The input to the Decryptor was invalid.");
                nLeft = acDecodeMap[encodedPassword.charAt(++nIndex) - 33];
                nLeft += postion * 3;
                postion++;
                int nRight = acDecodeMap[encodedPassword.charAt(++nIndex) - 33];
                nRight += postion * 3;
                postion++;
                nReplacement = nLeft % 94 << 4 | nRight % 94;
                // above 255 the pair holds 256 plus the character's upper bits, a third digit its low six
                if(nReplacement > 255)
                {
                    int nLow = acDecodeMap[encodedPassword.charAt(++nIndex) - 33];
                    nLow += postion * 3;
                    postion++;
                    // Example: character 8364 was sent as the pair 386 (256 + 130) and the low
                    // digit 44; (386 - 256) << 6 | 44 gives 8364 again.
                    nReplacement = nReplacement - 256 << 6 | nLow % 94;
                }
            }
            clearTextBuffer.append((char)nReplacement);
            // the first six decoded characters hold the length and the stored crc
            if(++nIndex == 6)
            {
                char temp[] = new char[4];
                clearTextBuffer.getChars(0, 2, temp, 0);
                // From here the loop counts only clear-text characters up to the stored length, so
                // padding after them is never read. For example, header "08" stops decoding after
                // eight characters.
                encodedLength = (hexDigitValue(temp[0]) << 4) + hexDigitValue(temp[1]);
                clearTextBuffer.getChars(2, 6, temp, 0);
                nStoredCrc = (hexDigitValue(temp[0]) << 12) + (hexDigitValue(temp[1]) << 8) + (hexDigitValue(temp[2]) << 4) + hexDigitValue(temp[3]);
                clearTextBuffer.delete(0, clearTextBuffer.length());
                nRemainingLen = 0;
            } else
            {
                nRemainingLen++;
            }
        }

        // The CRC covers the key as well as the text, so a changed key or body fails here.
        int nComputedCrc = computeCrc(key + clearTextBuffer.toString());
        if(nComputedCrc != nStoredCrc)
            throw new PhoenixException("The computed cyclical redundency check (crc) did not match the stored value.");
        else
            return clearTextBuffer.toString();
    }

    /**
     * The header is the text length as two hex digits and the CRC of key plus text as four hex
     * digits.
     */
    private static String encodeBody(String key, String decodedPassword, char acEncodeMap[])
    {
        StringBuilder cypherTextBuffer = new StringBuilder(decodedPassword.length() + 50);
        String temp = key + decodedPassword;
        cypherTextBuffer.append(toHex(decodedPassword.length(), 2));
        cypherTextBuffer.append(toHex(computeCrc(temp), 4));
        cypherTextBuffer.append(decodedPassword);
        int decLen = cypherTextBuffer.length();
        int nPostion = 0;
        for(int nIndex = 0; nIndex < decLen;)
        {
            int nReplacement = cypherTextBuffer.charAt(nIndex);
            // Characters outside '!' to '~' and the backslash itself are escaped; every other
            // character is shifted through the map on its own.
            if(nReplacement <= 32 || nReplacement >= 127 || nReplacement == 92)
            {
                // a character above 255 escapes as 256 plus its upper bits, then a digit for its low six
                int nValue = nReplacement > 255 ? 256 + (nReplacement >> 6) : nReplacement;
                char escapeSequence[] = new char[nReplacement > 255 ? 4 : 3];
                // The first escape character encodes 59, which the decoder turns into 59 + 33 =
                // 92, the backslash that marks an escape.
                escapeSequence[0] = (char)(acEncodeMap[Math.floorMod(59 - 3 * (nPostion - 94), 94)] + 33);
                nPostion++;
                escapeSequence[1] = (char)(acEncodeMap[Math.floorMod((nValue >> 4) - 3 * (nPostion - 94), 94)] + 33);
                nPostion++;
                escapeSequence[2] = (char)(acEncodeMap[Math.floorMod((nValue & 0xf) - 3 * (nPostion - 94), 94)] + 33);
                nPostion++;
                if(nReplacement > 255)
                {
                    escapeSequence[3] = (char)(acEncodeMap[Math.floorMod((nReplacement & 0x3f) - 3 * (nPostion - 94), 94)] + 33);
                    nPostion++;
                }
                // The escape replaces one character, so the index and the length both grow by its
                // extra characters.
                cypherTextBuffer.deleteCharAt(nIndex);
                cypherTextBuffer.insert(nIndex, escapeSequence);
                nIndex += escapeSequence.length - 1;
                decLen += escapeSequence.length - 1;
            } else
            {
                // Shifts by minus three times the position, which decodeBody adds back; the 94
                // subtracted inside changes nothing mod 94.
                cypherTextBuffer.setCharAt(nIndex, (char)(acEncodeMap[Math.floorMod(nReplacement - 33 - 3 * (nPostion - 94), 94)] + 33));
                nPostion++;
            }
            nIndex++;
        }

        // Short bodies get a random amount of extra padding before the key and prefix are
        // prepended; the stored length lets decodeBody ignore it.
        if(cypherTextBuffer.length() < 50)
        {
            int nRandomLen = random.nextInt(52 - cypherTextBuffer.length() / 2);
            for(int nIndex = 0; nIndex < nRandomLen; nIndex++)
                cypherTextBuffer.append(randomChar());

        }
        cypherTextBuffer.insert(0, key);
        cypherTextBuffer.insert(0, randomChar());
        cypherTextBuffer.insert(0, randomChar());
        cypherTextBuffer.insert(0, randomChar());
        // Prepending in reverse order leaves '1', three random characters and the key at the
        // front.
        cypherTextBuffer.insert(0, '1');
        // Pads with random characters up to exactly 254.
        for(int encLen = cypherTextBuffer.length(); encLen < 254; encLen++)
            cypherTextBuffer.append(randomChar());

        return cypherTextBuffer.toString();
    }

    /**
     * Starts from the squared length and folds in each character's low and then high nibble
     * through the table. Every table entry is below 65536, so the result fits the four hex digits
     * that encodeBody stores.
     */
    private static int computeCrc(String password)
    {
        final int anCrcArray[] = {
            0, 52225, 55297, 5120, 61441, 15360, 10240, 58369, 40961, 27648, 
            30720, 46081, 20480, 39937, 34817, 17408
        };
        int passlen = password.length();
        int crc = passlen * passlen;
        for(int i = 0; i < passlen; i++)
        {
            int crcLow = anCrcArray[crc & 0xf];
            crc = crc >> 4 & 0xfff;
            crc = crc ^ crcLow ^ anCrcArray[password.charAt(i) & 0xf];
            int crcHigh = anCrcArray[crc & 0xf];
            crc = crc >> 4 & 0xfff;
            crc = crc ^ crcHigh ^ anCrcArray[password.charAt(i) >> 4 & 0xf];
        }

        return crc;
    }

    /**
     * Accepts either case; any other character is read as if it were an upper-case letter.
     */
    private static int hexDigitValue(char digit)
    {
        if(digit >= '0' && digit <= '9')
            return digit - 48;
        if(digit >= 'a' && digit <= 'z')
            return (digit - 97) + 10;
        return (digit - 65) + 10;
    }

    /**
     * Writes exactly nDigits upper-case digits and keeps only the low digits: 64 with two digits
     * gives "40".
     */
    private static String toHex(int nNumber, int nDigits)
    {
        StringBuilder hex = new StringBuilder(nDigits);
        for(int i = 0; i < nDigits;)
        {
            int digit = nNumber % 16;
            if(digit >= 10)
                hex.insert(0, (char)(65 + digit - 10));
            else
                hex.insert(0, (char)(48 + digit));
            nNumber /= 16;
            i++;
        }

        return hex.toString();
    }

    /**
     * Shared by every call for keys and padding.
     */
    private static Random random = new SecureRandom();

}
