/*
 * Runnable that writes the bootstrap XML built by SetupInfoFrame into the bootstrap home
 * directory, creating that directory when it is missing. Whether the write succeeds or fails, run
 * then moves the frame's progress to 100 and passes the outcome to finishSetup. A PhoenixException
 * message is shown in an error dialog, while other failures are only printed when showOutput is
 * set.
 */
package com.pelsavia.admintool;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.BootstrapHome;
import com.pelsavia.common.util.IOCloserUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

/**
 * Writes the bootstrap file built by the setup frame, then sets the
 * progress to its end and reports the result back to the frame.
 */

class ProgressTask implements Runnable
{
    private ResourceBundle bundle;
    private SetupInfoFrame frame;
    private boolean showOutput;

    /**
     * Constructor
     */
    public ProgressTask(SetupInfoFrame frame, ResourceBundle bundle, boolean showOutput)
    {
        this.frame = frame;
        this.bundle = bundle;
        this.showOutput = showOutput;
    }

    @Override
    public void run()
    {
        boolean bResult = true;
        
        try
        {
            writeBootstrapFile();
        }
        catch (PhoenixException pe)
        {
            JOptionPane.showMessageDialog(frame, pe.getMessage(),
                bundle.getString("APP_TITLE"), JOptionPane.ERROR_MESSAGE);
             bResult = false;
        }
        catch (Exception e)
        {
            if (showOutput)
                e.printStackTrace();
            bResult = false;
        }
        
        // Both calls run on every path, so the frame always leaves its progress state, even after
        // an error.
        frame.applyAdvancedOption(100);

        // Finished processing. update UI. 
        frame.finishSetup(bResult);
    }

    public void writeBootstrapFile()
        throws PhoenixException
    {
        String strTemp = "";  
        String strBSFile = frame.buildBootstrapFile(strTemp);
        
        String strPVHome = BootstrapHome.get(); 
        String strBootStrapFileName;
        // Avoids a doubled separator: a home of /opt/x or /opt/x/ both give
        // /opt/x/BREBootStrap.xml on a system using '/'.
        if (strPVHome.endsWith(File.separator))
            strBootStrapFileName = strPVHome + "BREBootStrap.xml"; 
        else
            strBootStrapFileName = strPVHome + File.separator + "BREBootStrap.xml";
        
        FileWriter fw = null;
        try
        {
            // create bootstrap home directory if doesn't exist
            File f = new File(strPVHome);

            if(!f.exists())
                f.mkdirs();

            // FileWriter replaces any existing file and encodes with the platform default charset.
            fw = new FileWriter( strBootStrapFileName );
            fw.write( strBSFile );
        }
        catch(SecurityException se)
        {
            se.printStackTrace();
            PhoenixException ex = 
                new PhoenixException("Error creating Primavera home", se);
            throw ex;
        }
        catch(IOException ioe)
        {
            ioe.printStackTrace();
            PhoenixException ex = 
                new PhoenixException("Error creating bootstrap file", ioe);
            throw ex;
        }
        finally
        {
            // Closing in finally releases the writer whether the write succeeded or threw.
            IOCloserUtils.close(fw);
        }
    }
}
