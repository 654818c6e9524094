package com.pelsavia.database.tools.common;

/**
 * Interface to a receiver of callback messages from the data load process
 * that provide information about progress to the user.
 */
public interface ProgressCallback
{
  /**
   * The callback method where progress is issued to the UI.
   *
   * @param progress                  The overall progress of the data
   *                                  load.
   *
   * @param callbackType              The <code>ProgressCallbackType</code>,
   *                                  which provides information about the
   *                                  nature of the progress notification.
   *
   * @param message                   A plain-text identifier that describes
   *                                  what the current process is.
   *
   * @param currentProcessTableName   The name of the table that is
   *                                  currently being processed.
   */
  void updateProgress(int progress,
                      ProgressCallbackType callbackType,
                      String message,
                      String currentProcessTableName);
}
