/*
 * Builds CategoryRepository with argument 2 and adds no members of its own.
 */
package app.ui.action;

import app.repository.CategoryRepository;

public final class ActionHandler extends CategoryRepository implements ActionTarget, ActionListener {

    public ActionHandler() {
        super(2);
    }

}
