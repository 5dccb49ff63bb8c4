/*
 * Holds one camera preview destination, either a SurfaceHolder or a SurfaceTexture, and attaches
 * it to a camera. Each constructor rejects null and sets only its own field, so exactly one field
 * is non-null and bindCamera uses whichever one is present.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

public class PreviewSurface {

    private SurfaceHolder surfaceHolder;
    private SurfaceTexture surfaceTexture;

    public PreviewSurface(SurfaceHolder surfaceHolder) {
        if(surfaceHolder==null) {
            throw new IllegalArgumentException("surfaceHolder may not be null");
        }
        this.surfaceHolder = surfaceHolder;
    }

    public PreviewSurface(SurfaceTexture surfaceTexture) {
        if(surfaceTexture==null) {
            throw new IllegalArgumentException("surfaceTexture may not be null");
        }
        this.surfaceTexture = surfaceTexture;
    }
    
    public void bindCamera(Camera camera) throws IOException {
        // The holder is checked first, and the texture branch relies on the constructor having set
        // a non-null texture.
        if(surfaceHolder!=null) {
            camera.setPreviewDisplay(surfaceHolder);
        } else {
            camera.setPreviewTexture(surfaceTexture);
        }
    }

}
