/*
 * Declares one method turning a parent View, ViewContext and ViewSpec into a ViewNode.
 */
package app.ui;

import views.ViewNode;
import views.ViewSpec;

import android.view.View;

import core.ViewContext;

public interface ViewFactory {

    ViewNode createView(View parent, ViewContext context, ViewSpec spec);
}
