package app.util;

/** How an integer value is encoded. */
public enum IntegerEncoding {
  /**
   * Reordering the constants changes their ordinal() values.
   */
  DEFAULT,
  SIGNED,
  FIXED;

  private IntegerEncoding() {
  }

}
