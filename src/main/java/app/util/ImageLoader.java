package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.regex.Pattern;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * View, text and password helpers shared by the screens.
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

    /** The password as it is stored: a random salt and the password's PBKDF2 hash, in Base64, joined by ":". */
    public static String hashPassword(String password) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + hashPassword(password, salt);
    }

    /** Whether the password is the one that hashPassword gave the stored value. */
    public static boolean checkPassword(String password, String stored) {
        String[] parts = stored == null ? new String[0] : stored.split(":");
        return parts.length == 2 && MessageDigest.isEqual(parts[1].getBytes(),
                hashPassword(password, Base64.decode(parts[0], Base64.NO_WRAP)).getBytes());
    }

    private static String hashPassword(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 100000, 256);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
