/*
 * Lifecycle observer whose onStateChanged ignores every event, so registering it changes no
 * lifecycle behaviour.
 */
package video.totalvideoconverter.taskscheduler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

class LifecycleRunnableDelegate$1 implements LifecycleEventObserver {
  LifecycleRunnableDelegate$1() {}
  
  @Override
  public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {}
}
