/*
 * Shows a time in a text field whose characters are overwritten in place, never inserted. It uses
 * one of several PlainDocument subclasses, picked by the format and the minutes flag. Each
 * document handles one character at a time: a longer string is split into single-character calls
 * at successive offsets. Each character is judged by its offset, then capped to keep hours and
 * minutes in range, written over the character already there, or dropped. The accessors read fixed
 * positions (hours 0-2, minutes 3-5, AM/PM the last two characters), so they rely on the documents
 * keeping that layout.
 */
package com.pelsavia.pvapplets.common.calendar;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * <code>JTextField</code> that displays a time and restricts keyboard input
 * to characters that keep the time valid
 * 
 *
 */
public class TimeTextField extends JTextField
{
    /**
     * These are the only values setAMPM accepts; swapAMPM compares the text against AM_STRING
     * ignoring case.
     */
    public static final String AM_STRING = "AM";
    public static final String PM_STRING = "PM";

    /**
     * The serial version UUID. You can use the serialver tool that comes with
     * the JDK to generate this number
     */
    private static final long serialVersionUID = -7670655210834388044L;

    /**
     * This document class will not allow keyboard input that would alter the
     * number
     */
    public static class IntegerDocument extends PlainDocument
    {

        /**
         * The serial version UUID. You can use the serialver tool that comes with
         * the JDK to generate this number
         */
        private static final long serialVersionUID = 5230065551714610267L;
        /**
         * Used only in the exception message; the real limit is the switch in insertString, which
         * accepts offsets 0 to 3.
         */
        private int characterLimit = 4;

        public IntegerDocument()
        {
            super();
            characterLimit = 4;
        }

        /**
         * Accepts a digit at offsets 0 to 3 and writes it over the character at that offset, so
         * the text never grows past four characters. A non-digit there is ignored. Any later
         * offset throws a BadLocationException that the outer catch swallows, so the character is
         * dropped. For example, typing 7 at offset 1 of 1234 gives 1734.
         */
        public void insertString(
                int offset,
                String text,
                AttributeSet attrib)
        {
            try
            {
                if (text.length() == 1)
                {
                    switch (offset)
                    {
                        case 3:
                        case 2:
                        case 1:
                        case 0:
                        {
                            if (Character.isDigit(text.charAt(0)))
                            {
                                try
                                {
                                    // Removing first makes the insert replace the character
                                    // instead of shifting the rest right. On an empty or shorter
                                    // document the removal fails and is ignored, so the character
                                    // is appended instead.
                                    this.remove(offset, 1);
                                }
                                catch (BadLocationException ble)
                                {}
                                super.insertString(offset, text, attrib);
                            }
                            break;
                        }
                        default:
                        {
                            throw new BadLocationException(
                                    "Limit of " + characterLimit + " characters.",
                                    offset);
                        }
                    }

                }
                else
                {// text.length() > 1
                    // Splits multi-character input, such as setText or a paste, into
                    // single-character calls at successive offsets. Each call swallows its own
                    // exception, so a rejected character does not stop the rest, though later
                    // characters keep their original offsets. Empty text inserts nothing.
                    for (int i = offset; i < offset + text.length(); i++)
                    {
                        this.insertString(
                                i,
                                String.valueOf(text.charAt(i - offset)),
                                attrib);
                    }
                }
            }
            catch (BadLocationException be)
            {}
        }/* insertString */

    }/* IntegerDocument */

    /**
     * This document class will not allow keyboard input that would alter the
     * number and handles time with hours followed by AM/PM
     */
    public static class AMPMNoMins extends PlainDocument
    {

        /**
         * The serial version UUID. You can use the serialver tool that comes with
         * the JDK to generate this number
         */
        private static final long serialVersionUID = 8203718764375056431L;

        /**
         * Used only in the exception messages; the layout kept is two hour digits, a space and AM
         * or PM.
         */
        private final int characterLimit;

        public AMPMNoMins()
        {
            super();
            characterLimit = 5;
        }

