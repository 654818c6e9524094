package com.pelsavia.database.tools.Dataloader.input;

import com.pelsavia.database.tools.DatabaseToolException;
import com.pelsavia.database.tools.Dataloader.InputStreamZipFileInputStreamProvider;
import com.pelsavia.database.tools.Dataloader.URLZipInputStreamProvider;
import com.pelsavia.database.tools.Dataloader.ZipInputStreamProvider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/*
 *
 * This class is responsible for inputting data from a zip file.
 * Lazy load of table data.
 *
 */
public class ZipInputter
{



    private ZipInputStreamProvider m_inputProvider;

    private ArrayList<String> tableList=new ArrayList<String>();


    public ZipInputter(){
    }


    /*
	 * Utilitarian constructors.
	 */
    public ZipInputter(String filename) throws DatabaseToolException{
        // The string is handed to the URL provider, so it must be a URL, not a plain file path.
        m_inputProvider = new URLZipInputStreamProvider(filename);//filename should be a URL
    }

    public ZipInputter(URL newUrl) throws DatabaseToolException{
        m_inputProvider = new URLZipInputStreamProvider(newUrl);
    }


    public ZipInputter(InputStream input) throws DatabaseToolException{
        m_inputProvider = new InputStreamZipFileInputStreamProvider(input);
    }

    public void open() throws DatabaseToolException{
        if (m_inputProvider==null) throw new DatabaseToolException("No input provider specified");

        //first pass, build up list of tables available from the zip.
        try{
            //first pass, build table listing
            ZipInputStream zipin=m_inputProvider.getInputStream();
            ZipEntry entry;

            // Clearing keeps a second call to open() from listing every table twice.
            tableList.clear(); //just in case

            while ((entry = zipin.getNextEntry()) != null) {
                // Same first-dot rule as ZipInputEntry.isTable; an entry name without a dot (a
                // folder, for one) is no table.
                int dot = entry.getName().indexOf(".");
                if (dot >= 0 && entry.getName().substring(dot, entry.getName().length()).compareToIgnoreCase(".XML")==0)
                    tableList.add(entry.getName().substring(0, entry.getName().length()-4).toUpperCase());//strip the .xml extension
            }


        } catch (IOException e) {
            throw new DatabaseToolException(e.getMessage(), e);
        }

    }


    /*
	 * @param name - case insensitive name of entry in zip
	 * @throws DatabaseToolException
      */
    public ZipInputEntry getEntry(String name) throws DatabaseToolException{


        if (m_inputProvider==null) throw new DatabaseToolException("No zip input available");
        try{
            // A stream is fetched on every call and scanned from the first entry, so each lookup
            // rereads the zip up to the match.
            ZipInputStream zipin=m_inputProvider.getInputStream();
            ZipEntry entry;
            while ((entry = zipin.getNextEntry()) != null) {
                if (name.compareToIgnoreCase(entry.getName())==0) {
                    break;
                }

                // Cleared on each miss so that running off the end leaves entry null and the
                // caller gets null rather than the last entry seen.
                entry = null;
            }
            if( null == entry )
            {
                return null;
            }
            else {
                ZipInputEntry zie = new ZipInputEntry();
                zie.setZipEntry(entry);
                // The reader wraps the zip stream positioned at the matched entry, so it reads
                // only that entry's bytes, decoded as UTF-8.
                zie.setReader(new BufferedReader(new InputStreamReader(zipin,  "UTF-8")));
                return zie;
            }

        }catch(IOException e){
            throw new DatabaseToolException(e.getMessage());
        }

    }


    /*
     * @returns a list of eligible tables in the zip input .
     */
    public ArrayList<String> getTableList(){
        // Empty until open() has run; the live list is returned, not a copy.
        return tableList;
    }




    /*
 * @param inputProvider - defines the input stream provider
 */
    protected final void setInputProvider(ZipInputStreamProvider inputProvider)
    {
        m_inputProvider = inputProvider;
    }



}
