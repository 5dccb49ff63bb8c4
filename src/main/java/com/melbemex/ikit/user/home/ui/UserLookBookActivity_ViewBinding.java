/*
 * Connects the look-book activity to the web view and PDF view of its inflated layout, and later
 * disconnects it. The constructor looks up both views by id and assigns them to the activity, and
 * unbind sets those fields back to null.
 */
package com.melbemex.ikit.user.home.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.wdeo3601.pdfview.PDFView;

public class UserLookBookActivity_ViewBinding implements Unbinder {
  private UserLookBookActivity target;

  public UserLookBookActivity_ViewBinding(UserLookBookActivity target, View source) {
    this.target = target;

    target.wvView = Utils.findRequiredViewAsType(source, R.id.wvView, "field 'wvView'", WebView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    UserLookBookActivity target = this.target;
    // Unbind works only once, because the first call sets target to null and any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvView = null;
    target.pdfView = null;
  }
}
