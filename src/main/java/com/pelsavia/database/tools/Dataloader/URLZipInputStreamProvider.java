/*
 * Provides a zip input stream read from a URL, set directly or built from a file path string; each
 * getInputStream call opens a new connection, and location reports the URL text.
 */
package com.pelsavia.database.tools.Dataloader;

import com.pelsavia.database.tools.DatabaseToolException;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.zip.ZipInputStream;

public class URLZipInputStreamProvider implements ZipInputStreamProvider {

    private URL m_url;

    public URLZipInputStreamProvider() {
    }

    public URLZipInputStreamProvider(URL newUrl) {
        m_url = newUrl;
    }

    public URLZipInputStreamProvider(String url) throws DatabaseToolException {
        try {
            // The string is taken as a file path, not URL text, so "data/x.zip" becomes an
            // absolute file: URL resolved against the working directory.
            m_url = new File(url).toURI().toURL();
        } catch (MalformedURLException e) {
            throw new DatabaseToolException("Unable to to create zip stream from url malformed url " + url, e);
        }
    }

    @Override
    public ZipInputStream getInputStream() throws DatabaseToolException {
        try {
            // Thrown inside the try so it reaches the caller directly; only IOException from
            // openStream is rewrapped.
            if (m_url == null) {
                throw new DatabaseToolException("No zip file available");
            }
            return new ZipInputStream(m_url.openStream());
        } catch (IOException e) {
            throw new DatabaseToolException("Unable to open zip file for URL " + m_url, e);
        }
    }

    public final URL getUrl() {
        return m_url;
    }

    public final void setUrl(URL url) {
        m_url = url;
    }

    public final void setUrl(String url) throws DatabaseToolException {
        try {
            m_url = new File(url).toURI().toURL();
        } catch (MalformedURLException e) {
            throw new DatabaseToolException("Unable to to create zip stream from url malformed url " + url, e);
        }
    }

    @Override
    public String location() {
        return m_url.toString();
    }

}
