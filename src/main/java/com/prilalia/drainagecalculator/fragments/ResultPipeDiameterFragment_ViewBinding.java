/*
 * Connects ResultPipeDiameterFragment to its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's field, and attaches debouncing click listeners
 * that forward the back, share, save and email buttons to the fragment's methods. The four
 * clickable views are also kept here, so unbind can detach their listeners after nulling every
 * fragment field. unbind may run only once; a second call throws IllegalStateException because
 * target has already been cleared.
 */
package com.prilalia.drainagecalculator.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalia.drainagecalculator.R;

public class ResultPipeDiameterFragment_ViewBinding implements Unbinder {
  private ResultPipeDiameterFragment target;

  /**
   * These button views are held only so unbind can remove the listeners set in the constructor.
   * Save and email have no fragment field, so these are their only references.
   */
  private View btnBackView;

  private View btnShareView;

  private View btnSaveView;

  private View btnEmailView;

  /**
   * Runs on the UI thread. Each lookup's description string names the field or method that needed
   * the view and appears in the error raised when that id is missing from source.
   */
  @UiThread
  public ResultPipeDiameterFragment_ViewBinding(final ResultPipeDiameterFragment target,
      View source) {
    this.target = target;

    View view;
    target.dummy = Utils.findRequiredViewAsType(source, R.id.dummy, "field 'dummy'", RelativeLayout.class);
    target.mNavBar = Utils.findRequiredViewAsType(source, R.id.navBar, "field 'mNavBar'", RelativeLayout.class);
    target.mMain = Utils.findRequiredViewAsType(source, R.id.main, "field 'mMain'", RelativeLayout.class);
    target.mWrapper = Utils.findRequiredViewAsType(source, R.id.wrapper, "field 'mWrapper'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Back is both a field and a click target, so the view is found once and then cast to
    // ImageView for the field.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'back'");
    target.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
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
    target.mSingleDiam = Utils.findRequiredViewAsType(source, R.id.txtSingleDiam, "field 'mSingleDiam'", TextView.class);
    target.mDualDiam = Utils.findRequiredViewAsType(source, R.id.txtDualDiam, "field 'mDualDiam'", TextView.class);
    target.mSingleGallons = Utils.findRequiredViewAsType(source, R.id.txtSingleGallons, "field 'mSingleGallons'", TextView.class);
    target.mDualGallons = Utils.findRequiredViewAsType(source, R.id.txtDualGallons, "field 'mDualGallons'", TextView.class);
    target.mShareView = Utils.findRequiredViewAsType(source, R.id.shareView, "field 'mShareView'", RelativeLayout.class);
    // Save and email are click targets only; no fragment field receives these views.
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
  @CallSuper
  public void unbind() {
    ResultPipeDiameterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call hits the guard above.
    this.target = null;

    target.dummy = null;
    target.mNavBar = null;
    target.mMain = null;
    target.mWrapper = null;
    target.mTitle = null;
    target.mBtnBack = null;
    target.mShare = null;
    target.mSingleDiam = null;
    target.mDualDiam = null;
    target.mSingleGallons = null;
    target.mDualGallons = null;
    target.mShareView = null;

    // Removing each listener drops its reference to the fragment, which the anonymous class holds
    // through the captured target.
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
