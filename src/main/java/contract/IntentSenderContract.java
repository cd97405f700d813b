/*
 * Adapts an IntentSenderRequest to the contract interface that BaseActivity uses. createIntent
 * packs the request's IntentSender into an intent tagged with a fixed action. BaseActivity detects
 * that action and starts the sender instead of the intent, and parseResult hands back the raw code
 * and data.
 */
package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Starts an IntentSender (such as the system's delete-consent request) for a result. The intent
 * only carries the sender; base.BaseActivity starts it with startIntentSenderForResult.
 */
public final class IntentSenderContract extends ActivityResultContract<IntentSenderRequest, ActivityResult> {
    /**
     * createIntent and BaseActivity's check both read these constants, so the action and the extra
     * name always match on both sides.
     */
    public static final String ACTION_INTENT_SENDER_REQUEST =
        "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST";
    public static final String EXTRA_INTENT_SENDER =
        "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST";

    @Override
    public Intent createIntent(Context context, IntentSenderRequest input) {
        return new Intent(ACTION_INTENT_SENDER_REQUEST)
            .putExtra(EXTRA_INTENT_SENDER, input.getIntentSender());
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        // The result is not interpreted here; the caller reads the code itself, as
        // DeleteResultCallback tests for RESULT_OK.
        return new ActivityResult(resultCode, intent);
    }
}
