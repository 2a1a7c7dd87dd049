package events;

import org.greenrobot.eventbus.EventBus;

/**
 * Where the app posts its events: greenrobot's default EventBus, which the subscribers register with.
 */
public class EventPoster {

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
