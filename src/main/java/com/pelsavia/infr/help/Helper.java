/*
 * Splits one character stream into two outputs by tracking whether the reader is outside any
 * marked section, inside a p3e section or inside a tp section. processText reads one character at
 * a time, and each '<' hands the reader to a new Tag. The tag's type either switches the state or
 * the tag is written back out through getTag. Text and ordinary tags outside a section go to both
 * writers, while those inside a section go only to that section's writer, and marker tags are
 * never written. Helper neither flushes nor closes its streams; its callers do that after
 * processText returns.
 */
package com.pelsavia.infr.help;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

class Helper
{
    /*=======================================================================
    ** Constructors
    **=====================================================================*/
    public Helper(Reader in, Writer tp_out, Writer p3e_out, boolean verb)
    {
        in_ = in;
        tpOut_ = tp_out;
        p3eOut_ = p3e_out;
        // Every input starts outside a section. state_ is only ever set to the three HelpDistiller
        // constants, so the default branches below never fire.
        state_ = (HelpDistiller.OUTSIDE_ELEM);
        verbose_ = verb;
    }

    /*=======================================================================
    ** Methods
    **=====================================================================*/
    public void processText()
        throws HelpDistillerException
    {
        try
        {
            int i;
            while((i = in_.read()) != -1)
            {
                // read returns -1 or a value from 0 to 65535, so after the end check the cast
                // keeps the full char.
                char c = (char) i;

                if(c == '<')
                {    
                    // The reader is positioned just past the '<', and whatever the Tag reads from
                    // it is not seen again by this loop.
                    Tag t = new Tag(in_);
                    switch(state_)
                    {
                    // For example, text x, a type 2 tag, text y, a type 4 tag and text z give tp
                    // output xyz and p3e output xz.
                    case HelpDistiller.OUTSIDE_ELEM:
                        // tag type 2 opens a tp section, 1 opens a p3e section
                        if(t.getType() == 2)
                        {
                            state_ = (HelpDistiller.INSIDE_TP_ELEM);
                            if(verbose_)
                                System.out.print("(tp:");
                        }
                        else if(t.getType() == 1)
                        {
                            if(verbose_)
                                System.out.print("(p3e:");
                            state_ = (HelpDistiller.INSIDE_P3E_ELEM);
                        }
                        else
                        {
                            // This branch also handles closing tags of type 3 or 4 found outside a
                            // section, writing them to both outputs as ordinary tags.
                            if(verbose_)
                                System.out.println(t.getTag());
                            writeString(tpOut_, t.getTag());
                            writeString(p3eOut_, t.getTag());
                        }
                        break;
                    case HelpDistiller.INSIDE_P3E_ELEM:
                        // tag type 3 closes a p3e section
                        if(t.getType() == 3)
                        {
                            if(verbose_)
                                System.out.print(")");
                            state_ = (HelpDistiller.OUTSIDE_ELEM);
                        }
                        else
                            writeString(p3eOut_, t.getTag());
                        break;
                    case HelpDistiller.INSIDE_TP_ELEM:
                        // tag type 4 closes a tp section
                        if(t.getType() == 4)
                        {
                            if(verbose_)
                                System.out.print(")");
                            state_ = (HelpDistiller.OUTSIDE_ELEM);
                        }
                        else
                            writeString(tpOut_, t.getTag());
                        break;
                    default:
                        throw new HelpDistillerException(
                            "unknown state: " + state_);
                    }
                }
                else
                {
                    if(verbose_)
                        System.out.print(c);
                    switch(state_)
                    {
                    case HelpDistiller.OUTSIDE_ELEM:
                        writeChar(tpOut_, c);
                        writeChar(p3eOut_, c);
                        break;
                    case HelpDistiller.INSIDE_P3E_ELEM:
                        writeChar(p3eOut_, c);
                        break;
                    case HelpDistiller.INSIDE_TP_ELEM:
                        writeChar(tpOut_, c);
                        break;
                    default:
                        throw new HelpDistillerException(
                            "unknown state: " + state_);
                    }
                }
            }
        }
        catch(IOException e)
        {
            throw new HelpDistillerException("io exception: " +
                e.toString(), e);
        }
    }

    /**
     * A null writer means that output was not requested, so writes to it are dropped.
     */
    private void writeString(Writer w, String s)
        throws IOException
    {
        if(w != null)
            w.write(s);
    }

    private void writeChar(Writer w, char ch)
        throws IOException
    {
        if(w != null)
            w.write(ch);
    }

    /*=======================================================================
    ** Ivars
    **=====================================================================*/
    private int state_;
    private final Reader in_;
    private final Writer tpOut_;
    private final Writer p3eOut_;
    private final boolean verbose_;
}