        /**
         * Keeps the text in the form hh AM. Offset 0 takes a digit capped so the hour stays at or
         * below 12, offset 1 takes any digit, and offsets 2 to 4 take only A or P; anything else
         * is dropped. When the constructor loads 09:AM, the colon at offset 2 is dropped, the A at
         * offset 3 writes 09 AM, and the final M is dropped, leaving five characters.
         */
        public void insertString(
                int offset,
                String text,
                AttributeSet attrib)
        {
            try
            {
                if (text.length() == 1)
                {
                    switch (offset)
                    {
                        case 4:
                        case 3:
                        case 2:
                        {                        
                            if (text.equalsIgnoreCase("A"))
                            {
                                // Writing space, letter and M at 2 to 4 pushes the old suffix to 5
                                // to 7, and removing three characters there restores the
                                // five-character form: 09 AM plus P gives 09 PM AM, then 09 PM.
                                // When only the hour digits exist, as during loading, the removal
                                // throws and the outer catch keeps 09 AM.
                                super.insertString(2, " ", attrib);
                                super.insertString(3, "A", attrib);
                                super.insertString(4, "M", attrib);
                                super.remove(5, 3);
                            }
                            // After either rewrite, control reaches the throw below; the outer
                            // catch swallows it, so the rewrite stays and the call simply returns.
                            if (text.equalsIgnoreCase("P"))
                            {
                                super.insertString(2, " ", attrib);
                                super.insertString(3, "P", attrib);
                                super.insertString(4, "M", attrib);
                                super.remove(5, 3);
                            }
                            // no other input is accepted in the AM/PM section
                            throw new BadLocationException(
                                "Limit of " + characterLimit + " characters.",
                                offset );
                        }
                        // Any second hour digit is accepted here and checked against the first
                        // digit after the switch.
                        case 1:                        
                        {
                            break;
                        }                        
                        // A first digit of 2 to 9 becomes 0, and a 1 becomes 0 when the existing
                        // second digit is above 2. So typing 1 over 02 gives 12, while typing 1
                        // over 07 keeps 07. A non-digit leaves the text unchanged.
                        case 0:
                        {
                            if (Character.isDigit(text.charAt(0)))
                            {
                                if (Integer.parseInt(text) > 1)
                                {//max of 12
                                    text = "0";
                                }
                                else if (Integer.parseInt(text) == 1 && getLength() > 1
                                        && Character.isDigit(getText(1, 1).charAt(0))
                                        && Integer.parseInt(getText(1, 1)) > 2)
                                {//max of 12
                                    text = "0";
                                }
                            }else
                            {
                                return;
                            }
                            break;
                        }
    
                        // Offsets past 4 throw; the exception is swallowed below, so such
                        // characters vanish.
                        default:
                        {
                            throw new BadLocationException(
                                "Limit of " + characterLimit + " characters.",
                                offset );
                        }
                    }
                    // Shared tail for offsets 0 and 1. A second digit above 2 forces the first
                    // digit to 0, so typing 5 at offset 1 of 12 AM gives 05 AM before the digit
                    // overwrites its place. A non-digit at offset 1 fails this test and is
                    // ignored.
                    if (Character.isDigit(text.charAt(0)))
                    {
                        if (Integer.parseInt(text) > 2)
                        {//max of 12
                            super.remove(0, 1);
                            super.insertString(0, "0", attrib);
                        }
                        try
                        {
                            remove(offset, 1);
                        }
                        catch (BadLocationException ble)
                        {}
                        super.insertString(offset, text, attrib);
                    }
                }
                else
                {// text.length() > 1
                    // Same per-character split as IntegerDocument; during loading this is the path
                    // that drops the colon and the trailing M.
                    for (int i = offset; i < offset + text.length(); i++)
                    {
                        this.insertString(
                            i,
                            String.valueOf(text.charAt(i - offset)),
                            attrib);
                    }
                }
            }
            catch (BadLocationException be)
            {}
        }/* insertString */

    }/* AMPMNoMins */

    /**
     * This document class will not allow keyboard input that would alter the
     * number and handles time with hours and minutes separated by a colon
     * (hh:mm)
     */
    public static class TimeDocument extends PlainDocument
    {

        /**
         * The serial version UUID. You can use the serialver tool that comes with
         * the JDK to generate this number
         */
        private static final long serialVersionUID = 8904018542227464075L;
        
        /**
         * Used only in the exception messages; the layout kept is hh:mm, a space and AM or PM,
         * eight characters.
         */
        private int characterLimit = 8;

        public TimeDocument()
        {
            super();
            characterLimit = 8;
        }

