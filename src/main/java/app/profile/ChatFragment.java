/*
 * Shows the current user's conversations as a vertical list and opens a chat screen when a row is
 * tapped. onCreateView builds a FeedBinding from four required views. onViewCreated then wires
 * chatUsers into a UserAdapter and starts a Firestore listener on the user's chat_details
 * subcollection. Each snapshot empties chatUsers and starts one lookup per chat document against
 * the users collection. Every lookup that completes for the newest snapshot adds one merged
 * ChatUser row and refreshes the adapter, and onItemClick reads that same list by adapter
 * position.
 */
package app.profile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import app.ui.gesture.ItemClickListener;
import app.ui.adapter.UserAdapter;
import app.ui.binding.FeedBinding;

import com.google.gson.Gson;
import com.valtavo.freelivetalkdatingapp.R;
import com.valtavo.freelivetalkdatingapp.pojo.ChatDetails;
import com.valtavo.freelivetalkdatingapp.pojo.ChatUser;
import com.valtavo.freelivetalkdatingapp.pojo.User;
import com.valtavo.freelivetalkdatingapp.ui.activity.ChatMessageActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.MainActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.SplashActivity;

import java.util.ArrayList;

public class ChatFragment extends Fragment implements ItemClickListener {

    public FeedBinding binding;
    public UserAdapter adapter;
    /**
     * Backing list shared by reference with the adapter, so adding to it and calling
     * notifyDataSetChanged is how rows appear; onItemClick indexes it with the adapter position.
     */
    public ArrayList<ChatUser> chatUsers;
    public String currentUserId;
    /**
     * Kept so onDestroyView can stop the chat_details listener; it is set only in onViewCreated,
     * so onDestroyView expects that method to have run.
     */
    public ListenerRegistration chatDetailsListener;
    /** The last snapshot of chat_details; lookups started for an earlier one add no row. */
    public QuerySnapshot latestSnapshot;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        // Each required view is looked up in turn; the first one missing sets missingId and falls
        // through to the exception below instead of building the binding.
        ImageView back = view.findViewById(R.id.back);
        String missingId;
        if (back != null) {
            RecyclerView rvUsers = view.findViewById(R.id.rv_users);
            if (rvUsers != null) {
                LinearLayout toplayout = view.findViewById(R.id.toplayout);
                if (toplayout != null) {
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    if (tvTitle != null) {
                        binding = new FeedBinding((ConstraintLayout) view, back, rvUsers, toplayout, tvTitle);
                        // The LayoutManager and divider take their Context from container, so this
                        // path needs a non-null parent view.
                        binding.itemList.setLayoutManager(new LinearLayoutManager(container.getContext(), RecyclerView.VERTICAL, false));
                        binding.itemList.addItemDecoration(new DividerItemDecoration(container.getContext(), LinearLayoutManager.VERTICAL));

                        binding.backIcon.setOnClickListener(v -> { getActivity().onBackPressed(); });

                        return binding.rootLayout;
                    }
                    missingId = "tvTitle";
                } else {
                    missingId = "toplayout";
                }
            } else {
                missingId = "rvUsers";
            }
        } else {
            missingId = "back";
        }
        // Reached only when a lookup above returned null, e.g. a layout without rv_users throws
        // "Missing required view with ID: rvUsers".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        chatUsers = new ArrayList<>();

        adapter = new UserAdapter(getActivity(), chatUsers);

        adapter.clickListener = this;

        binding.itemList.setAdapter(adapter);

        //Get Current User Id
        try {
            // If SplashActivity.currentUser is null, MainActivity.currentUserId is used as the id
            // instead.
            currentUserId = SplashActivity.currentUser.getId();
        } catch (NullPointerException ex) {
            currentUserId = MainActivity.currentUserId;
        }

        //Get Current User's chatting list
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // Listens on users/{currentUserId}/chat_details; each document id there is used as the
        // other participant's user id in the lookup below.
        chatDetailsListener = db.collection("users")
                .document(currentUserId)
                .collection("chat_details")
                .addSnapshotListener((value, error) -> {
                    if (value != null) {
                        latestSnapshot = value;
                        // Clearing before rebuilding makes each snapshot replace the list rather
                        // than append to it; rows then come back one by one in the order the
                        // lookups finish, not in snapshot order.
                        chatUsers.clear();
                        for (QueryDocumentSnapshot documentSnapshot : value) {
                            Gson gsonObject = new Gson();
                            // Round-trips the document's field map through Gson to fill a
                            // ChatDetails, which supplies this row's last message and seen flag.
                            ChatDetails chatDetails = gsonObject.fromJson(gsonObject.toJsonTree(documentSnapshot.getData()), ChatDetails.class);

                            // One extra read per chat: the other user's profile supplies the
                            // status, name and photo that the row shows.
                            db.collection("users")
                                    .document(documentSnapshot.getId())
                                    .get()
                                    .addOnSuccessListener((DocumentSnapshot document) -> {
                                        // Reference comparison with the newest snapshot: if
                                        // snapshot A with three chats is replaced by B before A's
                                        // lookups return, A's callbacks stop here, so the list
                                        // cleared for B never gains rows from A.
                                        if (value != latestSnapshot) {
                                            return;
                                        }
                                        Gson gson = new Gson();
                                        User user = gson.fromJson(gson.toJsonTree(document.getData()), User.class);
                                        // The id is taken from the document key, not from the
                                        // field map Gson read.
                                        user.setId(document.getId());
                                        ChatUser chatUser = new ChatUser();
                                        chatUser.setUserId(documentSnapshot.getId());
                                        chatUser.setStatus(user.getStatus());
                                        chatUser.setUserName(user.getName());
                                        chatUser.setLastMessage(chatDetails.getLastMessage());
                                        chatUser.setHasSeenLastMessage(chatDetails.isSeen());
                                        try {
                                            // A null or empty photo list leaves the row without a photo
                                            // instead of dropping the user.
                                            chatUser.setUserProfilePhoto(user.getProfilePhotos().get(0));
                                        } catch (NullPointerException | IndexOutOfBoundsException ex) {
                                            Log.i("ChatFragment","Profile Photo not uploaded");
                                        }
                                        chatUsers.add(chatUser);
                                        // A full refresh after every single add, so with n chats
                                        // the adapter is notified n times per snapshot.
                                        adapter.notifyDataSetChanged();
                                    });
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Stops further chat_details snapshots once the view is torn down.
        chatDetailsListener.remove();
        super.onDestroyView();
    }

    //Click Listener for individual adapters
    @Override
    public void onItemClick(View view, int position) {

        Intent intent = new Intent(getActivity(), ChatMessageActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing ChatMessageActivity in the task is brought to
        // the front with the activities above it finished, instead of a new one being stacked on
        // top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Passes the tapped ChatUser row; the 3 sent with it is this fragment's origin value,
        // where the meet screen sends 0 and the nearby grid sends 1.
        intent.putExtra("chatReceiverUser",chatUsers.get(position));
        intent.putExtra("fromWhichFragment",3);
        getActivity().startActivity(intent);
    }
}
