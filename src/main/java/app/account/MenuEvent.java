package app.account;

/**
 * An event of the account menu.
 */
public interface MenuEvent {
}
