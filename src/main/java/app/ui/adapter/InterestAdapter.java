/*
 * Lists interests as tappable chips in a RecyclerView, taken from one of two sources. The first is
 * a list of Interest objects, which also drives a selected or deselected background; the second,
 * used when that list is null, is plain string labels. The item count and the binding both follow
 * the same null check, and each row forwards clicks with its position to clickListener.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TitleBinding;
import app.ui.gesture.ItemClickListener;

import com.valtavo.freelivetalkdatingapp.R;
import com.valtavo.freelivetalkdatingapp.pojo.Interest;

import java.util.ArrayList;

public class InterestAdapter extends RecyclerView.Adapter {

    public ArrayList<Interest> interests;
    public ArrayList<String> labels;
    /**
     * Set in onCreateViewHolder and read at once by the new holder's constructor, so it only
     * reflects the latest created row.
     */
    public TitleBinding binding;
    public ItemClickListener clickListener;

    public InterestAdapter(ArrayList<Interest> interests, ArrayList<String> labels) {
        this.labels = labels;
        this.interests = interests;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.rv_interest, parent, false);

        TextView textView = view.findViewById(R.id.tv_interest);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + "tvInterest");
        }


        binding = new TitleBinding((ConstraintLayout) view, textView);

        return new InterestViewHolder(binding.rootLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InterestViewHolder viewHolder = (InterestViewHolder) holder;


        // Without interests the plain labels are shown.
        if (interests != null) {

            viewHolder.interestText.setText(interests.get(position).getInterest());

            // The background is set in both branches so a recycled row never keeps the previous
            // interest's state.
            if (interests.get(position).isChecked()) {
                viewHolder.itemView.setBackgroundResource(R.drawable.interest_selected);
            } else {
                viewHolder.itemView.setBackgroundResource(R.drawable.interest_deselected);
            }

        } else {
            viewHolder.interestText.setText(labels.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Must make the same choice as onBindViewHolder, or positions would index past the list in
        // use.
        if (interests != null) {
            return interests.size();
        } else {
            return labels.size();
        }
    }

    public class InterestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView interestText;

        public InterestViewHolder(View view) {
            super(view);
            interestText = binding.interestText;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            try {
                // A NullPointerException here, such as when no listener was set, is swallowed and
                // the click is ignored.
                clickListener.onItemClick(v, getAdapterPosition());
            } catch (NullPointerException e) {

            }

        }
    }
}
