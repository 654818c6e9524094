package com.pelsavia.database.tools.common;

/**
 * An enumeration that is used to contain messages for the function
 * executing behind the progress callback.
 */
public enum ProgressCallbackType
{
  /**
   * Listeners may switch on these constants, so renaming or removing one breaks them.
   */
  STARTING_PROCESS,
  COMPLETE_PROCESS_SUCCESS,
  COMPLETE_PROCESS_FAILURE,
  GENERIC_FAILURE,
  METADATA_SETUP,
  CLEARING_TABLE,
  LOADING_TABLE,
  LOAD_TABLE_START,
  LOAD_TABLE_COMPLETE,
  EXECUTING_DDL
}
