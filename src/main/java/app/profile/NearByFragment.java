/*
 * Lists the users from SplashActivity.users whose distance value is above 0 and at most 20 in a
 * two-column grid, in shuffled order, and opens a detail screen for a tapped profile. onCreateView
 * builds the binding from four required views and throws naming the first one missing;
 * onViewCreated filters, shuffles and attaches the adapter; onItemClick indexes the same filtered
 * list the adapter shows.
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
import app.ui.binding.ChatListBinding;
import app.ui.gesture.ItemClickListener;

import com.valtavo.freelivetalkdatingapp.R;
import com.valtavo.freelivetalkdatingapp.pojo.User;
import com.valtavo.freelivetalkdatingapp.ui.activity.DetailedViewActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.SplashActivity;

import java.util.ArrayList;
import java.util.Collections;

public class NearByFragment extends Fragment implements ItemClickListener {

    public ChatListBinding binding;
    /**
     * Filtered list rebuilt in onViewCreated from the shared users; onItemClick relies on it being
     * the list the adapter displays.
     */
    public ArrayList<User> users;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_near_by, container, false);
        ImageView back = view.findViewById(R.id.back);
        String missingId;
        if (back != null) {
            RecyclerView rvProfile = view.findViewById(R.id.rv_profile);
            if (rvProfile != null) {
                LinearLayout toplayout = view.findViewById(R.id.toplayout);
                if (toplayout != null) {
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    if (tvTitle != null) {
                        binding = new ChatListBinding((ConstraintLayout) view, back, rvProfile, toplayout, tvTitle);

                        // Two columns per row, using the container's context, so a non-null parent
                        // is needed here.
                        binding.profileList.setLayoutManager(new GridLayoutManager(container.getContext(), 2));
                        binding.backIcon.setOnClickListener(v -> { getActivity().onBackPressed(); });

                        return binding.rootLayout;
                    }
                    missingId = "tvTitle";
                } else {
                    missingId = "toplayout";
                }
            } else {
                missingId = "rvProfile";
            }
        } else {
            missingId = "back";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getActivity(), DetailedViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // position refers to the shuffled, filtered list, so it picks the same profile the tapped
        // cell shows.
        intent.putExtra("user", users.get(position));
        intent.putExtra("fromWhichFragment", 1);
        getActivity().startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        users = new ArrayList<>();
        //Keep users whose distance is above 0 and at most 20
        for(int i = 0; i < SplashActivity.users.size(); i++) {
            // Takes the first whitespace-separated token of the distance text: "12.5 km" gives
            // 12.5 and is kept, while "0 km" and "25 km" are dropped. Text whose first token is
            // not a number throws NumberFormatException.
            float km = Float.parseFloat(SplashActivity.users.get(i).getDistance().split("\\s+")[0]);
            if(km > 0 && km <= 20) {
                users.add(SplashActivity.users.get(i));
            }
        }

        //Show users in a random order
        Collections.shuffle(users);

        ProfileAdapter profileAdapter = new ProfileAdapter(view.getContext(), users, this);
        binding.profileList.setAdapter(profileAdapter);
    }
}
