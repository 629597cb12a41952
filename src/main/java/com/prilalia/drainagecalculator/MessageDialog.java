/*
 * Shows a modal dialog with a title, a message and one OK button that cancels it. The two-argument
 * constructor keeps both texts in fields and in the arguments bundle. onCreateView inflates the
 * layout, binds the two text views and the button through ButterKnife, then reads the texts back
 * from the arguments, so an instance recreated through the no-arg constructor still shows them.
 * Touches outside the dialog do not close it.
 */
package com.prilalia.drainagecalculator;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Objects;

public class MessageDialog extends DialogFragment {
    @BindView(R.id.txtMessage) TextView mMessage;
    @BindView(R.id.title) TextView mTitle;
    private String message;
    private String title;

    /**
     * Needed so the fragment can be recreated; the texts then come only from the arguments.
     */
    public MessageDialog() {
    }

    public MessageDialog(String title, String message) {
        this.message = message;
        this.title = title;
        // Kept in the arguments, which Android gives back to the no-arg instance it recreates.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_message, container, false);
        if (getDialog() != null) {
            // A transparent window lets the layout's own background show instead of the window
            // frame.
            Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(false);
            // Binding and text setup run only when a dialog exists, so a fragment shown without
            // one returns the layout with unbound, empty views.
            ButterKnife.bind(this, view);
            if (getArguments() != null) {
                message = getArguments().getString("message");
                title = getArguments().getString("title");
            }
            mMessage.setText(message);
            mTitle.setText(title);
        }
        return view;
    }

    /**
     * Cancelling rather than dismissing also runs any cancel listener set on the dialog before it
     * closes.
     */
    @OnClick(R.id.btnOk)
    void ok() {
        getDialog().cancel();
    }
}