        /**
         * Overwrites in place in the form hh:mm AM. Offsets 0 and 1 take hour digits capped at 12,
         * and offset 2 takes the colon or shifts a digit into 3. Offsets 3 and 4 take minute
         * digits, with the tens capped at 5, and offsets 5 to 7 take only A or P. Loading 09:30:AM
         * drops the second colon at 5, turns the A at 6 into 09:30 AM, and drops the final M.
         */
        public void insertString(
                int offset,
                String text,
                AttributeSet attrib)
        {
            try
            {
                if (text.length() == 1)
                {
                    switch (offset)
                    {
                        case 7:
                        case 6:
                        case 5:
                        {                        
                            // Inserting at 5 to 7 pushes the old suffix to 8 to 10, and removing
                            // it keeps eight characters: 09:30 AM plus P becomes 09:30 PM AM, then
                            // 09:30 PM. With only five characters present, as during loading, the
                            // removal throws, the outer catch swallows it, and 09:30 AM remains.
                            if (text.equalsIgnoreCase("A"))
                            {
                                super.insertString(5, " ", attrib);
                                super.insertString(6, "A", attrib);
                                super.insertString(7, "M", attrib);
                                super.remove(8, 3);
                            }
                            if (text.equalsIgnoreCase("P"))
                            {
                                super.insertString(5, " ", attrib);
                                super.insertString(6, "P", attrib);
                                super.insertString(7, "M", attrib);
                                super.remove(8, 3);
                            }
                            // Returning skips the shared digit tail below, which would otherwise
                            // write a digit typed here into the AM/PM section.
                            return;                        
                        }
                        case 1:                        
                        {
                            break;
                        }                        
                        // A first digit of 2 to 9 becomes 0, and a 1 becomes 0 when the existing
                        // second digit is above 2, so the hour stays within 12.
                        case 0:
                        {
                            if (Character.isDigit(text.charAt(0)))
                            {
                                if (Integer.parseInt(text) > 1)
                                {//max of 12
                                    text = "0";
                                }
                                else if (Integer.parseInt(text) == 1 && getLength() > 1
                                        && Character.isDigit(getText(1, 1).charAt(0))
                                        && Integer.parseInt(getText(1, 1)) > 2)
                                {//max of 12
                                    text = "0";
                                }
                            }else
                            {
                                return;
                            }
                            break;
                        }
                        // Tens of minutes: 6 to 9 become 0, keeping minutes within 59. A non-digit
                        // is dropped, and returning keeps the hour check in the tail from running.
                        case 3:
                        {
                            if (Character.isDigit(text.charAt(0)))
                            {
                                if (Integer.parseInt(text) > 5)
                                {//max of 59
                                    text = "0";
                                }
                                try
                                {
                                    remove(offset, 1);
                                }
                                catch (BadLocationException ble)
                                {}
                                super.insertString(offset, text, attrib);
                            }
                            return;
                        }
                        // Units of minutes accept any digit; the early return again bypasses the
                        // hour tail.
                        case 4:
                        {
                            if (Character.isDigit(text.charAt(0)))
                            {
                                 try
                                 {
                                     remove(offset, 1);
                                 }
                                 catch (BadLocationException ble)
                                 {
                                 }
                                 super.insertString(offset, text, attrib);
                             }
                             return;
                        }
                        // A digit typed over the colon is taken as the start of the minutes. The
                        // colon is rewritten and the digit, capped at 5, goes to offset 3, so
                        // typing 4 at offset 2 of 09:30 AM gives 09:40 AM. Any other character is
                        // dropped.
                        case 2:
                        {
                            if( text.equals(":"))
                            {
                                 try
                                  {
                                      remove(offset, 1);
                                  }
                                  catch (BadLocationException ble)
                                  {}
                                  super.insertString(offset, text, attrib);
                                  return;
                            }
                            else
                            {
                                if (Character.isDigit(text.charAt(0)))
                                {
                                    if (Integer.parseInt(text) > 5)
                                    {//max of 59 so 6 will become 0
                                        text = "0";
                                    }
                                    try
                                    {
                                        remove(offset, 1);
                                    }
                                    catch (BadLocationException ble)
                                    {}
                                    
                                    super.insertString(offset, ":", attrib);
                                    try
                                    {
                                        remove(offset+1, 1);
                                    }
                                    catch (BadLocationException ble)
                                    {}
                                    super.insertString(offset+1, text, attrib);
                                }                                
                                return;
                            }
                        }                           
                        // Offsets past 7 throw, and the outer catch swallows it, so the character
                        // is dropped.
                        default:
                        {
                            throw new BadLocationException(
                                "Limit of " + characterLimit + " characters.",
                                offset );
                        }
                    }
                    // Reached only from offsets 0 and 1. A second hour digit above 2 resets the
                    // first to 0, so typing 5 at offset 1 of 12:00 AM gives 05:00 AM. A non-digit
                    // at offset 1 is ignored here.
                    if (Character.isDigit(text.charAt(0)))
                    {
                        if (Integer.parseInt(text) > 2)
                        {//max of 12
                            super.remove(0, 1);
                            super.insertString(0, "0", attrib);
                        }
                        try
                        {
                            remove(offset, 1);
                        }
                        catch (BadLocationException ble)
                        {}
                        super.insertString(offset, text, attrib);
                    }
                }
                else
                {// text.length() > 1
                    // Per-character split, so setText and pastes go through the same offset rules.
                    for (int i = offset; i < offset + text.length(); i++)
                    {
                        this.insertString(
                            i,
                            String.valueOf(text.charAt(i - offset)),
                            attrib);
                    }
                }
            }
            catch (BadLocationException be)
            {}
        }/* insertString */

    }/* TimeDocument */

