/*
 * Binds MainActivity's views in the ButterKnife manner. The constructor looks up the four menu
 * buttons under a root view, stores them in the activity's fields and attaches debounced click
 * listeners that call home, prilalia, saved and help. unbind reverses all of this. The
 * one-argument constructor uses the window's decor view as the root, so setContentView must have
 * run before it.
 */
package com.prilalia.drainagecalculator;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View homeView;
  private View prilaLiaView;
  private View savedView;
  private View helpView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, and the description string
    // names the field and method in that error; castView then checks that the view is a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.btnHome, "field 'mBtnHome' and method 'home'");
    target.mBtnHome = Utils.castView(view, R.id.btnHome, "field 'mBtnHome'", RelativeLayout.class);
    homeView = view;
    // DebouncingOnClickListener ignores clicks that come in before the previous click has been
    // handled, so a double tap runs home() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.home();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrilaLia, "field 'mBtnPrilaLia' and method 'prilalia'");
    target.mBtnPrilaLia = Utils.castView(view, R.id.btnPrilaLia, "field 'mBtnPrilaLia'", RelativeLayout.class);
    prilaLiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.prilalia();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSaved, "field 'mBtnSaved' and method 'saved'");
    target.mBtnSaved = Utils.castView(view, R.id.btnSaved, "field 'mBtnSaved'", RelativeLayout.class);
    savedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.saved();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHelp, "field 'mBtnHelp' and method 'help'");
    target.mBtnHelp = Utils.castView(view, R.id.btnHelp, "field 'mBtnHelp'", RelativeLayout.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.help();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnHome = null;
    target.mBtnPrilaLia = null;
    target.mBtnSaved = null;
    target.mBtnHelp = null;

    // Clearing the listeners stops these views from keeping a reference to the activity.
    homeView.setOnClickListener(null);
    homeView = null;
    prilaLiaView.setOnClickListener(null);
    prilaLiaView = null;
    savedView.setOnClickListener(null);
    savedView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
