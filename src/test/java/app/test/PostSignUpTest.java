/*
 * Fills in the profile form shown after sign-up, then checks what it writes to the user's document
 * and which screen follows. Setup logs in as cleo, opens the form and idles two seconds so the
 * form is ready before fields are typed into. Values go straight into the form's fields, the
 * country comes from the picker dialog, and saved data is read back with document().
 */
package app.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.mukesh.countrypicker.CountryPicker;
import com.valtavo.freelivetalkdatingapp.R;
import com.valtavo.freelivetalkdatingapp.ui.activity.PostSignUpActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.ProfilePhotoActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.List;
import java.util.Map;

public class PostSignUpTest extends AppTestBase {
    private PostSignUpActivity form;

    @Before
    public void openForm() {
        logIn(user("cleo", "Cleo", "0 kms", false));
        form = start(PostSignUpActivity.class);
        idleFor(2000);
    }

    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void theFormsValuesLandInTheUsersDocument() {
        type(R.id.et_age, "27");
        type(R.id.et_about, "Hi there");
        type(R.id.et_weight, "72.5");
        type(R.id.et_height, "5.8");
        ((RadioButton) form.findViewById(R.id.rb_female)).setChecked(true);
        RecyclerView interests = form.findViewById(R.id.rv_interests);
        // Selects the interest at position 4, which is stored as Gaming.
        click(interests.findViewHolderForAdapterPosition(4).itemView);
        // Add inserts an extra free-text interest field as the layout's second child. The spaces
        // around Chess are trimmed when the form saves.
        click(form, R.id.tv_add);
        ((EditText) ((LinearLayout) form.findViewById(R.id.ll_interests)).getChildAt(1)).setText(" Chess ");

        click(form, R.id.tv_country);
        CountryPicker picker = (CountryPicker) form.getSupportFragmentManager().findFragmentByTag("COUNTRY_PICKER");
        ListView countries = (ListView) picker.getView();
        int position = 0;
        // Scans the picker's rows until the one equal to Japan.
        while (!countries.getItemAtPosition(position).equals("Japan")) {
            position++;
        }
        countries.performItemClick(null, position, position);
        idle();
        assertEquals("Japan", ((EditText) form.findViewById(R.id.et_country)).getText().toString());

        click(form, R.id.btn_done);
        Map<String, Object> stored = document("users", "cleo");
        // Age stays a string, while weight gets " kg" and height gets " feet" appended.
        assertEquals("27", stored.get("age"));
        assertEquals("Hi there", stored.get("about"));
        assertEquals("72.5 kg", stored.get("weight"));
        assertEquals("5.8 feet", stored.get("height"));
        assertEquals("Female", stored.get("gender"));
        assertEquals(true, stored.get("hot"));
        assertEquals("Japan", stored.get("country"));
        assertEquals(List.of("Gaming", "Chess"), stored.get("interests"));
        Intent next = next(form);
        assertEquals(ProfilePhotoActivity.class.getName(), next.getComponent().getClassName());
        // fromWhere 0 is the value for which the photo screen's done button leads on to log-in.
        assertEquals(0, next.getIntExtra("fromWhere", -1));
    }

    @Test
    public void aBadWeightOrHeightIsRefused() {
        // Both a five-digit weight and a height with two dots are refused, and nothing is saved or
        // started.
        type(R.id.et_weight, "12345");
        click(form, R.id.btn_done);
        assertEquals("Weight incorrect", toast());
        type(R.id.et_weight, "80");
        type(R.id.et_height, "5..8");
        click(form, R.id.btn_done);
        assertEquals("Height incorrect", toast());
        assertNull(document("users", "cleo").get("weight"));
        assertNull(next(form));
    }

    @Test
    public void skipLeadsToPhotosAndBackStays() {
        // Back does not close this form, and only skip moves on.
        form.onBackPressed();
        assertFalse(form.isFinishing());
        click(form, R.id.tv_skip);
        assertEquals(ProfilePhotoActivity.class.getName(), nextName(form));
    }
}