    /**
     * This document class will not allow keyboard input that would alter the
     * number and handles time with hours and minutes separated by a colon
     * (hh:mm)
     */
    public static class TwentyFourHourDocument extends PlainDocument
    {

        /**
         * The serial version UUID. You can use the serialver tool that comes with
         * the JDK to generate this number
         */
        private static final long serialVersionUID = 8822359901936162697L;
        
        /**
         * Used only in the exception messages; the layout kept is hh:mm, five characters.
         */
        private int characterLimit = 5;

        public TwentyFourHourDocument()
        {
            super();
            characterLimit = 5;
        }

        /**
         * Overwrites in place in the form hh:mm with 24-hour values. Offset 0 takes a digit capped
         * so the hour stays within 23, offsets 1 and 4 take any digit, offset 2 takes the colon or
         * shifts a digit into 3, and offset 3 takes the tens of minutes capped at 5. Offsets past
         * 4 are dropped, which is how the trailing colon of 14:05: from the constructor is lost
         * during loading.
         */
        public void insertString(
                int offset,
                String text,
                AttributeSet attrib)
        {
            try
            {
                if (text.length() == 1)
                {
                    switch (offset)
                    {
                        // Tens of minutes: 6 to 9 become 0, so typing 7 over 14:35 gives 14:05. A
                        // non-digit is dropped.
                        case 3:
                        {
                            if (Character.isDigit(text.charAt(0)))
                            {
                                if (Integer.parseInt(text) > 5)
                                {//max of 59 
                                    text = "0";
                                }
                                try
                                {
                                    remove(offset, 1);
                                }
                                catch (BadLocationException ble)
                                {}
                                super.insertString(offset, text, attrib);
                            }
                            return;
                        }
                        // Units of hours and minutes are written by the shared tail below without
                        // any range check.
                        case 4:
                        case 1:                        
                        {
                            break;
                        }                        
                        case 0:
                        {
                            if (Character.isDigit(text.charAt(0)))
                            {
                                // The first digit of a 24-hour time is limited to 0-2, and to 0-1
                                // when the second digit is above 3. A second digit typed in its own
                                // place is not checked, so values such as 29 can still be typed.
                                if (Integer.parseInt(text) == 2 && getLength() > 1
                                        && Character.isDigit(getText(1, 1).charAt(0))
                                        && Integer.parseInt(getText(1, 1)) > 3)
                                {//max of 23
                                    text = "0";
                                }
                                // Runs after the check above, so 3 to 9 become 0 while a 2 that
                                // passed stays. Typing 2 over 15 gives 05, and typing 2 over 13
                                // gives 23.
                                if (Integer.parseInt(text) > 2)
                                {//max of 23
                                    text = "0";
                                }
                            }else
                            {
                                return;
                            }
                            break;
                        }
                        // A colon is written back in place; a digit rewrites the colon and lands
                        // at offset 3, capped at 5. So typing 3 at offset 2 of 14:05 gives 14:35,
                        // and typing 8 gives 14:05.
                        case 2:
                        {
                            if( text.equals(":"))
                            {
                                 try
                                  {
                                      remove(offset, 1);
                                  }
                                  catch (BadLocationException ble)
                                  {}
                                  super.insertString(offset, text, attrib);
                            }
                            else if (Character.isDigit(text.charAt(0)))
                            {
                                try
                                {
                                    remove(offset, 1);
                                }
                                catch (BadLocationException ble)
                                {}
                                super.insertString(offset, ":", attrib);
                                try
                                {
                                    remove(offset+1, 1);
                                }
                                catch (BadLocationException ble)
                                {}

                                if (Character.isDigit(text.charAt(0)))
                                {
                                    if (Integer.parseInt(text) > 5)
                                    {//max of 59 
                                        text = "0";
                                    }
                                    super.insertString(offset+1, text, attrib);
                                } 
                            }
                            return;
                        }                           
                        default:
                        {
                            throw new BadLocationException(
                                "Limit of " + characterLimit + " characters.",
                                offset );
                        }
                    }
                    // Reached from offsets 0, 1 and 4; overwrites the digit at its offset. A
                    // non-digit at 1 or 4 passes the switch and is ignored here.
                    if (Character.isDigit(text.charAt(0)))
                    {
                        try
                        {
                            remove(offset, 1);
                        }
                        catch (BadLocationException ble)
                        {}
                        super.insertString(offset, text, attrib);
                    }

                }
                else
                {// text.length() > 1
                    // Per-character split, as in the other documents.
                    for (int i = offset; i < offset + text.length(); i++)
                    {
                        this.insertString(
                            i,
                            String.valueOf(text.charAt(i - offset)),
                            attrib);
                    }
                }
            }
            catch (BadLocationException be)
            {}
        }/* insertString */

    }/* TwentyFourHourDocument */

