package com.pelsavia.pvapplets.staffinganalysis.chart;

import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.to.allocation.AllocationDataTO;

import java.io.BufferedOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Loads the AllocationDataTO from the URL of the servlet.
 *
 */
public class StaffingAnalysisChartURLDataLoader
        implements Serializable
{
    private static final long serialVersionUID = -258039357147132361L;

    /**
     * Send properties up to server and get back all of the data needed for the table
     */
    @SuppressWarnings("resource")
    public AllocationDataTO getAllocationDataTO(String dataURL, Map<String,String> preferences)
    {
        // This returns null on any failure. The exception is only printed.
        AllocationDataTO dataTO = null;
        
        ObjectOutputStream parameterValues = null;
        
        try
        {                      
            // Send the properties up to the server and get back the data as a gzipped serialized object.  
            URL url = new URL(dataURL);                        
            URLConnection conn = url.openConnection();

            // Build the parameters and write to stream        
            if (preferences != null)
            {                                      
                conn.setDoOutput(true);
                conn.setDoInput(true);
                conn.setAllowUserInteraction(false);
                conn.setUseCaches(false);            

                conn.setRequestProperty("Content-Type", "application/x-java-serialized-object");

                // The body is a Java-serialized Map, matching the Content-Type header.
                parameterValues = new ObjectOutputStream(new BufferedOutputStream(conn.getOutputStream()));
                parameterValues.writeObject(preferences);
                
                // Flushing sends the buffered body before the response is requested.
                parameterValues.flush();
            }
                                
            // The response must be gzip-compressed. Otherwise reading fails and null is returned.
            ObjectInputStream ois = new ObjectInputStream(new GZIPInputStream(conn.getInputStream()));
            dataTO = (AllocationDataTO) ois.readObject();
            ois.close();            
        }
        catch (Exception e)
        {
            e.printStackTrace();                     
        }    
        finally
        {
            IOCloserUtils.close(parameterValues);
        }

        return dataTO;
    }
    
  
}
