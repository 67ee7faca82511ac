// Stand-in for Forge's EventBus: listeners by priority, supertypes first; @SubscribeEvent of any visibility (Forge's transformer).
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.*;

@SuppressWarnings("unchecked")
public class EventBus implements IEventBus {
    private record L(Class<?> type, EventPriority p, boolean rc, Consumer<Event> c, int depth) {}
    private List<L> ls = List.of();

    public void register(Object t) {
        boolean cls = t instanceof Class;
        for (Class<?> k = cls ? (Class<?>) t : t.getClass(); k != null; k = k.getSuperclass()) for (Method m : k.getDeclaredMethods()) {
            SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
            // Methods whose static-ness does not match the target are skipped here, while Forge
            // throws IllegalArgumentException for them.
            if (s == null || Modifier.isStatic(m.getModifiers()) != cls) continue;
            // Neither the parameter count nor the Event type is checked here; Forge rejects such
            // methods with IllegalArgumentException.
            Class<?> type = m.getParameterTypes()[0];
            m.setAccessible(true);
            add(s.priority(), s.receiveCanceled(), type, e -> {
                try { m.invoke(cls ? null : t, e); } catch (InvocationTargetException x) { EventBus.<RuntimeException>sneak(x.getCause()); } catch (IllegalAccessException x) { throw new IllegalStateException(x); }
            });
        }
    }

    private static <X extends Throwable> void sneak(Throwable t) throws X { throw (X) t; }

    public <T extends Event> void addListener(Consumer<T> c) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, c.getClass());
        if (type == TypeResolver.Unknown.class) throw new IllegalStateException("Failed to resolve consumer event type: " + c);
        add(EventPriority.NORMAL, false, type, (Consumer<Event>) c);
    }

    private void add(EventPriority p, boolean rc, Class<?> type, Consumer<Event> c) {
        int d = 0;
        for (Class<?> k = type; k != null; k = k.getSuperclass()) d++;
        List<L> n = new ArrayList<>(ls);
        n.add(new L(type, p, rc, c, d));
        n.sort(Comparator.comparing(L::p).thenComparingInt(L::depth));
        ls = n;
    }

    public boolean post(Event e) {
        for (L l : ls) if (l.type.isInstance(e) && (l.rc || !e.isCanceled())) l.c.accept(e);
        return e.isCanceled();
    }
}
