/*
 * Abstraction for any source of zip input, paired with a text description of where the data comes
 * from, so loaders can read a zip without knowing whether it is a file, URL or stream.
 */
package com.pelsavia.database.tools.Dataloader;

import com.pelsavia.database.tools.DatabaseToolException;

import java.util.zip.ZipInputStream;

public interface ZipInputStreamProvider {

    /**
     * Implementations in this package build a new ZipInputStream on each call.
     */
    ZipInputStream getInputStream() throws DatabaseToolException;
    
    String location() throws DatabaseToolException;
}
