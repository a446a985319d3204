package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * View and text helpers shared by the screens.
 */
public final class ImageLoader {

    /**
     * Sizes a view drawn width x height on the 1080x1920 design to this screen. The width scales with
     * the screen width; the height stays as drawn on a 1080-wide screen, and otherwise scales with
     * the screen height, less 60 px of status bar above 1280 px.
     */
    public static void resize(Context context, View view, int width, int height) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(0, 0);
        }
        params.width = width * screenWidth / 1080;
        if (params.width == width) {
            params.height = height;
        } else if (screenHeight > 1280) {
            params.height = height * (screenHeight - 60) / 1920;
        } else {
            params.height = height * screenHeight / 1920;
        }
        view.setLayoutParams(params);
    }

    /** The field's text, trimmed; "" when it is empty. */
    public static String getText(TextView field) {
        return field.getText() == null ? "" : field.getText().toString().trim();
    }

    public static boolean matches(String regex, String text) {
        return Pattern.compile(regex).matcher(text).matches();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
