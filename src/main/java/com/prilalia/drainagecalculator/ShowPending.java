/*
 * Shows one non-cancelable "Please wait..." progress dialog at a time through static methods,
 * keeping it in a static field so dismiss and setMessage can reach it from any caller.
 */
package com.prilalia.drainagecalculator;

import android.app.ProgressDialog;
import android.content.Context;

public class ShowPending {
    private static ProgressDialog pd;

    public static void show(final Context context) {
        // A new dialog is built only when none is held or the held one is no longer showing; a
        // call while one is showing does nothing.
        if (pd == null) {
            pd = new ProgressDialog(context);
            pd.setMessage("Please wait...");
            pd.setCancelable(false);
            pd.show();
        } else {
            try {
                if (!pd.isShowing()) {
                    pd = new ProgressDialog(context);
                    pd.setMessage("Please wait...");
                    pd.setCancelable(false);
                    pd.show();
                    System.out.println("rux showProgress");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void dismiss() {
        try {
            pd.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Lets the dismissed dialog and its activity be collected.
        pd = null;
    }

    public static void setMessage(String message) {
        try {
            // Any failure here, including having no dialog held, is printed and otherwise ignored.
            pd.setMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
