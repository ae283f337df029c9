/*
 * CategoriesEvent with no data, shared through a single static instance.
 */
package app.category.state;

public final class ScreenLoadEvent implements CategoriesEvent {
    public static final ScreenLoadEvent instance = new ScreenLoadEvent();
}
