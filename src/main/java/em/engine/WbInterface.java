/*
 * Pointer-stroke, canvas-setup and frame-rendering calls that EWBEngineImpl implements.
 */
package em.engine;

public interface WbInterface {
    void setMouseBegin(int x, int y);
    void setMouseMove(int x, int y);
    void setMouseEnd(int x, int y);
    void renderFrame();
    boolean initCanvas(int width, int height) ;
}
