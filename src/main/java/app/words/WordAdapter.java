/*
 * Adapts parallel arrays of words and meanings to numbered rows that show the word and its
 * meaning; tapping a row opens a WordCopyListener dialog for that position. The row count comes
 * from words, and binding reads meanings at the same index, so meanings must be at least as long
 * as words.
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

public class WordAdapter extends RecyclerView.Adapter<WordAdapter.WordViewHolder> {
    public String[] words;
    public String[] meanings;
    public Context context;

    public WordAdapter(Context ctx, String[] words, String[] meanings) {
        context = ctx;
        this.words = words;
        this.meanings = meanings;
    }
    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.my_row, parent, false);
        WordViewHolder wordViewHolder = new WordViewHolder(view);
        return wordViewHolder;

    }
    @Override
    public void onBindViewHolder(WordViewHolder holder, int position) {
        holder.wordText.setText(words[position]);
        holder.meaningText.setText(meanings[position]);
        // One-based row number: position 0 shows "1"; the empty-string prefix converts the int to
        // text for setText.
        holder.numberText.setText("" + (position + 1));
        // A new listener on each bind keeps a recycled holder's tap tied to its current position.
        holder.fullLayout.setOnClickListener(new WordCopyListener(this, position));
    }

    @Override
    public int getItemCount() {
        return words.length;
    }

    public class WordViewHolder extends RecyclerView.ViewHolder {
        public TextView wordText;
        public TextView meaningText;
        public TextView numberText;
        public RelativeLayout fullLayout;

        public WordViewHolder(View itemView) {
            super(itemView);
            wordText = itemView.findViewById(R.id.word);
            meaningText = itemView.findViewById(R.id.word_exp);
            numberText = itemView.findViewById(R.id.word_number);
            fullLayout = itemView.findViewById(R.id.full_layout);
        }
    }
}
