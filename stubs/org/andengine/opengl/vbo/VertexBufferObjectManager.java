// Stand-in for the AndEngine engine (not the engine itself): the vertex buffer manager entities are built with (no GPU, so it holds nothing).
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
