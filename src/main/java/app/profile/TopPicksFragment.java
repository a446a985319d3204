/*
 * Shows, in a two-column grid, only the users from SplashActivity.users whose isHot flag is set,
 * in a random order each time the view is created. onCreateView binds the layout and wires the
 * back icon, onViewCreated builds and shuffles the list and attaches ProfileAdapter with this
 * fragment as click listener, and onItemClick opens DetailedViewActivity for the tapped user.
 */
package app.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ProfileAdapter;
import app.ui.binding.GridListBinding;
import app.ui.gesture.ItemClickListener;

import com.valtavo.freelivetalkdatingapp.R;
import com.valtavo.freelivetalkdatingapp.pojo.User;
import com.valtavo.freelivetalkdatingapp.ui.activity.DetailedViewActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.SplashActivity;

import java.util.ArrayList;
import java.util.Collections;

public class TopPicksFragment extends Fragment implements ItemClickListener {

    public GridListBinding binding;
    public ArrayList<User> hotUsers;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_picks, container, false);

        // bind the layout's views; the first missing one fails with its id
        ImageView back = view.findViewById(R.id.back);
        RecyclerView rvProfile = view.findViewById(R.id.rv_profile);
        LinearLayout topLayout = view.findViewById(R.id.toplayout);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        String missingId = null;
        if (back == null) {
            missingId = "back";
        } else if (rvProfile == null) {
            missingId = "rvProfile";
        } else if (topLayout == null) {
            missingId = "toplayout";
        } else if (tvTitle == null) {
            missingId = "tvTitle";
        }
        if (missingId != null) {
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root view is cast to ConstraintLayout, so fragment_top_picks must have one at its
        // root.
        binding = new GridListBinding((ConstraintLayout) view, back, rvProfile, topLayout, tvTitle);

        binding.itemList.setLayoutManager(new GridLayoutManager(container.getContext(), 2));

        // set listeners
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon acts like the system back button of the host activity.
                getActivity().onBackPressed();
            }
        });

        return view;
    }
    @Override
    public void onItemClick(View v, int pos) {
        // pos indexes hotUsers directly because that same list backs the adapter; the user goes in
        // as an extra along with 2 under "fromWhichFragment".
        Intent intent = new Intent(getActivity(), DetailedViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("user", hotUsers.get(pos));
        intent.putExtra("fromWhichFragment", 2);
        getActivity().startActivity(intent);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The list is rebuilt on every view creation, so returning to this screen reflects the
        // current users and a new shuffle.
        hotUsers = new ArrayList<>();

        for (int i = 0; i < SplashActivity.users.size(); i++) {
            if (SplashActivity.users.get(i).isHot()) {
                hotUsers.add(SplashActivity.users.get(i));
            }
        }

        // Shuffling happens before the adapter is created, so the grid order and the positions in
        // onItemClick agree.
        Collections.shuffle(hotUsers);

        ProfileAdapter profileAdapter = new ProfileAdapter(view.getContext(), hotUsers, this);

        binding.itemList.setAdapter(profileAdapter);
    }

}
