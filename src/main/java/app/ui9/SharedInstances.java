package app.ui9;

import app.sync.Monitor;

public abstract class SharedInstances {
    /**
     * One monitor shared by every user of this class, created at class load.
     */
    public static final Monitor sharedLock = new Monitor();
}
