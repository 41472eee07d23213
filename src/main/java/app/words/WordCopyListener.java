/*
 * Shows a "Word Info" dialog for one word of a WordAdapter at the stored position, offering to
 * copy "word : meaning" to the system clipboard or to dismiss.
 */
package app.words;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class WordCopyListener implements View.OnClickListener {
    public final WordAdapter adapter;
    public final int position;

    public WordCopyListener(WordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        // Dialog text and buttons are set through the builder's parameters
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle("Word Info");
        // For position 2 with words[2] "terse" and meanings[2] "brief", the message reads "terse :
        // brief".
        String message = adapter.words[position] + " : " + adapter.meanings[position];
        builder.setMessage(message);
        DialogInterface.OnClickListener copyListener = (dialog, id) -> {
            // The arrays are read again when the button is pressed rather than reusing message;
            // the copied plain-text clip carries the label "result".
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
