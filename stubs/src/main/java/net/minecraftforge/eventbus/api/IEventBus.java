// Stand-in for Forge's IEventBus: listeners by event type, called in the order they were added.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
    private record Listener(Class<?> type, Consumer<Object> consumer) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    /** The event type is not known here: the listener refuses other events at its own cast. */
    public <T extends Event> void addListener(Consumer<T> listener) {
        addListener(null, listener);
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.add(new Listener(type, (Consumer<Object>) (Consumer<?>) listener));
    }

    /** An object's @SubscribeEvent instance methods, or a class's static ones. */
    public void register(Object target) {
        boolean statics = target instanceof Class;
        for (Method method : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics) {
                listeners.add(new Listener(method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(statics ? null : target, event);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }));
            }
        }
    }

    public boolean post(Event event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            if (listener.type() == null) {
                try {
                    listener.consumer().accept(event);
                } catch (ClassCastException e) {
                    // The cast that refuses another event type sits in the listener's hidden lambda frame, so
                    // the trace starts here; a cast failing inside the listener's own code is rethrown.
                    if (!e.getStackTrace()[0].getClassName().equals(IEventBus.class.getName())) {
                        throw e;
                    }
                }
            } else if (listener.type().isInstance(event)) {
                listener.consumer().accept(event);
            }
        }
        return false;
    }
}
