package com.pelsavia.integration.client.xml.sync.read;

/**
 * Constants are declared in a fixed order, so adding new ones at the end keeps existing ordinals
 * unchanged.
 */
public enum ProjectBudgetScope
{
  Project,
  TopLevel,
  Lowest
};
