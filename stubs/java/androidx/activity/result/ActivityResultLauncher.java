// Stand-in for androidx.activity.result.ActivityResultLauncher (androidx.activity): starts a
// registered request; base.BaseActivity makes the instances.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    /**
     * Only launch(input) exists here, while androidx also has launch with options, unregister and
     * getContract.
     */
    public abstract void launch(I input);
}
