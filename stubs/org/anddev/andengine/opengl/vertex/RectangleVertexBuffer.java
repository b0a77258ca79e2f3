// Stand-in for the engine: a vertex buffer (type only; nothing is drawn).
package org.anddev.andengine.opengl.vertex;

public class RectangleVertexBuffer {
}
