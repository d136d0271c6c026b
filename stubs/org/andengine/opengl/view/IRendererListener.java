// Stand-in for AndEngine (org.andengine, not served): a plain renderer listener (nothing is rendered here).
package org.andengine.opengl.view;

public interface IRendererListener {
}
