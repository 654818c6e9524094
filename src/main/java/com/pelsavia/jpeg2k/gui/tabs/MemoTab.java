package com.pelsavia.jpeg2k.gui.tabs;

import com.pelsavia.jpeg2k.gui.MemoPanel;

import javax.swing.JButton;

/** A tab with two memo buttons; the first belongs to memoPanel. Their icons show whether the memos have text. */
public class MemoTab {
  /**
   * Not final and not set by the constructor, so it stays null until assigned.
   */
  public MemoPanel memoPanel;
  public final JButton memoButton, secondMemoButton;

  public MemoTab(JButton memoButton, JButton secondMemoButton) {
    this.memoButton = memoButton;
    this.secondMemoButton = secondMemoButton;
  }
}
