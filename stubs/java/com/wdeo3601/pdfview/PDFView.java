// Stand-in for the pdf-view library's PDFView (com.wdeo3601:pdf-view; a PDF renderer, not served
// here). A plain View that keeps the URL and the settings it is given and renders nothing.
package com.wdeo3601.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PDFView extends View {
    private String url;
    private int offscreenPageLimit;
    private boolean canZoom;
    private float maxScale;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PDFView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOffscreenPageLimit(int limit) {
        this.offscreenPageLimit = limit;
    }

    public void isCanZoom(boolean canZoom) {
        this.canZoom = canZoom;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void showPdfFromUrl(String url) {
        this.url = url;
        invalidate();
    }
}
