/*
 * Connects a ResultPipeAmountFragment to its inflated layout. The constructor finds every required
 * view in source by id, assigns the view fields on the fragment, and routes clicks on the back,
 * share, save and email buttons to back, share, btnSave and btnEmail. unbind reverses each
 * assignment, removes the listeners and clears its own target, so a second unbind throws.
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

public class ResultPipeAmountFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, which nulls it and treats null as already cleared.
   */
  private ResultPipeAmountFragment target;

  /**
   * The four button views are held only so unbind can detach their click listeners.
   */
  private View btnBackView;

  private View btnShareView;

  private View btnSaveView;

  private View btnEmailView;

  public ResultPipeAmountFragment_ViewBinding(final ResultPipeAmountFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: binding fails if the id is missing from source or the view has
    // another class, and the quoted text names the field in that error.
    target.dummy = Utils.findRequiredViewAsType(source, R.id.dummy, "field 'dummy'", RelativeLayout.class);
    target.mNavBar = Utils.findRequiredViewAsType(source, R.id.navBar, "field 'mNavBar'", RelativeLayout.class);
    target.mMain = Utils.findRequiredViewAsType(source, R.id.main, "field 'mMain'", RelativeLayout.class);
    target.mWrapper = Utils.findRequiredViewAsType(source, R.id.wrapper, "field 'mWrapper'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The back button feeds both mBtnBack and the back() handler, so it is found once untyped and
    // then cast.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'back'");
    target.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
    btnBackView = view;
    // The anonymous listeners capture target and forward debounced clicks, so a rapid repeat tap
    // does not fire the handler twice.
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
    target.mSpacing = Utils.findRequiredViewAsType(source, R.id.txtSpacing, "field 'mSpacing'", TextView.class);
    target.mAcres = Utils.findRequiredViewAsType(source, R.id.txtAcres, "field 'mAcres'", TextView.class);
    target.mPipeSize = Utils.findRequiredViewAsType(source, R.id.txtPipeSize, "field 'mPipeSize'", TextView.class);
    target.mShareView = Utils.findRequiredViewAsType(source, R.id.shareView, "field 'mShareView'", RelativeLayout.class);
    // Layout ids and field names differ here: txtExtAcres feeds mPipePerAcre and, two lines down,
    // txtNumberOfRoles feeds mNumberOfRolls.
    target.mPipePerAcre = Utils.findRequiredViewAsType(source, R.id.txtExtAcres, "field 'mPipePerAcre'", TextView.class);
    target.mEstPipe = Utils.findRequiredViewAsType(source, R.id.txtEstPipe, "field 'mEstPipe'", TextView.class);
    target.mNumberOfRolls = Utils.findRequiredViewAsType(source, R.id.txtNumberOfRoles, "field 'mNumberOfRolls'", TextView.class);
    target.mPipeCost = Utils.findRequiredViewAsType(source, R.id.txtpipeCost, "field 'mPipeCost'", TextView.class);
    // The save and email buttons have no fragment fields, so only btnSaveView and btnEmailView
    // refer to them.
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
    // A second unbind finds target null and throws IllegalStateException; the local copy lets the
    // fields still be cleared after this.target is nulled.
    ResultPipeAmountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dummy = null;
    target.mNavBar = null;
    target.mMain = null;
    target.mWrapper = null;
    target.mTitle = null;
    target.mBtnBack = null;
    target.mShare = null;
    target.mSpacing = null;
    target.mAcres = null;
    target.mPipeSize = null;
    target.mShareView = null;
    target.mPipePerAcre = null;
    target.mEstPipe = null;
    target.mNumberOfRolls = null;
    target.mPipeCost = null;

    // Detaching the listeners drops the captured fragment reference from each button view before
    // the view references are released.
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
