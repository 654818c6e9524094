/*
 * Reads its input stream line by line to the end as a Runnable, so it can run on its own thread.
 * When an output stream was given, each line is written there followed by the platform line
 * separator; otherwise lines are read and dropped. An IOException ends reading without a report,
 * and both readers are closed in every case.
 */
package com.pelsavia.common.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class CommandLineStreamReader implements Runnable
{
    protected InputStream  input;
    protected OutputStream output;
    public CommandLineStreamReader(InputStream input, OutputStream output) 
    {
        this.input  = input;
        this.output = output;
    }
    
    /**
     * Leaves output null, so run only consumes the input.
     */
    public CommandLineStreamReader(InputStream input) 
    {
        this.input  = input;
    }
    
    public void run()
    {
        BufferedWriter writer = null;
        BufferedReader reader = null;
        
        try
        {
            reader = new BufferedReader(new InputStreamReader(input));
            if ( output != null )
            {
                writer = new BufferedWriter(new OutputStreamWriter(output));
            }

            String line = null;
            
            // drain the input, copying each line to the output when there is one
            while ( (line = reader.readLine()) != null )
            {
                if (writer != null)
                {
                    writer.write( line, 0 , line.length());
                    writer.newLine();
                    // Flushing after each line makes copied text show up at once instead of when
                    // the buffer fills.
                    writer.flush();
                }
            }
        }
        catch(IOException e)
        {
        }
        finally
        {
            IOCloserUtils.close(writer);
            IOCloserUtils.close(reader);
        }
    }
}
