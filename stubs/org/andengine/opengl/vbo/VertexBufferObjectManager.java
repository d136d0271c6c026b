// Stand-in for AndEngine (org.andengine, not served): a plain vertex-buffer manager (holds nothing).
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
