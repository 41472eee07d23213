/*
 * Shows a "Word Info" dialog for one word of a SimpleWordAdapter, built from the adapter's words
 * and meanings at the stored position, with a button that copies that text to the system
 * clipboard.
 */
package app.words;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class SimpleWordCopyListener implements View.OnClickListener {
    public final SimpleWordAdapter adapter;
    public final int position;

    public SimpleWordCopyListener(SimpleWordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        // Dialog text and buttons are set through the builder's parameters
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle("Word Info");
        // The message is the word, then space-colon-space, then the meaning; e.g. word "abate"
        // with meaning "lessen" gives "abate : lessen".
        String message = adapter.words[position] + " : " + adapter.meanings[position];
        builder.setMessage(message);
        DialogInterface.OnClickListener copyListener = (dialog, id) -> {
            // Copy builds the same text again rather than capturing message, reading the arrays
            // when the button is pressed; the clip label is "result".
            ClipboardManager clipboardManager = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("result", adapter.words[position] + " : " + adapter.meanings[position]);
            clipboardManager.setPrimaryClip(clip);
        };
        builder.setPositiveButton("Copy", copyListener);
        DialogInterface.OnClickListener cancelListener = (DialogInterface dialog, int id) -> {
            dialog.dismiss();
        };
        builder.setNegativeButton("Cancel", cancelListener);
        builder.create().show();
    }
}
