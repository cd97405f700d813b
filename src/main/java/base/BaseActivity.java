/*
 * Gives a plain Activity launcher-and-callback result handling. Each registerForActivityResult
 * call appends a Registration whose request code is 0xF000 plus its index in the list. The
 * returned launcher builds the contract's intent and starts it, either as an IntentSender or as a
 * normal activity. onActivityResult turns the code back into the index and passes the raw result
 * through the contract to the callback. Registrations must happen in the same order on every
 * creation of the activity, since the codes are positions in the list.
 */
package base;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

import contract.IntentSenderContract;

/**
 * An Activity that registers result callbacks: each registration gets its own request code, its
 * launcher starts the contract's intent for a result, and onActivityResult hands the parsed answer
 * to the callback.
 */
public class BaseActivity extends Activity {
    /**
     * Request codes at or above this value belong to registrations; lower codes go to the
     * superclass.
     */
    private static final int FIRST_REQUEST_CODE = 0xF000;
    private final List<Registration<?>> registrations = new ArrayList<>();

    /** Callback first, then contract. Safe to call from a field initializer. */
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(
        ActivityResultCallback<O> callback, final ActivityResultContract<I, O> contract) {
        final Registration<O> registration = new Registration<>(callback, contract);
        // The code is taken before adding, so the first registration gets 0xF000 and the third
        // 0xF002.
        final int requestCode = FIRST_REQUEST_CODE + registrations.size();
        registrations.add(registration);
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                Intent intent = contract.createIntent(BaseActivity.this, input);
                // IntentSenderContract marks its intents with this action; the sender inside them
                // is started directly instead of the wrapper intent.
                if (IntentSenderContract.ACTION_INTENT_SENDER_REQUEST.equals(intent.getAction())) {
                    IntentSender sender =
                        intent.getParcelableExtra(IntentSenderContract.EXTRA_INTENT_SENDER);
                    try {
                        startIntentSenderForResult(sender, requestCode, null, 0, 0, 0);
                    } catch (IntentSender.SendIntentException e) {
                        // A sender that cannot be started is reported to the callback at once as a
                        // cancel with no data.
                        registration.deliver(RESULT_CANCELED, null);
                    }
                } else {
                    startActivityForResult(intent, requestCode);
                }
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For example, code 0xF001 gives index 1, the second registration; codes outside the list
        // fall through to the superclass.
        int index = requestCode - FIRST_REQUEST_CODE;
        if (index >= 0 && index < registrations.size()) {
            registrations.get(index).deliver(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private static final class Registration<O> {
        final ActivityResultCallback<O> callback;
        final ActivityResultContract<?, O> contract;

        Registration(ActivityResultCallback<O> callback, ActivityResultContract<?, O> contract) {
            this.callback = callback;
            this.contract = contract;
        }

        void deliver(int resultCode, Intent data) {
            // The contract turns the raw code and data into the callback's type, such as an
            // ActivityResult for IntentSenderContract.
            callback.onActivityResult(contract.parseResult(resultCode, data));
        }
    }
}
