package viewmodel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.mivomex.colibri.R;

/** The main screen's move to the winning-numbers update, in the form Safe Args gives it. */
public final class MainFragmentDirections {

    private MainFragmentDirections() {}

    public static Action createAction() {
        return new Action();
    }

    public static final class Action implements NavDirections {
        private final Bundle arguments = new Bundle();

        /** The update screen's argument. */
        public Action setArgument(final boolean argument) {
            arguments.putBoolean("argument", argument);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_mainFragment_to_updatePrizeDataFragment;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }
}
