package com.pelsavia.jpeg2k.constants;

/** Product edition the client runs as, by its code (for example "atP3e"). */
public class ProductEdition {
  /**
   * The code is kept exactly as given.
   */
  public final String code;

  public ProductEdition(String code) {
    this.code = code;
  }
}
