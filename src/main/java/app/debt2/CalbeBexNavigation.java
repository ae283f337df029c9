package app.debt2;

/**
 * A navigation the debt form screen asks for.
 */
public interface CalbeBexNavigation {
}
