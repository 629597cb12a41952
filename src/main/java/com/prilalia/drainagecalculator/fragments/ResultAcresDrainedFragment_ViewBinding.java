/*
 * Connects a ResultAcresDrainedFragment to its inflated layout. The constructor finds each
 * required view in source by id, writes it into the fragment's fields, and attaches click
 * listeners that call back, share, btnSave and btnEmail on the fragment. unbind undoes this: it
 * nulls the same fields, detaches the four listeners and drops its own references. The target
 * field holds the binding's state, so unbind can run only once after construction.
 */
package com.prilalia.drainagecalculator.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalia.drainagecalculator.R;

public class ResultAcresDrainedFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as the marker that the bindings
   * are already cleared.
   */
  private ResultAcresDrainedFragment target;

  /**
   * Held only so unbind can detach the listener set on this view; the same holds for the other
   * three button view fields.
   */
  private View btnBackView;

  private View btnShareView;

  private View btnSaveView;

  private View btnEmailView;

  public ResultAcresDrainedFragment_ViewBinding(final ResultAcresDrainedFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is absent from source or the view is not
    // of the given class, and the quoted text names the field in that error.
    target.dummy = Utils.findRequiredViewAsType(source, R.id.dummy, "field 'dummy'", RelativeLayout.class);
    target.mNavBar = Utils.findRequiredViewAsType(source, R.id.navBar, "field 'mNavBar'", RelativeLayout.class);
    target.mMain = Utils.findRequiredViewAsType(source, R.id.main, "field 'mMain'", RelativeLayout.class);
    target.mWrapper = Utils.findRequiredViewAsType(source, R.id.wrapper, "field 'mWrapper'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // One lookup serves both the mBtnBack field and the back() click handler, so the view is
    // fetched untyped first and then cast.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'back'");
    target.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so a fast double tap doesn't run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'mShare' and method 'share'");
    target.mShare = Utils.castView(view, R.id.btnShare, "field 'mShare'", ImageView.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.mDiameter = Utils.findRequiredViewAsType(source, R.id.txtDiameter, "field 'mDiameter'", TextView.class);
    target.mGrade = Utils.findRequiredViewAsType(source, R.id.txtGrade, "field 'mGrade'", TextView.class);
    target.mCoefficient = Utils.findRequiredViewAsType(source, R.id.txtCoefficient, "field 'mCoefficient'", TextView.class);
    target.mSectionTitle = Utils.findRequiredViewAsType(source, R.id.txtSectionTitle, "field 'mSectionTitle'", TextView.class);
    target.mShareView = Utils.findRequiredViewAsType(source, R.id.shareView, "field 'mShareView'", RelativeLayout.class);
    target.mAcres = Utils.findRequiredViewAsType(source, R.id.txtAcres, "field 'mAcres'", TextView.class);
    target.mGallons = Utils.findRequiredViewAsType(source, R.id.txtGallons, "field 'mGallons'", TextView.class);
    // btnSave and btnEmail have no fields on the fragment. btnSaveView and btnEmailView are the
    // only references kept to them here.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'btnSave'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEmail, "method 'btnEmail'");
    btnEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnEmail();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for the nulling below once this.target is
    // cleared, and a second call finds null and throws.
    ResultAcresDrainedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dummy = null;
    target.mNavBar = null;
    target.mMain = null;
    target.mWrapper = null;
    target.mTitle = null;
    target.mBtnBack = null;
    target.mShare = null;
    target.mDiameter = null;
    target.mGrade = null;
    target.mCoefficient = null;
    target.mSectionTitle = null;
    target.mShareView = null;
    target.mAcres = null;
    target.mGallons = null;

    // Each anonymous listener captures the fragment, so removing them stops the button views from
    // keeping it reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnEmailView.setOnClickListener(null);
    btnEmailView = null;
  }
}
