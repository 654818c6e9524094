package com.pelsavia.admintool;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.BootstrapHome;
import com.pelsavia.common.util.IOCloserUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

/** A task which creates the BootstrapHome directory, if necessary, and
 *  writes the BREBootStrap.xml file.
 */
class BootstrapWriter
    implements Runnable
{
    private ResourceBundle bundle;
    private SetupInfoFrame frame;
    private boolean verbose;

    public BootstrapWriter(SetupInfoFrame    frame, 
                           ResourceBundle    bundle,
                           boolean           verbose)
    {
        this.frame = frame;
        this.bundle = bundle;
        this.verbose = verbose;
    }

    public void run() 
    {
        // success starts true and either catch clears it.
        boolean success = true;
        try
        {
            writeBootstrapFile();
        } // end try
        catch(PhoenixException e)
        {
            JOptionPane.showMessageDialog(
                frame, e.getMessage(), 
                bundle.getString("APP_TITLE"), 
                JOptionPane.ERROR_MESSAGE);
            // After a PhoenixException the user has already seen the error dialog, and finishWrite
            // is told the write failed.
            success = false;
        } // end catch
        catch(Exception e)
        {
            if(verbose)
            {
                e.printStackTrace();
            } // end if

            success = false;
        } // end catch

        // The progress bar reaches 100 whether or not the write succeeded.
        frame.applyAdvancedOption(100);
        frame.finishSetup(success);
    }

    /** Take the result of the Frame write and dump it to a file in
     *  the BootstrapHome.
     */
    private void writeBootstrapFile()
        throws PhoenixException
    {
        String filename = null;
        String bootstrapXml = frame.buildBootstrapFile("");

            String boot = BootstrapHome.get();
            // Avoids a doubled separator when the home path already ends with one.
            if (boot.endsWith(File.separator))
            {
                filename = boot + "BREBootStrap.xml";
            }
            else
            {
                filename = boot +
                    File.separator + "BREBootStrap.xml";
            }

        FileWriter writer = null;
        try
        {
                File f;
            f = (new File(boot));
                if (!f.exists())
                {
                    // The return value of mkdirs is ignored. If the directory could not be made,
                    // the FileWriter below fails with an IOException.
                    f.mkdirs();
                }

            writer = new FileWriter(filename);
            writer.write(bootstrapXml);
        } // end try
        catch(SecurityException e)
        {
            e.printStackTrace();
            throw new PhoenixException("Error creating Primavera home", e);
        } // end catch
        catch(IOException e)
        {
            e.printStackTrace();
            throw new PhoenixException("Error creating bootstrap file", e);
        } // end catch
        finally
        {
            // Closing in finally releases the file on every path. The writer may still be null
            // here.
            IOCloserUtils.close(writer);
        } // end finally
    }
}
