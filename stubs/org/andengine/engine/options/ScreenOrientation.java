// Stand-in for AndEngine (org.andengine, not served): a plain screen orientation.
package org.andengine.engine.options;

public enum ScreenOrientation {
    PORTRAIT_FIXED
}
