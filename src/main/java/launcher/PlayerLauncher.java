/*
 * Holds the Context it was built with; it implements the session's click-listener type, which
 * declares no methods.
 */
package launcher;

import android.content.Context;

import app.media.ui.EditorSession;

/** The session's media click listener: the context that starts the player. */
public final class PlayerLauncher implements EditorSession.MediaClickListener {
    public final Context context;

    public PlayerLauncher(Context context) {
        this.context = context;
    }
}
