/*
 * Adapts parallel arrays of words and meanings to numbered rows that show only the word; tapping a
 * row opens a SimpleWordCopyListener dialog with both the word and the meaning for that position.
 * The row count comes from the words array, so meanings needs at least as many entries for every
 * row's dialog to find its meaning.
 */
package app.words;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.abc.gredemo.R;

public class SimpleWordAdapter extends RecyclerView.Adapter<SimpleWordAdapter.SimpleWordViewHolder> {
    public String[] words;
    public String[] meanings;
    public Context context;

    public SimpleWordAdapter(Context ctx, String[] words, String[] meanings) {
        context = ctx;
        this.words = words;
        this.meanings = meanings;
    }
    @Override
    public SimpleWordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.my_row, parent, false);
        SimpleWordViewHolder wordViewHolder = new SimpleWordViewHolder(view);
        return wordViewHolder;

    }
    @Override
    public void onBindViewHolder(SimpleWordViewHolder holder, int position) {
        holder.wordText.setText(words[position]);
        // The shown number is one-based: position 0 displays "1"; concatenating with an empty
        // string turns the int into text for setText.
        holder.numberText.setText("" + (position + 1));
        // Rebinding replaces the listener so a recycled holder shows the word at its current
        // position.
        holder.fullLayout.setOnClickListener(new SimpleWordCopyListener(this, position));
    }

    @Override
    public int getItemCount() {
        return words.length;
    }

    public class SimpleWordViewHolder extends RecyclerView.ViewHolder {
        public TextView wordText;
        public TextView numberText;
        public RelativeLayout fullLayout;

        public SimpleWordViewHolder(View itemView) {
            super(itemView);
            wordText = itemView.findViewById(R.id.word);
            TextView meaningText = itemView.findViewById(R.id.word_exp);
            numberText = itemView.findViewById(R.id.word_number);
            fullLayout = itemView.findViewById(R.id.full_layout);
        }
    }
}
