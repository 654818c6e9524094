package com.pelsavia.jpeg2k.controls;

import javax.swing.Icon;

/** Gives the icon of a table row, by model row. */
public interface IconProvider {
  Icon getIcon(int modelRow);
}
