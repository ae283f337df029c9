/*
 * Groups the logger, visibility listener, action handler and action beacon sender with
 * visibleViews, a SimpleArrayMap that starts empty. The map is created in the constructor, so each
 * context owns its own map.
 */
package ui.view;

import l0.SimpleArrayMap;

import ts.ActionHandler;
import ts.Logger;
import ts.VisibilityListener;

import app.obberel.ActionBeaconSender;

import xv.Intrinsics;

public final class ViewVisibilityContext {
    public final ActionBeaconSender actionBeaconSender;
    public final ActionHandler actionHandler;
    public final Logger logger;
    public final VisibilityListener visibilityListener;
    public final SimpleArrayMap visibleViews;

    public ViewVisibilityContext(Logger logger, VisibilityListener visibilityListener, ActionHandler divActionHandler, ActionBeaconSender divActionBeaconSender) {
        // Each argument is passed with its parameter name to Intrinsics.m before any field is
        // assigned.
        Intrinsics.m(logger, "logger");
        Intrinsics.m(visibilityListener, "visibilityListener");
        Intrinsics.m(divActionHandler, "divActionHandler");
        Intrinsics.m(divActionBeaconSender, "divActionBeaconSender");
        this.logger = logger;
        this.visibilityListener = visibilityListener;
        this.actionHandler = divActionHandler;
        this.actionBeaconSender = divActionBeaconSender;
        this.visibleViews = new SimpleArrayMap();
    }
}
