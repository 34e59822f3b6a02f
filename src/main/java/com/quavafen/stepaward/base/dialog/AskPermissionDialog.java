/*
 * Shows the layout that explains the permission request, with cancel and confirm buttons; each
 * click dismisses the dialog first and then calls the matching Listener method.
 */
package com.quavafen.stepaward.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.quavafen.stepaward.R;

/**
 * Tells why the app asks for permissions before it asks the system.
 */
public class AskPermissionDialog extends Dialog {
    /**
     * Must be set through setListener before either button is clicked, because only the click
     * handlers read it.
     */
    private Listener listener;

    public AskPermissionDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ask_permission);
        findViewById(R.id.cancel).setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
        findViewById(R.id.confirm).setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onCancel();

        void onConfirm();
    }
}
