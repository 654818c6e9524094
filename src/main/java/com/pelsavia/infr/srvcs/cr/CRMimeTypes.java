/*
 * Maps file extensions to default MIME types. The mapping is loaded once from a classpath
 * properties file when the class initializes and is shared through getInstance. getDefaultMimeType
 * takes the text from the last dot, lowercases it and looks it up, falling back to
 * application/octet-stream.
 */
package com.pelsavia.infr.srvcs.cr;

import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.BufferedInputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * Contains default mime types used to go with content files (auto mime type derivation).
 */
public final class CRMimeTypes  {
    private static CRMimeTypes instance = new CRMimeTypes();

    /**
     * Keys carry the leading dot and must be lowercase to match, because lookups lowercase the
     * extension before searching.
     */
    private Map<String, String> mimeTypes = new HashMap<String,String>();

    private CRMimeTypes() {
        BufferedInputStream str = null;
        try
        {
            str = new BufferedInputStream(CRMimeTypes.class.getResourceAsStream("/com/pelsavia/infr/admin/configs/mimetype.properties"));
            Properties mimeProps = new Properties();
            mimeProps.load(str);
            for (Iterator iterator = mimeProps.keySet().iterator(); iterator.hasNext();) {
                String s = (String) iterator.next();
                mimeTypes.put(s, mimeProps.getProperty(s));
            }
        }
        catch (Exception e)
        {
            // A failed load copies no entries, so after any exception here, including a missing
            // resource, the map holds only the .txt entry.
            LogMgrRegistry.getLogger2(CRMimeTypes.class)
                    .error("Failed loading mime types file: /com/pelsavia/infr/admin/configs/mimetype.properties", e);
            // At the very least include the following mime types
            mimeTypes.put(".txt", "text/plain");
        }
        finally
        {
        	// Runs on success and on failure, so the resource stream is closed either way.
        	IOCloserUtils.close(str);
        }
    }

    public static CRMimeTypes getInstance() {
        return instance;
    }

    public String getDefaultMimeType(String fileName) {
        String result = "application/octet-stream";
        // "Report.PDF" looks up ".pdf", and "a.tar.gz" looks up only ".gz"; a name with no dot,
        // such as "README", keeps the octet-stream default. fileName must be non-null.
        int lastDotPos = fileName.lastIndexOf('.');
        if (lastDotPos >= 0) {
            String ext = fileName.substring(lastDotPos).toLowerCase();
            String mimeType = mimeTypes.get(ext);
            if (mimeType != null) {
                result = mimeType;
            }
        }
        return result;
    }
    public String [] getMimeTypes() {
        // Returns the mapped values, so a type shared by several extensions appears more than
        // once; the order follows the HashMap.
        return mimeTypes.values().toArray(new String[mimeTypes.size()]);
    }

}
