package bus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's one event bus: a key names a MutableLiveData that posters and observers share.
 * Every accessor and lookup below reaches the same map.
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

    /**
     * A channel delivers the values set after an observer subscribed, not the one it already
     * held: an event (a reload, a status) reaches the screens that were there when it happened,
     * and a screen created later does not act on it again.
     */
    private static final class Channel<T> extends MutableLiveData<T> {
        private int version;

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            final int subscribedAt = version;
            super.observe(owner, value -> {
                if (version > subscribedAt) {
                    observer.onChanged(value);
                }
            });
        }
    }
}
