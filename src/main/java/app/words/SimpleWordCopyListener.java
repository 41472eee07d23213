package app.words;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

/**
 * Handles a tap on a SimpleWordAdapter row. Since those rows show only the word, this dialog is
 * where the meaning is seen and copied.
 */
public class SimpleWordCopyListener implements View.OnClickListener {
    public final SimpleWordAdapter adapter;
    public final int position;

    public SimpleWordCopyListener(SimpleWordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        // Dialog text and buttons are set through the builder's parameters
        b.b.k.f.a_2 builder = new b.b.k.f.a_2(adapter.context);
        builder.a.f = "Word Info";
        // meanings is read only here, so a meanings array shorter than words throws on tap rather
        // than during bind.
        String str = adapter.words[position] + " : " + adapter.meanings[position];
        builder.a.h = str;
        AlertController.b_2 b_copy = builder.a;
        b_copy.i = "Copy";
        b_copy.j = (dialog, id) -> {
            ClipboardManager clipboardManager = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("result", adapter.words[position] + " : " + adapter.meanings[position]);
            clipboardManager.setPrimaryClip(clip);
        };
        AlertController.b_2 b_cancel = builder.a;
        b_cancel.k = "Cancel";
        b_cancel.l = (DialogInterface dialog, int id) -> {
            dialog.dismiss();
        };
        builder.a().show();
    }
}
