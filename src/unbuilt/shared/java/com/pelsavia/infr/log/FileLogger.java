package com.pelsavia.infr.log;

import com.pelsavia.common.util.IOCloserUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;

/**
 * Allows writing to a file within the standard log directory.
 */
public class FileLogger extends QueuedLogger
{

    /**
     * A BufferedWriter enables us to write a full string to file rather than
     * just characters.
     */
    private BufferedWriter writer;

    /**
     * A name of the file that this logger will write data to.
     */
    private String fileName;

    /**
     * Creates a FileLogger bound to a file.
     */
    public FileLogger(String file)
    {
        this.writer = null;
        this.fileName = "";
        // A blank name opens no file, and later writes then fail on a null writer.
        setFileName(file);
    }

    public void setFileName(String name)
    {
        this.fileName = name;
        if (this.writer != null)
        {
            close();
        }
        if (this.fileName.length() != 0)
        {
            String filePath = getFilePath();
            try
            {
                // Opens with append false, so each call truncates any file of that name.
                this.writer = new BufferedWriter(
                        new FileWriter(filePath, false));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the log file complete file path
     * 
     * @return
     */
    private String getFilePath()
    {
        return getLogDir() + File.separator + fileName;
    }

    /**
     * Writes the message of each event, then flushes.
     */
    protected void writeEvents(Iterator<BaseLogEvent> it)
    {
        BaseLogEvent event = null;
        while (it.hasNext())
        {
            event = (BaseLogEvent) it.next();
            try
            {
                // Only the message is written, with no timestamp, source or line separator.
                writer.write(event.getMessage());
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        try
        {
            writer.flush();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    protected void close()
    {
        IOCloserUtils.close(writer);
    }

}
