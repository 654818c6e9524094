/*
 * Batch version of the help splitter: main reads the -in, -tp and -p3e directories into static
 * fields, then distill runs every .htm file of the input directory through Helper. Each result is
 * written under the same file name in both output directories. main must set the directory fields
 * before distill runs, because distill reads them directly. Processing stops at the first file
 * that fails, and main then prints the message and exits with -1; a full run exits with 0.
 */
package com.pelsavia.infr.help;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

public class GroupHelpDistiller
{
    public static final int OUTSIDE_ELEM                = 0;
    public static final int INSIDE_P3E_ELEM             = 1;
    public static final int INSIDE_TP_ELEM              = 2;

    /*=======================================================================
    ** Methods
    **=====================================================================*/
    public static void main(String[] args)
    {
        int exi = -1;

        try
        {
            if(args.length == 0)
                throw new HelpDistillerException("no files specified");

            // Each flag takes the next argument as its directory, and arguments that do not start
            // with '-' are skipped without effect.
            for(int arg_count = 0; arg_count < args.length; ++arg_count)
            {
                String opt = args[arg_count];

                if(opt.equalsIgnoreCase("-in"))
                    inputDir = new File(args[++arg_count]);
                else if(opt.equalsIgnoreCase("-tp"))
                    tpDir = new File(args[++arg_count]);
                else if(opt.equalsIgnoreCase("-p3e"))
                    p3eDir = new File(args[++arg_count]);
                else if(opt.charAt(0) == '-')
                {
                    throw new HelpDistillerException("invalid option, " + opt +
                        ", options are -in <directory> -p3e <directory> or -tp <directory>");
                }
            }

            distill();

            exi = 0;
        }
        catch(HelpDistillerException e)
        {
            System.out.println("HelpDistiller error: " + e.getMessage());
        }

        System.exit(exi);
    }
    
    private static void distill()
    	throws HelpDistillerException
    {
    	// Only paths ending in exactly ".htm" are accepted, so ".html" and ".HTM" files are left
    	// out. listFiles returns null when inputDir is not a directory or cannot be listed; then
    	// nothing is processed and the run still ends with status 0.
    	File[] files = inputDir.listFiles(
    	        new FileFilter()
    	    	{
    	    		public boolean accept(File f)
    	    		{
    	    			String text = f.getPath();
    	    			return text != null && text.endsWith(".htm");
    	    		}
    	    	}
    	); 

    	if(files != null)
    	{
    		for(int i = 0; i < files.length; i++)
    		{
    			File file = files[i];
    			Reader in = null;
    			Writer tp_out = null;
    			Writer p3e_out = null;

    			try
    			{
    				in = new BufferedReader(new FileReader(file));
    				// A null p3eDir or tpDir makes the output name resolve against the working
    				// directory, as the File(File, String) constructor does with a null parent.
    				File p3eFile = new File(p3eDir, file.getName());
    				p3e_out = new BufferedWriter(new FileWriter(p3eFile));
    				File tpFile = new File(tpDir, file.getName());
    				tp_out = new BufferedWriter(new FileWriter(tpFile));
    				Helper helper = new Helper(in, tp_out, p3e_out, false);
    				helper.processText();
    			}
    			catch(IOException ioe)
    			{
    				// The IOException is not attached as the cause. If closing in the finally
    				// block also fails, that second exception replaces this one.
    				throw new HelpDistillerException("Failed processing " + file.getPath());
    			}
    			finally
    			{
    				// A close failure stops the batch with an error. Since tp_out is closed before
    				// p3e_out in the same try, an exception closing tp_out leaves p3e_out unclosed
    				// and possibly unflushed.
    				try
    				{
    					if(in != null)
    						in.close();

    					if(tp_out != null)
    						tp_out.close();

    					if(p3e_out != null)
    						p3e_out.close();
    				}
    				catch(IOException ioe)
    				{
    					throw new HelpDistillerException("Failed closing files for " + file.getPath(), ioe);
    				}
    			} 
    		}
    	}
    }
    
    /*=======================================================================
    ** Ivars
    **=====================================================================*/
    static File inputDir = null;
    static File tpDir = null;
    static File p3eDir = null;
}
