/*
 * Binds the text view for InformationDialogFragment: inject finds R.id.textView in the source and
 * stores it in mTextView, and reset sets it back to null.
 */
package com.SyroTro.SACHelper.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.SyroTro.SACHelper.R;

public class InformationDialogFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.SyroTro.SACHelper.dialog.InformationDialogFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = (android.widget.TextView) view;
  }

  public static void reset(com.SyroTro.SACHelper.dialog.InformationDialogFragment target) {
    target.mTextView = null;
  }
}