    /**
     * This document class will not allow keyboard input that would alter the
     * number and handles time with hours only (hh)
     */
    public static class TwentyFourHoursNoMins extends PlainDocument
    {

        /**
         * The serial version UUID. You can use the serialver tool that comes with
         * the JDK to generate this number
         */
        private static final long serialVersionUID = 6338961998095308291L;
        /**
         * Used only in the exception messages; the text is just the two hour digits.
         */
        private int characterLimit = 2;
        /**
         * Set by an offset-0 insert whose digit, after the 23 check, is 0 to 2. It is read at
         * offset 1 to decide whether the hour would pass 23, and it starts at 0.
         */
        private int firstDigit = 0;

        public TwentyFourHoursNoMins()
        {
            super();
            characterLimit = 2;
        }

        /**
         * Keeps two 24-hour digits. Offset 0 takes 0 to 2, and a 2 becomes 0 when the existing
         * second digit is above 3. Offset 1 takes any digit, but resets the first digit to 0 when
         * the remembered first digit is 2 and the new digit is above 3. Anything at offset 2 or
         * later is dropped.
         */
        public void insertString(
                int offset,
                String text,
                AttributeSet attrib)
        {
            try
            {
                if (text.length() == 1)
                {
                    switch (offset)
                    {
                        case 1:                        
                        {
                            break;
                        }                        
                        case 0:
                        {
                            if (Character.isDigit(text.charAt(0)))
                            {
                                if (Integer.parseInt(text) == 2 && getLength() > 1
                                        && Character.isDigit(getText(1, 1).charAt(0))
                                        && Integer.parseInt(getText(1, 1)) > 3)
                                {//max of 23
                                    text = "0";
                                }
                                if (Integer.parseInt(text) > 2)
                                {//max of 23
                                    text = "0";
                                }else
                                {
                                    firstDigit = Integer.parseInt(text);
                                }
                            }else
                            {
                                return;
                            }
                            break;
                        }                           
                        default:
                        {
                            throw new BadLocationException(
                                "Limit of " + characterLimit + " characters.",
                                offset );
                        }
                    }
                    if (Character.isDigit(text.charAt(0)))
                    {
                        // Uses the remembered first digit instead of reading the document. So
                        // typing 2 then 5 gives 05, while 1 then 9 gives 19.
                        if (firstDigit > 1)
                        {//max of 23
                            if (Integer.parseInt(text) > 3)
                            {//max of 23
                                super.remove(0, 1);
                                super.insertString(0, "0", attrib);
                            }
                        }
                        try
                        {
                            remove(offset, 1);
                        }
                        catch (BadLocationException ble)
                        {}
                        super.insertString(offset, text, attrib);
                    }

                }
                else
                {// text.length() > 1
                    for (int i = offset; i < offset + text.length(); i++)
                    {
                        this.insertString(
                            i,
                            String.valueOf(text.charAt(i - offset)),
                            attrib);
                    }
                }
            }
            catch (BadLocationException be)
            {}
        }/* insertString */

    }/* TwentyFourHoursNoMins */

