/*
 * Declares a preview component that exposes its View, takes a transform Matrix and a
 * PreviewSurface to draw into, and receives resume and pause calls.
 */
package app.camera;

import android.graphics.Matrix;
import android.view.View;

import app.preview.PreviewSurface;

public interface CameraPreview {
    public View getView();

    public void setTransform(final Matrix matrix);

    public void setPreviewDisplay(final PreviewSurface previewSurface);

    public void onResume();

    public void onPause();
}
