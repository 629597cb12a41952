/*
 * Binds SavedFragment's view fields from the inflated layout by id and forwards clicks on the
 * privacy policy text to PrivacyPolicy(). unbind nulls those fields and removes the listener. It
 * may run only once; a later call throws IllegalStateException.
 */
package com.prilalia.drainagecalculator.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalia.drainagecalculator.R;

public class SavedFragment_ViewBinding implements Unbinder {
  private SavedFragment target;

  /**
   * Held only so unbind can remove the click listener set in the constructor.
   */
  private View tvPrivacyPolicyView;

  @UiThread
  public SavedFragment_ViewBinding(final SavedFragment target, View source) {
    this.target = target;

    View view;
    target.mNavBar = Utils.findRequiredViewAsType(source, R.id.navBar, "field 'mNavBar'", RelativeLayout.class);
    target.mWrapper = Utils.findRequiredViewAsType(source, R.id.wrapper, "field 'mWrapper'", RelativeLayout.class);
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
    target.mNoRecords = Utils.findRequiredViewAsType(source, R.id.txtNoRecords, "field 'mNoRecords'", TextView.class);
    // The privacy text is both a field and a click target, so one lookup serves both and castView
    // checks it is a TextView.
    view = Utils.findRequiredView(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy' and method 'PrivacyPolicy'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PrivacyPolicy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedFragment target = this.target;
    // Guards against a second unbind, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavBar = null;
    target.mWrapper = null;
    target.mBtnBack = null;
    target.mTitle = null;
    target.mList = null;
    target.mNoRecords = null;
    target.tvPrivacyPolicy = null;

    // Detaching the listener drops its captured reference to the fragment.
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
  }
}
