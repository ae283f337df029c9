/*
 * Lists four authorization outcomes; ordinals follow declaration order, with Authorized at 0.
 */
package authorization;

public enum AuthorizationStatus {
    Authorized,
    Unauthorized,
    UpgradeRequired,
    AccountConflict
}
