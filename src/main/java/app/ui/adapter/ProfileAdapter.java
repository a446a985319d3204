/*
 * Shows user profiles as cards in a RecyclerView grid. onCreateViewHolder inflates each card,
 * checks its four child views and sizes it from the screen's pixel dimensions. It stores the
 * binding in a field that the holder constructor reads at once. onBindViewHolder fills in name,
 * age and distance and loads the first profile photo with Glide, falling back to a placeholder.
 * Clicks go to the listener passed to the constructor, along with the row's position.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.util.ImageLoader;

import app.ui.binding.ProductCardBinding;
import app.ui.gesture.ItemClickListener;

import com.valtavo.freelivetalkdatingapp.R;
import com.valtavo.freelivetalkdatingapp.pojo.User;

import java.util.ArrayList;

public class ProfileAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<User> profiles;
    /**
     * Holds only the most recently created card's binding, as a handover to ProfileViewHolder
     * rather than per-row state.
     */
    public ProductCardBinding binding;
    public ItemClickListener clickListener;

    public ProfileAdapter(Context context, ArrayList<User> profiles, ItemClickListener clickListener) {
        this.context = context;
        this.profiles = profiles;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.rv_profile, parent, false);

        ImageView ivOnline = view.findViewById(R.id.iv_online);
        if (ivOnline == null) {
            // Each lookup fails fast with a NullPointerException naming the missing view, before
            // any binding is built.
            throw new NullPointerException("Missing required view with ID: " + "ivOnline");
        }

        ImageView ivProfilePhoto = view.findViewById(R.id.iv_profile_photo);
        if (ivProfilePhoto == null) {
            throw new NullPointerException("Missing required view with ID: " + "ivProfilePhoto");
        }



        TextView tvDistance = view.findViewById(R.id.tv_distance);
        if (tvDistance == null) {
            throw new NullPointerException("Missing required view with ID: " + "tvDistance");
        }


        TextView tvNameAge = view.findViewById(R.id.tv_name_age);
        if (tvNameAge == null) {
            throw new NullPointerException("Missing required view with ID: " + "tvNameAge");
        }



        binding = new ProductCardBinding((CardView) view,ivOnline,ivProfilePhoto,tvDistance,tvNameAge);
        // Two columns across the screen, three rows down.
        ViewGroup.LayoutParams layoutParams = binding.cardRoot.getLayoutParams();
        int screenWidth = parent.getContext().getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080 by 2400 pixel screen gives cards 1080/2 - 64 = 476 wide and 2400/3 = 800
        // tall. The 64 is in raw pixels, not dp.
        int itemWidth = screenWidth/2-64;
        int screenHeight = parent.getContext().getResources().getDisplayMetrics().heightPixels;
        int itemHeight = screenHeight/3;

        // Changing the fields on this params object resizes the card, because the view keeps this
        // same object.
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;

        return new ProfileViewHolder(binding.cardRoot);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProfileViewHolder viewHolder = (ProfileViewHolder) holder;
        User user = profiles.get(position);


        // Joins name and age with a comma, so a name of Sam and an age of 30 shows as Sam, 30.
        viewHolder.nameAgeText.setText(user.getName() + ", " + user.getAge());

        // Distance is shown as the raw number, with no unit added here.
        viewHolder.distanceText.setText(String.valueOf(user.getDistance()));

        // A null or empty photo list is logged and shows the placeholder.
        try {

            Glide.with(context)
                    .load(user.getProfilePhotos().get(0))
                    .centerCrop()
                    .placeholder(R.drawable.ic_profile_photo_placeholder)
                    .into(viewHolder.photo);

        } catch (NullPointerException | IndexOutOfBoundsException e) {

            Log.i("ProfileGridAdapter", "onBindViewHolder: " + e.getMessage());
            e.printStackTrace();
            // Clearing cancels any earlier Glide request on this recycled view, so that request
            // cannot overwrite the placeholder later.
            Glide.with(context).clear(viewHolder.photo);
            viewHolder.photo.setImageResource(R.drawable.ic_profile_photo_placeholder);
        }
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    public class ProfileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView photo;
        public ImageView onlineIndicator;
        public TextView nameAgeText;
        public TextView distanceText;


        public ProfileViewHolder(View view) {
            super(view);
            // Reads the binding field set just before in onCreateViewHolder.
            photo = binding.photoImage;
            onlineIndicator = binding.onlineImage;
            nameAgeText = binding.nameAgeText;
            distanceText = binding.distanceText;
            ImageLoader.resize(context,onlineIndicator,160,52);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener comes from the constructor, and the position is read at click time.
            clickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
