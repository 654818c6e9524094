/*
 * Callback that receives a map of string keys to object values.
 */
package com.pelsavia.pvapplets.activities;

import java.util.Map;

public interface NotebookListener
{
    void notebookChanged(Map<String, Object> colValMap);
}
