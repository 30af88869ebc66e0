/*
 * Publishes each Android lifecycle callback of a subclassed activity as a LifecycleEvent on one
 * shared BehaviorSubject, so observers can follow the activity's stage. Create, start and resume
 * events fire after the super call, while pause, stop and destroy events fire before it.
 */
package app.lifecycle;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import lifecycle.LifecycleEvent;
import io.reactivex.subjects.BehaviorSubject;

public abstract class LifecycleActivity extends AppCompatActivity {
    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so an observer that
     * subscribes late still learns the current stage.
     */
    public final BehaviorSubject<LifecycleEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(LifecycleEvent.CREATE);
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(LifecycleEvent.START);
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(LifecycleEvent.RESUME);
    }

    @Override
    @CallSuper
    public void onPause() {
        lifecycleSubject.onNext(LifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    public void onStop() {
        lifecycleSubject.onNext(LifecycleEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        lifecycleSubject.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
    }
}
