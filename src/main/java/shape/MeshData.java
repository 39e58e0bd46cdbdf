package shape;

/** Triangle vertices, three coordinates each. */
public interface MeshData {
    int getVertexCount();

    float[] getVertices();
}
