/*
 * Shows one candidate profile at a time from the shared user list and lets the viewer step
 * forward, open details, start a chat or start a video call. onCreateView requires thirteen child
 * views, builds the binding, takes SplashActivity.users and starts loading an interstitial ad.
 * onViewCreated sizes the images, registers this fragment with MainActivity as tabController and
 * renders the current user. The static position is the cursor shared by showUser and onClick: like
 * and reject advance it, showUser clamps it after an overrun, and the call, message and bio
 * actions read the user at it.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.ads.AdHelper;
import app.util.ImageLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import app.ui.binding.MeetFragmentBinding;
import app.ui.gesture.MeetCallback;

import com.valtavo.freelivetalkdatingapp.R;
import com.valtavo.freelivetalkdatingapp.pojo.ChatUser;
import com.valtavo.freelivetalkdatingapp.pojo.User;
import com.valtavo.freelivetalkdatingapp.ui.activity.ChatMessageActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.DetailedViewActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.MainActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.VALTAVO_WaitingActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.SplashActivity;
import com.valtavo.freelivetalkdatingapp.ui.views.ImageSelector;

import java.util.ArrayList;

public class MeetFragment extends Fragment implements View.OnClickListener, MeetCallback {

    public MeetFragmentBinding binding;
    /**
     * Captured in onCreateView and used later for resizing, toasts and the cast to MainActivity,
     * which means the host activity must be a MainActivity.
     */
    public Context context;

    /**
     * Static, so it is shared by every MeetFragment and survives the fragment being recreated:
     * reopening the screen resumes at the same user index.
     */
    public static int position;

    /**
     * Same list object as SplashActivity.users, not a copy; changes there are visible here, and
     * position indexes it directly.
     */
    public ArrayList<User> users;

    /**
     * Loaded once in onCreateView and consulted by the video call action, which shows it only when
     * isLoaded reports true.
     */
    public InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Context is cached only when the fragment is attached; if getContext returns null, the
        // field keeps whatever it held before.
        if (getContext() != null) {
            context = getContext();
        }
        View view = inflater.inflate(R.layout.fragment_meet, container, false);
        // Views are checked in a fixed order, and the first null one alone is named in missingId,
        // even if later views are missing too.
        ConstraintLayout clBio = view.findViewById(R.id.cl_bio);
        String missingId;
        if (clBio != null) {
            ImageView cvPhoto = view.findViewById(R.id.cv_photo);
            if (cvPhoto != null) {
                CardView cvPhotoExact = view.findViewById(R.id.cv_photo_exact);
                if (cvPhotoExact != null) {
                    ImageSelector imageSelector = view.findViewById(R.id.image_selector);
                    if (imageSelector != null) {
                        ImageView ivCall = view.findViewById(R.id.iv_call);
                        if (ivCall != null) {
                            ImageView ivLike = view.findViewById(R.id.iv_like);
                            if (ivLike != null) {
                                ImageView ivMessage = view.findViewById(R.id.iv_message);
                                if (ivMessage != null) {
                                    ImageView ivPhoto = view.findViewById(R.id.iv_photo);
                                    if (ivPhoto != null) {
                                        ImageView ivReject = view.findViewById(R.id.iv_reject);
                                        if (ivReject != null) {
                                            ImageView ivVideoCall = view.findViewById(R.id.iv_video_call);
                                            if (ivVideoCall != null) {
                                                TextView tvCountry = view.findViewById(R.id.tv_country);
                                                if (tvCountry != null) {
                                                    TextView tvStatus = view.findViewById(R.id.tv_status);
                                                    if (tvStatus != null) {
                                                        TextView tvUserNameAge = view.findViewById(R.id.tv_user_name_age);
                                                        if (tvUserNameAge != null) {
                                                            // The binding is created only after every view was
                                                            // found, so onViewCreated can use its fields without
                                                            // null checks.
                                                            binding = new MeetFragmentBinding((ConstraintLayout) view, clBio, cvPhoto,
                                                                    cvPhotoExact, imageSelector, ivCall, ivLike, ivMessage, ivPhoto, ivReject,
                                                                    ivVideoCall, tvCountry, tvStatus, tvUserNameAge);

                                                            //All the Users
                                                            users = SplashActivity.users;

                                                            //Loading our full screen advertisement
                                                            interstitialAd = new InterstitialAd(getActivity());
                                                            // The ad unit id comes from a string resource;
                                                            // loading starts here so the ad may be ready by the
                                                            // time the video call button is tapped.
                                                            interstitialAd.setAdUnitId(getString(R.string.fullscreen_id));
                                                            interstitialAd.loadAd(AdHelper.buildAdRequest(getActivity()));

                                                            return binding.root;
                                                        }
                                                        missingId = "tvUserNameAge";
                                                    } else {
                                                        missingId = "tvStatus";
                                                    }
                                                } else {
                                                    missingId = "tvCountry";
                                                }
                                            } else {
                                                missingId = "ivVideoCall";
                                            }
                                        } else {
                                            missingId = "ivReject";
                                        }
                                    } else {
                                        missingId = "ivPhoto";
                                    }
                                } else {
                                    missingId = "ivMessage";
                                }
                            } else {
                                missingId = "ivLike";
                            }
                        } else {
                            missingId = "ivCall";
                        }
                    } else {
                        missingId = "imageSelector";
                    }
                } else {
                    missingId = "cvPhotoExact";
                }
            } else {
                missingId = "cvPhoto";
            }
        } else {
            missingId = "clBio";
        }
        // For example, a layout lacking iv_like throws with ID ivLike.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    //Binding Views
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        //Adjusting image view sizes
        ImageLoader.resize(context, binding.photo, 1080, 1500);
        ImageLoader.resize(context, binding.like, 222, 222);
        ImageLoader.resize(context, binding.reject, 222, 222);
        ImageLoader.resize(context, binding.call, 114, 114);
        ImageLoader.resize(context, binding.videoCall, 114, 114);
        ImageLoader.resize(context, binding.message, 114, 114);

        ((MainActivity) context).tabController = this;

        //Setting Click Listener for various views in this fragment
        binding.reject.setOnClickListener(this);
        binding.like.setOnClickListener(this);
        binding.bioLayout.setOnClickListener(this);
        binding.message.setOnClickListener(this);
        binding.videoCall.setOnClickListener(this);

        //Displaying user profile
        showUser(true);
    }

    //Displaying various user profile
    public final void showUser(boolean firstDisplay) {
        //Individual user that is to be loaded
        User user;
        // Once position passes the last user, the lookup throws. Nothing is redrawn, so the
        // previous user stays on screen, and position steps back to that user.
        try {
            // Indexes the shared list with the static cursor; on the first display after reopening
            // this can be any index left over from an earlier visit.
            user = users.get(position);
        } catch (IndexOutOfBoundsException e) {
            // firstDisplay is true only for the first display from onViewCreated, so an empty list on
            // opening stays silent. Taps past the end show the toast.
            if (!firstDisplay)
                Toast.makeText(context, "Please check back in few moments for more swipe", Toast.LENGTH_LONG).show();
            // Example: with 3 users and position moved to 3, this sets 2, the user still on
            // screen; with an empty list, max(-1, 0) gives 0.
            position = Math.max(users.size() - 1, 0);
            return;
        }
        //Setting Name, Age and Country
        binding.nameAgeText.setText(user.getName() + ", " + user.getAge());
        binding.countryText.setText(user.getCountry());
        //Using the image selector for displaying images
        binding.imageSelector.setImages(binding.photoView, user.getProfilePhotos());
    }

    //Click Listener for Meet Fragment
    @Override
    public void onClick(View v) {
        Intent intent;
        // With no user at all there is no card to act on: a tap only shows the end toast.
        if (users.isEmpty()) {
            showUser(false);
            return;
        }
        // Each case below reads users.get(position), which stays in range because the empty case
        // returned above and showUser pulls position back after each step past the end.
        switch (v.getId()) {
            case R.id.iv_reject:
            // Reject and like behave the same and only advance. Past the end, showUser steps
            // position back to the last user.
            case R.id.iv_like:
                //Shows the next user
                position++;
                showUser(false);
                break;
            case R.id.iv_video_call: {
                //For sending current user details to VALTAVO_WaitingActivity
                User currentUser = users.get(position);
                // The ChatUser carries only id, name and first photo, the fields this handoff
                // copies from the User.
                ChatUser chatUser = new ChatUser();
                chatUser.setUserId(currentUser.getId());
                chatUser.setUserName(currentUser.getName());
                try {
                    // A null or empty photo list leaves chatUser without a photo. The call still proceeds.
                    chatUser.setUserProfilePhoto(currentUser.getProfilePhotos().get(0));
                } catch (NullPointerException | IndexOutOfBoundsException ex) {
                    Log.i("MeetFragment","Profile Photo not uploaded");
                }

                // Both branches start VALTAVO_WaitingActivity with identical extras. In the first,
                // the start runs inside the AdListener callback instead of right away.
                if(interstitialAd.isLoaded()){
                    // The listener is set just before show, so the waiting screen starts when the
                    // viewer closes the ad; setAdListener replaces any listener left by an earlier
                    // tap.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent;
                            // MeetFragment.this is needed because plain getActivity() here would
                            // resolve inside the anonymous AdListener.
                            intent = new Intent(MeetFragment.this.getActivity(), VALTAVO_WaitingActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // 0 marks the meet screen as the origin, the same value every launch
                            // in this class sends.
                            intent.putExtra("fromWhichFragment",0);
                            intent.putExtra("chatReceiverUser",chatUser);
                            MeetFragment.this.getActivity().startActivity(intent);
                        }
                    });
                    interstitialAd.show();
                } else {
                    intent = new Intent(getActivity(), VALTAVO_WaitingActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("fromWhichFragment",0);
                    intent.putExtra("chatReceiverUser",chatUser);
                    getActivity().startActivity(intent);
                }
                break;
            }
            // Builds the same ChatUser as the video call case but opens the chat screen at once,
            // with no ad in between.
            case R.id.iv_message: {
                User currentUser = users.get(position);
                ChatUser chatUser = new ChatUser();
                chatUser.setUserId(currentUser.getId());
                chatUser.setUserName(currentUser.getName());
                try {
                    chatUser.setUserProfilePhoto(currentUser.getProfilePhotos().get(0));
                } catch (NullPointerException | IndexOutOfBoundsException ex) {
                    Log.i("MeetFragment","Profile Photo not uploaded");
                }

                intent = new Intent(getActivity(), ChatMessageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("fromWhichFragment", 0);
                intent.putExtra("chatReceiverUser", chatUser);
                getActivity().startActivity(intent);
                break;
            }
            // The bio area hands over the whole User for the detail screen rather than the reduced
            // ChatUser.
            case R.id.cl_bio:
                intent = new Intent(getActivity(), DetailedViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("user", users.get(position));
                intent.putExtra("fromWhichFragment", 0);
                getActivity().startActivity(intent);
                break;
        }
    }
}
