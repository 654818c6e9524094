/*
 * Abstraction for any destination that can hand out a ZipOutputStream, letting export code write
 * zip output without choosing the file itself.
 */
package com.pelsavia.database.tools.Dataloader;

import com.pelsavia.database.tools.DatabaseToolException;

import java.util.zip.ZipOutputStream;

public interface ZipOutputStreamProvider {

    ZipOutputStream getOutputStream() throws DatabaseToolException;

}
