/*
 * Binds the image view for ImageDialogFragment: inject looks up R.id.imageView in the source and
 * stores it in mImageView, and reset sets that field back to null.
 */
package com.SyroTro.SACHelper.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.SyroTro.SACHelper.R;

public class ImageDialogFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.SyroTro.SACHelper.dialog.ImageDialogFragment target, Object source) {
    View view;
    // The description string names the target field in the error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = (android.widget.ImageView) view;
  }

  public static void reset(com.SyroTro.SACHelper.dialog.ImageDialogFragment target) {
    target.mImageView = null;
  }
}
