/*
 * Hands out one shared MutableLiveData per string key. Every accessor funnels into the
 * synchronized with(key), which creates a Channel on first use. Channel wraps each observer so
 * that it skips the value the channel already held when observing began.
 */
package bus;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's one event bus: a key names a MutableLiveData that posters and observers share.
 * Every accessor and lookup below reaches the same map. A channel carries events: an observer gets
 * what is posted after it starts observing, not a value posted before (a screen reads the current
 * state itself, then follows the bus).
 */
public final class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();

    private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus getInstance() {
        return INSTANCE;
    }

    public static LiveDataBus get() {
        return INSTANCE;
    }

    public static LiveDataBus with() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key) {
        // Type arguments and the Class parameters are not checked. Everyone using a key must agree
        // on its type, since one Channel serves the key whatever T is asked for.
        MutableLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new Channel<>();
            channels.put(key, channel);
        }
        return (MutableLiveData<T>) (MutableLiveData<?>) channel;
    }

    public <T> MutableLiveData<T> with(String key, Class<T> type) {
        return with(key);
    }

    public <T> MutableLiveData<T> withKey(String key) {
        return with(key);
    }

    public <T> MutableLiveData<T> withKey(String key, Class<T> type) {
        return with(key);
    }

    public <T> MutableLiveData<T> of(String key, Class<T> type) {
        return with(key);
    }

    public MutableLiveData<Object> get(String key) {
        return with(key);
    }

    public MutableLiveData<Object> channel(String key) {
        return with(key);
    }

    public <T> MutableLiveData<T> channel(String key, Class<T> type) {
        return with(key);
    }

    public MutableLiveData<Object> getChannel(String key) {
        return with(key);
    }

    public <T> MutableLiveData<T> getTypedChannel(String key, Class<T> type) {
        return with(key);
    }

    private static final class Channel<T> extends MutableLiveData<T> {
        /**
         * Counts setValue calls; postValue also ends in setValue on the main thread, so posts are
         * counted too.
         */
        private int version;
        /**
         * Maps each caller's observer to the wrapper actually registered, so removal by the
         * caller's observer finds the wrapper.
         */
        private final Map<Observer<? super T>, Observer<T>> observers = new HashMap<>();

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(LifecycleOwner owner, Observer<? super T> observer) {
            super.observe(owner, fromNow(observer));
        }

        @Override
        public void observeForever(Observer<? super T> observer) {
            super.observeForever(fromNow(observer));
        }

        @Override
        public void removeObserver(Observer<? super T> observer) {
            Observer<T> wrapped = observers.remove(observer);
            // Also covers removal by the wrapper itself, as LiveData does when an owner is
            // destroyed, so the map drops its entry either way.
            observers.values().remove(observer);
            super.removeObserver(wrapped != null ? wrapped : observer);
        }

        private Observer<T> fromNow(Observer<? super T> observer) {
            // Example: after three sets the version is 3. A new observer gets start 3, so the
            // replay of the current value is ignored, and the fourth set (version 4) is delivered.
            final int start = version;
            Observer<T> wrapped = value -> {
                if (version > start) observer.onChanged(value);
            };
            observers.put(observer, wrapped);
            return wrapped;
        }
    }
}
