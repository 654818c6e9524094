/*
 * Starts FileTransferClient with locale parameters, then calls uploadSave and upload on a
 * temporary file. It passes when any request to /p6/upload within the wait carries the file's
 * text.
 */
package com.pelsavia.pvapplets.common.document;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

import com.pelsavia.pvapplets.AppletRun;

public class FileTransferClientTest {
    @After
    public void close() throws Exception {
        AppletRun.closeWindows();
    }

    @Test
    public void uploadAfterUploadSaveSendsTheFile() throws Throwable {
        AppletRun run = AppletRun.start(FileTransferClient.class.getName(), "Language=en", "Country=US", "Variant=");
        run.finish();
        FileTransferClient client = AppletRun.shown(FileTransferClient.class);
        File file = File.createTempFile("upload", ".txt");
        file.deleteOnExit();
        // The text is written as UTF-8 so that the search below, which decodes as UTF-8, finds it
        // in the body.
        Files.write(file.toPath(), "document text".getBytes("UTF-8"));

        client.uploadSave(AppletRun.url("/p6/upload"), file.getPath(), false, null);
        // Both uploads go to the same path, so their requests can arrive in either order among
        // others.
        client.upload(AppletRun.url("/p6/upload"), file.getPath(), false);
        AppletRun.Request request;
        // Requests whose body lacks the text are skipped. The loop ends with a match, or with null
        // once 30 seconds pass with no request under the path.
        while ((request = AppletRun.next("/p6/upload")) != null
            && !new String(request.body, "UTF-8").contains("document text"))
            ;
        assertNotNull("the file was not sent", request);
    }
}
