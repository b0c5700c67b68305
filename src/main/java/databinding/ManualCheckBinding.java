/*
 * Inflates the manual check screen with no parent and binds 33 views by id: toolbar, full number
 * switch, sound toggle, hint, the digit row with its five leading digits, a results header, two
 * period result cards with their texts, a divider and header, the upcoming period card, and a
 * keypad of ten digit buttons plus back and reset. The constructor does every lookup at once, so
 * each field is set before inflate returns, and getRoot() gives the LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mivomex.colibri.R;

/** View binding of R.layout.manual_check. */
public final class ManualCheckBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Toolbar toolbar;
    /**
     * A SwitchMaterial, so its checked state is read and listened to as for any CompoundButton.
     */
    public final SwitchMaterial fullNumberSwitch;
    public final ImageButton soundToggle;
    public final TextView hintText;
    /** The 8 digits: the 5 leading ones, then the last 3. */
    public final LinearLayout digitsLayout;
    /**
     * Fields exist for the five leading digits only; the last three digits have none in this
     * binding.
     */
    public final TextView leadingDigit1;
    public final TextView leadingDigit2;
    public final TextView leadingDigit3;
    public final TextView leadingDigit4;
    public final TextView leadingDigit5;
    public final TextView resultsHeader;
    /**
     * The card fields are looked up by cv_ ids (cv_new_period_result, cv_old_period_result,
     * cv_add_upcoming), so their names do not match their ids when searching the layout.
     */
    public final MaterialCardView cardNewPeriod;
    public final TextView newPeriodText;
    public final TextView newPeriodResultText;
    public final MaterialCardView cardOldPeriod;
    public final TextView oldPeriodText;
    public final TextView oldPeriodResultText;
    /**
     * Typed as a plain View, so the divider may be of any view class.
     */
    public final View fullNumberDivider;
    public final TextView fullNumberHeader;
    public final MaterialCardView cardAddUpcoming;
    public final TextView upcomingPeriodText;
    /**
     * Keypad buttons are named button0 to button9 but bound to btn_0 to btn_9, the digit in the
     * field matching the digit in the id; buttonBack and buttonReset map to btn_back and
     * btn_reset.
     */
    public final MaterialButton button0;
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialButton button3;
    public final MaterialButton button4;
    public final MaterialButton button5;
    public final MaterialButton button6;
    public final MaterialButton button7;
    public final MaterialButton button8;
    public final MaterialButton button9;
    public final MaterialButton buttonBack;
    public final MaterialButton buttonReset;

    /**
     * The root is taken as a LinearLayout and each lookup searches its whole tree; an id the
     * layout lacks leaves its field null rather than failing here.
     */
    private ManualCheckBinding(@NonNull final LinearLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        fullNumberSwitch = rootView.findViewById(R.id.full_number_switch);
        soundToggle = rootView.findViewById(R.id.sound_toggle);
        hintText = rootView.findViewById(R.id.hint_text);
        digitsLayout = rootView.findViewById(R.id.digits_layout);
        leadingDigit1 = rootView.findViewById(R.id.leading_digit_1);
        leadingDigit2 = rootView.findViewById(R.id.leading_digit_2);
        leadingDigit3 = rootView.findViewById(R.id.leading_digit_3);
        leadingDigit4 = rootView.findViewById(R.id.leading_digit_4);
        leadingDigit5 = rootView.findViewById(R.id.leading_digit_5);
        resultsHeader = rootView.findViewById(R.id.results_header);
        cardNewPeriod = rootView.findViewById(R.id.cv_new_period_result);
        newPeriodText = rootView.findViewById(R.id.new_period_text);
        newPeriodResultText = rootView.findViewById(R.id.new_period_result_text);
        cardOldPeriod = rootView.findViewById(R.id.cv_old_period_result);
        oldPeriodText = rootView.findViewById(R.id.old_period_text);
        oldPeriodResultText = rootView.findViewById(R.id.old_period_result_text);
        fullNumberDivider = rootView.findViewById(R.id.full_number_divider);
        fullNumberHeader = rootView.findViewById(R.id.full_number_header);
        cardAddUpcoming = rootView.findViewById(R.id.cv_add_upcoming);
        upcomingPeriodText = rootView.findViewById(R.id.upcoming_period_text);
        button0 = rootView.findViewById(R.id.btn_0);
        button1 = rootView.findViewById(R.id.btn_1);
        button2 = rootView.findViewById(R.id.btn_2);
        button3 = rootView.findViewById(R.id.btn_3);
        button4 = rootView.findViewById(R.id.btn_4);
        button5 = rootView.findViewById(R.id.btn_5);
        button6 = rootView.findViewById(R.id.btn_6);
        button7 = rootView.findViewById(R.id.btn_7);
        button8 = rootView.findViewById(R.id.btn_8);
        button9 = rootView.findViewById(R.id.btn_9);
        buttonBack = rootView.findViewById(R.id.btn_back);
        buttonReset = rootView.findViewById(R.id.btn_reset);
    }

    @NonNull
    public static ManualCheckBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent is given, so the root gets no layout parameters from the inflater; the cast
        // needs a LinearLayout root or throws ClassCastException.
        return new ManualCheckBinding(
                (LinearLayout) inflater.inflate(R.layout.manual_check, null, false));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
