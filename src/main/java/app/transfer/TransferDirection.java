/*
 * The two directions a transfer can take: import or export.
 */
package app.transfer;

public enum TransferDirection {
  IMPORT, EXPORT;
}
