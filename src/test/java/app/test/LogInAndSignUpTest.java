/*
 * Tests the email-and-password log-in screen and the sign-up screen against users seeded into the
 * test store. Helpers fill the text fields and press the button. Each check then reads the toast,
 * the next started activity, or the state SplashActivity holds: the current user and the list of
 * other users. Sign-up is followed by a real log-in with the new credentials, so both screens must
 * agree on how the password is stored.
 */
package app.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.valtavo.freelivetalkdatingapp.R;
import com.valtavo.freelivetalkdatingapp.ui.activity.LoginActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.MainActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.PostSignUpActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.SignUpActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.SplashActivity;

import org.junit.Test;

import java.util.Map;

public class LogInAndSignUpTest extends AppTestBase {

    private static void logIn(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login, R.id.btn_login);
    }

    @Test
    public void logInWorksForAStoredUserAndRefusesAWrongPassword() {
        seed(user("ann", "Ann", "2 kms", true));
        seed(user("bob", "Bob", "3 kms", false));
        LoginActivity login = start(LoginActivity.class);

        // A wrong password shows the generic error and starts nothing.
        logIn(login, "ann@mail.com", "wrong");
        assertEquals("Invalid email or password", toast());
        assertNull(next(login));

        logIn(login, "ANN@mail.com", "secret");
        assertEquals(MainActivity.class.getName(), nextName(login));
        // After log-in, users holds everyone except the current user: with ann and bob seeded,
        // only bob.
        assertEquals("ann", SplashActivity.currentUser.getId());
        assertEquals(1, SplashActivity.users.size());
        assertEquals("bob", SplashActivity.users.get(0).getId());
        // The logged-in user is also saved as JSON in the datingAppPrefs preferences. The screen
        // then finishes, so back does not return to it.
        assertTrue(login.getSharedPreferences("datingAppPrefs", 0).getString("user", "").contains("\"id\":\"ann\""));
        assertTrue(login.isFinishing());
    }

    private static void signUp(SignUpActivity signUp, String name, String email, String password) {
        ((EditText) signUp.findViewById(R.id.et_name)).setText(name);
        ((EditText) signUp.findViewById(R.id.et_email)).setText(email);
        ((EditText) signUp.findViewById(R.id.et_password)).setText(password);
        click(signUp, R.id.btn_signup);
    }

    @Test
    public void signUpCreatesTheUserAndOpensTheProfileForm() {
        SignUpActivity signUp = start(SignUpActivity.class);
        signUp(signUp, "Cleo", "cleo@mail.com", "pass1");

        assertEquals(PostSignUpActivity.class.getName(), nextName(signUp));
        String id = SplashActivity.currentUser.getId();
        Map<String, Object> stored = document("users", id);
        assertEquals("Cleo", stored.get("name"));
        assertEquals("cleo@mail.com", stored.get("email"));
        // The stored password must not contain the typed text, yet logging in with that text must
        // still work.
        assertFalse(String.valueOf(stored.get("password")).contains("pass1"));
        assertEquals("Online", stored.get("status"));

        LoginActivity login = start(LoginActivity.class);
        logIn(login, "cleo@mail.com", "pass1");
        assertEquals(MainActivity.class.getName(), nextName(login));
        assertEquals(id, SplashActivity.currentUser.getId());
    }

    @Test
    public void signUpRefusesEmptyFieldsBadEmailsAndKnownEmails() {
        seed(user("ann", "Ann", "2 kms", true));
        SignUpActivity signUp = start(SignUpActivity.class);

        signUp(signUp, "", "x@mail.com", "pass1");
        assertEquals("Fields cannot be empty", toast());
        signUp(signUp, "Cleo", "cleo@mail", "pass1");
        assertEquals("Enter a correct email address", toast());
        signUp(signUp, "Cleo", "cleo@@mail.com", "pass1");
        assertEquals("Enter a correct email address", toast());
        signUp(signUp, "Ann", "Ann@Mail.com", "pass1");
        assertEquals("User already registered", toast());

        // No refused attempt opens a screen or sets a current user.
        assertNull(next(signUp));
        assertNull(SplashActivity.currentUser);
    }
}
