/*
 * Opens MainActivity for one tapped list row, passing two string extras derived from that row's
 * position.
 */
package app.words;

import android.content.Intent;
import android.view.View;

import com.abc.gredemo.MainActivity;

import app.util.PrefKeyBuilder;

public class ListItemClickListener implements View.OnClickListener {
    public final ListNamesAdapter adapter;
    public final int position;

    public ListItemClickListener(ListNamesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        Intent i = new Intent(adapter.context, MainActivity.class);
        // Extras use one-based numbering: position 0 gives "list_exp1" for name2, and the builder
        // receives 1 for name1.
        i.putExtra("name1", PrefKeyBuilder.start("list").append(position + 1).toString());
        i.putExtra("name2", "list_exp" + (position+1));
        adapter.context.startActivity(i);
    }
}