    /**
     * Chooses the document, width and initial text from the format and the minutes flag, for a
     * string in the hh:mm: form followed by AM or PM, as TimeSpinField builds it. A format other
     * than the two constants matches neither branch, leaving an empty field with the default
     * document.
     */
    public TimeTextField(String text, int timeFormat, boolean bShowMinutes)
    {
        if (timeFormat == TimeSpinField.AMPM_TIME)
        {
            if (bShowMinutes)
            {
                // The document is set before the text so that setText runs through the document's
                // filtering.
                setDocument(new TimeDocument());
                setColumns(8);
                setText(text);
            }            
            else
            {
                setDocument(new AMPMNoMins());
                setColumns(5);
                // Needs at least eight characters; 09:30:AM becomes 09:AM, which AMPMNoMins loads
                // as 09 AM.
                setText(text.substring(0, 2) + text.substring(5, 8));
            }
        }

        if (timeFormat == TimeSpinField.MILITARY_TIME)
        {
            if (bShowMinutes)
            {
                setDocument(new TwentyFourHourDocument());
                setColumns(5);
                setText(text);
            }
            else
            {
                setDocument(new TwentyFourHoursNoMins());
                setColumns(2);
                // Only the two hour digits are kept; for example, 14:05: gives 14.
                setText(text.substring(0, 2));
            }
        }
    }/* TimeTextField */

    public TimeTextField(String text)
    {
        // The given text is passed through IntegerDocument, so only digits at offsets 0 to 3
        // survive.
        super(new IntegerDocument(), text, 4);
    }/* TimeTextField */

    /**
     * Method getAMPM.
     * @return String
     */
    public String getAMPM()
    {
        // Takes the last two characters whatever the document holds; with fewer than two
        // characters substring throws. In the AM/PM layouts these are AM or PM.
        String s = getText();
        return s.substring(s.length() - 2, s.length());
    }

    /**
     * Method setAMPM.
     * @param newSetting String
     */
    public void setAMPM(String newSetting)
    {
        // Any value other than exactly AM or PM is ignored; case matters here, unlike in swapAMPM.
        if (newSetting.equals(AM_STRING) || newSetting.equals(PM_STRING))
        {

            String curText = getText();
            // The rebuilt string goes back through the document, which drops the space and
            // rewrites the suffix from the letter. So 09:30 AM with PM becomes 09:30 PM.
            setText(
                curText.substring(0, curText.length() - 2) + newSetting);
        }
    }

    /**
     * Method getHours.
     * @return String
     */
    public String getHours()
    {
        // Fixed positions 0 and 1; text shorter than two characters makes substring throw.
        return getText().substring(0, 2);
    }

    /**
     * Method getMinutes.
     * @return String
     */
    public String getMinutes()
    {
        // Positions 3 and 4, the minute digits in the hh:mm layouts; text shorter than five
        // characters makes substring throw.
        return getText().substring(3, 5);
    }

    public void swapAMPM()
    {
        String curText = getText();
        // An ending of AM in any case becomes PM, and every other ending becomes AM. Like setAMPM,
        // the whole text is set again through the document.
        if (curText
            .substring(curText.length() - 2, curText.length())
            .equalsIgnoreCase(AM_STRING))
        {
            setText(
                curText.substring(0, curText.length() - 2) + PM_STRING);
        }
        else
        {

            setText(
                curText.substring(0, curText.length() - 2) + AM_STRING);
        }
    }/*swapAMPM*/    

}/* TimeTextField */
