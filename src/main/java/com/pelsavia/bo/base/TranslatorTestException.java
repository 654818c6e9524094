package com.pelsavia.bo.base;

/**
 * Checked exception used only by tests.
 */
class TranslatorTestException extends Exception
{
   /**
    * Serial version id for serialization.
    */
  private static final long serialVersionUID = 8863666764278600111L;
}
