/*
 * Single-file version of the help splitter: main walks the arguments, opening a reader for a plain
 * argument and buffered writers for the names after -tp and -p3e, then hands them to one Helper.
 * processText on that Helper copies the input into the two outputs. A stream that is never opened
 * is passed as null, and Helper skips writes to a null writer, so leaving out -tp or -p3e simply
 * drops that output. All streams are closed in finally whether or not processing succeeded, and
 * the exit status is 0 only when both processing and closing succeed.
 */
package com.pelsavia.infr.help;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

public class HelpDistiller
{
    /*=======================================================================
    ** Methods
    **=====================================================================*/
    public static void main(String[] args)
    {
        int exi = -1;

        Reader in_file = null;
        Writer tp_file = null;
        Writer p3e_file = null;
        boolean verbose = false;

        try
        {
            if(args.length == 0)
                throw new HelpDistillerException("no files specified");

            for(int arg_count = 0; arg_count < args.length; ++arg_count)
            {
                String opt = args[arg_count];

                // Options are handled in order, so -v only echoes the opening of output files
                // named after it on the command line.
                if(opt.equalsIgnoreCase("-v"))
                    verbose = true;
                else if(opt.equalsIgnoreCase("-tp"))
                {
                    try
                    {
                        if(verbose)
                            System.out.println("opening file " + args[1+arg_count]);
                        // The index is incremented before FileWriter runs, so if opening fails the
                        // message built in the catch names the file rather than the flag.
                        tp_file = new BufferedWriter(
                            new FileWriter(args[++arg_count]));
                    }
                    catch(IOException e)
                    {
                        throw new HelpDistillerException(
                            "io exception opening " + args[arg_count] + " for writing " +
                            "(tp)", e);
                    }
                }
                else if(opt.equalsIgnoreCase("-p3e"))
                {
                    try
                    {
                        if(verbose)
                            System.out.println("opening file " + args[1+arg_count]);
                        p3e_file = new BufferedWriter(
                            new FileWriter(args[++arg_count]));
                    }
                    catch(IOException e)
                    {
                        throw new HelpDistillerException(
                            "io exception opening " + args[arg_count] + " for writing " +
                            "(p3e)", e);
                    }
                }
                else if(opt.charAt(0) == '-')
                {
                    throw new HelpDistillerException("invalid option, " + opt +
                        ", options are -p3e <filename>, -tp <filename>, and" +
                        " -v for verbose");
                }
                else
                {
                    try
                    {
                        // When several plain arguments are given, each one replaces in_file, and
                        // the last one is the input that gets read.
                        in_file = new BufferedReader(new FileReader(opt));
                    }
                    catch(FileNotFoundException e)
                    {
                        throw new HelpDistillerException("couldn't find file " +
                            opt + " for reading", e);
                    }
                }
            }

            Helper helper = new Helper(in_file, tp_file, p3e_file, verbose);
            helper.processText();

            exi = 0;
        }
        catch(HelpDistillerException e)
        {
            System.out.println("HelpDistiller error: " + e.getMessage());
        }
        finally
        {
            // Closing the writers flushes what is still buffered, so the tail of each output
            // reaches its file only here. A close failure overrides a successful run and forces
            // exit status -1.
            try
            {
                if(in_file != null)
                    in_file.close();
                if(tp_file != null)
                    tp_file.close();
                if(p3e_file != null)
                    p3e_file.close();
            }
            catch(IOException e)
            {
                System.out.println("HelpDistiller error: io exception closing files: " +
                    e.getMessage());
                exi = -1;
            }
        }

        System.exit(exi);
    }

    /*=======================================================================
    ** Ivars
    **=====================================================================*/
    public static final int OUTSIDE_ELEM                = 0;
    /**
     * Helper switches on these values as case labels, so they must stay distinct compile-time
     * constants.
     */
    public static final int INSIDE_P3E_ELEM             = 1;
    public static final int INSIDE_TP_ELEM              = 2;
}
