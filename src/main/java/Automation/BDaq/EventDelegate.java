package Automation.BDaq;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listener list behind each event of a control. fireEvent may run on a native thread while
 * listeners are added or removed, so the list is copied on write.
 */
abstract class EventDelegate<L, A>
{
    private final CopyOnWriteArrayList<L> m_listeners = new CopyOnWriteArrayList<L>();

    public void add(L listener)
    {
        m_listeners.add(listener);
    }

    public void remove(L listener)
    {
        m_listeners.remove(listener);
    }

    public boolean isEmpty()
    {
        return m_listeners.isEmpty();
    }

    public void fireEvent(Object sender, A args)
    {
        for (L listener : m_listeners)
            invoke(listener, sender, args);
    }

    protected abstract void invoke(L listener, Object sender, A args);
}
