package com.pelsavia.jpeg2k.gui.model;

import com.pelsavia.jpeg2k.controls.table.ServiceLocator;
import com.pelsavia.pr.common.datarec.DrTaskMemo;

/** The memo a MemoPanel edits, and whether the editing may be cancelled. */
public class TaskMemoHolder {
  public DrTaskMemo m_memo;
  public boolean cancelable;

  public TaskMemoHolder(DrTaskMemo memo, boolean cancelable) {
    m_memo = memo;
    this.cancelable = cancelable;
  }

  /** Takes the edited text into the memo and saves it on the server. */
  public void storeMemo(String text) {
    // With no memo, a new one is created and kept, so the text is still saved and later calls
    // reuse it.
    if (m_memo == null) m_memo = new DrTaskMemo();
    m_memo.setMemoDesc(text);
    ServiceLocator.getService().setTaskMemo(m_memo);
  }
}
