/*
 * Fills a MessageDialog's title and message fields from an inflated layout and hooks its OK button
 * to the dialog's ok method; unbind clears all three links again.
 */
package com.prilalia.drainagecalculator;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageDialog_ViewBinding implements Unbinder {
    private MessageDialog target;

    private View btnOk;

    public MessageDialog_ViewBinding(final MessageDialog target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'mMessage'", TextView.class);
        btnOk = Utils.findRequiredView(source, R.id.btnOk, "method 'ok'");
        // The debouncing listener ignores a repeat click that arrives too soon after the previous
        // one, so ok is not run twice for a quick double tap.
        btnOk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ok();
            }
        });
    }

    @Override
    public void unbind() {
        MessageDialog target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mMessage = null;

        btnOk.setOnClickListener(null);
        btnOk = null;
    }
}
