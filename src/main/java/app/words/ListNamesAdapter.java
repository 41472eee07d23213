/*
 * Adapts an array of list names to RecyclerView rows: each row shows one name in its text view,
 * and its card is wired to a ListItemClickListener that carries the row's position, so a tap opens
 * the matching list. The adapter's context is used both to inflate rows and, through the listener,
 * to start the next activity.
 */
package app.words;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.abc.gredemo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ListNamesAdapter extends RecyclerView.Adapter<ListNamesAdapter.ListNamesViewHolder> {
    public String[] names;
    public Context context;

    public ListNamesAdapter(Context ctx, String[] names) {
        context = ctx;
        this.names = names;
    }

    @Override
    public ListNamesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_names_row, parent, false);
        ListNamesViewHolder listNamesViewHolder = new ListNamesViewHolder(view);
        return listNamesViewHolder;
    }

    @Override
    public void onBindViewHolder(ListNamesViewHolder holder, int position) {
        holder.sectionText.setText(names[position]);
        // A fresh listener is set on every bind because recycled holders move between positions;
        // keeping the old one would open the wrong list.
        holder.mainCard.setOnClickListener(new ListItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    public class ListNamesViewHolder extends RecyclerView.ViewHolder {
        public TextView sectionText;
        public CardView mainCard;

        public ListNamesViewHolder(View itemView) {
            super(itemView);
            sectionText = itemView.findViewById(R.id.section_text);
            CircleImageView halfCircle = itemView.findViewById(R.id.halfcircle3);
            mainCard = itemView.findViewById(R.id.main_card);
        }
    }
}
